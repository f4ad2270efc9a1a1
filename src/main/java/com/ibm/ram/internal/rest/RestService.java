/*
 * One method per HTTP verb, each returning a Response or throwing RAMRestException; doGetContent
 * instead returns the body as a raw stream.
 */
package com.ibm.ram.internal.rest;

import java.io.InputStream;

public interface RestService {

	public Response doGet() throws RAMRestException;

	public Response doPost() throws RAMRestException;
	
	public Response doHead() throws RAMRestException;

	public Response doPut() throws RAMRestException;

	public Response doDelete() throws RAMRestException;
	
	public InputStream doGetContent() throws RAMRestException;

}
