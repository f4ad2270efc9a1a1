/*
 * Thirteen rule operators, each written to and read from XML as its own constant name.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum RuleOperator {

    AND,
    ANY,
    CONTAINS,
    DOES_NOT_CONTAIN,
    EMPTY,
    EQUALS,
    GREATER_THAN,
    GREATER_THAN_OR_EQUALS,
    LESS_THAN,
    LESS_THAN_OR_EQUALS,
    NOT,
    NOT_EQUALS,
    OR;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive, so "equals" or unknown text throws IllegalArgumentException.
     */
    public static RuleOperator fromValue(String v) {
        return valueOf(v);
    }

}
