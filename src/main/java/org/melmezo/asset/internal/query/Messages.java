/*
 * Looks up message text by key in a resource bundle loaded once when the class initializes, and
 * returns a marked placeholder when a key is missing.
 */
package org.melmezo.asset.internal.query;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "org.melmezo.asset.internal.query.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(final String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (final MissingResourceException e) {
            // For a missing key such as foo this returns "!foo!", so callers get visible text
            // instead of an exception.
            return new StringBuilder().append('!').append(key).append('!').toString();
        }
    }
}
