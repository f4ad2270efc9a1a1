/*
 * Keeps per-session values in a map guarded by its own lock. getMappings creates a RAMMappings on
 * first use and stores it under a second lock.
 */
package com.ibm.ram.internal.client.util;

import com.ibm.ram.internal.client.RAMMappings;

import java.util.HashMap;
import java.util.Map;

public class SessionStore{

	private Map fStore = new HashMap();
	private static String MAPPINGS_KEY = "MAPPINGS";
	
	private Object get(String key) {
		synchronized (fStore) {
			return fStore.get(key);
		}		
	}

	private void put(String key, Object value) {
		synchronized (fStore) {
			fStore.put(key,value);
		}	
	}

	public RAMMappings getMappings() {
		RAMMappings mappings = null;
		// MAPPINGS_KEY is static, so every store shares this lock, which keeps the check and the
		// insert from interleaving with setMappings.
		synchronized(MAPPINGS_KEY) {
			mappings = (RAMMappings) get(MAPPINGS_KEY);
			if (mappings == null) {
				mappings = new RAMMappings();
				put(MAPPINGS_KEY, mappings);
			}
		}
		return mappings;
	}
	
	public void setMappings(RAMMappings mappings) {
		synchronized(MAPPINGS_KEY) {
			put(MAPPINGS_KEY, mappings);
		}
	}
	

}
