package com.ibm.ram.internal.common.bundles;

/**
 * Exception wrapping a StoredMessage
 *
 */
public class StoredMessageException extends Exception {
	private static final long serialVersionUID = -2054077753469540902L;
	private StoredMessage stored;

	/**
	 * Constructs a StoredMessageException with the specified detail message and
	 * cause.
	 *
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause. A <tt>null</tt> value is permitted, and indicates
	 *            that the cause is nonexistent or unknown.
	 */
	public StoredMessageException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a StoredMessageException with the specified detail message.
	 *
	 * @param message
	 *            the detail message
	 */
	public StoredMessageException(String message) {
		super(message);
	}

	/**
	 * Constructs a StoredMessageException with the specified detail message and
	 * cause.
	 *
	 * @param message
	 *            the detail message
	 * @param stored
	 *            The message contained in this exception
	 * @param cause
	 *            the cause. A <tt>null</tt> value is permitted, and indicates
	 *            that the cause is nonexistent or unknown.
	 */
	public StoredMessageException(String message, StoredMessage stored,
			Throwable cause) {
		super(message, cause);
		setStored(stored);
		
	}

	/**
	 * Constructs a StoredMessageException with the specified detail message.
	 *
	 * @param message
	 *            the detail message
	 * @param stored The message contained in this exception
	 */
	public StoredMessageException(String message, StoredMessage stored) {
		super(message);
		setStored(stored);
	}

	/**
	 * Constructs a StoredMessageException without a detail message.
	 *
	 * @param stored The message contained in this exception
	 */
	public StoredMessageException(StoredMessage stored) {
		// No detail message is set, so getMessage returns null if stored is null.
		setStored(stored);
	}

	/**
	 * Sets stored message
	 * 
	 * @param stored
	 */
	protected final void setStored(StoredMessage stored) {
		this.stored = stored;
	}
	
	/**
	 * Retrieves message.
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		// When a StoredMessage is set, it is formatted on every call and replaces the detail
		// message given to the constructor.
		if (stored == null)
			return super.getMessage();
		return AbstractMessages.formSingleString(AbstractMessages.formatStoredMessage(stored));
	}

	/**
	 * Retrieves the StoredMessage in this exception.
	 * @return the StoredMessage or null if not set.
	 */
	public StoredMessage getStored() {
		return stored;
	}
}
