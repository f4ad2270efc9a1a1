package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class RAMResourceSet extends ResourceSetImpl {

	public RAMResourceSet() {
		// Passing null keeps the default EMF URI converter.
		this(null);
	}
	
	public RAMResourceSet(RAMURIConverter uriConverter) {
		super();
		if (uriConverter != null) {
			setURIConverter(uriConverter);
		}

		// "*" maps every file extension to ManifestAccessor.ResFactory, so any URI is loaded
		// through it.
		getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new ManifestAccessor.ResFactory()); // use any extension //$NON-NLS-1$
		// Registers the default profile package under its namespace URI so documents that use that
		// URI resolve.
		getPackageRegistry().put("http:///defaultprofile.ecore", DefaultprofilePackage.eINSTANCE); //$NON-NLS-1$
	}

	/*
	 * Overridden so we can allow the URIConverter to specify its own resources
	 * to be returned. (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.ecore.resource.impl.ResourceSetImpl#delegatedGetResource
	 * (org.eclipse.emf.common.util.URI, boolean)
	 */
	protected Resource delegatedGetResource(URI uri, boolean loadOnDemand) {
		// The converter gets the first chance to answer. Only the identical RAM_NOT_RESOURCE
		// instance falls through to the normal lookup, and a null from the converter is returned
		// as is.
		if( getURIConverter() instanceof RAMURIConverter ) {
			Resource res = ((RAMURIConverter)getURIConverter()).delegatedGetResource(uri, loadOnDemand);
			if( res != RAMURIConverter.RAM_NOT_RESOURCE ) {
				return res;
			}
		}
		return super.delegatedGetResource(uri, loadOnDemand);
	}

}
