package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A creation factory: same shape as SimpleQuery, with about holding the factory URL relative to
 * the descriptor's base.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Factory", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Factory {

    @XmlElement(name = "title", namespace = "http://purl.org/dc/terms/")
    protected String title;
    
    @XmlAttribute(namespace="http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    protected String about;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }
    
    /**
     * Gets the value of the about property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbout() {
        return about;
    }

    /**
     * Sets the value of the about property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbout(String value) {
        this.about = value;
    }

}
