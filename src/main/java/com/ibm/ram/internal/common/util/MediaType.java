/*
 * Parses a media type string into a lowercased type and subtype, a quality value and other
 * parameters, and tests it against another media type with "*" wildcards. The raw input is kept as
 * the value and the string form.
 */
package com.ibm.ram.internal.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class MediaType {
	
	public static final MediaType ANY = new MediaType("*/*");
	public static final MediaType HTML = new MediaType("text/html");
	public static final MediaType XML = new MediaType("application/xml");
	public static final MediaType JSON = new MediaType("application/json");
	public static final MediaType RDF_XML = new MediaType("application/rdf+xml");
	public static final MediaType ZIP = new MediaType("application/zip");
	public static final MediaType RAS = new MediaType("application/ras");
	public static final MediaType ATOM = new MediaType("application/atom+xml");
	public static final MediaType TEXT = new MediaType("text/plain");
	public static final MediaType JAZZ_COMPACT = new MediaType("application/x-jazz-compact-rendering");
	public static final MediaType OSLC_COMPACT = new MediaType("application/x-oslc-compact+xml");
	
	private static Logger logger = Logger.getLogger(MediaType.class);
	
	private String value;
	private String type;
	private String subtype;
	/**
	 * Stays 1 unless a "q" parameter is given.
	 */
	private float quality = 1;
	private Map<String,String> params = new HashMap<String,String>();
	
	public MediaType(String value) throws IllegalArgumentException {
		if (value==null) {
			final String msg = "Media type can not be null";
			final IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.debug(msg, e);
			throw e;
		}
		this.value = value;
		
		// Splits on ";": the first token is "type/subtype" and each later token is a "key=value"
		// parameter.
		StringTokenizer st = new StringTokenizer(value, ";");
		if (st.hasMoreTokens()) {
			String token = st.nextToken().trim().toLowerCase();
			int i = token.indexOf('/');
			// Rejects a missing or leading slash and an empty subtype, so "text/" and "/html" both
			// throw.
			if (i<1 || token.length()<i+2) {
				String msg = "Media type \"" + token + "\" is invalid";
				IllegalArgumentException e = new IllegalArgumentException(msg);
				logger.debug(msg, e);
				throw e;
			}
			type = token.substring(0, i);
			subtype = token.substring(i+1);
		}
		while (st.hasMoreTokens()) {
			String token = st.nextToken().trim();
			int i = token.indexOf('=');
			if (i<1 || token.length()<i+2) {
				String msg = "Media type parameter \"" + token + "\" is invalid";
				IllegalArgumentException e = new IllegalArgumentException(msg);
				logger.debug(msg, e);
				throw e;
			}
			// Parameter keys are lowercased, values keep their case, and a repeated key keeps its
			// last value.
			String key = token.substring(0, i).toLowerCase();
			String val = token.substring(i+1);
			if ("q".equals(key)) {
				// A malformed q value throws NumberFormatException, which is an
				// IllegalArgumentException and so fails matches(String) too.
				quality = Float.parseFloat(val);
			} else {
				params.put(key, val);
			}
			
		}
	}

	public String getValue() {
		return value;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public float getQuality() {
		return quality;
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}
	
	/**
	 * An unparseable string counts as no match instead of throwing.
	 */
	public boolean matches(String value) {
		try {
			MediaType mt = new MediaType(value);
			return matches(mt);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	
	public boolean matches(MediaType mt) {
		if (mt != null && mt.getType() != null && getType() != null
				&& (mt.getType().equals(getType()) || mt.getType().equals("*") || getType().equals("*"))
				&& (mt.getSubtype().equals(getSubtype()) || mt.getSubtype().equals("*") || getSubtype().equals("*"))) 
			return true;
		return false;
	}
	
	@Override
	public String toString() {
		return value;
	}
}
