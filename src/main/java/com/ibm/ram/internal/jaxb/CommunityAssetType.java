package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

/**
 * Adds the community-specific parts on top of Resource. The type is bound by field access in the
 * v7.2 internal namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunityAssetType", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class CommunityAssetType extends Resource {
	/**
	 * Unlike Community, identifier here is an attribute in the Dublin Core terms namespace. XmlID
	 * still requires it to be unique within a document, and the adapter collapses whitespace when
	 * the value is read.
	 */
	@XmlAttribute(namespace = "http://purl.org/dc/terms/")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	@XmlID
	protected String identifier;

	@XmlElement(namespace = "http://purl.org/dc/terms/")
	protected String description;

	@XmlElement(name = "assetType", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected ResourceRef assetType;

	/**
	 * community and assetType are references to other resources, not embedded copies.
	 * configuration is carried as a plain string and is not parsed here.
	 */
	@XmlElement(name = "community", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected ResourceRef community;

	@XmlElement(name = "configuration", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected String configuration;

	/**
	 * Gets the value of the identifier property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Sets the value of the identifier property.
	 * 
	 * @param identifier allowed object is {@link String }
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param description allowed object is {@link String }
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the value of the assetType property.
	 * 
	 * @return possible object is {@link ResourceRef }
	 */
	public ResourceRef getAssetType() {
		return assetType;
	}

	/**
	 * Sets the value of the assetType property.
	 * 
	 * @param assetType allowed object is {@link ResourceRef }
	 */
	public void setAssetType(ResourceRef assetType) {
		this.assetType = assetType;
	}

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getConfiguration() {
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param configuration allowed object is {@link String }
	 */
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	/**
	 * Gets the value of the community property.
	 * 
	 * @return possible object is {@link ResourceRef }
	 */
	public ResourceRef getCommunity() {
		return community;
	}

	/**
	 * Sets the value of the community property.
	 * 
	 * @param community allowed object is {@link ResourceRef }
	 */
	public void setCommunity(ResourceRef community) {
		this.community = community;
	}

}
