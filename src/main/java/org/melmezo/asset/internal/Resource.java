package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads and writes these fields directly and never calls the getters or setters
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resource", propOrder = {
    "title"
})
public class Resource {

    // Bound to rdf:about, which holds this resource's URI.
    @XmlAttribute(namespace="http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    protected String about;

    @XmlElement(namespace="http://purl.org/dc/terms/", required=true)
    protected String title;
    
    // Bound to xml:base.
    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    protected String base;

    
    @XmlAttribute(namespace="http://open-services.net/xmlns/asset/1.0/")
 	protected String etag;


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
     * Gets the value of the base property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBase(String value) {
        this.base = value;
    }
    
    /**
     * Gets the value of the etag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEtag() {
        return this.etag;
    }

    /**
     * Sets the value of the etag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEtag(String value) {
        this.etag = value;
    }

    @Override
    public String toString() {
		StringBuffer display = new StringBuffer(getTitle() == null ? "unknown" : getTitle());
		if (getAbout() != null) {
			display.append("[");
			display.append(getAbout());
			display.append("]");
		}
		return display.toString();
	}

}
