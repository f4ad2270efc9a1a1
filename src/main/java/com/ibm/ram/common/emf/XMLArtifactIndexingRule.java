package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * An {@link com.ibm.ram.common.emf.IndexingRule} that is applied to XML artifacts. 
 */
public interface XMLArtifactIndexingRule extends IndexingRule {
	/**
	 * Returns the value of the '<em><b>Elements</b></em>' list.
	 * @return the value of the '<em>Elements</em>' list.
	 */
	EList getElements();

} // XMLArtifactIndexingRule
