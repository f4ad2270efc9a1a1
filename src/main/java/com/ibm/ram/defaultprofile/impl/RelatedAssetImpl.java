package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedAsset;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Related Asset</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getRelationshipType <em>Relationship Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getAssetId <em>Asset Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedAssetImpl#getAssetVersion <em>Asset Version</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RelatedAssetImpl extends EObjectImpl implements RelatedAsset {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRelationshipType() <em>Relationship Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRelationshipType()
	 * @generated
	 * @ordered
	 */
	protected static final String RELATIONSHIP_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRelationshipType() <em>Relationship Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRelationshipType()
	 * @generated
	 * @ordered
	 */
	protected String relationshipType = RELATIONSHIP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAssetId() <em>Asset Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssetId()
	 * @generated
	 * @ordered
	 */
	protected static final String ASSET_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssetId() <em>Asset Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssetId()
	 * @generated
	 * @ordered
	 */
	protected String assetId = ASSET_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected Description description = null;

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
	 * The default value of the '{@link #getAssetVersion() <em>Asset Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssetVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String ASSET_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssetVersion() <em>Asset Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssetVersion()
	 * @generated
	 * @ordered
	 */
	protected String assetVersion = ASSET_VERSION_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected RelatedAssetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.RELATED_ASSET;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getRelationshipType() {
		return relationshipType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setRelationshipType(String newRelationshipType) {
		String oldRelationshipType = relationshipType;
		relationshipType = newRelationshipType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE, oldRelationshipType, relationshipType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getAssetId() {
		return assetId;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAssetId(String newAssetId) {
		String oldAssetId = assetId;
		assetId = newAssetId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__ASSET_ID, oldAssetId, assetId));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Description getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetDescription(Description newDescription, NotificationChain msgs) {
		Description oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDescription(Description newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject) description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.RELATED_ASSET__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.RELATED_ASSET__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__DESCRIPTION, newDescription, newDescription));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DefaultprofilePackage.RELATED_ASSET__ARTIFACT, oldArtifact, artifact));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__ARTIFACT, oldArtifact, artifact));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getAssetVersion() {
		return assetVersion;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAssetVersion(String newAssetVersion) {
		String oldAssetVersion = assetVersion;
		assetVersion = newAssetVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION, oldAssetVersion, assetVersion));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.RELATED_ASSET__DESCRIPTION:
			return basicSetDescription(null, msgs);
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
		case DefaultprofilePackage.RELATED_ASSET__NAME:
			return getName();
		case DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE:
			return getRelationshipType();
		case DefaultprofilePackage.RELATED_ASSET__ASSET_ID:
			return getAssetId();
		case DefaultprofilePackage.RELATED_ASSET__DESCRIPTION:
			return getDescription();
		case DefaultprofilePackage.RELATED_ASSET__ARTIFACT:
			if (resolve)
				return getArtifact();
			return basicGetArtifact();
		case DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION:
			return getAssetVersion();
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
		case DefaultprofilePackage.RELATED_ASSET__NAME:
			setName((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE:
			setRelationshipType((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ASSET_ID:
			setAssetId((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_ASSET__DESCRIPTION:
			setDescription((Description) newValue);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ARTIFACT:
			setArtifact((Artifact) newValue);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION:
			setAssetVersion((String) newValue);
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
		case DefaultprofilePackage.RELATED_ASSET__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE:
			setRelationshipType(RELATIONSHIP_TYPE_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ASSET_ID:
			setAssetId(ASSET_ID_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_ASSET__DESCRIPTION:
			setDescription((Description) null);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ARTIFACT:
			setArtifact((Artifact) null);
			return;
		case DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION:
			setAssetVersion(ASSET_VERSION_EDEFAULT);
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
		case DefaultprofilePackage.RELATED_ASSET__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE:
			return RELATIONSHIP_TYPE_EDEFAULT == null ? relationshipType != null : !RELATIONSHIP_TYPE_EDEFAULT.equals(relationshipType);
		case DefaultprofilePackage.RELATED_ASSET__ASSET_ID:
			return ASSET_ID_EDEFAULT == null ? assetId != null : !ASSET_ID_EDEFAULT.equals(assetId);
		case DefaultprofilePackage.RELATED_ASSET__DESCRIPTION:
			return description != null;
		case DefaultprofilePackage.RELATED_ASSET__ARTIFACT:
			return artifact != null;
		case DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION:
			return ASSET_VERSION_EDEFAULT == null ? assetVersion != null : !ASSET_VERSION_EDEFAULT.equals(assetVersion);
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
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", relationshipType: "); //$NON-NLS-1$
		result.append(relationshipType);
		result.append(", assetId: "); //$NON-NLS-1$
		result.append(assetId);
		result.append(", assetVersion: "); //$NON-NLS-1$
		result.append(assetVersion);
		result.append(')');
		return result.toString();
	}

} //RelatedAssetImpl
