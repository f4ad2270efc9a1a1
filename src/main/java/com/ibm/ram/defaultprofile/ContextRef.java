package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Context Ref</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.ContextRef#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.ContextRef#getContext <em>Context</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getContextRef()
 * @model
 * @generated
 */
public interface ContextRef extends EObject {
	/**
	 * Returns the value of the '<em><b>Activity</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Activity}.
	 * @return the value of the '<em>Activity</em>' containment reference list.
	 */
	EList<Activity> getActivity();

	/**
	 * Returns the value of the '<em><b>Context</b></em>' reference.
	 * @return the value of the '<em>Context</em>' reference.
	 * @see #setContext(Context)
	 */
	Context getContext();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.ContextRef#getContext <em>Context</em>}' reference.
	 * @param value the new value of the '<em>Context</em>' reference.
	 * @see #getContext()
	 */
	void setContext(Context value);

} // ContextRef
