package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.SearchResult;

/**
 * Indicates the results of a search. Extends the {@link SearchResult}
 * value object and adds additional members for internal use.
 */
public class SearchResultSO extends SearchResult {

	/** The Search assets found */
	private SearchAssetInformationSO[] searchAssets;

	/**
	 * Get the SearchAssets found in the search
	 * @return SearchAssetInformationSO[] 
	 */
	public SearchAssetInformationSO[] getSearchAssets() {
		// Returns the array passed to setSearchAssets, not a copy, or null if it was never set.
		return searchAssets;
	}

	/**
	 * Set the SearchAssets found in the search
	 * @param assets SearchAssetInformationSO[] 
	 */
	public void setSearchAssets(SearchAssetInformationSO[] assets) {
		this.searchAssets = assets;
	}

	
}
