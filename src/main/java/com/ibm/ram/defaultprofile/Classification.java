package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Classification</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Classification#getDescriptorGroup <em>Descriptor Group</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Classification#getContext <em>Context</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getClassification()
 * @model
 * @generated
 */
public interface Classification extends EObject {
	/**
	 * Returns the value of the '<em><b>Descriptor Group</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.DescriptorGroup}.
	 * @return the value of the '<em>Descriptor Group</em>' containment reference list.
	 */
	EList<DescriptorGroup> getDescriptorGroup();

	/**
	 * Returns the value of the '<em><b>Context</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Context}.
	 * @return the value of the '<em>Context</em>' containment reference list.
	 */
	EList<Context> getContext();

} // Classification
