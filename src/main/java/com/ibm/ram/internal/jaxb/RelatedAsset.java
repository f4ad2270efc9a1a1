package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Information about the relationship of one asset to another
 * 
 * 
 * <p>Java class for RelatedAsset complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RelatedAsset">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="assetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="assetId" type="{http://www.omg.org/ras/v2.2}AssetID"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="aref" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedAsset", namespace = "http://www.omg.org/ras/v2.2", propOrder = {
    "assetName",
    "assetId",
    "description"
})
public class RelatedAsset {

    // This type is declared in the ras v2.2 namespace, unlike the policy types in this package, so
    // its XML type name is qualified by that namespace.
    @XmlElement(required = true)
    protected String assetName;
    // The schema requires the AssetID element, but the setter still accepts null.
    @XmlElement(required = true)
    protected AssetID assetId;
    @XmlElement(required = true)
    protected String description;
    // Optional attribute that is null when absent.
    @XmlAttribute
    protected String aref;

    /**
     * Gets the value of the assetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssetName() {
        return assetName;
    }

    /**
     * Sets the value of the assetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssetName(String value) {
        this.assetName = value;
    }

    /**
     * Gets the value of the assetId property.
     * 
     * @return
     *     possible object is
     *     {@link AssetID }
     *     
     */
    public AssetID getAssetId() {
        return assetId;
    }

    /**
     * Sets the value of the assetId property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetID }
     *     
     */
    public void setAssetId(AssetID value) {
        this.assetId = value;
    }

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
     * Gets the value of the aref property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAref() {
        return aref;
    }

    /**
     * Sets the value of the aref property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAref(String value) {
        this.aref = value;
    }

}
