package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DependencyKind;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Profile;
import com.ibm.ram.defaultprofile.RelatedProfile;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Profile</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getIdHistory <em>Id History</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getVersionMajor <em>Version Major</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getVersionMinor <em>Version Minor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getRelatedProfile <em>Related Profile</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getClassificationSchema <em>Classification Schema</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getElement <em>Element</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getRequiredElement <em>Required Element</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getRequiredAttribute <em>Required Attribute</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getSemanticConstraint <em>Semantic Constraint</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ProfileImpl#getDependencyKind <em>Dependency Kind</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ProfileImpl extends EObjectImpl implements Profile {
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
	 * The default value of the '{@link #getIdHistory() <em>Id History</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIdHistory()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_HISTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdHistory() <em>Id History</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIdHistory()
	 * @generated
	 * @ordered
	 */
	protected String idHistory = ID_HISTORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionMajor()
	 * <em>Version Major</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersionMajor()
	 * @generated
	 * @ordered
	 */
	protected static final int VERSION_MAJOR_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getVersionMajor() <em>Version Major</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMajor()
	 * @generated
	 * @ordered
	 */
	protected int versionMajor = VERSION_MAJOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionMinor()
	 * <em>Version Minor</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersionMinor()
	 * @generated
	 * @ordered
	 */
	protected static final int VERSION_MINOR_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getVersionMinor() <em>Version Minor</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersionMinor()
	 * @generated
	 * @ordered
	 */
	protected int versionMinor = VERSION_MINOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected Description description = null;

	/**
	 * The cached value of the '{@link #getRelatedProfile() <em>Related Profile</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRelatedProfile()
	 * @generated
	 * @ordered
	 */
	protected EList relatedProfile = null;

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
	 * The cached value of the '{@link #getClassificationSchema() <em>Classification Schema</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getClassificationSchema()
	 * @generated
	 * @ordered
	 */
	protected EList classificationSchema = null;

	/**
	 * The cached value of the '{@link #getElement() <em>Element</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getElement()
	 * @generated
	 * @ordered
	 */
	protected EObject element = null;

	/**
	 * The cached value of the '{@link #getRequiredElement() <em>Required Element</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequiredElement()
	 * @generated
	 * @ordered
	 */
	protected EList requiredElement = null;

	/**
	 * The cached value of the '{@link #getRequiredAttribute() <em>Required Attribute</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequiredAttribute()
	 * @generated
	 * @ordered
	 */
	protected EList requiredAttribute = null;

	/**
	 * The cached value of the '{@link #getSemanticConstraint() <em>Semantic Constraint</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSemanticConstraint()
	 * @generated
	 * @ordered
	 */
	protected EList semanticConstraint = null;

	/**
	 * The cached value of the '{@link #getDependencyKind() <em>Dependency Kind</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDependencyKind()
	 * @generated
	 * @ordered
	 */
	protected EList dependencyKind = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ProfileImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.PROFILE;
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getIdHistory() {
		return idHistory;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setIdHistory(String newIdHistory) {
		String oldIdHistory = idHistory;
		idHistory = newIdHistory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__ID_HISTORY, oldIdHistory,
					idHistory));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__VERSION_MAJOR,
					oldVersionMajor, versionMajor));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__VERSION_MINOR,
					oldVersionMinor, versionMinor));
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
	public NotificationChain basicSetDescription(Description newDescription,
			NotificationChain msgs) {
		Description oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					DefaultprofilePackage.PROFILE__DESCRIPTION,
					oldDescription, newDescription);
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
				msgs = ((InternalEObject) description).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- DefaultprofilePackage.PROFILE__DESCRIPTION,
						null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- DefaultprofilePackage.PROFILE__DESCRIPTION,
						null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					DefaultprofilePackage.PROFILE__DESCRIPTION, newDescription,
					newDescription));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getRelatedProfile() {
		if (relatedProfile == null) {
			relatedProfile = new EObjectContainmentEList(RelatedProfile.class,
					this, DefaultprofilePackage.PROFILE__RELATED_PROFILE);
		}
		return relatedProfile;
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							DefaultprofilePackage.PROFILE__ARTIFACT,
							oldArtifact, artifact));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__ARTIFACT, oldArtifact,
					artifact));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getClassificationSchema() {
		if (classificationSchema == null) {
			classificationSchema = new EObjectResolvingEList(
					ClassificationSchema.class, this,
					DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA);
		}
		return classificationSchema;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EObject getElement() {
		if (element != null && element.eIsProxy()) {
			InternalEObject oldElement = (InternalEObject) element;
			element = eResolveProxy(oldElement);
			if (element != oldElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							DefaultprofilePackage.PROFILE__ELEMENT,
							oldElement, element));
			}
		}
		return element;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EObject basicGetElement() {
		return element;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setElement(EObject newElement) {
		EObject oldElement = element;
		element = newElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DefaultprofilePackage.PROFILE__ELEMENT, oldElement, element));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getRequiredElement() {
		if (requiredElement == null) {
			requiredElement = new EObjectResolvingEList(EObject.class, this,
					DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT);
		}
		return requiredElement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getRequiredAttribute() {
		if (requiredAttribute == null) {
			requiredAttribute = new EObjectResolvingEList(EObject.class, this,
					DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE);
		}
		return requiredAttribute;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getSemanticConstraint() {
		if (semanticConstraint == null) {
			semanticConstraint = new EObjectResolvingEList(EObject.class, this,
					DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT);
		}
		return semanticConstraint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getDependencyKind() {
		if (dependencyKind == null) {
			dependencyKind = new EObjectResolvingEList(DependencyKind.class,
					this, DefaultprofilePackage.PROFILE__DEPENDENCY_KIND);
		}
		return dependencyKind;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.PROFILE__DESCRIPTION:
			return basicSetDescription(null, msgs);
		case DefaultprofilePackage.PROFILE__RELATED_PROFILE:
			return ((InternalEList) getRelatedProfile()).basicRemove(otherEnd,
					msgs);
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
		case DefaultprofilePackage.PROFILE__NAME:
			return getName();
		case DefaultprofilePackage.PROFILE__ID_HISTORY:
			return getIdHistory();
		case DefaultprofilePackage.PROFILE__VERSION_MAJOR:
			return new Integer(getVersionMajor());
		case DefaultprofilePackage.PROFILE__VERSION_MINOR:
			return new Integer(getVersionMinor());
		case DefaultprofilePackage.PROFILE__DESCRIPTION:
			return getDescription();
		case DefaultprofilePackage.PROFILE__RELATED_PROFILE:
			return getRelatedProfile();
		case DefaultprofilePackage.PROFILE__ARTIFACT:
			if (resolve)
				return getArtifact();
			return basicGetArtifact();
		case DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA:
			return getClassificationSchema();
		case DefaultprofilePackage.PROFILE__ELEMENT:
			if (resolve)
				return getElement();
			return basicGetElement();
		case DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT:
			return getRequiredElement();
		case DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE:
			return getRequiredAttribute();
		case DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT:
			return getSemanticConstraint();
		case DefaultprofilePackage.PROFILE__DEPENDENCY_KIND:
			return getDependencyKind();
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
		case DefaultprofilePackage.PROFILE__NAME:
			setName((String) newValue);
			return;
		case DefaultprofilePackage.PROFILE__ID_HISTORY:
			setIdHistory((String) newValue);
			return;
		case DefaultprofilePackage.PROFILE__VERSION_MAJOR:
			setVersionMajor(((Integer) newValue).intValue());
			return;
		case DefaultprofilePackage.PROFILE__VERSION_MINOR:
			setVersionMinor(((Integer) newValue).intValue());
			return;
		case DefaultprofilePackage.PROFILE__DESCRIPTION:
			setDescription((Description) newValue);
			return;
		case DefaultprofilePackage.PROFILE__RELATED_PROFILE:
			getRelatedProfile().clear();
			getRelatedProfile().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.PROFILE__ARTIFACT:
			setArtifact((Artifact) newValue);
			return;
		case DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA:
			getClassificationSchema().clear();
			getClassificationSchema().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.PROFILE__ELEMENT:
			setElement((EObject) newValue);
			return;
		case DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT:
			getRequiredElement().clear();
			getRequiredElement().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE:
			getRequiredAttribute().clear();
			getRequiredAttribute().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT:
			getSemanticConstraint().clear();
			getSemanticConstraint().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.PROFILE__DEPENDENCY_KIND:
			getDependencyKind().clear();
			getDependencyKind().addAll((Collection) newValue);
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
		case DefaultprofilePackage.PROFILE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DefaultprofilePackage.PROFILE__ID_HISTORY:
			setIdHistory(ID_HISTORY_EDEFAULT);
			return;
		case DefaultprofilePackage.PROFILE__VERSION_MAJOR:
			setVersionMajor(VERSION_MAJOR_EDEFAULT);
			return;
		case DefaultprofilePackage.PROFILE__VERSION_MINOR:
			setVersionMinor(VERSION_MINOR_EDEFAULT);
			return;
		case DefaultprofilePackage.PROFILE__DESCRIPTION:
			setDescription((Description) null);
			return;
		case DefaultprofilePackage.PROFILE__RELATED_PROFILE:
			getRelatedProfile().clear();
			return;
		case DefaultprofilePackage.PROFILE__ARTIFACT:
			setArtifact((Artifact) null);
			return;
		case DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA:
			getClassificationSchema().clear();
			return;
		case DefaultprofilePackage.PROFILE__ELEMENT:
			setElement((EObject) null);
			return;
		case DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT:
			getRequiredElement().clear();
			return;
		case DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE:
			getRequiredAttribute().clear();
			return;
		case DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT:
			getSemanticConstraint().clear();
			return;
		case DefaultprofilePackage.PROFILE__DEPENDENCY_KIND:
			getDependencyKind().clear();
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
		case DefaultprofilePackage.PROFILE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case DefaultprofilePackage.PROFILE__ID_HISTORY:
			return ID_HISTORY_EDEFAULT == null ? idHistory != null
					: !ID_HISTORY_EDEFAULT.equals(idHistory);
		case DefaultprofilePackage.PROFILE__VERSION_MAJOR:
			return versionMajor != VERSION_MAJOR_EDEFAULT;
		case DefaultprofilePackage.PROFILE__VERSION_MINOR:
			return versionMinor != VERSION_MINOR_EDEFAULT;
		case DefaultprofilePackage.PROFILE__DESCRIPTION:
			return description != null;
		case DefaultprofilePackage.PROFILE__RELATED_PROFILE:
			return relatedProfile != null && !relatedProfile.isEmpty();
		case DefaultprofilePackage.PROFILE__ARTIFACT:
			return artifact != null;
		case DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA:
			return classificationSchema != null
					&& !classificationSchema.isEmpty();
		case DefaultprofilePackage.PROFILE__ELEMENT:
			return element != null;
		case DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT:
			return requiredElement != null && !requiredElement.isEmpty();
		case DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE:
			return requiredAttribute != null && !requiredAttribute.isEmpty();
		case DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT:
			return semanticConstraint != null && !semanticConstraint.isEmpty();
		case DefaultprofilePackage.PROFILE__DEPENDENCY_KIND:
			return dependencyKind != null && !dependencyKind.isEmpty();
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
		result.append(", idHistory: "); //$NON-NLS-1$
		result.append(idHistory);
		result.append(", versionMajor: "); //$NON-NLS-1$
		result.append(versionMajor);
		result.append(", versionMinor: "); //$NON-NLS-1$
		result.append(versionMinor);
		result.append(')');
		return result.toString();
	}

} // ProfileImpl
