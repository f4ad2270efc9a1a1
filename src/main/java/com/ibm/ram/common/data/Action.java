package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An action that can be taken on an asset, known by its name.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "action", namespace = CommonConstants.RAM_URI)
public class Action {

	private String name;

	public Action() {
	}

	@XmlElement(name = "name", namespace = CommonConstants.RAM_URI)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		// Falls back to Object.toString when there is no name.
		return (this.getName() != null ? this.getName() : super.toString());
	}
}
