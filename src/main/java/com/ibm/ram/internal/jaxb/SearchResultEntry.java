package com.ibm.ram.internal.jaxb;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchResultEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SearchResultEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="relevance" type="{http://www.w3.org/2001/XMLSchema}integer" default="0"/>
 *         &lt;element name="asset" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}Asset"/>
 *         &lt;element name="matchingArtifacts" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}Link" maxOccurs="unbounded"/>
 *         &lt;element name="matchingAssets" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}Link" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchResultEntry", propOrder = {
    "relevance",
    "asset",
    "matchingArtifacts",
    "matchingAssets"
})
public class SearchResultEntry {

    // defaultValue describes the XML default only. The Java field has no initializer, so
    // getRelevance returns null until it is set or read, unlike SearchResult.getCount, which
    // substitutes 0.
    @XmlElement(required = true, defaultValue = "0")
    protected BigInteger relevance;
    // required affects only a generated schema; an absent asset element leaves null.
    @XmlElement(required = true)
    protected Asset asset;
    // Each Link is written as its own repeated element named after the field, and an empty list
    // writes nothing.
    @XmlElement(required = true)
    protected List<Link> matchingArtifacts;
    @XmlElement(required = true)
    protected List<Link> matchingAssets;

    /**
     * Gets the value of the relevance property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRelevance() {
        // Can be null; callers must not assume the XML default of 0 here.
        return relevance;
    }

    /**
     * Sets the value of the relevance property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRelevance(BigInteger value) {
        this.relevance = value;
    }

    /**
     * Gets the value of the asset property.
     * 
     * @return
     *     possible object is
     *     {@link Asset }
     *     
     */
    public Asset getAsset() {
        return asset;
    }

    /**
     * Sets the value of the asset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Asset }
     *     
     */
    public void setAsset(Asset value) {
        this.asset = value;
    }

    /**
     * Gets the value of the matchingArtifacts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the matchingArtifacts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMatchingArtifacts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Link }
     * 
     * 
     */
    public List<Link> getMatchingArtifacts() {
        // Never returns null. The list created here is the one kept and marshalled, so adding to
        // it changes the output.
        if (matchingArtifacts == null) {
        	matchingArtifacts = new ArrayList<Link>();
        }
        return this.matchingArtifacts;
    }

    /**
     * Gets the value of the matchingAssets property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the matchingAssets property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMatchingAssets().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Link }
     * 
     * 
     */
    public List<Link> getMatchingAssets() {
        // Same lazy creation as getMatchingArtifacts.
        if (matchingAssets == null) {
        	matchingAssets = new ArrayList<Link>();
        }
        return this.matchingAssets;
    }

}
