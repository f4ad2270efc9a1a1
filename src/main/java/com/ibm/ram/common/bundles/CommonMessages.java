package com.ibm.ram.common.bundles;

import com.ibm.ram.common.util.SessionHandler;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * CommonMessages
 * 
 * Common NLS messages used by all components.
 */
public class CommonMessages {

    // The following are the supported locales codes used to locate the messages properties file
    public static final Map SUPPORTED_LOCALES = new HashMap();

    static {
        // Keys are Locale.toString() forms such as "en", "de", "zh_CN" and "zh_TW".
        // getSupportedLocale looks up the output of trimLocale, so every key must survive that
        // trimming unchanged.
        SUPPORTED_LOCALES.put(Locale.ENGLISH.toString(), Locale.ENGLISH);
        SUPPORTED_LOCALES.put(Locale.GERMAN.toString(), Locale.GERMAN);
        SUPPORTED_LOCALES.put(Locale.FRENCH.toString(), Locale.FRENCH);
        SUPPORTED_LOCALES.put(Locale.ITALIAN.toString(), Locale.ITALIAN);
        SUPPORTED_LOCALES.put(Locale.JAPANESE.toString(), Locale.JAPANESE);
        SUPPORTED_LOCALES.put(Locale.KOREAN.toString(), Locale.KOREAN);
        // Keyed by hand because no Locale constant exists for it. trimLocale keeps the country
        // only for "pt" and "zh", so "pt_BR" reaches this lookup intact.
        SUPPORTED_LOCALES.put("pt_BR", new Locale("pt", "BR")); //$NON-NLS-1$
        SUPPORTED_LOCALES.put(Locale.SIMPLIFIED_CHINESE.toString(), Locale.SIMPLIFIED_CHINESE);
        SUPPORTED_LOCALES.put(Locale.TRADITIONAL_CHINESE.toString(), Locale.TRADITIONAL_CHINESE);
    }

    // State values that have locale-specific display names
    public static final String STATE_SUBMITTED = "Submitted";
    public static final String STATE_DRAFT = "Draft";
    public static final String STATE_PLAN_REVIEW = "Plan review";
    public static final String STATE_REVIEW = "Review";
    public static final String STATE_EVALUATE_REVIEW = "Evaluate review";
    public static final String STATE_APPROVED = "Approved";
    public static final String STATE_RETIRED = "Retired";
    public static final String STATE_ASIS = "As is";
    public static final String STATE_ARCHIVED = "Archived";
    public static final String STATE_NO_STATE = "[no state]";

    public static final String REVIEW_STATUS_AWAITING_ACTION = "Awaiting action";
    public static final String REVIEW_STATUS_CLAIMED = "Claimed";
    public static final String REVIEW_STATUS_IN_PROGRESS = "In progress";
    public static final String REVIEW_STATUS_ACCEPTED = "Accepted";
    public static final String REVIEW_STATUS_REJECTED = "Rejected";

    public static final String STATE_DRAFT_KEY = "state_draft";
    public static final String STATE_PLAN_REVIEW_KEY = "state_plan_review";
    public static final String STATE_REVIEW_KEY = "state_review";
    public static final String STATE_EVALUATE_REVIEW_KEY = "state_evaluate_review";
    public static final String STATE_APPROVED_KEY = "state_approved";
    public static final String STATE_RETIRED_KEY = "state_retired";
    public static final String STATE_ASIS_KEY = "state_as_is";
    public static final String STATE_ARCHIVED_KEY = "state_archived";
    public static final String STATE_NO_STATE_KEY = "state_no_state";

    public static final String REVIEW_STATUS_AWAITING_ACTION_KEY = "review_status_awaiting_action";
    public static final String REVIEW_STATUS_CLAIMED_KEY = "review_status_claimed";
    public static final String REVIEW_STATUS_IN_PROGRESS_KEY = "review_status_in_progress";
    public static final String REVIEW_STATUS_ACCEPTED_KEY = "review_status_accepted";
    public static final String REVIEW_STATUS_REJECTED_KEY = "review_status_rejected";

    // Mapping the state values with the NLS Keys
    private static final Map STATE_TO_KEY = new HashMap();

    // Populate the mapping hash with default values
    static {
        // The raw state strings are the lookup keys here. getDisplayName returns any state that is
        // not mapped here unchanged.
        STATE_TO_KEY.put(STATE_DRAFT, STATE_DRAFT_KEY);
        STATE_TO_KEY.put(STATE_PLAN_REVIEW, STATE_PLAN_REVIEW_KEY);
        STATE_TO_KEY.put(STATE_REVIEW, STATE_REVIEW_KEY);
        STATE_TO_KEY.put(STATE_EVALUATE_REVIEW, STATE_EVALUATE_REVIEW_KEY);
        STATE_TO_KEY.put(STATE_APPROVED, STATE_APPROVED_KEY);
        STATE_TO_KEY.put(STATE_RETIRED, STATE_RETIRED_KEY);
        STATE_TO_KEY.put(STATE_ASIS, STATE_ASIS_KEY);
        STATE_TO_KEY.put(STATE_ARCHIVED, STATE_ARCHIVED_KEY);
        STATE_TO_KEY.put(STATE_NO_STATE, STATE_NO_STATE_KEY);

        STATE_TO_KEY.put(REVIEW_STATUS_AWAITING_ACTION, REVIEW_STATUS_AWAITING_ACTION_KEY);
        STATE_TO_KEY.put(REVIEW_STATUS_CLAIMED, REVIEW_STATUS_CLAIMED_KEY);
        STATE_TO_KEY.put(REVIEW_STATUS_IN_PROGRESS, REVIEW_STATUS_IN_PROGRESS_KEY);
        STATE_TO_KEY.put(REVIEW_STATUS_ACCEPTED, REVIEW_STATUS_ACCEPTED_KEY);
        STATE_TO_KEY.put(REVIEW_STATUS_REJECTED, REVIEW_STATUS_REJECTED_KEY);
    }

    private CommonMessages() {
        //intentionally empty
    }

    /**
     * ResourceBundle resolves this base name per locale, for example commonMessages_de before
     * falling back to commonMessages.
     */
    private static final String BUNDLE_NAME = "com.ibm.ram.common.bundles.commonMessages";

    /**
     * Gets the locale-specific string from the Bundle.
     */
    public static String getString(String key, Locale locale) {

        try {
            // MissingResourceException covers both a missing bundle and a missing key.
            return ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(key);
        } catch (MissingResourceException e) {
            // A missing message shows up as "!key!", e.g. "!state_draft!", instead of throwing.
            return '!' + key + '!';
        }
    }

    /**
     * Gets the locale-specific string from the Bundle.
     */
    public static String getString(String key) {
        // Uses the current thread's session locale, or the JVM default when none is set. Unlike
        // getDisplayName(String), this locale is not narrowed by getSupportedLocale first.
        return getString(key, SessionHandler.getSessionHandler().getLocale());
    }

    /**
     * Gets the corresponding nlsKey for this state
     */
    public static String getNLSKey(String state) {
        // Returns null for a null state or one that is not mapped.
        return (String) STATE_TO_KEY.get(state);
    }

    /**
     * Returns the string form of the default Locale (user defined)
     */
    public static String getDefaultLanguage() {
        // Full default locale string, e.g. "en_US", with nothing trimmed.
        return Locale.getDefault().toString();
    }

    /**
     * Get the closest supported locale based on language+country, language or
     * default user locale.  UI should use the current client locale.  Server 
     * code should be passed the locale it should use. 
     * 
     * Return esp. important for NL pack since the Locale will tell us if 
     * messages were translated for a specific language.
     *  
     * @param locale This should be the client's current locale.
     * @return the best possible match supported locale or default locale if 
     * no suitable lower locale can be found. (note this may not be client's
     * default.
     */
    public static Locale getSupportedLocale(String locale) {
        // An empty string matches no key, so a null locale falls through to the JVM default.
        if (locale == null)
            locale = ""; //$NON-NLS-1$
        locale = trimLocale(locale); // strip off unused variants
        // Fallback order is the trimmed requested locale, then the trimmed JVM default, then
        // English.
        if (SUPPORTED_LOCALES.containsKey(locale))
            return (Locale) SUPPORTED_LOCALES.get(locale);
        locale = trimLocale(Locale.getDefault().toString());
        // try default locale, sans variant
        if (SUPPORTED_LOCALES.containsKey(locale))
            return (Locale) SUPPORTED_LOCALES.get(locale);

        // default to English
        return Locale.ENGLISH;
    }

    /**
     * Convenience method to return the supported Locale based on the given locale.
     * 
     * Please look at getSupportedLocale(String) for more details.  This should only be
     * called by code that follows the current client Locale, NOT by server code 
     * where we need a passed in Locale.
     * 
     * @param locale This should be the client's current locale.  DO NOT CALL THIS FOR SERVER SIDE
     *               CODE WHICH NEEDS TO BE PASSED A LOCALE.
     * @return The best possible match supported locale or default locale if no suitable lower locale 
     * can be found. (note this may not be client's default.
     * 
     * @see getSupportedLocale(String locale)
     */
    public static Locale getSupportedLocale(Locale locale) {
        // use throw away of Locale to String to Locale
        // some components may give us XX_xx_YY as lang_CNTRY_VARIANT
        // and we should only use -Duser.language and -Duser.region if we really need it.
        // Since some languages use _ (like pt_BR), we must keep them in the var so 
        // only user passed in vars may be ignored or more than 3 pieces.
        String localeString = getSupportedLocale(locale.toString()).toString();
        // The matched Locale is rebuilt from its string. "pt_BR" splits into ["pt","BR"], and "en"
        // yields ["en"].
        String[] s = localeString.split("_");
        if (s.length == 2) {
            return new Locale(s[0], s[1]);
        }
        return new Locale(s[0]);
    }

    /**
     * Simple helper to trim the country (_XX) and variant (_XXXX) 
     * from the (lang_CNTRY_VARIANT).  This needs to account for 
     * languages that use _ (like pt and zh) and has at least 
     * 2 chars for the lang, 2 for CTRY and any length VARIANT.
     */
    private static String trimLocale(String locale) {
        // account for languages with _ embedded in code
        if (locale.indexOf('_') != -1 && !locale.startsWith("pt") //$NON-NLS-1$
                && !locale.startsWith(Locale.CHINESE.toString())) //$NON-NLS-1$
            locale = locale.substring(0, locale.indexOf('_'));
        // trim off variant
        if (locale.lastIndexOf('_') > 3)
            locale = locale.substring(0, locale.lastIndexOf('_'));
        // Examples: "de_DE" becomes "de", "pt_BR" stays "pt_BR", "zh_TW_x" becomes "zh_TW", and
        // "en_US_POSIX" becomes "en". "pt_PT" survives trimming, but it is not a supported key.
        return locale;
    }

    /**
     * Gets the display name for a given state value. This includes mapping and I18N.
     * @param state
     * @param locale 
     * @return String
     */
    public static String getDisplayName(String state, Locale locale) {
        String nlsKey;
        // A state with no NLS key is returned as given, including null.
        if ((nlsKey = getNLSKey(state)) == null)
            return state;
        return CommonMessages.getString(nlsKey, locale);
    }

    /**
     * Gets the display name for a given state value. This includes mapping and I18N.
     * @param state
     * @return String
     */
    public static String getDisplayName(String state) {
        // The session locale is first narrowed to a supported one, so the bundle lookup never uses
        // an unsupported locale.
        return getDisplayName(state, getSupportedLocale(SessionHandler.getSessionHandler()
            .getLocale()));
    }
}
