/*
 * Adds to the constraint grouping an owned, lazily created list of artifact constraints. It
 * answers the reflective get, set, unset and is-set calls for that list and passes every other
 * feature ID to the superclass.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ArtifactGroupingImpl extends ConstraintGroupingImpl implements ArtifactGrouping {
	/**
	 * Null until getConstraints is first called, so eIsSet checks the field itself rather than
	 * forcing the list into existence.
	 */
	protected EList constraints;

	protected ArtifactGroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EMFPackage.Literals.ARTIFACT_GROUPING;
	}

	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectContainmentEList(
					ArtifactConstraint.class, this,
					EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS);
		}
		return constraints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS:
				// Reached when a contained constraint is moved to another container or detached
				// from its own side; basicRemove drops it without notifying the constraint a
				// second time.
				return ((InternalEList)getConstraints()).basicRemove(otherEnd, msgs);
			default:
				return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS:
				return getConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS:
				// Replaces the whole list: it is cleared first, then every element of newValue is
				// added, so newValue must be a Collection.
				getConstraints().clear();
				getConstraints().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS:
				getConstraints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS:
				// A list that is empty and one never created both report false, so emptying the
				// list makes the feature read as unset.
				return constraints != null && !constraints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
