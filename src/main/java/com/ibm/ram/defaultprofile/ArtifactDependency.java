package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Dependency</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactDependency#getDependencyType <em>Dependency Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactDependency#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactDependency#getDependencyKind <em>Dependency Kind</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getArtifactDependency()
 * @model
 * @generated
 */
public interface ArtifactDependency extends EObject {
	/**
	 * Returns the value of the '<em><b>Dependency Type</b></em>' attribute.
	 * @return the value of the '<em>Dependency Type</em>' attribute.
	 * @see #setDependencyType(String)
	 */
	String getDependencyType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactDependency#getDependencyType <em>Dependency Type</em>}' attribute.
	 * @param value the new value of the '<em>Dependency Type</em>' attribute.
	 * @see #getDependencyType()
	 */
	void setDependencyType(String value);

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactDependency#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the value of the '<em><b>Dependency Kind</b></em>' containment reference.
	 * @return the value of the '<em>Dependency Kind</em>' containment reference.
	 * @see #setDependencyKind(DependencyKind)
	 */
	DependencyKind getDependencyKind();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactDependency#getDependencyKind <em>Dependency Kind</em>}' containment reference.
	 * @param value the new value of the '<em>Dependency Kind</em>' containment reference.
	 * @see #getDependencyKind()
	 */
	void setDependencyKind(DependencyKind value);

} // ArtifactDependency
