/*
 * Three lifecycle scopes written as their constant names; fromValue rejects unknown or differently
 * cased strings.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum LifecycleScope {
    REPOSITORY,
    COMMUNITY,
    INSTANCE;

    public String value() {
        return name();
    }
    
    public static LifecycleScope fromValue(String v) {
        return valueOf(v);
    }
}
