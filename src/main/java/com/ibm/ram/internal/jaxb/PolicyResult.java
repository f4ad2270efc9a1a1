package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * Policy results contain the execution results for running an individual policy
 * 
 * 
 * <p>Java class for PolicyResult complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PolicyResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="policyConfiguration" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}PolicyConfiguration"/>
 *         &lt;element name="runBy" type="{http://www.w3.org/2005/Atom}Link" minOccurs="0"/>
 *         &lt;element name="runDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="detail" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}PolicyResultDetail" maxOccurs="unbounded"/>
 *         &lt;element name="customReturnCode" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}CustomReturnCode" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="obsolete" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="returnCode" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}PolicyReturnCode" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyResult", propOrder = {
    "message",
    "policyConfiguration",
    "runBy",
    "runDate",
    "details",
    "customReturnCode"
})
public class PolicyResult {

    // Fields are bound directly (XmlAccessType.FIELD), so JAXB bypasses the accessors when reading
    // and writing.
    @XmlElement(required = true)
    protected String message;
    // Marshalled as a nested PolicyConfiguration element rather than a link, so the XML carries
    // the configuration's full content.
    @XmlElement(required = true)
    protected PolicyConfiguration policyConfiguration;
    @XmlElement(type = Link.class)
    protected Link<User> runBy;
    @XmlElement(required = true)
    protected XMLGregorianCalendar runDate;
    // Each entry becomes its own detail element. The field stays null until getDetails() is called
    // or XML fills it.
    @XmlElement(name = "detail", required = true)
    protected List<PolicyResultDetail> details;
    protected CustomReturnCode customReturnCode;
    // Boxed to keep three states: unset (null), true and false. isSetObsolete() and
    // unsetObsolete() work on the null state.
    @XmlAttribute
    protected Boolean obsolete;
    // Optional attribute that is null when absent. When present it is written as the constant's
    // name.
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
     * Gets the value of the policyConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link PolicyConfiguration }
     *     
     */
    public PolicyConfiguration getPolicyConfiguration() {
        return policyConfiguration;
    }

    /**
     * Sets the value of the policyConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link PolicyConfiguration }
     *     
     */
    public void setPolicyConfiguration(PolicyConfiguration value) {
        this.policyConfiguration = value;
    }

    /**
     * Gets the value of the runBy property.
     * 
     * @return
     *     possible object is
     *     {@link Link }
     *     
     */
    public Link<User> getRunBy() {
        return runBy;
    }

    /**
     * Sets the value of the runBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link Link }
     *     
     */
    public void setRunBy(Link<User> value) {
        this.runBy = value;
    }

    /**
     * Gets the value of the runDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRunDate() {
        return runDate;
    }

    /**
     * Sets the value of the runDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRunDate(XMLGregorianCalendar value) {
        this.runDate = value;
    }

    /**
     * Gets the value of the details property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the detail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDetails().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PolicyResultDetail }
     * 
     * 
     */
    public List<PolicyResultDetail> getDetails() {
        // Created on first access, so callers never get null and an absent element reads as an
        // empty list.
        if (details == null) {
            details = new ArrayList<PolicyResultDetail>();
        }
        return this.details;
    }

    /**
     * Gets the value of the customReturnCode property.
     * 
     * @return
     *     possible object is
     *     {@link CustomReturnCode }
     *     
     */
    public CustomReturnCode getCustomReturnCode() {
        return customReturnCode;
    }

    /**
     * Sets the value of the customReturnCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomReturnCode }
     *     
     */
    public void setCustomReturnCode(CustomReturnCode value) {
        this.customReturnCode = value;
    }

    /**
     * Gets the value of the obsolete property.
     * 
     */
    public boolean isObsolete() {
        // Null reads as false. Use isSetObsolete() to tell an absent attribute from an explicit
        // false.
        if (obsolete == null) {
            return false;
        } else {
            return obsolete;
        }
    }

    /**
     * Sets the value of the obsolete property.
     * 
     */
    public void setObsolete(boolean value) {
        this.obsolete = value;
    }

    /**
     * Gets the value of an indicator for whether the obsolete property has been set.
     * 
     */
    public boolean isSetObsolete() {
        // Returns true for an explicit false as well as for true.
        if (obsolete!= null) {
        	return true;        	        	
        }
        return false;
    }
    
    /**
     * Unsets the obsolete property by setting it to null.
     * NOTE: isSetObsolete() will subsequently return <code>false</code>.
     */
    public void unsetObsolete() {
        // After this the obsolete attribute is left out when marshalling.
        this.obsolete = null;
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
