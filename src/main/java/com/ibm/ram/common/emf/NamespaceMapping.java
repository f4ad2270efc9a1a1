package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Namespace Mapping</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.NamespaceMapping#getPrefix <em>Prefix</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.NamespaceMapping#getURI <em>URI</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getNamespaceMapping()
 * @model
 * @generated
 */
public interface NamespaceMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Prefix</b></em>' attribute.
	 * @return the value of the '<em>Prefix</em>' attribute.
	 * @see #setPrefix(String)
	 */
	String getPrefix();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.NamespaceMapping#getPrefix <em>Prefix</em>}' attribute.
	 * @param value the new value of the '<em>Prefix</em>' attribute.
	 * @see #getPrefix()
	 */
	void setPrefix(String value);

	/**
	 * Returns the value of the '<em><b>URI</b></em>' attribute.
	 * @return the value of the '<em>URI</em>' attribute.
	 * @see #setURI(String)
	 */
	String getURI();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.NamespaceMapping#getURI <em>URI</em>}' attribute.
	 * @param value the new value of the '<em>URI</em>' attribute.
	 * @see #getURI()
	 */
	void setURI(String value);

} // NamespaceMapping
