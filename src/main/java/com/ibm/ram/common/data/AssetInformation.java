package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The AssetInformation represents the lightweight, main Asset information 
 * along with some other information that may be needed by clients. 
 */
@XmlType(name = "assetInformation", namespace= "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class AssetInformation {

	private String communityName = null;
	/**
	 * The value stays -1 until setLastModified is called; stateID and managementStyle below also
	 * start at -1, while averageRating starts at 0.0.
	 */
	private long lastModified = -1;
	private String name = null;
	private String shortDescription = null;
	private String stateName = null;
	private int stateID = -1;
	private double averageRating;
	private String typeName = null;
	private int managementStyle = -1;
	private AssetIdentification identification = null;
	/**
	 * These two are never created on demand, unlike identification, so their getters can return
	 * null.
	 */
	private AssetIdentification pendingAsset = null, mainAsset = null;
   
	public AssetInformation() {
  
	}

	@XmlElement(name = "identifier", namespace= "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public AssetIdentification getIdentification() {
		// Created on first read so the GUID and version accessors never see null; a later
		// setIdentification(null) is replaced by a new, empty identification on the next read.
		if(identification == null){
			identification = new AssetIdentification(null, null, false, null);
		}
		return identification;
	}

	public void setIdentification(AssetIdentification identification) {
		this.identification = identification;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String groupName) {
		this.communityName = groupName;
	}

	/**
	 * The GUID and version live in the identification, not in this object, so reading either one
	 * may create that identification.
	 */
	public String getGUID() {
		return getIdentification().getGUID();
	}

	/**
	 * Set the GUID of the asset.
	 * @param id
	 */
	public void setGUID(String id) {
		getIdentification().setGUID(id);
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	@XmlElement(name = "name", namespace= "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the asset.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getStateName() {
		return stateName;
	}

	/**
	 * Set the workflow state of the asset.
	 * @param stateName
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getVersion() {
		return getIdentification().getVersion();
	}

	/**
	 * Set the version of the asset.
	 * @param version
	 */
	public void setVersion(String version) {
		getIdentification().setVersion(version);
	}
	
	/**
	 * @return Information about the second asset object. 
	 * Returns null if this information is not present.
	 *
	 */
	public AssetIdentification getPendingAssetId() {
		return pendingAsset;
	}

	/**
	 * Set the second asset's information
	 * @param asset
	 */
	public void setPendingAssetId(AssetIdentification asset) {
		pendingAsset = asset;
	}

	public AssetIdentification getMainAssetId() {
		return mainAsset;
	}
	
	/**
	 * Set the main asset's information
	 * @param mainAsset
	 */
	public void setMainAssetId(AssetIdentification mainAsset) {
		this.mainAsset = mainAsset;
	}
	
	public double getAverageRating() {
		return averageRating;
	}

	/**
	 * Set the average rating for the asset.
	 * @param rating
	 */
	public void setAverageRating(double rating) {
		this.averageRating = rating;
	}

	public int getStateID() {
		return stateID;
	}

	public void setStateID(int stateId) {
		this.stateID = stateId;
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * Set the asset type name.
	 * @param type
	 */
	public void setTypeName(String type) {
		this.typeName = type;
	}

	public int getManagementStyle() {
	    return managementStyle;
	}

	/**
	 * Set the management style.
	 * @param s
	 */
	public void setManagementStyle(int s) {
	    managementStyle = s;
	}
	
	public String toString(){
	    String name = null;
	    String version = null; 
	    // Uses the name when set and falls back to the GUID; the version always comes from the
	    // identification. A name "Util" with version "1.0" gives "Util[1.0]"; with no name and no
	    // GUID it gives "null[1.0]".
	    if(getName() != null){
	        name = getName();
	        version = getIdentification().getVersion();
	    }else{
	        name = getIdentification().getGUID();
	        version = getIdentification().getVersion();
	    }	    
	    return (new StringBuilder(String.valueOf(name))).append("[").append(version).append("]").toString();
	}
}
