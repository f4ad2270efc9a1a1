package com.ibm.ram.common.util;

/**
 * Resolves the media type of an artifact from its file extension.
 */
public interface IMimeTypeResolver {

	/**
	 * @param extension
	 *            file extension including the dot, e.g. ".txt"
	 * @return the media type, or null or empty if unknown
	 */
	public String getMimeType(String extension);
}
