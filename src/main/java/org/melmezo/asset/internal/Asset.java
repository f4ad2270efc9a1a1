package org.melmezo.asset.internal;

import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AttributeValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An asset as an OSLC resource. The inherited about is relative to the inherited base, and so are
 * the resource references held here. The lists are created empty on first access, so callers can
 * add to them straight away.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Asset", namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Asset extends Resource {

    @XmlElement(name="description", namespace="http://purl.org/dc/terms/")
    protected String description;

    @XmlElement(name="subject", namespace="http://purl.org/dc/terms/")
    protected String subject;

    @XmlElement(name="modified", namespace="http://purl.org/dc/terms/")
    protected Date modified;

    @XmlElement(name="contributor", namespace="http://purl.org/dc/terms/")
    protected List<ResourceRef> contributors;

    @XmlElement(name="type", namespace="http://purl.org/dc/terms/")
    protected ResourceRef type;

    /**
     * GUID and version of the asset.
     */
    @XmlElement(name="id", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected AssetID id;

    @XmlElement(name="state", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected ResourceRef state;

    @XmlElement(name="artifact", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<Artifact> artifacts;

    @XmlElement(name="artifactFactory", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected ResourceRef artifactFactory;

    @XmlElement(name="tag", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<Tag> tagsList;

    @XmlElement(name="relation", namespace="http://purl.org/dc/terms/")
    protected List<Relation> relationships;

    /**
     * The extensions below are in the RAM namespace.
     */
    @XmlElement(name="dbid", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Integer dbid;

    @XmlElement(name="community", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected ResourceRef ramCommunity;

    @XmlElement(name="category", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected List<ResourceRef> ramCategories;

    @XmlElement(name="attributeValue", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected List<AttributeValue> ramAttributeValues;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the modified property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getModified() {
        return modified;
    }

    /**
     * Sets the value of the modified property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setModified(Date value) {
        this.modified = value;
    }

    /**
     * @return the contributors, created empty on first access
     */
    public List<ResourceRef> getContributors() {
        if (this.contributors == null) {
            this.contributors = new ArrayList<ResourceRef>();
        }
        return this.contributors;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRef }
     *     
     */
    public void setType(ResourceRef value) {
        this.type = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link AssetID }
     *     
     */
    public AssetID getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetID }
     *     
     */
    public void setId(AssetID value) {
        this.id = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRef }
     *     
     */
    public void setState(ResourceRef value) {
        this.state = value;
    }

    /**
     * @return the artifacts, created empty on first access
     */
    public List<Artifact> getArtifacts() {
        if (this.artifacts == null) {
            this.artifacts = new ArrayList<Artifact>();
        }
        return this.artifacts;
    }

    /**
     * Gets the value of the artifactFactory property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getArtifactFactory() {
        return artifactFactory;
    }

    /**
     * @return the tags, created empty on first access
     */
    public List<Tag> getTagsList() {
        if (this.tagsList == null) {
            this.tagsList = new ArrayList<Tag>();
        }
        return this.tagsList;
    }

    /**
     * @return the relationships, created empty on first access
     */
    public List<Relation> getRelationships() {
        if (this.relationships == null) {
            this.relationships = new ArrayList<Relation>();
        }
        return this.relationships;
    }

    /**
     * Gets the value of the dbid property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDbid() {
        return dbid;
    }

    /**
     * Gets the value of the ramCommunity property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getRAMCommunity() {
        return ramCommunity;
    }

    /**
     * Sets the value of the ramCommunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRef }
     *     
     */
    public void setRAMCommunity(ResourceRef value) {
        this.ramCommunity = value;
    }

    /**
     * @return the categories, created empty on first access
     */
    public List<ResourceRef> getRAMCategories() {
        if (this.ramCategories == null) {
            this.ramCategories = new ArrayList<ResourceRef>();
        }
        return this.ramCategories;
    }

    /**
     * @return the attribute values, created empty on first access
     */
    public List<AttributeValue> getRAMAttributeValues() {
        if (this.ramAttributeValues == null) {
            this.ramAttributeValues = new ArrayList<AttributeValue>();
        }
        return this.ramAttributeValues;
    }

}
