package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.data.AssetIdentification;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtil {
    
    public static final String LUCENE_SPECIAL_CHARS = ""; // NOI18N
    public static final String LUCENE_ESCAPE_CHARACTER = ""; // NOI18N
    
    
    public static final Pattern FUZZY_SEARCH_PATTERN = Pattern.compile(""); // NOI18N
    
    public static final Pattern OR_SEARCH_PATTERN = Pattern.compile("", Pattern.CASE_INSENSITIVE); // NOI18N
    
    public static final Pattern ALL_ASSETS_SEARCH_PATTERN = Pattern.compile(""); // NOI18N

    public static final Pattern LUCENE_ARTIFACT_OR_SEARCH_PATTERN = Pattern.compile(""); // NOI18N

    public static final Pattern LUCENE_CHARACTERS_PATTERN = Pattern.compile(LUCENE_SPECIAL_CHARS);
    
    public static final Pattern LUCENE_CHARACTERS_PATTERN_WITH_ESCAPE_CHECK = Pattern.compile(""); // NOI18N
    
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile(""); // NOI18N
    
    public static final String LUCENE_SPECIAL_DELIMS = ""; // NOI18N
    
    public static final String FIELD_QUERY_OPEN_SYNTAX = ""; // NOI18N
    
    public static final String FIELD_QUERY_CLOSE_SYNTAX = ""; // NOI18N
    /*
     * Private constructor; the shared instance is available through getInstance()
     */
    private SearchUtil() {
        super();
    }
    private static class SearchUtilInstance {

        private static final SearchUtil _instance = new SearchUtil();
    }

    public static SearchUtil getInstance() {
        return SearchUtilInstance._instance;
    }
    /**
     * This method escapes some of the Lucene characters that must be escaped.
     * 
     * @param value - the value to have any Lucene characters escaped
     * @return - a String with any Lucene characters escaped
     */
    public static String escapeLuceneCharacters(String value) {
        if (value != null) {
            value = BACKSLASH_PATTERN.matcher(value).replaceAll("\\\\\\\\");
            value = PLUS_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = MINUS_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = AND_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = OR_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = BANG_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = LEFT_CURLY_BRACE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = RIGHT_CURLY_BRACE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = LEFT_PARENTHESE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = RIGHT_PARENTHESE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = LEFT_BRACKET_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = RIGHT_BRACKET_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = CARET_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = QUOTE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = LEFT_CURLY_QUOTE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = RIGHT_CURLY_QUOTE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = TILDE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = WILDCARD_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = QUESTION_MARK_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = COLON_PATTERN.matcher(value).replaceAll(""); // NOI18N
        }
        return value;
    }
    
    public static String escapeDoubleQuto(String value){
    	if(value.contains(" ")){
    		return ""+value+"";
    	}
    	return value;
    }
    
    /**
     * This method escapes some of the GUID characters.
     * 
     * @param value - the GUID value to have any characters escaped
     * @return - a String with any characters escaped
     */
    public static String escapeGUIDCharacters(String value) {
        if (value != null) {
            value = LEFT_CURLY_BRACE_PATTERN.matcher(value).replaceAll(""); // NOI18N
            value = RIGHT_CURLY_BRACE_PATTERN.matcher(value).replaceAll(""); // NOI18N
        }
        return value;
    }
    
    public static final Pattern BACKSLASH_PATTERN = Pattern.compile("");
    
    public static final Pattern PLUS_PATTERN = Pattern.compile("");
    
    public static final Pattern MINUS_PATTERN = Pattern.compile(""); // NOI18N
    
    public static final Pattern AND_PATTERN = Pattern.compile(""); // NOI18N
    
    public static final Pattern OR_PATTERN = Pattern.compile("");
    
    public static final Pattern BANG_PATTERN = Pattern.compile("");
    
    public static final Pattern LEFT_CURLY_BRACE_PATTERN = Pattern.compile("");
    
    public static final Pattern RIGHT_CURLY_BRACE_PATTERN = Pattern.compile("");
    
    public static final Pattern LEFT_PARENTHESE_PATTERN = Pattern.compile("");
    
    public static final Pattern RIGHT_PARENTHESE_PATTERN = Pattern.compile("");
    
    public static final Pattern LEFT_BRACKET_PATTERN = Pattern.compile("");
    
    public static final Pattern RIGHT_BRACKET_PATTERN = Pattern.compile("");
    
    public static final Pattern CARET_PATTERN = Pattern.compile("");
    
    public static final Pattern QUOTE_PATTERN = Pattern.compile("");
    
    public static final Pattern LEFT_CURLY_QUOTE_PATTERN = Pattern.compile("");
    
    public static final Pattern RIGHT_CURLY_QUOTE_PATTERN = Pattern.compile("");
    
    public static final Pattern TILDE_PATTERN = Pattern.compile("");
    
    public static final Pattern WILDCARD_PATTERN = Pattern.compile("");
    
    public static final Pattern QUESTION_MARK_PATTERN = Pattern.compile("");
    
    public static final Pattern COLON_PATTERN = Pattern.compile("");
    
    public static final String DOU_QUTO = "";
    
    /**
     * This method checks whether the provided String is one of the special characters
     * 
     * @param value - the value to check
     * @return true if the value is a special character, false otherwise
     */
    public static boolean isSpecialCharacter(String value) {
        boolean hasSpecialChars = false;
        if (value != null) {
            StringTokenizer st = new StringTokenizer(LUCENE_SPECIAL_DELIMS, " "); // NOI18N
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                if (value.equals(token)) {
                    hasSpecialChars = true;
                    break;
                }
            }
        }
        return hasSpecialChars;
    }
    
    /**
     * Determines whether or not the String contains any of the special Lucene chars
     * 
     * @param value - the String to check
     * @return true if it contains any of the special chars, false otherwise
     */
    public static boolean hasSpecialCharacter(String value) {
        if (value != null) {
            return LUCENE_CHARACTERS_PATTERN.matcher(value).matches();
        }
        return false;
    }
    
    /**
     * Determines whether or not the String contains any of the special Lucene chars
     * 
     * @param value - the String to check
     * @return true if it contains any of the special chars, false otherwise
     */
    public static boolean hasSpecialCharacterWithEscapeCheck(String value) {
        if (value != null) {
            return LUCENE_CHARACTERS_PATTERN_WITH_ESCAPE_CHECK.matcher(value).matches();
        }
        return false;
    }
    
    /**
     * Determines whether or not an 'OR' search should be performed on artifacts, that is
     * whether the provided value does not match the artifact OR search pattern.
     * 
     * @param value - the value to check
     * @return true if it should, false otherwise
     */
    public static boolean doArtifactOrSearch(String value) {
        if (value != null) {
            Matcher matcher = LUCENE_ARTIFACT_OR_SEARCH_PATTERN.matcher(value);
            return !matcher.matches();
        } else {
            return false;
        }
    }
    
    public static final Pattern WHITESPACE_CHARACTER_PATTERN = Pattern.compile("");
    /**
     * This is the method used to determine if a fuzzy type of search should be performed.
     * 
     * @param value - the value to check.
     * @return true if a fuzzy search should be performed, false otherwise
     */
    public static boolean doFuzzySearch(String value) {
        if (value != null) {
            value = WHITESPACE_CHARACTER_PATTERN.matcher(value).replaceAll(""); // NOI18N
            return !FUZZY_SEARCH_PATTERN.matcher(value).matches();
        } else {
            return false;
        }
    }
    
    /**
     * This method determines if an 'OR' search should be executed.  The conditions to execute an 'OR'
     * search are as follows:
     * <p>
     * 1) The value does not match the OR search pattern
     * 2) A fuzzy search should be executed
     * 
     * @param value - the value to check
     * @return true if an 'OR' search should be performed, false otherwise.
     */
    public static boolean doOrSearch(String value) {
        if (value != null) {
            if (!OR_SEARCH_PATTERN.matcher(value).matches() && doFuzzySearch(value)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * This method constructs the name of the denormalized Lucene field
     * 
     * @param name - the name of the field
     * @return a String with the new field name
     */
    public static String getDenormalizedField(String name) {
        StringBuilder sb = new StringBuilder(DENORMALIZED_FIEILD);
        sb.append(name);
        return sb.toString();
    }
    
    /**
     * This method constructs the name of the sortable Lucene field
     * 
     * @param name - the name of the field
     * @return a String with the new field name
     */
    public static String getSortableField(String name) {
        StringBuilder sb = new StringBuilder(SORTABLE_FIELD);
        sb.append(name);
        return sb.toString();
    }
    
    /**
     * This method constructs the name of the searchable Lucene field
     * 
     * @param name - the name of the field
     * @return a String with the new field name
     */
    public static String getSearchableField(String name) {
        StringBuilder sb = new StringBuilder(FUZZY_SEARCH_FIELD);
        sb.append(name);
        return sb.toString();
    }
    
    /**
     * This method constructs an exact match query based on the provided field and the searchText.
     * 
     * @param field - the name of the field to search on
     * @param searchText - the text to search in the field.  This method will escape all special characters.
     * @return a String containing the entire field/value query
     */
    public static String getExactFieldQuery(String field, String searchText) {
        return getExactFieldQuery(field, searchText, true);
    }
    
    /**
     * This method constructs an exact match query based on the provided field and the searchText.
     * 
     * @param field - the name of the field to search on
     * @param searchText - the text to search in the field
     * @param escapeLuceneCharacters - if true, then this method will escape all special characters.
     * @return a String containing the entire field/value query
     */
    public static String getExactFieldQuery(String field, String searchText, boolean escapeLuceneCharacters) {
        boolean hasWhiteSpace = WHITESPACE_PATTERN.matcher(searchText).matches();
        StringBuilder queryValue = new StringBuilder(field);
        queryValue.append(FIELD_QUERY_OPEN_SYNTAX);
        if (hasWhiteSpace) {
            queryValue.append(""); // NOI18N
        }
        if (escapeLuceneCharacters) {
            queryValue.append(escapeLuceneCharacters(searchText));
        } else {
            queryValue.append(searchText);
        }
        if (hasWhiteSpace) {
            queryValue.append(""); // NOI18N
        }
        queryValue.append(FIELD_QUERY_CLOSE_SYNTAX);
        return queryValue.toString();
    }
    
    public static final String DENORMALIZED_FIEILD = "";
    
    public static final String SORTABLE_FIELD = "";
    
    public static final String FUZZY_SEARCH_FIELD = "";
    
    public static final String STORED_FIELD = "";
    
    public static final String AND = "";
    
    public static final String OR = "";
    
    public static final String WILDCARD = "";
    
    public static final String UNIQUE_ASSET_ID = "";
    
    /**
     * This method will construct a unique asset query based on the AssetIdentification
     * 
     * @param assetId - an AssetIdentification 
     * @return a String that represents a query that is understood using the unique
     *         asset fields
     */
    public static String getUniqueAssetQuery(AssetIdentification assetId) {
        return getExactFieldQuery(UNIQUE_ASSET_ID, getUniqueAssetQueryValue(assetId));
    }
    
    /**
     * This method determines the value to use for a unique asset query
     * 
     * @param assetId - an AssetIdentification to get GUID and version from
     * @return a String representing the value to use for a unique asset query
     */
    public static String getUniqueAssetQueryValue(AssetIdentification assetId){
    	StringBuilder sb = new StringBuilder((assetId.getGUID()));
    	sb.append(""); // NOI18N
    	sb.append(assetId.getVersion());
    	if (assetId.isPendingAsset()) {
    		sb.append(""); // NOI18N
    		sb.append(String.valueOf(assetId.isPendingAsset()));
    	}    	
    	return sb.toString();
    }

    /**
     * This method constructs a fuzzy search based on the provided field and the searchText.
     * 
     * @param field - the name of the field to search on
     * @param searchText - the text to search in the field
     * @param escapeLuceneCharacters - if true, then this method will escape all 
     *        special characters.
     * @return a String containing the entire field/value query
     */
    public static String getFuzzyFieldQuery(String field, String searchText, boolean escapeLuceneCharacters) {
        StringBuilder queryValue = new StringBuilder(""); //NOI18N
        queryValue.append(""); //NOI18N
        queryValue.append(field);
        queryValue.append(""); //NOI18N
        if (escapeLuceneCharacters) {
            queryValue.append(escapeLuceneCharacters(searchText));
        } else {
            queryValue.append(searchText);
        }
        queryValue.append(""); //NOI18N
        
        
        return queryValue.toString();
         
    }
 
    
    /**
     * This method splits the search terms on spaces and appends a separator after each term;
     * terms that are operators get a plain space instead.
     * @param searchTerms
     * @return String containing the modified search terms
     */
	public static String getFuzzySearch(String searchTerms){
    	StringBuilder search = new StringBuilder();
    	if(searchTerms != null){
    		String[] terms = searchTerms.split(" ");
	    	for(int i=0; i<terms.length; i++){
	    		StringBuffer sb = new StringBuffer(terms[i]);
	    			if (terms[i].equalsIgnoreCase("AND") ||
	    					terms[i].equalsIgnoreCase("")  || terms[i].equalsIgnoreCase(""))
	    				sb.append( " ");
	    			else
	    				sb.append( "");
	    		search.append(sb);
	    	}
    	}
    	return search.toString().trim();
    }
	
	public static final Pattern OR_WHITESPACE_PATTERN = Pattern.compile("");
    
    public static String getOrSearch(String searchText){
    	
            return OR_WHITESPACE_PATTERN.matcher(searchText).replaceAll(""); // NOI18N
        
    }
}
