package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java content class for Coordinates complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 *	&lt;complexType name="Coordinates">
 *	  &lt;attribute name="x" type="{http://www.w3.org/2001/XMLSchema}int" default="0" />
 *	  &lt;attribute name="y" type="{http://www.w3.org/2001/XMLSchema}int" default="0" />
 *	&lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Coordinates")
public class Coordinates {
	/**
	 * Both fields are Integer so that an absent attribute stays null. The getters map null to 0,
	 * the schema default, but nothing is written for it.
	 */
	@XmlAttribute
	protected Integer x;
	@XmlAttribute
	protected Integer y;

	/**
	 * Gets the value of the x property, 0 if not set.
	 */
	public int getX() {
		if (x == null) {
			return 0;
		} else {
			return x;
		}
	}

	/**
	 * Sets the value of the x property. Allowed object is {@link Integer }
	 */
	public void setX(Integer value) {
		// Passing null returns x to the unset state, which reads back as 0. setY behaves the same
		// way.
		x = value;
	}

	/**
	 * Gets the value of the y property, 0 if not set.
	 */
	public int getY() {
		if (y == null) {
			return 0;
		} else {
			return y;
		}
	}

	/**
	 * Sets the value of the y property. Allowed object is {@link Integer }
	 */
	public void setY(Integer value) {
		y = value;
	}

}
