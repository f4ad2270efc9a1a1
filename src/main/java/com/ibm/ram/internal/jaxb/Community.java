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

import org.melmezo.asset.internal.ResourceRef;

/**
 * Java content class for Community complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 *	&lt;complexType name="Community">
 *	  &lt;sequence>
 *	    &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *	    &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *	    &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *	  &lt;/sequence>
 *	  &lt;attribute name="dbid" type="{http://www.w3.org/2001/XMLSchema}int" />
 *	  &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}ID" /> 
 *	  &lt;attribute name="etag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *	  &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *	  &lt;attribute name="base" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace"/>
 *	  &lt;attribute name="lang" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace"/>
 *	  &lt;attribute name="space" type="{http://www.w3.org/2001/XMLSchema}string" namespace="http://www.w3.org/XML/1998/namespace" default="preserve" />
 *	&lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Community")
public class Community {
	/**
	 * Field access means JAXB reads and writes these fields directly. The defaults the getters
	 * below supply (-1, "preserve") reach only Java callers; an unset field is simply absent from
	 * the XML.
	 */
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected XMLGregorianCalendar lastModified;

	/**
	 * assetTypes and categorySchemas are optional references to other resources, not embedded
	 * copies. Both are placed in the v7.2 internal namespace.
	 */
	@XmlElement(name = "assetTypes", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected ResourceRef assetTypes;
	@XmlElement(name = "categorySchemas", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected ResourceRef categorySchemas;

	@XmlAttribute
	protected Integer dbid;
	/**
	 * XmlID makes identifier the ID key for the whole document, so each value must be unique
	 * within one marshalled document. The adapter collapses surrounding and repeated whitespace
	 * when the value is read.
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	@XmlID
	protected String identifier;
	@XmlAttribute
	protected String etag;
	@XmlAttribute
	protected String href;
	/**
	 * base, lang and space are attributes in the xml: namespace. Only lang and space go through
	 * whitespace collapsing.
	 */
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
	 * Gets the value of the dbid property. Possible object is {@link Integer }
	 * 
	 */
	public Integer getDbid() {
		// An unset dbid reads as -1 rather than null, and setDbid(null) returns it to that state.
		// The field itself stays null, so no dbid attribute is written.
		if (dbid == null) {
			return -1;
		} else {
			return dbid;
		}
	}

	/**
	 * Sets the value of the dbid property. Allowed object is {@link Integer }
	 * 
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
		// An unset space reads as "preserve", the schema default. Only the getter applies this
		// default, so the attribute stays absent in the XML.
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

	public ResourceRef getAssetTypes() {
		return assetTypes;
	}

	public void setAssetTypes(ResourceRef assetTypes) {
		this.assetTypes = assetTypes;
	}

	public ResourceRef getCategorySchemas() {
		return categorySchemas;
	}

	public void setCategorySchemas(ResourceRef categorySchemas) {
		this.categorySchemas = categorySchemas;
	}

	@Override
	public String toString() {
		// Falls back to href alone when name is null. With name "Team" and href "h1" the result is
		// "Team[h1]". A null href prints as "null" inside the brackets, or as a null result when
		// name is also null.
		return name == null ? href : name + "[" + href + "]";
	}
}
