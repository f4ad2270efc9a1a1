package com.ibm.ram.internal.rest;

import com.ibm.ram.internal.jaxb.User;

import java.net.URI;
import java.util.Locale;

/**
 * Per-request settings shared by the dispatcher, the services and each Response.
 */
public class RestContext {

	public enum SerializationFormat {
		XML, JSON, JSON_LD, HTML, ATOM, FILE, WML, XHTML, ZIP, RAS, InputStreamInformation, COMPACT_RENDERING, PERMISSIONS, REDIRECT,
		RDF, TEXT;
	};

	private URI fBaseURI;

	private SerializationFormat fSerializationFormat;

	private Locale fLocale;

	private User fUser;
	
	/**
	 * A Boolean, so null (unknown) is distinct from false. isWebWAR can return null, and unboxing
	 * it to boolean would throw.
	 */
	private Boolean fIsWebWAR;

	private OSLCVersion oslcVersion;
	
	/**
	 * @return the fBaseURI
	 */
	public URI getBaseURI() {
		return fBaseURI;
	}

	/**
	 * @param baseURI
	 *            the fBaseURI to set
	 */
	public void setBaseURI(URI baseURI) {
		fBaseURI = baseURI;
	}

	/**
	 * @return the fSerializationFormat
	 */
	public SerializationFormat getSerializationFormat() {
		// Defaults to XML and stores that value, so the result is never null unless null is set
		// again afterwards.
		if (fSerializationFormat == null) {
			fSerializationFormat = SerializationFormat.XML;
		}
		return fSerializationFormat;
	}

	/**
	 * @param format
	 *            the fSerializationFormat to set
	 */
	public void setSerializationFormat(SerializationFormat format) {
		fSerializationFormat = format;
	}

	/**
	 * @return the fLocale
	 */
	public Locale getLocale() {
		return fLocale;
	}

	/**
	 * @param locale
	 *            the fLocale to set
	 */
	public void setLocale(Locale locale) {
		fLocale = locale;
	}

	/**
	 * @return the fUser
	 */
	public User getUser() {
		return fUser;
	}

	/**
	 * @param user
	 *            the fUser to set
	 */
	public void setUser(User user) {
		fUser = user;
	}

	/**
	 * Specifies whether or not this context was initially used in a web browser
	 * or not.
	 * 
	 * @param isWebWAR whether we're making a web request.
	 */
	public void setIsWebWAR(Boolean isWebWAR) {
		fIsWebWAR = isWebWAR;
	}

	/**
	 * @return whether this request was originally started in a web browser.
	 */
	public Boolean isWebWAR() {
		return fIsWebWAR;
	}

	/**
	 * Get the OSLC version of the request/response
	 * @return {@link OSLCVersion} from the request/response
	 */
	public OSLCVersion getOslcVersion() {
		return oslcVersion;
	}

	/**
	 * Set the OSLC version of the request/response
	 * @param oslcVersion {@link OSLCVersion} of the request/response
	 */
	public void setOslcVersion(OSLCVersion oslcVersion) {
		this.oslcVersion = oslcVersion;
	}
	
}
