package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Artifact Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactConstraintImpl#getCountType <em>Count Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactConstraintImpl#getCount <em>Count</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactConstraintImpl#getMatchType <em>Match Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactConstraintImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class ArtifactConstraintImpl extends EObjectImpl implements ArtifactConstraint {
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
	 * The default value of the '{@link #getMatchType() <em>Match Type</em>}' attribute.
	 * @see #getMatchType()
	 */
	protected static final ArtifactConstraintType MATCH_TYPE_EDEFAULT = ArtifactConstraintType.FORMAT_LITERAL;

	/**
	 * The cached value of the '{@link #getMatchType() <em>Match Type</em>}' attribute.
	 * @see #getMatchType()
	 */
	protected ArtifactConstraintType matchType = MATCH_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	protected ArtifactConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ARTIFACT_CONSTRAINT;
	}

	public ConstraintMatch getCountType() {
		return countType;
	}

	public void setCountType(ConstraintMatch newCountType) {
		ConstraintMatch oldCountType = countType;
		// A null argument is stored as EXACTLY_LITERAL, so countType is never null. The
		// notification then reports EXACTLY_LITERAL, not null, as the new value.
		countType = newCountType == null ? COUNT_TYPE_EDEFAULT : newCountType;
		// The notification feature IDs 0 to 3 must stay in step with the cases in eGet, eSet,
		// eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE, oldCountType, countType));
	}

	public int getCount() {
		return count;
	}

	public void setCount(int newCount) {
		int oldCount = count;
		count = newCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_CONSTRAINT__COUNT, oldCount, count));
	}

	public ArtifactConstraintType getMatchType() {
		return matchType;
	}

	public void setMatchType(ArtifactConstraintType newMatchType) {
		ArtifactConstraintType oldMatchType = matchType;
		// Null falls back to FORMAT_LITERAL, so matchType is never null either.
		matchType = newMatchType == null ? MATCH_TYPE_EDEFAULT : newMatchType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE, oldMatchType, matchType));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_CONSTRAINT__TYPE, oldType, type));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE:
				return getCountType();
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT:
				// The int is boxed for the reflective API. eSet unboxes it again, so a null or
				// non-Integer value passed there throws.
				return new Integer(getCount());
			case EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE:
				return getMatchType();
			case EMFPackage.ARTIFACT_CONSTRAINT__TYPE:
				return getType();
		}
		// IDs beyond 3 belong to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE:
				setCountType((ConstraintMatch)newValue);
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT:
				setCount(((Integer)newValue).intValue());
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE:
				setMatchType((ArtifactConstraintType)newValue);
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE:
				// Unsetting is the same as setting the default, and it still fires a SET
				// notification.
				setCountType(COUNT_TYPE_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT:
				setCount(COUNT_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE:
				setMatchType(MATCH_TYPE_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_CONSTRAINT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE:
				// Identity works because enumerator literals are singletons. Setting
				// EXACTLY_LITERAL explicitly reads as unset, so "explicitly exact" and "never set"
				// cannot be told apart.
				return countType != COUNT_TYPE_EDEFAULT;
			case EMFPackage.ARTIFACT_CONSTRAINT__COUNT:
				// A count of 0 is indistinguishable from an unset count.
				return count != COUNT_EDEFAULT;
			case EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE:
				return matchType != MATCH_TYPE_EDEFAULT;
			case EMFPackage.ARTIFACT_CONSTRAINT__TYPE:
				// The default is null, so any non-null type, including "", counts as set.
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// For a proxy, only the base representation is printed, because its attribute fields do
		// not hold loaded values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (countType: ");
		result.append(countType);
		result.append(", count: ");
		result.append(count);
		result.append(", matchType: ");
		result.append(matchType);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //ArtifactConstraintImpl
