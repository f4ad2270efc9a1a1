/*
 * Nine rule kinds, each serialized as its exact constant name.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum RuleType {

    ASSET_TYPE,
    CATEGORIZATION,
    COMPOUND,
    GROUP_VOTES,
    INDIVIDUAL_VOTES,
    MANUAL_ACTION,
    POLICY_RESULT,
    VALIDATION_RESULT,
    VOTE_RESULT;

    public String value() {
        return name();
    }

    /**
     * Reverse of value(); unknown or lowercase text throws IllegalArgumentException.
     */
    public static RuleType fromValue(String v) {
        return valueOf(v);
    }

}
