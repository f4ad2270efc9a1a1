package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Free Form Value</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.FreeFormValueImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.FreeFormValueImpl#getFreeFormDescriptor <em>Free Form Descriptor</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class FreeFormValueImpl extends EObjectImpl implements FreeFormValue {
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFreeFormDescriptor()
	 * <em>Free Form Descriptor</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getFreeFormDescriptor()
	 * @generated
	 * @ordered
	 */
	protected FreeFormDescriptor freeFormDescriptor = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected FreeFormValueImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.FREE_FORM_VALUE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.FREE_FORM_VALUE__VALUE, oldValue,
					value));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public FreeFormDescriptor getFreeFormDescriptor() {
		if (freeFormDescriptor != null && freeFormDescriptor.eIsProxy()) {
			InternalEObject oldFreeFormDescriptor = (InternalEObject) freeFormDescriptor;
			freeFormDescriptor = (FreeFormDescriptor) eResolveProxy(oldFreeFormDescriptor);
			if (freeFormDescriptor != oldFreeFormDescriptor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR,
							oldFreeFormDescriptor, freeFormDescriptor));
			}
		}
		return freeFormDescriptor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public FreeFormDescriptor basicGetFreeFormDescriptor() {
		return freeFormDescriptor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setFreeFormDescriptor(FreeFormDescriptor newFreeFormDescriptor) {
		FreeFormDescriptor oldFreeFormDescriptor = freeFormDescriptor;
		freeFormDescriptor = newFreeFormDescriptor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR,
					oldFreeFormDescriptor, freeFormDescriptor));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DefaultprofilePackage.FREE_FORM_VALUE__VALUE:
			return getValue();
		case DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR:
			if (resolve)
				return getFreeFormDescriptor();
			return basicGetFreeFormDescriptor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DefaultprofilePackage.FREE_FORM_VALUE__VALUE:
			setValue((String) newValue);
			return;
		case DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR:
			setFreeFormDescriptor((FreeFormDescriptor) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.FREE_FORM_VALUE__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		case DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR:
			setFreeFormDescriptor((FreeFormDescriptor) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.FREE_FORM_VALUE__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT
					.equals(value);
		case DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR:
			return freeFormDescriptor != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}

} // FreeFormValueImpl
