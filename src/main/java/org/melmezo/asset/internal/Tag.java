package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A tag on an asset: the element text holds the tag, and readOnly marks a tag the user may not
 * remove.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tag", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Tag {

    @XmlValue
    protected String value;

    @XmlAttribute(namespace="http://open-services.net/xmlns/asset/1.0/")
    protected boolean readOnly;

    /**
     * JAXB needs this no-arg constructor to create instances while unmarshalling.
     */
    public Tag(){}

    public Tag(String value, boolean readOnly){
    	this.value = value;
    	this.readOnly = readOnly;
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

    public boolean getReadOnly() {
        return readOnly;
    }

    /**
     * Same as getReadOnly(); the JSON encoder calls it by this name.
     */
    public boolean isReadOnlye() {
        return readOnly;
    }

}
