package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Url to a JAR resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jar")
public class Jar {

    /**
     * Written as an unqualified href attribute on the jar element and omitted when null. The value
     * is kept as given, with no URL parsing.
     */
    @XmlAttribute
    protected String href;

    /**
     * Gets the value of the href property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value
     *            allowed object is
     *            {@link String }
     *
     */
    public void setHref(String value) {
        this.href = value;
    }
}
