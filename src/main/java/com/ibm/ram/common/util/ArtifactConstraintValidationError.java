package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.ArtifactConstraint;

/**
 * A validation error for an ArtifactConstraint
 */
public class ArtifactConstraintValidationError implements ValidationError {
	/**
	 * Stays null until setErrorMessage is called, because the constructor only takes the
	 * constraint.
	 */
	private ArtifactConstraint constraint;
	
	private String errorMessage;
	
	/**
	 * This field is public and never changed in this class, so callers set it directly.
	 */
	public int totalCount = 0;
	
	/**
	 * Constructor
	 */
	public ArtifactConstraintValidationError(ArtifactConstraint constraint) {
		this.constraint = constraint;
	}
	
	public ArtifactConstraint getConstraint() {
		return constraint;
	}

	
	/**
	 * return the error message
	 * @return
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * set the error message
	 * @param errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	
	/**
	 * not a blocker
	 */
	public boolean isBlocker() {
		return false;
	}
}
