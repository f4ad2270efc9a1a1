package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.NamespaceMapping;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Namespace Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.NamespaceMappingImpl#getPrefix <em>Prefix</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.NamespaceMappingImpl#getURI <em>URI</em>}</li>
 * </ul>
 * </p>
 */
public class NamespaceMappingImpl extends EObjectImpl implements NamespaceMapping {
	/**
	 * The default value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * @see #getPrefix()
	 */
	protected static final String PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * @see #getPrefix()
	 */
	protected String prefix = PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getURI() <em>URI</em>}' attribute.
	 * @see #getURI()
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getURI() <em>URI</em>}' attribute.
	 * @see #getURI()
	 */
	protected String URI = URI_EDEFAULT;

	protected NamespaceMappingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.NAMESPACE_MAPPING;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.NAMESPACE_MAPPING__PREFIX, oldPrefix, prefix));
	}

	public String getURI() {
		return URI;
	}

	public void setURI(String newURI) {
		String oldURI = URI;
		URI = newURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.NAMESPACE_MAPPING__URI, oldURI, URI));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.NAMESPACE_MAPPING__PREFIX:
				return getPrefix();
			case EMFPackage.NAMESPACE_MAPPING__URI:
				return getURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.NAMESPACE_MAPPING__PREFIX:
				setPrefix((String) newValue);
				return;
			case EMFPackage.NAMESPACE_MAPPING__URI:
				setURI((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.NAMESPACE_MAPPING__PREFIX:
				setPrefix(PREFIX_EDEFAULT);
				return;
			case EMFPackage.NAMESPACE_MAPPING__URI:
				setURI(URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.NAMESPACE_MAPPING__PREFIX:
				return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
			case EMFPackage.NAMESPACE_MAPPING__URI:
				return URI_EDEFAULT == null ? URI != null : !URI_EDEFAULT.equals(URI);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (prefix: ");
		result.append(prefix);
		result.append(", URI: ");
		result.append(URI);
		result.append(')');
		return result.toString();
	}

} //NamespaceMappingImpl
