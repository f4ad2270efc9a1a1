/*
 * Maps AttributeConstraintImpl objects for the shared JSON base class. New objects come from the
 * EMF factory, output properties are read through getters, and input properties are written
 * through setters or, for the user ID list, through its getter. Both name-to-method maps are built
 * on first use from the class of the object passed in and then cached, so later calls reuse them
 * whatever that object's class.
 */
package com.ibm.ram.internal.json.emf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.impl.AttributeConstraintImpl;
import com.ibm.ram.internal.json.JsonMethodSerializeDeserialize;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used by Gson to serialize and deserialize
 * {@link AttributeConstraintImpl} objects.
 * 
 */
public class AttributeConstraintJson extends JsonMethodSerializeDeserialize<AttributeConstraintImpl>{

	/**
	 * Maps each JSON property name to the getter that supplies it. The field is volatile so a map
	 * assigned by one thread is seen by others.
	 */
	private volatile Map<String, Method> fields;
	private volatile Map<String, DeserializeData> deserialData;
	
	/**
	 * Constructor
	 */
	public AttributeConstraintJson(){
	}
	
	@Override
	protected <C extends AttributeConstraintImpl> C construct(JsonObject jsonO, Type typeOfT) {
		// The JSON content and the requested type are not used; every object comes from the EMF
		// factory.
		return (C) EMFFactory.eINSTANCE.createAttributeConstraint();
	}

	@Override
	protected Map<String, Method> getSerializeFields(AttributeConstraintImpl src, Type typeOfSrc) {
		// The map is filled in a local variable and assigned only once complete, so a reader never
		// sees it half built. Two threads racing here may each build a map, but both have the same
		// entries.
		if(fields == null){
			Map<String, Method> f = new HashMap<String,Method>();
			// A null result leaves that property out of the map, so it is neither written nor
			// read.
			Method method = getMethod(src.getClass(), "getType");
			if(method != null){
				// "type" is output only; the deserialize map has no entry for it.
				f.put("type", method);
			}
			method = getMethod(src.getClass(), "getAttributeName");
			if(method != null){
				f.put("attributeName", method);
			}
			method = getMethod(src.getClass(), "getAuthorizedUpdateUserIds");
			if(method != null){
				f.put("authorizedUpdateUserIds", method);
			}
			method = getMethod(src.getClass(), "getDescription");
			if(method != null){
				f.put("description", method);
			}
			method = getMethod(src.getClass(), "getName");
			if(method != null){
				f.put("name", method);
			}
			method = getMethod(src.getClass(), "isRequired");
			if(method != null){
				f.put("required", method);
			}
			fields = f;
		}
		return fields;
	}
	
	@Override
	protected Map<String, ? extends DeserializeData> getDeserializeFields(AttributeConstraintImpl to, Type typeOfT) {
		if(deserialData == null){
			Map<String, DeserializeData> d = new HashMap<String, DeserializeData>();
			Method method = getMethod(to.getClass(), "setAttributeName", String.class);
			if(method != null){
				d.put("attributeName", new DeserializeData(method));
			}
			// The user ID list is registered through its getter rather than a setter. The override
			// reports String as the type for any value of this property.
			method = getMethod(to.getClass(), "getAuthorizedUpdateUserIds");
			if(method != null){
				d.put("authorizedUpdateUserIds", new DeserializeData(method){
					@Override
					public Type getDeserializeType(JsonElement fieldValue){
						return String.class;
					}
				});
			}
			method = getMethod(to.getClass(), "setDescription", String.class);
			if(method != null){
				d.put("description", new DeserializeData(method));
			}
			method = getMethod(to.getClass(), "setName", String.class);
			if(method != null){
				d.put("name", new DeserializeData(method));
			}
			// Looked up with the primitive boolean parameter, matching the isRequired getter used
			// for output.
			method = getMethod(to.getClass(), "setRequired", boolean.class);
			if(method != null){
				d.put("required", new DeserializeData(method));
			}
			deserialData = d; 
		}
		return deserialData;
	}
}
