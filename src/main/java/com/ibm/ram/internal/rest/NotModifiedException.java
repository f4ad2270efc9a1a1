/*
 * Signals HTTP 304 Not Modified; each constructor pins the status code to 304 in RAMRestException.
 */
package com.ibm.ram.internal.rest;

/**
 * Exception carrying the HTTP status 304 (Not Modified)
 */
public class NotModifiedException extends RAMRestException
{
	private static final long serialVersionUID = 460427644942195654L;

	/**
	 * No message is given, so a null message is passed up.
	 */
	public NotModifiedException()
	{
		super(304, null);
	}

	public NotModifiedException(String message, Throwable cause)
	{
		super(304, message, cause);
	}

	public NotModifiedException(String message)
	{
		super(304, message);
	}

	public NotModifiedException(Throwable cause)
	{
		super(304, null, cause);
	}

}
