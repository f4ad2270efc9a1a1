package com.ibm.ram.internal.client;

import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rest.AbstractRestService;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.RestService;

/**
 * The REST client of a {@link RAMClient}: each request goes to the server over HTTP, and the
 * reads of the cache manager are kept by a {@link RESTCacheManager}.
 */
public class RESTClient extends AbstractRESTClient {

	/**
	 * @param client the client whose server path and authentication the requests use
	 */
	public RESTClient(AbstractRAMClient client) {
		super(client);
	}

	public RestService getRestService(String resourcePath, Class resourceEntity) {
		return getRestService(JAXBLinksUtil.getLink(resourcePath), resourceEntity);
	}

	public RestService getRestService(Link link, Class resourceEntity) {
		return getRestService(new Request(getContext(), link, resourceEntity));
	}

	public AbstractRestService getRestService(Request request) {
		return new HttpRestService(this, request);
	}

	protected IRESTCacheManager getRestCacheManager() {
		return new RESTCacheManager();
	}

}
