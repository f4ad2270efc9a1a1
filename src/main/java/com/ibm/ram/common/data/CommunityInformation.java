/*
 * Describes one community for JAXB: access type NONE means only the three annotated getters are
 * bound, and the matching setters are used by property name when reading XML.
 */
package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A community of the repository. The id is written as an XML attribute, name and description as
 * elements.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "communityInformation", namespace = CommonConstants.RAM_URI)
public class CommunityInformation {

	private int id;
	private String name;
	private String description;

	public CommunityInformation() {
	}

	/**
	 * Being an int, id reads as 0 when the XML has no id attribute, so 0 cannot be told apart from
	 * a missing id.
	 */
	@XmlAttribute(name = "id", namespace = CommonConstants.RAM_URI)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@XmlElement(name = "name", namespace = CommonConstants.RAM_URI)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "description", namespace = CommonConstants.RAM_URI)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
