package com.ibm.ram.internal.jaxb;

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
 * Model object corresponding to user group
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserGroup", propOrder = {
    "name",
    "description",
    "community",
    "users",
    "lastModified"
})
public class UserGroup {

    // Required only in the schema sense. Nothing here rejects a null name.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String description;
    // A raw Link with no type argument, mapped without an explicit type.
    protected Link community;
    // A single link for the group's users, not a list of user links.
    protected Link users;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    // Kept as an Integer so that an absent attribute stays null until getDbid maps it to -1.
    @XmlAttribute
    protected Integer dbid;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

    /**
     * The name of this user group
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @see #getName()
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * The description of what this group is
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @see #getDescription()
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The community for this user group
     * 
     */
    public Link getCommunity() {
        return community;
    }

    /**
     * Sets the value of the community property.
     * 
     * @see #getCommunity()
     */
    public void setCommunity(Link value) {
        this.community = value;
    }

    /**
     * The users that are associated with this user group
     * 
     */
    public Link getUsers() {
        return users;
    }

    /**
     * Sets the value of the users property.
     * 
     * @see #getUsers()
     */
    public void setUsers(Link value) {
        this.users = value;
    }

    /**
     * Date by which this UserGroup was last modified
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
        // Returns -1 when no dbid was set or read. Treat it as "no database id".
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
        // Returns the href alone when there is no name, otherwise name[href].
        return (name== null ? href: (name+"["+href+"]"));
    }

}
