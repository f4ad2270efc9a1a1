package com.ibm.ram.internal.client;

import com.google.gson.JsonObject;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.RestUrls;
import com.ibm.ram.internal.rest.RAMRestException;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * Keeps the resources read with GET by their href. A request with the header
 * "Cache-Control: no-store" bypasses the cache; a write goes to the server and drops the entry of
 * its href.
 */
public class RESTCacheManager implements IRESTCacheManager {

	private static final String NO_STORE = "no-store"; //$NON-NLS-1$

	private Map<String, Response> fCache = Collections.synchronizedMap(new HashMap<String, Response>());

	public <T> Response<T> getResource(AbstractRESTClient client, Request request, Class<T> responseType) throws RAMServiceException {
		return getResource(client, request, responseType, false);
	}

	/**
	 * @param cacheOnly true to answer with the cached resource when there is one, false to read it
	 *        from the server again
	 * @return the resource, or null if the server has none at this href
	 */
	public <T> Response<T> getResource(AbstractRESTClient client, Request request, Class<T> responseType, boolean cacheOnly) throws RAMServiceException {
		String key = request.getLink().getHref();
		boolean store = !NO_STORE.equals(request.getHeadersMap().get(RestUrls.HEADER_CACHE_CONTROL));
		Response<T> ret = store && cacheOnly ? fCache.get(key) : null;
		if (ret == null) {
			request.setRequestingClass(responseType);
			try {
				ret = client.getRestService(request).doGet();
			}
			catch (RAMRestException e) {
				if (e.getStatusCode() != HttpURLConnection.HTTP_NOT_FOUND) {
					throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(), e);
				}
			}
			if (store && ret != null) {
				fCache.put(key, ret);
			}
		}
		return ret;
	}

	public void clearCache(String cacheKey) {
		fCache.remove(cacheKey);
	}

	public <T> Response<T> postResource(AbstractRESTClient client, String path, JAXBElement body, Class<T> responseType) throws RAMServiceException {
		return write(client, path, body, responseType, "POST"); //$NON-NLS-1$
	}

	public <T> T deleteResource(AbstractRESTClient client, String path, Class<T> responseType) throws RAMServiceException {
		return write(client, path, null, responseType, "DELETE").getValue(); //$NON-NLS-1$
	}

	public <T> T putResource(AbstractRESTClient client, String path, JAXBElement body, Class<T> responseType) throws RAMServiceException {
		return write(client, path, body, responseType, "PUT").getValue(); //$NON-NLS-1$
	}

	public void putResource(AbstractRESTClient client, String path, JAXBElement body) throws RAMServiceException {
		write(client, path, body, null, "PUT"); //$NON-NLS-1$
	}

	public <T> T putResource(AbstractRESTClient client, String path, JsonObject body, Class<T> responseType) throws RAMServiceException {
		return write(client, path, body, responseType, "PUT").getValue(); //$NON-NLS-1$
	}

	/**
	 * Sends the body to the path with the method and drops the cached resource of the path.
	 */
	private <T> Response<T> write(AbstractRESTClient client, String path, Object body, Class<T> responseType, String method) throws RAMServiceException {
		Request request = new Request(client.getContext(), JAXBLinksUtil.getLink(path, body), responseType);
		try {
			Response<T> ret;
			if ("POST".equals(method)) { //$NON-NLS-1$
				ret = client.getRestService(request).doPost();
			}
			else if ("PUT".equals(method)) { //$NON-NLS-1$
				ret = client.getRestService(request).doPut();
			}
			else {
				ret = client.getRestService(request).doDelete();
			}
			return ret;
		}
		catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(), e);
		}
		finally {
			clearCache(request.getLink().getHref());
		}
	}

}
