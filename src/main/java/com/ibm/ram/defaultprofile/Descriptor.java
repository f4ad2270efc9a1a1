package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Descriptor</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Descriptor#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Descriptor#getClassificationSchema <em>Classification Schema</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Descriptor#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getDescriptor()
 * @model abstract="true"
 * @generated
 */
public interface Descriptor extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Descriptor#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Classification Schema</b></em>' container reference.
	 * @return the value of the '<em>Classification Schema</em>' container reference.
	 * @see #setClassificationSchema(ClassificationSchema)
	 */
	ClassificationSchema getClassificationSchema();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Descriptor#getClassificationSchema <em>Classification Schema</em>}' container reference.
	 * @param value the new value of the '<em>Classification Schema</em>' container reference.
	 * @see #getClassificationSchema()
	 */
	void setClassificationSchema(ClassificationSchema value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Descriptor#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

} // Descriptor
