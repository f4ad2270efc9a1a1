/*
 * ValidationError that records a relationship constraint, the asset type URI it applies to, and an
 * error message set separately. It never reports itself as a blocker.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.RelationshipConstraint;

public class RelationshipConstraintValidationError implements ValidationError {

	private RelationshipConstraint constraint;
	private String constraintAssetTypeURI;
	private String errorMessage;
	/**
	 * Public counter that starts at 0 and is not changed by this class.
	 */
	public int totalCount = 0;
	
	/**
	 * Leaves the constraint and URI null, and the error message stays null until setErrorMessage
	 * is called.
	 */
	public RelationshipConstraintValidationError() {
		this(null, null);
	}
	
	public RelationshipConstraintValidationError(RelationshipConstraint constraint, String constraintAssetTypeURI) {
		this.constraint = constraint;
		this.constraintAssetTypeURI = constraintAssetTypeURI != null ? constraintAssetTypeURI : null;
	}

	public RelationshipConstraint getConstraint() {
		return constraint;
	}
	
	public String getConstraintAssetTypeURI() {
		return constraintAssetTypeURI;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	public void setErrorMessage(String errorMessage ) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Always false, so this error alone never counts as blocking.
	 */
	public boolean isBlocker() {
		return false;
	}
}
