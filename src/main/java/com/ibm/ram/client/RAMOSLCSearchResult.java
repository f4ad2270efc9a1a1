/*
 * Adapts an OSLC QueryResult into the common SearchResult shape, turning each returned Asset into
 * a session-cached RAMAsset plus a minimal AssetSearchResult. With eager fetch the constructor
 * copies everything into the base class at once; with lazy fetch each getter calls initialize
 * before reading the base fields. Every public setter throws, so the base state is filled only
 * through initialize, which calls the super setters directly.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

import java.util.List;

import org.melmezo.asset.internal.QueryResult;

/**
 * Represents a OSLC query search result.
 * 
 */
public class RAMOSLCSearchResult extends SearchResult {

	private QueryResult fQueryResult;
	private RAMSession fSession;
	private boolean fLazyFetch;

	RAMOSLCSearchResult(RAMSession session, QueryResult restQueryResult,
			boolean lazyFetch) {
		fSession = session;
		fQueryResult = restQueryResult;
		fLazyFetch = lazyFetch;
		// Eager mode fills the base fields now, so later getters read stored values without
		// touching the query result.
		if (!lazyFetch) {
			initialize();
		}
	}

	RAMOSLCSearchResult(RAMSession session, QueryResult restQueryResult) {
		this(session, restQueryResult, false);

	}

	private void initialize() throws RAMRuntimeException {

		List<Asset> assets = fQueryResult.getResults();

		RAMAsset[] ramAssets = null;
		AssetSearchResult[] results = null;

		// A null result list leaves both arrays null rather than empty, and the base class
		// receives those nulls.
		if (assets != null) {
			ramAssets = new RAMAsset[assets.size()];
			results = new AssetSearchResult[assets.size()];
			for (int i = 0; i < assets.size(); i++) {
				Asset asset = assets.get(i);
				// The session's local cache supplies the RAMAsset, and entry i of both arrays
				// comes from the same Asset, so the two arrays line up by index.
				ramAssets[i] = fSession.getAssetFromLocalCache(asset);
				// OSLC results carry no relevance or artifact matches here, so each result reports
				// relevance -1 and null for matching artifacts and child results.
				AssetSearchResult searchRst = new AssetSearchResult() {
	
					@Override
					public ArtifactSearchResult[] getMatchingArtifacts() {
						return null;
					}
	
					@Override
					public int getRelevance() {
						return -1;
					}
	
					@Override
					public AssetSearchResult[] getChildAssetResult(){
						return null;
					}
	
				};
				searchRst.setAsset(asset);
				results[i] = searchRst;
			}
		}
		// super is required because this class's own setters throw RAMRuntimeException.
		super.setAssets(ramAssets);
		super.setAssetSearchResults(results);
		super.setIndex(fQueryResult.getStartIndex());
		super.setTotalResultsCount(fQueryResult.getTotalCount());
		super.setTags(null);
	}

	@Override
	public int getIndex() {
		// In lazy mode the flag stays set, so each getter call reruns initialize and rebuilds the
		// base fields from the query result before reading.
		if (fLazyFetch)
			initialize();
		return super.getIndex();
	}

	@Override
	public SearchFilter getTags() {
		if (fLazyFetch)
			initialize();
		return super.getTags();
	}

	@Override
	public AssetInformation[] getAssets() {
		if (fLazyFetch)
			initialize();
		return super.getAssets();
	}

	@Override
	public AssetSearchResult[] getAssetSearchResults() {
		if (fLazyFetch)
			initialize();
		return super.getAssetSearchResults();
	}

	@Override
	public int getTotalResultsCount() {
		if (fLazyFetch)
			initialize();
		return super.getTotalResultsCount();
	}

	@Override
	public SearchFilter[] getFacets() {
		if (fLazyFetch)
			initialize();
		return super.getFacets();
	}

	@Override
	public void setAssets(AssetInformation[] assets) {
		throw new RAMRuntimeException("Search result assets are not settable by the client"); //$NON-NLS-1$
	}

	@Override
	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		throw new RAMRuntimeException("Search result assets are not settable by the client"); //$NON-NLS-1$
	}

	@Override
	public void setFacets(SearchFilter[] facets) {
		throw new RAMRuntimeException("Search facets are not settable by the client"); //$NON-NLS-1$
	}

	@Override
	public void setIndex(int index) {
		throw new RAMRuntimeException("Search index is not settable by the client"); //$NON-NLS-1$
	}

	@Override
	public void setTags(SearchFilter tags) {
		throw new RAMRuntimeException("Search tags are not settable by the client"); //$NON-NLS-1$
	}

	@Override
	public void setTotalResultsCount(int totalResultsCount) {
		throw new RAMRuntimeException("Search count is not settable by the client"); //$NON-NLS-1$
	}

}
