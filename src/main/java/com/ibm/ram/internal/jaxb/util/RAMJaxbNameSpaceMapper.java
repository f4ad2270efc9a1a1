/*
 * Extends the inherited namespace mapper by registering the prefix dce for the Dublin Core
 * elements URI, once, when this class is first initialized.
 */
package com.ibm.ram.internal.jaxb.util;

import org.melmezo.asset.internal.util.OSLCAssetNamespaceMapper;

public class RAMJaxbNameSpaceMapper extends OSLCAssetNamespaceMapper {
	
    public static final String URI_DC = "http://purl.org/dc/elements/1.1/";
    
    /**
     * Add some custom namespace mappings
     */
    static{
    	uriNamespacs.put(URI_DC,	"dce");
    }
    
    public RAMJaxbNameSpaceMapper() {
    }
    
    public RAMJaxbNameSpaceMapper(String defaultNSUri) {
        super(defaultNSUri);
    }
    
}
