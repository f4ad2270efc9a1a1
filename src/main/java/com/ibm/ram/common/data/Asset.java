/*
 * Holds the data of one asset and exposes it for XML binding. Because the access type is NONE,
 * only the getters marked with an element annotation (category schemas, relationships,
 * description, community, type, owners, state, action) are mapped to XML. Getters for the
 * community name, type name, state ID and state name prefer the linked object and fall back to the
 * superclass value when it is null. Resource links are built from the GUID and version of the
 * identification inherited from the superclass.
 */
package com.ibm.ram.common.data;

import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/*
 * Represents a RAM Asset
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "asset", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class Asset extends AssetInformation 
{
	/**
	 * Top folder of the artifact tree. Its getter has no element annotation, so under access type
	 * NONE it is not bound to XML.
	 */
	private FolderArtifact root;
	private CategorySchema[] categorySchemas;
	private Relationship[] relationships;
	private String description;
    private CommunityInformation community;
	private AssetType assetType;
	private UserInformation[] owners;
	private State state;
	private Action action;
	private AssetTag tags[];

	private Forum[] forums;
	private AssetRatings ratings;
	private AssetAttribute[] assetAttributes;
	private PersonTime usageTime;
    private PersonTime creationTime;

	/**
	 * @see AssetInformation#getAssetAttribute(String)
	 */
	public AssetAttribute getAssetAttribute(String name) {
		// Scans every attribute without stopping, so when two attributes share a name the later
		// one is returned; for example, attributes named x, y, x yield the second x. A null name
		// throws a NullPointerException once the array has an element, and a null array gives
		// null.
		AssetAttribute ret = null;
		if (getAssetAttributes() != null) {
			AssetAttribute[] attributes = getAssetAttributes();
			for (int i = 0; i < attributes.length; i++) {
				if (name.equals(attributes[i].getName())) {
					ret = attributes[i];
				}
			}
			return ret;
		}
		return ret;
	}
	
	/**
	 * @see AssetInformation#getCreationTime()
	 */
	public PersonTime getCreationTime() {
	    return creationTime;
	}
	
    /**
     * @see AssetInformation#setCreationTime(com.ibm.ram.common.data.PersonTime)
     */
    public void setCreationTime(PersonTime creationTime) {
        this.creationTime = creationTime;
    }
    
	/**
	 * @see AssetInformation#getUsageTime()
	 */
	public PersonTime getUsageTime() {
	    return usageTime;
	}
	
    /**
     * @see AssetInformation#setUsageTime(com.ibm.ram.common.data.PersonTime)
     */
    public  void setUsageTime(PersonTime usageTime) {
        this.usageTime=usageTime;
    }
    
    /**
	 * @see AssetInformation#getArtifactsRoot()
	 */
	public FolderArtifact getArtifactsRoot() {
		return root;
	}	

	/**
	 * @see AssetInformation#setArtifactsRoot
	 */
	public void setArtifactsRoot(FolderArtifact root) {
		this.root = root;		
	}	
		
	@XmlElement(name = "categorySchema", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public CategorySchema[] getCategorySchemas() {
		return categorySchemas;
	}
	
	/**
	 * Unlike getAssetAttribute, this returns the first schema with a matching name. A null name
	 * throws once the array has an element.
	 */
	public CategorySchema getCategorySchema(String name) {
		CategorySchema ret = null;
		if (categorySchemas != null) {
			CategorySchema[] schemas = categorySchemas;
			for (int i = 0; i < schemas.length; i++) {
				if (name.equals(schemas[i].getName())) {
					ret = schemas[i];
					return ret;
				}
			}
			return ret;
		}
		return ret;
	}

	/**
	 * @see AssetInformation#setCategorySchemas(CategorySchema[])
	 */
	public void setCategorySchemas(CategorySchema[] schemas) {
		this.categorySchemas = schemas;
	}
	
	@XmlElement(name = "relationship", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public Relationship[] getRelationships() {
		return relationships;
	}

	/**
	 * @see AssetInformation#setRelationships(Relationship[])
	 */
	public void setRelationships(Relationship[] relationships) {
		this.relationships = relationships;
	}

	@XmlElement(name = "description", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getDescription() {
		return description;
	}

	/**
	 * @see AssetInformation#setDescription(String)
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	@XmlElement(name = "community", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public CommunityInformation getCommunity() {
		return community;
	}

	/**
	 * @see AssetInformation#getCommunityName()
	 */
	public String getCommunityName() {
		// The community object wins over the name stored in the superclass, so the two can
		// disagree only while community is null.
		if (community != null) {
			return community.getName();
		}
		return super.getCommunityName();
	}

	/**
	 * @see AssetInformation#setCommunity(CommunityInformation)
	 */
	public void setCommunity(CommunityInformation group) {
		// The name is copied into the superclass only for a non-null group. Passing null clears
		// the object but keeps the earlier name, which getCommunityName then returns.
		this.community = group;
		if (group != null) {
			setCommunityName(group.getName());
		}

	}

	@XmlElement(name = "type", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public AssetType getAssetType() {
		return assetType;
	}

	/**
	 * @see com.ibm.ram.common.data.AssetInformation#getTypeName()
	 */
	public String getTypeName() {
		if (assetType != null) {
			return assetType.getName();
		}
		return super.getTypeName();
	}

	/**
	 * @see AssetInformation#setAssetType(AssetType)
	 */
	public void setAssetType(AssetType assetType) {
		// The superclass type name is not updated here, so getTypeName reports it only while
		// assetType is null.
		this.assetType = assetType;
	}
	
	@XmlElement(name = "owner", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public UserInformation[] getOwners() {
		return owners;
	}

	/**
	 * @see AssetInformation#setOwners(UserInformation[])
	 */
	public void setOwners(UserInformation[] owners) {
		this.owners = owners;
	}

	@XmlElement(name = "state", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public State getState() {
		return state;
	}

	/**
	 * @see AssetInformation#setState(State)
	 */
	public void setState(State state) {
		this.state = state;
	}

	/**
	 * @see AssetInformation#getStateID()
	 */
	public int getStateID() {
		// The superclass ID is the fallback when no State object has been set.
		if (state != null) {
			return state.getId();
		}
		return super.getStateID();
	}

	/**
	 * @see AssetInformation#getStateName()
	 */
	public String getStateName() {
		if (state != null) {
			return state.getName();
		}
		return super.getStateName();
	}
	
	@XmlElement(name = "action", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public Action getAction() {
		return action;
	}

	/**
	 * @see AssetInformation#setAction(com.ibm.ram.common.data.Action)
	 */
	public void setAction(Action action) {
		this.action = action;
	}

	/**
	 * @see AssetInformation#getTags()
	 */
	public AssetTag[] getTags() {
		return tags;
	}

	/**
	 * @see AssetInformation#setTags
	 */
	public void setTags(AssetTag[] tags) {
		this.tags = tags;
	}

	/**
	 * @see AssetInformation#getRatings()
	 */
	public AssetRatings getRatings() {
		return ratings;
	}

	/**
	 * @see AssetInformation#setRatings
	 */
	public void setRatings(AssetRatings ratings) {
		this.ratings = ratings;
	}
	
	/**
	 * @see AssetInformation#getForums()
	 */
	public Forum[] getForums() {
		return forums;
	}

	/**
	 * @see AssetInformation#setForums
	 */
	public void setForums(Forum[] forums) {
		this.forums = forums;
	}

	/**
	 * @see AssetInformation#getAssetAttributes()
	 */
	public AssetAttribute[] getAssetAttributes() {
		return assetAttributes;
	}

	/**
	 * @see AssetInformation#setAssetAttributes
	 */
	public void setAssetAttributes(
			AssetAttribute[] customAttributes) {
		this.assetAttributes = customAttributes;
	}
	
	public String getResourceURI() {
		// Needs a non-null identification, because getAssetID reads its GUID and version.
		return JAXBLinksUtil.getOSLCAssetURL(getAssetID());
	}

	/**
	 * Same asset key as getResourceURI, but resolved to the internal link, whose href is returned.
	 */
	public String getInternalResourceURI() {
		/*
		 * Now need to get the assetID in order to get the link 
		 */		
		return JAXBLinksUtil.getAssetLink(getAssetID()).getHref();
	}
	
	/**
	 * A new key is built on each call from the current GUID and version, so later changes to the
	 * identification show up in the links.
	 */
	private AssetID getAssetID() {
		return new AssetID(this.getIdentification().getGUID(), this.getIdentification().getVersion());
	}
	
	public String toString() {
		// Produces the name followed by the version in brackets, for example Widget[1.0]. A null
		// identification throws a NullPointerException.
		return getName() + "[" + getIdentification().getVersion() + "]";
	}
}
