package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A constraint on an XML artifact that uses a category model to
 * determine the valid artifact fragments.
 */
public interface XMLArtifactCategoryConstraint extends EObject {
	/**
	 * Returns the value of the '<em><b>Xpath</b></em>' attribute.
	 * @return the value of the '<em>Xpath</em>' attribute.
	 * @see #setXpath(String)
	 */
	String getXpath();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.XMLArtifactCategoryConstraint#getXpath <em>Xpath</em>}' attribute.
	 * @param value the new value of the '<em>Xpath</em>' attribute.
	 * @see #getXpath()
	 */
	void setXpath(String value);

	/**
	 * Returns the value of the '<em><b>XMatch Pattern</b></em>' attribute.
	 * @return the value of the '<em>XMatch Pattern</em>' attribute.
	 * @see #setXMatchPattern(String)
	 */
	String getXMatchPattern();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.XMLArtifactCategoryConstraint#getXMatchPattern <em>XMatch Pattern</em>}' attribute.
	 * @param value the new value of the '<em>XMatch Pattern</em>' attribute.
	 * @see #getXMatchPattern()
	 */
	void setXMatchPattern(String value);

	/**
	 * Returns the value of the '<em><b>Namespaces</b></em>' list.
	 * @return the value of the '<em>Namespaces</em>' list.
	 */
	EList getNamespaces();

	/**
	 * Returns the value of the '<em><b>Category URIs</b></em>' list.
	 * @return the value of the '<em>Category URIs</em>' list.
	 */
	EList getCategoryURIs();

	/**
	 * Returns the value of the '<em><b>Artifact Matches</b></em>' list.
	 * @return the value of the '<em>Artifact Matches</em>' list.
	 */
	EList getArtifactMatches();

} // XMLArtifactCategoryConstraint
