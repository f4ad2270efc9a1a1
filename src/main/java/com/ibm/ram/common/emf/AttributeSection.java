package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Attribute Section</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.AttributeSection#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.AttributeSection#getConstraints <em>Constraints</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeSection()
 * @model
 * @generated
 */
public interface AttributeSection extends AttributeConfig {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.AttributeSection#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeConstraint}.
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 */
	EList getConstraints();

} // AttributeSection
