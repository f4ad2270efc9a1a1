package com.ibm.ram.internal.rest;

import java.io.InputStream;

/**
 * The InputStreamRequest class wraps a Request for use with an inbound InputStream - such
 * as when posting a new file artifact.
 */
public class InputStreamRequest<T> extends Request
{
	/**
	 * Body of the request. It is not opened or closed in this class.
	 */
	private InputStream fInputStream;
	private RestContext.SerializationFormat fSerializationFormat;
	
	/**
	 * Constructing a Request from a Context.
	 * 
	 * @param context the current RestContext
	 */
	public InputStreamRequest(RestContext context)
	{
		super(context);
	}
	
	/**
	 * Constructing an InputStreamRequest from a requested method.
	 * 
	 * @param context the current RestContext
	 * @param method HTTP method
	 */
	public InputStreamRequest(RestContext context, String method)
	{
		super(context);
		try {
			// valueOf needs the exact constant name, so "post" or an unknown name falls back to
			// GET. A null method throws NullPointerException.
			this.setMethod(RequestStatus.HTTPMethod.valueOf(method));
		} catch (IllegalArgumentException e){
			//if we don't support the requested method, fall back to GET
			this.setMethod(RequestStatus.HTTPMethod.GET);
		}
	}

	/**
	 * @return the fInputStream
	 */
	public InputStream getInputStream()
	{
		return fInputStream;
	}

	/**
	 * @param inputStream the InputStream to set
	 */
	public void setInputStream(InputStream inputStream)
	{
		fInputStream = inputStream;
	}
	
	/**
	 * Gets the Serialization Format, falling back to the context's format
	 * 
	 * @return the serialization format.
	 */
	public RestContext.SerializationFormat getSerializationFormat()
	{
		// An explicitly set format wins. Setting null restores the context's format, which then
		// needs a non-null context.
		if (fSerializationFormat == null)
		{
			return getContext().getSerializationFormat();
		}
		else
		{
			return fSerializationFormat;
		}
	}

	/**
	 * @param serializationFormat the serialization format to set
	 */
	public void setSerializationFormat(RestContext.SerializationFormat serializationFormat)
	{
		fSerializationFormat = serializationFormat;
	}
}
