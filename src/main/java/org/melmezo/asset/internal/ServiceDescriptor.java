package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No name is given in XmlType, so JAXB derives the type name "serviceDescriptor" from the class.
 * The inherited title element is written before the elements declared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://open-services.net/xmlns/asset/1.0/")
public class ServiceDescriptor extends Resource {

	/**
	 * Plain-text description in the dcterms namespace, as in the Dublin Core properties.
	 */
	@XmlElement(name="description",namespace="http://purl.org/dc/terms/")
    protected String description;
	
    /**
     * Each element is qualified explicitly, so the package default namespace does not apply to it.
     */
    @XmlElement(name="contributor",namespace="http://purl.org/dc/terms/")
    protected Contributor contributor;
    
	@XmlElement(name="assets",namespace="http://open-services.net/xmlns/asset/1.0/")
    protected Assets assets;
    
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
     * Gets the value of the contributor property.
     * 
     * @return
     *     possible object is
     *     {@link Contributor }
     *     
     */
    public Contributor getContributor() {
        return this.contributor;
    }

    /**
     * Sets the value of the contributor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Contributor }
     *     
     */
    public void setContributor(Contributor value) {
        this.contributor = value;
    }

    /**
     * Gets the value of the assets property.
     * 
     * @return
     *     possible object is
     *     {@link Assets }
     *     
     */
    public Assets getAssets() {
        return assets;
    }

    /**
     * Sets the value of the assets property.
     * 
     * @param value
     *     allowed object is
     *     {@link Assets }
     *     
     */
    public void setAssets(Assets value) {
        this.assets = value;
    }

}
