/*
 * Turns JSON into an Asset by handing the whole element to an OSLCJsonDecoder with "/" as the
 * second argument; the decoder is created on first use and reused after that. A type that is not a
 * plain Class, such as a parameterized type, yields null.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.melmezo.asset.internal.Asset;

public class JsonOSLCAssetDeserializier implements JsonDeserializer<Asset>
{
    private OSLCJsonDecoder decoder = null;
    public Asset deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        if (typeOfT instanceof Class<?>)
        {
            if (decoder == null)
            {
                decoder = new OSLCJsonDecoder();
            }
            return decoder.decodeAsset(json, "/"); //$NON-NLS-1$
        }
        else
        {
            return null;
        }
    }

}
