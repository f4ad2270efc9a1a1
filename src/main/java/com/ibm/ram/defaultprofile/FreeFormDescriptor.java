package com.ibm.ram.defaultprofile;

/**
 * A representation of the model object '<em><b>Free Form Descriptor</b></em>'.
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getFreeFormDescriptor()
 * @model
 * @generated
 */
public interface FreeFormDescriptor extends Descriptor {

	/**
	 * Creates a free-form value of this descriptor holding the given value.
	 * @param value the value
	 */
	void setValue(String value);

} // FreeFormDescriptor
