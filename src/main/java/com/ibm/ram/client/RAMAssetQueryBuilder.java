package com.ibm.ram.client;

import com.ibm.ram.client.status.AssetQueryParser;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchNode;
import com.ibm.ram.internal.common.util.FacetConverter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class builds the query to search assets from the Asset Repository.
 * <p>
 * A query consists of query fields joined by " || " or " && " (depending on
 * whether any or all query fields have to match) and of selected search filters.
 * <p>
 * There are three types of terms:
 * <OL>
 * <LI>query terms
 * <LI>search terms
 * <LI>order by terms
 * </OL>
 * 
 */
public class RAMAssetQueryBuilder extends RAMQueryBuilder implements AssetQueryParser<String>{
    /**
     * The declaration order is significant. isQueryTerms and isOrderByTerms compare ordinals
     * against the two marker constants, so a new search field must be placed before
     * WHERE_TERMS_SEPERATOR and a new sort field between the two markers.
     */
    enum QueryField {
        /**
         * search term field -- asset guid
         */
        QUERY_FIELD_GUID, /* 0 */
        /**
         * search term field -- asset last modified date
         */
        QUERY_FIELD_DATE, /* 1 */
        /**
         * search term field -- database id
         */
        QUERY_FIELD_DBID, /* 2 */
        /**
         * search term field -- asset description
         */
        QUERY_FIELD_DESCRIPTION, /* 3 */
        /**
         * search term field -- asset name
         */
        QUERY_FIELD_NAME, /* 4 */
        /**
         * search term field -- asset owner
         */
        QUERY_FIELD_OWNER, /* 5 */
        /**
         * search term field -- asset rating
         */
        QUERY_FIELD_RATING, /* 6 */
        /**
         * search term field -- asset lifecycle state
         */
        QUERY_FIELD_STATE, /* 7 */
        /**
         * search term field -- asset version
         */
        QUERY_FIELD_VERSION, /* 8 */
        /**
         * search term field -- attribute name
         */
        QUERY_ATTRIBUTE_NAME, /* 9 */
        /**
         * search term field -- attribute value
         */
        QUERY_ATTRIBUTE_VALUE, /* 10 */
        /**
         * search term field -- asset attribute
         */
        QUERY_FIELD_ATTRIBUTE, /* 11 */
        /**
         * search term field -- category schema facet
         */
        CATEGORY_SCHEMA_FACET_NAME, /* 12 */
        /**
         * search term field -- asset type facet
         */
        ASSET_TYPE_FACET_NAME, /* 13 */
        /**
         * search term field -- asset state facet
         */
        STATE_FACET_NAME, /* 14 */
        /**
         * search term field -- asset relationships facet
         */
        RELATIONSHIP_TYPE_FACET_NAME, /* 15 */
        /**
         * search term field -- asset community facet
         */
        COMMUNITY_FACET_NAME, /* 16 */
        /**
         * search term field -- asset tag facet
         */
        TAG_FACET_NAME, /* 17 */
        /**
         * search term field -- asset rating facet
         */
        RATING_FACET_NAME, /* 18 */

        /**
         * MARKER used internally for defining a range of search term fields, the next items are order by terms
         */
        WHERE_TERMS_SEPERATOR, /* 19 */

        /**
         * order by term -- sort by community field
         */
        SORT_BY_FIELD_COMMUNITY_NAME, /* 20 */
        /**
         * order by term -- sort by last modified field
         */
        SORT_BY_FIELD_LAST_MODIFIED, /* 21 */
        /**
         * order by term -- sort by name field
         */
        SORT_BY_FIELD_NAME, /* 22 */
        /**
         * order by term -- sort by guid field
         */
        SORT_BY_FIELD_GUID, /* 23 */
        /**
         * order by term -- sort by rating field
         */
        SORT_BY_FIELD_RATING, /* 24 */
        /**
         * order by term -- sort by relevance field
         */
        SORT_BY_FIELD_RELEVANCE, /* 25 */
        /**
         * order by term -- sort by state field
         */
        SORT_BY_FIELD_STATE, /* 26 */
        /**
         * order by term -- sort by version field
         */
        SORT_BY_FIELD_VERSION, /* 27 */

        /**
         * MARKER to indicate the end of order by terms
         */
        ORDERBY_TERMS_SEPERATOR /* 28 */
    }
    /*
     * Default Logger.
     */
    private static Logger LOGGER = Logger.getLogger(RAMAssetQueryBuilder.class.getName());

    /**
     * Queries defined by the query builder
     */
    private List fFieldNames = new ArrayList();
    private List fFieldValues = new ArrayList();
    private Map fSearchFacetsByName = new HashMap();
    private List fSelectedFilterItems = new ArrayList();

    private String fSearchString; // query string with search terms and filters
    private String fQueryText; // query consists of query fields and values
    private String fSearchTerms; // the search terms extracted from query text
    private String fWhereTerms; //oslcv1
    private StringBuffer fWhereTermsBuffer = null;
    private String fOrderByTerms; //oslcv1

    public static String QUERY_FIELD_GUID;
    public static final String OSLC_FIELD_GUID = "ras:guid"; // query
    public static String QUERY_FIELD_DATE;
    public static final String OSLC_FIELD_DATE = "dc:modified"; // query
    public static String QUERY_FIELD_DBID;
    public static final String OSLC_FIELD_DBID = "dcterms:identifier"; // query
    public static String QUERY_FIELD_DESCRIPTION;
    public static final String OSLC_FIELD_DESCRIPTION = "dc:description"; // query
    public static String QUERY_FIELD_NAME;
    public static final String OSLC_FIELD_NAME = "dc:title"; // query
    public static String QUERY_FIELD_OWNER;
    public static final String OSLC_FIELD_OWNER = "dc:contributor"; // query

    public static String QUERY_FIELD_RATING;
    public static final String OSLC_FIELD_RATING = "NOT_SUPPORTED_PROPERTY";
    public static String QUERY_FIELD_STATE;
    public static final String OSLC_FIELD_STATE = "oslc_asset:state"; // query
    public static String QUERY_FIELD_VERSION;
    public static final String OSLC_FIELD_VERSION = "ras:version"; // query

    public static String QUERY_ATTRIBUTE_NAME;
    public static String QUERY_ATTRIBUTE_VALUE;
    public static String QUERY_FIELD_ATTRIBUTE;

    public static final String OSLC_FIELD_ATTRIBUTE = "ram_asset_custom_properties:"; // query
    public static final String OSLC_FIELD_RELATIONSHIP = "oslc_asset:relationshipType"; // query
    public static final String OSLC_FIELD_TAG = "oslc_asset:tag"; // query    
    public static String SORT_BY_FIELD_COMMUNITY_NAME;
    public static final String OSLC_FIELD_COMMUNITY = "ram_asset:community"; // query

    public static final String OSLC_FIELD_ASSET_TYPE = "dc:type"; // query
    public static final String OSLC_FIELD_SHORT_DESCRIPTION = "dc:subject"; // query
    
	public static final String OSLC_FIELD_CATEGORY ="oslc_asset:categorization" ; // query    
    public static String SORT_BY_FIELD_LAST_MODIFIED;
    public static String SORT_BY_FIELD_NAME;
    public static String SORT_BY_FIELD_GUID;
    public static String SORT_BY_FIELD_RATING;
    public static String SORT_BY_FIELD_RELEVANCE;
    public static String SORT_BY_FIELD_STATE;
    public static String SORT_BY_FIELD_VERSION;


    private static Map<String, QueryField> QUERY_FIELDS_M;
    private static Map<String, String> RAM2OSLC_M;


    static void _initialize_RAM2OSLC_QUERY_FIELDS() {

        // Field names are the keys here and in RAM2OSLC_M. parseQueryCriteria4OSLCv1 looks a name
        // up in both, so a query field added here also needs an entry in the second map. Names
        // without an entry, such as QUERY_ATTRIBUTE_NAME, yield null and are not turned into where
        // terms.
        Map<String, QueryField> map = new HashMap<String, QueryField>();

        map.put(QUERY_FIELD_ATTRIBUTE, QueryField.QUERY_FIELD_ATTRIBUTE);
        map.put(QUERY_FIELD_GUID.toString(), QueryField.QUERY_FIELD_GUID);
        map.put(QUERY_FIELD_DATE.toString(), QueryField.QUERY_FIELD_DATE);
        map.put(QUERY_FIELD_DBID.toString(), QueryField.QUERY_FIELD_DBID);
        map.put(QUERY_FIELD_DESCRIPTION.toString(), QueryField.QUERY_FIELD_DESCRIPTION);
        map.put(QUERY_FIELD_NAME.toString(), QueryField.QUERY_FIELD_NAME);
        map.put(QUERY_FIELD_RATING.toString(), QueryField.QUERY_FIELD_RATING);
        map.put(QUERY_FIELD_STATE.toString(), QueryField.QUERY_FIELD_STATE);
        map.put(QUERY_FIELD_VERSION.toString(), QueryField.QUERY_FIELD_VERSION);
        
        map.put("fType", QueryField.ASSET_TYPE_FACET_NAME);
        map.put("Classification", QueryField.CATEGORY_SCHEMA_FACET_NAME);
        map.put("fGroup", QueryField.COMMUNITY_FACET_NAME);
        map.put("fRelationshipType", QueryField.RELATIONSHIP_TYPE_FACET_NAME);
        map.put("fRate", QueryField.RATING_FACET_NAME);
        map.put("fTag", QueryField.TAG_FACET_NAME);
        map.put("fState", QueryField.STATE_FACET_NAME);


        QUERY_FIELDS_M = Collections.unmodifiableMap(map);

        Map<String, String> ram2oslc_map = new HashMap<String, String>();

        ram2oslc_map.put(QUERY_FIELD_ATTRIBUTE, OSLC_FIELD_ATTRIBUTE);
        ram2oslc_map.put(QUERY_FIELD_GUID.toString(), OSLC_FIELD_GUID);
        ram2oslc_map.put(QUERY_FIELD_DATE.toString(), OSLC_FIELD_DATE);
        ram2oslc_map.put(QUERY_FIELD_DBID.toString(), OSLC_FIELD_DBID);
        ram2oslc_map.put(QUERY_FIELD_DESCRIPTION.toString(), OSLC_FIELD_DESCRIPTION);
        ram2oslc_map.put(QUERY_FIELD_NAME.toString(), OSLC_FIELD_NAME);
        ram2oslc_map.put(QUERY_FIELD_RATING.toString(), OSLC_FIELD_RATING);
        ram2oslc_map.put(QUERY_FIELD_STATE.toString(), OSLC_FIELD_STATE);
        ram2oslc_map.put(QUERY_FIELD_VERSION.toString(), OSLC_FIELD_VERSION);
        
        ram2oslc_map.put("fType", OSLC_FIELD_ASSET_TYPE);
        ram2oslc_map.put("Classification", OSLC_FIELD_CATEGORY);
        ram2oslc_map.put("fGroup", OSLC_FIELD_COMMUNITY);
        ram2oslc_map.put("fRelationshipType", OSLC_FIELD_RELATIONSHIP);
        ram2oslc_map.put("fRate", OSLC_FIELD_RATING);
        ram2oslc_map.put("fTag", OSLC_FIELD_TAG);
        ram2oslc_map.put("fState", OSLC_FIELD_STATE);

        // order by terms (sorting by relevance has no OSLC field)
        ram2oslc_map.put(SORT_BY_FIELD_COMMUNITY_NAME, OSLC_FIELD_COMMUNITY);
        ram2oslc_map.put(SORT_BY_FIELD_LAST_MODIFIED, OSLC_FIELD_DATE);
        ram2oslc_map.put(SORT_BY_FIELD_NAME, OSLC_FIELD_NAME);
        ram2oslc_map.put(SORT_BY_FIELD_GUID, OSLC_FIELD_GUID);
        ram2oslc_map.put(SORT_BY_FIELD_RATING, OSLC_FIELD_RATING);
        ram2oslc_map.put(SORT_BY_FIELD_STATE, OSLC_FIELD_STATE);
        ram2oslc_map.put(SORT_BY_FIELD_VERSION, OSLC_FIELD_VERSION);

        RAM2OSLC_M = Collections.unmodifiableMap(ram2oslc_map);

    }

    /**
     * Return true if query field is query term other wise false;
     * 
     * @param qf
     * @return boolean
     */
    protected boolean isQueryTerms(QueryField qf) {
        // True for every constant declared before the WHERE_TERMS_SEPERATOR marker, and false for
        // the marker itself.
        if (qf.ordinal() < QueryField.WHERE_TERMS_SEPERATOR.ordinal()) {
            return true;
        }
        return false;
    }


    /**
     * Return true if query field is order by terms; otherwise false.
     * 
     * @param qf
     * @return boolean
     */
    private boolean isOrderByTerms(QueryField qf) {
        // Both markers are excluded; only constants strictly between them count as order by terms.
        if (qf.ordinal() < QueryField.ORDERBY_TERMS_SEPERATOR.ordinal()
            && qf.ordinal() > QueryField.WHERE_TERMS_SEPERATOR.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * @param queryField
     * @return QueryField, if query Field is supported; otherwise null.
     */
    private QueryField getQueryFieldEnum(String queryField) {
        // Returns null for any field name without an entry, including the sort field names, which
        // are not keys of this map.
        return QUERY_FIELDS_M.get(queryField);
    }


    /**
     * Return the OSLC query field for a given RAM Field
     * @param queryField
     * @return OSLC query field.
     */
    private String getOSLCQueryField(String queryField) {        
        return RAM2OSLC_M.get(queryField);
    }


    /**
     * @param session
     * @param constants
     */
    RAMAssetQueryBuilder(RAMSession session, Constants constants) {
        super(session);

        Constants sessionConstants = getSession().getConstants();
        // These fields are static but are assigned from each new builder's session. Every
        // construction overwrites them and rebuilds both lookup maps, so the maps always reflect
        // the most recently constructed builder.
        QUERY_FIELD_GUID = sessionConstants.getQUERY_GUID();
        QUERY_FIELD_DATE = sessionConstants.getQUERY_DATE();
        QUERY_FIELD_DBID = sessionConstants.getQUERY_DBID();
        QUERY_FIELD_DESCRIPTION = sessionConstants.getQUERY_DESCRIPTION();
        QUERY_FIELD_NAME = sessionConstants.getQUERY_NAME();
        QUERY_FIELD_OWNER = sessionConstants.getQUERY_OWNER();
        QUERY_FIELD_RATING = sessionConstants.getQUERY_RATING();
        QUERY_FIELD_STATE = sessionConstants.getQUERY_STATE();
        QUERY_FIELD_VERSION = sessionConstants.getQUERY_VERSION();
        QUERY_ATTRIBUTE_NAME = sessionConstants.getQUERY_ATTRIBUTE_NAME();
        QUERY_ATTRIBUTE_VALUE = sessionConstants.getQUERY_ATTRIBUTE_VALUE();
        // Unlike the other fields, the attribute field name is fixed here and not read from the
        // session constants.
        QUERY_FIELD_ATTRIBUTE = "attribute";

        SORT_BY_FIELD_COMMUNITY_NAME  = sessionConstants.getSORT_GROUP();
        SORT_BY_FIELD_LAST_MODIFIED = sessionConstants.getSORT_LAST_MODIFIED();
        SORT_BY_FIELD_NAME = sessionConstants.getSORT_NAME();
        SORT_BY_FIELD_GUID = sessionConstants.getSORT_ID();
        SORT_BY_FIELD_RATING = sessionConstants.getSORT_RATING();
        SORT_BY_FIELD_RELEVANCE = sessionConstants.getSORT_RELEVANCE();
        SORT_BY_FIELD_STATE = sessionConstants.getSORT_STATE();
        SORT_BY_FIELD_VERSION = sessionConstants.getSORT_VERSION();


        // Must run after the assignments above. The maps call toString() on these fields, and a
        // field still null at this point throws NullPointerException.
        _initialize_RAM2OSLC_QUERY_FIELDS();
    }


    /**
     * Constructs and returns an instance of RAMAssetQueryBuilder.
     * 
     * @param session
     *        The current RAM user session.
     */
    public RAMAssetQueryBuilder(RAMSession session) {
        this(session, session.getConstants());
    }

    /**
     * Adds multiple query text fields to this query.
     * 
     * @param queryText
     *        - The text to add to this query.
     */
    public void addQueryTextField(String queryText) {
        // Setting query to null means that it will need to be rebuilt
        invalidateQuery();
        // The value is stored under QUERY_FIELD_TEXT, so it is also collected as a quoted search
        // term.
        fFieldNames.add(QUERY_FIELD_TEXT);
        fFieldValues.add(queryText);
    }

    /**
     * Adds a specific query field to the query.
     * 
     * @param queryField
     *        - The name of the field to add to this query.
     * @param value
     *        - The text value of the field to add to this query.
     */
    public void addQueryField(String queryField, String value) {
        // Setting query to null means that it will need to be rebuilt
        invalidateQuery();
        fFieldNames.add(queryField);
        fFieldValues.add(value);
    }

    /**
     * 
     * Removes all fields from the query.
     */
    public void clearQueryFields() {
        fFieldNames.clear();
        fFieldValues.clear();

        invalidateQuery();
    }

    /**
     * 
     * Removes all search filters from the query.
     */
    public void clearSearchFilters() {
        fSearchFacetsByName.clear();
        fSelectedFilterItems.clear();
        // Dropping the buffer is what removes the filters' OSLC where terms; invalidateQuery alone
        // keeps them.
        fWhereTermsBuffer = null;
        invalidateQuery();
    }

    /**
     * return query string for RESTful interface criteria
     * 
     * @return RESTful query criteria
     */
    public String getRESTSearchTerms() {
        // Always returns null.
        return null;
    }

    /**
     * return query string for OSLCv1 interface
     * 
     * @return RESTful query criteria
     */
    protected String getSearchTerms() {
        String paras = "";
        String searchTerms = null;

        // query criteria built from search text using keyword "query"
        if (fSearchTerms == null) {
            // fSearchTerms set here
            getQueryText();
        }
        // Example: search terms "foo","bar" become oslc_asset:searchTerms="foo","bar".
        if (fSearchTerms != null && !fSearchTerms.isEmpty()) {
            searchTerms = new StringBuilder("oslc_asset:searchTerms=").append(fSearchTerms)
                                                                       .toString();
        }

        // query criteria built from search filters
        String whereTerms = getWhereTerms();
        if (whereTerms != null && !whereTerms.isEmpty()) {
            if (searchTerms != null && !searchTerms.isEmpty()) {
                // With filters present the result is the where terms, followed by " and " and the
                // search terms if there are any.
                paras = new StringBuilder(paras).append(whereTerms)
                                                .append(" and ")
                                                .append(searchTerms)
                                                .toString();
            } else {
                paras = whereTerms;
            }
        } else { 
        	// where terms are empty
            if (searchTerms != null && !searchTerms.isEmpty()) {
                // With no where terms the search terms are prefixed with "query=", e.g.
                // query=oslc_asset:searchTerms="foo".
                paras = new StringBuilder(paras).append("query=")
                                                .append(searchTerms)
                                                .toString();
            }
        }
        return paras;
    }


    /**
     * return query string for OSLCv1 interface
     * 
     * @return RESTful query criteria
     */
    protected String getWhereTerms() {
        // The buffer survives invalidateQuery and is reset only by clearSearchFilters, so
        // fWhereTerms is rebuilt from it after each invalidation. An empty result is reported as
        // null.
        if (fWhereTerms == null && fWhereTermsBuffer != null) {
            fWhereTerms = fWhereTermsBuffer.toString();
        }

        if (fWhereTerms != null && !fWhereTerms.isEmpty()) {
            return fWhereTerms;
        }
        return null;
    }

    /**
     * return query string for OSLCv1 interface
     * 
     * @return RESTful query criteria
     */
    protected String getSortTerms() {
    	
    	// The first non-null result is kept in fOrderByTerms and returned on later calls.
    	if (fOrderByTerms == null) {
    		String ramOrderBy = getSortByField();
    		if(ramOrderBy == null || ramOrderBy.isEmpty())
    		{
    			return null;
    		}
    		String oslcOrderBy = getOSLCQueryField(ramOrderBy);
    		if (oslcOrderBy == null) {
    			return null;
    		}
    		// oslcv1 criteria built from the sort field using "/sort="
    		fOrderByTerms = new StringBuilder("/sort=").append((isSortAscending()?"+":"-"))
    		                                                .append(oslcOrderBy)
    		                                                .toString();
    	}
    	    	 
    	return fOrderByTerms;
    }


    /**
     * Parse the query criteria for oslc v1.0 query.
     * <p>It support the following RAM criterias to build the <code>where</code> part of oslc query string.</br>
     * <pre>
     * facet names : "fType" "fGroup" "fRelationshipType" "fRate" "fTag" "fState"
     * category schema facet name : Classification
     * </pre>
     * And the corresponding oslc v1.0 field.
     * 
     * @param field_name
     * @param field_value
     */
    private void parseQueryCriteria4OSLCv1(String field_name, String field_value) {

        QueryField field_enum = getQueryFieldEnum(field_name);

        // search terms with field name
        if (field_enum != null && isQueryTerms(field_enum)) {
            String oslcProp = getOSLCQueryField(field_name);
            // Built from the raw filter item, not the converted facet value. Example: field "fTag"
            // with value "java" gives oslc_asset:tag="java".
            String oslcSearchCriteria = new StringBuilder(String.valueOf(oslcProp)).append("=").append("\"").append(field_value).append("\"").toString();
            // Each further criterion is joined with " and ", e.g. oslc_asset:tag="java" and
            // oslc_asset:state="Approved".
            if (fWhereTermsBuffer != null) {
                fWhereTermsBuffer.append(" and ");
            } else {
                fWhereTermsBuffer = new StringBuffer();
            }
            fWhereTermsBuffer.append(oslcSearchCriteria);
        } 
        else {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info(new StringBuilder("Search criteria: ").append(field_name)
                                                                  .append(": ")
                                                                  .append(field_value)
                                                                  .append("does not parsed as query terms for oslcv1 query.")
                                                                  .toString());

            }
        }
    }

    /**
     * Generate query text based on search text and filters, this function will alos extract the search terms
     * from searchString and set <code>fSearchTerms</code>, which will be used for OSLC API query.   
     * 
     * @return string, the query string.
     */
    private String getQueryText() {
        if (fQueryText == null) {
            // fQueryText is NOT defined yet.
            if (fFieldNames != null && fFieldValues != null) {
                StringBuffer buffer = new StringBuffer();
                StringBuffer searchTermsBuffer = new StringBuffer();

                // With two or more fields each one is wrapped in parentheses so the joining
                // operator applies to whole fields.
                boolean moreThanOneField = fFieldNames.size() > 1;
                for (int i = 0; i < fFieldNames.size(); i++) {
                    // Append logic for each term
                    // and the term to the query text
                    if (i > 0) {
                        // Any-match joins with " || " and all-match with " && ". Example: free
                        // text "foo" and field f with value v under all-match gives (foo) &&
                        // (f:(v)).
                        if (isMatchAnyQueryField()) {
                            buffer.append(" || ");
                        } else {
                            buffer.append(" && ");
                        }
                    }

                    // fFieldNames and fFieldValues are parallel lists; every add method appends to
                    // both, so index i pairs a name with its value.
                    String fieldName = (String)fFieldNames.get(i);
                    String fieldValue = (String)fFieldValues.get(i);

                    String newField = createQueryField(fieldName, fieldValue);

                    // plain query text values are also collected as quoted search terms
                    if (QUERY_FIELD_TEXT.equals(fieldName)) {
                        if (searchTermsBuffer.length() > 0) {
                            searchTermsBuffer.append(",");
                        }
                        searchTermsBuffer.append(new StringBuilder().append('"')
                                                                    .append(fieldValue)
                                                                    .append('"')
                                                                    .toString());
                    }

                    if (moreThanOneField) {
                        buffer.append("(");
                    }
                    buffer.append(newField);
                    if (moreThanOneField) {
                        buffer.append(")");
                    }
                }

                // fSearchTerms is left untouched when there is no free text. With no fields at all
                // the result is an empty string.
                if (searchTermsBuffer.length() > 0) {
                    fSearchTerms = searchTermsBuffer.toString();
                }
                return buffer.toString();
            }
            // query text is null and query field names and values are null
            fSearchTerms = "";
            return "";

        }

        return fQueryText;
    }


    @Override
    public String getQueryString() {
        // The result is kept in fSearchString until invalidateQuery clears it.
        if (fSearchString == null) {
            // fSearchString is NOT defined yet.

            if (fFieldNames != null && fFieldValues != null) {


                List textSearches = new ArrayList();
                List searchFilters = new ArrayList();

                // get query text
                String q = getQueryText();

                // fill the search text
                textSearches.add(q);

                SearchFilterItem[] filters = getSelectedFilters();

                // fill the search filters
                for (int i = 0; i < filters.length; i++) {
                    // Every selected item must be a RAMSearchFilterItem. The protected
                    // addSearchFilter accepts any SearchFilterItem, and any other kind fails here
                    // with ClassCastException.
                    FacetSelectionSO facet = new FacetSelectionSO(((RAMSearchFilterItem)filters[i]).getFilterName(),
                                                                  filters[i].getItemName());
                    searchFilters.add(facet);
                }

                // At last, generate the query string.
                SearchNode node = new SearchNode(textSearches,
                                                 searchFilters,
                                                 searchFilters,
                                                 false,
                                                 false,
                                                 false);

                fSearchString = node.toString();
            }// no query field names and values
            else {
                fSearchString = "";
            }

        }

        return fSearchString;
    }


    public SearchFilterItem[] getSelectedFilters() {
        return (SearchFilterItem[])fSelectedFilterItems.toArray(new SearchFilterItem[fSelectedFilterItems.size()]);
    }

    /**
     * Utility to create a query field
     * 
     * @param fieldName
     * @param feildValue
     * @return The query string that represents the field
     */
    private String createQueryField(Object fieldName, Object feildValue) {
        StringBuffer newField = new StringBuffer();

        // If our field is the default query text, just return the query text.  Otherwise
        // if the field was set explicitly by the user, add the field name and parenthetically 
        // wrap the field values.
        if (QUERY_FIELD_TEXT.equals(fieldName)) {
            newField.append(feildValue);
        } else {
            newField.append(fieldName);
            newField.append(":(");
            newField.append(feildValue);
            newField.append(")");
        }

        return newField.toString();
    }

    /**
     * Utility to create a query field string
     * 
     * @param queryField
     *        - The name of the field to add to this query.
     * @param value
     *        - The text value of the field to add to this query.
     */
    public String createQueryFieldText(String queryField, String value) {
        return createQueryField(queryField, value);
    }

    public RAMSearchFilter[] getAllSearchFilters() throws RAMRuntimeException {
        RAMSearchFilter[] ret;
        // The server is queried only while the map is empty. Otherwise the cached filters are
        // returned, in HashMap order.
        if (fSearchFacetsByName.isEmpty()) {
            try {
                SearchFilter[] facets = fetchSearchFiltersFromTheServer();

                fSearchFacetsByName = new HashMap();

                ret = new RAMSearchFilter[facets.length];
                for (int i = 0; i < facets.length; i++) {
                    ret[i] = new RAMSearchFilter(facets[i]);
                    fSearchFacetsByName.put(ret[i].getName(), ret[i]);
                }
                return ret;
            } catch (Exception e) {
                // Any failure, including a remote or query error, is rethrown unchecked with the
                // same message and the original as cause.
                throw new RAMRuntimeException(e.getLocalizedMessage(), e);
            }
        } else {
            Collection values = fSearchFacetsByName.values();
            ret = new RAMSearchFilter[values.size()];
            ret = (RAMSearchFilter[])values.toArray(ret);
            return ret;
        }

    }


    private SearchFilter[] fetchSearchFiltersFromTheServer() throws RemoteException,
                                                            InvalidQueryException,
                                                            RAMException,
                                                            RAMServiceException {
        // A search with no criteria and no results requested, in the session's language, used only
        // to obtain the available facets.
        SearchResult results = getSession().getRAMClient()
                                           .getRAM1Webservice()
                                           .search(null,
                                                   null,
                                                   false,
                                                   null,
                                                   0,
                                                   0,
                                                   0,
                                                   false,
                                                   getSession().getLocale()
                                                               .getLanguage());
        SearchFilter[] facets = results.getFacets();
        return facets;
    }

    public RAMSearchFilter getSearchFilter(String filterName) throws RAMRuntimeException {
        if (fSearchFacetsByName.isEmpty()) {
            try {
                SearchFilter[] facets = fetchSearchFiltersFromTheServer();

                fSearchFacetsByName = new HashMap();

                for (int i = 0; i < facets.length; i++) {
                    RAMSearchFilter filter = new RAMSearchFilter(facets[i]);
                    fSearchFacetsByName.put(filter.getName(), filter);
                }
            } catch (Exception e) {
                throw new RAMRuntimeException(e.getLocalizedMessage(), e);
            }
        }
        // Returns null when no filter has this name.
        return (RAMSearchFilter)fSearchFacetsByName.get(filterName);
    }

    protected void addSearchFilter(SearchFilterItem searchFilterItem) {
        // A duplicate item is not added twice. What counts as equal depends on the item class's
        // equals.
        if (!fSelectedFilterItems.contains(searchFilterItem)) {
            fSelectedFilterItems.add(searchFilterItem);
        }
    }

    /**
     * Pass selected search filters at query <code>APPLY</code> time.
     * 
     * @param filterName
     *        - Search select filter name.
     * @param filterItem
     *        - Search select item name.
     */
    public void addSearchFilter(String filterName, String filterItem) {

        String value;
        // category schema
        if ("Classification".equals(filterName) || !FacetConverter.FACET_TITLE_KEY_MAP.keySet()
                                                                                       .contains(filterName)) {
            value = FacetConverter.convertCategoryFacetValue(filterItem);
        } else // other types
        {
            value = FacetConverter.convertFacetValue(filterItem);
        }


        // Parse RAM query criteria for oslcv1
        parseQueryCriteria4OSLCv1(filterName, filterItem);

        addSearchFilter(new RAMSearchFilterItem(filterName, value));
    }


    /**
     * Adds a category schema filter
     * 
     * @param categorySchema
     */
    public void addSearchFilter(CategorySchema categorySchema) {
        addSearchFilter("Classification", categorySchema.getName());
    }

    public void addSearchFilter(Category category, String categorization) {
        String categoryFacetName = FacetConverter.convertFacetName(category.getName());

        // The category's schema filter is added first, so the category filter is always sent
        // together with its schema. The cast requires a RAMCategory.
        addSearchFilter(((RAMCategory)category).getSchema());

        if (!getSession().getRAMClient()
                         .isServerVersionCompatible(AbstractRAMClient.ServerVersion.VERSION_7511)) {
            // Servers older than 7511 search categories by node names instead of node ids.
            // Escaped "\" and "/" characters are kept inside a single node name.
            if (categorization.contains("\\/")) {
                // Servers older than 7511 match categories by node name, so an escaped "\/" must
                // stay inside one name. It is swapped for a marker before splitting on "/" and
                // restored afterwards. Example: "a/b\/c" gives the nodes "a" and "b/c".
                categorization = categorization.replaceAll("\\\\/",
                                                           "*RAM INTERNAL FORWARD SLASH MARKER*");
            }

            // This assumes the serialized categorization is using the '/' as
            // a Separator.
            StringTokenizer pathToker = new StringTokenizer(categorization, "/");
            // Each path node becomes its own filter under the same facet name. StringTokenizer
            // skips empty tokens, so a leading, trailing or doubled "/" adds no empty node.
            while (pathToker.hasMoreTokens()) {

                String singleCategorization = pathToker.nextToken();
                // An escaped backslash pair inside a node is reduced to one backslash, so "x\\y"
                // is sent as "x\y".
                if (singleCategorization.contains("\\\\")) {
                    singleCategorization = singleCategorization.replace("\\\\", "\\");
                }

                if (singleCategorization.contains("*RAM INTERNAL FORWARD SLASH MARKER*")) {
                    singleCategorization = singleCategorization.replace("*RAM INTERNAL FORWARD SLASH MARKER*",
                                                                        "/");
                }
                addSearchFilter(categoryFacetName, singleCategorization);
            }
        } else {// From 7511 on, use node ids instead of node names
            // From 7511 on, only the id of the subcategory at this categorization is sent, as a
            // single filter, not one filter per node.
            String categorizationId;
            SubCategory subcategory = category.getSubCategory(categorization);
            categorizationId = subcategory.getId();
            addSearchFilter(categoryFacetName, categorizationId);
        }
    }

    public void addSearchFilter(State state) {
        addSearchFilter("fState",
                        state.getName());
    }


    public void addSearchFilter(AssetType assetType) {
        addSearchFilter("fType",
                        assetType.getName());
    }


    public void addSearchFilter(CommunityInformation community) {
        addSearchFilter("fGroup",
                        community.getName());
    }


    public void addSearchFilter(AssetTag tag) {
        addSearchFilter("fTag",
                        tag.getTag());

    }


    public void addSearchFilter(AssetRating rating) {
        addSearchFilter("fRate",
                        new StringBuilder().append(rating.getRating())
                                           .toString());
    }

    /**
     * Adds a category filter
     * 
     * @param subcategory
     */
    public void addSearchFilter(SubCategory subcategory) {
        // The cast requires a RAMSubCategory. Its parent category and categorization path are
        // passed on to the category overload.
        Category parentCategory = ((RAMSubCategory)subcategory).getCategory();
        String categorization = subcategory.getCategorization();
        addSearchFilter(parentCategory, categorization);
    }


    @Override
    protected void invalidateQuery() {
        // Clears every cached query string so the next read rebuilds it. The where-terms buffer
        // is not cleared here.
        fSearchString = null;
        fOrderByTerms = null;
        fQueryText = null;
        fSearchTerms = null;
        fWhereTerms = null;
    }

    @Override
    public void setSortByField(String sortByField) {
        super.setSortByField(sortByField);
        invalidateQuery();
    }

    @Override
    public void setSortAscending(boolean sortAscending) {
        super.setSortAscending(sortAscending);
        invalidateQuery();
    }


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getQueryString();
    }

	@Override
	public Map<String, String> toAssetQuery() {
		// Always throws; asset queries are available only as a string through toAssetQueryString.
		throw new RAMRuntimeException("#{RAMAssetQueryBuilder#toAssetQuery()} is NOT implemeted.");
	}

	@Override
	public String toAssetQueryString() {
		return this.getQueryString(); 
	}


	@Override
	public Map<String, Object> getQueryProperties() {
		Map map = new HashMap<String, Object>();
		// The map holds the search modes, page size and start index under these keys.
		map.put("ramSearchMode", getSearchModes());
		map.put("pageSize", getMaxResults());
		map.put("startIndex", getResultsStartIndex());
		return map;
	}
    
}
