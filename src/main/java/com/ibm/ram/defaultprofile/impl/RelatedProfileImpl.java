package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedProfile;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Related Profile</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getVersionMajor <em>Version Major</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getVersionMinor <em>Version Minor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getParentId <em>Parent Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.RelatedProfileImpl#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RelatedProfileImpl extends EObjectImpl implements RelatedProfile {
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
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionMajor() <em>Version Major</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMajor()
	 * @generated
	 * @ordered
	 */
	protected static final int VERSION_MAJOR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVersionMajor() <em>Version Major</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMajor()
	 * @generated
	 * @ordered
	 */
	protected int versionMajor = VERSION_MAJOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionMinor() <em>Version Minor</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMinor()
	 * @generated
	 * @ordered
	 */
	protected static final int VERSION_MINOR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVersionMinor() <em>Version Minor</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMinor()
	 * @generated
	 * @ordered
	 */
	protected int versionMinor = VERSION_MINOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentId() <em>Parent Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentId()
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentId() <em>Parent Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentId()
	 * @generated
	 * @ordered
	 */
	protected String parentId = PARENT_ID_EDEFAULT;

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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected RelatedProfileImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.RELATED_PROFILE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getVersionMajor() {
		return versionMajor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVersionMajor(int newVersionMajor) {
		int oldVersionMajor = versionMajor;
		versionMajor = newVersionMajor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR, oldVersionMajor, versionMajor));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getVersionMinor() {
		return versionMinor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVersionMinor(int newVersionMinor) {
		int oldVersionMinor = versionMinor;
		versionMinor = newVersionMinor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR, oldVersionMinor, versionMinor));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setParentId(String newParentId) {
		String oldParentId = parentId;
		parentId = newParentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__PARENT_ID, oldParentId, parentId));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION, oldDescription, newDescription);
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
				msgs = ((InternalEObject) description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION, newDescription, newDescription));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DefaultprofilePackage.RELATED_PROFILE__ARTIFACT, oldArtifact, artifact));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.RELATED_PROFILE__ARTIFACT, oldArtifact, artifact));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION:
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
		case DefaultprofilePackage.RELATED_PROFILE__NAME:
			return getName();
		case DefaultprofilePackage.RELATED_PROFILE__ID:
			return getId();
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR:
			return new Integer(getVersionMajor());
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR:
			return new Integer(getVersionMinor());
		case DefaultprofilePackage.RELATED_PROFILE__PARENT_ID:
			return getParentId();
		case DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION:
			return getDescription();
		case DefaultprofilePackage.RELATED_PROFILE__ARTIFACT:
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
		case DefaultprofilePackage.RELATED_PROFILE__NAME:
			setName((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__ID:
			setId((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR:
			setVersionMajor(((Integer) newValue).intValue());
			return;
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR:
			setVersionMinor(((Integer) newValue).intValue());
			return;
		case DefaultprofilePackage.RELATED_PROFILE__PARENT_ID:
			setParentId((String) newValue);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION:
			setDescription((Description) newValue);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__ARTIFACT:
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
		case DefaultprofilePackage.RELATED_PROFILE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__ID:
			setId(ID_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR:
			setVersionMajor(VERSION_MAJOR_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR:
			setVersionMinor(VERSION_MINOR_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__PARENT_ID:
			setParentId(PARENT_ID_EDEFAULT);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION:
			setDescription((Description) null);
			return;
		case DefaultprofilePackage.RELATED_PROFILE__ARTIFACT:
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
		case DefaultprofilePackage.RELATED_PROFILE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DefaultprofilePackage.RELATED_PROFILE__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR:
			return versionMajor != VERSION_MAJOR_EDEFAULT;
		case DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR:
			return versionMinor != VERSION_MINOR_EDEFAULT;
		case DefaultprofilePackage.RELATED_PROFILE__PARENT_ID:
			return PARENT_ID_EDEFAULT == null ? parentId != null : !PARENT_ID_EDEFAULT.equals(parentId);
		case DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION:
			return description != null;
		case DefaultprofilePackage.RELATED_PROFILE__ARTIFACT:
			return artifact != null;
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
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", versionMajor: "); //$NON-NLS-1$
		result.append(versionMajor);
		result.append(", versionMinor: "); //$NON-NLS-1$
		result.append(versionMinor);
		result.append(", parentId: "); //$NON-NLS-1$
		result.append(parentId);
		result.append(')');
		return result.toString();
	}

} //RelatedProfileImpl
