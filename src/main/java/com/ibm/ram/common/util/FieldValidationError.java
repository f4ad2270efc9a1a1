/*
 * Holds one failed check on an asset field as an immutable value: a field code, a message, a
 * required flag and a blocker flag. Callers read it through ValidationError to tell warnings from
 * errors that stop posting.
 */
package com.ibm.ram.common.util;

public class FieldValidationError implements ValidationError {

	/**
	 * These codes are meant as fieldId values, but the constructor accepts any int without
	 * checking.
	 */
	public static final int ASSET_TYPE_FIELD = 1;
	public static final int ASSET_VERSION_FIELD = 2;
	public static final int ASSET_COMMUNITY_FIELD = 3;
	public static final int ASSET_NAME_FIELD = 4;
	public static final int ASSET_SHORT_DESCRIPTION_FIELD = 5;
	public static final int ASSET_ID_FIELD = 6;

	private final int fieldId;
	private final String errorMessage;
	private final boolean required;
	/** Some errors are non-blockers, meaning they are reported as warnings only. */
	private final boolean blocker;
	
	/**
	 * Delegates with blocker false, so errors built this way count as warnings only.
	 */
	public FieldValidationError(int fieldId, String errorMessage, boolean required) {
		this(fieldId, errorMessage, required, false);
	}
	
	public FieldValidationError(int fieldId, String errorMessage, boolean required, boolean blocker) {
		super();
		this.fieldId = fieldId;
		this.errorMessage = errorMessage;
		this.required = required;
		this.blocker = blocker;
	}

	public int getFieldId() {
		return fieldId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	public boolean isRequired() {
		return required;
	}

	/**
	 * This error is blocking, meaning the asset should not be posted.
	 */
	public boolean isBlocker() {
		return blocker;
	}

}
