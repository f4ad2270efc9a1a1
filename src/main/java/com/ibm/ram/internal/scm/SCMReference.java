/*
 * Abstract base that turns SCM data into a default-profile Reference. createReference takes the
 * kind from the subclass, serializes getCoreProperties into the reference value and serializes
 * getDescriptiveProperties into an attached Description. The core properties always include the
 * folder flag and add the relative path when it is non-null. The descriptive and display
 * properties hold only the path. Subclasses supply the kind and can extend the public property
 * methods.
 */
package com.ibm.ram.internal.scm;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.scm.SCMException;

import java.io.IOException;
import java.util.Properties;

public abstract class SCMReference {

	/**
	 * The true default never survives construction, because the constructor always sets this
	 * through setIsFolder.
	 */
	private boolean isFolder = true;
	
	protected static final String KEY_IS_FOLDER = "IS_FOLDER"; //$NON-NLS-1$
	
	public static final String KEY_ARTIFACT_FILE_RELATIVE_PATH = "ARTIFACT_FILE_RELATIVE_PATH"; 

	private String artifactFileRelativePath = null;

	/**
	 * A null path is allowed; it makes the core, descriptive and display properties all omit the
	 * path key.
	 */
	public SCMReference(boolean isFolder, String artifactFileRelativePath) {
		setIsFolder(isFolder);
		setArtifactFileRelativePath(artifactFileRelativePath);
	}

	public Reference createReference() throws SCMException {
		String serializedCoreProperties;
		Reference ref = DefaultprofileFactory.eINSTANCE
				.createReference();
		ref.setReferenceKind(getReferenceKind());

		try {
			// serializeProperties strips the leading timestamp comment, so the value holds only
			// key=value lines. An IOException is rethrown as SCMException with the same message
			// key as the description step.
			serializedCoreProperties = Utilities.serializeProperties(getCoreProperties());
			ref.setValue(serializedCoreProperties);

		} catch (IOException e) {
			throw new SCMException(CommonMessages.getString("SCMReference_UnableCreateReference"), e); //$NON-NLS-1$
		}

		// always have a description for scm reference
		try {
			Description description = DefaultprofileFactory.eINSTANCE.createDescription();
			// The empty default is overwritten at once. The description is attached even with no
			// path set, and then holds an empty string, because the only line Properties.store
			// writes for an empty table is the stripped comment.
			String serializedDescriptiveProperties = "";
			serializedDescriptiveProperties = Utilities
						.serializeProperties(getDescriptiveProperties());
			

			description.setValue(serializedDescriptiveProperties);

			ref.setDescription(description);

		} catch (IOException e) {
			throw new SCMException(
					CommonMessages.getString("SCMReference_UnableCreateReference"), e); //$NON-NLS-1$
		}
		
		return ref;
	}

	// Subclasses must return reference kinds for SCM
	protected abstract ReferenceKind getReferenceKind();

	// The core properties of the SCM reference (any data required for a resource operation)
	public Properties getCoreProperties() {
		Properties properties = new Properties();

		// Stored as the text "true" or "false", since Properties values are read back as strings.
		properties.put(KEY_IS_FOLDER, Boolean.toString(isFolder()));
		if (getArtifactFileRelativePath() != null) {
			properties.put(KEY_ARTIFACT_FILE_RELATIVE_PATH, getArtifactFileRelativePath());
		}

		return properties;
	}

	// Descriptive properties stored in the description of the reference
	public Properties getDescriptiveProperties() {
		Properties properties = new Properties();
		if (getArtifactFileRelativePath() != null) {
			properties.put(KEY_ARTIFACT_FILE_RELATIVE_PATH, getArtifactFileRelativePath());
		}

		return properties;
	}

	public Properties getDisplayProperties() {
		Properties properties = new Properties();
		if (getArtifactFileRelativePath() != null) {
			// The key is the localized message text, not KEY_ARTIFACT_FILE_RELATIVE_PATH, so this
			// map cannot be looked up with the core constant.
			properties.put(CommonMessages.getString("SCMReference_ContainerRelativePath"), getArtifactFileRelativePath()); //$NON-NLS-1$	
		}
		return properties;
	}
	
	public boolean isFolder() {
		return isFolder;
	}

	public void setIsFolder(boolean isFolder) {
		this.isFolder = isFolder;
	}
	
	public String getArtifactFileRelativePath() {
		return artifactFileRelativePath;
	}
	
	public void setArtifactFileRelativePath(String artifactFileRelativePath) {
		this.artifactFileRelativePath = artifactFileRelativePath;
	}


}
