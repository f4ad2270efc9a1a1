package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.CategorySchema;

/**
 * The Service object representation of CategorySchema, with its sharing type and the ids of the
 * communities a restricted schema is shared with.
 */
public class CategorySchemaSO extends CategorySchema {

	/**
	 * Null until set; the array is stored as given.
	 */
	private int[] communityIDs;
	/**
	 * One of the CommonConstants sharing types; 0 (global) until set.
	 */
	private int sharingType;

	public CategorySchemaSO() {
	}

	public int[] getCommunityIDs() {
		return communityIDs;
	}

	public void setCommunityIDs(int[] communityIDs) {
		this.communityIDs = communityIDs;
	}

	public int getSharingType() {
		return sharingType;
	}

	public void setSharingType(int sharingType) {
		this.sharingType = sharingType;
	}
}
