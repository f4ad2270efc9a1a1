package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java content class for EventConfiguration complex type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <pre>
 * &lt;complexType name="EventConfiguration"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="configurationDetail" type="{http://www.ibm.com/ecalm/ram/}ConfigurationDetail" maxOccurs="unbounded"/&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="type" type="{http://www.ibm.com/ecalm/ram/}EventType" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventConfiguration", propOrder = { "configurationDetails" })
public class EventConfiguration implements Cloneable {

	// Each entry is written as its own configurationDetail element. The schema expects at least
	// one, but the Java list may be empty.
	@XmlElement(name = "configurationDetail", required = true)
	protected List<ConfigurationDetail> configurationDetails;
	@XmlAttribute
	protected EventType type;

	// A deep copy of the detail list: each ConfigurationDetail is cloned, which in turn copies its
	// value lists and options. type is shared, which is harmless for an enum. A null list stays
	// null.
	@Override
	public EventConfiguration clone() {
		try {
			EventConfiguration clone = (EventConfiguration) super.clone();
			if (configurationDetails != null) {
				clone.configurationDetails = new ArrayList<ConfigurationDetail>(configurationDetails.size());
				for (ConfigurationDetail cdetail : configurationDetails) {
					clone.configurationDetails.add(cdetail.clone());
				}
			}
			return clone;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Gets the value of the configurationDetail property. This accessor method
	 * returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB 
	 * object. This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method 
	 * for the configurationDetail property. 
	 *  <p> 
	 * For example, to add a new item, do as follows: <pre> 
	 * getConfigurationDetails().add(newItem); </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConfigurationDetail }
	 */
	public List<ConfigurationDetail> getConfigurationDetails() {
		if (configurationDetails == null) {
			configurationDetails = new ArrayList<ConfigurationDetail>();
		}
		return this.configurationDetails;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link EventType }
	 * 
	 */
	public EventType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link EventType }
	 * 
	 */
	public void setType(EventType value) {
		this.type = value;
	}

}
