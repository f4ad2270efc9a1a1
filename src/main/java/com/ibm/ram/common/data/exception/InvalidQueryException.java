/*
 * Checked exception that carries the facet selection that made a query invalid, together with a
 * message; both can be set after construction.
 */
package com.ibm.ram.common.data.exception;

import com.ibm.ram.internal.common.data.FacetSelectionSO;

public class InvalidQueryException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private FacetSelectionSO invalidFacetSelection;
	private String message;

	public InvalidQueryException() {

	}
	
	public InvalidQueryException(FacetSelectionSO invalidFacetSelection, String message) {
		setInvalidFacetSelection(invalidFacetSelection);
		setMessage(message);
	}
	
	public FacetSelectionSO getInvalidFacetSelection() {
		return this.invalidFacetSelection;
	}

	public void setInvalidFacetSelection(FacetSelectionSO invalidFacetSelection) {
		this.invalidFacetSelection = invalidFacetSelection;
	}
	
	/**
	 * Returns this field instead of Throwable's own detail message, so toString and logged traces
	 * show it; null unless set.
	 */
	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
