package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactContext;
import com.ibm.ram.defaultprofile.ArtifactDependency;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.VariabilityPoint;

import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Artifact</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getDigestName <em>Digest Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getDigestValue <em>Digest Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getAccessRights <em>Access Rights</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getArtifactContext <em>Artifact Context</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getArtifactDependency <em>Artifact Dependency</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getVariabilityPoint <em>Variability Point</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.ArtifactImpl#getArtifactType <em>Artifact Type</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class ArtifactImpl extends EObjectImpl implements Artifact {

	private static final String ARTIFACT_SEGMENT_NAME = "NoArtifactName"; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' containment
	 * reference. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getReference()
	 * @generated
	 * @ordered
	 */
	protected Reference reference = null;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDigestName() <em>Digest Name</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getDigestName()
	 * @generated
	 * @ordered
	 */
	protected static final String DIGEST_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDigestName() <em>Digest Name</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getDigestName()
	 * @generated
	 * @ordered
	 */
	protected String digestName = DIGEST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDigestValue() <em>Digest Value</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getDigestValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DIGEST_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDigestValue() <em>Digest Value</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getDigestValue()
	 * @generated
	 * @ordered
	 */
	protected String digestValue = DIGEST_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessRights() <em>Access Rights</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getAccessRights()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessRights() <em>Access Rights</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getAccessRights()
	 * @generated
	 * @ordered
	 */
	protected String accessRights = ACCESS_RIGHTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getArtifactContext() <em>Artifact Context</em>}'
	 * containment reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getArtifactContext()
	 * @generated
	 * @ordered
	 */
	protected EList artifactContext = null;

	/**
	 * The cached value of the '{@link #getArtifactDependency() <em>Artifact Dependency</em>}'
	 * containment reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getArtifactDependency()
	 * @generated
	 * @ordered
	 */
	protected EList artifactDependency = null;

	/**
	 * The cached value of the '{@link #getArtifact() <em>Artifact</em>}' containment
	 * reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getArtifact()
	 * @generated
	 * @ordered
	 */
	protected EList artifact = null;

	/**
	 * The cached value of the '{@link #getVariabilityPoint() <em>Variability Point</em>}'
	 * containment reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getVariabilityPoint()
	 * @generated
	 * @ordered
	 */
	protected EList variabilityPoint = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * containment reference. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected Description description = null;

	/**
	 * The cached value of the '{@link #getArtifactType() <em>Artifact Type</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArtifactType()
	 * @generated not
	 */
	protected EList artifactType = null;

	protected ArtifactImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ARTIFACT;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__NAME, oldName, name));
	}

	@Override
	public String getType() {
		return type;
	}

	/**
	 * Sets the type attribute; the values "folder" and "url" are stored
	 * as those literals, any other value is stored unchanged.
	 * @param  value The new value of the type attribute
	 */
	@Override
	public void setType(String value) {
		if("folder".equals(value)) {
			setTypeGen("folder");
		} else if ("url".equals(value)) {
			setTypeGen("url");
		} else {
			setTypeGen(value);
		}
	}

	protected void setTypeGen(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__TYPE, oldType, type));
	}

	@Override
	public Reference getReference() {
		return reference;
	}

	public NotificationChain basicSetReference(Reference newReference, NotificationChain msgs) {
		Reference oldReference = reference;
		reference = newReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__REFERENCE, oldReference, newReference);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReference(Reference newReference) {
		if (newReference != reference) {
			NotificationChain msgs = null;
			if (reference != null)
				msgs = ((InternalEObject) reference).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ARTIFACT__REFERENCE, null, msgs);
			if (newReference != null)
				msgs = ((InternalEObject) newReference).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ARTIFACT__REFERENCE, null, msgs);
			msgs = basicSetReference(newReference, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__REFERENCE, newReference, newReference));
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__VERSION, oldVersion, version));
	}

	@Override
	public String getDigestName() {
		return digestName;
	}

	@Override
	public void setDigestName(String newDigestName) {
		String oldDigestName = digestName;
		digestName = newDigestName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__DIGEST_NAME, oldDigestName, digestName));
	}

	@Override
	public String getDigestValue() {
		return digestValue;
	}

	@Override
	public void setDigestValue(String newDigestValue) {
		String oldDigestValue = digestValue;
		digestValue = newDigestValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__DIGEST_VALUE, oldDigestValue, digestValue));
	}

	@Override
	public String getAccessRights() {
		return accessRights;
	}

	@Override
	public void setAccessRights(String newAccessRights) {
		String oldAccessRights = accessRights;
		accessRights = newAccessRights;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS, oldAccessRights, accessRights));
	}

	@Override
	public EList getArtifactContext() {
		if (artifactContext == null) {
			artifactContext = new EObjectContainmentEList(ArtifactContext.class, this, DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT);
		}
		return artifactContext;
	}

	@Override
	public EList getArtifactDependency() {
		if (artifactDependency == null) {
			artifactDependency = new EObjectContainmentEList(ArtifactDependency.class, this, DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY);
		}
		return artifactDependency;
	}

	@Override
	public EList getArtifact() {
		if (artifact == null) {
			artifact = new EObjectContainmentEList(Artifact.class, this, DefaultprofilePackage.ARTIFACT__ARTIFACT);
		}
		return artifact;
	}

	@Override
	public EList getVariabilityPoint() {
		if (variabilityPoint == null) {
			variabilityPoint = new EObjectContainmentEList(VariabilityPoint.class, this, DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT);
		}
		return variabilityPoint;
	}

	@Override
	public Description getDescription() {
		return description;
	}

	public NotificationChain basicSetDescription(Description newDescription, NotificationChain msgs) {
		Description oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDescription(Description newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject) description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ARTIFACT__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ARTIFACT__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ARTIFACT__DESCRIPTION, newDescription, newDescription));
	}

	@Override
	public EList getArtifactType() {
		if (artifactType == null) {
			artifactType = new EObjectContainmentEList(ArtifactType.class, this, DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE);
		}
		return artifactType;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT:
				return ((InternalEList) getArtifactContext()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY:
				return ((InternalEList) getArtifactDependency()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.ARTIFACT__ARTIFACT:
				return ((InternalEList) getArtifact()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT:
				return ((InternalEList) getVariabilityPoint()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.ARTIFACT__DESCRIPTION:
				return basicSetDescription(null, msgs);
			case DefaultprofilePackage.ARTIFACT__REFERENCE:
				return basicSetReference(null, msgs);
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE:
				return ((InternalEList) getArtifactType()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DefaultprofilePackage.ARTIFACT__NAME:
				return getName();
			case DefaultprofilePackage.ARTIFACT__TYPE:
				return getType();
			case DefaultprofilePackage.ARTIFACT__REFERENCE:
				return getReference();
			case DefaultprofilePackage.ARTIFACT__VERSION:
				return getVersion();
			case DefaultprofilePackage.ARTIFACT__DIGEST_NAME:
				return getDigestName();
			case DefaultprofilePackage.ARTIFACT__DIGEST_VALUE:
				return getDigestValue();
			case DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS:
				return getAccessRights();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT:
				return getArtifactContext();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY:
				return getArtifactDependency();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT:
				return getArtifact();
			case DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT:
				return getVariabilityPoint();
			case DefaultprofilePackage.ARTIFACT__DESCRIPTION:
				return getDescription();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE:
				return getArtifactType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DefaultprofilePackage.ARTIFACT__NAME:
				setName((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__TYPE:
				setType((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__REFERENCE:
				setReference((Reference) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__VERSION:
				setVersion((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__DIGEST_NAME:
				setDigestName((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__DIGEST_VALUE:
				setDigestValue((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS:
				setAccessRights((String) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT:
				getArtifactContext().clear();
				getArtifactContext().addAll((Collection) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY:
				getArtifactDependency().clear();
				getArtifactDependency().addAll((Collection) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT:
				getArtifact().clear();
				getArtifact().addAll((Collection) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT:
				getVariabilityPoint().clear();
				getVariabilityPoint().addAll((Collection) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__DESCRIPTION:
				setDescription((Description) newValue);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE:
				getArtifactType().clear();
				getArtifactType().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DefaultprofilePackage.ARTIFACT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__REFERENCE:
				setReference((Reference) null);
				return;
			case DefaultprofilePackage.ARTIFACT__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__DIGEST_NAME:
				setDigestName(DIGEST_NAME_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__DIGEST_VALUE:
				setDigestValue(DIGEST_VALUE_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS:
				setAccessRights(ACCESS_RIGHTS_EDEFAULT);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT:
				getArtifactContext().clear();
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY:
				getArtifactDependency().clear();
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT:
				getArtifact().clear();
				return;
			case DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT:
				getVariabilityPoint().clear();
				return;
			case DefaultprofilePackage.ARTIFACT__DESCRIPTION:
				setDescription((Description) null);
				return;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE:
				getArtifactType().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DefaultprofilePackage.ARTIFACT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DefaultprofilePackage.ARTIFACT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case DefaultprofilePackage.ARTIFACT__REFERENCE:
				return reference != null;
			case DefaultprofilePackage.ARTIFACT__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DefaultprofilePackage.ARTIFACT__DIGEST_NAME:
				return DIGEST_NAME_EDEFAULT == null ? digestName != null : !DIGEST_NAME_EDEFAULT.equals(digestName);
			case DefaultprofilePackage.ARTIFACT__DIGEST_VALUE:
				return DIGEST_VALUE_EDEFAULT == null ? digestValue != null : !DIGEST_VALUE_EDEFAULT.equals(digestValue);
			case DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS:
				return ACCESS_RIGHTS_EDEFAULT == null ? accessRights != null : !ACCESS_RIGHTS_EDEFAULT.equals(accessRights);
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT:
				return artifactContext != null && !artifactContext.isEmpty();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY:
				return artifactDependency != null && !artifactDependency.isEmpty();
			case DefaultprofilePackage.ARTIFACT__ARTIFACT:
				return artifact != null && !artifact.isEmpty();
			case DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT:
				return variabilityPoint != null && !variabilityPoint.isEmpty();
			case DefaultprofilePackage.ARTIFACT__DESCRIPTION:
				return description != null;
			case DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE:
				return artifactType != null && !artifactType.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", version: ");
		result.append(version);
		result.append(", digestName: ");
		result.append(digestName);
		result.append(", digestValue: ");
		result.append(digestValue);
		result.append(", accessRights: ");
		result.append(accessRights);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 * Returns the string theSegment if it is not empty or null
	 * A default name if it is empty or null
	 */
	private String getValidSegmentName(String theSegment) {
		if ( theSegment == null || theSegment.length() == 0) {
			return ARTIFACT_SEGMENT_NAME;
		} else {
			return theSegment;
		}
	}


	/**
	 * @generated NOT
	 * Compute the path in the solution of the artifact, which
	 * could be different from the absolute path. For example
	 * <code>root/folder/subfolder/artifactName</code> despite the absolute path is
	 * <code>a:\specifications\Product\project\root\folder\subfolder\artifactName</code>
	 * @return the path of the artifact in the solution
	 */
	@Override
	public String computePathInSolution (String pathSeparator) {
		Stack segmentStack = new Stack();
		
		String artifactName;
		if ( getName() != null && !getName().equals("")) {
			artifactName = getName();
		} else {
			if ( getReference() != null) {
				artifactName = getReference().getValue();
			} else {
				artifactName = "unknown";
			}
		}
		
		segmentStack.push(getValidSegmentName(artifactName));
		EObject anObject = this.eContainer();
		while ((anObject != null) &&
			   (anObject instanceof Artifact)) {
			Artifact anArtifact = (Artifact) anObject;
			segmentStack.push(getValidSegmentName(anArtifact.getName()));
			anObject = anArtifact.eContainer();
		}		
		
		if (segmentStack.size() == 1) {
			return new StringBuilder(String.valueOf(pathSeparator)).append(segmentStack.pop()).toString();
		} else {
			StringBuffer sb = new StringBuffer();
			while (!segmentStack.isEmpty()) {
				sb.append(pathSeparator).append(segmentStack.pop());
			}
			return sb.toString();
		}
	}

	
	/**
	 * This method is not generated!
	 * 
	 * @see com.ibm.ram.defaultprofile.Artifact#computePathFromArtifact(com.ibm.ram.defaultprofile.Artifact, java.lang.String)
	 */
	@Override
	public String computePathFromArtifact(Artifact anArtifact, String pathSeparator) {
		if ( anArtifact != null) {
			Stack segmentStack = new Stack();			
			segmentStack.push(getValidSegmentName(getName()));
			if (this.equals(anArtifact)) {
				return (String)segmentStack.pop();
			} else {
				EObject anObject = this.eContainer();
				boolean isParent = false;
				while ((anObject != null) &&
					   (anObject instanceof Artifact) &&
					   (!isParent)) {
					Artifact anArtifactObject = (Artifact) anObject;
					segmentStack.push(getValidSegmentName(anArtifactObject.getName()));
					if (anObject.equals(anArtifact)) {
						isParent = true;
					}
					anObject = anArtifactObject.eContainer();
				}				
				
				if (isParent) {
					StringBuffer sb = new StringBuffer();
					sb.append(segmentStack.pop());
					while (!segmentStack.isEmpty()) {
						sb.append(pathSeparator).append(segmentStack.pop());
					}
					return sb.toString();
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}
	
	/**
	 * @generated NOT
	 * Add an artifact to this artifact and
	 * returns a status
	 * 
	 * @param anArtifact
	 */
	public boolean addArtifact(
		Artifact anArtifact) {
		
		EList artifacts = this.getArtifact();
    	return artifacts.add(anArtifact);
	}

	/**
	 * @generated NOT
	 * Check if this artifact contains an artifact that owns the artifact name
	 * 
	 * @param theArtifactName the name of the artifact to check
	 * @return <code>true</code> if an artifact under this one holds the name
	 *         otherwise <code>false</code>
	 */
	@Override
	public boolean containsArtifact(String theArtifactName) {
		EList artifacts = this.getArtifact();
		Iterator iter = artifacts.iterator();
		while (iter.hasNext()) {
			Artifact anArtifact = (Artifact)iter.next();
			if (theArtifactName.equalsIgnoreCase(anArtifact.getName())) {
				return true;
			}			
		}
		
		return false;
	}
} //ArtifactImpl
