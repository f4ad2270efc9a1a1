package com.ibm.ram.client.status;

import java.util.Map;

/**
 * @see com.ibm.ram.client.status.RAMStatus
 * @see com.ibm.ram.client.status.RAMStatusMonitor
 */
public interface AssetQueryParser<T> {
	
	/**
	 * Implementations returning this format must ensure that their query format
	 * is listed below...
	 * 
	 * Notes: a) all key/value are separated by an '&' b) keys and its values
	 * are separated with an '='. A single key with multiple values are
	 * separated with a '|'
	 * 
	 * Reserved Keys: role, msg
	 * 
	 * Examples: 1) key1=value key2=value1|value2 key3=value1|value2|value3
	 * 
	 */
	String toAssetQueryString();
	
	
	/**
	 * Return the query attributes as <key,object> map.
	 */
	Map<String,Object> getQueryProperties();
	
	
	/**
	 * Returns the query as a <<b>key, &lt;T&gt;list</b>> map
	 */
	Map<String,T> toAssetQuery();	

}
