package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A relation to another asset: the inherited rdf:resource holds the related asset and the type
 * refers to the relationship type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relation", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Relation extends ResourceRef {

    @XmlElement(name="relationshipType", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected ResourceRef type;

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

}
