package com.ibm.ram.internal.jaxb.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding of strings, for values such as entity tags.
 */
public class Base64 {

	/**
	 * Encodes the UTF-8 bytes of the string, for example "abc" gives "YWJj".
	 */
	public static String stringToBase64(String s) {
		return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}
}
