/*
 * Holds one user's permissions within one group: the user and group IDs, whether the user
 * administers the group or may create assets, and which types they may create. The full
 * constructor rewrites each entry of the given type array through
 * Utilities.createClassificationSchemaURIString with the supplied resource set. The no-argument
 * constructor and the setters store values unchanged.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.defaultprofile.util.Utilities;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class GroupPermissionSO {

	private String userID;

	private int groupID;

	private boolean createAssetAllowed;
	
	private boolean groupAdmin;
	
	private String[] typesForCreate;

	public GroupPermissionSO() {
	}

	public GroupPermissionSO(String userID, int groupID, boolean groupAdmin, boolean createAssets, String[] typesForCreate, ResourceSet rset) {
		this.userID = userID;
		this.groupID = groupID;
		this.groupAdmin = groupAdmin;
		this.createAssetAllowed = createAssets;
		this.typesForCreate = typesForCreate;
		// The array is converted in place, so the caller's array object is changed as well; a null
		// array is skipped and a zero-length one leaves nothing to convert.
		if(this.typesForCreate != null){
			for(int i = 0; i < this.typesForCreate.length; i++){
				this.typesForCreate[i] = Utilities.createClassificationSchemaURIString(this.typesForCreate[i], rset);
			}
		}
	}

	public int getGroupID() {
		return groupID;
	}

	public String getUserID() {
		return userID;
	}

	public String[] getTypesForCreate() {
		return typesForCreate;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public void setTypesForCreate(String[] typesForCreate) {
		this.typesForCreate = typesForCreate;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public boolean isCreateAssetAllowed() {
		return createAssetAllowed;
	}

	public void setCreateAssetAllowed(boolean createAssetAllowed) {
		this.createAssetAllowed = createAssetAllowed;
	}

	public boolean isGroupAdmin() {
		return groupAdmin;
	}

	public void setGroupAdmin(boolean groupAdmin) {
		this.groupAdmin = groupAdmin;
	}

}
