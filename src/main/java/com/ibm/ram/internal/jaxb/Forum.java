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
 * <p>
 * Java content class for Forum complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 * &lt;complexType name="Forum">
 *   &lt;sequence>
 *     &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="creator" type="{http://jazz.net/xmlns/oslc/v1.0}Link" minOccurs="0"/>
 *     &lt;element name="topic" type="{http://jazz.net/xmlns/oslc/v1.0}Link" maxOccurs="unbounded"/>
 *     &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *   &lt;/sequence>
 *   &lt;attribute name="private" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *   &lt;attribute name="dbid" type="{http://www.w3.org/2001/XMLSchema}int" />
 *   &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}ID" /> 
 *   &lt;attribute name="etag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="base" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace"/>
 *   &lt;attribute name="lang" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace"/>
 *   &lt;attribute name="space" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace" default="preserve" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Forum", propOrder = { "name", "description", "creator", "topics", "lastModified" })
public class Forum {
	// Field access: the getter defaults below (false, -1, "preserve") apply only to Java callers.
	// Unset fields are simply absent from the XML.
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String description;
	// creator is optional. type = Link.class lets JAXB bind the generic Link, whose User parameter
	// is erased.
	@XmlElement(type = Link.class)
	protected Link<User> creator;
	// Each topic link is written as its own topic element, while the Java property and its
	// propOrder entry are plural.
	@XmlElement(name = "topic", required = true, type = Link.class)
	protected List<Link<Topic>> topics;
	@XmlElement(required = true)
	protected XMLGregorianCalendar lastModified;
	// The field name carries an underscore because private is a Java keyword. Boolean keeps unset
	// distinct from false.
	@XmlAttribute
	protected Boolean _private;
	@XmlAttribute
	protected Integer dbid;
	// XmlID requires identifier to be unique within one marshalled document. The adapter collapses
	// whitespace when the value is read.
	@XmlAttribute
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	@XmlID
	protected String identifier;
	@XmlAttribute
	protected String etag;
	@XmlAttribute
	protected String href;
	@XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
	protected String base;
	@XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String lang;
	@XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String space;

	/**
	 * Gets the value of the name property. Possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property. Allowed object is {@link String }
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * Gets the value of the description property. Possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property. Allowed object is {@link String }
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * Gets the value of the creator property. Possible object is {@link Link }
	 */
	public Link<User> getCreator() {
		return creator;
	}

	/**
	 * Sets the value of the creator property. Allowed object is {@link Link }
	 */
	public void setCreator(Link<User> value) {
		creator = value;
	}

	/**
	 * Gets the value of the topic property. This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a &lt;CODE>set&lt;/CODE> method for the topic property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTopics().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Link }
	 */
	public List<Link<Topic>> getTopics() {
		// Created on first use so callers can add to it directly. There is no setter for this
		// list.
		if (topics == null) {
			topics = new ArrayList<Link<Topic>>();
		}
		return this.topics;
	}

	/**
	 * Gets the value of the lastModified property. Possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getLastModified() {
		return lastModified;
	}

	/**
	 * Sets the value of the lastModified property. Allowed object is {@link XMLGregorianCalendar }
	 */
	public void setLastModified(XMLGregorianCalendar value) {
		lastModified = value;
	}

	/**
	 * Gets the value of the private property, false if not set.
	 */
	public boolean isPrivate() {
		// An unset value reads as false, the schema default, and isSetPrivate still reports it as
		// unset.
		if (_private == null) {
			return false;
		} else {
			return _private;
		}
	}

	/**
	 * Sets the value of the private property.
	 */
	public void setPrivate(boolean value) {
		this._private = value;
	}

	/**
	 * Returns true if private property is not null.
	 */
	public boolean isSetPrivate() {
		if (_private == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets the private property to null.
	 */
	public void unsetPrivate() {
		_private = null;
	}

	/**
	 * Gets the value of the dbid property, -1 if not set.
	 */
	public int getDbid() {
		// Unlike Community.getDbid, this returns a primitive int. In both classes an unset dbid
		// becomes -1.
		if (dbid == null) {
			return -1;
		} else {
			return dbid;
		}
	}

	/**
	 * Sets the value of the dbid property. Allowed object is {@link Integer }
	 */
	public void setDbid(Integer value) {
		dbid = value;
	}

	/**
	 * Gets the value of the identifier property. Possible object is {@link String }
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Sets the value of the identifier property. Allowed object is {@link String }
	 */
	public void setIdentifier(String value) {
		identifier = value;
	}

	/**
	 * Gets the value of the etag property. Possible object is {@link String }
	 */
	public String getEtag() {
		return etag;
	}

	/**
	 * Sets the value of the etag property. Allowed object is {@link String }
	 */
	public void setEtag(String value) {
		etag = value;
	}

	/**
	 * Gets the value of the href property. Possible object is {@link String }
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property. Allowed object is {@link String }
	 */
	public void setHref(String value) {
		href = value;
	}

	/**
	 * Gets the value of the base property. Possible object is {@link String }
	 */
	public String getBase() {
		return base;
	}

	/**
	 * Sets the value of the base property. Allowed object is {@link String }
	 */
	public void setBase(String value) {
		base = value;
	}

	/**
	 * Gets the value of the lang property. Possible object is {@link String }
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * Sets the value of the lang property. Allowed object is {@link String }
	 */
	public void setLang(String value) {
		lang = value;
	}

	/**
	 * Gets the value of the space property. Possible object is {@link String }
	 */
	public String getSpace() {
		// An unset space reads as "preserve", the schema default; the XML keeps the attribute
		// absent.
		if (space == null) {
			return "preserve";
		} else {
			return space;
		}
	}

	/**
	 * Sets the value of the space property. Allowed object is {@link String }
	 */
	public void setSpace(String value) {
		space = value;
	}

	@Override
	public String toString() {
		// Falls back to href when name is null. With name "Lab" and href "f2" the result is
		// "Lab[f2]".
		return name == null ? href : name + "[" + href + "]";
	}
}
