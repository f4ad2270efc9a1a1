/*
 * Holds a grouping of relationship constraints together with an onlyThese flag, as an EMF model
 * object that extends ConstraintGroupingImpl. The constraints list is created on first access and
 * owns its members. The flag sends a SET notification to listeners when it is written. eGet, eSet,
 * eUnset and eIsSet route the two feature IDs to these accessors and pass every other ID to the
 * superclass, so inherited features keep working.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Relationship Grouping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipGroupingImpl#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipGroupingImpl#isOnlyThese <em>Only These</em>}</li>
 * </ul>
 * </p>
 */
public class RelationshipGroupingImpl extends ConstraintGroupingImpl implements RelationshipGrouping {
	/**
	 * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
	 * @see #getConstraints()
	 */
	protected EList constraints;

	/**
	 * The default value of the '{@link #isOnlyThese() <em>Only These</em>}' attribute.
	 * @see #isOnlyThese()
	 */
	protected static final boolean ONLY_THESE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOnlyThese() <em>Only These</em>}' attribute.
	 * @see #isOnlyThese()
	 */
	protected boolean onlyThese = ONLY_THESE_EDEFAULT;

	protected RelationshipGroupingImpl() {
		super();
	}

	/**
	 * EMF uses this EClass for reflection; the feature IDs handled below must match its features.
	 */
	protected EClass eStaticClass() {
		return EMFPackage.Literals.RELATIONSHIP_GROUPING;
	}

	public EList getConstraints() {
		// Created lazily, so a grouping with no constraints carries no list; the list takes only
		// RelationshipConstraint objects and becomes their container.
		if (constraints == null) {
			constraints = new EObjectContainmentEList(RelationshipConstraint.class, this, EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS);
		}
		return constraints;
	}

	public boolean isOnlyThese() {
		return onlyThese;
	}

	public void setOnlyThese(boolean newOnlyThese) {
		boolean oldOnlyThese = onlyThese;
		onlyThese = newOnlyThese;
		// The notification is built even when old and new values are equal; it is skipped only
		// when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE, oldOnlyThese, onlyThese));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS:
				// Called when a contained constraint is detached from the other side; basicRemove
				// takes it out without starting another inverse update.
				return ((InternalEList) getConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS:
				return getConstraints();
			case EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE:
				return isOnlyThese() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS:
				// Replaces the whole list: clear first, then add each element of the given
				// collection.
				getConstraints().clear();
				getConstraints().addAll((Collection) newValue);
				return;
			case EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE:
				// A value that is not a Boolean throws ClassCastException, and null throws
				// NullPointerException.
				setOnlyThese(((Boolean) newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS:
				getConstraints().clear();
				return;
			case EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE:
				// Writes the default, false, through the setter so listeners are told.
				setOnlyThese(ONLY_THESE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS:
				// A never-created or empty list counts as unset; the field is read so the check
				// creates no list.
				return constraints != null && !constraints.isEmpty();
			case EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE:
				return onlyThese != ONLY_THESE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form, without the flag.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (onlyThese: ");
		result.append(onlyThese);
		result.append(')');
		return result.toString();
	}

} //RelationshipGroupingImpl
