package com.ibm.ram.extension;

/**
 * The goal of this class is to provide internal access to the extensionID field, without making it
 * public on the CustomReviewProcess public API.
 *
 */

public class CustomReviewProcessAccessor {
	/**
	 * Works because this class shares a package with CustomReviewProcess, whose extensionID is
	 * protected.
	 */
	public static int getExtensionID(CustomReviewProcess reviewProcess) {
		return reviewProcess.extensionID;
	}

	public static void setExtensionID(CustomReviewProcess reviewProcess, int extensionID) {
		reviewProcess.extensionID = extensionID;
	}
}
