package com.ibm.ram.internal.rest;

import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request
 */
public class Request extends RequestStatus.BasicRequestStatus {

	 /**
	  * Once set through setLink, the href holds no query; its query pairs live in the parameter
	  * map.
	  */
	 private Link<?> fLink;
	 
	 private RestContext fContext;
	 
	  private Map<String, String> fParameterMap;
	  private Map<String, String> fHeadersMap;

	  private Class<?> fRequestingClass;
	  
	  private Type fRespondingType = null;
	  
	  /** Conditional header date context and default value */
	  private long fIfModifiedSince = NO_MODIFIED_SINCE_TAG;
	  
	  /** Conditional header etag context and default value */
	  private String[] fIfNoneMatch;
	  
	  /** Conditional header date context and default value */
	  private long fIfUnmodifiedSince = NO_MODIFIED_SINCE_TAG;
	  
	  /** Conditional header etag context and default value */
	  private String[] fIfMatch;
	  
	  /**
	   * Defaults to GET until setMethod is called.
	   */
	  private RequestStatus.HTTPMethod method = RequestStatus.HTTPMethod.GET;
	  
	  /**
	   * Default Ctor
	   */
	  public Request()
	  {
		  super();
		  fContext = null;
	  }
	  
	/**
	 * Constructing a Request from a String.
	 * the url string may contain query parameters that is valid input to the request.
	 *  
	 * @param ref the URL String containing the requested path to the WS.
	 */
	public Request(String ref)
	{
		super();
		fContext = null;
		// The query part of ref moves into the parameter map. The link's href keeps only the part
		// before '?'.
		this.setLink(JAXBLinksUtil.getLink(ref));
	}

	/**
	 * Constructing a Request from a Context.
	 *  
	 * @param context the current RestContext
	 */
	public Request(RestContext context)
	{
		super();
		fContext = context;
	}

	/**
	 * Constructing a Request from a Link and a Context.
	 * 
	 * @param context the current RestContext
	 * @param link the Link to base the Request on
	 * @param requestingClass 
	 */
	public Request(RestContext context, Link link, Class<?> requestingClass)
	{
		super();
		fContext = context;
		this.setLink(link);
		// The third argument is stored as the requesting class.
		fRequestingClass = requestingClass;
	}

	/**
	 * Gets the Request's Link
	 * 
	 * @return the Link for this request
	 */
	public <T> Link<T> getLink()
	{
		// Unchecked cast: the caller's T is not checked against the stored link.
		return (Link<T>) fLink;
	}

	/**
	 * Sets the Request's Link; query parameters of its href are moved into the parameter map
	 * 
	 * @param link the Link to add to the Request
	 */
	public void setLink(Link<?> link)
	{		
		// Needs a non-null link with a non-null href. Query pairs overwrite existing parameters
		// with the same key.
		String ref = parseURL(link.getHref());				
		link.setHref(ref);
		fLink = link;
	}

	/**
	 * Gets the Request's Context
	 * 
	 * @return the Context for this request
	 */
	public RestContext getContext()
	{
		return fContext;
	}

	/**
	 * Sets the Request's Context
	 * 
	 * @param context the Context to add to the Request
	 */
	public void setContext(RestContext context)
	{
		fContext = context;
	}

	/**
	 * Gets the Request's URI
	 * 
	 * @return the URI for this request
	 * @throws URISyntaxException if this request does not have a link
	 */
	public URI getRequestURI() throws URISyntaxException
	{
		// A missing link or href is reported as URISyntaxException, not as a null result.
		if (getLink() != null && getLink().getHref() != null) return new URI(getLink().getHref());
		else throw new URISyntaxException("null", "Link ref cannot be null");
	}
	
	/**
	 * @return the fParameterMap
	 */
	public Map<String, String> getParameterMap()
	{
		if (fParameterMap == null)
		{
			// Created on demand, so after setParameterMap(null) the next get returns a fresh empty
			// map.
			fParameterMap = new HashMap<String, String>();
		}
		return fParameterMap;
	}
	
	/**
	 * @param paramMap the parameterMap to set
	 */
	public void setParameterMap(Map<String, String> paramMap)
	{
		fParameterMap = paramMap;
	}
	
	/**
	 * @return the fHeadersMap
	 */
	public Map<String, String> getHeadersMap()
	{
		if (fHeadersMap == null)
		{
			fHeadersMap = new HashMap<String, String>();
		}
		return fHeadersMap;
	}

	/**
	 * @param headerMap the headersMap to set
	 */
	public void setHeadersMap(Map<String, String> headerMap)
	{
		fHeadersMap = headerMap;
	}
	
    /**
     * @return the ifModifiedSince conditional character header date
     */
     @Override
     public long getIfModifiedSince()
     {
       // -1 means the header was absent; isCachedResponse relies on that value.
       return fIfModifiedSince;
     }
     
     /**
      * @param ifModifiedSince conditional character header date
      */
      public void setIfModifiedSince(long ifModifiedSince)
      {
        fIfModifiedSince = ifModifiedSince;
      }
      
      /**
       * @return the ifUnmodifiedSince conditional character header date
       */
       @Override
       public long getIfUnmodifiedSince()
       {
         return fIfUnmodifiedSince;
       }
       
       /**
        * @param ifUnmodifiedSince conditional character header date
        */
       public void setIfUnmodifiedSince(long ifUnmodifiedSince)
       {
         fIfUnmodifiedSince = ifUnmodifiedSince;
       }
       
    /**
     * @return the ifNoneMatch conditional character header eTag
     */
     @Override
     public String[] getIfNoneMatch()
     {
       return fIfNoneMatch;
     }
     
     /**
      * @param eTag set as a String[] the conditions for a conditional character header eTag
      */
      public void setIfNoneMatch(String eTag)
      {
        fIfNoneMatch = parseIfETAG(eTag);
      }
      
      /**
       * @return the ifMatch conditional character header eTag
       */
       @Override
       public String[] getIfMatch()
       {
         return fIfMatch;
       }
       
       /**
        * @param eTag set as a String[] the conditions for a conditional character header eTag
        */
       public void setIfMatch(String eTag)
       {
         fIfMatch = parseIfETAG(eTag);
       }
      
	/**
	 * @return the fRequestingClass
	 */
	public Class getRequestingClass()
	{
		return fRequestingClass;
	}

	/**
	 * @param requestingClass the fRequestingClass to set
	 */
	public void setRequestingClass(Class requestingClass)
	{
		this.fRequestingClass = requestingClass;
	}

	
  /**
	 * Sets the http object type to convert the entity to for this Request
	 * @param type to set
	 */
	public void setRespondingType(Type type) {
		fRespondingType = type;
	}
	
	/**
	 * Gets the http object type response will be serialized to
	 * @return Type of http object
	 */
	public Type getRespondingType() {
		return fRespondingType;
	}

	@Override
	public RequestStatus.HTTPMethod getMethod() {
		return method;
	}

	public void setMethod(RequestStatus.HTTPMethod method) {
		this.method = method;
	}
	
	@Override
	public boolean isHead() {
		if (method == RequestStatus.HTTPMethod.HEAD) {
			return true;
		}
		return false;
	}
	
	private String parseURL(String ref){
		
		if (ref.contains("?"))
		{
			// Splits at the first '?'. Everything after it, including any '#' fragment, goes to
			// parseParameters.
			String newRef = ref.substring(0, ref.indexOf("?"));
			String query = ref.substring(ref.indexOf("?") + 1); 
			parseParameters(query);
			return newRef;
		}
		return ref;
	}
	
	private void parseParameters(String query)
	{
		String params[] = query.split("&");
		for (String param: params)
		{
			// Each pair is split at its first '=', so "a=b=c" gives key "a" and value "b=c". Keys
			// and values are stored undecoded, unlike in AbstractRestService.parseQueryParams.
			int eq = param.indexOf("=");
			if (eq < 0)
			{
				// A pair without '=' is kept as a key with an empty value; empty pairs are skipped.
				if (param.length() > 0) getParameterMap().put(param, "");
				continue;
			}
			String key = param.substring(0, eq);
			String value = param.substring(eq + 1);
			getParameterMap().put(key, value);
		}
	}
	  
	@Override
	public boolean isGetOrHead() {	
		// Only GET and HEAD count; every other method returns false.
		switch (method) {	
		case GET: 
		case HEAD:	
			return true;
		default:
			return false;
		}
	}	 
}
