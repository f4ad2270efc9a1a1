/*
 * Carries a classification schema for JAXB binding: with access type NONE only the annotated
 * getters are mapped to XML, fields are not bound on their own, and every element uses the RAM
 * namespace.
 */
package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A classification schema: a named tree of categories, known by its URI.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "categorySchema", namespace = CommonConstants.RAM_URI)
public class CategorySchema {

	private String name;
	private String description;
	private String URI;
	/**
	 * Null until set; the array is stored as given.
	 */
	private Category[] categories;

	/**
	 * JAXB needs this no-argument constructor to create instances when reading XML.
	 */
	public CategorySchema() {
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

	@XmlElement(name = "uri", namespace = CommonConstants.RAM_URI)
	public String getURI() {
		return URI;
	}

	public void setURI(String uri) {
		this.URI = uri;
	}

	/**
	 * Each array entry is written as its own repeated category element, with no wrapping element;
	 * a null array writes no category elements at all.
	 */
	@XmlElement(name = "category", namespace = CommonConstants.RAM_URI)
	public Category[] getCategories() {
		return categories;
	}

	public void setCategories(Category[] categories) {
		this.categories = categories;
	}
}
