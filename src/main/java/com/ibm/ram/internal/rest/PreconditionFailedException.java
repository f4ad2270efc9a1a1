/*
 * Signals HTTP 412 Precondition Failed; each constructor fixes the status code at 412 instead of
 * the default 500.
 */
package com.ibm.ram.internal.rest;

/**
 * Exception carrying the HTTP status 412 (Precondition Failed)
 */
public class PreconditionFailedException extends RAMRestException
{

	private static final long serialVersionUID = -8972022085304037373L;

	public PreconditionFailedException()
	{
		super(412, null);
	}

	public PreconditionFailedException(String message, Throwable cause)
	{
		super(412, message, cause);
	}

	public PreconditionFailedException(String message)
	{
		super(412, message);
	}

	public PreconditionFailedException(Throwable cause)
	{
		// The message is passed as null, so getMessage returns null rather than the cause's text.
		super(412, null, cause);
	}
}
