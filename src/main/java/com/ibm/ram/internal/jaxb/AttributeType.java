/*
 * Enumerates value kinds bound to XML by exact constant name; fromValue is case-sensitive and
 * throws on unknown text.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum AttributeType
{
    BOOLEAN,
    DATE,
    LINK,
    NUMBER,
    TEXT,
    USER,
    XML,
	RESOURCE;

    public String value()
    {
        return name();
    }

    public static AttributeType fromValue (String v)
    {
        return valueOf(v);
    }
}
