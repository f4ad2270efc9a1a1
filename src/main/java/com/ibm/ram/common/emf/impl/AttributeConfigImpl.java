/*
 * Abstract base for the entries held in the attribute grouping columns; it adds no features and
 * only reports its EMF class.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConfig;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public abstract class AttributeConfigImpl extends EObjectImpl implements
		AttributeConfig {

	protected AttributeConfigImpl() {
		super();
	}
		
	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_CONFIG;
	}

}
