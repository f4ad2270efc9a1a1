package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Node Descriptor</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.NodeDescriptor#isExclusive <em>Exclusive</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.NodeDescriptor#getGeneral <em>General</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.NodeDescriptor#getSpecific <em>Specific</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getNodeDescriptor()
 * @model
 * @generated
 */
public interface NodeDescriptor extends Descriptor {
	/**
	 * Returns the value of the '<em><b>Exclusive</b></em>' attribute.
	 * @return the value of the '<em>Exclusive</em>' attribute.
	 * @see #setExclusive(boolean)
	 */
	boolean isExclusive();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.NodeDescriptor#isExclusive <em>Exclusive</em>}' attribute.
	 * @param value the new value of the '<em>Exclusive</em>' attribute.
	 * @see #isExclusive()
	 */
	void setExclusive(boolean value);

	/**
	 * Returns the value of the '<em><b>General</b></em>' container reference.
	 * @return the value of the '<em>General</em>' container reference.
	 * @see #setGeneral(NodeDescriptor)
	 */
	NodeDescriptor getGeneral();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.NodeDescriptor#getGeneral <em>General</em>}' container reference.
	 * @param value the new value of the '<em>General</em>' container reference.
	 * @see #getGeneral()
	 */
	void setGeneral(NodeDescriptor value);

	/**
	 * Returns the value of the '<em><b>Specific</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.NodeDescriptor}.
	 * @return the value of the '<em>Specific</em>' containment reference list.
	 */
	EList getSpecific();

} // NodeDescriptor
