/*
 * Extends role information with the role's entitlement IDs, the user IDs and user group IDs it
 * covers, a test data string and an integer role type. Every field is a plain property whose array
 * is stored and returned by reference, so later changes to an array that was passed in show
 * through the getter.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.RoleInformation;

public class RoleSO extends RoleInformation {

	private int[] entitlements;

	private String[] userIDs;

	private int[] userGroupIDs;
	
	private String testData;
	
	private int roleType;
	
	public int[] getEntitlements() {
		return entitlements;
	}

	public void setEntitlements(int[] entitlements) {
		this.entitlements = entitlements;
	}

	public String[] getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String[] userIDs) {
		this.userIDs = userIDs;
	}

	public int[] getUserGroupIDs() {
		return userGroupIDs;
	}

	public void setUserGroupIDs(int[] userGroupIDs) {
		this.userGroupIDs = userGroupIDs;
	}

	public String getTestData() {
		return testData;
	}

	public void setTestData(String testData) {
		this.testData = testData;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

}
