package com.ibm.ram.internal.scm.ccvs;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.SCMReference;
import com.ibm.ram.internal.scm.Utilities;
import com.ibm.ram.scm.SCMException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Class representing a CVS reference
 */
public class CVSReference extends SCMReference {
	/**
	 * Name given to the ReferenceKind built by getReferenceKind, marking references of this kind.
	 */
	public static final String REFERENCE_KIND_NAME = "cvs"; //$NON-NLS-1$

	/**
	 * Property keys of the serialized reference value. parseReferenceValue reads them back by the
	 * same names, so renaming a key makes stored references unreadable.
	 */
	protected static final String KEY_FILE_NAME = "FILE_NAME"; //$NON-NLS-1$
	protected static final String KEY_REPOSITORY_RELATIVE_PATH = "REPOSITORY_RELATIVE_PATH"; //$NON-NLS-1$
	protected static final String KEY_FILE_REVISION = "FILE_REVISION"; //$NON-NLS-1$
	protected static final String KEY_SERVER_HOST = "SERVER_HOST"; //$NON-NLS-1$
	protected static final String KEY_SERVER_PORT = "SERVER_PORT"; //$NON-NLS-1$
	protected static final String KEY_SERVER_CONNECTION_METHOD = "SERVER_CONNECTION_METHOD"; //$NON-NLS-1$
	protected static final String KEY_SERVER_REPOSITORY_PATH = "SERVER_REPOSITORY_PATH"; //$NON-NLS-1$
	protected static final String KEY_FILE_TAG_TYPE = "FILE_TAG_TYPE"; //$NON-NLS-1$
	protected static final String KEY_FILE_TAG_NAME = "FILE_TAG_NAME"; //$NON-NLS-1$
	protected static final String KEY_FILE_LABEL_NAME = "FILE_LABEL_NAME"; //$NON-NLS-1$

	private String name;
	private String repositoryRelativePath;
	private CVSTag tag = null;
	private String revision = null;
	private CVSRepositoryLocation repositoryLocation;
	private String label = null;

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param revision
	 * @param repositoryRelativePath
	 * @param tag
	 * @param repositoryLocation
	 * @param isFolder
	 * @param label
	 * @param artifactFileRelativePath
	 */
	public CVSReference(String name, String revision, String repositoryRelativePath, CVSTag tag, CVSRepositoryLocation repositoryLocation,
			boolean isFolder, String label, String artifactFileRelativePath) {
		super(isFolder, artifactFileRelativePath);

		setName(name);
		setRevision(revision);
		setRepositoryRelativePath(repositoryRelativePath);
		setTag(tag);
		setRepositoryLocation(repositoryLocation);
		setLabel(label);
	}

	/**
	 * Parses the reference value of the provide Reference into a CVSReference
	 * object
	 * 
	 * @throws SCMException
	 * @arg reference The reference string to parse
	 */
	public static CVSReference parseReferenceValue(com.ibm.ram.defaultprofile.Reference reference) throws SCMException {
		// The value must be in the format written by getCoreProperties. A missing key gives a null
		// field, except FILE_TAG_TYPE: Integer.parseInt throws NumberFormatException when it is
		// absent or not numeric, and that is not wrapped in SCMException.
		try {
			Properties coreProperties = Utilities.deSerializeProperties(Utilities.processCRLF(reference.getValue()));
			String serverHost = coreProperties.getProperty(KEY_SERVER_HOST);
			String serverPort = coreProperties.getProperty(KEY_SERVER_PORT);
			String connectionMethod = coreProperties.getProperty(KEY_SERVER_CONNECTION_METHOD);
			String repositoryDirectory = coreProperties.getProperty(KEY_SERVER_REPOSITORY_PATH);
			String repositoryRelativePath = coreProperties.getProperty(KEY_REPOSITORY_RELATIVE_PATH);
			String tagType = coreProperties.getProperty(KEY_FILE_TAG_TYPE);
			String tag = coreProperties.getProperty(KEY_FILE_TAG_NAME);
			String rev = coreProperties.getProperty(KEY_FILE_REVISION);
			String label = coreProperties.getProperty(KEY_FILE_LABEL_NAME);
			String name = coreProperties.getProperty(KEY_FILE_NAME);
			// Boolean.valueOf gives false for a missing or non-"true" value, so such references
			// parse as files.
			boolean isFolder = Boolean.valueOf(coreProperties.getProperty("IS_FOLDER")); //$NON-NLS-1$
			// Read by literal name, so it must match the key used when the value was written.
			String artifactFileRelativePath = coreProperties.getProperty("ARTIFACT_FILE_RELATIVE_PATH"); //$NON-NLS-1$

			// The tag type is stored as the numeric CVSTag constant; for example "1" gives BRANCH.
			CVSTag cvsTag = new CVSTag(tag, Integer.parseInt(tagType));
			CVSRepositoryLocation cvsRepositoryLocation = new CVSRepositoryLocation(serverHost, serverPort, connectionMethod,
					repositoryDirectory);

			CVSReference cvsReference = new CVSReference(name, rev, repositoryRelativePath, cvsTag, cvsRepositoryLocation, isFolder,
					label, artifactFileRelativePath);

			return cvsReference;
		} catch (IOException e) {
			// Only deserialization failures reach here. The raw value goes into the message.
			throw new SCMException(MessageFormat.format(CommonMessages.getString("CVSReference_UnableToReconstructCVSReference"), //$NON-NLS-1$
					reference.getValue()), e);
		}
	}

	/**
	 * Returns the name of this CVSReference
	 * 
	 * @return an String the name of the CVSReference.
	 */
	public String getName() {
		return name;
	}

	/**
	 * CVS name setter
	 * @param name  The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the repository location for this CVSReference
	 * 
	 * @return a CVSRepositoryLocation that points to the CVS repository
	 *         location associated with this CVSReference.
	 */
	public CVSRepositoryLocation getRepositoryLocation() {
		return repositoryLocation;
	}

	/**
	 * CVS repository location setter
	 * @param repositoryLocation The repositoryLocation to set.
	 */
	public void setRepositoryLocation(CVSRepositoryLocation repositoryLocation) {
		this.repositoryLocation = repositoryLocation;
	}


	/**
	 * Gets the path of this CVSReference
	 * 
	 * @return a String describing the path of the CVSReference relative to the
	 *         repository
	 */
	public String getRepositoryRelativePath() {
		return repositoryRelativePath;
	}

	/**
	 * Sets the path of this CVSReference relative to the repository
	 * 
	 * @param path
	 */
	public void setRepositoryRelativePath(String path) {
		this.repositoryRelativePath = path;
	}


	/**
	 * Gets the tag object of the CVS reference
	 * @return The CVSReference tag
	 */
	public CVSTag getTag() {
		return tag;
	}

	/**
	 * Sets the tag for a CVS reference
	 * @param newTag The newTag to set.
	 */
	public void setTag(CVSTag newTag) {
		this.tag = newTag;
	}

	/**
	 * Gets the CVS reference revision
	 * @return a String representing the revision of the CVS reference
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * Sets the revision of a CVS reference
	 * @param revision
	 */
	public void setRevision(String revision) {
		this.revision = revision;
	}

	/*
	 * @see com.ibm.ram.internal.scm.SCMReference#getReferenceKind()
	 */
	public ReferenceKind getReferenceKind() {
		// A new ReferenceKind is built on every call.
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		refKind.setName(REFERENCE_KIND_NAME);
		return refKind;
	}

	/**
	 * Gets the name of a reference kind
	 * @return a String naming the reference kind
	 */
	public static String getReferenceKindName() {
		return REFERENCE_KIND_NAME;
	}

	public java.util.Properties getCoreProperties() {
		// Properties rejects null values, so name, revision, tag name, path, label and every
		// repository location field must be non-null here, or setProperty throws
		// NullPointerException. The tag and the location must also be set.
		Properties props = super.getCoreProperties();

		props.setProperty(KEY_FILE_NAME, getName());
		props.setProperty(KEY_FILE_REVISION, getRevision());
		props.setProperty(KEY_FILE_TAG_NAME, getTag().getName());
		props.setProperty(KEY_FILE_TAG_TYPE, Integer.toString(getTag().getType()));
		props.setProperty(KEY_REPOSITORY_RELATIVE_PATH, getRepositoryRelativePath());
		props.setProperty(KEY_SERVER_CONNECTION_METHOD, getRepositoryLocation().getConnectionMethod());
		props.setProperty(KEY_SERVER_HOST, getRepositoryLocation().getHost());
		props.setProperty(KEY_SERVER_PORT, getRepositoryLocation().getPort());
		props.setProperty(KEY_SERVER_REPOSITORY_PATH, getRepositoryLocation().getRepositoryDirectory());
		props.setProperty(KEY_FILE_LABEL_NAME, getLabel());

		return props;
	}

	public java.util.Properties getDescriptiveProperties() {
		// Writes the same keys as getCoreProperties, under the same non-null rule.
		Properties props = super.getDescriptiveProperties();

		props.setProperty(KEY_FILE_NAME, getName());
		props.setProperty(KEY_FILE_REVISION, getRevision());
		props.setProperty(KEY_FILE_TAG_NAME, getTag().getName());
		props.setProperty(KEY_FILE_TAG_TYPE, Integer.toString(getTag().getType()));
		props.setProperty(KEY_REPOSITORY_RELATIVE_PATH, getRepositoryRelativePath());
		props.setProperty(KEY_SERVER_CONNECTION_METHOD, getRepositoryLocation().getConnectionMethod());
		props.setProperty(KEY_SERVER_HOST, getRepositoryLocation().getHost());
		props.setProperty(KEY_SERVER_PORT, getRepositoryLocation().getPort());
		props.setProperty(KEY_SERVER_REPOSITORY_PATH, getRepositoryLocation().getRepositoryDirectory());
		props.setProperty(KEY_FILE_LABEL_NAME, getLabel());

		return props;
	}

	public java.util.Properties getDisplayProperties() {
		Properties props = super.getDisplayProperties();

		props.setProperty(CommonMessages.getString("CVSReference_DisplayName"), getName()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayPath"), getRepositoryRelativePath()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayRevision"), getRevision()); //$NON-NLS-1$

		// A missing tag shows as empty strings here. The tag type must still be 0 to 3:
		// getTagTypeString returns null otherwise, and setProperty rejects null.
		String tagType = (getTag() == null) ? "" : CVSTag.getTagTypeString(getTag()); //$NON-NLS-1$
		String tagName = (getTag() == null) ? "" : getTag().getName(); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayTagType"), tagType); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayTagName"), tagName); //$NON-NLS-1$

		// The repository location and its four fields must be non-null here.
		CVSRepositoryLocation rr = getRepositoryLocation();
		props.setProperty(CommonMessages.getString("CVSReference_DisplayHost"), rr.getHost()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayPort"), rr.getPort()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayRepositoryDirectory"), rr.getRepositoryDirectory()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("CVSReference_DisplayConnectionMethod"), rr.getConnectionMethod()); //$NON-NLS-1$

		return props;
	}

	/**
	 * Gets the CVS reference label
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the CVS reference label
	 * @param label
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
