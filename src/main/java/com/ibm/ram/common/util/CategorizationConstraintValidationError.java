/*
 * Records a failed category constraint together with its error message and a flag that tells
 * whether the error blocks.
 */
package com.ibm.ram.common.util;

public class CategorizationConstraintValidationError implements ValidationError {
	private final CategoryConstraint constraint;
	private final String errorMessage;
	private final boolean blocker;
	
	public CategorizationConstraintValidationError (CategoryConstraint constraint, String errorMessage, boolean blocker)
	{
		this.constraint = constraint;
		this.errorMessage = errorMessage;
		this.blocker = blocker;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public boolean isBlocker() {
		return blocker;
	}
	
	public CategoryConstraint getConstraint ()
	{
		return constraint;
	}
}
