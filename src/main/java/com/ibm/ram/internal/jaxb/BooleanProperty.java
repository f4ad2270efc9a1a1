/*
 * Carries a boolean as the text content of its element, with an optional namespaced inherited
 * attribute.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanSetting", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
/**
 * @notThreadSafe
 */
public class BooleanProperty implements Cloneable
{
	@XmlValue
	protected boolean value;
	@XmlAttribute(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean inherited;

	public BooleanProperty()
	{
	}
	
	public BooleanProperty(boolean value)
	{
		this.value = value;
	}

	public boolean getValue()
	{
		return value;
	}

	public void setValue(boolean value)
	{
		this.value = value;
	}
	
	/**
	 * An absent inherited attribute reads as false; setInherited takes a primitive, so once it is
	 * set the field is never null again.
	 */
	public boolean isInherited()
	{
		if (inherited == null)
			return false;
		return inherited;
	}
	
	public void setInherited(boolean value)
	{
		inherited = value;
	}
    
    /**
     * A field-by-field copy; the only fields are a primitive and an immutable Boolean, so the copy
     * shares no mutable state.
     */
    public BooleanProperty clone()
	{
		try
		{
			return (BooleanProperty) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}
}
