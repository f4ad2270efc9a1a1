/*
 * Holds the base server URL for an observable server-access object. Both stream methods here only
 * throw UnsupportedOperationException.
 */
package com.ibm.ram.internal.common.util;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Observable;

public abstract class AppletServerAccess extends Observable {
	private static final String DEBUG_URL = "http://localhost:8080/ram/";
	private URL url;
	
	public AppletServerAccess(URL url) {
		// A non-null URL whose protocol does not start with "http", such as file:, is replaced by
		// the fixed localhost address. A null URL is stored as given.
		if(url != null && !url.getProtocol().startsWith("http")) {
			try {
				url = new URL(DEBUG_URL);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		this.url = url;
	}
	
	public InputStream getInputStream(String relativeURI) {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	public InputStream getInputStream(String relativeURI, WriteServerDataCallback callback) {
		throw new UnsupportedOperationException("Not implmented");
	}
	
	public URL getUrl() {
		return url;
	}
}
