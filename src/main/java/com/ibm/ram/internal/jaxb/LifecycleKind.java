/*
 * Two lifecycle kinds whose XML text is the constant name; fromValue throws
 * IllegalArgumentException on unknown text.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum LifecycleKind {

    asset,
    relationship ;
    
    public String value(){
        return name();
    }
    
    public static LifecycleKind fromValue(String v) {
        return valueOf(v);
    }
}
