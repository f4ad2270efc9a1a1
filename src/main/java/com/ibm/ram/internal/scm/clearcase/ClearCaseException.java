package com.ibm.ram.internal.scm.clearcase;

/**
 * An exception indicating a ClearCase condition that should be
 * handled by the invoker.
 *
 */
public class ClearCaseException extends Exception {

	/**
	 * Kept fixed so serialized instances stay compatible with this class.
	 */
	private static final long serialVersionUID = 6582366902067942147L;

	/**
	 * Constructor without a message.
	 *
	 */
	public ClearCaseException() {
		super();
	}

	/**
	 * 
	 * @param text a String containing descriptive
	 *             text about the exception
	 */
	public ClearCaseException(String text) {
		super(text);
	}
	
	/**
	 * 
	 * @param text a String containing descriptive
	 * 			   text about the exception
	 * @param cause a Throwable in the event a wrapping
	 *              of a pre-cursor exception or error is
	 *              required as "root cause".
	 */
	public ClearCaseException(String text, Throwable cause) {
		super(text, cause);
	}


	/**
	 * The message is taken from the cause, as Exception(Throwable) does. Being a checked
	 * exception, callers must catch or declare it.
	 */
	public ClearCaseException(Throwable cause) {
		super(cause);
	}
}
