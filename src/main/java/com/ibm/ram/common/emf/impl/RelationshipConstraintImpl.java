package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Relationship Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipConstraintImpl#getCountType <em>Count Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipConstraintImpl#getCount <em>Count</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipConstraintImpl#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.RelationshipConstraintImpl#getRequiredAssetType <em>Required Asset Type</em>}</li>
 * </ul>
 * </p>
 */
public class RelationshipConstraintImpl extends EObjectImpl implements RelationshipConstraint {
	/**
	 * The default value of the '{@link #getCountType() <em>Count Type</em>}' attribute.
	 * @see #getCountType()
	 */
	protected static final ConstraintMatch COUNT_TYPE_EDEFAULT = ConstraintMatch.EXACTLY_LITERAL;

	/**
	 * The cached value of the '{@link #getCountType() <em>Count Type</em>}' attribute.
	 * @see #getCountType()
	 */
	protected ConstraintMatch countType = COUNT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCount() <em>Count</em>}' attribute.
	 * @see #getCount()
	 */
	protected static final int COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCount() <em>Count</em>}' attribute.
	 * @see #getCount()
	 */
	protected int count = COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRelationship() <em>Relationship</em>}' attribute.
	 * @see #getRelationship()
	 */
	protected static final String RELATIONSHIP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRelationship() <em>Relationship</em>}' attribute.
	 * @see #getRelationship()
	 */
	protected String relationship = RELATIONSHIP_EDEFAULT;

	/**
	 * The default value of the '{@link #getRequiredAssetType() <em>Required Asset Type</em>}' attribute.
	 * @see #getRequiredAssetType()
	 */
	protected static final String REQUIRED_ASSET_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequiredAssetType() <em>Required Asset Type</em>}' attribute.
	 * @see #getRequiredAssetType()
	 */
	protected String requiredAssetType = REQUIRED_ASSET_TYPE_EDEFAULT;

	protected RelationshipConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.RELATIONSHIP_CONSTRAINT;
	}

	public ConstraintMatch getCountType() {
		return countType;
	}

	public void setCountType(ConstraintMatch newCountType) {
		ConstraintMatch oldCountType = countType;
		countType = newCountType == null ? COUNT_TYPE_EDEFAULT : newCountType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE, oldCountType, countType));
	}

	public int getCount() {
		return count;
	}

	public void setCount(int newCount) {
		int oldCount = count;
		count = newCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT, oldCount, count));
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String newRelationship) {
		String oldRelationship = relationship;
		relationship = newRelationship;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP, oldRelationship, relationship));
	}

	public String getRequiredAssetType() {
		return requiredAssetType;
	}

	public void setRequiredAssetType(String newRequiredAssetType) {
		String oldRequiredAssetType = requiredAssetType;
		requiredAssetType = newRequiredAssetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE, oldRequiredAssetType, requiredAssetType));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE:
				return getCountType();
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT:
				return new Integer(getCount());
			case EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP:
				return getRelationship();
			case EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE:
				return getRequiredAssetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE:
				setCountType((ConstraintMatch) newValue);
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT:
				setCount(((Integer) newValue).intValue());
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP:
				setRelationship((String) newValue);
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE:
				setRequiredAssetType((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE:
				setCountType(COUNT_TYPE_EDEFAULT);
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT:
				setCount(COUNT_EDEFAULT);
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP:
				setRelationship(RELATIONSHIP_EDEFAULT);
				return;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE:
				setRequiredAssetType(REQUIRED_ASSET_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE:
				return countType != COUNT_TYPE_EDEFAULT;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT:
				return count != COUNT_EDEFAULT;
			case EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP:
				return RELATIONSHIP_EDEFAULT == null ? relationship != null : !RELATIONSHIP_EDEFAULT.equals(relationship);
			case EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE:
				return REQUIRED_ASSET_TYPE_EDEFAULT == null ? requiredAssetType != null : !REQUIRED_ASSET_TYPE_EDEFAULT.equals(requiredAssetType);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (countType: ");
		result.append(countType);
		result.append(", count: ");
		result.append(count);
		result.append(", relationship: ");
		result.append(relationship);
		result.append(", requiredAssetType: ");
		result.append(requiredAssetType);
		result.append(')');
		return result.toString();
	}

} //RelationshipConstraintImpl
