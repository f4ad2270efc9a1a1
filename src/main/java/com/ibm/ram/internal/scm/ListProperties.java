package com.ibm.ram.internal.scm;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * subclass of Properties that retains the order of the keys
 */
public class ListProperties extends Properties {
    private static final long serialVersionUID = 6639368361852367832L;
    
    Vector<Object> keys = new Vector<Object>();
    
    public synchronized Object put(Object key, Object value) {
      Object o = super.put(key, value);
      // keys are added in the order you put them!
      if (!keys.contains(key)) keys.add(key);
      return o;
    }
    
    public synchronized Enumeration<Object> keys() {
      return keys.elements();
    }
    
    public synchronized Object remove(Object key) {
    	Object o = super.remove(key);
    	keys.remove(key);
    	return o;
    }
  }
