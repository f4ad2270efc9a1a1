package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Free Form Descriptor</b></em>'.
 */
public class FreeFormDescriptorImpl extends DescriptorImpl implements FreeFormDescriptor {
	protected FreeFormDescriptorImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.FREE_FORM_DESCRIPTOR;
	}

	/**
	 * Creates a free-form value for this descriptor and, when this descriptor is held in a
	 * descriptor group's free-form descriptor list, adds the value to that group.
	 */
	public void setValue(String value) {
		// Each call makes a new value; values from earlier calls stay where they are.
		FreeFormValue theFreeFormValue = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		theFreeFormValue.setFreeFormDescriptor(this);
		theFreeFormValue.setValue(value);
		
		// Containment without an opposite stores the feature as -1 - featureID, so -7 means held
		// in a group's free-form descriptor list (6). In any other case the new value is left
		// without a container.
		if (eContainerFeatureID <= -1 && - 1 - eContainerFeatureID == DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR)
			if (eContainer() instanceof DescriptorGroup)
				((DescriptorGroup)eContainer()).getFreeFormValue().add(theFreeFormValue);
	}

} //FreeFormDescriptorImpl
