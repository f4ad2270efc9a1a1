/*
 * Keeps a lazily created list of classification schema URI strings for a grouping that extends
 * ConstraintGroupingImpl. The list holds unique values, so adding a string it already contains
 * leaves it unchanged. All access, reflective or typed, goes through getClassificationSchemaURIs.
 * Feature IDs that do not belong to this class are passed to the superclass.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.CategoryGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Category Grouping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.CategoryGroupingImpl#getClassificationSchemaURIs <em>Classification Schema UR Is</em>}</li>
 * </ul>
 * </p>
 */
public class CategoryGroupingImpl extends ConstraintGroupingImpl implements CategoryGrouping {
	/**
	 * The cached value of the '{@link #getClassificationSchemaURIs() <em>Classification Schema UR Is</em>}' attribute list.
	 * @see #getClassificationSchemaURIs()
	 */
	protected EList classificationSchemaURIs;

	protected CategoryGroupingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.CATEGORY_GROUPING;
	}

	public EList getClassificationSchemaURIs() {
		if (classificationSchemaURIs == null) {
			// Created on first access and bound to this object, so changes to the list notify
			// listeners under this feature ID.
			classificationSchemaURIs = new EDataTypeUniqueEList(String.class, this, EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS);
		}
		return classificationSchemaURIs;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS:
				return getClassificationSchemaURIs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS:
				// Replaces the contents rather than the list object; any duplicates in newValue
				// collapse to a single entry.
				getClassificationSchemaURIs().clear();
				getClassificationSchemaURIs().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS:
				getClassificationSchemaURIs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS:
				// A list that was never created, or one that is empty, counts as unset, so merely
				// reading the getter does not mark the feature set.
				return classificationSchemaURIs != null && !classificationSchemaURIs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (classificationSchemaURIs: ");
		// Prints the list's own toString, or "null" if the list was never created.
		result.append(classificationSchemaURIs);
		result.append(')');
		return result.toString();
	}

} //CategoryGroupingImpl
