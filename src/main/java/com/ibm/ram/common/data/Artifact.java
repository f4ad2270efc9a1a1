package com.ibm.ram.common.data;

/**
 *  Used to represent a single artifact in an asset.
 *
 */
public class Artifact {

	public static final String TYPE_FOLDER =
		"folder"; //$NON-NLS-1$
	
	public static final String TYPE_URL =
		"url"; //$NON-NLS-1$
	
	public static final String TYPE_FILE =
		"file"; //$NON-NLS-1$
	
	/**
	 * Separator between the folder path and the name; toString uses the same "/" literal.
	 */
	public static final String FILE_DELIM =
		"/"; //$NON-NLS-1$
	
	/**
	 * The name
	 */
	private String fName;
	/**
	 * The type
	 */
	private String fType;
	/**
	 * The size
	 */
	private long fSize;
	/**
	 * The creation date
	 */
	private long fCreationDate;
	
	/**
	 * The path of the parent
	 * artifact.  Use getPath instead
	 */
	private String fPath;
	/**
	 * The reference.  This is a
	 * generic object representing
	 * the artifacts contents. 
	 * Use getReference instead.
	 */
	private ArtifactReference fReference;

	private String fLabel;

	private String fMimeType;

	/**
	 * The Adler-32 checksum of the contents
	 */
	private long fChecksum;

	/**
	 * Gets the name of this artifact
	 * e.g. 'myfile.html'
	 * @return The name
	 * @see Artifact#setName(String)
	 */
	public String getName() {
		return fName;
	}
	
	/**
	 * Sets the name of this artifact
	 * e.g. 'myfile.html'
	 * @param name The name
	 */
	public void setName(String name) {
		fName = name;
	}
	
	/**
	 * Gets the type that this artifact represents
	 */
	public String getType() {
		return fType;
	}
	
	/**
	 * Sets the type that this artifact represents
	 * @param sType A String containing the type
	 */
	public void setType(String sType) {
		fType = sType;
	}
	
	/**
	 * Gets the path of the folder containing this artifact,
	 * without the name of this artifact.  e.g. 'Documentation'
	 */
	public String getPath() {
		return fPath;
	}
	
	/**
	 * Sets the path of the folder containing this artifact,
	 * without the name of this artifact.  e.g. 'Documentation'
	 * @param sPath The path
	 */
	public void setPath(String sPath) {
		fPath = sPath;
	}
	
	/**
	 * Sets the path as given, bypassing any setPath override of a subclass.
	 * Used by FolderArtifact for its children.
	 * @param sPath The path
	 */
	void setInternalPath(String sPath) {
		fPath = sPath;
	}
	
	/**
	 * Returns the size of this artifact in bytes
	 */
	public long getSize() {
		return fSize;
	}
	
	/**
	 * Sets the number of bytes taken by this artifact
	 * @param size The size in bytes
	 */
	public void setSize(long size) {
		fSize = size;
	}
	
	public long getCreationDate() {
		return fCreationDate;
	}

	public void setCreationDate(long creationDate) {
		fCreationDate = creationDate;
	}

	/**
	 * Returns the ArtifactReference pointing
	 * to the contents of this artifact.
	 * @return The reference
	 */
	public ArtifactReference getReference() {
		return fReference;
	}
	
	/**
	 * Sets the ArtifactReference object which points
	 * to the location of the data for this artifact.
	 * @param ref The ArtifactReference
	 * @see ArtifactReference
	 */
	public void setReference(ArtifactReference ref) {
		fReference = ref;
	}
	
	public String getLabel() {
		return fLabel;
	}

	public void setLabel(final String label) {
		this.fLabel = label;
	}

	/**
	 * Gets the mime type of this artifact, e.g. 'text/html'
	 */
	public String getMimeType() {
		return fMimeType;
	}

	public void setMimeType(String mimeType) {
		fMimeType = mimeType;
	}

	public long getChecksum() {
		return fChecksum;
	}

	public void setChecksum(long checksum) {
		fChecksum = checksum;
	}

	/**
	 * Builds "[type] path". A null path prints "<root>" and omits the name, and an empty path
	 * prints the name alone. E.g. type "file", path "Documentation" and name "myfile.html" give
	 * "[file] Documentation/myfile.html".
	 */
	public String toString() {
		String fullPath;
		String path = getPath();
		
		if (path == null) {
			fullPath = "<root>"; //$NON-NLS-1$
		}
		else {
			if ("".equals(path)) //$NON-NLS-1$
				fullPath = getName();
			else
				fullPath = path + "/" + getName(); //$NON-NLS-1$
		}
		
		String type = getType();
		
		// A null type prints as "Unknown", so toString does not fail when the type is missing.
		if (type == null)
			type = "Unknown"; //$NON-NLS-1$
		
		return "[" + type + "] " + fullPath; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
}
