package com.ibm.ram.internal.jaxb;

import com.ibm.ram.common.util.FixedSizeSortedPolicyResultEventList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for StateHistory complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StateHistory">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="stateConfiguration" type="{}StateConfiguration"/>
 *         &lt;element name="asset" type="{}Link"/>
 *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="vote" type="{}Vote" maxOccurs="unbounded"/>
 *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="policyResult" type="{}PolicyResult" maxOccurs="unbounded"/>
 *         &lt;element name="comment" type="{}Link" maxOccurs="unbounded"/>
 *         &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *       &lt;attribute name="active" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StateHistory")
public class StateHistory {

    /**
     * Required element; StateHistory carries a full StateConfiguration, not a link to one.
     */
    @XmlElement(required = true)
    protected StateConfiguration stateConfiguration;
    @XmlElement(required = true, type = Link.class)
    protected Link<Asset> asset;
    @XmlElement(required = true)
    protected XMLGregorianCalendar startDate;
    @XmlElement(name = "vote", required = true)
    protected List<Vote> votes;
    /**
     * Unannotated, so it maps to an optional "endDate" element and stays null until set.
     */
    protected XMLGregorianCalendar endDate;
    /**
     * Declared with the concrete list class so JAXB fills that class and not a plain ArrayList.
     * getPolicyResults creates the same class, so every result goes through it.
     */
    @XmlElement(name = "policyResult", required = true)
    protected FixedSizeSortedPolicyResultEventList policyResults;
    @XmlElement(name = "comment", required = true, type = Link.class)
    protected List<Link<Comment>> comments;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    @XmlAttribute
    protected Boolean active;
    /**
     * Used as an XML ID, so it must be unique within one document; whitespace is collapsed on
     * read.
     */
    @XmlAttribute(name = "identifier")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    
    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    protected String base;
    
    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;

    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

    /**
     * The explicit name keeps the XML element "lcActivityId" in the internal namespace whatever
     * the Java field is called.
     */
    @XmlElement(name="lcActivityId", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String LCActivityId;
    
    /**
     * Gets the value of the stateConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link StateConfiguration }
     *     
     */
    public StateConfiguration getStateConfiguration() {
        return stateConfiguration;
    }

    /**
     * Sets the value of the stateConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link StateConfiguration }
     *     
     */
    public void setStateConfiguration(StateConfiguration value) {
        this.stateConfiguration = value;
    }
    /**
     * Gets the value of the asset property.
     * 
     * @return
     *     possible object is
     *     {@link Link }
     *     
     */
    public Link<Asset> getAsset() {
        return asset;
    }
    /**
     * Sets the value of the asset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Link }
     *     
     */
    public void setAsset(Link<Asset> value) {
        this.asset = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the vote property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vote property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVotes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Vote }
     * 
     * 
     */
    public List<Vote> getVotes() {
        // Created on first access so callers never see null; changes to the returned list change
        // this object.
        if (votes == null) {
            votes = new ArrayList<Vote>();
        }
        return this.votes;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the policyResult property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the policyResult property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPolicyResults().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PolicyResult }
     * 
     * 
     */
    public List<PolicyResult> getPolicyResults() {
        // Creates the same concrete class that JAXB uses, so lists built in code and unmarshalled
        // lists behave alike.
        if (policyResults == null) {
            policyResults = new FixedSizeSortedPolicyResultEventList();
        }
        return this.policyResults;
    }

    /**
     * Returns true if any policy result is present.
     *
     */
    public boolean isSetPolicyResults() 
    {
        // An empty list counts as not set.
        if ((policyResults != null) && (policyResults.isEmpty() == false))
            return true;
        else
            return false;
    }

    /**
     * Clears all policy results.
     *
     */
    public void unsetPolicyResults()
    {
        // After this, getPolicyResults creates a fresh empty list, and JAXB omits the policyResult
        // elements.
        this.policyResults = null;
    }
    
    /**
     * Gets the value of the comment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the comment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Link }
     * 
     * 
     */
    public List<Link<Comment>> getComments() {
        // Created on first access so callers never see null.
        if (comments == null) {
            comments = new ArrayList<Link<Comment>>();
        }
        return this.comments;
    }

    /**
     * Gets the value of the lastModified property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    /**
     * Sets the value of the lastModified property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isActive() {
        // A missing attribute reads as false; use isSetActive to tell absent from an explicit
        // false.
        if (active == null) {
            return false;
        } else {
            return active;
        }
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActive(boolean value) {
        // Boxed into the field, so isSetActive returns true afterwards even for false.
        this.active = value;
    }

    /**
     * Returns true if active exists.
     *
     */
    public boolean isSetActive() 
    {
        if (active != null)
            return true;
        else
            return false;
    }

    /**
     * Clears the value of the active property.
     *
     */
    public void unsetActive()
    {
        // Back to absent: isActive returns false and the attribute is no longer written.
        active = null;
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
    	return this.base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param base
     */
    public void setBase(String base){
    	this.base = base;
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
    	return this.lang;
    }
    
    /**
     * Sets the value of the lang property.
     * 
     * @param lang
     */
    public void setLang(String lang) {
    	this.lang = lang;
    }
    
    /**
     * Gets the value of the space property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpace() {
    	// An unset space reads as "preserve", while the null field keeps the attribute out of the
    	// output.
    	if (space == null) {
    		return "preserve";
    	} else {
    		return this.space;
    	}
    }
    
    /**
     * Sets the value of the space property.
     * 
     * @param space
     */
    public void setSpace(String space){
    	this.space = space;
    }
    
    public String getLCActivityId() {
    	return this.LCActivityId;
    }
    
    public void setLCActivityId(String lCActivityId) {
    	this.LCActivityId = lCActivityId;
    }
    
    /**
     * Without an identifier only href is shown. With identifier "h1" and href "u" the result is
     * "h1[u]".
     */
    public String toString(){
    	return ((identifier == null) ? href : identifier + "[" + href + "]");
    }
}
