package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Variability Point</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPoint#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPoint#getContext <em>Context</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPoint#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPoint#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getVariabilityPoint()
 * @model
 * @generated
 */
public interface VariabilityPoint extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPoint#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Context</b></em>' reference.
	 * @return the value of the '<em>Context</em>' reference.
	 * @see #setContext(Context)
	 */
	Context getContext();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPoint#getContext <em>Context</em>}' reference.
	 * @param value the new value of the '<em>Context</em>' reference.
	 * @see #getContext()
	 */
	void setContext(Context value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPoint#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPoint#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

} // VariabilityPoint
