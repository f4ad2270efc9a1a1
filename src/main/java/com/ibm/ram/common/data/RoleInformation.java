package com.ibm.ram.common.data;

/**
 * A role in a community.
 */
public class RoleInformation {

	public RoleInformation() {
	}
}
