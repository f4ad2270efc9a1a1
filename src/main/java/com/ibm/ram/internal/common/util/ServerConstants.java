/*
 * Holds shared constants: a search scope value and the submit option strings.
 */
package com.ibm.ram.internal.common.util;

public class ServerConstants {
	
	public static final int SEARCH_SCOPE_REMOTE_ASSETS = 0x0008;
	
	public static final String SUBMIT_OPTION_SAVE_AS_DRAFT = "saveAsDraft";
	
	public static final String SUBMIT_OPTION_SAVE_AS_IS = "";
	
	public static final String SUBMIT_OPTION_FOR_REVIEW = "saveAsNormal";
	
	/**
	 * The default reuses the for-review option, so the two share one value.
	 */
	public static final String SUBMIT_OPTION_DEFAULT = SUBMIT_OPTION_FOR_REVIEW;
	
}
