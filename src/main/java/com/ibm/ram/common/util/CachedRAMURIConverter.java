/*
 * An EMF URI converter that redirects reads of server URIs to cached copies. addCacheMapping
 * records a server URI to cache URI pair with fragments trimmed. createInputStream then opens the
 * cached URI when the requested URI is mapped, and the requested URI otherwise. It also keeps a
 * server path and builds a classification prefix from it lazily; the prefix is rebuilt after each
 * path change.
 */
package com.ibm.ram.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class CachedRAMURIConverter extends ManifestAccessor.BaseRAMURIConverterImpl implements ManifestAccessor.SetServerPath {
	
	private Map cacheMap = new HashMap();
	private String serverPath;
	private String classificationPrefix;

	public CachedRAMURIConverter(String serverPath) {
		this.serverPath = serverPath;
	}
	
	public void addCacheMapping(URI serverURI, URI cacheURI) {
		serverURI = serverURI.trimFragment();
		cacheURI = cacheURI.trimFragment();
		cacheMap.put(serverURI, cacheURI);
	}
	
	public void removeCacheMapping(URI serverURI) {
		cacheMap.remove(serverURI.trimFragment());
	}

	public String getServerPath() {
		return serverPath;
	}
	
	public InputStream createInputStream(URI uri) throws IOException {
		// The lookup uses the URI as passed, so it matches a mapped key only when it carries no
		// fragment.
		URI cacheURI = (URI)cacheMap.get(uri);
		if (cacheURI == null)
			return super.createInputStream(uri);
		return super.createInputStream(cacheURI);
	}

	public Resource delegatedGetResource(URI schemaURI, boolean loadOnDemand) {
		return null;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
		// Clearing the prefix makes the next getClassificationPrefix rebuild it from the new path.
		this.classificationPrefix = null;
	}

	public String getClassificationPrefix() {
		if (this.classificationPrefix == null) {
			// For example, the server path "/ram/" gives "/ram/classif/".
			classificationPrefix = new StringBuilder(String.valueOf(getServerPath())).append("classif/").toString();
		}
		return classificationPrefix; 
	}
}
