package com.ibm.ram.common.data.exception;

/**
 * Thrown when the user lacks the entitlement (permission) for a request.
 */
public class EntitlementException extends Exception {

	private static final long serialVersionUID = 1L;

	private String message;

	public EntitlementException() {

	}

	public EntitlementException(String message) {
		setMessage(message);
	}

	/**
	 * Overrides Throwable's message with this class's own field, as AssetNotFoundException does.
	 */
	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
