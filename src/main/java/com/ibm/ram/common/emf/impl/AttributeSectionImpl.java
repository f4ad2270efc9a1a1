/*
 * Holds a section's name and its lazily created containment list of AttributeConstraint objects,
 * on top of the features inherited from AttributeConfigImpl. The typed getters and setters hold
 * the state. The reflective eGet, eSet, eUnset and eIsSet methods switch on EMFPackage feature IDs
 * and call those getters and setters. Any ID they do not recognise goes to the superclass, so
 * inherited features keep working. A change to the name raises a SET notification, but only when
 * some adapter is listening.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeSection;
import com.ibm.ram.common.emf.EMFPackage;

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
 * An implementation of the model object '<em><b>Attribute Section</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeSectionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeSectionImpl#getConstraints <em>Constraints</em>}</li>
 * </ul>
 * </p>
 */
public class AttributeSectionImpl extends AttributeConfigImpl implements AttributeSection {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
	 * @see #getConstraints()
	 */
	protected EList constraints;

	/**
	 * Protected, so instances are created by the package factory (createAttributeSection) or by
	 * subclasses.
	 */
	protected AttributeSectionImpl() {
		super();
	}

	/**
	 * Reports the ATTRIBUTE_SECTION metaclass; the feature IDs handled in the switches below
	 * belong to it.
	 */
	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_SECTION;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// The old value is captured before assignment so the notification can carry both the old
		// and the new name.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE_SECTION__NAME, oldName, name));
	}

	public EList getConstraints() {
		// The list is built on first access and owned by this object; adding a constraint makes
		// this section its container.
		if (constraints == null) {
			constraints = new EObjectContainmentEList(AttributeConstraint.class, this, EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS);
		}
		return constraints;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS:
				// When a contained constraint is moved elsewhere, basicRemove drops it from this
				// list without triggering the inverse update again.
				return ((InternalEList) getConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_SECTION__NAME:
				return getName();
			case EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS:
				return getConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_SECTION__NAME:
				setName((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS:
				// eSet replaces the whole contents: the list is cleared first, then filled from
				// the Collection given.
				getConstraints().clear();
				getConstraints().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_SECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS:
				getConstraints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_SECTION__NAME:
				// Because the default is null, any non-null name counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS:
				// Reads the field rather than calling the getter, so an empty list, or one never
				// created, reports unset.
				return constraints != null && !constraints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy prints only the superclass text, without the name.
		if (eIsProxy())
			return super.toString();

		// For example, a section named Details ends with " (name: Details)", and a null name
		// prints "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //AttributeSectionImpl
