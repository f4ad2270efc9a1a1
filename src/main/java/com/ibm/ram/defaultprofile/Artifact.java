package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getDigestName <em>Digest Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getDigestValue <em>Digest Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getAccessRights <em>Access Rights</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getArtifactContext <em>Artifact Context</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getArtifactDependency <em>Artifact Dependency</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getVariabilityPoint <em>Variability Point</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Artifact#getArtifactType <em>Artifact Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getArtifact()
 * @model
 * @generated
 */
public interface Artifact extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Reference</b></em>' containment reference.
	 * @return the value of the '<em>Reference</em>' containment reference.
	 * @see #setReference(Reference)
	 */
	Reference getReference();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getReference <em>Reference</em>}' containment reference.
	 * @param value the new value of the '<em>Reference</em>' containment reference.
	 * @see #getReference()
	 */
	void setReference(Reference value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getVersion <em>Version</em>}' attribute.
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Digest Name</b></em>' attribute.
	 * @return the value of the '<em>Digest Name</em>' attribute.
	 * @see #setDigestName(String)
	 */
	String getDigestName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getDigestName <em>Digest Name</em>}' attribute.
	 * @param value the new value of the '<em>Digest Name</em>' attribute.
	 * @see #getDigestName()
	 */
	void setDigestName(String value);

	/**
	 * Returns the value of the '<em><b>Digest Value</b></em>' attribute.
	 * @return the value of the '<em>Digest Value</em>' attribute.
	 * @see #setDigestValue(String)
	 */
	String getDigestValue();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getDigestValue <em>Digest Value</em>}' attribute.
	 * @param value the new value of the '<em>Digest Value</em>' attribute.
	 * @see #getDigestValue()
	 */
	void setDigestValue(String value);

	/**
	 * Returns the value of the '<em><b>Access Rights</b></em>' attribute.
	 * @return the value of the '<em>Access Rights</em>' attribute.
	 * @see #setAccessRights(String)
	 */
	String getAccessRights();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getAccessRights <em>Access Rights</em>}' attribute.
	 * @param value the new value of the '<em>Access Rights</em>' attribute.
	 * @see #getAccessRights()
	 */
	void setAccessRights(String value);

	/**
	 * Returns the value of the '<em><b>Artifact Context</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ArtifactContext}.
	 * @return the value of the '<em>Artifact Context</em>' containment reference list.
	 */
	EList<ArtifactContext> getArtifactContext();

	/**
	 * Returns the value of the '<em><b>Artifact Dependency</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ArtifactDependency}.
	 * @return the value of the '<em>Artifact Dependency</em>' containment reference list.
	 */
	EList<ArtifactDependency> getArtifactDependency();

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Artifact}.
	 * @return the value of the '<em>Artifact</em>' containment reference list.
	 */
	EList<Artifact> getArtifact();

	/**
	 * Returns the value of the '<em><b>Variability Point</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.VariabilityPoint}.
	 * @return the value of the '<em>Variability Point</em>' containment reference list.
	 */
	EList<VariabilityPoint> getVariabilityPoint();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Artifact#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Artifact Type</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ArtifactType}.
	 * @return the value of the '<em>Artifact Type</em>' containment reference list.
	 */
	EList<ArtifactType> getArtifactType();

	/**
	 * Computes the path of this artifact inside the solution, from the outermost artifact down
	 * to this one, each segment preceded by the separator.
	 * @param pathSeparator the separator to put before each segment
	 * @return the path of the artifact in the solution
	 */
	String computePathInSolution(String pathSeparator);

	/**
	 * Computes the path of this artifact relative to the given ancestor artifact.
	 * @param anArtifact the ancestor artifact
	 * @param pathSeparator the separator between segments
	 * @return the path, or <code>null</code> if the artifact is not an ancestor of this one
	 */
	String computePathFromArtifact(Artifact anArtifact, String pathSeparator);

	/**
	 * Adds an artifact under this one.
	 * @param anArtifact the artifact to add
	 * @return <code>true</code> if the artifact was added
	 */
	boolean addArtifact(Artifact anArtifact);

	/**
	 * Checks whether an artifact directly under this one has the given name (ignoring case).
	 * @param theArtifactName the name of the artifact to check
	 * @return <code>true</code> if such an artifact exists
	 */
	boolean containsArtifact(String theArtifactName);

} // Artifact
