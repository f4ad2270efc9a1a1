package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Attribute Grouping</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.AttributeGrouping#getConstraints <em>Constraints</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeGrouping()
 * @model
 * @generated
 */
public interface AttributeGrouping extends ConstraintGrouping {
	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeConstraint}.
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 */
	EList getConstraints();

} // AttributeGrouping
