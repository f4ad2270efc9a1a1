/*
 * Base checked exception holding a message and a flag saying whether a license is available.
 */
package com.ibm.ram.common.data.exception;

/**
 * The base exception class for RAM exceptions.
 */
public class RAMException extends Exception {

	private static final long serialVersionUID = 5147487422764222706L;
	
	private boolean licenseAvailable;
	
	private String message = null;
	
	public RAMException(String message, boolean licenseAvailable){
		this.message = message;
		this.licenseAvailable = licenseAvailable;
	}

	public boolean isLicenseAvailable() {
		return licenseAvailable;
	}

	public void setLicenseAvailable(boolean licenseAvailable) {
		this.licenseAvailable = licenseAvailable;
	}

	/**
	 * Returns the field rather than Throwable's detail message, which the constructor never passes
	 * to the superclass.
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
