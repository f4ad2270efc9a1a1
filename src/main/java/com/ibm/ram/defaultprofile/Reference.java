package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Reference</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Reference#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Reference#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Reference#getElement <em>Element</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Reference#getReferenceKind <em>Reference Kind</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getReference()
 * @model
 * @generated
 */
public interface Reference extends EObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Reference#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Reference#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Element</b></em>' reference.
	 * @return the value of the '<em>Element</em>' reference.
	 * @see #setElement(EObject)
	 */
	EObject getElement();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Reference#getElement <em>Element</em>}' reference.
	 * @param value the new value of the '<em>Element</em>' reference.
	 * @see #getElement()
	 */
	void setElement(EObject value);

	/**
	 * Returns the value of the '<em><b>Reference Kind</b></em>' containment reference.
	 * @return the value of the '<em>Reference Kind</em>' containment reference.
	 * @see #setReferenceKind(ReferenceKind)
	 */
	ReferenceKind getReferenceKind();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Reference#getReferenceKind <em>Reference Kind</em>}' containment reference.
	 * @param value the new value of the '<em>Reference Kind</em>' containment reference.
	 * @see #getReferenceKind()
	 */
	void setReferenceKind(ReferenceKind value);

} // Reference
