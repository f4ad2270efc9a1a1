/*
 * Holds an EMF model object with two attributes: a constraint type that defaults to FORMAT_LITERAL
 * and a pattern string that defaults to null. The setters store the value and notify listening
 * adapters. The reflective eGet, eSet and eUnset calls route by feature ID to those getters and
 * setters, so reflective and direct access raise the same notifications. Unsetting restores the
 * default, and eIsSet compares against the default instead of keeping a separate set flag.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ArtifactMatch;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ArtifactMatchImpl extends EObjectImpl implements ArtifactMatch {
	protected static final ArtifactConstraintType MATCH_TYPE_EDEFAULT = ArtifactConstraintType.FORMAT_LITERAL;

	protected ArtifactConstraintType matchType = MATCH_TYPE_EDEFAULT;

	protected static final String MATCH_PATTERN_EDEFAULT = null;

	protected String matchPattern = MATCH_PATTERN_EDEFAULT;

	protected ArtifactMatchImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ARTIFACT_MATCH;
	}

	public ArtifactConstraintType getMatchType() {
		return matchType;
	}

	public void setMatchType(ArtifactConstraintType newMatchType) {
		ArtifactConstraintType oldMatchType = matchType;
		// Null is never stored. It maps to FORMAT_LITERAL, so getMatchType never returns null.
		matchType = newMatchType == null ? MATCH_TYPE_EDEFAULT : newMatchType;
		// The notification is built only when adapters listen, and it carries the old and new
		// values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EMFPackage.ARTIFACT_MATCH__MATCH_TYPE, oldMatchType,
					matchType));
	}

	public String getMatchPattern() {
		return matchPattern;
	}

	public void setMatchPattern(String newMatchPattern) {
		String oldMatchPattern = matchPattern;
		// Unlike the match type, a null pattern is stored as given. Since null is the default, the
		// feature then reads as unset.
		matchPattern = newMatchPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN, oldMatchPattern,
					matchPattern));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EMFPackage.ARTIFACT_MATCH__MATCH_TYPE:
			return getMatchType();
		case EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN:
			return getMatchPattern();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EMFPackage.ARTIFACT_MATCH__MATCH_TYPE:
			// The cast is unchecked, so a value of another type throws ClassCastException. A null
			// value becomes FORMAT_LITERAL through setMatchType.
			setMatchType((ArtifactConstraintType) newValue);
			return;
		case EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN:
			setMatchPattern((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case EMFPackage.ARTIFACT_MATCH__MATCH_TYPE:
			// Going through the setter means unsetting sends a SET notification, not an UNSET one,
			// carrying the old value and the default.
			setMatchType(MATCH_TYPE_EDEFAULT);
			return;
		case EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN:
			setMatchPattern(MATCH_PATTERN_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EMFPackage.ARTIFACT_MATCH__MATCH_TYPE:
			// An identity check is enough for enum literals. Explicitly setting FORMAT_LITERAL
			// reads as unset.
			return matchType != MATCH_TYPE_EDEFAULT;
		case EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN:
			// The default is null, so any non-null pattern counts as set.
			return MATCH_PATTERN_EDEFAULT == null ? matchPattern != null
					: !MATCH_PATTERN_EDEFAULT.equals(matchPattern);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only what the base class gives, without the match fields.
		if (eIsProxy())
			return super.toString();

		// A pattern that was never set prints as null, since StringBuffer.append writes the text
		// null for a null reference.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (matchType: ");
		result.append(matchType);
		result.append(", matchPattern: ");
		result.append(matchPattern);
		result.append(')');
		return result.toString();
	}

}
