package com.ibm.ram.internal.jaxb.atom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The Atom entry construct. The resource itself is carried inline in content, or only referenced
 * by a link whose href is relative to base.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entryType", propOrder = {
    "id",
    "title",
    "updated",
    "link",
    "content"
})
public class EntryType {

    protected IdType id;
    protected TextType title;
    protected DateTimeType updated;
    protected List<LinkType> link;
    protected ContentType content;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;

    public void setId(IdType value) {
        this.id = value;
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

    public ContentType getContent() {
        return content;
    }

    public void setContent(ContentType value) {
        this.content = value;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String value) {
        this.base = value;
    }

}
