package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Related Profile</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getVersionMajor <em>Version Major</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getVersionMinor <em>Version Minor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getParentId <em>Parent Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedProfile#getArtifact <em>Artifact</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getRelatedProfile()
 * @model
 * @generated
 */
public interface RelatedProfile extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Version Major</b></em>' attribute.
	 * @return the value of the '<em>Version Major</em>' attribute.
	 * @see #setVersionMajor(int)
	 */
	int getVersionMajor();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getVersionMajor <em>Version Major</em>}' attribute.
	 * @param value the new value of the '<em>Version Major</em>' attribute.
	 * @see #getVersionMajor()
	 */
	void setVersionMajor(int value);

	/**
	 * Returns the value of the '<em><b>Version Minor</b></em>' attribute.
	 * @return the value of the '<em>Version Minor</em>' attribute.
	 * @see #setVersionMinor(int)
	 */
	int getVersionMinor();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getVersionMinor <em>Version Minor</em>}' attribute.
	 * @param value the new value of the '<em>Version Minor</em>' attribute.
	 * @see #getVersionMinor()
	 */
	void setVersionMinor(int value);

	/**
	 * Returns the value of the '<em><b>Parent Id</b></em>' attribute.
	 * @return the value of the '<em>Parent Id</em>' attribute.
	 * @see #setParentId(String)
	 */
	String getParentId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getParentId <em>Parent Id</em>}' attribute.
	 * @param value the new value of the '<em>Parent Id</em>' attribute.
	 * @see #getParentId()
	 */
	void setParentId(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getDescription <em>Description</em>}' containment reference.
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
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedProfile#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

} // RelatedProfile
