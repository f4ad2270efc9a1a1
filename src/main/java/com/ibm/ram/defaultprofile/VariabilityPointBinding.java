package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Variability Point Binding</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPointBinding#getBindingRule <em>Binding Rule</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.VariabilityPointBinding#getVariabilityPoint <em>Variability Point</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getVariabilityPointBinding()
 * @model
 * @generated
 */
public interface VariabilityPointBinding extends EObject {
	/**
	 * Returns the value of the '<em><b>Binding Rule</b></em>' attribute.
	 * @return the value of the '<em>Binding Rule</em>' attribute.
	 * @see #setBindingRule(String)
	 */
	String getBindingRule();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPointBinding#getBindingRule <em>Binding Rule</em>}' attribute.
	 * @param value the new value of the '<em>Binding Rule</em>' attribute.
	 * @see #getBindingRule()
	 */
	void setBindingRule(String value);

	/**
	 * Returns the value of the '<em><b>Variability Point</b></em>' reference.
	 * @return the value of the '<em>Variability Point</em>' reference.
	 * @see #setVariabilityPoint(VariabilityPoint)
	 */
	VariabilityPoint getVariabilityPoint();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.VariabilityPointBinding#getVariabilityPoint <em>Variability Point</em>}' reference.
	 * @param value the new value of the '<em>Variability Point</em>' reference.
	 * @see #getVariabilityPoint()
	 */
	void setVariabilityPoint(VariabilityPoint value);

} // VariabilityPointBinding
