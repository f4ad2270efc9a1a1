package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pointer to a Web page describing this application in more detail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "homepage")
public class Homepage {

    /**
     * Written as an unqualified href attribute of the homepage element and left out when null. The
     * text is stored as given, with no URL checks.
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
