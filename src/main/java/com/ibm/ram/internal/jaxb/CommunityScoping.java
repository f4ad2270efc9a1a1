/*
 * Maps a community scoping element for JAXB: a restriction setting plus a list of community
 * references, both bound as elements in the internal v7.2 namespace. Field access means JAXB reads
 * and writes the fields directly, not through these accessors.
 */
package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.melmezo.asset.internal.ResourceRef;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunityScoping", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class CommunityScoping {
	@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected RestrictionType restricted;
	@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected List<ResourceRef> communities;

	/**
	 * @return the restricted
	 */
	public RestrictionType getRestricted() {
		return restricted;
	}

	/**
	 * @param restricted the restricted to set
	 */
	public void setRestricted(RestrictionType restricted) {
		this.restricted = restricted;
	}

	/**
	 * @return the communities
	 */
	public List<ResourceRef> getCommunities() {
		// Creates the list on first use, so callers can add to it at once; the returned list is
		// live and its changes are what gets marshalled. After setCommunities(null), the next call
		// starts a fresh empty list.
		if (communities == null) {
			communities = new ArrayList<ResourceRef>();
		}
		return communities;
	}

	/**
	 * @param communities the communities to set
	 */
	public void setCommunities(List<ResourceRef> communities) {
		this.communities = communities;
	}
}
