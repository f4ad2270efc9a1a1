package com.ibm.ram.internal.jaxb;

import java.util.Comparator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 * Describes a role that the user should be allowed to override. 
 * 
 *         The override role contains a type. If the type is changed from MODIFY to ALL, 
 *         existing attachments will show up as additional options for the user as well 
 *         as anything previously selectable by the user. If the user selects one of the 
 *         previously unavailable attachments, when saving the user will be prompted for 
 *         a confirmation.
 * 
 * 
 * <p>Java class for RoleOverride complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="snapshotRoleOverride">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://jazz.net/xmlns/ecalm/ram/internal/v7.2>snapshotGuardOverrideType">
 *       &lt;attribute ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}inheritedValue"/>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoleOverride", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class RoleOverride implements Cloneable {

    /**
     * Written as a namespaced attribute that holds a Choice constant name; it is null when absent.
     */
    @XmlAttribute(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Choice inheritedValue;

    /**
     * The Choice is carried as the element's text content, for example OVERRIDE_ALL.
     */
    @XmlValue
    protected Choice value;
    
    /**
     * XML values are the constant names, and unknown text passed to fromValue throws
     * IllegalArgumentException.
     */
    @XmlEnum
    public enum Choice {
    
    	/**
    	 * Declaration order is what ChoiceOrderCompare ranks by, so reordering these constants
    	 * changes comparison results.
    	 */
    	NO_CHANGE,
    	OVERRIDE_MODIFY,
    	OVERRIDE_ALL;
    
	    public String value() {
	        return name();
	    }
	
	    public static Choice fromValue(String v) {
	        return valueOf(v);
	    }
    }

    /**
     * Null sorts before every constant; the rest follow declaration order, NO_CHANGE <
     * OVERRIDE_MODIFY < OVERRIDE_ALL.
     */
    public static final Comparator<Choice> ChoiceOrderCompare = new Comparator<Choice>() {

		@Override
		public int compare(Choice o1, Choice o2) {
			if (o1 == null) return o2 == null?0:-1;
			if (o2 == null) return 1;
			if (o1.ordinal()<o2.ordinal()) return -1;
			if (o1.ordinal()==o2.ordinal()) return 0;
			return 1;
		} }; 
    
    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling.
     */
    public RoleOverride() {
    }
    
	public RoleOverride(Choice value) {
		this.value = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Choice }
	 *     
	 */
	public Choice getValue() {
		return value;
	}
	
	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Choice }
	 *     
	 */
	public void setValue(Choice value) {
		this.value = value;
	}
	
	/**
	 * Gets the value of the inheritedValue property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Choice }
	 *     
	 */
	public Choice isInheritedValue() {
	    return inheritedValue;
	}

	/**
	 * Sets the value of the inheritedValue property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Choice }
	 *     
	 */
	public void setInheritedValue(Choice value) {
	    this.inheritedValue = value;
	}

	@Override
	public RoleOverride clone() {
		try {
			// This is a shallow copy, but both fields hold enum constants, so nothing mutable is
			// shared. The class implements Cloneable, so the catch branch is not reached.
			return (RoleOverride) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

}
