package com.ibm.ram.internal.rest;

/**
 * RAMRestException extends Exception to attach an HTTP status code to the thrown exception.
 */
public class RAMRestException extends Exception
{
	private static final long serialVersionUID = 3208752283437842299L;

	/**
	 * Recommended HTTP status code for this Exception
	 */
	private int statusCode = 500;

	/**
	 * Constructors without a status code keep the default 500. setStatusCode can change it after
	 * construction.
	 */
	public RAMRestException()
	{
		super();
	}

	public RAMRestException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public RAMRestException(int statusCode, String message, Throwable cause)
	{
		// Chains to the two-argument constructor, so only the status is left to set here.
		this(message, cause);
		this.statusCode = statusCode;
	}

	public RAMRestException(String message)
	{
		super(message);
	}

	public RAMRestException(int statusCode, String message)
	{
		this(message);
		this.statusCode = statusCode;
	}

	public RAMRestException(Throwable cause)
	{
		super(cause);
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}
}
