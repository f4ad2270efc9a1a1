package com.ibm.ram.internal.common.data;

/**
 * Represents information about the possible relationships an asset may have within a process.
 */
public class SearchRelationshipInformationSO {

	/**
	 * The forward and reverse types are set separately, and nothing keeps them consistent with
	 * each other.
	 */
	private String relationshipType;
	/**
	 * The display variants are separate from the type values, so changing one never updates the
	 * other. Every field is null until its setter is called.
	 */
	private String displayRelationshipType;
	private String reverseRelationshipType;
	private String displayReverseRelationshipType;
	/**
	 * The related asset is identified by id together with version. The name is kept as a separate
	 * value and is not used to find the asset.
	 */
	private String relatedAssetId;
	private String relatedAssetVersion;
	private String relatedAssetName;
	
	/**
	 * @return the relationshipType
	 */
	public String getRelationshipType() {
		return relationshipType;
	}
	/**
	 * @param relationshipType the relationshipType to set
	 */
	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}
	/**
	 * @return the displayRelationshipType
	 */
	public String getDisplayRelationshipType() {
		return displayRelationshipType;
	}
	/**
	 * @param displayRelationshipType the displayRelationshipType to set
	 */
	public void setDisplayRelationshipType(String displayRelationshipType) {
		this.displayRelationshipType = displayRelationshipType;
	}
	/**
	 * @return the reverseRelationshipType
	 */
	public String getReverseRelationshipType() {
		return reverseRelationshipType;
	}
	/**
	 * @param reverseRelationshipType the reverseRelationshipType to set
	 */
	public void setReverseRelationshipType(String reverseRelationshipType) {
		this.reverseRelationshipType = reverseRelationshipType;
	}
	/**
	 * @return the displayReverseRelationshipType
	 */
	public String getDisplayReverseRelationshipType() {
		return displayReverseRelationshipType;
	}
	/**
	 * @param displayReverseRelationshipType the displayReverseRelationshipType to set
	 */
	public void setDisplayReverseRelationshipType(
			String displayReverseRelationshipType) {
		this.displayReverseRelationshipType = displayReverseRelationshipType;
	}
	/**
	 * @return the relatedAssetId
	 */
	public String getRelatedAssetId() {
		return relatedAssetId;
	}
	/**
	 * @param relatedAssetId the relatedAssetId to set
	 */
	public void setRelatedAssetId(String relatedAssetId) {
		this.relatedAssetId = relatedAssetId;
	}
	/**
	 * @return the relatedAssetVersion
	 */
	public String getRelatedAssetVersion() {
		return relatedAssetVersion;
	}
	/**
	 * @param relatedAssetVersion the relatedAssetVersion to set
	 */
	public void setRelatedAssetVersion(String relatedAssetVersion) {
		this.relatedAssetVersion = relatedAssetVersion;
	}
	/**
	 * @return the relatedAssetName
	 */
	public String getRelatedAssetName() {
		return relatedAssetName;
	}
	/**
	 * @param relatedAssetName the relatedAssetName to set
	 */
	public void setRelatedAssetName(String relatedAssetName) {
		this.relatedAssetName = relatedAssetName;
	}
}
