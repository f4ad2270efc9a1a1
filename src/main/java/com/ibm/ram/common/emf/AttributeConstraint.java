package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute Constraint</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.AttributeConstraint#getAttributeName <em>Attribute Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.AttributeConstraint#isRequired <em>Required</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.AttributeConstraint#getAuthorizedUpdateUserIds <em>Authorized Update User Ids</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeConstraint()
 * @model
 * @generated
 */
public interface AttributeConstraint extends AttributeConfig {
	/**
	 * Returns the value of the '<em><b>Attribute Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attribute Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * the name of the attribute to constrain
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Attribute Name</em>' attribute.
	 * @see #setAttributeName(String)
	 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeConstraint_AttributeName()
	 * @model
	 * @generated
	 */
	String getAttributeName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.AttributeConstraint#getAttributeName <em>Attribute Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attribute Name</em>' attribute.
	 * @see #getAttributeName()
	 * @generated
	 */
	void setAttributeName(String value);

	/**
	 * Returns the value of the '<em><b>Required</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Required</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * constraint to state the attribue must have a value
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Required</em>' attribute.
	 * @see #setRequired(boolean)
	 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeConstraint_Required()
	 * @model default="false"
	 * @generated
	 */
	boolean isRequired();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.AttributeConstraint#isRequired <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Required</em>' attribute.
	 * @see #isRequired()
	 * @generated
	 */
	void setRequired(boolean value);

	/**
	 * Returns the value of the '<em><b>Authorized Update User Ids</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Authorized Update User Ids</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * a list of user ids (external user ids) to be allowed to update the attribute, saying who is allowed to perform the "add_version" API on this attribute
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Authorized Update User Ids</em>' attribute list.
	 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeConstraint_AuthorizedUpdateUserIds()
	 * @model type="java.lang.String" required="true"
	 * @generated
	 */
	EList getAuthorizedUpdateUserIds();

} // AttributeConstraint
