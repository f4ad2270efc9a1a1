package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.AssetActivity;
import com.ibm.ram.defaultprofile.ContextRef;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Usage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Usage</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.UsageImpl#getContextRef <em>Context Ref</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.UsageImpl#getArtifactActivity <em>Artifact Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.UsageImpl#getAssetActivity <em>Asset Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.UsageImpl#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class UsageImpl extends EObjectImpl implements Usage {
	/**
	 * The cached value of the '{@link #getContextRef() <em>Context Ref</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getContextRef()
	 * @generated
	 * @ordered
	 */
	protected EList contextRef = null;

	/**
	 * The cached value of the '{@link #getArtifactActivity() <em>Artifact Activity</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArtifactActivity()
	 * @generated
	 * @ordered
	 */
	protected EList artifactActivity = null;

	/**
	 * The cached value of the '{@link #getAssetActivity() <em>Asset Activity</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssetActivity()
	 * @generated
	 * @ordered
	 */
	protected EList assetActivity = null;

	/**
	 * The cached value of the '{@link #getArtifact() <em>Artifact</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArtifact()
	 * @generated
	 * @ordered
	 */
	protected Artifact artifact = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected UsageImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.USAGE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getContextRef() {
		if (contextRef == null) {
			contextRef = new EObjectContainmentEList(ContextRef.class, this, DefaultprofilePackage.USAGE__CONTEXT_REF);
		}
		return contextRef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getArtifactActivity() {
		if (artifactActivity == null) {
			artifactActivity = new EObjectContainmentEList(ArtifactActivity.class, this, DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY);
		}
		return artifactActivity;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getAssetActivity() {
		if (assetActivity == null) {
			assetActivity = new EObjectContainmentEList(AssetActivity.class, this, DefaultprofilePackage.USAGE__ASSET_ACTIVITY);
		}
		return assetActivity;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Artifact getArtifact() {
		if (artifact != null && artifact.eIsProxy()) {
			InternalEObject oldArtifact = (InternalEObject) artifact;
			artifact = (Artifact) eResolveProxy(oldArtifact);
			if (artifact != oldArtifact) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DefaultprofilePackage.USAGE__ARTIFACT, oldArtifact, artifact));
			}
		}
		return artifact;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Artifact basicGetArtifact() {
		return artifact;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setArtifact(Artifact newArtifact) {
		Artifact oldArtifact = artifact;
		artifact = newArtifact;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.USAGE__ARTIFACT, oldArtifact, artifact));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.USAGE__CONTEXT_REF:
			return ((InternalEList) getContextRef()).basicRemove(otherEnd, msgs);
		case DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY:
			return ((InternalEList) getArtifactActivity()).basicRemove(otherEnd, msgs);
		case DefaultprofilePackage.USAGE__ASSET_ACTIVITY:
			return ((InternalEList) getAssetActivity()).basicRemove(otherEnd, msgs);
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
		case DefaultprofilePackage.USAGE__CONTEXT_REF:
			return getContextRef();
		case DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY:
			return getArtifactActivity();
		case DefaultprofilePackage.USAGE__ASSET_ACTIVITY:
			return getAssetActivity();
		case DefaultprofilePackage.USAGE__ARTIFACT:
			if (resolve)
				return getArtifact();
			return basicGetArtifact();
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
		case DefaultprofilePackage.USAGE__CONTEXT_REF:
			getContextRef().clear();
			getContextRef().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY:
			getArtifactActivity().clear();
			getArtifactActivity().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.USAGE__ASSET_ACTIVITY:
			getAssetActivity().clear();
			getAssetActivity().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.USAGE__ARTIFACT:
			setArtifact((Artifact) newValue);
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
		case DefaultprofilePackage.USAGE__CONTEXT_REF:
			getContextRef().clear();
			return;
		case DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY:
			getArtifactActivity().clear();
			return;
		case DefaultprofilePackage.USAGE__ASSET_ACTIVITY:
			getAssetActivity().clear();
			return;
		case DefaultprofilePackage.USAGE__ARTIFACT:
			setArtifact((Artifact) null);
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
		case DefaultprofilePackage.USAGE__CONTEXT_REF:
			return contextRef != null && !contextRef.isEmpty();
		case DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY:
			return artifactActivity != null && !artifactActivity.isEmpty();
		case DefaultprofilePackage.USAGE__ASSET_ACTIVITY:
			return assetActivity != null && !assetActivity.isEmpty();
		case DefaultprofilePackage.USAGE__ARTIFACT:
			return artifact != null;
		}
		return super.eIsSet(featureID);
	}

} //UsageImpl
