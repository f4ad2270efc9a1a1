/*
 * Holds the set of links serialised as one resource attribute value's JSON; being a set, equal
 * links collapse into one.
 */
package org.melmezo.asset.internal.v2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ResourceAttributeValue
{
	private Set<RelatedResource> links = new HashSet<RelatedResource>();
	
	public ResourceAttributeValue()
	{
	}
	
	public ResourceAttributeValue(Collection<RelatedResource> links)
	{
		this.links.addAll(links);
	}
	
	public Set<RelatedResource> getLinks()
	{
		return links;
	}
}
