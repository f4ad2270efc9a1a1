/*
 * XMI loader that catches any IOException raised by the base error handling and rethrows it
 * wrapped in ManifestAccessor.RAMXMIDiagnosticException. It also keeps a reference to its owning
 * RAMXMIResource.
 */
package com.ibm.ram.common.util;

import java.io.IOException;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;

class RAMXMILoad extends XMILoadImpl {
	final ManifestAccessor.ResFactory.RAMXMIResource resource;

	RAMXMILoad(ManifestAccessor.ResFactory.RAMXMIResource xmiResource, XMLHelper helper) {
		super(helper);
		resource = xmiResource;
	}

	@Override
	protected void handleErrors() throws IOException {
		try {
			super.handleErrors();
		} catch (IOException x) {
			throw new ManifestAccessor.RAMXMIDiagnosticException(x);
		}
	}
}
