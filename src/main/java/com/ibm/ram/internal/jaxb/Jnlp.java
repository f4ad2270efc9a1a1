package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The main configuration element for this JNLP application.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jnlp", propOrder = { "information", "security", "resources", "appletDesc" })
@XmlRootElement(name = "jnlp")
public class Jnlp {

    // Element order on output follows propOrder: information, security, resources, applet-desc.
    // Renaming any of these fields requires the matching propOrder entry to change as well.
    @XmlElement(type = Information.class, required = true)
    protected Information information;
    @XmlElement(type = Security.class, required = true)
    protected Security security;
    @XmlElement(type = Resources.class, required = true)
    protected Resources resources;
    // The XML element is named applet-desc, which is not a legal Java identifier, so the field
    // name differs from the element name.
    @XmlElement(name = "applet-desc", type = AppletDesc.class, required = true)
    protected AppletDesc appletDesc;
    // codebase and spec are attributes of the jnlp element, so they stay out of propOrder; a null
    // value is simply not written.
    @XmlAttribute
    protected String codebase;
    @XmlAttribute
    protected String spec;

    public String getCodebase() {
        return codebase;
    }

    public void setCodebase(String codebase) {
        this.codebase = codebase;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Gets the value of the information property.
     *
     * @return possible object is
     *         {@link Information }
     *
     */
    public Information getInformation() {
        return information;
    }

    /**
     * Sets the value of the information property.
     *
     * @param value
     *            allowed object is
     *            {@link Information }
     *
     */
    public void setInformation(Information value) {
        this.information = value;
    }

    /**
     * Gets the value of the security property.
     *
     * @return possible object is
     *         {@link Security }
     *
     */
    public Security getSecurity() {
        return security;
    }

    /**
     * Sets the value of the security property.
     *
     * @param value
     *            allowed object is
     *            {@link Security }
     *
     */
    public void setSecurity(Security value) {
        this.security = value;
    }

    /**
     * Gets the value of the resources property.
     *
     * @return possible object is
     *         {@link Resources }
     *
     */
    public Resources getResources() {
        return resources;
    }

    /**
     * Sets the value of the resources property.
     *
     * @param value
     *            allowed object is
     *            {@link Resources }
     *
     */
    public void setResources(Resources value) {
        this.resources = value;
    }

    /**
     * Gets the value of the appletDesc property.
     *
     * @return possible object is
     *         {@link AppletDesc }
     *
     */
    public AppletDesc getAppletDesc() {
        return appletDesc;
    }

    /**
     * Sets the value of the appletDesc property.
     *
     * @param value
     *            allowed object is
     *            {@link AppletDesc }
     *
     */
    public void setAppletDesc(AppletDesc value) {
        this.appletDesc = value;
    }
}
