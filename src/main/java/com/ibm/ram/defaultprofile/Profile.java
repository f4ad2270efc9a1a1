package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Profile</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getIdHistory <em>Id History</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getVersionMajor <em>Version Major</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getVersionMinor <em>Version Minor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getRelatedProfile <em>Related Profile</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getClassificationSchema <em>Classification Schema</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getElement <em>Element</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getRequiredElement <em>Required Element</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getRequiredAttribute <em>Required Attribute</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getSemanticConstraint <em>Semantic Constraint</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Profile#getDependencyKind <em>Dependency Kind</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getProfile()
 * @model
 * @generated
 */
public interface Profile extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Id History</b></em>' attribute.
	 * @return the value of the '<em>Id History</em>' attribute.
	 * @see #setIdHistory(String)
	 */
	String getIdHistory();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getIdHistory <em>Id History</em>}' attribute.
	 * @param value the new value of the '<em>Id History</em>' attribute.
	 * @see #getIdHistory()
	 */
	void setIdHistory(String value);

	/**
	 * Returns the value of the '<em><b>Version Major</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * @return the value of the '<em>Version Major</em>' attribute.
	 * @see #setVersionMajor(int)
	 */
	int getVersionMajor();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getVersionMajor <em>Version Major</em>}' attribute.
	 * @param value the new value of the '<em>Version Major</em>' attribute.
	 * @see #getVersionMajor()
	 */
	void setVersionMajor(int value);

	/**
	 * Returns the value of the '<em><b>Version Minor</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * @return the value of the '<em>Version Minor</em>' attribute.
	 * @see #setVersionMinor(int)
	 */
	int getVersionMinor();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getVersionMinor <em>Version Minor</em>}' attribute.
	 * @param value the new value of the '<em>Version Minor</em>' attribute.
	 * @see #getVersionMinor()
	 */
	void setVersionMinor(int value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Related Profile</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.RelatedProfile}.
	 * @return the value of the '<em>Related Profile</em>' containment reference list.
	 */
	EList<RelatedProfile> getRelatedProfile();

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the value of the '<em><b>Classification Schema</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ClassificationSchema}.
	 * @return the value of the '<em>Classification Schema</em>' reference list.
	 */
	EList<ClassificationSchema> getClassificationSchema();

	/**
	 * Returns the value of the '<em><b>Element</b></em>' reference.
	 * @return the value of the '<em>Element</em>' reference.
	 * @see #setElement(EObject)
	 */
	EObject getElement();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Profile#getElement <em>Element</em>}' reference.
	 * @param value the new value of the '<em>Element</em>' reference.
	 * @see #getElement()
	 */
	void setElement(EObject value);

	/**
	 * Returns the value of the '<em><b>Required Element</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * @return the value of the '<em>Required Element</em>' reference list.
	 */
	EList<EObject> getRequiredElement();

	/**
	 * Returns the value of the '<em><b>Required Attribute</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * @return the value of the '<em>Required Attribute</em>' reference list.
	 */
	EList<EObject> getRequiredAttribute();

	/**
	 * Returns the value of the '<em><b>Semantic Constraint</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * @return the value of the '<em>Semantic Constraint</em>' reference list.
	 */
	EList<EObject> getSemanticConstraint();

	/**
	 * Returns the value of the '<em><b>Dependency Kind</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.DependencyKind}.
	 * @return the value of the '<em>Dependency Kind</em>' reference list.
	 */
	EList<DependencyKind> getDependencyKind();

} // Profile
