/*
 * Adds one boolean feature, singleSetting, to AttributeImpl, with a default of true. The typed
 * setter is the one path for changes: eSet and eUnset both go through it, so listeners receive a
 * SET notification either way. The reflective methods switch on the feature ID from EMFPackage and
 * pass any other ID to the superclass.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeUnrestricted;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Attribute Unrestricted</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeUnrestrictedImpl#isSingleSetting <em>Single Setting</em>}</li>
 * </ul>
 * </p>
 */
public class AttributeUnrestrictedImpl extends AttributeImpl implements AttributeUnrestricted {
	/**
	 * The default value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * @see #isSingleSetting()
	 */
	protected static final boolean SINGLE_SETTING_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * @see #isSingleSetting()
	 */
	protected boolean singleSetting = SINGLE_SETTING_EDEFAULT;

	protected AttributeUnrestrictedImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_UNRESTRICTED;
	}

	public boolean isSingleSetting() {
		return singleSetting;
	}

	public void setSingleSetting(boolean newSingleSetting) {
		boolean oldSingleSetting = singleSetting;
		singleSetting = newSingleSetting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING, oldSingleSetting, singleSetting));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING:
				// The value is boxed into the shared Boolean constants rather than into new
				// objects.
				return isSingleSetting() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING:
				// A null value throws NullPointerException, and a value that is not a Boolean
				// throws ClassCastException.
				setSingleSetting(((Boolean) newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING:
				// Restores true through the setter, so a notification fires if the value was
				// false.
				setSingleSetting(SINGLE_SETTING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING:
				// Since the default is true, only false counts as set: after
				// setSingleSetting(false) this returns true, and after eUnset it returns false.
				return singleSetting != SINGLE_SETTING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// For example, the text ends with " (singleSetting: true)".
		result.append(" (singleSetting: ");
		result.append(singleSetting);
		result.append(')');
		return result.toString();
	}

} //AttributeUnrestrictedImpl
