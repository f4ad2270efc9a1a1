package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;

/**
 * "Offline" representation of a search result.
 * 
 *
 */
public class RAMSearchResult extends SearchResult {

	/**
	 * Values are converted lazily from the wrapped server result and cached in the superclass
	 * fields. The public setters always throw, so only this class fills those fields, through
	 * super.
	 */
	protected RAMSession fSession;
	private SearchResultSO fSearchResult;
	
	/**
	 * Constructor for package access
	 * @param session
	 * @param webServiceSearchResult instance of SearchResult
	 */
	RAMSearchResult(RAMSession session, SearchResultSO webServiceSearchResult) {
		this.fSession = session;
		this.fSearchResult = webServiceSearchResult;
	}

	/**
	 * Gets the assets included in this instance of RAMSearchResult
	 * @return array of AssetInformation instances
	 */
	public AssetInformation[] getAssets() {
		// A null result means nothing has been converted yet. initialize fills the assets and the
		// search results together. If the wrapped result holds neither array, both stay null and
		// initialize runs again on every call.
		if (super.getAssets() == null) {
			initialize();
		}
	
		return super.getAssets();
	}
	
	/**
	 * Prefers the asset search results. Otherwise each search asset is wrapped in a new
	 * AssetSearchResult that carries its relevance. Index i in the assets array always matches
	 * index i in the results.
	 */
	private void initialize() throws RAMRuntimeException {

		AssetSearchResult[] assetSearchResults = this.fSearchResult.getAssetSearchResults();
		SearchAssetInformationSO[] assetInfos = this.fSearchResult.getSearchAssets();
		
		RAMAsset[] ramAssets = null;
		RAMAssetSearchResult[] results = null;
		
		if (assetSearchResults != null) {
			ramAssets = new RAMAsset[assetSearchResults.length];
			results = new RAMAssetSearchResult[assetSearchResults.length];
			
			for (int i = 0; i < assetSearchResults.length; i++) {
				ramAssets[i] = this.fSession.getAssetFromLocalCache(assetSearchResults[i].getAsset());
				results[i] =  new RAMAssetSearchResult(ramAssets[i],assetSearchResults[i]);
			}
			
		} else if (assetInfos != null) {
			ramAssets = new RAMAsset[assetInfos.length];
			results = new RAMAssetSearchResult[assetInfos.length];
			
			for (int i = 0; i < assetInfos.length; i++) {
								
				AssetSearchResult resultEntry = new AssetSearchResult();
				resultEntry.setAsset(assetInfos[i]);
				resultEntry.setRelevance(assetInfos[i].getRelevance());
				
				ramAssets[i] = this.fSession.getAssetFromLocalCache(assetInfos[i]);
				results[i] =  new RAMAssetSearchResult(ramAssets[i],resultEntry);
			}
			
		}
		
		// Calls the super setters directly because this class's own overrides throw.
		super.setAssets(ramAssets);
		super.setAssetSearchResults(results);
	}

	/**
	 * Gets the number of search results
	 * @return an int of the total number of search results
	 */
	public int getTotalResultsCount() {
		return this.fSearchResult.getTotalResultsCount();
	}

	/**
	 * Gets an array of AssetSearchResults included in this object
	 * @return an array of RAMAssetSearchResult instances
	 */
	public AssetSearchResult[] getAssetSearchResults() {
		if (super.getAssetSearchResults() == null) {
			initialize();
		}

		return super.getAssetSearchResults();
	}

	/**
	 * Gets an array of SearchFilter instances
	 * @return an array of SearchFilter instances
	 */
	public SearchFilter[] getFacets() {
		// Null raw facets become an empty array, so once built this method never returns null.
		if (super.getFacets() == null) {
			if (this.fSearchResult.getFacets() != null) {
				SearchFilter[] rawFilters = this.fSearchResult.getFacets();
				RAMSearchFilter[] filters = new RAMSearchFilter[rawFilters.length];
				
				for (int i = 0; i < rawFilters.length; i++) {
					filters[i] = new RAMSearchFilter(rawFilters[i]);
				}
				
				super.setFacets(filters);
			} else {
				super.setFacets(new RAMSearchFilter[0]);
			}
		}

		return super.getFacets();
	}

	/**
	 * Gets the index of this object
	 * @return an int representing the index.
	 */
	public int getIndex() {
		return this.fSearchResult.getIndex();
	}

	/**
	 * Gets the {@link SearchFilter} instance holding the tags of this search result
	 * @return the search filter for the tags
	 */
	public SearchFilter getTags() {
		if (super.getTags() == null) {
			// Wrapped on the first call and cached afterwards.
			super.setTags(new RAMSearchFilter(this.fSearchResult.getTags()));
		}
		
		return super.getTags();
	}

	/**
	 * Sets an array of {@link AssetInformation} objects on this instance
	 * @param assets an array of AssetInformation instances
	 * @throws RAMRuntimeException
	 */
	public void setAssets(AssetInformation[] assets) {
		// All setters throw, so this object's contents come only from the wrapped server result.
		throw new RAMRuntimeException("Search result assets are not settable by the client"); //$NON-NLS-1$
	}

	/**
	 * Sets an array of {@link AssetSearchResult} objects on this instance
	 * @param assetSearchResults an array of AssetSearchResult objects 
	 * @throws RAMRuntimeException
	 */
	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		throw new RAMRuntimeException("Search result assets are not settable by the client"); //$NON-NLS-1$
	}

	/**
	 * Sets an array of {@link SearchFilter} objects for this instance
	 * @param facets an array of SearchFilter objects
	 * @throws RAMRuntimeException
	 */
	public void setFacets(SearchFilter[] facets) {
		throw new RAMRuntimeException("Search facets are not settable by the client"); //$NON-NLS-1$
	}

	/**
	 * Sets the index for this instance
	 * @param index the index value
	 * @throws RAMRuntimeException
	 */
	public void setIndex(int index) {
		throw new RAMRuntimeException("Search index is not settable by the client"); //$NON-NLS-1$
	}

	/**
	 * Sets the {@link SearchFilter} instance holding the tags of this search result
	 * @param tags SearchFilter instance for the tags
	 * @throws RAMRuntimeException
	 */
	public void setTags(SearchFilter tags) {
		throw new RAMRuntimeException("Search tags are not settable by the client"); //$NON-NLS-1$
	}
	
	/**
	 * Sets the total number of search results
	 * @param totalResultsCount the number of search results for this instance
	 * @throws RAMRuntimeException
	 */
	public void setTotalResultsCount(int totalResultsCount) {
		throw new RAMRuntimeException("Search count is not settable by the client"); //$NON-NLS-1$
	}

}
