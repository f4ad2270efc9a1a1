/*
 * Stores an asset type's configuration: owned lists of attributes, constraint groupings and
 * indexing rules, plus a package-type value, all reachable through EMF's reflective feature
 * switch. The constraint and indexing-rule lists are unsettable, so they track whether they were
 * set apart from whether they hold anything. The attribute list counts as set only when it has
 * entries. The package type keeps its own set flag and sends SET or UNSET notifications to
 * listeners. isClean combines these checks to tell whether the configuration holds nothing.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.IndexingRule;
import com.ibm.ram.common.emf.PackageType;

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

public class AssetTypeConfigurationImpl extends EObjectImpl implements
		AssetTypeConfiguration {
	protected EList attributes;

	protected EList constraints;

	protected EList indexingRules;

	protected static final PackageType PACKAGE_TYPE_EDEFAULT = PackageType.NONE_LITERAL;

	protected PackageType packageType = PACKAGE_TYPE_EDEFAULT;

	/**
	 * True after any setPackageType call, even one passing null or the default, and false after
	 * unsetPackageType; eIsSet and toString rely on this flag, not on comparing the value with the
	 * default.
	 */
	protected boolean packageTypeESet;

	protected AssetTypeConfigurationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ASSET_TYPE_CONFIGURATION;
	}

	public EList getAttributes() {
		if (attributes == null) {
			attributes = new EObjectContainmentEList(Attribute.class, this,
					EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES);
		}
		return attributes;
	}

	public EList getConstraints() {
		if (constraints == null) {
			// The unsettable list keeps a set flag apart from its contents, so a list emptied
			// after changes still reports set until unsetConstraints runs.
			constraints = new EObjectContainmentEList.Unsettable(
					ConstraintGrouping.class, this,
					EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS);
		}
		return constraints;
	}

	/**
	 * Does nothing when the list was never created; otherwise the unsettable list's unset empties
	 * it and clears its set flag.
	 */
	public void unsetConstraints() {
		if (constraints != null)
			((InternalEList.Unsettable) constraints).unset();
	}

	/**
	 * Never creates the list: a list that does not exist yet reports not set.
	 */
	public boolean isSetConstraints() {
		if (constraints != null)
			return ((InternalEList.Unsettable) constraints).isSet();
		return false;
	}

	public EList getIndexingRules() {
		if (indexingRules == null) {
			indexingRules = new EObjectContainmentEList.Unsettable(
					IndexingRule.class, this,
					EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES);
		}
		return indexingRules;
	}

	public void unsetIndexingRules() {
		if (indexingRules != null)
			((InternalEList.Unsettable) indexingRules).unset();
	}

	public boolean isSetIndexingRules() {
		if (indexingRules != null)
			return ((InternalEList.Unsettable) indexingRules).isSet();
		return false;
	}

	public PackageType getPackageType() {
		return packageType;
	}

	/**
	 * A null argument stores the default yet still marks the feature set, and the notification's
	 * last flag is true only when this call moves the feature from unset to set. Example: a first
	 * setPackageType(null) keeps NONE_LITERAL, sets the flag and notifies old NONE_LITERAL, new
	 * NONE_LITERAL, flag true.
	 */
	public void setPackageType(PackageType newPackageType) {
		PackageType oldPackageType = packageType;
		packageType = newPackageType == null ? PACKAGE_TYPE_EDEFAULT
				: newPackageType;
		boolean oldPackageTypeESet = packageTypeESet;
		packageTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE,
					oldPackageType, packageType, !oldPackageTypeESet));
	}

	/**
	 * Restores the default and clears the flag; the UNSET notification carries the previous value
	 * and whether it had been set before this call.
	 */
	public void unsetPackageType() {
		PackageType oldPackageType = packageType;
		boolean oldPackageTypeESet = packageTypeESet;
		packageType = PACKAGE_TYPE_EDEFAULT;
		packageTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE,
					oldPackageType, PACKAGE_TYPE_EDEFAULT,
					oldPackageTypeESet));
	}

	public boolean isSetPackageType() {
		return packageTypeESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES:
			return ((InternalEList) getAttributes()).basicRemove(otherEnd,
					msgs);
		case EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS:
			return ((InternalEList) getConstraints()).basicRemove(otherEnd,
					msgs);
		case EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES:
			return ((InternalEList) getIndexingRules()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES:
			return getAttributes();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS:
			return getConstraints();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES:
			return getIndexingRules();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE:
			return getPackageType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES:
			// Each list case clears the list and then adds every element of newValue, which must
			// be a Collection; the package-type case goes through setPackageType so the flag and
			// notification follow.
			getAttributes().clear();
			getAttributes().addAll((Collection) newValue);
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS:
			getConstraints().clear();
			getConstraints().addAll((Collection) newValue);
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES:
			getIndexingRules().clear();
			getIndexingRules().addAll((Collection) newValue);
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE:
			setPackageType((PackageType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		// Attributes have no set flag, so unsetting only empties them; the other three use their
		// unset methods so their flags return to false.
		case EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES:
			getAttributes().clear();
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS:
			unsetConstraints();
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES:
			unsetIndexingRules();
			return;
		case EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE:
			unsetPackageType();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES:
			return attributes != null && !attributes.isEmpty();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS:
			return isSetConstraints();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES:
			return isSetIndexingRules();
		case EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE:
			return isSetPackageType();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base text; otherwise a never-set package type appears as the marker,
	 * giving text ending in (packageType: <unset>).
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (packageType: ");
		if (packageTypeESet)
			result.append(packageType);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	/**
	 * True when no attributes exist and no other feature has been set.
	 */
	public boolean isClean() {
		// getAttributes creates an empty list if none exists, which still passes the emptiness
		// test. The other three rely on set flags, not contents: a constraint list emptied after
		// edits stays set, so the result is false until unsetConstraints is called.
		if (getAttributes().isEmpty() && !isSetIndexingRules()
				&& !isSetConstraints() && !isSetPackageType()) {
			return true;
		} else {
			return false;
		}
	}

}
