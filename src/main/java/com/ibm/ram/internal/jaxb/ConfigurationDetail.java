package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java content class for ConfigurationDetail complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 *	&lt;complexType name="ConfigurationDetail">
 *	  &lt;sequence>
 *	    &lt;element name="type" type="{http://www.ibm.com/ecalm/ram}ConfigurationDetailType"/>
 *	    &lt;element name="label" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *	    &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *	    &lt;element name="values" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *	    &lt;element name="defaultValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *	    &lt;element name="option" type="{http://www.ibm.com/ecalm/ram/}Option" maxOccurs="unbounded" minOccurs="0"/>
 *	  &lt;/sequence>
 *	  &lt;attribute name="key" type="{http://www.w3.org/2001/XMLSchema}string" />
 *	  &lt;attribute name="password" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *	&lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationDetail", propOrder = {"type", "label", "description", "values", "defaultValues", "options"})
public class ConfigurationDetail implements Cloneable {
	@XmlElement(required = true)
	protected ConfigurationDetailType type;
	@XmlElement(required = true)
	protected String label;
	protected String description;
	@XmlElement(required = true)
	protected List<String> values;
	@XmlElement(required = true)
	protected List<String> defaultValues;
	// The Java property is options, but each entry is written as its own option element. propOrder
	// names the field, not the element.
	@XmlElement(name = "option", required = true)
	protected List<Option> options;
	@XmlAttribute
	protected String key;
	// Boolean rather than boolean, so that unset can be told apart from false. isSetPassword and
	// unsetPassword rely on this null state.
	@XmlAttribute
	protected Boolean password;

	// values and defaultValues are copied into new lists and each Option is cloned, so list edits
	// on the clone do not reach the original. type, label, description and key are shared, which
	// is harmless for an enum and strings. A list that is null stays null on the clone.
	@Override
	public ConfigurationDetail clone() {
		try {
			ConfigurationDetail clone = (ConfigurationDetail) super.clone();
			if (values != null) {
				clone.values = new ArrayList<String>(values);
			}
			if (defaultValues != null) {
				clone.defaultValues = new ArrayList<String>(defaultValues);
			}
			if (options != null) {
				clone.options = new ArrayList<Option>(options.size());
				for (Option option : options) {
					clone.options.add(option.clone());
				}
			}
			return clone;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Gets the value of the type property. Possible object is {@link ConfigurationDetailType }
	 */
	public ConfigurationDetailType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property. Allowed object is {@link ConfigurationDetailType }
	 */
	public void setType(ConfigurationDetailType value) {
		type = value;
	}

	/**
	 * Gets the value of the label property. Possible object is {@link String }
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the value of the label property. Allowed object is {@link String }
	 */
	public void setLabel(String value) {
		label = value;
	}

	/**
	 * Gets the value of the description property. Possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property. Allowed object is {@link String }
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * Gets the value of the values property. This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a &lt;CODE>set&lt;/CODE> method for the values property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValues().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 */
	public List<String> getValues() {
		// Because of lazy creation, a null field and an empty list look the same to callers. The
		// null is only visible to JAXB and to clone.
		if (values == null) {
			values = new ArrayList<String>();
		}
		return this.values;
	}

	/**
	 * Gets the value of the defaultValues property. This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a &lt;CODE>set&lt;/CODE> method for the defaultValues property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDefaultValues().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 */
	public List<String> getDefaultValues() {
		if (defaultValues == null) {
			defaultValues = new ArrayList<String>();
		}
		return this.defaultValues;
	}

	/**
	 * Gets the value of the options property. This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a &lt;CODE>set&lt;/CODE> method for the option property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptions().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Option }
	 */
	public List<Option> getOptions() {
		if (options == null) {
			options = new ArrayList<Option>();
		}
		return this.options;
	}

	/**
	 * Returns true if options property is not null and at least one item set.
	 */
	public boolean isSetOptions() {
		// An empty list counts as unset, the same as null.
		if (options == null || options.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets the options property to null.
	 */
	public void unsetOptions() {
		// After this call, getOptions returns a new empty list. References still held to the old
		// list no longer affect this object.
		this.options = null;
	}

	/**
	 * Gets the value of the key property. Possible object is {@link String }
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property. Allowed object is {@link String }
	 */
	public void setKey(String value) {
		key = value;
	}

	/**
	 * Gets the value of the password property, false if not set.
	 */
	public boolean isPassword() {
		// An unset password reads as false, matching the schema default. The field stays null, so
		// isSetPassword still reports it as unset.
		if (password == null) {
			return false;
		} else {
			return password;
		}
	}

	/**
	 * Sets the value of the password property.
	 */
	public void setPassword(boolean value) {
		this.password = value;
	}

	/**
	 * Returns true if password property is not null.
	 */
	public boolean isSetPassword() {
		if (password == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets the password property to null.
	 */
	public void unsetPassword() {
		password = null;
	}

	@Override
	public String toString() {
		// Returns null when label is unset.
		return label;
	}
}
