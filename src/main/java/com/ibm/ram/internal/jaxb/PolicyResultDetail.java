package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Policy result detail contain the sub-results of running a policy
 * 
 * 
 * <p>Java class for PolicyResultDetail complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PolicyResultDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="returnCode" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}PolicyReturnCode" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyResultDetail", propOrder = {
    "message"
})
public class PolicyResultDetail {

    // required = true marks the element as required in the schema, but the setter still accepts
    // null.
    @XmlElement(required = true)
    protected String message;
    // Optional attribute that is null when absent. It is a separate field from the parent
    // PolicyResult's returnCode.
    @XmlAttribute
    protected PolicyReturnCode returnCode;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the returnCode property.
     * 
     * @return
     *     possible object is
     *     {@link PolicyReturnCode }
     *     
     */
    public PolicyReturnCode getReturnCode() {
        return returnCode;
    }

    /**
     * Sets the value of the returnCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link PolicyReturnCode }
     *     
     */
    public void setReturnCode(PolicyReturnCode value) {
        this.returnCode = value;
    }
}
