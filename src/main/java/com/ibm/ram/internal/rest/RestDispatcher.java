/*
 * Holds the RestContext used by a dispatcher; subclasses choose which service answers a given link
 * and resource class, or a given request.
 */
package com.ibm.ram.internal.rest;

import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.util.RestUrls;

public abstract class RestDispatcher extends RestUrls {

	RestContext fContext;

	public RestDispatcher() {
		super();
		// The no-argument constructor starts with a fresh RestContext rather than null.
		fContext = new RestContext();
	}

	public RestDispatcher(RestContext context) {
		super();
		fContext = context;
	}

	public RestContext getContext() {
		return fContext;
	}

	public void setContext(RestContext context) {
		fContext = context;
	}

	public abstract RestService getRestService(Link link, Class resource);
	
	public abstract AbstractRestService getRestService(Request request);
}
