package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.util.RAMURLDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Represents the possible search nodes in a saved search or search tab in the 
 * web UI, as represented by saved search text the web UI. It supports the
 * current format as well as an old format. 
 * 
 * <p>The current format starts with the version (currently 1) followed by
 * search tokens separated by $. A search token is one of: 
 * <ul>
 * <li>text query --> 
 *     txt,value
 * <li>facet selection --> 
 *     facetname,value
 * <li>search scope --> 
 *     art, frm or sdw
 * </ul>
 * 
 * The old format has no version and separates the search tokens by |.
 *
 */
public class SearchNode {
	
	/**
	 * Log4j logger instance
	 */
	private static final Logger logger = Logger.getLogger(SearchNode.class);
	
	/**
	 * The facet selections. Initialized in the constructor.
	 */
	private List<FacetSelectionSO> facetSelections;
	/**
	 * The text queries. Initialized in the constructor.
	 */
	private List<String> textQueries;
	/**
	 * All repository facet selections. This includes app level and repository
	 * selections that may not actually occur in the encapsulating asset type.
	 * Initialized in the constructor.
	 */
	private List<FacetSelectionSO> allSelections;
	/**
	 * Indicates whether to include artifacts in the search. Defaults to
	 * false and set in the constructor.
	 */
	private boolean searchArtifacts = false;
	/**
	 * Indicates whether to include forums in the search. Defaults to
	 * false and set in the constructor.
	 */
	private boolean searchForums = false;
	/**
	 * Indicates whether to include shadow assets in the search. Defaults to
	 * false and set in the constructor.
	 */
	private boolean searchShadowAssets = false;
	
	/** Version number assigned to the current format of a search node string. */
	public static final String VERSION_ONE = "1";
	
	/** Prefix for all search nodes. */
	public static final String RAMSEARCH_PREFIX = "ramSearch:(";
	/** Suffix for all search nodes. */
	public static final String RAMSEARCH_SUFFIX = ")";
	
	/** The delimeter used to assign a facet name to its item. */
	public static final String PARAM_ASSIGNEMENT = ",";
	
	/** Identifies a text parameter for search. */
	public static final String TEXT_PARAM = "txt" + PARAM_ASSIGNEMENT;
	
	/** Identifies that artifacts are included in the search. */
	public static final String ARTIFACT_PARAM = "art";
	/** Identifies that forums are included in the search. */
	public static final String FORUM_PARAM = "frm";
	/** Identifies that shadow assets are included in the search. */
	public static final String SHADOW_PARAM = "sdw";
	
	/** The delimeter used to separate parameter assignments. */
	public static final String DELIM = "$";
	/** The escaped delimiter for parsing parameter assignments. */
	public static final String ESCAPED_DELIM = "\\$";
	
	/** 
	 * The original delimiter for the initial workspace search and 
	 * the initial saved search criteria default. 
	 */
	public static final String OLD_DELIM = "|";
	/** 
	 * The escaped old delimiter for parsing an initial workspace search or an
	 * initial search criteria parameter assignments. 
	 */
	public static final String OLD_ESCAPED_DELIM = "\\|";
	
	
	/**
	 * Create a SearchNode from the search node string.
	 * 
	 * @param node The node string.
	 */
	public SearchNode(String node) {
		// The three lists always start empty, even for null or malformed input. The getters
		// therefore never see null after this constructor.
		facetSelections = new ArrayList<FacetSelectionSO>();
		textQueries = new ArrayList<String>();
		allSelections = new ArrayList<FacetSelectionSO>();
		List<String> textParameters = new ArrayList<String>();
		List<String> facetParameters = new ArrayList<String>();
		// The whole string must be wrapped in the ramSearch prefix and suffix. Any other input
		// gives an empty node with all flags false.
		if ((node != null) 
			&& (node.length() > 0)
			&& node.startsWith(RAMSEARCH_PREFIX)
			&& node.endsWith(RAMSEARCH_SUFFIX)) {
			
			// Strips only the outer wrapper, then trims. For "ramSearch:(1txt,a)" this leaves
			// "1txt,a".
			String actualNode = node.substring(RAMSEARCH_PREFIX.length(), 
					node.length() - RAMSEARCH_SUFFIX.length()).trim();
			String[] facets;

		    try {
		        // Decoding runs before splitting. A decoded $ or | inside a value therefore acts
		        // as a delimiter. Input that cannot be decoded is parsed as is.
		        actualNode = RAMURLDecoder.decode(actualNode);
		    } catch (java.lang.IllegalArgumentException e) {
		        //gracefully continue without decoding actualNode
		    }

			// A leading "1" marks the current $-separated format. Any other start is parsed with
			// the old | delimiter.
			if (actualNode.startsWith(VERSION_ONE)) {
				actualNode = actualNode.substring(VERSION_ONE.length());
				// current format
				facets = actualNode.split(ESCAPED_DELIM);
			} else {
				// old format
				facets = actualNode.split(OLD_ESCAPED_DELIM);
			}
			
			String facet;
			for (int i = 0; i < facets.length; i++) {
				facet = facets[i];
				// Tokens are tested by prefix, in this order. A token starting with art, frm or
				// sdw only sets its flag and is never kept as a facet selection.
				if (facet.startsWith(TEXT_PARAM)) {
					textParameters.add(facet);
				} else if (facet.startsWith(ARTIFACT_PARAM)) {
					searchArtifacts = true;
				} else if (facet.startsWith(FORUM_PARAM)) {
					searchForums = true;
				} else if (facet.startsWith(SHADOW_PARAM)) {
					searchShadowAssets = true;
				} else {
					facetParameters.add(facet);
				}
			}

		}

		// Populate the facet selections.
		
		Iterator iter = facetParameters.iterator();
				
		while (iter.hasNext()) {
			
			// Extract each item from the node
			String param = (String)iter.next();

			// Split the facet name from its item
			String[] tokens = param.split(PARAM_ASSIGNEMENT, 2);
			// Only the first comma splits the token. "fTag,a,b" gives facet "fTag" and item "a,b".
			// A token with no comma is logged and dropped.
			if (tokens.length < 2) {
				logger.warn("Invalid facet selection: " + param + ". Search node string: " + node);
				continue;
			}
			
			// Add to facet selections
			FacetSelectionSO selection = new FacetSelectionSO(tokens[0], tokens[1]);
			
			// After this loop, facetSelections gets the same elements in its own list. Adding to
			// or removing from one list later does not change the other.
			allSelections.add(selection);
		}
		
		// By default both of these are populated with the same data
		facetSelections.addAll(allSelections);
		
		// Add all of the text queries
		iter = textParameters.iterator();
		while (iter.hasNext()) {
			String param = (String)iter.next();
			
			// Tokens with the query text at the 1st index
			String[] tokens = param.split(PARAM_ASSIGNEMENT, 2);
			
			// Always safe: every token here starts with "txt,", so the split yields two parts.
			// "txt," alone adds an empty query.
			textQueries.add(tokens[1]);
		}
	}
	
	/**
	 * Create a SearchNode from lists of the query's text, facet selections,
	 * and all selection values.
	 * 
	 * @param textQueries The list of query strings. Each string will
	 * be a 'txt,' parameter.
	 * @param facetSelections Filtered list of facet selections. Generally this
	 * will have duplicate facet names filtered out.
	 * @param allSelections Unique selections for all repositories, including
	 * app level selections. Each FacetSelection will
	 * be a parameter with "facetName,item". 
	 * @param searchArtifacts Indicates whether to include artifacts in the search.
	 * @param searchForums Indicates whether to include forums in the search.
	 * @param searchShadowAssets Indicates whether to include shadow assets in the search.
	 */
	public SearchNode(List textQueries, List facetSelections, 
			List allSelections, 
			boolean searchArtifacts, boolean searchForums, boolean searchShadowAssets) {
		
		super();
		// The lists are kept by reference, not copied. A null list makes toString fail.
		// getFacetSelections and getTextQueries replace null with an empty list, but
		// getAllSelections does not.
		this.textQueries = textQueries;
		this.facetSelections = facetSelections;
		this.allSelections = allSelections;
		this.searchArtifacts = searchArtifacts;
		this.searchForums = searchForums;
		this.searchShadowAssets = searchShadowAssets;
	}
	
	/**
	 * Construct a search node string from a list of query strings,
	 * facet selections, and a specific search scope. Useful to do this as a 
	 * static call without dealing with instances of this class.
	 * 
	 * @param textQueries The list of query strings. Each string will
	 * be a 'txt,' parameter.
	 * @param facetSelections Filtered list of facet selections. Generally this
	 * will have duplicate facet names filtered out.
	 * @param allSelections Unique selections for all repositories, including
	 * app level selections. Each FacetSelection will
	 * be a parameter with "facetName,item". 
	 * @param searchArtifacts Indicates whether to include artifacts in the search.
	 * @param searchForums Indicates whether to include forums in the search.
	 * @param searchShadowAssets Indicates whether to include shadow assets in the search.
	 */
	public static String toString(List textQueries, List facetSelections, List allSelections, 
			boolean searchArtifacts, boolean searchForums, boolean searchShadowAssets) {
		
		return new SearchNode(textQueries, facetSelections, allSelections, 
				searchArtifacts, searchForums, searchShadowAssets).toString();
	}

	/**
	 * Get a unique list of selected facet values and items. This means that
	 * search results could theoretically contain a facet other than one
	 * specified in each selection. This set is meant to reflect the facet 
	 * values in the focus repository. 
	 * 
	 * @return A filtered list of FacetSelections.
	 */
	public List<FacetSelectionSO> getFacetSelections() {
		// Creates the list lazily so that callers can always add to the returned list.
		if (facetSelections == null) {
			facetSelections = new ArrayList<FacetSelectionSO>();
		}
		return facetSelections;
	}
	
	/**
	 * Gets the text queries.
	 * 
	 * @return A list of strings with the text for each query. There may be
	 * empty strings as well.
	 */
	public List<String> getTextQueries() {
		if (textQueries == null) {
			textQueries = new ArrayList<String>();
		}
		return textQueries;
	}

	/**
	 * Indicates whether to include artifacts in the search. Default value
	 * is false.
	 * 
	 * @return True if artifacts should be included in the search.
	 */
	public boolean isSearchArtifacts() {
		return searchArtifacts;
	}
	
	/**
	 * Indicates whether to include forums in the search. Default value
	 * is false.
	 * 
	 * @return True if forums should be included in the search.
	 */
	public boolean isSearchForums() {
		return searchForums;
	}
	
	/**
	 * Indicates whether to include shadow assets in the search. Default value
	 * is false.
	 * 
	 * @return True if shadow assets should be included in the search.
	 */
	public boolean isSearchShadowAssets() {
		return searchShadowAssets;
	}
	
	/**
	 * Implementation of toString() that defaults includeTextSearch to true.
	 * @see SearchNode#toString(boolean)
	 */
	public String toString() {
		return this.toString(true);
	}
	
	/**
	 * Converts the search node back into the current string representation of 
	 * a search node. The ramSearch prefix and suffix is included, as well
	 * as all text queries and facet selections. The protocol number is inserted
	 * after the prefix when the node has any content.
	 * 
	 * @param includeTextSearch If text queries should be included.  
	 * @return The version 1 search node string.
	 */
	public String toString(boolean includeTextSearch) {
		StringBuffer buffer = new StringBuffer();
		// Begin the string
		buffer.append(SearchNode.RAMSEARCH_PREFIX);
		
															
		// Text queries go first, then selections, then scope flags. For query "foo" and selection
		// (fTag, x) the result is "ramSearch:(1txt,foo$fTag,x)".
		if (includeTextSearch) {
			
			// Add all of the queries. Queries may exist even if
			// searchArtifacts is false.
			Iterator iter = this.textQueries.iterator();
			String query;
			while (iter.hasNext()) {
				query = (String)iter.next();
				// All text query searches start with txt,
				buffer.append(SearchNode.TEXT_PARAM);
				buffer.append(query);
				// A $ follows a query only when another query or a selection comes after it, so no
				// trailing $ is written.
				if (iter.hasNext() || allSelections.size() > 0) {
					// Separate from the next parameter
					buffer.append(DELIM);
				}
			}
		}

		// Add all of the facet selections
		Iterator iter = this.allSelections.iterator();
		FacetSelectionSO selection;
		// Writes facetName,item. The item is not encoded, so a $ inside it splits it when the
		// string is parsed again.
		while (iter.hasNext()) {
			selection = (FacetSelectionSO)iter.next();
			buffer.append(selection.getFacetName());
			buffer.append(SearchNode.PARAM_ASSIGNEMENT);
			buffer.append(selection.getItem());
			if (iter.hasNext()) {
				// Separate by DELIM
				buffer.append(DELIM);
			}
		}

		// Add artifact parameter
		if (this.isSearchArtifacts()) {
			if (buffer.length() > SearchNode.RAMSEARCH_PREFIX.length()) {
				buffer.append(DELIM);
			}
			buffer.append(SearchNode.ARTIFACT_PARAM);
		}
		
		// Add forum parameter
		if (this.isSearchForums()) {
			if (buffer.length() > SearchNode.RAMSEARCH_PREFIX.length()) {
				buffer.append(DELIM);
			}
			buffer.append(SearchNode.FORUM_PARAM);
		}
		// Add shadow asset parameter
		if (this.isSearchShadowAssets()) {
			if (buffer.length() > SearchNode.RAMSEARCH_PREFIX.length()) {
				buffer.append(DELIM);
			}
			buffer.append(SearchNode.SHADOW_PARAM);
		}
		
		// The version is added only when something follows the prefix. An empty node is written as
		// "ramSearch:()".
		if (buffer.length() > SearchNode.RAMSEARCH_PREFIX.length()) {
			// Add the protocol version right after the search prefix
			buffer.insert(SearchNode.RAMSEARCH_PREFIX.length(), VERSION_ONE);
		}
		
		// End
		buffer.append(SearchNode.RAMSEARCH_SUFFIX);

		return buffer.toString();
	}
	
	/**
	 * The list of all repository selections. This list may include
	 * selections for app level facets and selections that belong 
	 * to repositories that are not active in the current focus repository.
	 * Each FacetSelection will be a parameter with "facetName,item".
	 * 
	 * @return Unique selections of all repositories, including app
	 * level selections.
	 */
	public List<FacetSelectionSO> getAllSelections() {
		// Returns the stored list itself, which may be null if the list constructor was given
		// null.
		return this.allSelections;
	}	
	
	/** 
	 * Removes the search node prefix and suffix, if they are found.
	 * Useful when reading search node strings that may or may not include
	 * the prefix or suffix.
	 * 
	 * @param nodeString A search node string that may or may not have the 
	 * search node prefix and suffix.
	 * @return The search node string without the prefix or suffix.
	 */
	public static String removePrefixAndSuffix(String nodeString) {
		String returnValue = nodeString;
		// nodeString must not be null. For "ramSearch:(1x)" (length 14) the first cut leaves "1x)"
		// and the second keeps 14 - 12 = 2 characters, "1x".
		if(nodeString.startsWith(RAMSEARCH_PREFIX) && nodeString.endsWith(RAMSEARCH_SUFFIX)) {
			returnValue = nodeString.substring(RAMSEARCH_PREFIX.length());
			returnValue = returnValue.substring(0,nodeString.length() - (RAMSEARCH_SUFFIX.length()+RAMSEARCH_PREFIX.length()));
		}
		return returnValue.trim();
	}
	
	/**
	 * Determines if a string is an RAM search node by checking if it ends with ")" 
	 * and starts with "ramSearch:(".
	 * 
	 * @param txt The string to test.
	 * @return true if the string is an RAM search string.
	 */
	public static boolean isRAMSearchQuery(String txt) {
		boolean returnValue = false;
		// A null string is not a search query, so this returns false instead of throwing.
		if(txt != null) {
			if(txt.startsWith(SearchNode.RAMSEARCH_PREFIX) && txt.endsWith(SearchNode.RAMSEARCH_SUFFIX)) {
				returnValue = true;
			}
		}
		return returnValue;
	}
	
	/**
	 * Creates a string representing a search node for a tag. Includes
	 * the prefix, version, suffix, and the tag with the facet name ("fTag").
	 * 
	 * @param tag The tag that will be the query text.
	 * @return A search node for a tag. 
	 */
	public static String getTagNode(String tag) {
		// The tag is appended unencoded. "a" gives "ramSearch:(1fTag,a)".
		StringBuffer sb = new StringBuffer(RAMSEARCH_PREFIX);
		sb.append(VERSION_ONE);
		sb.append("fTag");
		sb.append(PARAM_ASSIGNEMENT);
		sb.append(tag);
		sb.append(RAMSEARCH_SUFFIX);
		return sb.toString();
	}
	
	/**
	 * Returns a string representing a search node. 
	 * This string includes the version but not the prefix and suffix,
	 * followed by the facetName, the delimiter, and the item value.
	 * @param facetName The the name of the selected facet or a browse node indicator
	 * @param facetItem A search item or node id 
	 * @return the node without the pre/post fixes. 
	 */
	public static String getNodeLink(String facetName, String facetItem) {
		// No wrapper is added. ("fTag", "a") gives "1fTag,a".
		StringBuffer sb = new StringBuffer(VERSION_ONE);
		sb.append(facetName);
		sb.append(PARAM_ASSIGNEMENT);
		sb.append(facetItem);
		return sb.toString();
	}
	
}
