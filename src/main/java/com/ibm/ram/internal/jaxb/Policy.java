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
 * propOrder must list every element field and sets their output order. Unlike Lifecycle, Policy
 * overrides no equals, hashCode or clone, so two instances are equal only when they are the same
 * object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Policy", propOrder = { "name", "description", "governor",
        "configurationDetails", "lastModified", "customReturnCodes" })

@SuppressWarnings("nls")
public class Policy {

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the governor property.
     * 
     * @return possible object is {@link Link }
     * 
     */
    
    public Link<PolicyGovernor> getGovernor() {
        return governor;
    }

    /**
     * Sets the value of the governor property.
     * 
     * @param value
     *            allowed object is {@link Link }
     * 
     */
    
    public void setGovernor(Link<PolicyGovernor> value) {
        this.governor = value;
    }

    /**
     * Gets the value of the configurationDetails property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the configurationDetails property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConfigurationDetails().add(newItem);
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
        // Created lazily so callers can add items without a null check. The returned list is live,
        // and an empty list writes no elements, the same as null.
        if (configurationDetails == null) {
            configurationDetails = new ArrayList<ConfigurationDetail>();
        }
        return this.configurationDetails;
    }

    /**
     * Gets the value of the lastModified property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    
    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    /**
     * Sets the value of the lastModified property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    
    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    /**
     * Gets the value of the customReturnCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the customReturnCodes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCustomReturnCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomReturnCode }
     * 
     * 
     */
    
    public List<CustomReturnCode> getCustomReturnCodes() {
        // The same lazy, live-list rule as configuration details applies. required=true does not
        // stop an empty list from being marshalled with no elements.
        if (customReturnCodes == null) {
            customReturnCodes = new ArrayList<CustomReturnCode>();
        }
        return this.customReturnCodes;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the etag property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getEtag() {
        return etag;
    }

    /**
     * Sets the value of the etag property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setEtag(String value) {
        this.etag = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the base property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    
    public void setLang(String value) {
        this.lang = value;
    }

    /**
     * Gets the value of the space property.
     * 
     * @return possible object is {@link String }
     * 
     */
    
    public String getSpace() {
        // An absent xml:space reads as preserve without storing it, so the attribute is still
        // omitted when marshalling.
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
     *            allowed object is {@link String }
     * 
     */
    
    public void setSpace(String value) {
        this.space = value;
    }

    @Override
    public String toString() {
        // Example: name Gate with href h prints Gate[h]. With no name it prints href alone, which
        // may be null.
        return name == null ? href : name + "[" + href + "]"; 
    }

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String description;
    // Declared as Link.class because the PolicyGovernor type argument is erased; the target is not
    // carried in the XML.
    @XmlElement(type = Link.class)
    protected Link<PolicyGovernor> governor;
    @XmlElement(name = "configurationDetail", required = true)
    protected List<ConfigurationDetail> configurationDetails;
    // Kept as an XMLGregorianCalendar with its own time zone and precision; only the setter
    // changes it.
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    @XmlElement(name = "customReturnCode", required = true)
    protected List<CustomReturnCode> customReturnCodes;
    // ID for IDREF resolution, expected to be unique within a document. Whitespace is collapsed
    // when read, so "  p   1 " becomes "p 1".
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String identifier;
    // etag, href and the xml attributes are attributes, so they stay out of propOrder; null values
    // are simply not written.
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    // Qualified with the reserved xml namespace, so these appear as xml:base, xml:lang and
    // xml:space.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

}
