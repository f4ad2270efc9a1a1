package com.ibm.ram.internal.jaxb;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

/**
 * Adds subscription fields on top of those inherited from Resource. The type lives in the internal
 * namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Subscription", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class Subscription extends Resource {

    /**
     * Constants are written by their exact names. DEFAULT is a real value, separate from a null
     * frequency, which leaves the element out.
     */
    @XmlEnum
    public enum Frequency {IMMEDIATE, DAILY, WEEKLY, MONTHLY, DEFAULT;

        public String value() {
            return name();
        }

        /**
         * Uses valueOf, so matching is case-sensitive. An unknown name throws
         * IllegalArgumentException and null throws NullPointerException.
         */
        public static Frequency fromValue(String v) {
            return valueOf(v);
        }
    }
    @XmlElement(name = "user", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected ResourceRef user;
    /**
     * In the Dublin Core terms namespace; JAXB writes java.util.Date as an xsd:dateTime.
     */
    @XmlElement(name = "created", namespace = "http://purl.org/dc/terms/")
    protected Date created;
    @XmlElement(name = "frequency", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Frequency frequency;
    /**
     * Also in the Dublin Core terms namespace, not the internal one used for user and frequency.
     */
    @XmlElement(name = "identifier", namespace = "http://purl.org/dc/terms/")
    protected String identifier;


    /**
     * Gets the value of the user property. 
     * @return The user of this subscription.
     */
    public ResourceRef getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * @param user The user of this subscription.
     */
    public void setUser(ResourceRef user) {
        this.user = user;
    }

    /**
     * Gets the value of the created property. 
     * @return The date this subscription was created.
     */
    public Date getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * @param created The date this subscription was created.
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * Gets the value of the frequency property. 
     * @return The frequency for this subscription.
     */
    public Frequency getFrequency() {
        return frequency;
    }

    /**
     * Sets the value of the frequency property.
     * @param frequency The frequency for this subscription.
     */
    public void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    /**
     * Gets the value of the identifier property. 
     * @return The identifier for this subscription.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * @param identifier The identifier for this subscription.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
