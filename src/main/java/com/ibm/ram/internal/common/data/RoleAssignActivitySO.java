/*
 * Activity record for assigning a role, holding the role plus, as separate fields, the user and
 * the user group it was assigned to. Nothing here stops both targets or neither from being set, so
 * readers check each one for null.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.RoleInformation;
import com.ibm.ram.common.data.UserGroupInformation;
import com.ibm.ram.common.data.UserInformation;

public class RoleAssignActivitySO extends Activity {
	private UserInformation userRoleAssignedTo;
	private UserGroupInformation userGroupRoleAssignedTo;
	private RoleInformation role;
	public UserInformation getUserRoleAssignedTo() {
		return userRoleAssignedTo;
	}
	public void setUserRoleAssignedTo(UserInformation userRoleAssignedTo) {
		this.userRoleAssignedTo = userRoleAssignedTo;
	}
	public UserGroupInformation getUserGroupRoleAssignedTo() {
		return userGroupRoleAssignedTo;
	}
	public void setUserGroupRoleAssignedTo(UserGroupInformation userGroupRoleAssignedTo) {
		this.userGroupRoleAssignedTo = userGroupRoleAssignedTo;
	}
	public RoleInformation getRole() {
		return role;
	}
	public void setRole(RoleInformation role) {
		this.role = role;
	}
}
