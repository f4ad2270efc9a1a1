/*
 * Root element wrapping community entries for XML binding, each written as a repeated community
 * element.
 */
package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "Communities")
/**
 * Holds a list of {@link Community} elements.
 */
public class Communities
{
	// Starts as an empty list, but the setter stores whatever it is given, so after
	// setCommunities(null) the getter returns null.
	@XmlElement (type = Community.class, name = "community")
	private List<Community> communities = new ArrayList<Community>();
	
	public void setCommunities(List<Community> communities)
	{
		this.communities = communities;
	}
	
	public List<Community> getCommunities()
	{
		return communities;
	}
}
