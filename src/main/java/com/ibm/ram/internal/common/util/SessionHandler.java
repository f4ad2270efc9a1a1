package com.ibm.ram.internal.common.util;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Handler for session data. This class may be used to track session specific
 * user settings such as locale and time zone. An instance is bound to the
 * current thread.
 */
public class SessionHandler implements Cloneable {

	/**
	 * Retrieve a session handler.
	 * 
	 * @return an existing session _or_ a new one
	 */
	public static SessionHandler getSessionHandler() {
		SessionHandler s = primGetSessionHandler();
		if (s == null)
			setSessionHandler(s = new SessionHandler());
		return s;
	}

	/**
	 * See if the thread is associated with this session handler instance and
	 * count the start.
	 * 
	 * @return true if this is the outermost start for this instance, false otherwise
	 */
	public boolean startForThread() {
		if (primGetSessionHandler() == this)
	    	if (threadUsageCnt++ == 0)
	    		// Return flag to enforce proper removal because we are the first
	    		return true;
		return false;
	}

	/**
	 * Remove the thread from this session handler instance.
	 * 
	 * @return true if the session was removed from the thread, false otherwise
	 */
	public boolean endForThread() {
		if (primGetSessionHandler() == this)
			if (--threadUsageCnt <= 0) {
				// Remove session
				threadUsageCnt = 0;
				return removeSession();
			}
		return false;
	}

	/**
	 * Retrieve the session handler instance for this thread. This may also
	 * return <code>null</code> if no one has set one.
	 * 
	 * @return session handler
	 */
	protected static SessionHandler primGetSessionHandler() {
		return threadSessionData.get();
	}

	/**
	 * Place the session handler instance for this thread. This basically
	 * makes him known in the <code>threadSessionData</code>.
	 * 
	 * @see #threadSessionData
	 */
	protected static void setSessionHandler(SessionHandler s) {
		threadSessionData.set(s);
	}
	
	/* ------------------- instance part ------------------------*/
	
	/**
	 * Maintain session information on a per thread base.
	 */
	private static ThreadLocal<SessionHandler> threadSessionData = new ThreadLocal<SessionHandler>();
	
    /* Nested start/end pairs may occur for the same thread; only the outer
     * pair is valid, so this count ensures that only the outermost end
     * removes the session.
     */
    private transient int threadUsageCnt;	 // start()/end() pair context count

	/*
	 * IMPORTANT to maintain clone() support when adding attributes!
	 */
	protected Locale locale;
	protected TimeZone timezone;
	protected Locale translatedLocale;
	protected List<Locale> requestLocales; //all locales possible for this request

	/**
	 * Default constructor
	 * 
	 */
	protected SessionHandler() {}

	/**
	 * Copy constructor, please do not forget to adjust when involving new
	 * attributes!
	 *  
	 */
	protected SessionHandler(SessionHandler fromHandler) {
		locale = fromHandler.locale;
	}

	/**
	 * Remove/unbind session from thread if this instance is the session of
	 * the current thread.
	 * 
	 * @return the session handled by <b>this</b> instance was finally removed
	 *         successfully
	 */
	public boolean removeSession() {
		if (primGetSessionHandler() == this) {
			setSessionHandler(null);
			return true;
		}
		return false;
	}

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SessionHandler s = (SessionHandler) super.clone();
        s.threadUsageCnt = 0;
        return s;
    }

	/**
	 * Sets the user-specific locale.
	 * 
	 * @param locale value to set
	 * @return the previous setting
	 */
	public Locale setLocale(Locale locale) {
		Locale old = this.locale;
		this.locale = locale;
		return old;
	}

	/**
	 * Returns the current user-specific locale, or the system locale if none
	 * is set.
	 * 
	 * @return session (user) locale _or_ the system locale
	 * @see #setLocale(Locale)
	 */
	public Locale getLocale() {
		return locale != null ? locale : Locale.getDefault();
	}

	/**
	 * 
	 * @return a collator with no case sensitivity
	 */
	public Collator getIgnoreCaseCollator() {
		Collator c = Collator.getInstance(getLocale());
		c.setStrength(Collator.PRIMARY);
		
		return c;
	}
	
	/**
	 * Reset the user-specific locale.
	 * 
	 * @return the previous setting
	 */
	public Locale resetLocale() {
		return setLocale(null);
	}

	/**
	 * Sets the user-specific time zone.
	 * 
	 * @param timezone value to set
	 * @return the previous setting
	 */
	public TimeZone setTimeZone(TimeZone timezone) {
		TimeZone old = this.timezone;
		this.timezone = timezone;
		return old;
	}

	/**
	 * Returns the current user-specific time zone, or the system time zone if
	 * none is set.
	 * 
	 * @return session (user) time zone _or_ the system time zone
	 * @see #setTimeZone(TimeZone)
	 */
	public TimeZone getTimeZone() {
		return timezone != null ? timezone : TimeZone.getDefault();
	}

	/**
	 * Reset the user-specific time zone.
	 * 
	 * @return the previous setting
	 */
	public TimeZone resetTimeZone() {
		return setTimeZone(null);
	}

	/**
	 * Get the translated locale found for this request
	 * @return the translated locale
	 */
	public Locale getTranslatedLocale() {
		return translatedLocale;
	}

	public void setTranslatedLocale(Locale translatedLocale) {
		this.translatedLocale = translatedLocale;
	}

	/**
	 * get all possible locales for this request. Some are not need to be fully supported
	 * @return the request locales
	 */
	public List<Locale> getRequestLocales() {
		return requestLocales;
	}

	public void setRequestLocales(List<Locale> locales) {
		this.requestLocales = locales;
	}
}
