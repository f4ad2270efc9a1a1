package com.ibm.ram.common.applet.filetransfer;

/**
 * This is a final class with constants values used by the file transfer applet to upload and/or download files.
 */
public final class TransferFileCommon {

	/**
	 * Default number of file transfers threads.
	 */
	public static final short DEFAULT_NUMBER_TRANSFER_THREADS = 2;
	
	/**
	 * Maximum number of file transfers threads.
	 */
	public static final short MAX_NUMBER_TRANSFER_THREADS = 4;
	
	/**
	 * Disable constructor.
	 */
	private TransferFileCommon() {
		// Not called for constants
	}
}
