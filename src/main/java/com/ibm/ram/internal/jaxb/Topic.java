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
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A conversation about an asset
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Topic", propOrder = {
    "subject",
    "body",
    "submitter",
    "posts",
    "lastModified"
})
public class Topic {

    // The required flag marks the element as mandatory in the generated schema. Unmarshalling does
    // not check it, so the field can still be null after reading a document.
    @XmlElement(required = true)
    protected String subject;
    @XmlElement(required = true)
    protected String body;
    @XmlElement(type = Link.class)
    protected Link<User> submitter;
    // Each entry is written as its own repeated post element rather than inside a wrapper. The
    // type attribute is needed because the Post type argument is erased at runtime.
    @XmlElement(required = true, name = "post", type = Link.class)
    protected List<Link<Post>> posts;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    // Kept as an Integer so that a missing attribute stays null instead of becoming 0.
    @XmlAttribute
    protected Integer dbid;
    // The identifier is the document-wide XML ID, with whitespace collapsed on read.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    // The three attributes below are xml:base, xml:lang and xml:space from the reserved XML
    // namespace.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

    /**
     * The subject of this topic
     * 
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @see #getSubject()
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * The body content of this topic
     * 
     */
    public String getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @see #getBody()
     */
    public void setBody(String value) {
        this.body = value;
    }

    /**
     * The user that submitted this topic
     * 
     */
    public Link<User> getSubmitter() {
        return submitter;
    }

    /**
     * Sets the value of the submitter property.
     * 
     * @see #getSubmitter()
     */
    public void setSubmitter(Link<User> value) {
        this.submitter = value;
    }

    // True only when a submitter link is present.
    public boolean isSetSubmitter() {
        return (this.submitter!= null);
    }

    /**
     * The Posts that are a part of this topic
     * 
     */
    public List<Link<Post>> getPosts() {
        // The list is created on first access and the live list is returned. Callers add posts
        // through it, since there is no setter.
        if (posts == null) {
            posts = new ArrayList<Link<Post>>();
        }
        return this.posts;
    }

    // An empty list counts as unset, so empty and absent posts cannot be told apart here.
    public boolean isSetPosts() {
        return ((this.posts!= null)&&(!this.posts.isEmpty()));
    }

    // Drops the list. A later getPosts starts a new empty one, and any list a caller still holds
    // is no longer attached.
    public void unsetPosts() {
        this.posts = null;
    }

    /**
     * Date when this topic was last modified
     * 
     */
    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    /**
     * Sets the value of the lastModified property.
     * 
     * @see #getLastModified()
     */
    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    /**
     * Returns the symbolic identifier of this entity.
     * 
     * @see #getDbid()
     * @see #setDbid(Integer)
     */
    public int getDbid() {
        // Returns -1 when the attribute is absent. Callers must treat -1 as "no database id", not
        // as a real value.
        if (dbid == null) {
            return -1;
        } else {
            return dbid;
        }
    }

    /**
     * Sets the value of the dbid property.
     * 
     * @see #getDbid()
     */
    public void setDbid(Integer value) {
        this.dbid = value;
    }

    /**
     * Gets the value of the identifier property.
     * 
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @see #getIdentifier()
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Corresponds to the HTTP ETag for this entity.
     * 
     */
    public String getEtag() {
        return etag;
    }

    /**
     * Sets the value of the etag property.
     * 
     * @see #getEtag()
     */
    public void setEtag(String value) {
        this.etag = value;
    }

    /**
     * The URI of this entity
     * 
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @see #getHref()
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * The URI itself of this properties
     * 
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @see #getBase()
     */
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     * 
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @see #getLang()
     */
    public void setLang(String value) {
        this.lang = value;
    }

    /**
     * Gets the value of the space property.
     * 
     */
    public String getSpace() {
        // An absent xml:space reads as "preserve". Calling setSpace(null) restores that default.
        if (space == null) {
            return "preserve";
        } else {
            return space;
        }
    }

    /**
     * Sets the value of the space property.
     * 
     * @see #getSpace()
     */
    public void setSpace(String value) {
        this.space = value;
    }

    public String toString() {
        // Returns the href alone when there is no subject. Otherwise it gives subject[href], for
        // example Intro[null] when only the subject is set.
        return (subject== null ? href: (subject+"["+href+"]"));
    }

}
