package com.ibm.ram.common.emf;

import com.ibm.ram.defaultprofile.Asset;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Details</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetails#getArtifactDetails <em>Artifact Details</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getArtifactDetails()
 * @model
 * @generated
 */
public interface ArtifactDetails extends EObject {
	/**
	 * Returns the value of the '<em><b>Artifact Details</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.ArtifactDetail}.
	 * @return the value of the '<em>Artifact Details</em>' containment reference list.
	 */
	EList getArtifactDetails();

	/**
	 * Returns the manifest the details belong to.
	 * @return the manifest
	 * @model kind="operation" required="true" ordered="false"
	 */
	Asset getManifest();

	/**
	 * Sets the manifest the details belong to.
	 * @param manifest the manifest
	 * @model manifestRequired="true" manifestOrdered="false"
	 */
	void setManifest(Asset manifest);

} // ArtifactDetails
