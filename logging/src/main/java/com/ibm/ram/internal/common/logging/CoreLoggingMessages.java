package com.ibm.ram.internal.common.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the message texts that RAMpatternLayout looks up for its level prefixes.
 */
public class CoreLoggingMessages {

	private static final String BUNDLE_NAME = "com.ibm.ram.internal.common.logging.coreLoggingMessages"; //$NON-NLS-1$

	/**
	 * Loaded once at class load; a missing bundle makes the class fail to initialize.
	 */
	private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private CoreLoggingMessages() {
	}

	/**
	 * Get String with this key from resource bundle associated with this file
	 * 
	 * @param key
	 * @return String
	 */
	public static String getString(String key) {

		// A missing key yields "!key!" instead of an exception.
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			// return a warning string to help debug
			return '!' + key + '!';
		}
	}
}
