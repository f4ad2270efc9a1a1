package com.ibm.ram.common.data;

/**
 * The Relationship represents a relationship between parent and child assets.
 * A Relationship object identifies a parent asset, relationship type name and the version of the child asset.
 */

public class Relationship
{
	private String childAssetGUID;
	private String childAssetVersion;
	/**
	 * The parent is held as a whole Asset, but the child only by GUID and version.
	 */
	private Asset parentAsset;
	private String relationshipTypeName;
   
    /**
     *  Creates a new, empty Relationship object.
     */
    public Relationship()
    {
        super();
    }
    
    /**
     * Get the parent asset in the Relationship.
     * @return parent <code>Asset</code> in the relationship
     */
    public Asset getParentAsset()
    {
        return parentAsset;
    }
    
    /**
     * Get the GUID for the child asset in the Relationship.
     * @return Child asset's GUID
     */
    public String getChildAssetGUID()
    {
        return childAssetGUID;
    }

    /**
     * Get the version of the child asset in the Relationship.
     * @return Child asset's version
     */
    public String getChildAssetVersion()
    {
        return this.childAssetVersion;
    }
    
    /**
     * For debugging and logging purposes.
     */
    public String toString()
    {
    	// Produces "type:(parent)->(guid[version])". For example, type "uses" with child "g1" at
    	// "2.0" gives "uses:(<parent>)->(g1[2.0])", and null parts print as "null".
    	String parent;
    	String relName;
    	String child;
    	
    	// parent asset
    	if (parentAsset == null)
    	{
    		// Without a parent the default Object string is returned and the other fields are
    		// ignored.
    		return super.toString();
    	}

    	parent = parentAsset.toString();
    	
    	// child asset
    	child = new StringBuilder(String.valueOf(childAssetGUID))
    		.append("[")
    		.append(childAssetVersion)
    		.append("]")
    		.toString();
    	
    	// relationship name
    	relName = relationshipTypeName;
    			
    	return new StringBuilder(String.valueOf(relName))
    		.append(":")
    		.append("(")
    		.append(parent)
    		.append(")->(")
    		.append(child)
    		.append(")")
    		.toString();
    }

    /**
     * Getter for the relationship name
     * @return relationship type name
     */
    public String getRelationshipTypeName()
    {
        return relationshipTypeName;
    }
    
    /**
     * Setter for the GUID of the child asset in a Relationship.
     * @param id
     */
    public void setChildAssetGUID(String id)
    {
        this.childAssetGUID = id;
    }
    
    /**
     * Setter for the version of the child asset in a Relationship object.
     * @param version
     */
    public void setChildAssetVersion(String version)
    {
        this.childAssetVersion = version;
    }
    
    /**
     * Setter for the parent asset in a Relationship object.
     * @param parent
     */
    public void setParentAsset(Asset parent)
    {
        this.parentAsset = parent;
    }
    
    /**
     * Setter for the relationship type name.
     * @param name
     */
    public void setRelationshipTypeName(String name)
    {
        this.relationshipTypeName = name;
    }
}
