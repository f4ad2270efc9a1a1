package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Application permissions
 * 
 * <p>Java class for security complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="security">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="all-permissions">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "security", propOrder = {
    "allPermissions"
})
@XmlRootElement(name = "security")
public class Security {

    // The XML name all-permissions differs from the field name, and the accessors use the singular
    // getAllPermission. The element carries no content, so its presence is what the document
    // states. Because required is enforced only by a schema, a missing element leaves null.
    @XmlElement(name = "all-permissions", type = AllPermission.class, required = true)
    protected AllPermission allPermissions;

    /**
     * Gets the value of the allPermissions property.
     * 
     * @return
     *     possible object is
     *     {@link AllPermission }
     *     
     */
    public AllPermission getAllPermission() {
        // Returns null when the document had no all-permissions element.
        return allPermissions;
    }

    /**
     * Sets the value of the allPermissions property.
     * 
     * @param value
     *     allowed object is
     *     {@link AllPermission }
     *     
     */
    public void setAllPermission(AllPermission value) {
        this.allPermissions = value;
    }

}
