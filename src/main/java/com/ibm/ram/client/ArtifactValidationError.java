package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.util.ValidationError;

/**
 * A validation error for a local artifact whose file or folder cannot be found.
 */
public class ArtifactValidationError implements ValidationError {

	private Artifact artifact;

	private String errorMessage;

	/**
	 * Constructor
	 * @param artifact the artifact in error
	 * @param errorMessage the message describing the error
	 */
	public ArtifactValidationError(Artifact artifact, String errorMessage) {
		this.artifact = artifact;
		this.errorMessage = errorMessage;
	}

	public Artifact getArtifact() {
		return artifact;
	}

	/**
	 * return the error message
	 * @return
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * not a blocker
	 */
	public boolean isBlocker() {
		return false;
	}
}
