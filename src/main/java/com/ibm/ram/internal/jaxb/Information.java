package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A description of the application
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "information", propOrder = { "title", "vender", "homepage" })
@XmlRootElement(name = "information")
public class Information {

    // propOrder fixes the output order as title, vender, homepage. Each listed name must match a
    // field name, so renaming a field means changing propOrder too, or the JAXB context fails to
    // build.
    @XmlElement(required = true)
    protected String title;
    @XmlElement(required = true)
    protected String vender;
    // required=true only marks the element mandatory in a generated schema; getters still return
    // null when it is absent.
    @XmlElement(type = Homepage.class, required = true)
    protected Homepage homepage;

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value
     *            allowed object is
     *            {@link String }
     *
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the vender property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getVender() {
        return vender;
    }

    /**
     * Sets the value of the vender property.
     *
     * @param value
     *            allowed object is
     *            {@link String }
     *
     */
    public void setVender(String value) {
        this.vender = value;
    }

    /**
     * Gets the value of the homepage property.
     *
     * @return possible object is
     *         {@link Homepage }
     *
     */
    public Homepage getHomepage() {
        return homepage;
    }

    /**
     * Sets the value of the homepage property.
     *
     * @param value
     *            allowed object is
     *            {@link Homepage }
     *
     */
    public void setHomepage(Homepage value) {
        this.homepage = value;
    }
}
