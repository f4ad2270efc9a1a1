/*
 * Converts an object to JSON by reflection when its runtime class carries @XmlAccessorType, and
 * otherwise hands it straight back to Gson's context. For annotated classes it walks the runtime
 * class and each superclass. Every non-static, non-transient declared field is keyed by its JAXB
 * element or attribute name, or by its field name, optionally prefixed through the mapper.
 * Strings, characters, booleans and numbers are written directly, nulls as JSON null, and anything
 * else through the context. Link values under fields marked @JsonTransientLinkValue, or under the
 * actions field of State, are blanked for the write and then restored.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ibm.ram.internal.jaxb.Link;
import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class JaxbSerializer implements JsonSerializer<Object>
{
    private final NamespacePrefixMapper prefixMapper;

    /**
     * @param prefixMapper - prefixes the keys of fields that name a namespace; may be null
     */
    public JaxbSerializer(NamespacePrefixMapper prefixMapper)
    {
        this.prefixMapper = prefixMapper;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonElement jsonElement = null;
        // src must be non-null, and its runtime class, not typeOfSrc, decides which fields are
        // written.
        Class<? extends Object> clazz = src.getClass();
        if (clazz.isAnnotationPresent(XmlAccessorType.class))
        {
            JsonObject jsonObject = new JsonObject();

            while (clazz != null) //need to rip all the way to the parent class.
            {
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields)
                {
                    // Runs before the modifier check, so every declared field, static ones
                    // included, is made accessible.
                    field.setAccessible(true); //Make the field accessible by us

                    //Ignore any transient or static fields
                    if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()))
                    {
                        Object fieldValue = null;
                        try
                        {
                            // Primitive fields come back boxed, so an int field reaches the Number
                            // branch below.
                            fieldValue = field.get(src);
                            String name = null;
                            String namespace = null;
                            if (field.isAnnotationPresent(XmlElement.class))
                            {
                                XmlElement xmlElement = field.getAnnotation(XmlElement.class);
                                name = xmlElement.name();
                                namespace = xmlElement.namespace();
                            }
                            else if (field.isAnnotationPresent(XmlAttribute.class))
                            {
                                XmlAttribute xmlAttribute = field.getAnnotation(XmlAttribute.class);
                                name = xmlAttribute.name();
                                namespace = xmlAttribute.namespace();
                            }

                            //Initialize the field name
                            if (name == null || name.length() == 0 || "##default".equals(name)) //$NON-NLS-1$
                            {
                                name = field.getName();
                            }

                            // Any non-null namespace, even an empty one, is offered to the mapper;
                            // only a non-empty prefix changes the key, e.g. "dc" turns "title"
                            // into "dc:title".
                            if (prefixMapper != null && namespace != null)
                            {
                                String prefix = prefixMapper.getPreferredPrefix(namespace, null, false);
                                if (prefix != null && prefix.length() > 0)
                                {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(prefix);
                                    builder.append(":"); //$NON-NLS-1$
                                    builder.append(name);
                                    name = builder.toString();
                                }
                            }

                            if (fieldValue == null)
                            {
                                // A null field is still written, so its key is present with an
                                // explicit JSON null rather than omitted.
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
                            else
                            {
                            	// This clears the values on the actual Link objects held by src,
                            	// not on copies, and puts them back once the field is written. The
                            	// name check uses the class currently being walked, which is the
                            	// declaring class.
                            	Map<Link, Object> linkValues = null;
                            	if (field.isAnnotationPresent(JsonTransientLinkValue.class) || isTransientField(clazz.getName(), field.getName())) 
                            	{
                            		// Keyed by identity so that each Link object gets back its own
                            		// value, even when two Links in one collection are equal by
                            		// equals.
                            		linkValues = new IdentityHashMap<Link, Object>();
                            		// we've been instructed to serialize link data as nulls
                            		if (fieldValue instanceof Link)
                            		{
                            			linkValues.put((Link)fieldValue, ((Link)fieldValue).getValue());
                            			((Link)fieldValue).setValue(null);
                            		}
                            		else if (fieldValue instanceof Collection<?>)
                            		{
                            			for (Object o : (Collection<?>)fieldValue)
                            			{
                                    		if (o instanceof Link)
                                    		{
                                    			linkValues.put((Link)o, ((Link)o).getValue());
                                    			((Link)o).setValue(null);
                                    		}
                            			}
                            		}
                            	}
                                // context.serialize(fieldValue) uses the value's runtime class, so
                                // a field declared as a supertype is written with its subclass's
                                // fields.
                                jsonObject.add(name, context.serialize(fieldValue));
                                if (linkValues != null)
                                {
                                	for (Map.Entry<Link, Object> linkValue : linkValues.entrySet())
                                	{
                                		linkValue.getKey().setValue(linkValue.getValue());
                                	}
                                }
                            }
                        }
                        catch (IllegalArgumentException e)
                        {
                            // A field that cannot be read is reported on standard error and left
                            // out of the output, while the remaining fields are still written.
                            e.printStackTrace();
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                // Subclass fields are written first; a superclass field that maps to the same key
                // replaces that entry, since JsonObject.add overwrites an existing member.
                clazz = clazz.getSuperclass();
            }
            jsonElement = jsonObject;
        }
        else //If we don't know how to serialize it, just call the default
        {
            jsonElement = context.serialize(src, src.getClass());
        }
        return jsonElement;
    }
    
    /**
     * Determines whether or not a field is transient.  i.e. it should not be serialized
     * @param className
     * @param fieldName
     * @return true if the field should not be serialized
     */
    private boolean isTransientField(String className, String fieldName) 
    {
    	// True only for the actions field found while walking com.ibm.ram.internal.jaxb.State, so
    	// an instance of a State subclass also has that inherited field's Link values blanked.
    	boolean transientField = false;
    	if (className != null && fieldName != null) { 
    		transientField = "com.ibm.ram.internal.jaxb.State".equals(className) && "actions".equals(fieldName); //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	
    	return transientField;
    }
}
