/*
 * Builds an XMLGregorianCalendar from a JSON object. Each property name is treated as a declared
 * field of the calendar's implementation class, and the public "set" method of the same name is
 * called with the JSON value converted to that field's type. A single DatatypeFactory is created
 * lazily and shared by all instances through a synchronized getter. Properties that match no
 * declared field are skipped.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Deserializer to transform a JsonObject into an XMLGregorianCallendar
 *
 */
public class XMLGregorianCalendarDeserializer implements JsonDeserializer<javax.xml.datatype.XMLGregorianCalendar>{

	/**
	 * Shared by every deserializer instance and touched only inside the synchronized getter, so at
	 * most one factory is ever created.
	 */
	private static DatatypeFactory DATE_TYPE_FACTORY;
	
	/**
	 * Get or create a DatatypeFactory
	 * @return
	 * @throws DatatypeConfigurationException
	 */
	private static synchronized DatatypeFactory getDateTypeFactory()throws DatatypeConfigurationException{
		// The factory is created on the first call only, and every later call returns that same
		// factory.
		if(DATE_TYPE_FACTORY == null){
			DATE_TYPE_FACTORY = DatatypeFactory.newInstance();
		}
		return DATE_TYPE_FACTORY;
	}
	
	@Override
	public XMLGregorianCalendar deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
			JsonObject jsonObj = (JsonObject)json;
			XMLGregorianCalendar cal = null;
			try{
				// Starts from a calendar with every part undefined, so parts absent from the JSON
				// stay undefined.
				cal = getDateTypeFactory().newXMLGregorianCalendar();
				Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
				for(Map.Entry<String, JsonElement>entry : entries){
					String fieldName = entry.getKey();
					Field field;
					try{
						// getDeclaredField searches only the runtime implementation class, not its
						// superclasses, so a property without such a field gets null here and is
						// skipped.
						field = cal.getClass().getDeclaredField(fieldName);
					}catch(SecurityException|NoSuchFieldException e){
						field = null;
					}
					if(field != null){
						// Derives the setter name from the property name, so "year" becomes
						// "setYear".
						String method = new StringBuilder("set").append(Character.toUpperCase(fieldName.charAt(0))).append(fieldName.substring(1)).toString();
						try{
							// The setter must be public and take exactly the field's type, for
							// example an int field year needs setYear(int).
							Method m = cal.getClass().getMethod(method, field.getType());
							m.setAccessible(true);
							// Only int, BigInteger and BigDecimal fields are set. Other types and
							// setters that cannot be found or called leave that part of the calendar
							// unset. A value the setter rejects raises a JsonParseException.
							if(int.class.equals(field.getType())){
								int intVal = entry.getValue().getAsInt();
								m.invoke(cal, intVal);
							}else if(BigInteger.class.equals(field.getType())){
								BigInteger bigInt = entry.getValue().getAsBigInteger();
								m.invoke(cal, bigInt);
							}else if(BigDecimal.class.equals(field.getType())){
								BigDecimal bigDecimal = entry.getValue().getAsBigDecimal();
								m.invoke(cal, bigDecimal);
							}
						}catch(InvocationTargetException e){
							// When a setter throws, the setter's own exception becomes the cause
							// of the parse error.
							throw new JsonParseException("Invalid value for field " + fieldName, e.getCause());
						}catch(SecurityException|NoSuchMethodException|IllegalArgumentException|IllegalAccessException e){
						}
					}
				}
			}catch(DatatypeConfigurationException e){
				e.printStackTrace();
			}
			
		// Null only when no DatatypeFactory could be created.
		return cal;
	}
}
