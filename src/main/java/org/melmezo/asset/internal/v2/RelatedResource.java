package org.melmezo.asset.internal.v2;

import com.ibm.ram.common.util.UtilitiesCommon;

/**
 * A link from an asset to a resource elsewhere, e.g. a change request. It is stored as JSON
 * inside a resource attribute value, so the field names are the JSON keys and match those of
 * ResourceAttribute.ResourceLink. Two links are equal when their URL and type are equal.
 */
public class RelatedResource
{
	private String url;
	private String title;
	private String description;
	private String icon;
	private String type;

	/**
	 * The attribute that holds this link. Not stored in the JSON; it is filled in when the link is
	 * read from an attribute.
	 */
	private transient String attributeUri;

	public RelatedResource(String url, String title, String description, String icon, String type, String attributeUri)
	{
		this.url = url;
		this.title = title;
		this.description = description;
		this.icon = icon;
		this.type = type;
		this.attributeUri = attributeUri;
	}

	public String getUrl()
	{
		return url;
	}

	public String getType()
	{
		return type;
	}

	public String getAttributeUri()
	{
		return attributeUri;
	}

	public void setAttributeUri(String attributeUri)
	{
		this.attributeUri = attributeUri;
	}

	@Override
	public int hashCode()
	{
		return (url != null ? url.hashCode() : 1) * 31 + (type != null ? type.hashCode() : 1);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof RelatedResource))
		{
			return false;
		}
		RelatedResource other = (RelatedResource) obj;
		return UtilitiesCommon.objectsEqual(url, other.url) && UtilitiesCommon.objectsEqual(type, other.type);
	}
}
