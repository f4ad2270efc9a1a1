package com.ibm.ram.client.status;

import org.eclipse.core.runtime.IStatus;

/**
 * Codes describe progress or outcome and are separate from severities. The success codes are
 * offsets from IStatus.INFO (1): IN_PROGRESS is 1, COMPLETE is 2, and CREATE_SUCCESSFUL through
 * VALIDATION_SUCCESSFUL are 11 to 19. Failure codes start at 1000, and COPY_ARTIFACT_FAILED is
 * 1020. IN_PROGRESS shares the value of INFO. RAMStatus implements this interface, so these names
 * are in scope there and should stay unique.
 */
public interface RAMStatusCodes 
{

	/**
	 * Request is in progress.  status
	 */
	public static final int IN_PROGRESS = IStatus.INFO;
	
	/**
	 * Request is complete.  status
	 */
	public static final int COMPLETE = IStatus.INFO + 1;

	/**
	 * Creation successful.  additional status code
	 */
	public static final int CREATE_SUCCESSFUL = IStatus.INFO + 10;

	/**
	 * Update successful.  additional status code
	 */
	public static final int UPDATE_SUCCESSFUL = IStatus.INFO + 11;

	/**
	 * Delete successful.  additional status code
	 */
	public static final int DELETE_SUCCESSFUL = IStatus.INFO + 12;

	/**
	 * Retire successful.  additional status code
	 */
	public static final int RETIRE_SUCCESSFUL = IStatus.INFO + 13;

	/**
	 * Archive successful.  additional status code
	 */
	public static final int ARCHIVE_SUCCESSFUL = IStatus.INFO + 14;

	/**
	 * Register successful. Registered to a lifecycle   additional status code
	 */
	public static final int REGISTER_SUCCESSFUL = IStatus.INFO + 15;

	/**
	 * Add successful.   additional status code
	 */
	public static final int ADD_SUCCESSFUL = IStatus.INFO + 16;

	/**
	 * Remove successful   additional status code
	 */
	public static final int REMOVE_SUCCESSFUL = IStatus.INFO + 17;

	/**
	 * Validation successful  additional status code
	 */
	public static final int VALIDATION_SUCCESSFUL = IStatus.INFO + 18;

	/**
	 * Undefined error.  status
	 */
	public static final int UNKNOWN_ERROR = 1000;

	/**
	 * Create asset failed.
	 */
	public static final int CREATE_FAILED = 1011;

	/**
	 * Update asset(s) failed.
	 */
	public static final int UPDATE_FAILED = 1012;
	
	/**
	 * Delete asset(s) failed.
	 */
	public static final int DELETE_FAILED = 1013;

	/**
	 * Retire asset(s) failed.
	 */
	public static final int RETIRE_FAILED = 1014;

	/**
	 * Archive asset(s) failed. 
	 */
	public static final int ARCHIVE_FAILED = 1015;
	
	/**
	 * Register asset(s) to a lifecycle failed.
	 */
	public static final int REGISTER_FAILED = 1016;
	
	/**
	 * Add asset(s) failed. 
	 */
	public static final int ADD_FAILED = 1017;
	
	/**
	 * Remove asset(s) failed. 
	 */
	public static final int REMOVE_FAILED = 1018;
	
	/**
	 * Validation failed, if an asset has issues when validated. 
	 */
	public static final int VALIDATION_FAILED = 1019;
	
	/**
	 * Copy artifact to RAM failed.
	 */
	public static final int COPY_ARTIFACT_FAILED = 1020;
}
