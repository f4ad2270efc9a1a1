/*
 * Declares a cache layer for REST calls: each method performs a get, post, delete or put through
 * the AbstractRESTClient it is given. Gets return a wrapped Response, and there is a variant with
 * a cacheOnly flag. Deletes and puts that take a response type return the plain result.
 */
package com.ibm.ram.internal.client;

import com.google.gson.JsonObject;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;

import javax.xml.bind.JAXBElement;

public interface IRESTCacheManager {

	<T> Response<T> getResource(AbstractRESTClient client, Request request, Class<T> responseType) throws RAMServiceException;
	<T> Response<T> getResource(AbstractRESTClient client, Request request, Class<T> responseType, boolean cacheOnly) throws RAMServiceException;
	/**
	 * Takes only a string key, so a caller must supply the same key under which the entry was
	 * stored.
	 */
	void clearCache(String cacheKey);
	
	<T> Response<T> postResource(AbstractRESTClient client, String path, JAXBElement body, Class<T> responseType)
	throws RAMServiceException;
	
	<T> T deleteResource(AbstractRESTClient client, String path, Class<T> responseType)
	throws RAMServiceException;
	
	<T> T putResource(AbstractRESTClient client, String path, JAXBElement body, Class<T> responseType) throws RAMServiceException;
	/**
	 * Unlike the other put overloads, this one takes no response type and returns nothing.
	 */
	void putResource(AbstractRESTClient client, String path, JAXBElement body) throws RAMServiceException;
	
	<T> T putResource(AbstractRESTClient client, String path, JsonObject body, Class<T> responseType)
		throws RAMServiceException;
}
