package com.ibm.ram.internal.common.util;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Helper class that is responsible for encoding data to XML.
 *
 */
public class XMLSerializer {

	/**
	 * Encodes an object to XML.
	 * 
	 * @param object
	 *            the object being encoded to XML
	 * 
	 * @return object as encoded XML
	 */
	public static String encodeToXML(Object object) {
		ByteArrayOutputStream bytearrayOS = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(bytearrayOS);
		encoder.writeObject(object);
		encoder.close();
		try {
			return bytearrayOS.toString("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e1) {
			return bytearrayOS.toString();
		}
	}

	/**
	 * Decodes an XML string into an object.
	 * 
	 * @param XMLData
	 *            the XML being decoded
	 * 
	 * @return XML as an object
	 */
	public static Object decodeXML(String XMLData) {
		if (XMLData == null) {
			return null;
		}
		ByteArrayInputStream bytearrayIS = null;
		try {
			bytearrayIS = new ByteArrayInputStream(XMLData.getBytes("UTF-8"));  //$NON-NLS-1$
		} catch (UnsupportedEncodingException e1) {
			bytearrayIS = new ByteArrayInputStream(XMLData.getBytes());
		}
		XMLDecoder decoder = new XMLDecoder(bytearrayIS);
		Object obj = decoder.readObject();
		decoder.close();
		return obj;
	}

}
