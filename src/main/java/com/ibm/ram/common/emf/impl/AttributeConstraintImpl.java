package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.EMFPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Attribute Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeConstraintImpl#getAttributeName <em>Attribute Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeConstraintImpl#isRequired <em>Required</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeConstraintImpl#getAuthorizedUpdateUserIds <em>Authorized Update User Ids</em>}</li>
 * </ul>
 * </p>
 */
public class AttributeConstraintImpl extends AttributeConfigImpl implements AttributeConstraint {
	/**
	 * The default value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected static final String ATTRIBUTE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected String attributeName = ATTRIBUTE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * @see #isRequired()
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * @see #isRequired()
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAuthorizedUpdateUserIds() <em>Authorized Update User Ids</em>}' attribute list.
	 * @see #getAuthorizedUpdateUserIds()
	 */
	protected EList authorizedUpdateUserIds;

	/**
	 * Name, description and type id of the constrained attribute, filled in by setAttributeInfo.
	 */
	private String name;

	private String description;

	private String type;

	protected AttributeConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE_CONSTRAINT;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String newAttributeName) {
		String oldAttributeName = attributeName;
		attributeName = newAttributeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME, oldAttributeName, attributeName));
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED, oldRequired, required));
	}

	public EList getAuthorizedUpdateUserIds() {
		if (authorizedUpdateUserIds == null) {
			authorizedUpdateUserIds = new EDataTypeUniqueEList(String.class, this, EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS);
		}
		return authorizedUpdateUserIds;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME:
				return getAttributeName();
			case EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS:
				return getAuthorizedUpdateUserIds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME:
				setAttributeName((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED:
				setRequired(((Boolean) newValue).booleanValue());
				return;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS:
				getAuthorizedUpdateUserIds().clear();
				getAuthorizedUpdateUserIds().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME:
				setAttributeName(ATTRIBUTE_NAME_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS:
				getAuthorizedUpdateUserIds().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME:
				return ATTRIBUTE_NAME_EDEFAULT == null ? attributeName != null : !ATTRIBUTE_NAME_EDEFAULT.equals(attributeName);
			case EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED:
				return required != REQUIRED_EDEFAULT;
			case EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS:
				return authorizedUpdateUserIds != null && !authorizedUpdateUserIds.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (attributeName: ");
		result.append(attributeName);
		result.append(", required: ");
		result.append(required);
		result.append(", authorizedUpdateUserIds: ");
		result.append(authorizedUpdateUserIds);
		result.append(')');
		return result.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	/**
	 * Copies the name, description and type of the constrained attribute into this constraint.
	 * They are not part of the model and are not saved.
	 */
	public void setAttributeInfo(Attribute attr) {
		setName(attr.getName());
		setDescription(attr.getDescription());
		type = attr.getAttributeTypeId();
	}

} //AttributeConstraintImpl
