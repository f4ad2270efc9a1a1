package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

/**
 * <p>Java class for TimerUnit.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TimerUnit">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DAY"/>
 *     &lt;enumeration value="MONTH"/>
 *     &lt;enumeration value="WEEK"/>
 *     &lt;enumeration value="DATE"/>
 *     &lt;enumeration value="YEAR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlEnum
public enum TimerUnit {

    DAY,
    MONTH,
    WEEK,
    DATE,
    YEAR;

    /**
     * The XML form is exactly the constant name, matching the schema enumeration.
     */
    public String value() {
        return name();
    }

    /**
     * Case-sensitive. An unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static TimerUnit fromValue(String v) {
        return valueOf(v);
    }

}
