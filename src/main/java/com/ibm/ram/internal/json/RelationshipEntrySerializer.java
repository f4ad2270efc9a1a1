/*
 * Serializes a relationship entry by reflection: walks the runtime class and then each superclass,
 * writes every non-transient field by name, maps null, strings, characters, booleans and numbers
 * to JSON directly and wraps RelationshipInfo values with their class name. Other values go to
 * Gson's context.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.internal.json.pojo.RelationshipEntry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Field values are read directly, bypassing getters, so private fields are included.
 */
public class RelationshipEntrySerializer implements JsonSerializer<RelationshipEntry> 
{

	/* (non-Javadoc)
	 * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
	 */
	@Override
	public JsonElement serialize(RelationshipEntry src, Type typeOfSrc,
			JsonSerializationContext context) 
	{
		Class<? extends Object> clazz = src.getClass();
		JsonObject jsonObject = new JsonObject();
		
		// Ends after Object, whose getSuperclass is null; subclass fields are written before
		// inherited ones.
		while(clazz != null)
		{
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields)
			{
				field.setAccessible(true);
				// Only the transient modifier excludes a field here.
				if (!Modifier.isTransient(field.getModifiers()))
				{
					Object fieldValue = null;
					try 
					{
						fieldValue = field.get(src);
						String name = field.getName();
						if (fieldValue == null)
						{
							// Null fields are kept as explicit JSON nulls instead of being
							// dropped.
							jsonObject.add(name, new JsonNull());
						}
						else if (fieldValue instanceof String)
						{
							jsonObject.addProperty(name, (String) fieldValue);
						}
						else if (fieldValue instanceof Character)
						{
							jsonObject.addProperty(name, (Character) fieldValue);
						}
						else if (fieldValue instanceof Boolean)
						{
							jsonObject.addProperty(name, (Boolean) fieldValue);
						}
						else if (fieldValue instanceof Number)
						{
							jsonObject.addProperty(name, (Number) fieldValue);
						}
						else if (fieldValue instanceof RelationshipInfo)
						{
							jsonObject.add(name, serializeForDojoDataStore(jsonObject, fieldValue, context));
						}
						else
							jsonObject.add(name, context.serialize(fieldValue));
					} 
					catch (IllegalArgumentException e) 
					{
						// A field that cannot be read is printed to the error stream and left out;
						// serialization goes on.
						e.printStackTrace();
					} 
					catch (IllegalAccessException e) 
					{
						e.printStackTrace();
					}

				}
			}
			clazz = clazz.getSuperclass();
		}
		
		return jsonObject;
	}

	/**
	 * Produces {"_type": class name, "_value": serialized value}, so the reader can see the
	 * concrete class.
	 */
	private JsonObject serializeForDojoDataStore(JsonObject jsonObject,
			Object fieldValue, JsonSerializationContext context) {
		JsonObject specialTypeObj = new JsonObject();
		specialTypeObj.addProperty("_type", fieldValue.getClass().getName());
		specialTypeObj.add("_value", context.serialize(fieldValue));
		return specialTypeObj;
	}

}
