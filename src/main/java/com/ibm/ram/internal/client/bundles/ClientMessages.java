/*
 * Looks up localized client messages in a resource bundle loaded once when the class initializes.
 * A key missing from the bundle returns a marked string instead of throwing.
 */
package com.ibm.ram.internal.client.bundles;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ClientMessages {
	
	private static final String BUNDLE_NAME = "com.ibm.ram.internal.client.bundles.client"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle(BUNDLE_NAME);

    private ClientMessages() {
    }

    /**
     * @param key
     * @return string
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // For example, a missing key abc returns !abc!, so the absent entry shows up in the
            // text instead of failing the caller.
            return new StringBuilder(String.valueOf('!'))
					.append(key).append('!').toString();
        }
    }

}
