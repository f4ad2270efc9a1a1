package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.AttributeConstants;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeImpl#getUriString <em>Uri String</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeImpl#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.AttributeImpl#getAttributeTypeId <em>Attribute Type Id</em>}</li>
 * </ul>
 * </p>
 */
public abstract class AttributeImpl extends EObjectImpl implements Attribute {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUriString() <em>Uri String</em>}' attribute.
	 * @see #getUriString()
	 */
	protected static final String URI_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUriString() <em>Uri String</em>}' attribute.
	 * @see #getUriString()
	 */
	protected String uriString = URI_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
	 * @see #getConfiguration()
	 */
	protected static final String CONFIGURATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
	 * @see #getConfiguration()
	 */
	protected String configuration = CONFIGURATION_EDEFAULT;

	/**
	 * This is true if the Configuration attribute has been set.
	 */
	protected boolean configurationESet = false;

	/**
	 * The default value of the '{@link #getAttributeTypeId() <em>Attribute Type Id</em>}' attribute.
	 * @see #getAttributeTypeId()
	 */
	protected static final String ATTRIBUTE_TYPE_ID_EDEFAULT = "text";

	/**
	 * The cached value of the '{@link #getAttributeTypeId() <em>Attribute Type Id</em>}' attribute.
	 * @see #getAttributeTypeId()
	 */
	protected String attributeTypeId = ATTRIBUTE_TYPE_ID_EDEFAULT;

	protected AttributeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE__NAME, oldName, name));
	}

	public String getUriString() {
		return uriString;
	}

	public void setUriString(String newUriString) {
		String oldUriString = uriString;
		uriString = newUriString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE__URI_STRING, oldUriString, uriString));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE__DESCRIPTION, oldDescription, description));
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String newConfiguration) {
		String oldConfiguration = configuration;
		configuration = newConfiguration;
		boolean oldConfigurationESet = configurationESet;
		configurationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE__CONFIGURATION, oldConfiguration, configuration, !oldConfigurationESet));
	}

	public void unsetConfiguration() {
		String oldConfiguration = configuration;
		boolean oldConfigurationESet = configurationESet;
		configuration = CONFIGURATION_EDEFAULT;
		configurationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EMFPackage.ATTRIBUTE__CONFIGURATION, oldConfiguration, CONFIGURATION_EDEFAULT, oldConfigurationESet));
	}

	public boolean isSetConfiguration() {
		return configurationESet;
	}

	public String getAttributeTypeId() {
		return attributeTypeId;
	}

	public void setAttributeTypeId(String newAttributeTypeId) {
		String oldAttributeTypeId = attributeTypeId;
		attributeTypeId = newAttributeTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID, oldAttributeTypeId, attributeTypeId));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE__NAME:
				return getName();
			case EMFPackage.ATTRIBUTE__URI_STRING:
				return getUriString();
			case EMFPackage.ATTRIBUTE__DESCRIPTION:
				return getDescription();
			case EMFPackage.ATTRIBUTE__CONFIGURATION:
				return getConfiguration();
			case EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID:
				return getAttributeTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE__NAME:
				setName((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE__URI_STRING:
				setUriString((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE__CONFIGURATION:
				setConfiguration((String) newValue);
				return;
			case EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID:
				setAttributeTypeId((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE__URI_STRING:
				setUriString(URI_STRING_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case EMFPackage.ATTRIBUTE__CONFIGURATION:
				unsetConfiguration();
				return;
			case EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID:
				setAttributeTypeId(ATTRIBUTE_TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ATTRIBUTE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EMFPackage.ATTRIBUTE__URI_STRING:
				return URI_STRING_EDEFAULT == null ? uriString != null : !URI_STRING_EDEFAULT.equals(uriString);
			case EMFPackage.ATTRIBUTE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case EMFPackage.ATTRIBUTE__CONFIGURATION:
				return isSetConfiguration();
			case EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID:
				return ATTRIBUTE_TYPE_ID_EDEFAULT == null ? attributeTypeId != null : !ATTRIBUTE_TYPE_ID_EDEFAULT.equals(attributeTypeId);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", uriString: ");
		result.append(uriString);
		result.append(", description: ");
		result.append(description);
		result.append(", configuration: ");
		if (configurationESet)
			result.append(configuration);
		else
			result.append("<unset>");
		result.append(", attributeTypeId: ");
		result.append(attributeTypeId);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 */
	public AttributeConstants.Type getAttributeType() {
		return AttributeConstants.Type.valueOf(getAttributeTypeId());
	}

	/**
	 * @generated NOT
	 */
	public void setAttributeType(AttributeConstants.Type type) {
		setAttributeTypeId(type.toString());
	}

} //AttributeImpl
