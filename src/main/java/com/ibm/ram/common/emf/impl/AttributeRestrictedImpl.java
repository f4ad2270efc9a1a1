/*
 * Extends the attribute model with a singleSetting flag and an ordered list of AttributeSetting
 * objects owned by containment. Reflective access goes by feature ID. IDs not matched here fall
 * through to AttributeImpl, which handles name, uriString, description, configuration and
 * attributeTypeId. The settings list is created lazily on first access, and eIsSet checks it
 * without creating it.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.AttributeSetting;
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
 * An implementation of the model object '<em><b>Attribute Restricted</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeRestrictedImpl#isSingleSetting <em>Single Setting</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeRestrictedImpl#getSettings <em>Settings</em>}</li>
 * </ul>
 * </p>
 */
public class AttributeRestrictedImpl extends AttributeImpl implements AttributeRestricted {
	/**
	 * The default value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * @see #isSingleSetting()
	 */
	protected static final boolean SINGLE_SETTING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * @see #isSingleSetting()
	 */
	protected boolean singleSetting = SINGLE_SETTING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSettings() <em>Settings</em>}' containment reference list.
	 * @see #getSettings()
	 */
	protected EList settings;

	protected AttributeRestrictedImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_RESTRICTED;
	}

	public boolean isSingleSetting() {
		return singleSetting;
	}

	public void setSingleSetting(boolean newSingleSetting) {
		boolean oldSingleSetting = singleSetting;
		singleSetting = newSingleSetting;
		// A SET notification is built only when listeners are attached, and it fires even if the
		// new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING, oldSingleSetting, singleSetting));
	}

	public EList getSettings() {
		// The list is created on demand, so code inside this class must read the field only where
		// null means no settings.
		if (settings == null) {
			// Adding a setting makes this attribute its container, and only AttributeSetting
			// instances are accepted.
			settings = new EObjectContainmentEList(AttributeSetting.class, this, EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS);
		}
		return settings;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS:
				// basicRemove takes the setting out without notifying it back, because the removal
				// began on the setting's side.
				return ((InternalEList) getSettings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING:
				// The shared Boolean constants are returned rather than new boxed values.
				return isSingleSetting() ? Boolean.TRUE : Boolean.FALSE;
			case EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS:
				return getSettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING:
				// A null or non-Boolean newValue throws on the cast or the unboxing.
				setSingleSetting(((Boolean) newValue).booleanValue());
				return;
			case EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS:
				// Replacing clears the old settings first, so each loses its container before the
				// new collection is added.
				getSettings().clear();
				getSettings().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING:
				// Unsetting goes through the setter, so listeners get a SET notification with
				// false, not an UNSET one.
				setSingleSetting(SINGLE_SETTING_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS:
				getSettings().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING:
				// An explicit false cannot be told apart from never set.
				return singleSetting != SINGLE_SETTING_EDEFAULT;
			case EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS:
				// A missing list and an empty list both count as unset.
				return settings != null && !settings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The superclass string already ends with its own bracketed fields, so this appends a
		// second group; the settings list is not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (singleSetting: ");
		result.append(singleSetting);
		result.append(')');
		return result.toString();
	}

} //AttributeRestrictedImpl
