package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Free Form Value</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.FreeFormValue#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.FreeFormValue#getFreeFormDescriptor <em>Free Form Descriptor</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getFreeFormValue()
 * @model
 * @generated
 */
public interface FreeFormValue extends EObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.FreeFormValue#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Free Form Descriptor</b></em>' reference.
	 * @return the value of the '<em>Free Form Descriptor</em>' reference.
	 * @see #setFreeFormDescriptor(FreeFormDescriptor)
	 */
	FreeFormDescriptor getFreeFormDescriptor();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.FreeFormValue#getFreeFormDescriptor <em>Free Form Descriptor</em>}' reference.
	 * @param value the new value of the '<em>Free Form Descriptor</em>' reference.
	 * @see #getFreeFormDescriptor()
	 */
	void setFreeFormDescriptor(FreeFormDescriptor value);

} // FreeFormValue
