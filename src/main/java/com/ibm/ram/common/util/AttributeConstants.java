/*
 * Defines attribute type names and constraint keys as strings, and converts stored attribute
 * values to Date. getDate accepts a string in year-month-day form, a string of epoch milliseconds,
 * or a Long, and returns null for anything else.
 */
package com.ibm.ram.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AttributeConstants {
	public static final String USERGROUP_SUFFIX = "~ug";

	public enum Type {
		text, bool, date, link, number, user, xml, resource, defectFactory, selfDefined, gadget
	}

	/**
	 * Each type string equals its enum constant's name; for example, BOOLEAN is "bool".
	 */
	public final static String BOOLEAN = Type.bool.toString();
	public final static String DATE = Type.date.toString();
	public final static String LINK = Type.link.toString();
	public final static String NUMBER = Type.number.toString();
	public final static String TEXT = Type.text.toString();
	public final static String USER = Type.user.toString();
	public final static String XML = Type.xml.toString();
	public final static String RESOURCE = Type.resource.toString();
	public final static String DEFECT_FACTORY = Type.defectFactory.toString();
	public final static String SELF_DEFINED = Type.selfDefined.toString();
	public final static String GADGET = Type.gadget.toString();
	
	public final static String DEFAULT_VALUE = "default value";
	public final static String PATTERN = "pattern";
	public final static String PATTERN_ERROR_MESSAGE = "pattern error message";
	public final static String LINK_LABEL = "link label";
	public final static String MINIMUM_DATE = "minimum date";
	public final static String MAXIMUM_DATE = "maximum date";
	public final static String MINIMUM_NUMBER = "minimum number";
	public final static String MAXIMUM_NUMBER = "maximum number";
	public final static String MULTI_SELECT = "multi";
	public final static String SINGLE_SELECT = "single";
	
	/**
	 * SimpleDateFormat is not thread-safe and this instance is shared, so every use must
	 * synchronize on it, as getDate does.
	 */
	public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat ("yyyy-MM-dd");
	
	public static Date getDate(Object value) {
		if (value instanceof String) {
			String s = (String)value;
			try {
				synchronized (DATE_FORMAT) {
					return DATE_FORMAT.parse(s);
				}
			} catch (ParseException e) {
				// not a formatted date, try milliseconds below
			}
			// A string that is not a formatted date, such as "1000", is tried next as epoch
			// milliseconds; a string that is neither gives null.
			try {
				return new Date(Long.parseLong(s));
			} catch (NumberFormatException e) {
				return null;
			}
		} else if (value instanceof Long) {
			// Only Long is read as milliseconds; other types, such as Integer or Date, fall
			// through to null.
			return new Date(((Long)value).longValue());
		}
		return null;
	}
}
