/*
 * Base for Gson adapters that move data through methods rather than fields; a subclass supplies,
 * per JSON key, the getter to write and the method to read the key back. serialize invokes each
 * getter in the map's iteration order and writes the results. deserialize first builds the target
 * with construct and only then asks getDeserializeFields for the map, because that call receives
 * the new instance. It then applies each JSON key that has an entry: a one-argument method is
 * called with the converted value, and a no-argument method returns a collection that array
 * elements are added to.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class JsonMethodSerializeDeserialize<T> implements JsonSerializer<T>, JsonDeserializer<T>
{
    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject jsonObject = new JsonObject();

        Map<String,Method> fields = getSerializeFields(src, typeOfSrc);
        for(Map.Entry<String, java.lang.reflect.Method> field : fields.entrySet())
        {
            Object fieldValue = null;
            try
            {
                fieldValue = field.getValue().invoke(src);
                //Initialize the field name
                String name = field.getKey();
                if (fieldValue == null)
                {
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
                    // Values other than strings, characters, booleans and numbers go through the
                    // context using their runtime class.
                    jsonObject.add(name, context.serialize(fieldValue));
                }
            }
            catch (IllegalArgumentException e)
            {
                // A getter that cannot be invoked, or that throws, is reported on standard error
                // and its key left out; the other keys are still written.
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Get the fields that should be serialized.
     * 
     * @param src The src object.
     * @param typeOfSrc The source class type.
     * @return a map from JSON key to the getter method whose return value is serialized under that key.
     */
    protected abstract Map<String, Method> getSerializeFields(T src, Type typeOfSrc);
    /**
     * Receives the already constructed instance and maps each JSON key to the method that stores
     * it, a zero-parameter method meaning a getter for the collection to fill.
     */
    protected abstract Map<String,? extends DeserializeData> getDeserializeFields(T to, Type typeOfT);
    

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject jsonObj = (JsonObject) json;
        // The default construct needs typeOfT to be a Class with an accessible no-arg constructor.
        // It throws JsonParseException if instantiation fails.
        T to = construct(jsonObj, typeOfT);
        Map<String,? extends DeserializeData> deserialData = getDeserializeFields(to, typeOfT);
        Set<Map.Entry<String, JsonElement>> fields = jsonObj.entrySet();
        for(Map.Entry<String, JsonElement> field : fields)
        {
            DeserializeData deData = deserialData.get(field.getKey());
            if(deData != null)
            {
                if(!deData.isCollection())
                {
                    try
                    {
                        // The value is converted to the method's generic parameter type, e.g. a
                        // setter taking List<String> receives a list of strings.
                        deData.getSetMethod().invoke(
                                        to,
                                        new Object[] { context.deserialize(field.getValue(), deData.getDeserializeType(field.getValue())) });
                    }
                    catch (IllegalArgumentException e)
                    {
                        // Every reflection failure, including an exception thrown inside the
                        // setter itself, becomes a JsonParseException.
                        throw new JsonParseException(e);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new JsonParseException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw new JsonParseException(e);
                    }
                    
                }
                else
                {
                    try
                    {
                        // The getter must return the object's own mutable collection, not a copy,
                        // since elements are appended to it in place after anything already there;
                        // a null return fails at the first add.
                        Collection<Object> fCollection = (Collection<Object>) deData.getSetMethod().invoke(to);
                        // A value that is not a JSON array makes getAsJsonArray throw
                        // IllegalStateException, which none of the catches below wrap.
                        JsonArray list = field.getValue().getAsJsonArray();
                        for (JsonElement element : list)
                        {
                            fCollection.add(context.deserialize(element, deData.getDeserializeType(element)));
                        }
                    }
                    catch (IllegalArgumentException e)
                    {
                        throw new JsonParseException(e);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new JsonParseException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw new JsonParseException(e);
                    }
                }
            }
        }
        return to;
    }

    /**
     * Protected so a subclass can pick or build the instance from the JSON object; this default
     * ignores jsonO.
     */
    protected <C extends T> C construct(JsonObject jsonO, Type typeOfT)
    {
        Class<C> cls = (Class<C>) typeOfT;
        try
        {
            return cls.newInstance();
        }
        catch (InstantiationException e)
        {
            throw new JsonParseException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new JsonParseException(e);
        }
    }
    
    /**
     * Wraps one method found for a JSON key and caches its generic parameter types, which decide
     * both isCollection and the type each value is converted to.
     */
    public static class DeserializeData
    {
        private final java.lang.reflect.Method setMethod;
        private final Type[] parameterTypes;
        public DeserializeData(java.lang.reflect.Method setMethod)
        {
            this.setMethod = setMethod;
            // setMethod must be non-null, since getGenericParameterTypes is called on it here.
            this.parameterTypes = setMethod.getGenericParameterTypes();
        }
        
        public Method getSetMethod()
        {
            return setMethod;
        }
        
        public boolean isCollection()
        {
            if(parameterTypes.length == 0)
            {
                return true;
            }
            return false;
        }
        
        /**
         * Example: a getter returning List<Asset> yields Asset, a raw List yields List itself, and
         * a setter taking Map<String,String> yields that full Map type; a method with two or more
         * parameters yields Object.
         */
        public Type getDeserializeType(JsonElement fieldValue)
        {
            switch(parameterTypes.length)
            {
                case 0:
                    Type rt = setMethod.getGenericReturnType();
                    if(rt instanceof ParameterizedType)
                    {
                        // Only the first type argument is used, so a getter returning Map<K,V>
                        // would give K.
                        return ((ParameterizedType)rt).getActualTypeArguments()[0];
                    }
                    return rt;
                case 1:
                    return parameterTypes[0];
                default:
                    return Object.class;
            }
        }
    }
    
    //Class.getMethod generates warnings when used with generics thus abstracting that out
    protected Method getMethod(Class<? extends T> cls, String methodName, Class<?>... parms)
    {
        // Class.getMethod finds public methods only, inherited ones included; when none matches or
        // access is refused, this prints the trace and returns null, so callers must check before
        // wrapping the result in DeserializeData.
        try
        {
            return cls.getMethod(methodName, parms);
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
