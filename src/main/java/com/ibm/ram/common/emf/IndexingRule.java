package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Indexing Rule</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.IndexingRule#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.IndexingRule#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.IndexingRule#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.IndexingRule#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.IndexingRule#getFileSelections <em>File Selections</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getIndexingRule()
 * @model abstract="true"
 * @generated
 */
public interface IndexingRule extends EObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.IndexingRule#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.IndexingRule#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.IndexingRule#getDescription <em>Description</em>}' attribute.
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.ram.common.emf.IndexingRuleType}.
	 * @return the value of the '<em>Type</em>' attribute.
	 */
	IndexingRuleType getType();

	/**
	 * Returns the value of the '<em><b>File Selections</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.common.emf.FileSelection}.
	 * @return the value of the '<em>File Selections</em>' containment reference list.
	 */
	EList getFileSelections();

} // IndexingRule
