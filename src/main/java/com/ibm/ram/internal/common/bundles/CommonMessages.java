package com.ibm.ram.internal.common.bundles;

import com.ibm.ram.internal.common.util.SessionHandler;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translatable Strings that are common across a lot of different messages
 */
public class CommonMessages extends AbstractMessages {
  
  // state values  
  public final static String STATE_SUBMITTED = "Submitted";  
  public final static String STATE_DRAFT = "Draft";  
  public final static String STATE_PLAN_REVIEW = "Plan review";  
  public final static String STATE_REVIEW = "Review";  
  public final static String STATE_EVALUATE_REVIEW = "Evaluate review";  
  public final static String STATE_APPROVED = "Approved";  
  public final static String STATE_RETIRED = "Retired";  
  public final static String STATE_ASIS = "As is";  
  public final static String STATE_ARCHIVED = "Archived";  
  public final static String STATE_LOADED = "Loaded";  
  public final static String STATE_UNLOADED = "Unloaded";  
  public final static String STATE_NO_STATE = "[no state]";  
  public final static String STATE_ERROR = "Error";  
  
  // review values  
  public final static String REVIEW_STATUS_AWAITING_ACTION = "Awaiting action";  
  public final static String REVIEW_STATUS_CLAIMED = "Claimed";  
  public final static String REVIEW_STATUS_IN_PROGRESS = "In progress";  
  public final static String REVIEW_STATUS_ACCEPTED = "Accepted";  
  public final static String REVIEW_STATUS_REJECTED = "Rejected";  
  
  // state keys  
  public final static String STATE_DRAFT_KEY = "state_draft"; 
  public final static String STATE_PLAN_REVIEW_KEY = "state_plan_review";
  public final static String STATE_REVIEW_KEY = "state_review";
  public final static String STATE_EVALUATE_REVIEW_KEY = "state_evaluate_review";
  public final static String STATE_APPROVED_KEY = "state_approved";  
  public final static String STATE_RETIRED_KEY = "state_retired";  
  public final static String STATE_ASIS_KEY = "state_as_is";  
  public final static String STATE_ARCHIVED_KEY = "state_archived";  
  public final static String STATE_LOADED_KEY = "state_loaded";  
  public final static String STATE_UNLOADED_KEY = "state_unloaded";  
  public final static String STATE_NO_STATE_KEY = "state_no_state";  
  public final static String STATE_ERROR_KEY = "state_error";  
  
  // Review keys  
  public final static String REVIEW_STATUS_AWAITING_ACTION_KEY = "review_status_awaiting_action";  
  public final static String REVIEW_STATUS_CLAIMED_KEY = "review_status_claimed";  
  public final static String REVIEW_STATUS_IN_PROGRESS_KEY = "review_status_in_progress";  
  public final static String REVIEW_STATUS_ACCEPTED_KEY = "review_status_accepted";  
  public final static String REVIEW_STATUS_REJECTED_KEY = "review_status_rejected";  
  
  /**
   * State values and review statuses that have keys are mapped. Values with no entry are returned
   * untranslated by getDisplayName.
   */
  public static final Map<String, String> STATUS_TO_KEY = new HashMap<String, String>();  
  static{  
      STATUS_TO_KEY.put(REVIEW_STATUS_AWAITING_ACTION, REVIEW_STATUS_AWAITING_ACTION_KEY);  
      STATUS_TO_KEY.put(REVIEW_STATUS_CLAIMED, REVIEW_STATUS_CLAIMED_KEY);  
      STATUS_TO_KEY.put(REVIEW_STATUS_IN_PROGRESS, REVIEW_STATUS_IN_PROGRESS_KEY);  
      STATUS_TO_KEY.put(REVIEW_STATUS_ACCEPTED, REVIEW_STATUS_ACCEPTED_KEY);  
      STATUS_TO_KEY.put(REVIEW_STATUS_REJECTED, REVIEW_STATUS_REJECTED_KEY);  
      STATUS_TO_KEY.put(STATE_DRAFT, STATE_DRAFT_KEY);
      STATUS_TO_KEY.put(STATE_PLAN_REVIEW, STATE_PLAN_REVIEW_KEY);
      STATUS_TO_KEY.put(STATE_REVIEW, STATE_REVIEW_KEY);
      STATUS_TO_KEY.put(STATE_EVALUATE_REVIEW, STATE_EVALUATE_REVIEW_KEY);
      STATUS_TO_KEY.put(STATE_APPROVED, STATE_APPROVED_KEY);
      STATUS_TO_KEY.put(STATE_RETIRED, STATE_RETIRED_KEY);
      STATUS_TO_KEY.put(STATE_ASIS, STATE_ASIS_KEY);
      STATUS_TO_KEY.put(STATE_ARCHIVED, STATE_ARCHIVED_KEY);
      STATUS_TO_KEY.put(STATE_LOADED, STATE_LOADED_KEY);
      STATUS_TO_KEY.put(STATE_UNLOADED, STATE_UNLOADED_KEY);
      STATUS_TO_KEY.put(STATE_NO_STATE, STATE_NO_STATE_KEY);
      STATUS_TO_KEY.put(STATE_ERROR, STATE_ERROR_KEY);
  }  
  
  public static final String BUNDLE_NAME = "com.ibm.ram.internal.common.bundles.commonMessages"; //$NON-NLS-1$  
  
  /**  
   * Gets the string for this bundle.  
   * @param key the key for the string  
   * @param locale the locale from which to grab the string  
   * @return the string for this key for the specified locale  
   */  
  public static String getString(String key, Locale locale) {  
      return getStringWithDefault(key, null, locale);  
  }  
  
  /**  
   * Gets the string for this bundle.  
   * @param key the key for the string  
   * @param defaultString the default string if the key is invalid  
   * @param locale the locale to use (if null, let SessionHandler choose)  
   * @return the translated string  
   */  
  public static String getStringWithDefault(String key, String defaultString, Locale locale) {  
      try {  
              // A null locale means the session locale. ResourceBundle.getBundle caches loaded
              // bundles, so repeated calls do not reload the properties.
              ResourceBundle bundle = ResourceBundle.getBundle(  
                      BUNDLE_NAME,  
                      locale == null ? SessionHandler.getSessionHandler().getLocale() : locale);  
              return bundle.getString(key);  
      } catch (MissingResourceException e) {  
      //Return another string, which can't be found.  
      return defaultString != null ? defaultString : new StringBuilder()  
              .append('!')  
              .append(key)  
              .append('!')  
              .toString();  
      }  
  }  
  
  public static String getString(String key) {  
      return getString(key, null);  
  }  
  
  @Override  
  public String getStringMethod(String key) {  
      return getString(key);  
  }  
  
  @Override  
  public String getStringMethod(String key, Locale locale) {  
      return getString(key, locale);  
  }  
  
  @Override  
  public String getStringWithDefaultMethod(String key, String defaultString, Locale locale) {  
      return getStringWithDefault(key, defaultString, locale);  
  }  
  
  /**  
   * For the value can be translatable, returns the key to be translated  
   * @param value the value to be translated  
   * @return the key to translate, or null if there is no key for the value  
   */  
  public static String getNLSKey(String value) {  
    // Returns null for any value without a mapping, including null itself.
    return STATUS_TO_KEY.get(value);  
  }
  
  /**  
   * For the value get the display name for it in a specific locale.  
   * @param value the value to be translated  
   * @param locale the locale to use  
   * @return the string for the value or the value itself if no translation is available  
   */  
  public static String getDisplayName(String value, Locale locale) {  
	String nlsKey;
    if ((nlsKey= getNLSKey(value)) == null) {  
      return value;  
    } else {  
      // A mapped key with no bundle entry comes back as "!key!", not as the original value.
      return getString(nlsKey, locale);  
    }  
  }  
  
  /**  
   * For the value get the display name for it.  
   * @param value the value to be translated  
   * @return the string for the value or the value itself if no translation is available  
   */  
  public static String getDisplayName(String value) {  
    // The session locale is first narrowed to a supported locale, and anything unsupported falls
    // back to English.
    return getDisplayName(value,  
            getSupportedLocale(SessionHandler.getSessionHandler().getLocale()));  
  }  
}
