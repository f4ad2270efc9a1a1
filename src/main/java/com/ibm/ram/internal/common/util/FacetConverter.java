/*
 * Normalises facet names and values into lowercase, underscore-joined keys, and builds and parses
 * the composite strings that carry facet query modifiers and related-asset references. Facet
 * titles map to their keys through FACET_TITLE_KEY_MAP. Query names are built by getFacetNameStart
 * as optional OR and NOT markers, then FACET_NAME_START, then an optional "~" peer marker and the
 * facet name. isOrQuery and isNotQuery read that prefix back, and getFacetName strips it.
 * Related-asset values are a guid and a version joined by RELATED_ASSET_FACET_DELIM, split back by
 * parseRelatedAssetFacetValue.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.data.AssetIdentification;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FacetConverter {
	
	/**
	 * Facet names; each "~"-prefixed constant is the peer form of the name without the prefix.
	 */
	public static final String CATEGORY_SCHEMA_FACET_NAME = "Classification";
	public static final String PEER_CATEGORY_SCHEMA_FACET_NAME = "~Classification";
	public static final String STATE_FACET_NAME = "fState";
	public static final String PEER_STATE_FACET_NAME = "~fState";
	public static final String ASSET_TYPE_FACET_NAME = "fType";
	public static final String PEER_ASSET_TYPE_FACET_NAME = "~fType";
	public static final String COMMUNITY_FACET_NAME = "fGroup";
	public static final String PEER_COMMUNITY_FACET_NAME = "~fGroup";
	public static final String TAG_FACET_NAME = "fTag";
	public static final String PEER_TAG_FACET_NAME = "~fTag";
	public static final String RATING_FACET_NAME = "fRate";
	public static final String RELATED_ASSET_FACET_NAME = "fRelatedAssets";
	public static final String RELATIONSHIP_TYPE_FACET_NAME = "fRelationshipType";
	public static final String PEER_RELATIONSHIP_TYPE_FACET_NAME = "~fRelationshipType";
	
	/**
	 * fDType
	 */
	public static final String DEVOPS_TYPE_FACET_NAME = "fDType";
	
	/**
	 * fTType
	 */
	public static final String DEVOPS_TEST_RESULT_FACET_NAME = "fTType";
	
	/**
	 * fPType
	 */
	public static final String DEVOPS_PACKAGE_TYPE_FACET_NAME = "fPType";

	/**
	 * fView
	 */
	public static final String DEVOPS_VIEW_FACET_NAME = "fView";

	/**
	 * fDEnvType
	 */
	public static final String DEVOPS_ENVIRONMENT_FACET_NAME = "fDEnvType";
	
	/**
	 * Item names within the devops facets.
	 */
	public static final String DEVOPS_COMPONENT_FACET_ITEM_NAME = "Component";

	public static final String DEVOPS_PACKAGE_FACET_ITEM_NAME = "Package";

	public static final String DEVOPS_ENVIRONMENT_FACET_ITEM_NAME = "Environment";

	public static final String DEVOPS_TEST_RESULT_PASSED_FACET_ITEM_NAME = "Passed";

	public static final String DEVOPS_TEST_RESULT_FAILED_FACET_ITEM_NAME = "Failed";

	/**
	 * Keys that facet titles resolve to through FACET_TITLE_KEY_MAP.
	 */
	public static final String SCHEMA_FACET_KEY = "facet_category";
	
	public static final String RELATED_SCHEMA_FACET_KEY = "related_facet_category";
	
	public static final String STATE_FACET_KEY = "facet_state";
	
	public static final String TYPE_FACET_KEY = "facet_type";
	
	public static final String GROUP_FACET_KEY = "facet_team_space";

	public static final String TAG_FACET_KEY = "facet_tag";
	
	public static final String RATING_FACET_KEY = "facet_rating";
	
	public static final String RELATED_ASSET_KEY = "facet_related_asset";
	
	public static final String RELATIONSHIP_TYPE_FACET_KEY = "facet_relationship_type";
	
	public static final String DEVOPS_TYPE_FACET_KEY = "facet_devops_type";
	
	public static final String DEVOPS_TEST_RESULT_FACET_KEY = "facet_devops_test_result";

	public static final String DEVOPS_VIEW_FACET_KEY = "facet_devops_view";

	public static final String DEVOPS_PACKAGE_TYPE_FACET_KEY = "facet_devops_package_type";
	
	public static final String DEVOPS_ENVIRONMENT_FACET_KEY = "facet_devops_environment_type";
	
	/**
	 * Matches one whitespace character, an ideographic space (U+3000) or a slash, so "My
	 * Team/Space" normalises to "my_team_space".
	 */
	public static final Pattern FACET_SPACE_PATTERN = Pattern.compile("\\s|\u3000|/");

	/**
	 * Same as FACET_SPACE_PATTERN but without the slash, so category paths keep their "/"
	 * separators.
	 */
	public static final Pattern CATEGORY_FACET_SPACE_PATTERN = Pattern.compile("\\s|\u3000");

	public static final String RELATED_ASSET_FACET_DELIM = "com.ibm.ram.version";
	
	/**
	 * Peer names share their base name's key, except the peer Classification, which gets the
	 * related category key; rating and related-asset facets have no peer entry.
	 */
	public static final Map<String, String> FACET_TITLE_KEY_MAP = new HashMap<String, String>(){
		private static final long serialVersionUID = 1L;
		{
			this.put(CATEGORY_SCHEMA_FACET_NAME, SCHEMA_FACET_KEY);
			this.put(PEER_CATEGORY_SCHEMA_FACET_NAME, RELATED_SCHEMA_FACET_KEY);
			this.put(STATE_FACET_NAME, STATE_FACET_KEY);
			this.put(PEER_STATE_FACET_NAME, STATE_FACET_KEY);
			this.put(ASSET_TYPE_FACET_NAME, TYPE_FACET_KEY);
			this.put(PEER_ASSET_TYPE_FACET_NAME, TYPE_FACET_KEY);
			this.put(COMMUNITY_FACET_NAME, GROUP_FACET_KEY);
			this.put(PEER_COMMUNITY_FACET_NAME, GROUP_FACET_KEY);
			this.put(TAG_FACET_NAME, TAG_FACET_KEY);
			this.put(RATING_FACET_NAME, RATING_FACET_KEY);
			this.put(RELATED_ASSET_FACET_NAME, RELATED_ASSET_KEY);
			this.put(RELATIONSHIP_TYPE_FACET_NAME, RELATIONSHIP_TYPE_FACET_KEY);
			this.put(PEER_RELATIONSHIP_TYPE_FACET_NAME, RELATIONSHIP_TYPE_FACET_KEY);
			this.put(DEVOPS_TYPE_FACET_NAME, DEVOPS_TYPE_FACET_KEY);
			this.put(DEVOPS_TEST_RESULT_FACET_NAME, DEVOPS_TEST_RESULT_FACET_KEY);
			this.put(DEVOPS_VIEW_FACET_NAME, DEVOPS_VIEW_FACET_KEY);
			this.put(DEVOPS_PACKAGE_TYPE_FACET_NAME, DEVOPS_PACKAGE_TYPE_FACET_KEY);
			this.put(DEVOPS_ENVIRONMENT_FACET_NAME, DEVOPS_ENVIRONMENT_FACET_KEY);
		}
	};	
	
	/**
	 * Only ratings "1" to "4" have keys; any other rating string looks up null.
	 */
	public static final Map<String, String> RATING_FACET_KEY_MAP = new HashMap<String, String>(){
		private static final long serialVersionUID = 1L;
		{
			this.put("1", "facet_rating_1");
			this.put("2", "facet_rating_2");
			this.put("3", "facet_rating_3");
			this.put("4", "facet_rating_4");
		}
	};
	
    /**
     * Markers joined into one facet query name, for example
     * "com.ibm.ram.orcom.ibm.ram.facet.name~fTag" for an OR query on the peer tag facet.
     */
    public static final String FACET_NAME_START = "com.ibm.ram.facet.name";
    public static final String FACET_OR_QUERY = "com.ibm.ram.or";
    public static final String FACET_NOT_QUERY = "com.ibm.ram.not";

	
	/**
	 * Converts a facet title so that it follows the convention:
	 * 
	 * <ul>
	 * 	<li>no whitespace</li>
	 * 	<li>lowercase</li>
	 * 	<li>replace with underscores</li>
	 * </ul>
	 * 
	 * @param facetTitle the facet title
	 * @return a new facet title
	 */
	public static String convertFacetName(String facetTitle) {
		return createIntervalValue(facetTitle);
	}
	
	/**
	 * Converts a facet value so that it follows the convention:
	 * 
	 * <ul>
	 * 	<li>no whitespace</li>
	 * 	<li>lowercase</li>
	 * 	<li>replace with underscores</li>
	 * </ul>
	 * 
	 * @param facetVal the facet value
	 * @return a new facet value
	 */
	public static String convertFacetValue(String facetVal) {
		return createIntervalValue(facetVal);
	}
	
	/**
	 * Converts a category facet value so that it follows the convention:
	 * 
	 * <ul>
	 * 	<li>no whitespace ("/" is kept)</li>
	 * 	<li>lowercase</li>
	 * 	<li>replace with underscores</li>
	 * </ul>
	 * 
	 * @param categoryFacetVal the facet value
	 * @return a new facet value
	 */
	public static String convertCategoryFacetValue(String categoryFacetVal) 
	{
		// The input must be non-null because Pattern.matcher throws on null; "Foo Bar/Baz" becomes
		// "foo_bar/baz".
		return CATEGORY_FACET_SPACE_PATTERN.matcher(categoryFacetVal).replaceAll("_").toLowerCase();
	}
	
	/**
	 * Replaces each matched character with "_" before lowercasing, so "A B" becomes "a_b" and a
	 * null input throws.
	 */
	private static String createIntervalValue(final String val) {
		return FACET_SPACE_PATTERN.matcher(val).replaceAll("_").toLowerCase(); 
	}
	
	/**
	 * Creates a delimited facet value by separating the <guid> and 
	 * <version> with the token 'com.ibm.ram.version'
	 * @param guid the guid of the related asset
	 * @param version the version of the related asset
	 * @return a facet value of related asset
	 */
	public static String createRelatedAssetFacetValue(String guid, String version) {
		// ("abc", "1.0") yields "abccom.ibm.ram.version1.0"; a null part is appended as the text
		// "null".
		StringBuilder b = new StringBuilder();
		b.append(guid);
		b.append(RELATED_ASSET_FACET_DELIM);
		b.append(version);		
		return b.toString();
	}
	
	public static AssetIdentification parseRelatedAssetFacetValue(String relatedAssetFacetValue) {
		AssetIdentification assetId = null;
		if (relatedAssetFacetValue != null) {
			// The delimiter is passed to String.split, so a value containing it more than once
			// yields more than two parts.
			String[] values = relatedAssetFacetValue.split(RELATED_ASSET_FACET_DELIM);
			// Anything but exactly one guid and one version returns null, as does a null input.
			if (values.length == 2) {
				assetId = new AssetIdentification(values[0], values[1]);
			}
		}
		return assetId;
	}
	
	public static boolean isOrQuery(final String facetName) {
		if (facetName != null && facetName.length() > 0) {			
			// Everything before FACET_NAME_START is the modifier prefix; a name that starts with
			// it yields an empty first token and so is not an OR query.
			String[] tokens = facetName.split(FACET_NAME_START);
			// The length check covers input equal to FACET_NAME_START alone, for which split
			// returns an empty array.
			if (tokens.length > 0 && tokens[0].contains(FACET_OR_QUERY)) {
				return true;
			}
			else {
				return false;
			}			
		}
		else {
			return false;
		}
	}
	
	/**
	 * Works like isOrQuery, but looks for the NOT marker in the prefix.
	 */
	public static boolean isNotQuery(final String facetName) {	
		if (facetName != null && facetName.length() > 0) {			
			String[] tokens = facetName.split(FACET_NAME_START);
			if (tokens.length > 0 && tokens[0].contains(FACET_NOT_QUERY)) {
				return true;
			}
			else {
				return false;
			}			
		}
		else {
			return false;
		}
	}

	public static String getFacetName(final String facetTitle) {		
		String facetName = facetTitle;
		if (facetTitle != null && facetTitle.length() > 0) {
			int index = facetTitle.indexOf(FACET_NAME_START);			
			if (index >= 0) {				
				// Keeps everything after the marker, including any "~" peer prefix:
				// "com.ibm.ram.orcom.ibm.ram.facet.name~fTag" gives "~fTag"; a title without the
				// marker is returned unchanged.
				facetName = facetTitle.substring(index + FACET_NAME_START.length());
			}
		}
		return facetName;
	}
	
	public static String getFacetNameStart(String facetName, boolean orQuery, boolean notQuery, boolean peer) {
		// A null or empty name, or no modifier flags, returns facetName unchanged; the peer flag
		// alone adds no "~".
		if (facetName != null && facetName.length() > 0 && (orQuery || notQuery)) {
        	StringBuilder builder = new StringBuilder();
        	// With both flags the OR marker comes before the NOT marker.
        	if (orQuery) {
        		builder.append(FACET_OR_QUERY);
        	}
        	if (notQuery) {
        		builder.append(FACET_NOT_QUERY);
        	}
        	builder.append(FACET_NAME_START);
            if (peer) {
            	builder.append("~");
            }
            builder.append(facetName);
            
            return builder.toString();
        }
        else {
        	return facetName;
        }
	}
	
}
