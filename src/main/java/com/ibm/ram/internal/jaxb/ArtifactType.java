/*
 * Lists the three artifact kinds; each kind's XML value is exactly its constant name.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum ArtifactType {

    FILE,
    FOLDER,
    URL;

    public String value() {
        return name();
    }

    /**
     * Unknown or lowercase text throws IllegalArgumentException.
     */
    public static ArtifactType fromValue(String v) {
        return valueOf(v);
    }

}
