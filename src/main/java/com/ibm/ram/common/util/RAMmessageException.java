/*
 * Runtime exception that carries a java.util.logging severity, SEVERE unless one is passed in.
 * Unless a constructor is told to suppress the trace, building the exception logs it with its
 * stack trace through log4j at info level. The message-and-cause constructor always logs.
 */
package com.ibm.ram.common.util;

import java.util.logging.Level;

import org.apache.log4j.Logger;

public class RAMmessageException extends RuntimeException {
	private static final long serialVersionUID = -7892928892330442088L;

	@SuppressWarnings("nls")
	private static Logger logger = Logger
			.getLogger(RAMmessageException.class);
	private Level severity = Level.SEVERE;

	/**
	 * Runs after super(...), so the logged exception already has its message and cause.
	 */
	private void punchTrace() {
		logger.info("Message Exception", this);
	}

	/**
	 * Delegates with suppressTrace false, so even the plainest constructor logs.
	 */
	public RAMmessageException(String message) {
		this(message, false);
	}

	public RAMmessageException(String message, Throwable cause) {
		super(message, cause);
		punchTrace();
	}

	public RAMmessageException(String message, boolean suppressTrace) {
		super(message);
		if (!suppressTrace) {
			punchTrace();
		}
	}

	public RAMmessageException(String message, boolean suppressTrace, Level severity) {
		super(message);
		this.severity = severity;
		if (!suppressTrace) {
			punchTrace();
		}
	}

	public RAMmessageException(String message, Throwable cause, boolean suppressTrace, Level severity) {
		super(message, cause);
		this.severity = severity;
		if (!suppressTrace) {
			punchTrace();
		}
	}
	
	public Level getSeverity() {
		return severity;
	}
}
