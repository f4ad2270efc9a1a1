package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An XML element to be indexed in an {@link com.ibm.ram.common.emf.XMLArtifactIndexingRule}. 
 */
public interface XMLElementIndexingEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>Element</b></em>' attribute.
	 * @return the value of the '<em>Element</em>' attribute.
	 * @see #setElement(String)
	 */
	String getElement();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.XMLElementIndexingEntry#getElement <em>Element</em>}' attribute.
	 * @param value the new value of the '<em>Element</em>' attribute.
	 * @see #getElement()
	 */
	void setElement(String value);

	/**
	 * Returns the value of the '<em><b>All Attributes</b></em>' attribute.
	 * @return the value of the '<em>All Attributes</em>' attribute.
	 * @see #setAllAttributes(boolean)
	 */
	boolean isAllAttributes();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.XMLElementIndexingEntry#isAllAttributes <em>All Attributes</em>}' attribute.
	 * @param value the new value of the '<em>All Attributes</em>' attribute.
	 * @see #isAllAttributes()
	 */
	void setAllAttributes(boolean value);

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' list.
	 * @return the value of the '<em>Attributes</em>' list.
	 */
	EList getAttributes();

} // XMLElementIndexingEntry
