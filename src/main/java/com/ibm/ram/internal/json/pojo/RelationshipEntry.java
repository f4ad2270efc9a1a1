package com.ibm.ram.internal.json.pojo;

import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;

/**
 * Class used by Gson to serialize or deserialize an entry in the extended relationship model tree
 */
public class RelationshipEntry  {

	private String guid;
	private String version;
	private String name;
	private String assetTypeUri;
	private String jsObjType;
	private RelationshipInfo relationshipInfo;
		
	/**
	 * Default Constructor Required by gson serialization
	 */
	public RelationshipEntry() {
		//required by gson
		jsObjType="asset";
		// Gson uses this constructor, so these defaults remain for properties that are absent from
		// the JSON.
		relationshipInfo = new RelationshipInfo();
	}
	
	/**
	 * Constructor 
	 * @param relatedAsset
	 * @param typeUri
	 */
	public RelationshipEntry(RelatedAsset relatedAsset, String typeUri) {
		// The defaults are set first, and relationshipInfo is then replaced.
		this();//use default constructor
		setName(relatedAsset.getName());
		setGuid(relatedAsset.getAssetId());
		setVersion(relatedAsset.getAssetVersion());
		setAssetTypeUri(typeUri);
		setRelationshipInfo(RelationshipRangeUtility.getInfo(relatedAsset));
	}
	
	/**
	 * @param guid
	 */
	public void setGuid(String guid){
		this.guid=guid;
	}
	/**
	 * @return assetId
	 */
	public String getAssetId(){
		// This returns the guid field, which Gson writes under the name "guid", not "assetId".
		return guid;
	}
	
	/**
	 * @param version
	 */
	public void setVersion(String version){
		this.version =version;
	}
	
	
	/**
	 * @return version
	 */
	public String getVersion(){
		return version;
	}
	
	/**
	 * @param name
	 */
	public void setName(String name){
		this.name=name;
	}

	/**
	 * @return name
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * @param assetTypeUri
	 */
	public void setAssetTypeUri(String assetTypeUri){
		// The prefix is always added, so pass the bare type URI. An already prefixed value gets it
		// twice, and null becomes "internal/types/null".
		this.assetTypeUri = "internal/types/"+assetTypeUri;
	}

	/**
	 * @return assetTypeUri
	 */
	public String getAssetTypeUri(){
		return assetTypeUri;
	}
	
	/**
	 * @param jsObjectType
	 */
	public void setJsObjType(String jsObjectType){
		this.jsObjType =jsObjectType;
	}
	
	/**
	 * @return jsObjType
	 */
	public String getJsObjType(){
		return jsObjType;
	}
	
	/**
	 * @param relationshipInfo
	 */
	public void setRelationshipInfo(RelationshipInfo relationshipInfo) {
		this.relationshipInfo = relationshipInfo;
	}
	
	/**
	 * @return relationshipInfo
	 */
	public RelationshipInfo getRelationshipInfo() {
		return relationshipInfo;
	}
}
