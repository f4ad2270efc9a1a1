package com.ibm.ram.common.util;

import com.ibm.ram.internal.common.util.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * TagUtil
 * 
 * Utility which can convert a string in to an array of tags
 *
 */
public class TagUtil {
    
    /**
     * Check to see if the tag already exists in the tags list that is being added
     * @param token 
     * @param tags
     * @return true if exists; false otherwise.
     */
    private static boolean exist(String token, List tags) {
        for (int i=0; i < tags.size(); i++) {
            // Duplicates are matched ignoring case, so the first spelling seen is kept. The linear
            // scan makes parsing quadratic in the number of tags.
            if (((Tag) tags.get(i)).getTag().equalsIgnoreCase(token))
                return true;
        }
        return false;
        
    }
    /**
     * Given a string (for eg "one two three" or "four five, six seven" or 
     * "\"eight nine\" ten eleven" ), convert it to an array of tags.
     *
     * With one two three, the labels array will have 3 labels - one two and three.  With |eight nine| ten eleven,
     * the array will have 3 labels - eight nine (which when escaped by quotes are retained as one), ten and eleven.
     * @param label
     * @return the tags found in the label
     */
    public static Tag[] createTagsFromLabel(String label) {
    	
    	List tags = new ArrayList();
    	// Quote characters come back as their own tokens, so they can toggle the quoted state.
    	StringTokenizer quoteTokens = new StringTokenizer(label, "\"", true);
    	
    	boolean inQuotes = false;
    	while(quoteTokens.hasMoreElements()){
    	    
    		String token = (String)quoteTokens.nextElement();
    		if(token.equals("\"")){
    		    // An unmatched quote makes the rest of the label one quoted tag.
    		    inQuotes = !inQuotes;
    		    continue;
    		}
    		
    		if(inQuotes){
    		    // Quoted text is kept verbatim, including inner spaces and commas. Two adjacent
    		    // quotes produce no token, so no empty tag results.
    		    if ( token.length() > 0 && !exist(token, tags) ){
        			Tag tag = new Tag(token);
        			tags.add(tag);
    		    }
    		}else{//split on commas and white spaces
    			// Splits on commas with any surrounding spaces. " a , b c" becomes [" a", "b c"],
    			// and then [ "", "a" ] and ["b", "c"].
    			String [] tagsWithOutCommas = token.split("\\s*,\\s*");
    			
    			for(int i=0;i<tagsWithOutCommas.length;i++){
                    String [] tagsWithOutSpaces = tagsWithOutCommas[i].split("\\s+");
                    
					for(int j=0;j<tagsWithOutSpaces.length;j++){	     				
	    			    // The length check drops the empty piece that a leading space produces in
	    			    // the split.
	    			    if ( tagsWithOutSpaces[j].length() > 0 && !exist(tagsWithOutSpaces[j], tags) ) {
	        				Tag tag = new Tag(tagsWithOutSpaces[j]);
	        				tags.add(tag);
	    				}
    				}
    			}
			
    		}
    	}
    	
        // An empty label yields an empty array. A null label throws from StringTokenizer.
        return (Tag[]) tags.toArray(new Tag[tags.size()]);
    }
}
