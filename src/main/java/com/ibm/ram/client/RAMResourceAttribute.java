package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.ResourceAttribute;
import com.ibm.ram.common.data.ResourceAttribute.ResourceLink;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.internal.json.JsonUtil;

import java.util.Collections;
import java.util.Set;

/**
 * RAMResourceAttribute represents an attribute value that contains information 
 * about links to resources in other RAM assets.  The RAMResourceAttribute contains
 * a list of {@link ResourceLink} objects that represent the link to a remote asset. 
 *
 */
public class RAMResourceAttribute extends RAMAssetAttribute {

	/**
	 * Parsed form of the attribute's first value, which holds the links as JSON. addLink and
	 * removeLink write it back so the two stay in step.
	 */
	private ResourceAttribute resourceAttr; 

	/**
	 * Constructs an RAMResourceAttribute object that is not associated with a RAMAsset object.
	 * Note: This can be used when working with standalone attributes.
	 * @param session The RAMSession that was used to get this information
	 * @param name the name of the attribute being added
	 */
	public RAMResourceAttribute(RAMSession session, String name) {
		super(session, name);
		resourceAttr = new ResourceAttribute();
		parseAttributeValue();
	}

	/**
	 * Constructs an RAMResourceAttribute from an AssetAttribute
	 * @param session The RAMSession that was used to get this information
	 * @param internalCustomAttribute the AssetAttribute instance to copies data from
	 */
	public RAMResourceAttribute(RAMSession session, AssetAttribute internalCustomAttribute) {
		super(session, internalCustomAttribute);
		resourceAttr = new ResourceAttribute();
		parseAttributeValue();
	}
	
	/**
	 * Constructs an RAMResourceAttribute from a manifest custom attribute
	 * @param asset the RAMAsset instance 
	 * @param internalCustomAttribute the ManifestAccessor.CustomAttribute instance to copies data from
	 */
	public RAMResourceAttribute(RAMAsset asset, ManifestAccessor.CustomAttribute internalCustomAttribute){
		super(asset, internalCustomAttribute);
		resourceAttr = new ResourceAttribute();
		parseAttributeValue();
	}
	
	//This is called when constructing so we can hold onto the attribute values resource links 
	private void parseAttributeValue(){
		String[] values = super.getValues();
		if (values != null && values.length > 0){
			resourceAttr = JsonUtil.getGson().fromJson(values[0], ResourceAttribute.class);
		}
	}
	
	/**
	 * Adds a resource link to the attribute
	 * @param link the resource link
	 */
	public void addLink(ResourceLink link){
		// A new attribute is stamped with the current user's uid only here, when no stored
		// value was parsed into it.
		String[] current = super.getValues();
		if(resourceAttr == null || current == null || current.length == 0){
			if(resourceAttr == null){
				resourceAttr = new ResourceAttribute();
			}
			resourceAttr.setUserId(getSession().getUser().getUid());
		}
		resourceAttr.getLinks().add(link);

		// The whole link set is serialized into one value on every change.
		this.setValues(new String[]{JsonUtil.getGson().toJson(resourceAttr)});
		setDirty(true);
	}
	
	/**
	 * Remove a resource link from the attribute
	 * @param link the resource link
	 */
	public void removeLink(ResourceLink link){

		if(resourceAttr != null){
			resourceAttr.getLinks().remove(link);
			// Removing the last link clears the values entirely instead of storing JSON with an
			// empty list.
			if(resourceAttr.getLinks().isEmpty()){
				this.setValues(null);
			}else{			
				this.setValues(new String[]{JsonUtil.getGson().toJson(resourceAttr)});
			}
		}else{
			this.setValues(null);
		}
		
		// Marked dirty even when the link was not present.
		setDirty(true);
	}

	/**
	 * Gets the resource links on this RAMResourceAttribute
	 * @return java.util.Set containing all the resource links on this attribute
	 */
	public Set<ResourceLink> getLinks(){
		// This is a read-only view, so changes must go through addLink or removeLink to keep the
		// serialized value in sync.
		return Collections.unmodifiableSet(resourceAttr.getLinks());
	}
}
