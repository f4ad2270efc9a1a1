package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

/**
 * <p>Java content class for EventType simple type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <pre>
 * &lt;simpleType name="EventType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="ACTION"/&gt;
 *     &lt;enumeration value="ASSET_SAVE"/&gt;
 *     &lt;enumeration value="DELETE"/&gt;
 *     &lt;enumeration value="STATE_ENTRANCE"/&gt;
 *     &lt;enumeration value="TIMER"/&gt;
 *     &lt;enumeration value="VOTE"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlEnum
public enum EventType {
    /**
     * The constant names double as the XML literals, so renaming one changes the wire format.
     */
    ACTION,
    ASSET_SAVE,
    DELETE,
    STATE_ENTRANCE,
    TIMER,
    VOTE;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown literal and NullPointerException for null.
     */
    public static EventType fromValue(String v) {
        return valueOf(v);
    }

}
