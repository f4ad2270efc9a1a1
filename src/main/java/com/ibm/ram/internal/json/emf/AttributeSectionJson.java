/*
 * Maps AttributeSectionImpl objects for the shared JSON base class. Objects come from the EMF
 * factory; "type", "name" and "constraints" are written out through getters, while only "name" and
 * "constraints" are read back. Each name-to-method map is built on first use from the given
 * object's class and cached in a volatile field.
 */
package com.ibm.ram.internal.json.emf;

import com.google.gson.JsonObject;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.impl.AttributeSectionImpl;
import com.ibm.ram.internal.json.JsonMethodSerializeDeserialize;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used by Gson to serialize and deserialize
 * {@link AttributeSectionImpl} objects.
 * 
 */
public class AttributeSectionJson extends JsonMethodSerializeDeserialize<AttributeSectionImpl> {

	private volatile Map<String, Method> fields;
	private volatile Map<String, DeserializeData> deserialData;
	
	/**
	 * Constructor
	 */
	public AttributeSectionJson(){
	}
	
	@Override
	protected <C extends AttributeSectionImpl> C construct(JsonObject jsonO, Type typeOfT) {
		return (C) EMFFactory.eINSTANCE.createAttributeSection();
	}

	@Override
	protected Map<String, Method> getSerializeFields(AttributeSectionImpl src, Type typeOfSrc) {
		// Built in a local map and assigned only when complete. Concurrent first calls may each
		// build one, but all hold the same entries.
		if(fields == null){
			Map<String, Method> f = new HashMap<String,Method>();
			Method method = getMethod(src.getClass(), "getType");
			if(method != null){
				f.put("type", method);
			}
			method = getMethod(src.getClass(), "getName");
			if(method != null){
				f.put("name", method);
			}
			method = getMethod(src.getClass(), "getConstraints");
			if(method != null){
				f.put("constraints", method);
			}
			fields = f;
		}
		return fields;
	}
	
	@Override
	protected Map<String, ? extends DeserializeData> getDeserializeFields(AttributeSectionImpl to, Type typeOfT) {
		// "type" is output only, so it has no entry here.
		if(deserialData == null){
			Map<String, DeserializeData> d = new HashMap<String, DeserializeData>();
			Method method = getMethod(to.getClass(), "setName", String.class);
			if(method != null){
				d.put("name", new DeserializeData(method));
			}
			// Constraints are read through the list getter, not a setter, and handled by the
			// DeserializeColumnData type nested in Attribute751GroupingJson.
			method = getMethod(to.getClass(), "getConstraints");
			if(method != null){
				d.put("constraints", new Attribute751GroupingJson.DeserializeColumnData(method));
			}
			deserialData = d; 
		}
		return deserialData;
	}
}
