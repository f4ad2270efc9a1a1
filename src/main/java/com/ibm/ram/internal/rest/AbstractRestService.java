package com.ibm.ram.internal.rest;

import com.ibm.ram.common.util.RAMURLDecoder;
import com.ibm.ram.internal.jaxb.util.Base64;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Property;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * AbstractRestService is the base class for REST Web Services implementations in RAM
 */
public abstract class AbstractRestService implements RestService
{
	/**
	 * Class comment: base for the services. Every HTTP method answers 405 until a subclass
	 * overrides it. Most helpers need a request set through the constructor or setRequest.
	 */
	protected final static Logger logger = Logger.getLogger(AbstractRestService.class);

	public final String PARAM_QUERY = "q";

	public final String PARAM_RESOLVE_RELATIONSHIPS = "relationships";

	public final String PARAM_OSLC_QUERY = "query";

	public final String PARAM_OSLC_PROPERTIES = "properties";

	public final String PARAM_OSLC_PAGE_SIZE = "pageSize";

	public final String PARAM_OSLC_START_INDEX = "startIndex";

	public final String PARAM_OSLC_NAME = "name";

	public final String LINK_REL_NEXT = "next";

	public final String LINK_REL_PREVIOUS = "previous";

	public final String LINK_REL_FIRST = "first";

	public final String LINK_REL_LAST = "last";

	public final String LINK_REL_SELF = "self";

	protected static String FILE_DELIM = "/";

	private RestContext fContext;

	/**
	 * Null until isResolveRelationships first runs. After that the cached answer is kept, even if
	 * setRequest swaps the request.
	 */
	private Boolean fResolveRelationships = null;

	private Request fRequest;

	/**
	 * Cache for getQueryParam. It stays null when neither query parameter is present, so the
	 * lookup repeats on every call.
	 */
	protected String fQueryParam = null;

	/**
	 * Filled on the first call of getSelectiveProperties and kept for the life of this service.
	 */
	private List<Property> selectiveProperties;

	public static final String[] SUPPORTED_MEDIA_TYPES = { "application/xml", "text/xml", "application/json",
			"application/oslc+json", "application/zip", "application/ras", "application/x-jazz-compact-rendering",
			"application/x-ram-permissions", "application/oslc+xml" };

	/**
	 * Creates a service without context and request
	 */
	public AbstractRestService()
	{
		this(null, null);
	}

	/**
	 * @param context the RestContext
	 */
	public AbstractRestService(RestContext context)
	{
		this(context, null);
	}

	/**
	 * @param context the RestContext
	 * @param request the Request
	 */
	public AbstractRestService(RestContext context, Request request)
	{
		fContext = context;
		fRequest = request;
	}

	/**
	 * @return the fContext
	 */
	public RestContext getContext()
	{
		return fContext;
	}

	/**
	 * @param context the RestContext to set
	 */
	public void setContext(RestContext context)
	{
		fContext = context;
	}

	/**
	 * Construct the URI of the current request relative to the base URI of the request's context.
	 */
	protected URI getRelativeURI() throws URISyntaxException
	{
		// Needs a request with a context and a link. getRequestURI throws URISyntaxException when
		// the link or its href is null.
		return getRelatveURI(getRequest().getContext().getBaseURI(), getRequest().getRequestURI());
	}

	/**
	 * @param baseURI the URI to relativize against
	 * @param requestURI the URI to relativize
	 * @return requestURI relative to baseURI
	 */
	protected URI getRelatveURI(URI baseURI, URI requestURI)
	{
		// URI.relativize returns requestURI unchanged when scheme or authority differ, or when the
		// base path is not a prefix of the request path.
		return baseURI.relativize(requestURI);
	}

	/**
	 * @return the file extension matching the response's serialization format
	 */
	protected String getResponseExtension(Response response)
	{
		String extension;
		// ZIP and RAS both map to ".zip". Any format not listed here falls to ".xml".
		switch (response.getSerializationFormat())
			{
			case JSON:
				extension = ".json";
				break;
			case WML:
				extension = ".wml";
				break;
			case XHTML:
				extension = ".xhtml";
				break;
			case ZIP:
			case RAS:
				extension = ".zip";
				break;
			case COMPACT_RENDERING:
				extension = ".jcr";
				break;
			case PERMISSIONS:
				extension = ".perm";
				break;
			default:
				extension = ".xml";
				break;
			}

		return extension;
	}

	/*
	 * Try to extract query parameters from request
	 */
	private void parseQueryParams() throws URISyntaxException
	{
		// The raw query is used so that escaped '&' and '=' inside keys or values survive the
		// split and are decoded afterwards.
		String query = getRequest().getRequestURI().getRawQuery();
		if (query != null)
			{
				for (String pair : query.split("&"))
					{
						// Only pairs that split into exactly two parts are kept. "flag", "a=" and
						// "a=b=c" are logged and skipped, while "=b" gives an empty key.
						String[] parts = pair.split("=");
						if (parts.length == 2)
							{
								try {
									String key = RAMURLDecoder.decode(parts[0]);
									String value = RAMURLDecoder.decode(parts[1]);
									// Decoded pairs overwrite any entry with the same key already
									// in the parameter map. A decode failure skips only that pair.
									getRequest().getParameterMap().put(key, value);
								} catch (Exception e) {
									logger.error("Invalid query pair: " + pair, e);
								}
							}
						else
							{
								logger.error("Invalid query pair: " + pair);
							}
					}
			}
	}

	/**
	 * Check the resource requested if it has been modified before returning or checking etag before returning
	 */
	protected boolean isCachedResponse(Request request, Response response)
	{
		// Returns true only when If-None-Match lists "*" or the response etag. When
		// If-Modified-Since is set (not -1), etags are compared only if last-modified is later
		// than that date. Without If-None-Match the result is always false.
		boolean toCache = true;
		//check if modified
		if (request.getIfModifiedSince() != RequestStatus.NO_MODIFIED_SINCE_TAG)
			{
				toCache = false;
				//check if resource is modified
				if (request.getIfModifiedSince() < response.getLastModified())
					{
						toCache = true;
					}
			}

		//if modified & etags provided - then still needs to verify etags
		if (toCache)
			{
				//check etags - if matches we return not modified
				String[] ifNoneMatch = request.getIfNoneMatch();
				if (ifNoneMatch != null)
					{
						for (String s : ifNoneMatch)
							{
								if ("*".equals(s))
									{
										return true;
									}
								else
									{
										if (s.equals(response.getEtag()))
											{
												return true;
											}
									}
							}
						//no matches then no cache
						return false;
					}
			}

		return false;
	}

	/**
	 * Get query param
	 */
	public String getQueryParam()
	{
		// "query" takes precedence over "q". Only a found value is cached.
		if (fQueryParam == null)
			{
				fQueryParam = getParameterValue(PARAM_OSLC_QUERY);
				if (fQueryParam == null)
					{
						fQueryParam = getParameterValue(PARAM_QUERY);
					}
			}
		if (fQueryParam == null)
			{
				// An absent query gives "" rather than null.
				return "";
			}
		return fQueryParam;
	}

	/**
	 * Returns the value of a parameter from the request headers, or else from the request parameters
	 */
	public String getParameterValue(String paramName)
	{
		String value = null;
		// Headers win over parameters of the same name. A header key present with a null value
		// returns null without trying the parameters.
		if (getRequest().getHeadersMap().containsKey(paramName))
			{
				value = getRequest().getHeadersMap().get(paramName);
			}
		else if (getRequest().getParameterMap().containsKey(paramName))
			{
				value = getRequest().getParameterMap().get(paramName);
			}
		return value;
	}

	/**
	 * @return whether to resolve relationships, from the <i>"relationships"</i> http request
	 *         parameter
	 * @throws URISyntaxException
	 */
	public boolean isResolveRelationships() throws URISyntaxException
	{
		if (fResolveRelationships == null)
			{
				String param = getRequestParameter(PARAM_RESOLVE_RELATIONSHIPS);
				// Only a case-insensitive "true" enables resolution. Anything else, or no
				// parameter, gives false.
				if (param != null && param.equalsIgnoreCase("true"))
					{
						fResolveRelationships = true;
					}
				else
					{
						fResolveRelationships = false;
					}
			}
		return fResolveRelationships;
	}

	/**
	 * @return parses request string and returns specific parameter
	 * @throws URISyntaxException
	 */
	protected String getRequestParameter(String key) throws URISyntaxException
	{
		String ret = getRequest().getParameterMap().get(key);
		if (ret == null)
			{
				//try to parse query param
				parseQueryParams();
				ret = getRequest().getParameterMap().get(key);
			}
		return ret;
	}

	/**
	 * Copy a Map<String, String[]> to a Map<String, String>, keeping the first value of each entry.
	 * Also removes the oslc_asset namespace prefix from the keys if it exists.
	 */
	public static Map<String, String> copyParameterMap(Map<String, String[]> paramMap)
	{

		Map<String, String> map = new HashMap<String, String>(paramMap.size());
		//copy just the properties
		for (Map.Entry<String, String[]> entry : paramMap.entrySet())
			{
				String[] v = entry.getValue();
				// Entries with no values are dropped. Of several values, only the first is kept.
				if (v.length > 0)
					{
						String key = entry.getKey();
						//remove optional oslc_asset namespace prefix
						if (key.startsWith("oslc_asset."))
							{
								// If both "x" and "oslc_asset.x" are present, whichever is
								// iterated later overwrites the other.
								key = key.substring("oslc_asset.".length());
							}
						map.put(key, v[0]);
					}
			}
		return map;
	}

	/**
	 * Copy a Map<String, Enumeration<String>> to a Map<String, String>, keeping the first value of each entry
	 * and lower-casing the keys. Also removes the oslc_asset namespace prefix from the keys if it exists.
	 */
	public static Map<String, String> copyHeaderMap(Map<String, Enumeration<String>> paramMap)
	{

		Map<String, String> map = new HashMap<String, String>(paramMap.size());
		//copy just the properties
		for (Map.Entry<String, Enumeration<String>> entry : paramMap.entrySet())
			{
				Enumeration<String> v = entry.getValue();
				if (v.hasMoreElements())
					{
						// Lower-casing happens before the prefix check, so "OSLC_ASSET.Foo"
						// becomes "foo".
						String key = entry.getKey().toLowerCase();
						//remove optional oslc_asset namespace prefix
						if (key.startsWith("oslc_asset."))
							{
								key = key.substring("oslc_asset.".length());
							}
						// Takes one element from the enumeration, leaving it advanced.
						map.put(key, v.nextElement());
					}
			}
		return map;
	}

	/**
	 * Removes a known file extension from the token and URL-decodes it.
	 * 
	 * @param response
	 * @param token
	 * @return the decoded token without extension
	 */
	protected String parseLeafURLPart(Response response, String token)
	{
		//remove file extension
		if (token.toLowerCase().endsWith(".json"))
			{
				// Matching ignores case and strips only one extension: "a.xml.JSON" gives "a.xml".
				// Stripping comes before decoding, so "a%2Ejson" is not stripped and decodes to
				// "a.json".
				token = token.substring(0, token.length() - ".json".length());
			}
		else if (token.toLowerCase().endsWith(".wml"))
			{
				token = token.substring(0, token.length() - ".wml".length());
			}
		else if (token.toLowerCase().endsWith(".xhtml"))
			{
				token = token.substring(0, token.length() - ".xhtml".length());
			}
		else if (token.toLowerCase().endsWith(".xml"))
			{
				token = token.substring(0, token.length() - ".xml".length());
			}
		else if (token.toLowerCase().endsWith(".htm"))
			{
				token = token.substring(0, token.length() - ".htm".length());
			}
		else if (token.toLowerCase().endsWith(".zip"))
			{
				token = token.substring(0, token.length() - ".zip".length());
			}
		else if (token.toLowerCase().endsWith(".ras"))
			{
				token = token.substring(0, token.length() - ".ras".length());
			}
		else if (token.toLowerCase().endsWith(".jcr"))
			{
				token = token.substring(0, token.length() - ".jcr".length());
			}
		else if (token.toLowerCase().endsWith(".perm"))
			{
				token = token.substring(0, token.length() - ".perm".length());
			}

		token = JAXButil.urlDecode(token);
		return token;
	}

	/**
	 * @return the fRequest
	 */
	public Request getRequest()
	{
		return fRequest;
	}

	/**
	 * setter
	 */
	public void setRequest(Request request)
	{
		fRequest = request;
	}

	/**
	 * @param val
	 * @return
	 * @throws URISyntaxException
	 */
	protected String getEtag(long val) throws URISyntaxException
	{
		String tag = "";
		// Requires a context with a user. The tag varies with the user identifier.
		char[] array = getContext().getUser().getIdentifier().toCharArray();
		for (int i = 0; i < array.length; i++)
			{
				// Adds each character code plus ten times its index. For example, val 0 with
				// identifier "ab" gives 97 + (98 + 10) = 205, hex "cd".
				val += array[i] + 10 * i;
			}
		tag = Base64.stringToBase64(Long.toHexString(val));

		// The suffix keeps renderings of one resource apart: "j" for JSON, "x" for all else, plus
		// "r" when relationships are resolved.
		if (getContext().getSerializationFormat() == RestContext.SerializationFormat.JSON)
			{
				tag += "j";
			}
		else
			{
				tag += "x";
			}
		if (isResolveRelationships())
			{
				tag += "r";
			}
		return tag;
	}

	protected InputStream getStreamFromRequest()
	{
		InputStream ret = null;
		// Null unless the request is an InputStreamRequest, whose stream may itself still be null.
		if (getRequest() instanceof InputStreamRequest)
			{
				InputStreamRequest isr = (InputStreamRequest) getRequest();
				ret = isr.getInputStream();
			}
		return ret;
	}

	/**
	 * @return Base supported media types
	 */
	public String[] getSupportedMediaTypes()
	{
		return AbstractRestService.SUPPORTED_MEDIA_TYPES;
	}

	/**
	 * Is the response type html?
	 */
	public boolean isWSGetHTMLSupported()
	{
		return false;
	}

	/**
	 * Default no service implementation
	 */
	@Override
	public Response doDelete() throws RAMRestException
	{
		// Subclasses override the methods they serve; the rest answer 405.
		throw new RAMRestException(405, "Method not supported");
	}

	/**
	 * Default no service implementation
	 */
	@Override
	public Response doGet() throws RAMRestException
	{
		throw new RAMRestException(405, "Method not supported");
	}

	/**
	 * Default no service implementation
	 */
	@Override
	public Response doHead() throws RAMRestException
	{
		throw new RAMRestException(405, "Method not supported");
	}

	/**
	 * Default no service implementation
	 */
	@Override
	public Response doPost() throws RAMRestException
	{
		throw new RAMRestException(405, "Method not supported");
	}

	/**
	 * Default no service implementation
	 */
	@Override
	public Response doPut() throws RAMRestException
	{
		throw new RAMRestException(405, "Method not supported");

	}

	/**
	 * Default no service implementation
	 */
	@Override
	public InputStream doGetContent() throws RAMRestException
	{
		throw new RAMRestException(405, "Method not supported");
	}

	public List<Property> getSelectiveProperties()
	{
		if (selectiveProperties == null)
			{
				// Reads "oslc.properties" from headers or parameters. Absent or empty gives an
				// empty list, never null.
				String param = getParameterValue("oslc.properties");
				if (param != null && param.length() > 0)
					{
						selectiveProperties = SelectivePropertiesParser.parseSelectiveProperties(param);
					}
				else
					{
						selectiveProperties = new ArrayList<Property>();
					}
			}
		return selectiveProperties;
	}
}
