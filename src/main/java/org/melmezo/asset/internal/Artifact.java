package org.melmezo.asset.internal;

import com.ibm.ram.internal.jaxb.ArtifactReference;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An artifact of an asset. The inherited about holds the artifact path and the title its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Artifact", namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Artifact extends Resource {

    @XmlElement(name="subject", namespace="http://purl.org/dc/terms/")
    protected String subject;

    @XmlElement(name="format", namespace="http://purl.org/dc/terms/")
    protected String mimeType;

    @XmlElement(name="modified", namespace="http://purl.org/dc/terms/")
    protected Date modified;

    /**
     * Reference to the artifact content.
     */
    @XmlElement(name="content", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected ResourceRef content;

    @XmlElement(name="size", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected Long size;

    /**
     * The stored reference; its kind "url" marks content that lives outside the server.
     */
    @XmlElement(name="reference", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected ArtifactReference reference;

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
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMimeType(String value) {
        this.mimeType = value;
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
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRef }
     *     
     */
    public void setContent(ResourceRef value) {
        this.content = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSize(Long value) {
        this.size = value;
    }

    /**
     * Gets the value of the reference property.
     * 
     * @return
     *     possible object is
     *     {@link ArtifactReference }
     *     
     */
    public ArtifactReference getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArtifactReference }
     *     
     */
    public void setReference(ArtifactReference value) {
        this.reference = value;
    }

}
