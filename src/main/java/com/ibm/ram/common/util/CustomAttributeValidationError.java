/*
 * Reports a failed attribute constraint with its error message and a URI string, and is never a
 * blocker.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.AttributeConstraint;

public class CustomAttributeValidationError implements ValidationError {
	AttributeConstraint constraint;
	String errorMessage;
	String uriString;
	
	public CustomAttributeValidationError (AttributeConstraint constraint, String errorMessage, String uriString)
	{
		this.constraint = constraint;
		this.errorMessage = errorMessage;
		this.uriString = uriString;
	}
	
	public AttributeConstraint getConstraint ()
	{
		return constraint;
	}
	
	@Override
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getURIString ()
	{
		return uriString;
	}

	@Override
	public boolean isBlocker() {
		return false;
	}

}
