package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Activity</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactActivity#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactActivity#getContext <em>Context</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactActivity#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getArtifactActivity()
 * @model
 * @generated
 */
public interface ArtifactActivity extends EObject {
	/**
	 * Returns the value of the '<em><b>Activity</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Activity}.
	 * @return the value of the '<em>Activity</em>' containment reference list.
	 */
	EList<Activity> getActivity();

	/**
	 * Returns the value of the '<em><b>Context</b></em>' reference.
	 * @return the value of the '<em>Context</em>' reference.
	 * @see #setContext(Context)
	 */
	Context getContext();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactActivity#getContext <em>Context</em>}' reference.
	 * @param value the new value of the '<em>Context</em>' reference.
	 * @see #getContext()
	 */
	void setContext(Context value);

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactActivity#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

} // ArtifactActivity
