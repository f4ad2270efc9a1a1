package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * Class that indicates that a requested asset could not be found.
 */
public class RCAssetNotFoundException extends RAMRuntimeException {

	/** the unique identifier */
	private static final long serialVersionUID = -6094802848051142697L;


	/**
	 * Creates a new instance of this object with a given message
	 * @param message the message describing the exception
	 */
	public RCAssetNotFoundException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of this object with a given message
	 * @param message the message describing the exception
	 * @param suppressTrace flag to suppress tracing
	 */
	public RCAssetNotFoundException(String message, boolean suppressTrace) {
		// suppressTrace is passed unchanged to RAMRuntimeException, which decides how it is used.
		super(message, suppressTrace);
	}

	
	/**
	 * Creates a new instance of this object with a given message and nested exception
	 * @param message the message describing the exception
	 * @param cause the nested exception
	 * @param suppressTrace flag to suppress tracing
	 */
	public RCAssetNotFoundException(String message, Throwable cause, boolean suppressTrace) {
		// The cause is kept as the nested exception alongside the message.
		super(message, cause, suppressTrace);
	}
}
