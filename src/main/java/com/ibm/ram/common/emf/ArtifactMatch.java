package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Match</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactMatch#getMatchType <em>Match Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactMatch#getMatchPattern <em>Match Pattern</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getArtifactMatch()
 * @model
 * @generated
 */
public interface ArtifactMatch extends EObject {
	/**
	 * Returns the value of the '<em><b>Match Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.ArtifactConstraintType}.
	 * @return the value of the '<em>Match Type</em>' attribute.
	 * @see #setMatchType(ArtifactConstraintType)
	 */
	ArtifactConstraintType getMatchType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactMatch#getMatchType <em>Match Type</em>}' attribute.
	 * @param value the new value of the '<em>Match Type</em>' attribute.
	 * @see #getMatchType()
	 */
	void setMatchType(ArtifactConstraintType value);

	/**
	 * Returns the value of the '<em><b>Match Pattern</b></em>' attribute.
	 * @return the value of the '<em>Match Pattern</em>' attribute.
	 * @see #setMatchPattern(String)
	 */
	String getMatchPattern();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactMatch#getMatchPattern <em>Match Pattern</em>}' attribute.
	 * @param value the new value of the '<em>Match Pattern</em>' attribute.
	 * @see #getMatchPattern()
	 */
	void setMatchPattern(String value);

} // ArtifactMatch
