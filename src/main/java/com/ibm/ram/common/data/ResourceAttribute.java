package com.ibm.ram.common.data;

import com.ibm.ram.common.util.UtilitiesCommon;

import java.util.HashSet;
import java.util.Set;

/**
 * The value of an attribute that links to resources, such as change requests or requirements.
 * It is stored as JSON in the attribute's first value, so the field names are the JSON keys.
 */
public class ResourceAttribute {

	/**
	 * Never null; equal links are held once.
	 */
	private Set<ResourceLink> links = new HashSet<ResourceLink>();
	/**
	 * The uid of the user who created the value.
	 */
	private String userId;

	public ResourceAttribute() {
	}

	/**
	 * Returns the set itself, so links are added and removed through it.
	 */
	public Set<ResourceLink> getLinks() {
		return links;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * A link to a resource. Two links are equal when their URL and type are equal; title,
	 * description and icon are only shown.
	 */
	public static class ResourceLink {

		private String url;
		private String title;
		private String description;
		private String icon;
		/**
		 * The resource type URI, e.g. "http://open-services.net/ns/cm#ChangeRequest".
		 */
		private String type;

		public ResourceLink() {
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public int hashCode() {
			// A null field contributes 1 instead of its hash, as in RepositoryIdentification.
			return (this.url != null ? this.url.hashCode() : 1) * 31 + (this.type != null ? this.type.hashCode() : 1);
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			else if (obj instanceof ResourceLink) {
				ResourceLink link = (ResourceLink)obj;
				return UtilitiesCommon.objectsEqual(this.url, link.url) && UtilitiesCommon.objectsEqual(this.type, link.type);
			}
			else {
				return false;
			}
		}
	}
}
