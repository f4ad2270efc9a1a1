/*
 * Wraps a server AssetSearchResult for one RAMAsset. Relevance is read from the wrapped result.
 * Matching artifacts are converted lazily into RAMArtifactSearchResult objects that point back to
 * this result. The asset is fixed at construction, every public setter throws, and child results
 * are never exposed.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

public class RAMAssetSearchResult extends AssetSearchResult {

	
	private AssetSearchResult fAssetSearchResult;
	
	RAMAssetSearchResult(RAMAsset asset, AssetSearchResult assetSearchResult) {
		this.fAssetSearchResult = assetSearchResult;
		/* the local setAsset rejects changes, so the asset is set through super */
		super.setAsset(asset);
	}

	/**
	 * Package-level access to the wrapped result, for code in this package that needs the
	 * unconverted data.
	 */
	AssetSearchResult getInternalAssetSearchResult() {
		return this.fAssetSearchResult;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#getChildAssetResult()
	 */
	public AssetSearchResult[] getChildAssetResult() {
		// Always null, whatever the wrapped result holds for children.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#getMatchingArtifacts()
	 */
	public ArtifactSearchResult[] getMatchingArtifacts() {
		// The conversion runs only on the first call; the array is stored through super because
		// this class's own setter throws.
		if (super.getMatchingArtifacts() == null) {
			if (this.fAssetSearchResult.getMatchingArtifacts() != null) {
				ArtifactSearchResult[] matchingArtifactsSO = this.fAssetSearchResult.getMatchingArtifacts();
				RAMArtifactSearchResult[] matchingArtifacts = new RAMArtifactSearchResult[matchingArtifactsSO.length];
				for (int i = 0; i < matchingArtifacts.length; i++) {
					// Each artifact result receives this object as its parent, at the same index
					// as in the wrapped array.
					matchingArtifacts[i] = new RAMArtifactSearchResult(this, matchingArtifactsSO[i]); 
				}
				super.setMatchingArtifacts(matchingArtifacts);
			}
			else {
				// With no matching artifacts, an empty array is cached, so callers never get null.
				super.setMatchingArtifacts(new RAMArtifactSearchResult[0]);
			}
		}
		return super.getMatchingArtifacts();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#getRelevance()
	 */
	public int getRelevance() {
		return this.fAssetSearchResult.getRelevance();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#setAsset(com.ibm.ram.common.data.AssetInformation)
	 */
	public void setAsset(AssetInformation asset) {
		throw new RAMRuntimeException("Asset on a search result is only settable by the server");
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#setChildAssetResult(com.ibm.ram.common.data.AssetSearchResult[])
	 */
	public void setChildAssetResult(AssetSearchResult[] childAssetResult) {
		throw new RAMRuntimeException("Children on an Asset search result are only settable by the server");
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#setMatchingArtifacts(com.ibm.ram.common.data.ArtifactSearchResult[])
	 */
	public void setMatchingArtifacts(ArtifactSearchResult[] matchingArtifacts) {
		throw new RAMRuntimeException("Matching artifacts of an Asset search result are only settable by the server");
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetSearchResult#setRelevance(int)
	 */
	public void setRelevance(int relevance) {
		throw new RAMRuntimeException("Relevance of an Asset search result are only settable by the server");
	}

	
	
}
