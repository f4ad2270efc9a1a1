/*
 * Stands in for message classes that cannot be loaded or built, answering "key" lookups as "!key!"
 * and default lookups with the default itself.
 */
package com.ibm.ram.internal.common.bundles;

import java.util.Locale;

/**
 * Special AbstractMessages class for return standard not found messages.
 */
class NotFoundMessageClass extends AbstractMessages {
	/**
	 * Shared singleton that AbstractMessages caches per class name, so a failed class lookup is
	 * not repeated.
	 */
	public static final NotFoundMessageClass INSTANCE = new NotFoundMessageClass();
	@Override
	public String getStringMethod(String key) {
		return '!' + key + '!';
	}

	@Override
	public String getStringMethod(String key, Locale locale) {
		return '!' + key + '!';
	}

	@Override
	public String getStringWithDefaultMethod(String key, String defaultString, Locale locale) {
		return defaultString;
	}
}
