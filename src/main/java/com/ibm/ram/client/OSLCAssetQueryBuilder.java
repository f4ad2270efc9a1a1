package com.ibm.ram.client;

import java.util.HashMap;
import java.util.Map;

public class OSLCAssetQueryBuilder extends RAMAssetQueryBuilder {
	public OSLCAssetQueryBuilder(RAMSession session) {
		super(session);
	}

	/**
	 * Build the asset query parameters
	 * 
	 * @return the map of queryProperties
	 */
	public Map<String, String> toAssetQuery() {
		Map<String, String> map = new HashMap<String, String>();
		String s;

		s = this.getSearchTerms();
		if (s!=null && !s.isEmpty()) {
			// The terms are read as one key=value pair split at the first '=', e.g. "q=name=x"
			// gives key "q" and value "name=x". Terms without '=' or starting with '=' are
			// dropped.
			int idx = s.indexOf("=");
			if (idx>0) {
				map.put(s.substring(0,idx), s.substring(idx+1));
			}
		}

		s = this.getSortTerms();
		if (s!=null && !s.isEmpty()) {
			int idx = s.indexOf("=");
			if (idx>0) {
				map.put(s.substring(0,idx), s.substring(idx+1));
			}
		}

		return map;	
	}

	/**
	 * Build the asset query parameters into a string, to be tacked on 
	 * to the base query url 
	 * 
	 * @return the query string
	 */
	public String toAssetQueryString() {
		String s = "";
		String sortTerms;
		
		String searchTerms = this.getSearchTerms();
		
		if (searchTerms!=null && !searchTerms.isEmpty()) {
			s = s + searchTerms;
		}
		
		sortTerms = this.getSortTerms();
		
		// Sort terms are appended only after non-empty search terms, e.g. "a" and "b" give "a/b".
		// Sort terms alone yield an empty string.
		if ((s!=null && !s.isEmpty()) && (sortTerms!=null && !sortTerms.isEmpty())) {
			s=s+'/'+sortTerms;
		}
		
		return s;
	}
	
        public Map<String, Object> getQueryProperties()
        {
          return super.getQueryProperties();
        }
}
