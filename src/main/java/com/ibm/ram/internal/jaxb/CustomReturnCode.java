package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java content class for CustomReturnCode complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 *	&lt;complexType name="CustomReturnCode">
 *	  &lt;sequence>
 *	    &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *	  &lt;/sequence>
 *	  &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" />
 *	&lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomReturnCode", propOrder = {"description"})
public class CustomReturnCode {
	// Only description appears in propOrder because identifier is an attribute, and propOrder
	// orders elements only.
	@XmlElement(required = true)
	protected String description;
	@XmlAttribute
	protected String identifier;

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

	@Override
	public String toString() {
		// Returns the identifier alone, which is null when unset; description is not included.
		return identifier;
	}
}
