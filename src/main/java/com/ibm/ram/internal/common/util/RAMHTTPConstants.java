package com.ibm.ram.internal.common.util;

/**
 * Names of custom HTTP headers. Both ends of a request must use the same string for a value to be
 * recognised.
 */
public class RAMHTTPConstants {
	
	/**
	 * HTTP header for the asset revision number
	 */
    public final static String HTTP_HEADER_RAM_ASSET_REVISION = "com.ibm.ram.asset.revision"; //$NON-NLS-1$
    
    /**
	 * HTTP header for the asset pending status.
	 */
    public final static String HTTP_HEADER_RAM_PENDING_ASSET = "com.ibm.ram.asset.pending"; //$NON-NLS-1$
    
    /**
	 * HTTP header for general information or errors when making requests.
	 */
    public final static String HTTP_HEADER_RAM_ERROR = "com.ibm.ram.error"; //$NON-NLS-1$
    
    /**
     * HTTP header used when making a request on behalf of another user. 
     */
    public final static String HTTP_HEADER_ON_BEHALF_OF_USER = "com.ibm.ram.asuser";
}
