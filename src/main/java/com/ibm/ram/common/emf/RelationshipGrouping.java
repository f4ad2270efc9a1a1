package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Relationship Grouping</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipGrouping#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipGrouping#isOnlyThese <em>Only These</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getRelationshipGrouping()
 * @model
 * @generated
 */
public interface RelationshipGrouping extends ConstraintGrouping {
	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.RelationshipConstraint}.
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>Only These</b></em>' attribute.
	 * @return the value of the '<em>Only These</em>' attribute.
	 * @see #setOnlyThese(boolean)
	 */
	boolean isOnlyThese();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.RelationshipGrouping#isOnlyThese <em>Only These</em>}' attribute.
	 * @param value the new value of the '<em>Only These</em>' attribute.
	 * @see #isOnlyThese()
	 */
	void setOnlyThese(boolean value);

} // RelationshipGrouping
