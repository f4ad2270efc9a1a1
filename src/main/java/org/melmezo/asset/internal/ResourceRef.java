package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Reference to another resource: the rdf:resource attribute holds the target URI and the element
 * text holds an optional label.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceRef", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class ResourceRef {

    @XmlAttribute(namespace = "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    protected String resource;
    
    /**
     * XmlValue makes this field the element's text. A class with an XmlValue field may carry only
     * attributes beside it, never child elements.
     */
    @XmlValue
    protected String value;

    /**
     * JAXB needs this no-arg constructor to create instances while unmarshalling.
     */
    public ResourceRef(){}
    
    public ResourceRef(String href){
    	setResource(href);
    }
    
    /**
     * Gets the value of the resource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResource() {
        return resource;
    }

    /**
     * Sets the value of the resource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResource(String value) {
        this.resource = value;
    }
    
    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
		// Shows the value, or "unknown", then the resource URI in brackets when set.
		StringBuffer display = new StringBuffer(getValue() == null ? "unknown" : getValue());
		if (getResource() != null) {
				display.append("[");
				display.append(getResource());
				display.append("]");
			}
		return display.toString();
	}

}
