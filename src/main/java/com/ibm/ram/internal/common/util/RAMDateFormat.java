/*
 * Builds java.text DateFormat instances of three kinds: date, date-time and time. Overloads
 * without a Locale take both locale and time zone from SessionHandler.getSessionHandler(), while
 * overloads with a Locale use that locale and set no time zone. The overloads without a style use
 * DateFormat.MEDIUM.
 */
package com.ibm.ram.internal.common.util;

import java.text.DateFormat;
import java.util.Locale;

public class RAMDateFormat {
	
	public final static DateFormat getDateInstance() {
		return getDateInstance(DateFormat.MEDIUM);
	}
	
	public final static DateFormat getDateInstance(final int style) {
		final DateFormat format = DateFormat.getDateInstance(style, SessionHandler.getSessionHandler().getLocale());
		// The session time zone is applied after creation, so formatted values follow the session
		// rather than the JVM default.
		format.setTimeZone(SessionHandler.getSessionHandler().getTimeZone());
		return format;
	}

	public final static DateFormat getDateTimeInstance() {
		return getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
	}

	public final static DateFormat getDateTimeInstance(final int dateStyle, final int timeStyle) {
		final DateFormat format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, SessionHandler.getSessionHandler().getLocale());
		format.setTimeZone(SessionHandler.getSessionHandler().getTimeZone());
		return format;
	}
	
	public final static DateFormat getTimeInstance(){
		return getTimeInstance(DateFormat.MEDIUM);
	}
	
	public final static DateFormat getTimeInstance(final int style){
		final DateFormat format = DateFormat.getTimeInstance(style, SessionHandler.getSessionHandler().getLocale());
		format.setTimeZone(SessionHandler.getSessionHandler().getTimeZone());
		return format;
	}
	
	public final static DateFormat getDateInstance(final Locale locale) {
		return getDateInstance(DateFormat.MEDIUM, locale);
	}
	
	/**
	 * No time zone is set, so DateFormat's default time zone applies.
	 */
	public final static DateFormat getDateInstance(final int style, final Locale locale) {
		return DateFormat.getDateInstance(style, locale);
	}

	public final static DateFormat getDateTimeInstance(final Locale locale) {
		return getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
	}

	public final static DateFormat getDateTimeInstance(final int dateStyle, final int timeStyle, final Locale locale) {
		return DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
	}
	
	public final static DateFormat getTimeInstance(final Locale locale){
		return getTimeInstance(DateFormat.MEDIUM, locale);
	}
	
	public final static DateFormat getTimeInstance(final int style, final Locale locale){
		return DateFormat.getTimeInstance(style, locale);
	}
}
