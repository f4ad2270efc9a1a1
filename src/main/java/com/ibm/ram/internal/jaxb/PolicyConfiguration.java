package com.ibm.ram.internal.jaxb;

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
 * 
 * A policy configuration defines the configuration settings for a policy
 * 
 * 
 * <p>Java class for PolicyConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PolicyConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="policy" type="{http://www.w3.org/2005/Atom}Link"/>
 *         &lt;element name="stateConfiguration" type="{http://www.w3.org/2005/Atom}Link" minOccurs="0"/>
 *         &lt;element name="configurationDetail" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}ConfigurationDetail" maxOccurs="unbounded"/>
 *         &lt;element name="assetSaveEventConfig" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}EventConfiguration" minOccurs="0"/>
 *         &lt;element name="stateEntranceEventConfig" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}EventConfiguration" minOccurs="0"/>
 *         &lt;element name="timerEventConfig" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}EventConfiguration" minOccurs="0"/>
 *         &lt;element name="actionEventConfig" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}EventConfiguration" minOccurs="0"/>
 *         &lt;element name="deleteEventConfig" type="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}EventConfiguration" minOccurs="0"/>
 *         &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *       &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="etag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}base"/>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang"/>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}space"/>
 *       &lt;attribute name="inherited" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="runPending" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyConfiguration", propOrder = {
    "name",
    "policy",
    "stateConfiguration",
    "configurationDetails",
    "assetSaveEventConfig",
    "stateEntranceEventConfig",
    "timerEventConfig",
    "actionEventConfig",
    "deleteEventConfig",
    "lastModified",
    "runPending"
})
public class PolicyConfiguration implements Cloneable
{

    // Fields are bound directly (XmlAccessType.FIELD), so JAXB fills them during unmarshalling
    // without calling the setters. The setType stamping done by the event setters therefore does
    // not happen for parsed XML.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(type = Link.class)
    protected Link<Policy> policy;
    @XmlElement(type = Link.class)
    protected Link<StateConfiguration> stateConfiguration;
    // Each list entry is written as its own configurationDetail element. The field stays null
    // until getConfigurationDetails() is called or XML fills it.
    @XmlElement(name = "configurationDetail", required = true)
    protected List<ConfigurationDetail> configurationDetails;
    protected EventConfiguration assetSaveEventConfig;
    protected EventConfiguration stateEntranceEventConfig;
    protected EventConfiguration timerEventConfig;
    protected EventConfiguration actionEventConfig;
    protected EventConfiguration deleteEventConfig;
    protected XMLGregorianCalendar lastModified;
    // CollapsedStringAdapter trims the parsed value and collapses inner whitespace runs to one
    // space. Because of @XmlID the value must be unique within one XML document.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    // Stored as given. The "preserve" default exists only in getSpace(), so a null here means the
    // attribute is left out when marshalling.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    // These three are boxed so an absent attribute stays null. Their getters read null as false.
    @XmlAttribute(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean inherited;
    @XmlAttribute(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean attributeUsed;
    @XmlAttribute(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean runPending;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the policy property.
     * 
     * @return
     *     possible object is
     *     {@link Link }
     *     
     */
    public Link<Policy> getPolicy() {
        return policy;
    }

    /**
     * Sets the value of the policy property.
     * 
     * @param value
     *     allowed object is
     *     {@link Link }
     *     
     */
    public void setPolicy(Link<Policy> value) {
        this.policy = value;
    }

    /**
     * Gets the value of the stateConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link Link }
     *     
     */
    public Link getStateConfiguration() {
        return stateConfiguration;
    }

    /**
     * Sets the value of the stateConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Link }
     *     
     */
    public void setStateConfiguration(Link<StateConfiguration> value) {
        this.stateConfiguration = value;
    }

    /**
     * Gets the value of the configurationDetails property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the configurationDetail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConfigurationDetails().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConfigurationDetail }
     * 
     * 
     */
    public List<ConfigurationDetail> getConfigurationDetails() {
        // Created on first access, so callers never get null and an absent element reads as an
        // empty list. After this call the field is non-null, so clone() will build a new list for
        // it.
        if (configurationDetails == null) {
            configurationDetails = new ArrayList<ConfigurationDetail>();
        }
        return this.configurationDetails;
    }

    /**
     * Gets the value of the assetSaveEventConfig property.
     * 
     * @return
     *     possible object is
     *     {@link EventConfiguration }
     *     
     */
    public EventConfiguration getAssetSaveEventConfig() {
        return assetSaveEventConfig;
    }

    /**
     * Sets the value of the assetSaveEventConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventConfiguration }
     *     
     */
    public void setAssetSaveEventConfig(EventConfiguration value) {
        // The type is set on the object passed in, not on a copy, so the argument changes as a
        // side effect. If one object is passed to two event setters, it keeps the type from the
        // later call. null clears the slot and stamps nothing.
        if (value != null) {
            value.setType(EventType.ASSET_SAVE);
        }
        this.assetSaveEventConfig = value;
    }

    /**
     * Gets the value of the stateEntranceEventConfig property.
     * 
     * @return
     *     possible object is
     *     {@link EventConfiguration }
     *     
     */
    public EventConfiguration getStateEntranceEventConfig() {
        return stateEntranceEventConfig;
    }

    /**
     * Sets the value of the stateEntranceEventConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventConfiguration }
     *     
     */
    public void setStateEntranceEventConfig(EventConfiguration value) {
        // Stamps STATE_ENTRANCE on the given object itself, as setAssetSaveEventConfig does.
        if (value != null) {
            value.setType(EventType.STATE_ENTRANCE);
        }
        this.stateEntranceEventConfig = value;
    }

    /**
    * Gets the value of the timerEventConfig property.
    * 
    * @return
    *     possible object is
    *     {@link EventConfiguration }
    *     
    */
    public EventConfiguration getTimerEventConfig() {
        return timerEventConfig;
    }

    /**
     * Sets the value of the timerEventConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventConfiguration }
     *     
     */
    public void setTimerEventConfig(EventConfiguration value) {
        // Stamps TIMER on the given object itself, as setAssetSaveEventConfig does.
        if (value != null) {
            value.setType(EventType.TIMER);
        }
        this.timerEventConfig = value;
    }

    /**
     * Gets the value of the actionEventConfig property.
     * 
     * @return
     *     possible object is
     *     {@link EventConfiguration }
     *     
     */
    public EventConfiguration getActionEventConfig() {
        return actionEventConfig;
    }

    /**
     * Sets the value of the actionEventConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventConfiguration }
     *     
     */
    public void setActionEventConfig(EventConfiguration value) {
        // Stamps ACTION on the given object itself, as setAssetSaveEventConfig does.
        if (value != null) {
        	value.setType(EventType.ACTION);
        }
        this.actionEventConfig = value;
    }

    /**
     * Gets the value of the deleteEventConfig property.
     * 
     * @return
     *     possible object is
     *     {@link EventConfiguration }
     *     
     */
    public EventConfiguration getDeleteEventConfig() {
        return deleteEventConfig;
    }

    /**
     * Sets the value of the deleteEventConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventConfiguration }
     *     
     */
    public void setDeleteEventConfig(EventConfiguration value) {
        // Stamps DELETE on the given object itself, as setAssetSaveEventConfig does.
        if (value != null) {
        	value.setType(EventType.DELETE);
        }
        this.deleteEventConfig = value;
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
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBase(String value) {
        this.base = value;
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
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLang(String value) {
        this.lang = value;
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
        // Reports "preserve" when unset but leaves the field null, so the attribute is still
        // omitted on output.
        if (space == null) {
            return "preserve";
        } else {
            return space;
        }
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpace(String value) {
        this.space = value;
    }

    @Override
    public String toString() {
        // For example, identifier "c1" with href "/x" gives "c1[/x]". Without an identifier only
        // href is returned.
        return (identifier == null ? href : identifier+"[" + href + "]");
    }

    /**
     * Gets the value of the inherited property.
     * 
     */
    public boolean isInherited() {
        // An absent attribute reads as false. setInherited takes a primitive, so the field cannot
        // be reset to null through this class.
        if (inherited == null) {
        	return false;
        } else {
        	return inherited;
        }
    }

    /**
     * Sets the value of the inherited property.
     * 
     */
    public void setInherited(boolean value) {
        this.inherited = value;
    }


    /**
     * Gets the value of the attributeUsed property.
     * 
     */
    public Boolean isAttributeUsed() {
        // Declared as Boolean but never returns null, because null reads as false.
        if (attributeUsed == null) {
        	return false;
        } else {
        	return attributeUsed;
        }
    }

    /**
     * Sets the value of the attributeUsed property.
     * 
     */
    public void setAttributeUsed(boolean attributeUsed) {
        this.attributeUsed = attributeUsed;
    }
    
    /**
     * Gets the value of the runPending property.
     * 
     */
    public Boolean isRunPending() {
    	// Declared as Boolean but never returns null, because null reads as false.
    	if (runPending == null) {
        	return false;
        } else {
        	return runPending;
        }       
    }

    /**
     * Sets the value of the runPending property.
     * 
     */
    public void setRunPending(boolean runPending) {
        this.runPending = runPending;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public PolicyConfiguration clone()
    {
        try
        {
            // This class implements Cloneable, so super.clone() does not throw here. It copies
            // every field by reference, so policy, stateConfiguration, lastModified and the
            // strings stay shared with the original.
            PolicyConfiguration clone = (PolicyConfiguration) super.clone();
            // The detail list is rebuilt with every entry cloned, so changes to the copy's details
            // do not reach the original. A null list stays null in the copy.
            if (configurationDetails != null)
            {
                clone.configurationDetails = new ArrayList<ConfigurationDetail>(configurationDetails.size());
                for (ConfigurationDetail cdetail: configurationDetails)
                {
                    clone.configurationDetails.add(cdetail.clone());
                }
            }
            
            // Each event configuration is cloned on its own, and a null slot stays null. Without
            // this, the copy and the original would share and mutate the same objects.
            if (assetSaveEventConfig != null)
            {
            	clone.assetSaveEventConfig = assetSaveEventConfig.clone();
            }
            if (stateEntranceEventConfig != null)
            {
            	clone.stateEntranceEventConfig = stateEntranceEventConfig.clone();
            }
            if (timerEventConfig != null)
            {
            	clone.timerEventConfig = timerEventConfig.clone();
            }
            if (actionEventConfig != null)
            {
            	clone.actionEventConfig = actionEventConfig.clone();
            }
            if (deleteEventConfig != null)
            {
            	clone.deleteEventConfig = deleteEventConfig.clone();
            }
            
            return clone;
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached while the class implements Cloneable. The catch is here only because the
            // exception is checked.
            return null;
        }
    }
}
