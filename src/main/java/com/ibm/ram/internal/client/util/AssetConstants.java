package com.ibm.ram.internal.client.util;

/**
 * Constants for getting from manifest file
 * @noimplement This interface is not intended to be implemented by clients
 */
public interface AssetConstants {

	/**
	 * Manifest file name
	 */
	static final String MANIFEST_RMD_FILE_NAME = "manifest.rmd";

	/**
	 * Unix file delimiter since the Manifest paths always have UNIX path
	 * separators
	 */
	static final String FILE_DELIM = "/";

}
