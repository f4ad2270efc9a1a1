package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Constraint</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactConstraint#getCountType <em>Count Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactConstraint#getCount <em>Count</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactConstraint#getMatchType <em>Match Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactConstraint#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getArtifactConstraint()
 * @model
 * @generated
 */
public interface ArtifactConstraint extends EObject {
	/**
	 * Returns the value of the '<em><b>Count Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.ConstraintMatch}.
	 * @return the value of the '<em>Count Type</em>' attribute.
	 * @see #setCountType(ConstraintMatch)
	 */
	ConstraintMatch getCountType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactConstraint#getCountType <em>Count Type</em>}' attribute.
	 * @param value the new value of the '<em>Count Type</em>' attribute.
	 * @see #getCountType()
	 */
	void setCountType(ConstraintMatch value);

	/**
	 * Returns the value of the '<em><b>Count</b></em>' attribute.
	 * @return the value of the '<em>Count</em>' attribute.
	 * @see #setCount(int)
	 */
	int getCount();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactConstraint#getCount <em>Count</em>}' attribute.
	 * @param value the new value of the '<em>Count</em>' attribute.
	 * @see #getCount()
	 */
	void setCount(int value);

	/**
	 * Returns the value of the '<em><b>Match Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.ArtifactConstraintType}.
	 * @return the value of the '<em>Match Type</em>' attribute.
	 * @see #setMatchType(ArtifactConstraintType)
	 */
	ArtifactConstraintType getMatchType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactConstraint#getMatchType <em>Match Type</em>}' attribute.
	 * @param value the new value of the '<em>Match Type</em>' attribute.
	 * @see #getMatchType()
	 */
	void setMatchType(ArtifactConstraintType value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactConstraint#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

} // ArtifactConstraint
