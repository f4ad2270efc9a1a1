/*
 * Holds an ordered list of attribute constraints that this grouping owns through EMF containment,
 * and exposes it through EMF's reflective feature-ID dispatch. The list is created on first
 * access. eGet, eSet, eUnset and eIsSet handle the constraints ID and pass every other ID on to
 * ConstraintGroupingImpl. eInverseRemove detaches a constraint when EMF removes it from this
 * container from the other side.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Attribute Grouping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeGroupingImpl#getConstraints <em>Constraints</em>}</li>
 * </ul>
 * </p>
 */
public class AttributeGroupingImpl extends ConstraintGroupingImpl implements AttributeGrouping {
	/**
	 * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
	 * @see #getConstraints()
	 */
	protected EList constraints;

	protected AttributeGroupingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_GROUPING;
	}

	public EList getConstraints() {
		// The list is built only on first call; eIsSet reads the field directly, so a query never
		// creates an empty list just to answer it.
		if (constraints == null) {
			// A containment list sets this grouping as the container of each constraint added and
			// accepts only AttributeConstraint instances.
			constraints = new EObjectContainmentEList(AttributeConstraint.class, this, EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS);
		}
		return constraints;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS:
				// basicRemove drops the entry without calling back into the constraint, which is
				// already handling its own removal.
				return ((InternalEList) getConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS:
				return getConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS:
				// The contents are replaced, not merged: every old constraint is removed before
				// the new ones are added, and newValue must be a Collection or the cast throws.
				getConstraints().clear();
				getConstraints().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS:
				getConstraints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS:
				// A list that was never created and an empty list both read as unset.
				return constraints != null && !constraints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AttributeGroupingImpl
