package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java content class for ExitCondition complex type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <pre>
 * &lt;complexType name="ExitCondition"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="rule" type="{http://jazz.net/xmlns/oslc/v1.0}Rule"/&gt;
 *     &lt;element name="action" type="{http://jazz.net/xmlns/oslc/v1.0}Link"/&gt;
 *     &lt;element name="state" type="{http://jazz.net/xmlns/oslc/v1.0}Link"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExitCondition", propOrder = { "rule", "action", "state" })
public class ExitCondition implements Cloneable {

	@XmlElement(required = true)
	protected Rule rule;
	// type = Link.class is needed because the type parameter is erased. JAXB binds a raw Link;
	// Action and State are compile-time hints only.
	@XmlElement(required = true, type = Link.class)
	protected Link<Action> action;
	@XmlElement(required = true, type = Link.class)
	protected Link<State> state;

	/**
	 * Gets the value of the rule property.
	 * 
	 * @return possible object is {@link Rule }
	 * 
	 */
	public Rule getRule() {
		return rule;
	}

	/**
	 * Sets the value of the rule property.
	 * 
	 * @param value
	 *            allowed object is {@link Rule }
	 * 
	 */
	public void setRule(Rule value) {
		this.rule = value;
	}

	/**
	 * Gets the value of the action property.
	 * 
	 * @return possible object is {@link Link }
	 * 
	 */
	public Link<Action> getAction() {
		return action;
	}

	/**
	 * Sets the value of the action property.
	 * 
	 * @param value
	 *            allowed object is {@link Link }
	 * 
	 */
	public void setAction(Link<Action> value) {
		this.action = value;
	}

	/**
	 * Gets the value of the state property.
	 * 
	 * @return possible object is {@link Link }
	 * 
	 */
	public Link<State> getState() {
		return state;
	}

	/**
	 * Sets the value of the state property.
	 * 
	 * @param value
	 *            allowed object is {@link Link }
	 * 
	 */
	public void setState(Link<State> value) {
		this.state = value;
	}

	// Only rule is cloned. The action and state links are the same objects in both copies, so a
	// change made through either copy shows in the other.
	@Override
	public ExitCondition clone() {
		ExitCondition ret;
		try {
			ret = (ExitCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		if (this.rule != null) {
			ret.rule = this.rule.clone();
		}
		return ret;
	}

}
