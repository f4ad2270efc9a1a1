package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Context</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.ArtifactContext#getContext <em>Context</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getArtifactContext()
 * @model
 * @generated
 */
public interface ArtifactContext extends EObject {
	/**
	 * Returns the value of the '<em><b>Context</b></em>' reference.
	 * @return the value of the '<em>Context</em>' reference.
	 * @see #setContext(Context)
	 */
	Context getContext();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ArtifactContext#getContext <em>Context</em>}' reference.
	 * @param value the new value of the '<em>Context</em>' reference.
	 * @see #getContext()
	 */
	void setContext(Context value);

} // ArtifactContext
