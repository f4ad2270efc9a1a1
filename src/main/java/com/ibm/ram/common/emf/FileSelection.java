package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>File Selection</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.FileSelection#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.FileSelection#getPattern <em>Pattern</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getFileSelection()
 * @model
 * @generated
 */
public interface FileSelection extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.FileSelectionType}.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(FileSelectionType)
	 */
	FileSelectionType getType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.FileSelection#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(FileSelectionType value);

	/**
	 * Returns the value of the '<em><b>Pattern</b></em>' attribute.
	 * @return the value of the '<em>Pattern</em>' attribute.
	 * @see #setPattern(String)
	 */
	String getPattern();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.FileSelection#getPattern <em>Pattern</em>}' attribute.
	 * @param value the new value of the '<em>Pattern</em>' attribute.
	 * @see #getPattern()
	 */
	void setPattern(String value);

} // FileSelection
