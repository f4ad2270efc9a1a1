package com.ibm.ram.internal.client.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class to keep Externalized strings
 */
public class Messages {
    
	private static final String BUNDLE_NAME = "com.ibm.ram.internal.client.util.messages"; //$NON-NLS-1$

    /**
     * Loaded when the class initialises; a missing bundle makes class initialisation fail.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    /**
     * DO NOT USE, DUMMY CONSTRUCTOR
     */
    private Messages() {

    }

    /**
     * @param key 
     * @return string
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key returns "!key!" instead of throwing.
            return new StringBuilder(String.valueOf('!')).append(key)
					.append('!').toString();
        }
    }
}
