package com.ibm.ram.common.data;

import com.ibm.ram.internal.common.util.SearchUtil;

/**
 * A search query object. This is used to define criteria for searching the repository.
 * <p>
 * Use the <code>setSearchModes</code> method to set value(s) for the criteria.
 * <p>
 * Pass an instance of this class to a <code>search</code> method.
 */
public class SearchQuery
{

	/**
	 * Defaults to 100 results when setMaxResults is never called.
	 */
	private int maxResults = 100;
    private String queryString;
    
    /**
     * A bit set made from the *_FLAG constants. Each flag is a distinct bit (1, 2, 4, 16, 256,
     * 65536), so they combine with OR. For example, artifacts plus forums is 2|4 = 6. A value of 0
     * means no flag is set.
     */
    private int searchModes;
    
    private String sortByField;
    /**
     * Defaults to false, so results sort in descending order unless ascending is requested.
     */
    private boolean sortAscending;
    
    /**
     * Defaults to false, so a search is not recorded unless it is asked for.
     */
    private boolean thisSearchRecorded;

    /**
     * A 0-based offset into the full result list, used for paging together with maxResults.
     */
    private int resultsStartIndex = 0;
    
    /**
     * Key under which the search mode is stored.
     */
    public static final String SEARCH_MODE_KEY = "ramSearchMode";
	
    /**
     * In addition to searching within an Asset metadata, the user can search within all user created
     * Asset Versions (i.e. Artifacts).
     * 
     * <p>
     * This is used to indicate that the user wants to search Artifacts for their assets. 
     */
    public static final int SEARCH_WITHIN_ARTIFACTS_FLAG = 2;
    /**
     * In addition to searching within an Asset metadata, the user can search Forums for their assets.
     * 
     * <p>
     * This is used to indicate that the user wants to search the Forums for their assets.
     */
    public static final int SEARCH_WITHIN_FORUMS_FLAG = 4;
    
    /**
     * When this flag is used, any new assets, artifacts or forums that are added in the course of searching will
     * be included in the search results.
     */
    public static final int SYNCHRONIZED_SEARCH_FLAG = 16;
    
    /**
     * This flag is to search only assets that are updatable by the current user. It is restricted to the assets
     * accessible by the current user.
     */
    public static final int SEARCH_ONLY_ASSETS_UPDATABLE_BY_CURRENT_USER_FLAG = 256;
    
    /**
     * This flag is to search only assets that are downloadable by the current user. It is restricted to the assets
     * accessible by the current user.
     */
    public static final int SEARCH_ONLY_ASSETS_DOWNLOADABLE_BY_CURRENT_USER_FLAG = 65536;
    
    /**
     * This flag is to search only assets that are readable by the current user. It is restricted to the assets
     * accessible by the current user.
     */
    public static final int SEARCH_ONLY_ASSETS_READABLE_BY_CURRENT_USER_FLAG = 1;
    
    /**
     * Escape any special Lucene search characters which are found in the search
     * {@code String}.
     * <p>
     * Under some circumstances you will want to escape any special lucene characters
     * in what the end user enters. This is required when a filter is being applied to a
     * search for example.
     * </p>
     * @param search String containing the search query entered by the end user that could
     * possibly contain special lucene query characters which need to be 'escaped'.
     * 
     * @return The provided search with any special Lucene characters escaped.
     */
    public static String escapeLuceneCharacters(String search) {
    	// Delegates to SearchUtil, so the escaping rules live there and not in this class.
    	return SearchUtil.escapeLuceneCharacters(search);
	}
    
    /**
     * Get the maximum number of search results to find.
     * 
     * @return {@code int} maximum number of search results
     */
    public int getMaxResults() {
        return maxResults;
    }

    /**
     * Sets the maximum number of search results that are to be returned.
     * 
     * @param maxResults {@code int} maximum number of search results
     */
    public void setMaxResults(int maxResults) {
        // Stored as given; no lower or upper bound is applied here.
        this.maxResults = maxResults;
    }

    /**
     * Get the query string.
     * 
     * @return query string
     */
    public String getQueryString() {
        return queryString;
    }

    /**
     * Set the query string to be used to execute this search query.
     * 
     * @param queryString query string
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * Get the search modes (i.e. where various search flags are indicated).
     * 
     * @return search modes
     */
    public int getSearchModes() {
        return searchModes;
    }

    /**
     * Set where the criteria is to be searched.
     * <p>
     * The following flags can be used:
     * <ul>
     * <li><code>SEARCH_WITHIN_ARTIFACTS_FLAG</code></li>
     * <li><code>SEARCH_WITHIN_FORUMS_FLAG</code></li>
     * <li><code>SYNCHRONIZED_SEARCH_FLAG</code></li>
     * <li><code>SEARCH_ONLY_ASSETS_UPDATABLE_BY_CURRENT_USER_FLAG</code></li>
     * <li><code>SEARCH_ONLY_ASSETS_DOWNLOADABLE_BY_CURRENT_USER_FLAG</code></li>
     * <li><code>SEARCH_ONLY_ASSETS_READABLE_BY_CURRENT_USER_FLAG</code></li>
     * </ul>
     * <p>
     * The flags are combined with the OR operator.
     * 
     * @param searchModes integer which denotes where the search criteria is to be searched
     */
    public void setSearchModes(int searchModes) {
        // Stored as given. Bits that match no flag constant are kept and not rejected.
        this.searchModes = searchModes;
    }

    /**
     * Get the sort by field. <code>null</code> means no specific
     * sort by field is set.
     * 
     * @return sort by field
     */
    public String getSortByField() {
        return sortByField;
    }

    /**
     * Set the sort by field. Set to <code>null</code> to not use
     * a specific sort by field.
     * 
     * @param sortByField string value which represents the field which search
     * results are to be sorted on. 
     */
    public void setSortByField(String sortByField) {
        // A null field means no specific sort field is used.
        this.sortByField = sortByField;
    }

    /**
     * Returns whether the criteria are to be searched in ascending order. 
     * 
     * @return true if set to be sorted in ascending order, false if set to sort
     *         in descending order
     */
    public boolean isSortAscending() {
        return sortAscending;
    }

    /**
     * Set to this search result to be sorted in ascending
     * or descending order.
     * 
     * @param sortAscending true for set to sort in ascending,
     *                      false for descending order
     */
    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    /**
     * Returns whether this search is recorded by the server.
     * 
     * @return true if the search is set to be recorded
     * <p>
     * By default the value of this property is false.
     * @see #setThisSearchRecorded(boolean)
     */
    public boolean isThisSearchRecorded() {
        return thisSearchRecorded;
    }

    /**
     * Set this search query to be recorded by the server.
     * @param thisSearchRecorded true to set this search query to be recorded
     */
    public void setThisSearchRecorded(boolean thisSearchRecorded) {
        this.thisSearchRecorded = thisSearchRecorded;
    }
    
    /**
     * Gets the 0 based index from which to return search results. Search results
     * start at the 0 index.
     * 
     * @return The 0 based start index
     */
    public int getResultsStartIndex() {
		return resultsStartIndex;
	}

    /**
     * Sets the start index of the paging parameters for the search results.
     * <br>
     * The index is 0 based. 
     * <br>
     * The search results start with the 0th index.
     * <br>
     * Setting a value of 5 will return the results starting at the 5th search
     * result found.
     * @param resultsStartIndex The 0 based index of the search results to start
     * 					  from, ie, 0 for start from the beginning.
     */
	public void setResultsStartIndex(int resultsStartIndex) {
		// Stored as given; negative values are not rejected here.
		this.resultsStartIndex = resultsStartIndex;
	}
}
