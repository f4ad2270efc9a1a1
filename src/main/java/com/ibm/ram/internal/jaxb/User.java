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

import org.melmezo.asset.internal.ResourceRef;

/**
 * A user registered in the Registry
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "User", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class User {

    @XmlElement(required = true)
    protected String name;
    /**
     * There is no annotation, but field access still maps this as an optional element named after
     * the field.
     */
    protected String email;
    protected String phone;
    /**
     * Each group link becomes a repeated userGroups element. It has no type override, unlike the
     * Link fields in the other classes.
     */
    protected List<Link<UserGroup>> userGroups;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    protected String imageURL;
    /**
     * Kept as a Boolean so that an absent attribute stays distinguishable from an explicit false.
     */
    @XmlAttribute
    protected Boolean anonymous;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected Boolean registered;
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
	 * The namespace is given explicitly on this element.
	 */
	@XmlElement(name = "lcProfile", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected ResourceRef lcProfile;

    /**
     * The name of this user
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
     * The Email address associated with this user
     * 
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @see #getEmail()
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * The phone associated with this user
     * 
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     * 
     * @see #getPhone()
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    /**
     * Date when this User was last modified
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
     * The URL of the image associated with this user
     * 
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     * Sets the value of the imageURL property.
     * 
     * @see #getImageURL()
     */
    public void setImageURL(String value) {
        this.imageURL = value;
    }

    /**
     * Indicates if this user is an anonymous user
     * 
     * @see #isSetAnonymous()
     * @see #unsetAnonymous()
     * @see #setAnonymous(boolean)
     */
    public boolean isAnonymous() {
        // An absent attribute reads as false, so users are non-anonymous unless told otherwise.
        if (anonymous == null) {
            return false;
        } else {
            return anonymous;
        }
    }

    /**
     * Sets the value of the anonymous property.
     * 
     * @see #isAnonymous()
     * @see #unsetAnonymous()
     * @see #isSetAnonymous()
     */
    public void setAnonymous(boolean value) {
        // The argument is autoboxed, so this can never store null. Use unsetAnonymous to clear the
        // value.
        this.anonymous = value;
    }

    /**
     * Gets whether the anonymous property is set.
     * 
     * @see #isAnonymous()
     * @see #unsetAnonymous()
     * @see #setAnonymous(boolean)
     */
    public boolean isSetAnonymous() {
        return (this.anonymous!= null);
    }

    /**
     * Picks up whatever is the container default.
     * 
     * @see #isAnonymous()
     * @see #isSetAnonymous()
     * @see #setAnonymous(boolean)
     */
    public void unsetAnonymous() {
        // Clears the value so the attribute is left out on marshalling and isAnonymous falls back
        // to false.
        this.anonymous = null;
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
     * Indicates if this is a registered user
     * 
     * @see #isSetRegistered()
     * @see #unsetRegistered()
     * @see #setRegistered(boolean)
     */
    public boolean isRegistered() {
        // An absent attribute reads as true. A user counts as registered unless the document says
        // otherwise.
        if (registered == null) {
            return true;
        } else {
            return registered;
        }
    }

    /**
     * Sets the value of the registered property.
     * 
     * @see #isRegistered()
     * @see #unsetRegistered()
     * @see #isSetRegistered()
     */
    public void setRegistered(boolean value) {
        this.registered = value;
    }

    /**
     * Gets whether the registered property is set.
     * 
     * @see #isRegistered()
     * @see #unsetRegistered()
     * @see #setRegistered(boolean)
     */
    public boolean isSetRegistered() {
        return (this.registered!= null);
    }

    /**
     * Picks up whatever is the container default.
     * 
     * @see #isRegistered()
     * @see #isSetRegistered()
     * @see #setRegistered(boolean)
     */
    public void unsetRegistered() {
        // After this call isRegistered returns true again, not false.
        this.registered = null;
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

	/**
     * List of references to the User Groups that this user belongs to.
     */
    public List<Link<UserGroup>> getUserGroups() {
        // The list is created on first access. Callers modify the returned list directly.
        if (userGroups == null) {
        	userGroups = new ArrayList<Link<UserGroup>>();
        }
        return userGroups;
    }

	/**
	 * Gets the lcProfile property
	 */
	public ResourceRef getLCProfile() {
		return lcProfile;
	}

	/**
	 * Sets the lcProfile property
	 */
	public void setLCProfile(ResourceRef lcProfile) {
		this.lcProfile = lcProfile;
	}
}
