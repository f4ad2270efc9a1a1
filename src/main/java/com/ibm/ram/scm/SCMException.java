package com.ibm.ram.scm;

/**
 * An exception indicating that a source control reference could not be
 * created or read back.
 *
 */
public class SCMException extends Exception {

	/**
	 * Kept fixed so serialized instances stay compatible with this class.
	 */
	private static final long serialVersionUID = 2218640938571626391L;

	/**
	 * 
	 * @param text a String containing descriptive
	 * 			   text about the exception
	 * @param cause a Throwable in the event a wrapping
	 *              of a pre-cursor exception or error is
	 *              required as "root cause".
	 */
	public SCMException(String text, Throwable cause) {
		super(text, cause);
	}
}
