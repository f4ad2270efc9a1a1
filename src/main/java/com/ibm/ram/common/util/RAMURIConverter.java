package com.ibm.ram.common.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Interface definition which extends the EMF defined URIConverter so that it is
 * possible to create a Resource which is returned without involving the
 * ResourceManager.
 * 
 * 
 */
public interface RAMURIConverter extends URIConverter {

	/**
	 * Shared sentinel compared by identity. Returning it from delegatedGetResource makes
	 * RAMResourceSet fall back to its standard lookup, so never load into or change it.
	 */
	public static final XMLResource RAM_NOT_RESOURCE = new XMLResourceImpl();

	/**
	 * Return RAM_NOT_RESOURCE to decline. Any other value, including null, becomes the result.
	 */
	public Resource delegatedGetResource(URI uri, boolean loadOnDemand);
	
	public String createClassificationSchemaURIString(String className);
	
	public String getClassificationSchemaURIString(URI typeURI);
	
	public String getClassificationSchemaURIString(String typeURI);
	
	public String getClassificationPrefix();

}
