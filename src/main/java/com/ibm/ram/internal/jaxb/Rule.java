package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java content class for Rule complex type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <pre>
 * &lt;complexType name="Rule"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="type" type="{http://jazz.net/xmlns/oslc/v1.0}RuleType"/&gt;
 *     &lt;element name="operator" type="{http://jazz.net/xmlns/oslc/v1.0}RuleOperator"/&gt;
 *     &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *     &lt;element name="stringValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *     &lt;element name="integerValue" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *     &lt;element name="booleanValue" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *     &lt;element name="valueDisplayName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *     &lt;element name="childRule" type="{http://jazz.net/xmlns/oslc/v1.0}Rule" maxOccurs="unbounded" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule", propOrder = { "type", "operator", "target", "stringValue", "integerValue", "booleanValue",
		"valueDisplayName", "childRules" })
public class Rule implements Cloneable {

	@XmlElement(required = true)
	protected RuleType type;
	@XmlElement(required = true)
	protected RuleOperator operator;
	protected String target;
	protected String stringValue;
	// Wrappers rather than primitives, so that an absent value can be told apart from 0 or false.
	// The isSet methods rely on this null state.
	protected Integer integerValue;
	protected Boolean booleanValue;
	protected String valueDisplayName;
	// Children of a COMPOUND rule, each written as its own childRule element.
	@XmlElement(name = "childRule")
	protected List<Rule> childRules;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link RuleType }
	 * 
	 */
	public RuleType getType() {
		return type;
	}

	/**
	 * Gets the value of the operator property.
	 * 
	 * @return possible object is {@link RuleOperator }
	 * 
	 */
	public RuleOperator getOperator() {
		return operator;
	}

	/**
	 * Gets the value of the target property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Gets the value of the stringValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStringValue() {
		return stringValue;
	}

	/**
	 * Sets the value of the stringValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStringValue(String value) {
		this.stringValue = value;
	}

	/**
	 * Returns true if the stringValue property is not null.
	 */
	public boolean isSetStringValue() {
		return stringValue != null;
	}

	/**
	 * Gets the value of the integerValue property, 0 if not set.
	 */
	public int getIntegerValue() {
		if (integerValue == null) {
			return 0;
		} else {
			return integerValue;
		}
	}

	/**
	 * Returns true if the integerValue property is not null.
	 */
	public boolean isSetIntegerValue() {
		return integerValue != null;
	}

	/**
	 * Gets the value of the booleanValue property, false if not set.
	 */
	public boolean isBooleanValue() {
		if (booleanValue == null) {
			return false;
		} else {
			return booleanValue;
		}
	}

	/**
	 * Returns true if the booleanValue property is not null.
	 */
	public boolean isSetBooleanValue() {
		return booleanValue != null;
	}

	/**
	 * Gets the value of the valueDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValueDisplayName() {
		return valueDisplayName;
	}

	/**
	 * Gets the value of the childRules property. This accessor method returns a reference to the
	 * live list, not a snapshot, so there is no set method.
	 */
	public List<Rule> getChildRules() {
		if (childRules == null) {
			childRules = new ArrayList<Rule>();
		}
		return this.childRules;
	}

	// Child rules are cloned one by one, so the copy can be changed without touching the original.
	// The other fields are immutable values and are shared.
	@Override
	public Rule clone() {
		Rule ret;
		try {
			ret = (Rule) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		if (childRules != null) {
			ret.childRules = new ArrayList<Rule>(childRules.size());
			for (Rule child : childRules) {
				ret.childRules.add(child.clone());
			}
		}
		return ret;
	}

}
