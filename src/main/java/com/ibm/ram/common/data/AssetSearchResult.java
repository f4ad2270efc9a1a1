package com.ibm.ram.common.data;

/**
  * AssetSearchResult represents a single result  when searching for assets.
  * This result in turn contains the AssetInformation object.
  * 
  * AssetSearchResult also contains additional information that may be relevant 
  * to the result of a search such as artifacts that matched along with the asset,
  * child assets that matched along with the parent etc.
 */

public class AssetSearchResult  {
	/**
	 * All three references stay null until set; an absent list is null, not empty.
	 */
	private AssetInformation assetInformation = null;
	private ArtifactSearchResult[] matchingArtifacts = null;
	/**
	 * Child results are AssetSearchResult objects themselves, so a result can form a tree of any
	 * depth.
	 */
	private AssetSearchResult[] childAssetResult = null;
	/**
	 * Defaults to 0, and no range is enforced.
	 */
	private int relevance;

	/**
	 * Creates a new, empty AssetSearchResult object.
	*/
	public AssetSearchResult(){
	    super();
	}

	public AssetInformation getAsset(){
		return this.assetInformation;
	}

	public void setAsset(AssetInformation asset){
		assetInformation = asset;
	}
	
	public ArtifactSearchResult[] getMatchingArtifacts(){
		return matchingArtifacts;
	}

	public void setMatchingArtifacts(ArtifactSearchResult[] artifacts){
		matchingArtifacts = artifacts;
	}
	
	public AssetSearchResult[] getChildAssetResult(){
		return childAssetResult;
	}

	public void setChildAssetResult(AssetSearchResult[] childResult){
		childAssetResult = childResult;
	}

	public int getRelevance(){
		return relevance;
	}

	public void setRelevance(int relevance){
		this.relevance = relevance;
	}
}
