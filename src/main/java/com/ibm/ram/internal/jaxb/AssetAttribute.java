package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Definition of a custom asset attribute. Values of the attribute are held by AttributeValue,
 * which links back here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetAttribute", propOrder = {
    "name",
    "description",
    "type"
})
public class AssetAttribute {

    @XmlElement(required = true)
    protected String name;
    protected String description;
    @XmlElement(required = true)
    protected AttributeType type;
    // Used as an XML ID, so it must be unique within one document. Surrounding whitespace is
    // collapsed on read.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String href;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public AttributeType getType() {
        return type;
    }

    public void setType(AttributeType value) {
        this.type = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    // Without a name only href is shown, which may itself be null.
    public String toString() {
        return (name == null) ? href : name + "[" + href + "]";
    }
}
