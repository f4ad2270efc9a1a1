/*
 * Adapts a server artifact search result to the client model. Matches come straight from the
 * wrapped result. The artifact is resolved lazily by path under the owning asset's artifact root
 * and cached in the superclass. Both setters throw RAMRuntimeException.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UtilitiesCommon;

public class RAMArtifactSearchResult extends ArtifactSearchResult {
	private ArtifactSearchResult fArtifactSearchResult;
	private RAMAssetSearchResult fAssetSearchResult;

	RAMArtifactSearchResult(RAMAssetSearchResult assetSearchResult, ArtifactSearchResult artifactSearchResult) {
		super();
		this.fAssetSearchResult = assetSearchResult;
		this.fArtifactSearchResult = artifactSearchResult;
	}
	
	ArtifactSearchResult getInternalArtifactSearchResult() {
		return fArtifactSearchResult;
	}
	
	public Artifact getArtifact() {
		if (super.getArtifact() == null) {
			RAMAsset asset = (RAMAsset)fAssetSearchResult.getAsset();
			RAMArtifact ramArtifact = null;
			// Path "docs" with name "a.txt" looks up child "docs/a.txt"; an empty path or "/"
			// looks up "a.txt" alone.
			if(!UtilitiesCommon.isEmptyString(fArtifactSearchResult.getArtifact().getPath()) &&
					!"/".equals(fArtifactSearchResult.getArtifact().getPath()))
				ramArtifact = (RAMArtifact)((RAMFolderArtifact)asset.getArtifactsRoot()).getChild(fArtifactSearchResult.getArtifact().getPath() + "/" + fArtifactSearchResult.getArtifact().getName());
			else
				ramArtifact = (RAMArtifact)((RAMFolderArtifact)asset.getArtifactsRoot()).getChild(fArtifactSearchResult.getArtifact().getName());
			// Caches the looked-up artifact; if getChild returned null, the lookup runs again on
			// the next call.
			super.setArtifact(ramArtifact);
		}
		return super.getArtifact();
	}
	
	/**
	 * Always throws, since the artifact comes only from lookup in the asset.
	 */
	public void setArtifact(Artifact artifact) {
		throw new RAMRuntimeException("Artifact is not settable in a search result"); //$NON-NLS-1$
	}
	
	public String[] getMatches() {
		return fArtifactSearchResult.getMatches();
	}
	
	public void setMatches(String[] matches) {
		throw new RAMRuntimeException("Matches cannot be set by the client"); //$NON-NLS-1$ 
	}
	
}
