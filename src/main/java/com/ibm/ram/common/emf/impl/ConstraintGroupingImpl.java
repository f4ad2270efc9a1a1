/*
 * An abstract base on EObjectImpl that only reports the CONSTRAINT_GROUPING metaclass; subclasses
 * such as CategoryGroupingImpl override eStaticClass and add their own features.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Constraint Grouping</b></em>'.
 */
public abstract class ConstraintGroupingImpl extends EObjectImpl implements ConstraintGrouping {
	protected ConstraintGroupingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.CONSTRAINT_GROUPING;
	}

} //ConstraintGroupingImpl
