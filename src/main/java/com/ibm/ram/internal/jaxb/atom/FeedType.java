package com.ibm.ram.internal.jaxb.atom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * The Atom feed construct: a titled list of entries, with links such as "self" and "next".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "feedType", propOrder = {
    "id",
    "title",
    "updated",
    "link",
    "entry"
})
public class FeedType {

    protected IdType id;
    protected TextType title;
    protected DateTimeType updated;
    // Both lists are written as repeated link and entry elements.
    protected List<LinkType> link;
    protected List<EntryType> entry;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    // Attributes from other namespaces on the feed element, for example an OSLC total count.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public void setId(IdType value) {
        this.id = value;
    }

    public TextType getTitle() {
        return title;
    }

    public void setTitle(TextType value) {
        this.title = value;
    }

    public void setUpdated(DateTimeType value) {
        this.updated = value;
    }

    // Created on first access and returned live; there is no setter.
    public List<LinkType> getLink() {
        if (link == null) {
            link = new ArrayList<LinkType>();
        }
        return this.link;
    }

    // Created on first access and returned live; there is no setter.
    public List<EntryType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<EntryType>();
        }
        return this.entry;
    }

    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * The map is live: an attribute put here is written on marshalling.
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
