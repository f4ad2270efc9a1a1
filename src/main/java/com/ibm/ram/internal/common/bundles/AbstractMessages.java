package com.ibm.ram.internal.common.bundles;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.common.util.RAMDateFormat;
import com.ibm.ram.internal.common.util.SessionHandler;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.log4j.Logger;

/**
 * Super class for classes that represent strings for the runtime bundles.
 * 
 * An instance of this class is obtained by calling <code>getMessageClassInstance(class)</code>.
 */
abstract public class AbstractMessages {
	/**
	 * Sentinel default passed to bundle lookups in formatStoredMessage; getting this exact text
	 * back means neither the bundle nor the stored message supplied any text.
	 */
	private static final String	UNKNOWN_MSG		= "unknown msg";

	private static final Logger LOGGER = Logger.getLogger(AbstractMessages.class);

	/**
	 * Map to decide if the Locale is supported
	 */
	public static final Map<String, Locale> SUPPORTED_LOCALES;

	/**
	 * Same locales as SUPPORTED_LOCALES but keyed in hyphenated form, for example "pt-BR" and
	 * "zh-CN" instead of "pt_BR" and "zh_CN".
	 */
	public static final Map<String, Locale> SUPPORTED_RFC5646_LOCALES;

	static {
		SUPPORTED_LOCALES = new HashMap<String, Locale>();
		SUPPORTED_RFC5646_LOCALES = new HashMap<String, Locale>();
		SUPPORTED_LOCALES.put(Locale.ENGLISH.toString(), Locale.ENGLISH);
		SUPPORTED_RFC5646_LOCALES.put(Locale.ENGLISH.getLanguage() + '-' + Locale.ENGLISH.getCountry(), Locale.ENGLISH);
		SUPPORTED_LOCALES.put("es", new Locale("es")); //$NON-NLS-1$
		SUPPORTED_RFC5646_LOCALES.put("es", new Locale("es")); //$NON-NLS-1$
		SUPPORTED_LOCALES.put(Locale.GERMAN.toString(), Locale.GERMAN);
		SUPPORTED_RFC5646_LOCALES.put(Locale.GERMAN.getLanguage(), Locale.GERMAN);
		SUPPORTED_LOCALES.put(Locale.FRENCH.toString(), Locale.FRENCH);
		SUPPORTED_RFC5646_LOCALES.put(Locale.FRENCH.getLanguage(), Locale.FRENCH);
		SUPPORTED_LOCALES.put(Locale.ITALIAN.toString(), Locale.ITALIAN);
		SUPPORTED_RFC5646_LOCALES.put(Locale.ITALIAN.getLanguage(), Locale.ITALIAN);
		SUPPORTED_LOCALES.put(Locale.JAPANESE.toString(), Locale.JAPANESE);
		SUPPORTED_RFC5646_LOCALES.put(Locale.JAPANESE.getLanguage(), Locale.JAPANESE);
		SUPPORTED_LOCALES.put(Locale.KOREAN.toString(), Locale.KOREAN);
		SUPPORTED_RFC5646_LOCALES.put(Locale.KOREAN.getLanguage(), Locale.KOREAN);
		SUPPORTED_LOCALES.put("pt_BR", new Locale("pt", "BR")); //$NON-NLS-1$ //$NON-NLS-2$
		SUPPORTED_RFC5646_LOCALES.put("pt-BR", SUPPORTED_LOCALES.get("pt_BR")); //$NON-NLS-1$ //$NON-NLS-2$
		SUPPORTED_LOCALES.put("ru", new Locale("ru")); //$NON-NLS-1$
		SUPPORTED_RFC5646_LOCALES.put("ru", SUPPORTED_LOCALES.get("ru")); //$NON-NLS-1$
		SUPPORTED_LOCALES.put("tr", new Locale("tr")); //$NON-NLS-1$
		SUPPORTED_RFC5646_LOCALES.put("tr", SUPPORTED_LOCALES.get("tr")); //$NON-NLS-1$
		SUPPORTED_LOCALES.put(Locale.SIMPLIFIED_CHINESE.toString(), Locale.SIMPLIFIED_CHINESE);
		SUPPORTED_RFC5646_LOCALES.put(Locale.SIMPLIFIED_CHINESE.getLanguage() + '-' + Locale.SIMPLIFIED_CHINESE.getCountry(), Locale.SIMPLIFIED_CHINESE);
		SUPPORTED_LOCALES.put(Locale.TRADITIONAL_CHINESE.toString(), Locale.TRADITIONAL_CHINESE);
		SUPPORTED_RFC5646_LOCALES.put(Locale.TRADITIONAL_CHINESE.getLanguage() + '-' + Locale.TRADITIONAL_CHINESE.getCountry(), Locale.TRADITIONAL_CHINESE);
	}

	/**
	 * Store ClassLoader{String=bundleClass AbstractMessages}
	 */
	private static final ConcurrentMap<ClassLoader, ConcurrentMap<String, AbstractMessages>> CLASSES_MAP = new ConcurrentHashMap<>();

	/**
	 * Removes the internal message class instances for the current context.
	 */
	public static void releaseForContext() {
		// The map is keyed by class loader, so removing the entry drops this map's references to
		// the loader and to all message instances created under it.
		CLASSES_MAP.remove(getCurrentContext());
	}

	/**
	 * Get the current context class loader of this thread. The current context class loader can be used to load the
	 * desired class with <code>Class.forName(className, true, this.getCurrentContext())</code>.
	 * 
	 * @return the current context class loader of this thread
	 */
	private static ClassLoader getCurrentContext() {
		// Prefer the thread context class loader if set.
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl != null) {
			return cl;
		}

		// if the current thread does not have a ContextClassLoader then
		// fallback to the ClassLoader that loaded this class
		return getClassClassLoader();
	}

	/**
	 * Gets the class loader for this class, or the system class loader if there is none.
	 */
	private static ClassLoader getClassClassLoader() {
		ClassLoader cl = AbstractMessages.class.getClassLoader();

		if (cl != null) {
			return cl;
		}

		// Instead of returning null we return the system class loader.
		return ClassLoader.getSystemClassLoader();
	}

	/**
	 * 
	 * @param msgClass
	 * @return instance of AbstractMessages
	 */
	public static AbstractMessages getMessageClassInstance(Class<? extends AbstractMessages> msgClass) {
		// The cache is per context class loader, so two applications loading the same message
		// class name get separate instances.
		ConcurrentMap<String, AbstractMessages> messageClasses = getMessageClasses();
		AbstractMessages msgInstance = messageClasses.get(msgClass.getName());

		if (msgInstance == null) {

			try {
				// Requires an accessible no-argument constructor. If construction fails, the
				// fallback instance is cached as well, so construction is not retried for this
				// class under this loader.
				msgInstance = msgClass.newInstance();
			} catch (InstantiationException e) {
				LOGGER.warn("Could not construct message class " + msgClass.getName(), e);
				msgInstance = NotFoundMessageClass.INSTANCE;
			} catch (IllegalAccessException e) {
				LOGGER.warn("Could not construct message class " + msgClass.getName(), e);
				msgInstance = NotFoundMessageClass.INSTANCE;
			}

			messageClasses.put(msgClass.getName(), msgInstance);
		}
		return msgInstance;
	}

	/**
	 * Get the view of the messageClasses map tied to the current context class loader. The
	 * messageClasses map contains the messageClass identifiers mapped to the instances of their
	 * corresponding AbstractMessages subclass. These AbstractMessage subclass instances are used to access the message
	 * string data.
	 * 
	 * @return the messageClasses map tied to the current context class loader
	 */
	private static ConcurrentMap<String, AbstractMessages> getMessageClasses() {
		ClassLoader cl = getCurrentContext();
		ConcurrentMap<String, AbstractMessages> msgClasses = CLASSES_MAP.get(cl);
		if (msgClasses == null) {
			ConcurrentMap<String, AbstractMessages> nmsg = new ConcurrentHashMap<String, AbstractMessages>();
			// putIfAbsent makes sure that racing threads all end up with the one map that actually
			// got stored, not their own unstored copy.
			if ((msgClasses = CLASSES_MAP.putIfAbsent(cl, nmsg)) == null) {
				msgClasses = nmsg;
			}
		}
		return msgClasses;
	}

	/**
	 * Gets the message class instance for this thread context
	 * 
	 * @param className
	 * @return msgClass instance of abstract messages
	 */
	private static AbstractMessages getMessageClassInstance(String className) {
		ConcurrentMap<String, AbstractMessages> messageClasses = getMessageClasses();
		AbstractMessages msgClassInstance = messageClasses.get(className);
		if (msgClassInstance != null) {
			return msgClassInstance;
		}

		ClassLoader currentContext = getCurrentContext();
		// Lookup order is the context loader first, then the loader of this class.
		try {
			try {
				@SuppressWarnings("unchecked")
				Class<? extends AbstractMessages> msgClass = (Class<? extends AbstractMessages>) Class.forName(className, true, currentContext);
				return getMessageClassInstance(msgClass);
			} catch (ClassNotFoundException e) {
				// the class wasn't found by using the current context loader,
				// so try the loader that loaded this class before giving up.
				ClassLoader classLoader = getClassClassLoader();
				// Retrying with the same loader would only fail the same way, so the exception is
				// rethrown.
				if (classLoader != currentContext) {
					@SuppressWarnings("unchecked")
					Class<? extends AbstractMessages> msgClass = (Class<? extends AbstractMessages>) Class.forName(className, true, classLoader);
					return getMessageClassInstance(msgClass);
				}

				// Throw the ClassNotFoundException
				throw e;
			}
		} catch (ClassNotFoundException e) {
			LOGGER.warn("", e);
		} catch (ClassCastException e) {
			LOGGER.warn("", e);
		}

		// if the class was not found or is not a subclass of
		// AbstractMessages (ClassCastException) then remember the
		// NotFoundMessageClass instance so the lookup is not repeated
		// every time for this class.
		if ((msgClassInstance = messageClasses.putIfAbsent(className, NotFoundMessageClass.INSTANCE)) != null) {
			return msgClassInstance;
		}
		return NotFoundMessageClass.INSTANCE;
	}

	/**
	 * Used to tie strings that need translating to the Class that holds the strings.
	 * Objects are created by {@link AbstractMessages#getTranslateForString(String, Class)}.
	 */
	public static class Translate {
		private String key;
		private String defaultString;
		private AbstractMessages msgInstance;

		Translate(String key, String defaultString, Class<? extends AbstractMessages> msgClass) {
			this.key= key;
			this.defaultString = defaultString;
			// The instance is resolved once, against the context class loader of the thread that
			// builds this Translate.
			this.msgInstance = getMessageClassInstance(msgClass);
		}

		/**
		 * Gets the translatable object turned into a string for the current session locale.
		 * 
		 * @return the translated string or the default string.
		 */
		public String getString() {
			// A null locale lets the message class choose, for example CommonMessages uses the
			// session locale.
			return msgInstance.getStringWithDefaultMethod(key, defaultString, null);
		}


		/**
		 * Gets the translatable object turned into a string for the specified locale 
		 * @param locale
		 * @return the translated string or the default string.
		 */
		public String getString(Locale locale) {
			return msgInstance.getStringWithDefaultMethod(key, defaultString, locale);
		}

		/**
		 * Returns a StoredMessage.Message referring to this key and its bundle
		 * @return a StoredMessage.Message for the given StoredMessage
		 */
		public StoredMessage.Message getMessage(StoredMessage storedMessage) {
				return storedMessage.new Message(key, (List<Object>)null, msgInstance.getClass().getName(), defaultString);
		}


		public static Object getMessageVariable(StoredMessage storedMessage, String definedString, Translate translate){
			return translate == null ? definedString : translate.getMessage(storedMessage);
		}
	}
	/**
	 * Creates a Translate for a string of the form "%nls.key default message".
	 * 
	 * @param string
	 *            the string to parse
	 * @param msgsClass
	 *            the class that holds the strings
	 * @return the Translate, or null if the string does not start with "%nls."
	 */
	public static Translate getTranslateForString(String string, Class<? extends AbstractMessages> msgsClass) {
		if (string != null && string.startsWith("%nls.")) {
			// The key runs up to the first space after the prefix. For example, "%nls.k1 Hello
			// there" gives key "k1" and default "Hello there".
			int keyend= string.indexOf(' ', "%nls.".length());
			String key= keyend != -1 ? string.substring("%nls.".length(), keyend) : string.substring("%nls.".length());
			return new Translate(key, string.substring(keyend+1), msgsClass);
		}
		return null;
	}

	public abstract String getStringMethod(String key);

	public abstract String getStringMethod(String key, Locale locale);

	public abstract String getStringWithDefaultMethod(String key, String defaultString, Locale locale);

	public static String getDefaultLanguage(){
		return Locale.getDefault().toString();
	}

	/**
	 * Translate Locale parameter in a supported Locale
	 * 
	 * @param locale the original Locale
	 * @return the Locale 
	 */
	public static Locale getSupportedLocale(String locale){
		if(UtilitiesCommon.isEmptyString(locale)){ 
			// An empty value falls back to the session locale, in Locale.toString form such as
			// "fr_FR".
			locale= SessionHandler.getSessionHandler().getLocale().toString() ;
		}
		// No hyphen means Java form ("pt_BR"); a hyphen means RFC 5646 form ("pt-BR"), looked up
		// in the matching map.
		if(locale.indexOf('-') == -1){
			return searchLocale(locale, SUPPORTED_LOCALES, '_');
		}
		return searchLocale(locale, SUPPORTED_RFC5646_LOCALES, '-');
	}

	/**
	 * Hyphenated input is split into up to three parts, for example "sr-RS-Latn" gives language
	 * "sr", country "RS" and variant "Latn". Empty or null input returns null.
	 */
	public static Locale getAsLocale(String locale){
		if(UtilitiesCommon.isEmptyString(locale)){
			return null;
		}
		int sepNdx= locale.indexOf('-');
		char sep= sepNdx == -1 ? '_' : '-';
		String lang= locale;
		String country= "";
		String variant= "";
		if (sepNdx>-1) {
			lang= locale.substring(0, sepNdx);
			int strt= sepNdx + 1;
			sepNdx= locale.indexOf(sep, strt);
			if (sepNdx>-1) {
				country= locale.substring(strt, sepNdx);
				variant= locale.substring(sepNdx + 1);
			} else {
				country= locale.substring(strt);
			}
		}
		return new Locale(lang, country, variant);
	}

	/**
	 * Drops one trailing segment at a time until a key matches. For example, "fr_CA" misses, is
	 * trimmed to "fr" and gives Locale.FRENCH. If nothing matches, the result is English.
	 */
	private static Locale searchLocale(String locale, Map<String, Locale> supported, char separator) {

		do {
			if(supported.containsKey(locale)){
				return supported.get(locale);
			}
			locale= trimLocale(locale, separator);
		} while(locale.length() > 0);
		return Locale.ENGLISH;
	}

	public static Locale getSupportedLocale(Locale locale){
		// Rebuilds the result from its toString form, keeping only language and country. For
		// example, pt_BR gives new Locale("pt", "BR").
		String localeString = getSupportedLocale(locale.toString()).toString();
		String[] s = localeString.split("_");
		if(s.length == 2)
			return new Locale(s[0], s[1]);
		else
			return new Locale(s[0]);
	}	

	private static String trimLocale(String locale, char separator) {
		int lstSep= locale.lastIndexOf(separator);
		// Only cuts when the separator is past index 1, so a bare language such as "pt" trims to
		// "" and ends the search loop.
		if (lstSep>1) {
			return locale.substring(0, lstSep);
		}
		return "";
	}

	/**
	 * Compose the String representation of a StoredMessage obj.
	 * 
	 * @param storedMessage The StoredMessage that has to be translated
	 * @return A array of Sting that represent the information in the StoredMessage
	 */
	public static String[] formatStoredMessage(StoredMessage storedMessage){
		Locale locale = SessionHandler.getSessionHandler().getLocale();
		return formatStoredMessage(storedMessage, locale, RAMDateFormat.getDateTimeInstance());
	}

	/**
	 * Returns "" for null or no input and returns a single element unchanged. A separator is
	 * skipped while the builder is still empty, so ("", "a", "b") gives "a b".
	 */
	public static String formSingleString(String... msgs) {
		return formSingleString(" ", msgs);
	}

	public static String formSingleString(String separator, String... msgs) {
		if (msgs==null) {
			return "";
		} else if (msgs.length==0) {
			return "";
		} else if (msgs.length==1) {
			return msgs[0];
		}
		StringBuilder sb= new StringBuilder();
		for (String msg : msgs) {
			if (sb.length()>0) {
				sb.append(separator);
			}
			sb.append(msg);
		}
		return sb.toString();
	}

	/**
	 * Compose the String representation of a StoredMessage obj.
	 * 
	 * @param storedMessage The StoredMessage that has to be translated.
	 * @return A array of Sting that represent the information in the StoredMessage
	 */
	public static String[] formatStoredMessage(StoredMessage storedMessage, Locale locale, DateFormat df){

		// With a null format, one is built for the requested locale so that Date values still come
		// out localized.
		if (df==null) {
			df= RAMDateFormat.getDateTimeInstance(locale);
		}

		String className= storedMessage.getBundleName();
		List<StoredMessage.Message> messages= storedMessage.getMessages();
		AbstractMessages mClass;
		if(!UtilitiesCommon.isEmptyString(className)){
			mClass= AbstractMessages.getMessageClassInstance(className);
		} else {
			mClass= null;
		}

		// Nested StoredMessage values are expanded into several entries, so the result can be
		// longer than the message list.
		List<String> formattedMessages= new ArrayList<String>(messages.size());
		for (int i= 0; i < messages.size(); i++) {
			StoredMessage.Message message= messages.get(i);

			// see if this is a new bundle
			String msgBundleOverride= message.getRealizedBundleName();
			AbstractMessages msgOverride;
			if (!UtilitiesCommon.isEmptyString(msgBundleOverride)) {
				msgOverride= AbstractMessages.getMessageClassInstance(msgBundleOverride);
				// An override bundle that cannot be loaded falls back to the stored message's own
				// bundle rather than to the not-found placeholder.
				if (msgOverride instanceof NotFoundMessageClass) {
					msgOverride= mClass;
				}
			}else {
				msgOverride= mClass;
			}

			String nlsKey= message.getNlsKey();
			if(msgOverride != null && !UtilitiesCommon.isEmptyString(nlsKey)){
				try {
					String defValue= message.getDefaultValue();
					if (defValue==null) {
						defValue= UNKNOWN_MSG;
					}
					String format = msgOverride.getStringWithDefaultMethod(nlsKey, defValue, locale);
					// The sentinel coming back means no text was found. The variables are then
					// listed after it, for example two variables give "unknown msg: variables -
					// {0}, {1}".
					if (!UNKNOWN_MSG.equals(format)) {
						formattedMessages.add(MessageFormat.format(format, getVariables(msgOverride, locale, df, message.getValues())));
					} else {
						// If there is no bundle and no default message then the message
						// is lost without this last ditch effort at recovering some useful information
						Object[] variables= getVariables(msgOverride, locale, df, message.getValues());
						if (variables.length==0) {
							formattedMessages.add(MessageFormat.format(format, variables));
						} else {
							StringBuilder sb= new StringBuilder(format);
							sb.append(": variables - ");
							for (int j= 0; j < variables.length; j++) {
								if(j != 0) {
									sb.append(", ");
								}
								sb.append('{').append(j).append('}');
							}
							formattedMessages.add(MessageFormat.format(sb.toString(), variables));
						}
					}
				} catch(NullPointerException e){
					LOGGER.error("Message " + i + ". Null key in StoredMessage " + storedMessage.toString());
				}
			} else {
				// This is the case where a StoredMessage is stored with no nlsKey. For example when the StoredMessage
				// is a single value.
				List<Object> values = message.getValues();
				if (values.size() == 1 && values.get(0) != null) {
					if(!(values.get(0) instanceof StoredMessage)){
						formattedMessages.add(values.get(0).toString());
					} else {
						// Recursion reuses the same locale and date format, so nested messages
						// format consistently with the outer one.
						Collections.addAll(formattedMessages, formatStoredMessage(((StoredMessage)values.get(0)), locale, df));
					}
				} else {
					formattedMessages.add("unknown");
				}
			}
		}
		return formattedMessages.toArray(new String[formattedMessages.size()]);
	}

	/**
	 * Compose the String representation of a serialized StoredMessage.
	 * 
	 * @param databaseString The serialized StoredMessage that has to be translated.
	 * @param locale The Locale that must be used to translate the string
	 * @return A array of Sting that represent the information in the StoredMessage
	 */
	public static String[] formatStoredMessage(String databaseString, Locale locale){
		StoredMessage storedMessage= StoredMessage.createFromSerializedStoredMessage(databaseString);
		DateFormat df= RAMDateFormat.getDateTimeInstance(locale);

		return formatStoredMessage(storedMessage, locale, df);
	}

	/**
	 * Compose the String representation of a serialized StoredMessage.
	 * 
	 * @param databaseString The serialized StoredMessage that has to be translated.
	 * @return A array of Sting that represent the information in the StoredMessage
	 */
	public static String[] formatStoredMessage(String databaseString){
		return formatStoredMessage(databaseString, SessionHandler.getSessionHandler().getLocale());
	}


	/**
	 * Every variable is turned into a String before MessageFormat sees it. Dates use df, not
	 * MessageFormat's own date handling. A nested StoredMessage adds one variable per formatted
	 * line, which shifts the later placeholder indexes.
	 */
	static Object[] getVariables(AbstractMessages mClass, Locale locale, DateFormat df, List<?> msgListVariables){
		List<String> variables= new ArrayList<String>(msgListVariables.size());
		for (Object o : msgListVariables) {
			if (o instanceof StoredMessage.Message) {
				StoredMessage.Message m= (StoredMessage.Message)o;

				String msgBundleOverride= m.getBundleName();
				AbstractMessages msgOverride;
				if (!UtilitiesCommon.isEmptyString(msgBundleOverride)) {
					msgOverride= AbstractMessages.getMessageClassInstance(msgBundleOverride);
					if (msgOverride instanceof NotFoundMessageClass) {
						msgOverride= mClass;
					}
				}else {
					msgOverride= mClass;
				}

				// Nested messages resolve their bundle the same way as top-level ones and are
				// formatted recursively with their own values.
				variables.add(MessageFormat.format(msgOverride.getStringWithDefaultMethod(m.getNlsKey(), m.getDefaultValue(), locale), getVariables(msgOverride, locale, df, m.getValues())));
			} else if(o instanceof StoredMessage){
				Collections.addAll(variables, AbstractMessages.formatStoredMessage(((StoredMessage)o), locale, df));
			} else if(o instanceof Date){
				variables.add(df.format((Date)o)); 
			} else {
				variables.add(o.toString());
			}
		}
		return variables.toArray();
	}
}
