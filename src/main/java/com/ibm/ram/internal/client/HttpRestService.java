package com.ibm.ram.internal.client;

import com.ibm.ram.common.util.RAMURLDecoder;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.json.JsonUtil;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.util.RestUrls;
import com.ibm.ram.internal.rest.AbstractRestService;
import com.ibm.ram.internal.rest.RAMRestException;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Performs one request of a REST client over HTTP. The href of the request's link is taken
 * relative to the server path of the client unless it is absolute; a JAXBElement body is sent as
 * XML, any other body as JSON. An XML response is read with JAXB as the requesting class, a JSON
 * response with the Gson of {@link JsonUtil} as the responding type or else the requesting class.
 */
public class HttpRestService extends AbstractRestService {

	private static Map<Class, JAXBContext> fJAXBContexts = new ConcurrentHashMap<Class, JAXBContext>();

	private AbstractRESTClient fClient;

	/**
	 * @param client the REST client whose server path and authentication are used
	 * @param request the request to perform
	 */
	public HttpRestService(AbstractRESTClient client, Request request) {
		super(request.getContext(), request);
		fClient = client;
	}

	public Response doGet() throws RAMRestException {
		return read(send("GET")); //$NON-NLS-1$
	}

	public Response doPost() throws RAMRestException {
		return read(send("POST")); //$NON-NLS-1$
	}

	public Response doPut() throws RAMRestException {
		return read(send("PUT")); //$NON-NLS-1$
	}

	public Response doDelete() throws RAMRestException {
		return read(send("DELETE")); //$NON-NLS-1$
	}

	/**
	 * @return a response carrying the status only; a failure status is not thrown
	 */
	public Response doHead() throws RAMRestException {
		HttpURLConnection connection = send("HEAD"); //$NON-NLS-1$
		try {
			Response ret = new Response(getContext());
			ret.setStatus(connection.getResponseCode());
			return ret;
		}
		catch (IOException e) {
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
		finally {
			connection.disconnect();
		}
	}

	public InputStream doGetContent() throws RAMRestException {
		HttpURLConnection connection = send("GET"); //$NON-NLS-1$
		try {
			check(connection);
			return connection.getInputStream();
		}
		catch (IOException e) {
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Sends the request with the given method, its parameters, headers and, for POST and PUT, the
	 * value of its link as the body.
	 */
	private HttpURLConnection send(String method) throws RAMRestException {
		Request request = getRequest();
		String href = request.getLink().getHref();
		StringBuilder url = new StringBuilder(href.startsWith("http") ? href : fClient.getServerPath() + "/" + href); //$NON-NLS-1$ //$NON-NLS-2$
		char separator = '?';
		for (Map.Entry<String, String> parameter : request.getParameterMap().entrySet()) {
			url.append(separator).append(RAMURLEncoder.encode(RAMURLDecoder.decode(parameter.getKey()))).append('=')
					.append(RAMURLEncoder.encode(RAMURLDecoder.decode(parameter.getValue())));
			separator = '&';
		}
		HttpURLConnection ret = null;
		try {
			RAMClient client = (RAMClient) fClient.getRAMClient();
			ret = client.openConnection(new URL(url.toString()), method, client.getWebServicesTimeout());
			for (Map.Entry<String, String> header : request.getHeadersMap().entrySet()) {
				ret.setRequestProperty(header.getKey(), header.getValue());
			}
			Object body = request.getLink().getValue();
			if (body != null && ("POST".equals(method) || "PUT".equals(method))) { //$NON-NLS-1$ //$NON-NLS-2$
				ret.setDoOutput(true);
				OutputStream out = null;
				try {
					if (body instanceof JAXBElement) {
						ret.setRequestProperty(RestUrls.HEADER_CONTENT_TYPE, RestUrls.MIME_TYPE_APP_XML + "; charset=UTF-8"); //$NON-NLS-1$
						out = ret.getOutputStream();
						getJAXBContext(((JAXBElement) body).getDeclaredType()).createMarshaller().marshal(body, out);
					}
					else {
						ret.setRequestProperty(RestUrls.HEADER_CONTENT_TYPE, RestUrls.MIME_TYPE_JSON + "; charset=UTF-8"); //$NON-NLS-1$
						out = ret.getOutputStream();
						out.write(JsonUtil.getGson().toJson(body).getBytes("UTF-8")); //$NON-NLS-1$
					}
				}
				finally {
					if (out != null) {
						out.close();
					}
				}
			}
			return ret;
		}
		catch (IOException e) {
			if (ret != null) {
				ret.disconnect();
			}
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
		catch (JAXBException e) {
			if (ret != null) {
				ret.disconnect();
			}
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * @throws RAMRestException with the status of a failed response
	 */
	private void check(HttpURLConnection connection) throws IOException, RAMRestException {
		String failure = ((RAMClient) fClient.getRAMClient()).getFailure(connection);
		if (failure != null) {
			connection.disconnect();
			throw new RAMRestException(connection.getResponseCode(), failure);
		}
	}

	private Response read(HttpURLConnection connection) throws RAMRestException {
		try {
			check(connection);
			Response ret = new Response(getContext());
			ret.setStatus(connection.getResponseCode());
			ret.setLastModified(connection.getLastModified());
			ret.setEtag(connection.getHeaderField("ETag")); //$NON-NLS-1$
			ret.setContentType(connection.getContentType());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			UtilitiesCommon.copyStreams(connection.getInputStream(), out, null, true, true);
			byte[] body = out.toByteArray();
			if (body.length > 0) {
				ret.setValue(readValue(connection.getContentType(), body));
			}
			return ret;
		}
		catch (IOException e) {
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
		catch (JAXBException e) {
			throw new RAMRestException(e.getLocalizedMessage(), e);
		}
	}

	private Object readValue(String contentType, byte[] body) throws IOException, JAXBException {
		Class requestingClass = getRequest().getRequestingClass();
		if (contentType != null && contentType.contains("json")) { //$NON-NLS-1$
			Type type = getRequest().getRespondingType() != null ? getRequest().getRespondingType() : requestingClass;
			return JsonUtil.getGson().fromJson(new String(body, "UTF-8"), type); //$NON-NLS-1$
		}
		Object ret;
		if (requestingClass != null) {
			ret = getJAXBContext(requestingClass).createUnmarshaller().unmarshal(new StreamSource(new ByteArrayInputStream(body)), requestingClass);
		}
		else {
			ret = getJAXBContext(ObjectFactory.class).createUnmarshaller().unmarshal(new ByteArrayInputStream(body));
		}
		return ret instanceof JAXBElement ? ((JAXBElement) ret).getValue() : ret;
	}

	/**
	 * @return a context of the REST resources and the given class
	 */
	private static JAXBContext getJAXBContext(Class c) throws JAXBException {
		JAXBContext ret = fJAXBContexts.get(c);
		if (ret == null) {
			ret = JAXBContext.newInstance(ObjectFactory.class, com.ibm.ram.internal.jaxb.atom.ObjectFactory.class, c);
			fJAXBContexts.put(c, ret);
		}
		return ret;
	}

}
