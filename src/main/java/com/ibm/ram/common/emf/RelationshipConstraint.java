package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Relationship Constraint</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipConstraint#getCountType <em>Count Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipConstraint#getCount <em>Count</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipConstraint#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.RelationshipConstraint#getRequiredAssetType <em>Required Asset Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getRelationshipConstraint()
 * @model
 * @generated
 */
public interface RelationshipConstraint extends EObject {
	/**
	 * Returns the value of the '<em><b>Count Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.ConstraintMatch}.
	 * @return the value of the '<em>Count Type</em>' attribute.
	 * @see #setCountType(ConstraintMatch)
	 */
	ConstraintMatch getCountType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.RelationshipConstraint#getCountType <em>Count Type</em>}' attribute.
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
	 * Sets the value of the '{@link com.ibm.ram.common.emf.RelationshipConstraint#getCount <em>Count</em>}' attribute.
	 * @param value the new value of the '<em>Count</em>' attribute.
	 * @see #getCount()
	 */
	void setCount(int value);

	/**
	 * Returns the value of the '<em><b>Relationship</b></em>' attribute.
	 * @return the value of the '<em>Relationship</em>' attribute.
	 * @see #setRelationship(String)
	 */
	String getRelationship();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.RelationshipConstraint#getRelationship <em>Relationship</em>}' attribute.
	 * @param value the new value of the '<em>Relationship</em>' attribute.
	 * @see #getRelationship()
	 */
	void setRelationship(String value);

	/**
	 * Returns the value of the '<em><b>Required Asset Type</b></em>' attribute.
	 * @return the value of the '<em>Required Asset Type</em>' attribute.
	 * @see #setRequiredAssetType(String)
	 */
	String getRequiredAssetType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.RelationshipConstraint#getRequiredAssetType <em>Required Asset Type</em>}' attribute.
	 * @param value the new value of the '<em>Required Asset Type</em>' attribute.
	 * @see #getRequiredAssetType()
	 */
	void setRequiredAssetType(String value);

} // RelationshipConstraint
