/*
 * Extends JsonUtil by registering its own adapter objects on the Gson builder for the three EMF
 * implementation classes, so Gson handles those classes through them.
 */
package com.ibm.ram.internal.json.emf;

import com.google.gson.GsonBuilder;
import com.ibm.ram.common.emf.impl.Attribute751GroupingImpl;
import com.ibm.ram.common.emf.impl.AttributeConstraintImpl;
import com.ibm.ram.common.emf.impl.AttributeSectionImpl;
import com.ibm.ram.internal.json.JsonUtil;

/**
 * The JsonUtil used for emf classes
 * 
 * This registers all of the special emf type adapters
 * 
 */
public class EMFJsonUtil extends JsonUtil {

	@Override
	protected void initializeGsonBuilderInstance(GsonBuilder gsonBuilder) {
		// Registered by exact class, so Gson applies each adapter only to that declared type, not
		// to its subclasses.
		gsonBuilder.registerTypeAdapter(Attribute751GroupingImpl.class,
				new Attribute751GroupingJson());
		gsonBuilder.registerTypeAdapter(AttributeSectionImpl.class,
				new AttributeSectionJson());
		gsonBuilder.registerTypeAdapter(AttributeConstraintImpl.class,
				new AttributeConstraintJson());
	}
}
