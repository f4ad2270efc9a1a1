/*
 * Turns message keys into localized text by looking them up in a resource bundle for the given
 * locale and filling in the parameters with MessageFormat.
 */
package com.ibm.ram.fix;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class FixVerifyStringMessage extends FixVerify<String> {
	private final Locale locale;
	
	public FixVerifyStringMessage(final FileAccess fa, final Locale locale) {
		super(fa);
		this.locale = locale;
	}

	@Override
	protected String createMessage(final String formattingString, final Object ...params) {
		try {
			// The same locale picks both the bundle and the MessageFormat, so numbers and dates in
			// params are formatted for that locale.
			return new MessageFormat(ResourceBundle.getBundle("com.ibm.ram.internal.common.bundles.commonMessages", locale).getString(formattingString), locale).format(params);
		}
		catch( final MissingResourceException e ) {
			// A missing bundle or key yields the key wrapped in '!', such as
			// "!WebsphereAccessInstance.filenotfound!".
			return '!' + formattingString + '!';
		}
	}
}
