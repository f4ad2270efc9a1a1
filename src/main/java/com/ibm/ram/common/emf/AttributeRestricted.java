package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Attribute Restricted</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.AttributeRestricted#isSingleSetting <em>Single Setting</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.AttributeRestricted#getSettings <em>Settings</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeRestricted()
 * @model
 * @generated
 */
public interface AttributeRestricted extends Attribute {
	/**
	 * Returns the value of the '<em><b>Single Setting</b></em>' attribute.
	 * @return the value of the '<em>Single Setting</em>' attribute.
	 * @see #setSingleSetting(boolean)
	 */
	boolean isSingleSetting();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.AttributeRestricted#isSingleSetting <em>Single Setting</em>}' attribute.
	 * @param value the new value of the '<em>Single Setting</em>' attribute.
	 * @see #isSingleSetting()
	 */
	void setSingleSetting(boolean value);

	/**
	 * Returns the value of the '<em><b>Settings</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeSetting}.
	 * @return the value of the '<em>Settings</em>' containment reference list.
	 */
	EList getSettings();

} // AttributeRestricted
