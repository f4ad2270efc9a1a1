/*
 * Looks up logging message text by key from one resource bundle, which is loaded when the class
 * initializes.
 */
package com.ibm.ram.internal.common.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CoreLoggingMessages {
	
	private static final String BUNDLE_NAME = "com.ibm.ram.internal.common.logging.coreLoggingMessages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private CoreLoggingMessages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in '!', e.g. "abc" becomes "!abc!", instead of
			// an exception.
			return new StringBuilder(String.valueOf('!')).append(key).append('!').toString(); 
		}
	}

}
