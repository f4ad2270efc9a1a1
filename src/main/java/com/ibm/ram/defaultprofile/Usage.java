package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Usage</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Usage#getContextRef <em>Context Ref</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Usage#getArtifactActivity <em>Artifact Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Usage#getAssetActivity <em>Asset Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Usage#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getUsage()
 * @model
 * @generated
 */
public interface Usage extends EObject {
	/**
	 * Returns the value of the '<em><b>Context Ref</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ContextRef}.
	 * @return the value of the '<em>Context Ref</em>' containment reference list.
	 */
	EList<ContextRef> getContextRef();

	/**
	 * Returns the value of the '<em><b>Artifact Activity</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ArtifactActivity}.
	 * @return the value of the '<em>Artifact Activity</em>' containment reference list.
	 */
	EList<ArtifactActivity> getArtifactActivity();

	/**
	 * Returns the value of the '<em><b>Asset Activity</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.AssetActivity}.
	 * @return the value of the '<em>Asset Activity</em>' containment reference list.
	 */
	EList<AssetActivity> getAssetActivity();

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Usage#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

} // Usage
