package org.melmezo.asset.internal.query;

/**
 * Shared charset names; DEFAULT always equals UTF8.
 */
public interface CharacterEncoding {
	
	/**
	 * The UTF-8 character set.
	 */
	public static final String UTF8 = "UTF-8";

	/**
	 * The default character set.
	 */
	public static final String DEFAULT = UTF8;
}
