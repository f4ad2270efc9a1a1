package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.Context;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DescriptorGroup;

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
 * <em><b>Classification</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ClassificationImpl#getDescriptorGroup <em>Descriptor Group</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ClassificationImpl#getContext <em>Context</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ClassificationImpl extends EObjectImpl implements Classification {
	/**
	 * The cached value of the '{@link #getDescriptorGroup() <em>Descriptor Group</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescriptorGroup()
	 * @generated
	 * @ordered
	 */
	protected EList descriptorGroup = null;

	/**
	 * The cached value of the '{@link #getContext() <em>Context</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getContext()
	 * @generated
	 * @ordered
	 */
	protected EList context = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ClassificationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.CLASSIFICATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getDescriptorGroup() {
		if (descriptorGroup == null) {
			descriptorGroup = new EObjectContainmentEList(DescriptorGroup.class, this, DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP);
		}
		return descriptorGroup;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getContext() {
		if (context == null) {
			context = new EObjectContainmentEList(Context.class, this, DefaultprofilePackage.CLASSIFICATION__CONTEXT);
		}
		return context;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP:
			return ((InternalEList) getDescriptorGroup()).basicRemove(otherEnd, msgs);
		case DefaultprofilePackage.CLASSIFICATION__CONTEXT:
			return ((InternalEList) getContext()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP:
			return getDescriptorGroup();
		case DefaultprofilePackage.CLASSIFICATION__CONTEXT:
			return getContext();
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
		case DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP:
			getDescriptorGroup().clear();
			getDescriptorGroup().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.CLASSIFICATION__CONTEXT:
			getContext().clear();
			getContext().addAll((Collection) newValue);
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
		case DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP:
			getDescriptorGroup().clear();
			return;
		case DefaultprofilePackage.CLASSIFICATION__CONTEXT:
			getContext().clear();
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
		case DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP:
			return descriptorGroup != null && !descriptorGroup.isEmpty();
		case DefaultprofilePackage.CLASSIFICATION__CONTEXT:
			return context != null && !context.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ClassificationImpl
