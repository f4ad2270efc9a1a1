package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Repository complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Repository">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}webServerPath"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}webServicesPath"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}documentationPath"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}eclipseUpdateSitePath"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}clientAPIJarPath"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}build"/>
 *         &lt;element ref="{http://purl.org/dc/terms/}identifier"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}version"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}servicesVersion"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}etag"/>
 *         &lt;element ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}href"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}base"/>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang"/>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}space"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/02/22-rdf-syntax-ns#}parseType" default="Resource" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Repository", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class Repository {

    /**
     * With field access, JAXB binds each field directly, and the element name is the field name in
     * the internal namespace. A null field is left out of the output.
     */
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String webServerPath;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String webServicesPath;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String documentationPath;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String eclipseUpdateSitePath;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String clientAPIJarPath;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String build;
    @XmlElement(namespace = "http://purl.org/dc/terms/")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String version;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String servicesVersion;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String etag;
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String href;
    /**
     * Maps xml:base. It stays null, and is not written, when the attribute is absent.
     */
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    /**
     * Maps xml:lang, with whitespace collapsed the same way as the identifier.
     */
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    /**
     * Maps xml:space. It stays null when absent; only the getter substitutes "preserve".
     */
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    /**
     * The initializer runs before unmarshalling, so a document without rdf:parseType still yields
     * "Resource". A new object always writes the attribute unless it is set to null.
     */
    @XmlAttribute(namespace = "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    protected String parseType = "Resource";

    /**
     * Gets the value of the webServerPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebServerPath() {
        return webServerPath;
    }

    /**
     * Sets the value of the webServerPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebServerPath(String value) {
        this.webServerPath = value;
    }

    /**
     * Gets the value of the webServicesPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebServicesPath() {
        return webServicesPath;
    }

    /**
     * Sets the value of the webServicesPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebServicesPath(String value) {
        this.webServicesPath = value;
    }

    /**
     * Gets the value of the documentationPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentationPath() {
        return documentationPath;
    }

    /**
     * Sets the value of the documentationPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentationPath(String value) {
        this.documentationPath = value;
    }

    /**
     * Gets the value of the eclipseUpdateSitePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEclipseUpdateSitePath() {
        return eclipseUpdateSitePath;
    }

    /**
     * Sets the value of the eclipseUpdateSitePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEclipseUpdateSitePath(String value) {
        this.eclipseUpdateSitePath = value;
    }

    /**
     * Gets the value of the clientAPIJarPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientAPIJarPath() {
        return clientAPIJarPath;
    }

    /**
     * Sets the value of the clientAPIJarPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientAPIJarPath(String value) {
        this.clientAPIJarPath = value;
    }

    /**
     * Gets the value of the build property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuild() {
        return build;
    }

    /**
     * Sets the value of the build property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuild(String value) {
        this.build = value;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Plain accessors with no default; the value is null until set or read from a servicesVersion
     * element.
     */
    public String getServicesVersion() {
		return servicesVersion;
	}

	public void setServicesVersion(String servicesVersion) {
		this.servicesVersion = servicesVersion;
	}

	/**
     * Gets the value of the etag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEtag() {
        return etag;
    }

    /**
     * Sets the value of the etag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEtag(String value) {
        this.etag = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the base property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLang(String value) {
        this.lang = value;
    }

    /**
     * Gets the value of the space property.
     * Default value is 'preserve'
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpace() {
        // The default is reported only and never stored. Marshalling an object read without
        // xml:space therefore still omits the attribute.
        if (space == null) {
            return "preserve";
        } else {
            return space;
        }
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpace(String value) {
        this.space = value;
    }

    @Override
    public String toString() {
    	// Without an identifier this returns href as is, which can be null. With identifier "r1"
    	// and href "h1" it gives "r1[h1]"; with a null href it gives "r1[null]".
    	return identifier == null ? href : identifier + "[" + href + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    }

    // Setters that read the unqualified elements of older documents during migration; the getters always return null

	public String getMigratedWebServerPath() {
		// Returning null means JAXB never writes this property, so output carries only the
		// namespaced webServerPath element.
		return null;
	}

	/**
	 * This mapping differs from the field's only in namespace. Both element forms therefore land
	 * in webServerPath, and if a document has both, the one read later wins.
	 */
	@XmlElement(name="webServerPath")
	public void setMigratedWebServerPath(String migratedWebServerPath) {
		this.webServerPath = migratedWebServerPath;
	}

	/**
	 * Always null, so the migrated element is never written.
	 */
	public String getMigratedWebServicesPath() {
		return null;
	}

	/**
	 * Writes the same field as the namespaced form; the later element in the document wins.
	 */
	@XmlElement(name="webServicesPath")
	public void setMigratedWebServicesPath(String migratedWebServicesPath) {
		this.webServicesPath = migratedWebServicesPath;
	}

	/**
	 * Always null, so the migrated element is never written.
	 */
	public String getMigratedDocumentationPath() {
		return null;
	}

	/**
	 * Writes the same field as the namespaced form; the later element in the document wins.
	 */
	@XmlElement(name="documentationPath")
	public void setMigratedDocumentationPath(String migratedDocumentationPath) {
		this.documentationPath = migratedDocumentationPath;
	}

	/**
	 * Always null, so the migrated element is never written.
	 */
	public String getMigratedEclipseUpdateSitePath() {
		return null;
	}

	/**
	 * Writes the same field as the namespaced form; the later element in the document wins.
	 */
	@XmlElement(name="eclipseUpdateSitePath")
	public void setMigratedEclipseUpdateSitePath(String migratedEclipseUpdateSitePath) {
		this.eclipseUpdateSitePath = migratedEclipseUpdateSitePath;
	}

	/**
	 * Always null, so the migrated element is never written.
	 */
	public String getMigratedClientAPIJarPath() {
		return null;
	}

	/**
	 * Writes the same field as the namespaced form; the later element in the document wins.
	 */
	@XmlElement(name="clientAPIJarPath")
	public void setMigratedClientAPIJarPath(String migratedClientAPIJarPath) {
		this.clientAPIJarPath = migratedClientAPIJarPath;
	}

}
