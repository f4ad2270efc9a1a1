package com.ibm.ram.internal.json.emf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.impl.Attribute751GroupingImpl;
import com.ibm.ram.common.emf.impl.AttributeConstraintImpl;
import com.ibm.ram.common.emf.impl.AttributeSectionImpl;
import com.ibm.ram.internal.json.JsonMethodSerializeDeserialize;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used by Gson to serialize and deserialize
 * {@link Attribute751GroupingImpl} objects.
 * 
 */
public class Attribute751GroupingJson extends JsonMethodSerializeDeserialize<Attribute751GroupingImpl> {

	private volatile Map<String, Method> fields;
	private volatile Map<String, DeserializeData> deserialData;
	
	/**
	 * Constructor
	 */
	public Attribute751GroupingJson(){
	}
	
	@Override
	protected <C extends Attribute751GroupingImpl> C construct(JsonObject jsonO, Type typeOfT) {
		return (C) EMFFactory.eINSTANCE.createAttribute751Grouping();
	}

	@Override
	protected Map<String, Method> getSerializeFields(Attribute751GroupingImpl src, Type typeOfSrc) {
		// The map is built lazily and assigned only once it is fully populated.
		if(fields == null){
			Map<String, Method> f = new HashMap<String,Method>();
			Method method = getMethod(src.getClass(), "getColumn1");
			if(method != null){
				f.put("column1", method);
			}
			method = getMethod(src.getClass(), "getColumn2");
			if(method != null){
				f.put("column2", method);
			}
			method = getMethod(src.getClass(), "getHiddenColumn");
			if(method != null){
				f.put("hiddenColumn", method);
			}
			fields = f;
		}
		return fields;
	}
	
	@Override
	protected Map<String, ? extends DeserializeData> getDeserializeFields(Attribute751GroupingImpl to, Type typeOfT) {
		if(deserialData == null){
			Map<String, DeserializeData> d = new HashMap<String, DeserializeData>();
			// The columns are registered with their getters, so the entries are appended to the
			// live lists.
			Method method = getMethod(to.getClass(), "getColumn1");
			if(method != null){
				d.put("column1", new DeserializeColumnData(method));
			}
			method = getMethod(to.getClass(), "getColumn2");
			if(method != null){
				d.put("column2", new DeserializeColumnData(method));
			}
			method = getMethod(to.getClass(), "getHiddenColumn");
			if(method != null){
				d.put("hiddenColumn", new DeserializeColumnData(method));
			}
			deserialData = d; 
		}
		return deserialData;
	}
	
	/**
	 * Reads the entries of a column or section list. The lists are raw, so the entry type comes
	 * from the JSON: an entry with "constraints" is a section, any other entry a constraint.
	 */
	public static class DeserializeColumnData extends DeserializeData {
		
		public DeserializeColumnData(Method method) {
			super(method);
		}
		
		@Override
		public Type getDeserializeType(JsonElement fieldValue) {
			if (fieldValue.isJsonObject() && fieldValue.getAsJsonObject().has("constraints")) {
				return AttributeSectionImpl.class;
			}
			return AttributeConstraintImpl.class;
		}
	}
}
