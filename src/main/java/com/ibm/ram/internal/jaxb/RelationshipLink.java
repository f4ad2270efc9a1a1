package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Represents a link between two Assets, gives additional information about the relationship between them.
 *
 * 
 * <p>Java class for RelationshipLink complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RelationshipLink">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}Link">
 *       &lt;sequence>
 *         &lt;element name="relationship" type="{http://www.omg.org/ras/v2.2}RelatedAsset"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipLink", propOrder = {
    "relationship"
})
public class RelationshipLink
    extends Link
{

    // Written after the content inherited from Link, as the schema extension orders it. The schema
    // marks it required, but the setter accepts null. The class extends the raw Link type, so no
    // link target type is fixed here.
    @XmlElement(required = true)
    protected RelatedAsset relationship;

    /**
     * Gets the value of the relationship property.
     * 
     * @return
     *     possible object is
     *     {@link RelatedAsset }
     *     
     */
    public RelatedAsset getRelationship() {
        return relationship;
    }

    /**
     * Sets the value of the relationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelatedAsset }
     *     
     */
    public void setRelationship(RelatedAsset value) {
        this.relationship = value;
    }

}
