package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.melmezo.asset.internal.ResourceRef;

/**
 * <p>Java class for Artifact complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Artifact">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="label" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="type" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}ArtifactType"/>
 *         &lt;element name="mimeType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="checksum" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="reference" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}ArtifactReference" minOccurs="0"/>
 *         &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="etag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Artifact", propOrder = {
    "name",
    "path",
    "label",
    "description",
    "type",
    "mimeType",
    "size",
    "checksum",
    "lastModified",
    "reference",
    "content"
})
public class Artifact {

    @XmlElement(required = true)
    protected String name;
    // Folder part of the artifact's location inside the asset, without the name. "" or null for
    // an artifact at the root.
    @XmlElement(required = true)
    protected String path;
    protected String label;
    protected String description;
    @XmlElement(required = true)
    protected ArtifactType type;
    protected String mimeType;
    // Primitives, so both are always written and read back as 0 when absent.
    protected long size;
    protected long checksum;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    protected ArtifactReference reference;
    // The href of the artifact's content (the download link), not the content itself.
    @XmlElement(required = true)
    protected String content;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public ArtifactType getType() {
        return type;
    }

    public void setType(ArtifactType value) {
        this.type = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        this.size = value;
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long value) {
        this.checksum = value;
    }

    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    public ArtifactReference getReference() {
        return reference;
    }

    public void setReference(ArtifactReference value) {
        this.reference = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String value) {
        this.etag = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Converts this artifact to its OSLC form. The internal artifactDetails href becomes the OSLC
     * artifacts href, and the content href becomes the OSLC artifactContents href. The
     * reference object is shared, not copied.
     */
    public org.melmezo.asset.internal.Artifact toOSLCArtifact() {
        org.melmezo.asset.internal.Artifact ret = new org.melmezo.asset.internal.Artifact();
        ret.setBase(base);
        ret.setEtag(etag);
        if (href != null) {
            ret.setAbout(JAXBLinksUtil.getOSLCArtifactURL(href));
            ret.setContent(new ResourceRef(JAXBLinksUtil.getOSLCArtifactContentURL(href)));
        }
        ret.setTitle(name);
        ret.setSubject(label);
        ret.setMimeType(mimeType);
        ret.setSize(size);
        if (lastModified != null) {
            ret.setModified(lastModified.toGregorianCalendar().getTime());
        }
        ret.setReference(reference);
        return ret;
    }

    // Without a name only href is shown, which may itself be null.
    public String toString() {
        return (name == null) ? href : name + "[" + href + "]";
    }
}
