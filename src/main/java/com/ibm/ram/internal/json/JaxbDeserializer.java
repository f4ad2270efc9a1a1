/*
 * Turns a JSON object into an instance of the requested class. It calls the no-arg constructor,
 * then walks that class and each superclass, working out a key for every non-static, non-transient
 * declared field. It reads that key from the object and lets Gson's context convert the value to
 * the field's generic type. A field whose key is absent is still assigned, unless it is primitive.
 * Reflection failures surface as JsonParseException naming the class being walked and the field in
 * hand.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Gson deserializer that fills an object's fields by reflection. JSON keys come from the JAXB
 * element or attribute names, with a namespace prefix when a prefix mapper is given.
 */
public class JaxbDeserializer implements JsonDeserializer<Object>
{
    private final NamespacePrefixMapper prefixMapper;

    /**
     * @param prefixMapper - prefixes the keys of fields that name a namespace; may be null
     */
    public JaxbDeserializer(NamespacePrefixMapper prefixMapper)
    {
        this.prefixMapper = prefixMapper;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        Object retVal = null;
        // typeOfT must be a Class; a parameterized type such as List<String> fails this cast with
        // ClassCastException. A null typeOfT gives a null clazz and ends in the JsonParseException
        // below.
        Class<?> clazz = (Class<?>) typeOfT;
        if (clazz != null)
        {
            Field currentField = null;
            try
            {
                // An abstract class or one without a no-arg constructor raises
                // InstantiationException. An inaccessible constructor raises
                // IllegalAccessException, which is reported with "Current field was null" because
                // no field has been reached yet.
                Object obj = clazz.newInstance();

                // The JSON must be an object; an array or primitive fails this cast with
                // ClassCastException, which none of the catches below handle.
                JsonObject jsonObj = (JsonObject) json;
                // Fields of the requested class come first, then those of each superclass; the
                // loop ends when getSuperclass returns null after Object.
                while (clazz != null)
                {
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields)
                    {
                        currentField = field;
                        field.setAccessible(true);

                        //Ignore any transient or static fields
                        if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()))
                        {
                            String fieldName = field.getName();
                            String annotationName = null;
                            String namespace = null;
                            //Check for annotations
                            if (field.isAnnotationPresent(XmlElement.class))
                            {
                                XmlElement xmlElement = field.getAnnotation(XmlElement.class);
                                annotationName = xmlElement.name();
                                namespace = xmlElement.namespace();
                            }
                            else if (field.isAnnotationPresent(XmlAttribute.class))
                            {
                                XmlAttribute xmlAttribute = field.getAnnotation(XmlAttribute.class);
                                annotationName = xmlAttribute.name();
                                namespace = xmlAttribute.namespace();
                            }

                            JsonElement jsonElement = null;
                            // "##default" is JAXB's marker for an unset name, so such fields, like
                            // unannotated ones, keep their Java field name as the key.
                            if (annotationName != null && annotationName.length() > 0 && !"##default".equals(annotationName)) //$NON-NLS-1$
                            {
                                fieldName = annotationName;
                            }

                            if (namespace != null && namespace.length() > 0 && prefixMapper != null)
                            {
                                // Example: a field annotated with name "title", whose namespace
                                // the mapper maps to prefix "dc", is read from key "dc:title";
                                // with a null mapper or an empty prefix it is read from "title".
                                String prefix = prefixMapper.getPreferredPrefix(namespace, null, false);
                                if (prefix != null && prefix.length() > 0)
                                {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(prefix);
                                    builder.append(":"); //$NON-NLS-1$
                                    builder.append(fieldName);
                                    fieldName = builder.toString();
                                }
                            }

                            // Every non-transient, non-static field is assigned, even when its key is
                            // missing, except a primitive field, which keeps its default. Otherwise
                            // null is passed to the context, and the constructor's
                            // default is replaced by the result.
                            jsonElement = jsonObj.get(fieldName);
                            if (jsonElement == null && field.getType().isPrimitive())
                            {
                                continue;
                            }

                            // Converting to the generic type lets Gson build typed elements, e.g.
                            // a List<Link> field is filled with Link objects.
                            if (field.getGenericType() != null)
                            {
                                field.set(obj, context.deserialize(jsonElement, field.getGenericType()));
                            }
                            else
                            {
                                field.set(obj, context.deserialize(jsonElement, field.getType()));
                            }
                        }
                    }
                    clazz = clazz.getSuperclass();
                }
                retVal = obj;
            }
            catch (IllegalArgumentException e)
            {
                // clazz here is the class being walked when the error occurred, so the message
                // names the field's declaring class, which may be a superclass of the requested
                // one.
                handleReflectionDeserializationError(clazz, currentField, e);
            }
            catch (IllegalAccessException e)
            {
                handleReflectionDeserializationError(clazz, currentField, e);
            }
            catch (InstantiationException e)
            {
                throw new JsonParseException("Error instantiating " + clazz.getName() + " during json deserialization", e); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        else
        {
            if (typeOfT != null)
            {
                throw new JsonParseException("Unable to deserialize null class for type " + typeOfT.toString()); //$NON-NLS-1$
            }
            else
            {
                throw new JsonParseException("Unable to deserialize null class for null type"); //$NON-NLS-1$
            }
        }
        return retVal;
    }
    
    /**
     * Always throws, so deserialize never returns after one of these reflection errors;
     * currentField is null only when the failure came before any field was reached.
     */
    private void handleReflectionDeserializationError(Class<?> clazz, Field currentField, Exception e) throws JsonParseException
    {
        if (currentField != null)
        {
            throw new JsonParseException("Error deserializing " + clazz.getName() + ".  Current field was " + currentField.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$ 
        }
        else
        {
            throw new JsonParseException("Error deserializing " + clazz.getName() + ".  Current field was null", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
