package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

/**
 * 
 * Enumerations of possible return types for an Operation
 * 
 * <p>Java class for PolicyReturnCode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PolicyReturnCode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCCESS"/>
 *     &lt;enumeration value="INFO"/>
 *     &lt;enumeration value="PENDING"/>
 *     &lt;enumeration value="WARNING"/>
 *     &lt;enumeration value="ERROR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlEnum
public enum PolicyReturnCode {

    SUCCESS,
    INFO,
    PENDING,
    WARNING,
    ERROR;

    /**
     * The XML form is the constant's name, so renaming a constant changes what is read and
     * written.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
     * null.
     */
    public static PolicyReturnCode fromValue(String v) {
        return valueOf(v);
    }

}
