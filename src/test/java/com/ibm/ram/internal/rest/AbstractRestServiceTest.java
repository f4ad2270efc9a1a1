/*
 * Exercises AbstractRestService and Request through QueryEchoService. Its doGet checks the
 * request's conditions against a fixed etag and either throws the exception Request chooses or
 * returns the raw query parameter. The tests cover the query parameter and relationships flag
 * taken from the URL, and decoding of the last URL part. They also cover 304 for a matching
 * If-None-Match, 405 for a method the subclass does not override, 412 for a mismatched If-Match on
 * PUT, and query pairs without a value.
 */
package com.ibm.ram.internal.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A small service built on AbstractRestService answering requests.
 */
public class AbstractRestServiceTest {

	/** Serves the query text of the request as a resource whose etag is "abc". */
	static class QueryEchoService extends AbstractRestService {
		QueryEchoService(Request request) {
			super(new RestContext(), request);
		}

		@Override
		public Response doGet() throws RAMRestException {
			Response<String> response = new Response<String>(getContext());
			response.setEtag("abc");
			// When the etag matches If-None-Match, shouldReturnContent says no and throwStatus
			// raises NotModifiedException with 304, so no value is set.
			if (!getRequest().shouldReturnContent(null, response.getEtag())) {
				getRequest().throwStatus("query");
			}
			response.setValue(getQueryParam());
			return response;
		}
	}

	private static Request request() {
		return new Request("http://host/ram/oslc/assets?query=dcterms:title%3D%22x%22&relationships=TRUE");
	}

	@Test
	public void answersQueryParameterNotModifiedAndMethodNotAllowed() throws Exception {
		QueryEchoService service = new QueryEchoService(request());
		// getQueryParam returns the value still encoded: %3D and %22 are not decoded.
		assertEquals("dcterms:title%3D%22x%22", service.doGet().getValue());
		// relationships=TRUE in the URL turns relationship resolution on.
		assertTrue(service.isResolveRelationships());
		// parseLeafURLPart decodes %20 and drops the .json extension.
		assertEquals("Some Asset", service.parseLeafURLPart(null, "Some%20Asset.json"));

		Request conditional = request();
		// If-None-Match lists etags separated by a space; abc is among them, so the resource
		// counts as unchanged.
		conditional.setIfNoneMatch("zzz abc");
		try {
			new QueryEchoService(conditional).doGet();
			fail();
		} catch (NotModifiedException e) {
			assertEquals(304, e.getStatusCode());
		}

		try {
			// QueryEchoService does not override doPost, so the base class answers 405.
			service.doPost();
			fail();
		} catch (RAMRestException e) {
			assertEquals(405, e.getStatusCode());
		}
	}

	@Test
	public void ifMatchMismatchOnUpdateFailsThePrecondition() throws Exception {
		Request put = request();
		put.setMethod(RequestStatus.HTTPMethod.PUT);
		put.setIfMatch("old");
		// If-Match old differs from the current etag abc, so the update must not go ahead. For
		// PUT, throwStatus then raises 412 rather than the 304 of the GET case.
		assertTrue(!put.shouldUpdateContent(null, "abc"));
		try {
			put.throwStatus("asset");
			fail();
		} catch (PreconditionFailedException e) {
			assertEquals(412, e.getStatusCode());
		}
	}

	@Test
	public void queryPairWithoutValueIsKept() {
		Request request = new Request("http://host/ram/oslc/assets?relationships&query=x&");
		assertEquals("http://host/ram/oslc/assets", request.getLink().getHref());
		assertEquals("x", request.getParameterMap().get("query"));
		// A key without = maps to an empty string and the trailing & adds no entry. The link href
		// keeps only the part before the query.
		assertEquals("", request.getParameterMap().get("relationships"));
	}
}
