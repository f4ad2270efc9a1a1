package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * One category of a category schema. displayPath is the slash-separated path from the schema
 * down to this category, for example "Schema/Parent/Child".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Category", propOrder = {
    "name",
    "displayPath",
    "categorySchema",
    "subCategories"
})
public class Category {

    @XmlElement(required = true)
    protected String name;
    protected String displayPath;
    // Only a link to the owning schema; the schema itself is not embedded.
    @XmlElement(type = Link.class)
    protected Link<CategorySchema> categorySchema;
    // Sub categories are embedded in full, one subCategory element each.
    @XmlElement(name = "subCategory")
    protected List<Category> subCategories;
    // Used as an XML ID, so it must be unique within one document. Surrounding whitespace is
    // collapsed on read.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String href;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public void setDisplayPath(String value) {
        this.displayPath = value;
    }

    public Link<CategorySchema> getCategorySchema() {
        return categorySchema;
    }

    public void setCategorySchema(Link<CategorySchema> value) {
        this.categorySchema = value;
    }

    // Created on first access so callers never see null; changes to the returned list change this
    // object.
    public List<Category> getSubCategories() {
        if (subCategories == null) {
            subCategories = new ArrayList<Category>();
        }
        return this.subCategories;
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

    public String getBase() {
        return base;
    }

    public void setBase(String value) {
        this.base = value;
    }

    // Without a name only href is shown, which may itself be null.
    public String toString() {
        return (name == null) ? href : name + "[" + href + "]";
    }
}
