package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.AssetActivity;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Asset Activity</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetActivityImpl#getActivity <em>Activity</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class AssetActivityImpl extends EObjectImpl implements AssetActivity {

	/**
	 * The cached value of the '{@link #getActivity() <em>Activity</em>}'
	 * containment reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getActivity()
	 * @generated
	 * @ordered
	 */
	protected EList activity = null;

	protected AssetActivityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ASSET_ACTIVITY;
	}

	@Override
	public EList getActivity() {
		if (activity == null) {
			activity = new EObjectContainmentEList(Activity.class, this,
					DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY);
		}
		return activity;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY:
			return ((InternalEList) getActivity()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY:
			return getActivity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY:
			getActivity().clear();
			getActivity().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY:
			getActivity().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY:
			return activity != null && !activity.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AssetActivityImpl
