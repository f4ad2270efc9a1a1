/*
 * Extends the log4j pattern layout with a %i conversion that prints a localized prefix picked by
 * the event's level. The layout hands pattern parsing to RAMpatternParser, which turns %i and its
 * brace option into a PrefixConverter. That converter fixes three message keys once, when it is
 * built, and then looks one up through CoreLoggingMessages for each event it formats.
 */
package com.ibm.ram.internal.common.logging;

import java.util.StringTokenizer;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

public class RAMpatternLayout extends PatternLayout {

	public static String KeySeperator = ",";

	/*
	 * (non-Javadoc)
	 * @see org.apache.log4j.PatternLayout#createPatternParser(java.lang.String)
	 */
	protected PatternParser createPatternParser(String pattern) {
		return new RAMpatternParser(pattern);
	}

	public class RAMpatternParser extends PatternParser {

		private class PrefixConverter extends PatternConverter {

			String errorKey;
			String warningKey;
			String infoKey;

			private PrefixConverter(String options) {

				StringTokenizer tok = new StringTokenizer(options, RAMpatternLayout.KeySeperator);

				String defaultToken = "N/A";
				while (tok.hasMoreElements()) {

					String key = tok.nextToken().trim();

					// The key's last letter picks its slot: for "MSG1E, MSG2W", errorKey is
					// RAMpatternLayout.MSG1E, warningKey is RAMpatternLayout.MSG2W, and infoKey
					// falls back to the default.
					switch (key.charAt(key.length() - 1)) {
						case 'E':
							errorKey = "RAMpatternLayout." + key;
							break;
						case 'I':
							infoKey = "RAMpatternLayout." + key;
							break;
						case 'W':
							warningKey = "RAMpatternLayout." + key;
							break;
						default:
							// When several keys end in another letter, the last one becomes the
							// fallback.
							defaultToken = "RAMpatternLayout." + key;
					}
				}

				// Slots that no key filled share the fallback, which is plain "N/A" if the option
				// had no such key.
				if (errorKey == null)
					errorKey = defaultToken;
				if (warningKey == null)
					warningKey = defaultToken;
				if (infoKey == null)
					infoKey = defaultToken;
			}

			/*
			 * (non-Javadoc)
			 * @see org.apache.log4j.helpers.PatternConverter#convert(org.apache.log4j.spi.LoggingEvent)
			 */
			protected String convert(LoggingEvent event) {

				String key;

				// DEBUG events share the info prefix.
				switch (event.getLevel().toInt()) {
					case Priority.DEBUG_INT:
					case Priority.INFO_INT:
						key = infoKey;
						break;
					case Priority.WARN_INT:
						key = warningKey;
						break;
					case Priority.ERROR_INT:
					case Priority.FATAL_INT:
						key = errorKey;
						break;
					default:
						key = "N/A";
				}

				// A key the bundle lacks comes back wrapped in exclamation marks.
				return CoreLoggingMessages.getString(key);
			}
		}

		public RAMpatternParser(String pattern) {
			super(pattern);
		}

		/*
		 * (non-Javadoc)
		 * @see org.apache.log4j.helpers.PatternParser#finalizeConverter(char)
		 */
		protected void finalizeConverter(char c) {

			if( c != 'i' ){
				super.finalizeConverter(c);
			}else{
				// Reads the braced option after %i; with no option, every slot ends up as "N/A".
				String option = extractOption();
				// The literal text is cleared here, since log4j's own converter path is skipped
				// for 'i'.
				currentLiteral.setLength(0);
				addConverter(new PrefixConverter(option == null ? "" : option));
			}
		}
	}
}
