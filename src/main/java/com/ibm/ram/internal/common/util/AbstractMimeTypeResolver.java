/*
 * Supplies a fallback media type from a file name or bare extension: only the extensions listed
 * below map to text/xml, and anything else, including null, gives null. Subclasses implementing
 * the resolver interface can build on it.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.IMimeTypeResolver;

public abstract class AbstractMimeTypeResolver implements IMimeTypeResolver {
	/**
	 * text/xml media-type
	 */
	public static final String XML_MIME = "text/xml"; //$NON-NLS-1$
	
	/**
	 * File extensions that we know indicate xml files
	 */
	private static final String[] XML_EXTENSIONS = {"wsdl","xmi", "xml", "xsd", "xsl", "rmd"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	};

	public String getDefaultMimeType(String extention) {
		if(extention != null) {
			// Uses only the text after the last dot, so "a/b.XSD" becomes "xsd"; a value with no
			// dot is compared whole, after lowercasing.
			int idx = extention.lastIndexOf('.');
			if (idx >= 0) {
				extention = extention.substring(idx + 1).toLowerCase();
			} else {
				extention = extention.toLowerCase();
			}
			for (int i = 0; i < XML_EXTENSIONS.length; i++) {
				if (extention.equals(XML_EXTENSIONS[i])) {
					return XML_MIME;
				}
			}
			return null;
		} else {
			return null;
		}
	}
}
