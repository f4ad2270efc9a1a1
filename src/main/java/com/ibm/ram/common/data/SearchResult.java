package com.ibm.ram.common.data;

/**
 * The search result encapsulates the results of a search operation.
 * <p>
 * A search result consists of a list of Assets and a list of facets.
 * <p>
 * The List of facets consists of search filters containing property names
 * and search filter items. For example, a search filter may be a property
 * name of "Type", with the relevant filter items being names of assets 
 * types such as WSDL, XML, JAR, etc.
 */
public class SearchResult {

	/**
	 * Filled independently of assetSearchResults, so either one may be null while the other is
	 * set.
	 */
	private AssetInformation[] assets;
	private AssetSearchResult[] assetSearchResults;
	/**
	 * Each facet is a SearchFilter that holds a property name and its filter items.
	 */
	private SearchFilter[] facets;
	/**
	 * This counts all matches for the query, so it can be larger than the number of assets
	 * returned in this window.
	 */
	private int totalResultsCount;
	/**
	 * The start of this window in the full result set. For example, an index of 20 with 10 assets
	 * covers results 20 to 29 of the total.
	 */
	private int index;
	/**
	 * Tags are held as a single filter, apart from the facets.
	 */
	private SearchFilter tags;
	
	/**
	 * Constructor.
	 */
	public SearchResult() {
	}
	
	/**
	 * Gets the assets which have been found as a result of the search,
	 * i.e. found assets.
	 * 
	 * @return The array of assets which have been found as a result of
	 * the search.
	 */
	public AssetInformation[] getAssets() {
		// Returns the stored array itself, so changes to its elements show up in this result.
		return assets;
	}
	
	/**
	 * Sets the assets which have been found as a result of the search,
	 * i.e. found assets.
	 *
	 * @param assets The array of assets to set that have been found as
	 * a result of the search.
	 */
	public void setAssets(AssetInformation[] assets) {
		this.assets = assets;
	} 
	
	/**
	 * Gets the asset search results which have been found as a result of the search.
	 * 
	 * @return The array of asset search results which have been found as a result of
	 * the search.
	 */
	public AssetSearchResult[] getAssetSearchResults() {
		return assetSearchResults;
	}
	
	/**
	 * Sets the asset search results which have been found as a result of the search.
	 *
	 * @param assetSearchResults The array of asset search results to set that have been found as
	 * a result of the search.
	 */
	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		this.assetSearchResults = assetSearchResults;
	} 
	
	public SearchFilter[] getFacets() {
		return facets;
	}
	
	public void setFacets(SearchFilter[] facets) {
		this.facets = facets;
	}


	/**
	 * Gets the total count of all results for the search criteria which have
	 * been found that match the search criteria.
	 * 
	 * @return The total count of all results for the search criteria which
	 * have been found that match the search criteria.
	 */
	public int getTotalResultsCount() {
		return this.totalResultsCount;
	}
	
	/**
	 * Sets the total count of all results for the search criteria which have
	 * been found that match the search criteria.
	 * 
	 * @param totalResultsCount The total count of all results for the search criteria which
	 * have been found that match the search criteria.
	 */	
	public void setTotalResultsCount(int totalResultsCount) {
		this.totalResultsCount = totalResultsCount;
	}


	/**
	 * Get the index in the total search result set.
	 * 
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Set the index in the total search result set.
	 * The search result is a window on the total search results.
	 * The index says what is the starting point.
	 * 
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns the tags which matched the search criteria.
	 * @return SearchFilter
	 */
	public SearchFilter getTags() {
		return tags;
	}

	/**
	 * Set tags matching the search result.
	 * @param tags
	 */
	public void setTags(SearchFilter tags) {
		this.tags = tags;
	}
	
}
