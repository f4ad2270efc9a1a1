package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Java content class for ConfigurationDetailType simple type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 *	&lt;simpleType name="ConfigurationDetailType">
 *	  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *	    &lt;enumeration value="CHECKBOX"/>
 *	    &lt;enumeration value="COMBOBOX"/>
 *	    &lt;enumeration value="LISTBOX"/>
 *	    &lt;enumeration value="RELATIONSHIP"/>
 *	    &lt;enumeration value="TEXT"/>
 *	    &lt;enumeration value="CATEGORY"/>
 *	    &lt;enumeration value="TEXTAREA"/>
 *	  &lt;/restriction>
 *	&lt;/simpleType>
 * </pre>
 */
@XmlEnum
public enum ConfigurationDetailType {
	/**
	 * The constant names are the XML literals themselves, so renaming one changes what is read and
	 * written.
	 */
	CHECKBOX,
	COMBOBOX,
	LISTBOX,
	RELATIONSHIP,
	TEXT,
	CATEGORY,
	TEXTAREA;

	public String value() {
		return name();
	}

	/**
	 * Uses valueOf, so an unknown literal throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static ConfigurationDetailType fromValue(String v) {
		return valueOf(v);
	}
}
