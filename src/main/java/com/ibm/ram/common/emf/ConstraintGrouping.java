package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Constraint Grouping</b></em>'.
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getConstraintGrouping()
 * @model abstract="true"
 * @generated
 */
public interface ConstraintGrouping extends EObject {

} // ConstraintGrouping
