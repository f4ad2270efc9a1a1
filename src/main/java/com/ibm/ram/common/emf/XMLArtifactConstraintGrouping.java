package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A {@link com.ibm.ram.common.emf.ConstraintGrouping} of XML artifact constraints.
 */
public interface XMLArtifactConstraintGrouping extends ConstraintGrouping {
	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' list.
	 * @return the value of the '<em>Constraints</em>' list.
	 */
	EList getConstraints();

} // XMLArtifactConstraintGrouping
