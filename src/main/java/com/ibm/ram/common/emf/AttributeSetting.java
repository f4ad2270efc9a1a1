package com.ibm.ram.common.emf;

/**
 * A representation of the model object '<em><b>Attribute Setting</b></em>'.
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeSetting()
 * @model
 * @generated
 */
public interface AttributeSetting extends Attribute {

} // AttributeSetting
