package com.ibm.ram.internal.rest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of a REST call: the value plus the metadata used to render it. The status defaults to
 * 200.
 */
public class Response<T> {

	private T fValue;

	private RestContext fContext;

	public String etag = null;

	/**
	 * etag and lastModified are public fields as well as properties. They default to null and 0.
	 */
	public long lastModified = 0;

	private RestContext.SerializationFormat fSerializationFormat;

	private String fXslStyleSheet;

	private int fStatus = 200;

	private Type fRespondingType;

	private Map<String, Object> fRedirectAttributes;

	private boolean responseSupplyingCacheHeaders;

	/*
	 * an explicitly set media type of the response, if any
	 */
	private String contentType = null;

	private Map<String, String> headers;

	public Response(RestContext context) {
		fContext = context;
	}

	public T getValue() {
		return fValue;
	}

	public void setValue(T value) {
		fValue = value;
	}

	/**
	 * @return the fContext
	 */
	public RestContext getContext() {
		return fContext;
	}

	/**
	 * @param context
	 *            the fContext to set
	 */
	public void setContext(RestContext context) {
		fContext = context;
	}

	/**
	 * The etag of the response.
	 * 
	 * @return the etag
	 */
	public String getEtag() {
		return etag;
	}

	/**
	 * The etag of the response.
	 * 
	 * @param etag
	 *            the etag to set
	 */
	public void setEtag(String etag) {
		this.etag = etag;
	}

	/**
	 * The last modified timestamp of the response.
	 * 
	 * @return the lastModified
	 */
	public long getLastModified() {
		return lastModified;
	}

	/**
	 * The last modified timestamp of the response.
	 * 
	 * @param lastModified
	 *            the lastModified to set
	 */
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * @return the fSerializationFormat
	 */
	public RestContext.SerializationFormat getSerializationFormat() {
		// Falls back to the context's format, which itself defaults to XML. This needs a non-null
		// context when no format has been set here.
		if (fSerializationFormat == null) {
			return getContext().getSerializationFormat();
		}
		return fSerializationFormat;
	}

	/**
	 * @param serializationFormat
	 *            the fSerializationFormat to set
	 */
	public void setSerializationFormat(RestContext.SerializationFormat serializationFormat) {
		fSerializationFormat = serializationFormat;
	}

	/**
	 * @return the map of http headers
	 */
	public Map<String, String> getHeaders() {
		// Created lazily, so this never returns null. Calling it creates an empty map, which
		// isCustomHeaderSet still reports as false.
		if (headers == null) {
			headers = new HashMap<String, String>();
		}
		return headers;
	}
	
	public boolean isCustomHeaderSet(){
		// Reads the field directly so the check does not create the map.
		if(headers != null && !headers.isEmpty()){
			return true;
		}
		return false;
	}

	/**
	 * @return the should this response supply the HTTP ETAG and
	 *         LastModified-Since headers
	 */
	public boolean isResponseSupplyingCacheHeaders() {
		return responseSupplyingCacheHeaders;
	}

	/**
	 * @param responseSupplyingCacheHeaders
	 *            the boolean flag whether we should add caching headers
	 */
	public void setResponseSupplyingCacheHeaders(boolean responseSupplyingCacheHeaders) {
		this.responseSupplyingCacheHeaders = responseSupplyingCacheHeaders;
	}

	/**
	 * @return the fXslStyleSheet
	 */
	public String getXslStyleSheet() {
		return fXslStyleSheet;
	}

	/**
	 * If the content of the response is an xml file, allow the user to specify
	 * an XSL style sheet.
	 * 
	 * @param xslStyleSheet
	 *            the fXslStyleSheet to set
	 */
	public void setXslStyleSheet(String xslStyleSheet) {
		fXslStyleSheet = xslStyleSheet;
	}

	/**
	 * @return the fStatus
	 */
	public int getStatus() {
		return fStatus;
	}

	/**
	 * @param status
	 *            the fStatus to set
	 */
	public void setStatus(int status) {
		fStatus = status;
	}

	/**
	 * @return the fRespondingType
	 */
	public Type getRespondingType() {
		return fRespondingType;
	}

	/**
	 * @param respondingType
	 *            the fRespondingType to set
	 */
	public void setRespondingType(Type respondingType) {
		fRespondingType = respondingType;
	}

	/**
	 * @return the fRedirectAttributes
	 */
	public Map<String, Object> getRedirectAttributes() {
		// Created lazily, so this never returns null.
		if (fRedirectAttributes == null) {
			fRedirectAttributes = new HashMap<String, Object>();
		}
		return fRedirectAttributes;
	}
	
	public void setContentType(String contentType){
		this.contentType = contentType;
	}

	public String getContentType(){
		return contentType;
	}
}
