package com.ibm.ram.extension;

/**
 * The goal of this class is to provide internal access to the extensionID field, without making it
 * public on the PolicyGovernor public API.
 *
 */

public class PolicyGovernorAccessor {
	/**
	 * These static helpers can reach the protected field only because they live in the same
	 * package.
	 */
	public static int getExtensionID(PolicyGovernor governor) {
		return governor.extensionID;
	}

	public static void setExtensionID(PolicyGovernor governor, int extensionID) {
		governor.extensionID = extensionID;
	}
}
