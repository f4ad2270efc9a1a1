package com.ibm.ram.common.data.exception;

import org.apache.log4j.Logger;

/**
 * The base runtime exception class for RAM exceptions.
 * 
 */
public class RAMRuntimeException extends RuntimeException {
	
	//Logger
	private static Logger logger = Logger.getLogger(RAMRuntimeException.class);
	
	public RAMRuntimeException() {
		super();
	}
	
	/**
	 * Creates a new RAM runtime exception and logs its stack trace.
	 * 
	 * @param message descriptive message
	 */
	public RAMRuntimeException(String message) {
		this(message, false);
	}
	
	public RAMRuntimeException(String message, boolean repunched) {
		super(message);
		if (repunched == false) { //If the exception was already repunched, no need to display the stack trace twice in the log file, once for the original exception, once for the repunched one.
			punchTrace();
		}
	}
	
	public RAMRuntimeException(Throwable cause) {
		super(cause);
		punchTrace();
	}
	
	public RAMRuntimeException(Throwable cause, boolean repunched) {
		super(cause);
		if (repunched == false) {
			punchTrace();
		}
	}
	
	/**
	 * Unlike the constructors taking only a message or only a cause, this one never logs, so the
	 * caller decides whether the trace is written.
	 */
	public RAMRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public RAMRuntimeException(String message, Throwable cause, boolean repunched) {
		super(message, cause);
		if (repunched == false) {
			punchTrace();
		}
	}
	
	/**
	 * The stack trace is written when the exception is built, whether or not it is ever thrown.
	 */
	private void punchTrace() {
		logger.error("RAM Runtime Exception.", this);
	}
	
    private static final long serialVersionUID = 1L;
    
}
