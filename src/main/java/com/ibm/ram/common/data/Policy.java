package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**<p>
 * A policy is used by a particular instance of Rational Asset Manager's governor interface
 * implementation to make decisions.  A policy has a name and a description, which are
 * free form information meant to make policy evaluation results human readable, along with
 * the identification of the governor it belongs to.</p>
 * 
 */
@XmlType(name="policy", namespace=CommonConstants.RAM_URI)
public class Policy {
	/**
	 * id and governorId are written as XML attributes and the other fields as elements, all in the
	 * RAM namespace.
	 */
	private String id;
	private String name;
	private String description;
	/**
	 * governorId is an int that defaults to 0, while id is a String that stays null until set.
	 */
	private int governorId;
	private String governorClassname;

	/**
	 * Constructor for the policy object.
	 */
	public Policy() {}

	@XmlAttribute(name="id", namespace=CommonConstants.RAM_URI)
	public String getId() {
		return id;
	}

	/**
	 * Set the id of the Policy.
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	@XmlElement(name="name", namespace=CommonConstants.RAM_URI)
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the Policy.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name="description", namespace=CommonConstants.RAM_URI)
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description for the Policy.
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	@XmlAttribute(name="governorId", namespace=CommonConstants.RAM_URI)
	public int getGovernorId() {
		return governorId;
	}

	/**
	 * Set the governor id for the policy.
	 * @param governorId
	 */
	public void setGovernorId(int governorId) {
		this.governorId = governorId;
	}

	/**
	 * The governor class name is free text, and nothing here loads or checks the class.
	 */
	@XmlElement(name="governorClassname", namespace=CommonConstants.RAM_URI)
	public String getGovernorClassname() {
		return governorClassname;
	}

	/**
	 * Set the governor classname of the policy.
	 * @param governorClassname
	 */
	public void setGovernorClassname(String governorClassname) {
		this.governorClassname = governorClassname;
	}
	
	
}
