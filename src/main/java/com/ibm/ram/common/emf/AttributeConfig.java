package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Attribute Config</b></em>'.
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttributeConfig()
 * @model abstract="true"
 * @generated
 */
public interface AttributeConfig extends EObject {

} // AttributeConfig
