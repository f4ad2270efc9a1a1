/*
 * Signals that a requested resource is absent: each constructor passes status 404 to
 * RAMRestException, with the optional message and cause left null when omitted.
 */
package com.ibm.ram.internal.rest;

public class ResourceNotFoundException extends RAMRestException {

	private static final long serialVersionUID = -7050556601242786551L;

	public ResourceNotFoundException() {
		super(404, null);
	}

	public ResourceNotFoundException(String message, Throwable cause) {
		super(404, message, cause);
	}

	public ResourceNotFoundException(String message) {
		super(404, message);
	}

	public ResourceNotFoundException(Throwable cause) {
		super(404, null, cause);
	}

}
