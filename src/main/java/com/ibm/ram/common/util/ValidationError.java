package com.ibm.ram.common.util;

/**
 * Common type for errors found when validating an asset.
 */
public interface ValidationError {

	/**
	 * This error is blocking, meaning the asset should not be posted.
	 */
	boolean isBlocker();
	
	String getErrorMessage();
	
}
