/*
 * Turns a Link into a JSON object with image, href, rel, title and value keys; JsonUtil registers
 * it for Link on every builder it creates.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ibm.ram.internal.jaxb.Link;

import java.lang.reflect.Type;

/**
 * This class serializes the Link class into a JsonElement.
 *
 */
public class LinkSerializer implements JsonSerializer<Link> {

	/** {@inheritDoc} */
	@Override
	public JsonElement serialize(Link src, Type typeOfSrc, JsonSerializationContext context) {
		JsonElement jsonElement = null;
		
		// A null Link skips object building and returns null.
		if(src != null){
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("image", src.getImage());
			jsonObject.addProperty("href", src.getHref());
			jsonObject.addProperty("rel", src.getRel());
			// Title goes through the context, so any adapter registered for its type applies.
			jsonObject.add("title", context.serialize(src.getTitle()));
			
			// The context turns null into a JSON null, so "value" is always present but empty.
			jsonObject.add("value", context.serialize(null));
			
			jsonElement = jsonObject;
			
		}
		
		return jsonElement;
	}

}
