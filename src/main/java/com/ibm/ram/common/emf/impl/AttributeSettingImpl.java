/*
 * A concrete AttributeImpl subclass with no features of its own; it only reports the
 * ATTRIBUTE_SETTING metaclass for reflective and factory lookups.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeSetting;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Attribute Setting</b></em>'.
 */
public class AttributeSettingImpl extends AttributeImpl implements AttributeSetting {
	protected AttributeSettingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_SETTING;
	}

} //AttributeSettingImpl
