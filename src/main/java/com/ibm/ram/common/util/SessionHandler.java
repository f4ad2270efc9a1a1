package com.ibm.ram.common.util;

import java.util.Locale;

/**
 * SessionHandler provides a mechanism to retrieve session specific information (such as user
 * preferences) that can be used from anywhere within the same session. The session data,
 * such as a users choice of locale for the current session, is stored as thread local.
 * 
 */
public class SessionHandler implements Cloneable {
    /**
     * get the SessionHandler for this session
     * 
     * @return SessionHandler that provides a mechanism to retrieve session related information
     */
    public static SessionHandler getSessionHandler() {
        // Never returns null. The first call on a thread creates and stores a handler, so each
        // thread keeps its own locale.
        SessionHandler s = primGetSessionHandler();
        if (s == null)
            setSessionHandler(s = new SessionHandler());
        return s;
    }

    /**
     * Hook method for primitive access to the properties object for this session.
     */
    protected static SessionHandler primGetSessionHandler() {
        // Each thread sees only its own value, and it is null until setSessionHandler runs on that
        // thread.
        return (SessionHandler) threadSessionData.get();
    }

    /**
     * Hook method for primitive set access to the session data.
     */
    protected static void setSessionHandler(SessionHandler s) {
        threadSessionData.set(s);
    }

    /**
     * The session properties for this session.
     */
    private static ThreadLocal threadSessionData = new ThreadLocal();

    /**
     * Hook method for use by subclasses to instantiate a handler for this session.
     */
    protected SessionHandler() {
        // open to subclasses
    }

    /**
     * Copy constructor.
     */
    protected SessionHandler(SessionHandler fromHandler) {
        // primitive access allows us to handle null fine.
        this.locale = fromHandler.locale;
    }

    /**
     * Create a duplicate copy.
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy. The clone shares the same Locale reference.
        return super.clone();
    }

    /**
     * The locale parameter holds the current client's locale.
     */
    private Locale locale;

    /**
     * Sets the session locale and returns the original locale.
     */
    public Locale setLocale(Locale locale) {
        // Returns the value held before the call, which is null when none was set, not the JVM
        // default. Passing it back restores the earlier state.
        Locale old = this.locale;
        this.locale = locale;
        return old;
    }

    /**
     * Gets the session locale.
     */
    public Locale getLocale() {
        // default to what the client has set or our current locale
        return locale != null ? locale : Locale.getDefault();
    }

    /**
     * Resets the locale to the current default.
     */
    public Locale resetLocale() {
        // After a reset, getLocale follows the JVM default, including later changes to it.
        return setLocale(null); // resetting to current default on next getLocale
    }
}
