package com.ibm.ram.internal.common.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

/**
 * An extended pattern layout with an 'i' conversion character that prints a message code prefix
 * chosen by the logger name and the event level.
 * The codes are configured with msgCodes as logger:errorCode,warnCode,infoCode entries separated by '/'.
 * 
 *
 */
public class RAMpatternLayout extends PatternLayout {

   private static final String ROOT_PATH = "."; //$NON-NLS-1$
	
	public class RAMpatternParser extends PatternParser {

      private class PrefixConverter extends PatternConverter {
         protected String convert(LoggingEvent event) {
            // Messages whose text contains "CRRAM" get no prefix.
            if (event.getRenderedMessage() != null
                  && event.getRenderedMessage().contains("CRRAM")) {
               return ""; //$NON-NLS-1$
            }

            String[] keys = this.getCodeKeys(event.getLoggerName());

            String key = null;
            // Slot 0 is used for ERROR and FATAL, slot 1 for WARN, and slot 2 for INFO and DEBUG.
            // Any other level gets no prefix.
            int level = event.getLevel().toInt();
            switch (level) {
            case Level.DEBUG_INT:
               key = keys[2];
               break;
            case Level.INFO_INT:
               key = keys[2];
               break;
            case Level.WARN_INT:
               key = keys[1];
               break;
            case Level.ERROR_INT:
               key = keys[0];
               break;
            case Level.FATAL_INT:
               key = keys[0];
               break;
            }

            if (key != null) {
               // An unset slot leaves key null. A key missing from the bundle prints as "!key!".
               return CoreLoggingMessages.getString(key);
            } else {
               return ""; //$NON-NLS-1$
            }
         }

         /**
          * Tries the exact name first, then drops one segment at a time: "a.b.c" tries "a.b", then
          * "a", then the "." root entry. Only a non-root match is cached under the full name.
          */
         private String[] getCodeKeys(String loggerName) {
            /*
             * return matching keys set based on the longest matching package name
             */
            String[] keys = codeMap.get(loggerName);
            if (keys != null) {
               return keys;
            }

            String workingLoggerName = loggerName;
            int ndx = workingLoggerName.length();
            do {
               ndx = workingLoggerName.lastIndexOf('.', ndx);
               if (ndx < 0) {
                  // just use the root logger
                  return codeMap.get(ROOT_PATH);
               }
               workingLoggerName = workingLoggerName.substring(0, ndx);
               keys = codeMap.get(workingLoggerName);
            } while (keys == null);

            // cache it.
            codeMap.putIfAbsent(loggerName, keys);

            return keys;
         }
      }

      public RAMpatternParser(String pattern) {
         super(pattern);
      }

      protected void finalizeConverter(char c) {
         switch (c) {
         case 'i':
            // Drops the buffered conversion text so that it is not also printed literally.
            this.currentLiteral.setLength(0);
            this.addConverter(new PrefixConverter());
            break;
         default:
            super.finalizeConverter(c);
         }
      }
   }
	
	@Override
	protected PatternParser createPatternParser(String pattern) {
		return new RAMpatternParser(pattern);
	}

	/**
	 * map from the logger name to the code prefixes.
	 * 
	 * Idea here is we cache once we search back for this logger once. After
	 * that, we can just spit out the code prefixes. 0 is error
	 * 1 is warning
	 * 2 is debug and info
	 */
	private ConcurrentMap<String, String[]> codeMap = new ConcurrentHashMap<String, String[]>();

	private static final String KEY_PREFIX = "RAMpatternLayout."; //$NON-NLS-1$

	private String msgCodes;

	public void setMsgCodes(String msgCodes) {
		this.msgCodes = msgCodes;
	}

	public String getMsgCodes() {
		return msgCodes;
	}
	
	private static final Pattern LOGGER_SPLIT = Pattern.compile("/"); //$NON-NLS-1$
	private static final Pattern CODE_SPLIT = Pattern.compile(","); //$NON-NLS-1$
	
	public static String KeySeperator = ","; //$NON-NLS-1$
	
	@Override
	public void activateOptions() {
		super.activateOptions();
		
      // Clears earlier entries and cached lookups so a new msgCodes value replaces them
      // completely.
      this.codeMap.clear();
      
		// parse out the description.
		if (this.msgCodes != null && this.msgCodes.length() > 0) {
			// interpret the value. the format is:
			// logger:code
			String[] loggers = LOGGER_SPLIT.split(this.msgCodes);
			for (int iLoggers = 0; iLoggers < loggers.length; iLoggers++) {
				String loggerIn = loggers[iLoggers];
				int cndx = loggerIn.indexOf(':');
				if (cndx < 0) {
					LogLog.error("RAMPatternLayout.msgCodes invalid format. Missing logger name."); //$NON-NLS-1$
					// An invalid entry stops parsing. Entries before it stay, and the rest are
					// ignored.
					break;
				}
				String logger = loggerIn.substring(0, cndx).trim().intern();
				if (logger.length() == 0) {
					LogLog.error("RAMPatternLayout.msgCodes invalid format. Missing logger name."); //$NON-NLS-1$
					break;
				}
				String[] codesplit = CODE_SPLIT.split(loggerIn.substring(cndx+1));
				String[] codes = new String[3];
				int csplitNdx = -1;
				for (int cdndx=0;cdndx<3;cdndx++) {
					csplitNdx++;
					if (csplitNdx < codesplit.length) {
						codes[cdndx] = codesplit[csplitNdx].trim();
						// A blank code leaves its slot null, so "a:,W" gives {null,
						// "RAMpatternLayout.W", null}.
						if (codes[cdndx].length() > 0) {
							codes[cdndx] = KEY_PREFIX + codes[cdndx];
						} else {
							codes[cdndx] = null;
						}
					} // note, if we don't have set, just leave null
				}
				this.codeMap.put(logger, codes);
			}
		}
		
		// we always must have a root map entry.
		if (!this.codeMap.containsKey(ROOT_PATH)) {
			this.codeMap.put(ROOT_PATH, new String[3]);
		}
	}	
}
