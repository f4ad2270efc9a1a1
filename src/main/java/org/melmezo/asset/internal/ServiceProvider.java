package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Not a Resource subclass: it has no about, base or etag, only a title and a services reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProvider", namespace="http://open-services.net/xmlns/discovery/1.0/")
public class ServiceProvider{
	
    /**
     * Unlike Resource.title, this title is not marked required.
     */
    @XmlElement(namespace="http://purl.org/dc/terms/")
    protected String title;
    
    /**
     * Held as an rdf:resource reference to the provider's services document.
     */
    @XmlElement(name="services",namespace="http://open-services.net/xmlns/discovery/1.0/")
    protected ResourceRef services;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the services property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getServices() {
        return services;
    }

    /**
     * Sets the value of the services property.
     * 
     * @param services
     *     allowed object is
     *     {@link ResourceRef }
     *     
     */
    public void setServices(ResourceRef services) {
        this.services = services;
    }
}
