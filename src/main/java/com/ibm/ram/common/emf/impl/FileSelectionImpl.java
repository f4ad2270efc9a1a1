package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.FileSelection;
import com.ibm.ram.common.emf.FileSelectionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>File Selection</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.FileSelectionImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.FileSelectionImpl#getPattern <em>Pattern</em>}</li>
 * </ul>
 * </p>
 */
public class FileSelectionImpl extends EObjectImpl implements FileSelection {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final FileSelectionType TYPE_EDEFAULT = FileSelectionType.ANY_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected FileSelectionType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * @see #getPattern()
	 */
	protected static final String PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * @see #getPattern()
	 */
	protected String pattern = PATTERN_EDEFAULT;

	protected FileSelectionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.FILE_SELECTION;
	}

	public FileSelectionType getType() {
		return type;
	}

	public void setType(FileSelectionType newType) {
		FileSelectionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.FILE_SELECTION__TYPE, oldType, type));
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String newPattern) {
		String oldPattern = pattern;
		pattern = newPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.FILE_SELECTION__PATTERN, oldPattern, pattern));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.FILE_SELECTION__TYPE:
				return getType();
			case EMFPackage.FILE_SELECTION__PATTERN:
				return getPattern();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.FILE_SELECTION__TYPE:
				setType((FileSelectionType) newValue);
				return;
			case EMFPackage.FILE_SELECTION__PATTERN:
				setPattern((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.FILE_SELECTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case EMFPackage.FILE_SELECTION__PATTERN:
				setPattern(PATTERN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.FILE_SELECTION__TYPE:
				return type != TYPE_EDEFAULT;
			case EMFPackage.FILE_SELECTION__PATTERN:
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", pattern: ");
		result.append(pattern);
		result.append(')');
		return result.toString();
	}

} //FileSelectionImpl
