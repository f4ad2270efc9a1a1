package com.ibm.ram.common.emf;

import com.ibm.ram.common.util.IterableIterator;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Attribute751 Grouping</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.Attribute751Grouping#getColumn1 <em>Column1</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute751Grouping#getColumn2 <em>Column2</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute751Grouping#getHiddenColumn <em>Hidden Column</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttribute751Grouping()
 * @model
 * @generated
 */
public interface Attribute751Grouping extends ConstraintGrouping {
	/**
	 * Returns the value of the '<em><b>Column1</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeConfig}.
	 * @return the value of the '<em>Column1</em>' containment reference list.
	 */
	EList getColumn1();

	/**
	 * Returns the value of the '<em><b>Column2</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeConfig}.
	 * @return the value of the '<em>Column2</em>' containment reference list.
	 */
	EList getColumn2();

	/**
	 * Returns the value of the '<em><b>Hidden Column</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.AttributeConfig}.
	 * @return the value of the '<em>Hidden Column</em>' containment reference list.
	 */
	EList getHiddenColumn();

	/**
	 * Iterates over all of the AttributeConstraints in this grouping, column by column, descending
	 * into sections.
	 * @param includeDefinedConstraints if <code>false</code>, defined constraints are skipped
	 * @return an iterator that is its own Iterable
	 */
	IterableIterator<AttributeConstraint> getConstraintsIterator(boolean includeDefinedConstraints);

	/**
	 * Returns whether this grouping equals the default grouping.
	 * @return <code>true</code> if this grouping holds only the default constraints
	 */
	boolean isEmpty();

} // Attribute751Grouping
