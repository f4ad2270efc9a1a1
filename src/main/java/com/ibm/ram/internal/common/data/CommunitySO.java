/*
 * Extends CommunityInformation with a homepage asset and arrays of user groups and roles, all
 * stored and returned by reference through plain accessors.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.CommunityInformation;

/**
 * Service object for a community, holding its homepage asset, user groups
 * and roles.
 * 
 */
public class CommunitySO extends CommunityInformation {
	
	/**
	 * Explicit null, the same as the default; no homepage until one is set.
	 */
	private AssetInformation homepageAsset = null;
	private UserGroupSO[] userGroups;
	private RoleSO[] roles;
	
	public CommunitySO() {
		super();
	}

	public AssetInformation getHomepageAsset() {
	    return homepageAsset;
	}

	public void setHomepageAsset(AssetInformation homepageAsset) {
	    this.homepageAsset = homepageAsset;
	}

	public UserGroupSO[] getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(UserGroupSO[] userGroups) {
		this.userGroups = userGroups;
	}

	public RoleSO[] getRoles() {
		return roles;
	}

	public void setRoles(RoleSO[] roles) {
		this.roles = roles;
	}
}
