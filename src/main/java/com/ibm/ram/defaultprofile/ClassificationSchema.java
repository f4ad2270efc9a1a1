package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Classification Schema</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.ClassificationSchema#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ClassificationSchema#getDescriptor <em>Descriptor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ClassificationSchema#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ClassificationSchema#getProfile <em>Profile</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getClassificationSchema()
 * @model
 * @generated
 */
public interface ClassificationSchema extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ClassificationSchema#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Descriptor</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Descriptor}.
	 * @return the value of the '<em>Descriptor</em>' containment reference list.
	 */
	EList<Descriptor> getDescriptor();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ClassificationSchema#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Profile</b></em>' reference.
	 * @return the value of the '<em>Profile</em>' reference.
	 * @see #setProfile(Profile)
	 */
	Profile getProfile();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ClassificationSchema#getProfile <em>Profile</em>}' reference.
	 * @param value the new value of the '<em>Profile</em>' reference.
	 * @see #getProfile()
	 */
	void setProfile(Profile value);

	/**
	 * Adds a node descriptor to the '<em>Descriptor</em>' list of this schema.
	 * @param descriptor the descriptor to add
	 */
	void addDescriptor(NodeDescriptor descriptor);

} // ClassificationSchema
