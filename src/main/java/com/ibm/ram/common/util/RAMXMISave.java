package com.ibm.ram.common.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

/**
 * Saver tied to one RAMXMIResource. It overrides only the same-document check for single-valued
 * references.
 */
class RAMXMISave extends XMISaveImpl {
	final ManifestAccessor.ResFactory.RAMXMIResource resource;

	RAMXMISave(ManifestAccessor.ResFactory.RAMXMIResource xmiResource, XMLHelper helper) {
		super(helper);
		resource = xmiResource;
	}

	@Override
	protected int sameDocSingle(EObject o, EStructuralFeature f) {
		// The cast requires the feature's value to be an InternalEObject. A value of any other
		// type throws ClassCastException here.
		InternalEObject value = (InternalEObject) helper.getValue(o, f);
		if (value != null && value.eResource() == null)
			// Value is not attached to any resource - answer directly without
			// calling super to walk the metamodel
			return 2;
		return super.sameDocSingle(o, f);
	}

}
