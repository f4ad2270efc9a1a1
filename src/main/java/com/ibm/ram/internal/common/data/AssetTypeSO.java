/*
 * Extends AssetType with a configuration string, its community relationship records, restricted
 * and private flags and a collision count, and renders as its name.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetType;

/**
 * The Service object representation of AssetType.
 */
public class AssetTypeSO extends AssetType {

	private String configuration;
	/**
	 * Held by reference; the getter returns the same array that was set.
	 */
	private AssetTypeCommunityRelationshipSO[] communityRelationships;
	
	private boolean restricted;
	/**
	 * Named isPrivate, so its accessors are isPrivate and setPrivate.
	 */
	private boolean isPrivate;
	
	private int collisionCount;

    
    public AssetTypeSO() {}

	public AssetTypeCommunityRelationshipSO[] getCommunityRelationships() {
		return communityRelationships;
	}

	public void setCommunityRelationships(
			AssetTypeCommunityRelationshipSO[] communityRelationships) {
		this.communityRelationships = communityRelationships;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getConfiguration() {
		return configuration;
	}
	
	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	public boolean isPrivate() {
		return isPrivate;
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}
	
	@Override
	public String toString() {
		// A null name falls back to the parent's toString instead of printing "null".
		if (getName() != null)
			return getName();
		return super.toString();
	}
	
	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}
}
