package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Profile;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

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
 * <em><b>Asset</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getDate <em>Date</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getAccessRights <em>Access Rights</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getShortDescription <em>Short Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getClassification <em>Classification</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getSolution <em>Solution</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getUsage <em>Usage</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getRelatedAsset <em>Related Asset</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getProfile <em>Profile</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.AssetImpl#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class AssetImpl extends EObjectImpl implements Asset {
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
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected static final String DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected String date = DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final String STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected String state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessRights() <em>Access Rights</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAccessRights()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessRights() <em>Access Rights</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAccessRights()
	 * @generated
	 * @ordered
	 */
	protected String accessRights = ACCESS_RIGHTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getShortDescription() <em>Short Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getShortDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String SHORT_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getShortDescription() <em>Short Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getShortDescription()
	 * @generated
	 * @ordered
	 */
	protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getClassification() <em>Classification</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getClassification()
	 * @generated
	 * @ordered
	 */
	protected Classification classification = null;

	/**
	 * The cached value of the '{@link #getSolution() <em>Solution</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSolution()
	 * @generated
	 * @ordered
	 */
	protected Solution solution = null;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUsage()
	 * @generated
	 * @ordered
	 */
	protected Usage usage = null;

	/**
	 * The cached value of the '{@link #getRelatedAsset() <em>Related Asset</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRelatedAsset()
	 * @generated
	 * @ordered
	 */
	protected EList relatedAsset = null;

	/**
	 * The cached value of the '{@link #getProfile() <em>Profile</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProfile()
	 * @generated
	 * @ordered
	 */
	protected Profile profile = null;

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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected AssetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ASSET;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getDate() {
		return date;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDate(String newDate) {
		String oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__DATE, oldDate, date));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getState() {
		return state;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__STATE, oldState, state));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getAccessRights() {
		return accessRights;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAccessRights(String newAccessRights) {
		String oldAccessRights = accessRights;
		accessRights = newAccessRights;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__ACCESS_RIGHTS, oldAccessRights, accessRights));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setShortDescription(String newShortDescription) {
		String oldShortDescription = shortDescription;
		shortDescription = newShortDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__SHORT_DESCRIPTION, oldShortDescription, shortDescription));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Classification getClassification() {
		return classification;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetClassification(Classification newClassification, NotificationChain msgs) {
		Classification oldClassification = classification;
		classification = newClassification;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__CLASSIFICATION, oldClassification, newClassification);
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
	public void setClassification(Classification newClassification) {
		if (newClassification != classification) {
			NotificationChain msgs = null;
			if (classification != null)
				msgs = ((InternalEObject) classification).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__CLASSIFICATION, null, msgs);
			if (newClassification != null)
				msgs = ((InternalEObject) newClassification).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__CLASSIFICATION, null, msgs);
			msgs = basicSetClassification(newClassification, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__CLASSIFICATION, newClassification, newClassification));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Solution getSolution() {
		return solution;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetSolution(Solution newSolution, NotificationChain msgs) {
		Solution oldSolution = solution;
		solution = newSolution;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__SOLUTION, oldSolution, newSolution);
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
	public void setSolution(Solution newSolution) {
		if (newSolution != solution) {
			NotificationChain msgs = null;
			if (solution != null)
				msgs = ((InternalEObject) solution).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__SOLUTION, null, msgs);
			if (newSolution != null)
				msgs = ((InternalEObject) newSolution).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__SOLUTION, null, msgs);
			msgs = basicSetSolution(newSolution, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__SOLUTION, newSolution, newSolution));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Usage getUsage() {
		return usage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetUsage(Usage newUsage, NotificationChain msgs) {
		Usage oldUsage = usage;
		usage = newUsage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__USAGE, oldUsage, newUsage);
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
	public void setUsage(Usage newUsage) {
		if (newUsage != usage) {
			NotificationChain msgs = null;
			if (usage != null)
				msgs = ((InternalEObject) usage).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__USAGE, null, msgs);
			if (newUsage != null)
				msgs = ((InternalEObject) newUsage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__USAGE, null, msgs);
			msgs = basicSetUsage(newUsage, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__USAGE, newUsage, newUsage));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getRelatedAsset() {
		if (relatedAsset == null) {
			relatedAsset = new EObjectContainmentEList(RelatedAsset.class, this, DefaultprofilePackage.ASSET__RELATED_ASSET);
		}
		return relatedAsset;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Profile getProfile() {
		return profile;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetProfile(Profile newProfile, NotificationChain msgs) {
		Profile oldProfile = profile;
		profile = newProfile;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__PROFILE, oldProfile, newProfile);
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
	public void setProfile(Profile newProfile) {
		if (newProfile != profile) {
			NotificationChain msgs = null;
			if (profile != null)
				msgs = ((InternalEObject) profile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__PROFILE, null, msgs);
			if (newProfile != null)
				msgs = ((InternalEObject) newProfile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__PROFILE, null, msgs);
			msgs = basicSetProfile(newProfile, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__PROFILE, newProfile, newProfile));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__DESCRIPTION, oldDescription, newDescription);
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
				msgs = ((InternalEObject) description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.ASSET__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.ASSET__DESCRIPTION, newDescription, newDescription));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DefaultprofilePackage.ASSET__CLASSIFICATION:
			return basicSetClassification(null, msgs);
		case DefaultprofilePackage.ASSET__SOLUTION:
			return basicSetSolution(null, msgs);
		case DefaultprofilePackage.ASSET__USAGE:
			return basicSetUsage(null, msgs);
		case DefaultprofilePackage.ASSET__RELATED_ASSET:
			return ((InternalEList) getRelatedAsset()).basicRemove(otherEnd, msgs);
		case DefaultprofilePackage.ASSET__PROFILE:
			return basicSetProfile(null, msgs);
		case DefaultprofilePackage.ASSET__DESCRIPTION:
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
		case DefaultprofilePackage.ASSET__NAME:
			return getName();
		case DefaultprofilePackage.ASSET__ID:
			return getId();
		case DefaultprofilePackage.ASSET__DATE:
			return getDate();
		case DefaultprofilePackage.ASSET__STATE:
			return getState();
		case DefaultprofilePackage.ASSET__VERSION:
			return getVersion();
		case DefaultprofilePackage.ASSET__ACCESS_RIGHTS:
			return getAccessRights();
		case DefaultprofilePackage.ASSET__SHORT_DESCRIPTION:
			return getShortDescription();
		case DefaultprofilePackage.ASSET__CLASSIFICATION:
			return getClassification();
		case DefaultprofilePackage.ASSET__SOLUTION:
			return getSolution();
		case DefaultprofilePackage.ASSET__USAGE:
			return getUsage();
		case DefaultprofilePackage.ASSET__RELATED_ASSET:
			return getRelatedAsset();
		case DefaultprofilePackage.ASSET__PROFILE:
			return getProfile();
		case DefaultprofilePackage.ASSET__DESCRIPTION:
			return getDescription();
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
		case DefaultprofilePackage.ASSET__NAME:
			setName((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__ID:
			setId((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__DATE:
			setDate((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__STATE:
			setState((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__VERSION:
			setVersion((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__ACCESS_RIGHTS:
			setAccessRights((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__SHORT_DESCRIPTION:
			setShortDescription((String) newValue);
			return;
		case DefaultprofilePackage.ASSET__CLASSIFICATION:
			setClassification((Classification) newValue);
			return;
		case DefaultprofilePackage.ASSET__SOLUTION:
			setSolution((Solution) newValue);
			return;
		case DefaultprofilePackage.ASSET__USAGE:
			setUsage((Usage) newValue);
			return;
		case DefaultprofilePackage.ASSET__RELATED_ASSET:
			getRelatedAsset().clear();
			getRelatedAsset().addAll((Collection) newValue);
			return;
		case DefaultprofilePackage.ASSET__PROFILE:
			setProfile((Profile) newValue);
			return;
		case DefaultprofilePackage.ASSET__DESCRIPTION:
			setDescription((Description) newValue);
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
		case DefaultprofilePackage.ASSET__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__ID:
			setId(ID_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__DATE:
			setDate(DATE_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__STATE:
			setState(STATE_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__ACCESS_RIGHTS:
			setAccessRights(ACCESS_RIGHTS_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__SHORT_DESCRIPTION:
			setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
			return;
		case DefaultprofilePackage.ASSET__CLASSIFICATION:
			setClassification((Classification) null);
			return;
		case DefaultprofilePackage.ASSET__SOLUTION:
			setSolution((Solution) null);
			return;
		case DefaultprofilePackage.ASSET__USAGE:
			setUsage((Usage) null);
			return;
		case DefaultprofilePackage.ASSET__RELATED_ASSET:
			getRelatedAsset().clear();
			return;
		case DefaultprofilePackage.ASSET__PROFILE:
			setProfile((Profile) null);
			return;
		case DefaultprofilePackage.ASSET__DESCRIPTION:
			setDescription((Description) null);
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
		case DefaultprofilePackage.ASSET__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DefaultprofilePackage.ASSET__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case DefaultprofilePackage.ASSET__DATE:
			return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
		case DefaultprofilePackage.ASSET__STATE:
			return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
		case DefaultprofilePackage.ASSET__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case DefaultprofilePackage.ASSET__ACCESS_RIGHTS:
			return ACCESS_RIGHTS_EDEFAULT == null ? accessRights != null : !ACCESS_RIGHTS_EDEFAULT.equals(accessRights);
		case DefaultprofilePackage.ASSET__SHORT_DESCRIPTION:
			return SHORT_DESCRIPTION_EDEFAULT == null ? shortDescription != null : !SHORT_DESCRIPTION_EDEFAULT.equals(shortDescription);
		case DefaultprofilePackage.ASSET__CLASSIFICATION:
			return classification != null;
		case DefaultprofilePackage.ASSET__SOLUTION:
			return solution != null;
		case DefaultprofilePackage.ASSET__USAGE:
			return usage != null;
		case DefaultprofilePackage.ASSET__RELATED_ASSET:
			return relatedAsset != null && !relatedAsset.isEmpty();
		case DefaultprofilePackage.ASSET__PROFILE:
			return profile != null;
		case DefaultprofilePackage.ASSET__DESCRIPTION:
			return description != null;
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
		result.append(", date: "); //$NON-NLS-1$
		result.append(date);
		result.append(", state: "); //$NON-NLS-1$
		result.append(state);
		result.append(", version: "); //$NON-NLS-1$
		result.append(version);
		result.append(", accessRights: "); //$NON-NLS-1$
		result.append(accessRights);
		result.append(", shortDescription: "); //$NON-NLS-1$
		result.append(shortDescription);
		result.append(')');
		return result.toString();
	}

	/**
	 * Format of the '<em>Date</em>' attribute when it is set from or read as a date.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"; //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	public Date getDataAsDate() {
		if (date == null || date.length() == 0)
			return null;
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @generated NOT
	 */
	public void setDate(Date newDate) {
		setDate(newDate == null ? null : new SimpleDateFormat(DATE_FORMAT).format(newDate));
	}

} //AssetImpl
