package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One option of a ConfigurationDetail, written as a repeated option element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Option")
public class Option implements Cloneable {

	// Public so that ConfigurationDetail.clone can copy each option. The copy is shallow.
	@Override
	public Option clone() {
		try {
			return (Option) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
