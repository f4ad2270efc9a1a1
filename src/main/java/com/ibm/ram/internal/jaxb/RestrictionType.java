/*
 * Three constants, each written to and read from XML as its exact name.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum RestrictionType {

    NOT_RESTRICTED,
    RESTRICTED_TO,
    RESTRICTED_FROM;

    public String value() {
        return name();
    }

    /**
     * Lookup is case-sensitive; unknown text throws IllegalArgumentException.
     */
    public static RestrictionType fromValue(String v) {
        return valueOf(v);
    }

}
