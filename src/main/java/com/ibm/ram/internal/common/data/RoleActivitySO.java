/*
 * Activity record for a change to a role's entitlements, keeping the entitlements before and after
 * the change both as name arrays and as ID arrays. The four arrays are independent fields. Nothing
 * here keeps a name array and its ID array the same length or in the same order.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.RoleInformation;

public class RoleActivitySO extends Activity {

	private RoleInformation role; // role that entitlements were changed on
	
	private String[] oldEntitlements; // Names of entitlements before change
	/**
	 * Names of entitlements after the change.
	 */
	private String[] newEntitlements;
	// IDs of entitlements before change
	private int[] oldEntitlementIds;
	/**
	 * IDs of entitlements after the change.
	 */
	private int[] newEntitlementIds;

	public String[] getOldEntitlements() {
		return oldEntitlements;
	}

	public void setOldEntitlements(String[] oldEntitlements) {
		this.oldEntitlements = oldEntitlements;
	}

	public String[] getNewEntitlements() {
		return this.newEntitlements;
	}

	public void setNewEntitlements(String[] newEntitlements) {
		this.newEntitlements = newEntitlements;
	}

	public RoleInformation getRole() {
		return role;
	}

	public void setRole(RoleInformation role) {
		this.role = role;
	}

	public int[] getOldEntitlementIds() {
		return oldEntitlementIds;
	}

	public void setOldEntitlementIds(int[] oldEntitlementIds) {
		this.oldEntitlementIds = oldEntitlementIds;
	}

	public int[] getNewEntitlementIds() {
		return newEntitlementIds;
	}

	public void setNewEntitlementIds(int[] newEntitlementIds) {
		this.newEntitlementIds = newEntitlementIds;
	}

}
