package com.ibm.ram.client;

import com.ibm.ram.common.util.RAMmessageException;
import com.ibm.ram.defaultprofile.Artifact;

import java.io.File;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Asset folder artifact backed by a local folder. Children are built from the files of the local folder.
 */
public class LocalFolderArtifact extends RAMFolderArtifact {

	protected File fLocalFolder;

	public LocalFolderArtifact(File folder) {
		// A top-level folder gets an empty path and takes its name from the folder itself.
		this(folder, "", folder.getName()); //$NON-NLS-1$
	}
	LocalFolderArtifact(File folder, String path, String name) {
		super(path, name);
		// The field is assigned before validation. If the folder does not exist or is not a
		// directory, construction fails with RAMmessageException.
		fLocalFolder = folder; 
		assertValidFolder(folder);
	}
	
	/** Internal constructor which just sets the name, path is computed when children asked for
	 * 
	 * @param folder
	 * @param archive
	 */
	LocalFolderArtifact(File folder, boolean archive) {
		// No folder is stored here, so getFolder() returns null and hasChildren() relies only on
		// the superclass.
		super("", folder.getName()); //$NON-NLS-1$
	}
	
	private void assertValidFolder(File folder) {
		if (!folder.exists() || !folder.isDirectory())
			throw new RAMmessageException("Must be a valid folder: " + folder.toString()); //$NON-NLS-1$
	}
	
	/**
	 * This constructor may be used to construct of localartifact folder children
	 * of a RAMArtifact, for which there is no local file folder.
	 * 
	 * @param folder
	 * @param asset
	 * @param path
	 * @param internalArtifact
	 */
	LocalFolderArtifact(File folder,
			RAMAsset asset, String path, Artifact internalArtifact) {
        	// This ties the local folder to a persisted model artifact, so processNativeChildren()
        	// can match its entries by name.
        	super(asset, path, internalArtifact);
        	fLocalFolder = folder;
        	assertValidFolder(folder);
        }
	
	/**
	 * Children are built only while the superclass holds none. Later calls return that list
	 * without rereading the folder.
	 */
	public com.ibm.ram.common.data.Artifact[] getChildren() {
		if (!super.hasChildren())
			processNativeChildren();
		return super.getChildren();
	}
	
	/**
	 * Pre-process local children in the asset. Union of local files and asset artifacts
	 * is used. 
	 */
	void processNativeChildren() {
		File [] fileChildren;
		// An absent or unreadable folder contributes no children, since listFiles() returns null then.
		fileChildren = getFolder() != null ? getFolder().listFiles() : null;
		if (fileChildren == null)
			return;
		// OK, we have a list of children.  Now we need to sort out who our artifact
		// model children are and generate a children list from files.
		for (int i=0; i < fileChildren.length; i++) {
			if (fileChildren[i].isDirectory()) {
				LocalFolderArtifact artifact = null;
				// An entry is linked to a persisted model artifact only when an asset and a
				// solution or artifact model are present, and the solution's list wins. Matching
				// is by exact, case-sensitive name, and the first match is used.
				if (getAsset() != null && (getInternalSolution() != null || getInternalArtifact() != null)) {
					EList<com.ibm.ram.defaultprofile.Artifact> assetChildren = getInternalSolution() != null? getInternalSolution().getArtifact() : getInternalArtifact().getArtifact();
					for (Artifact persistedArtifact : assetChildren) {
						if (persistedArtifact.getName().equals(fileChildren[i].getName())) {
							String path = persistedArtifact.computePathInSolution("/"); //$NON-NLS-1$
							artifact = new LocalFolderArtifact(fileChildren[i], getAsset(), path, persistedArtifact);
							break;
						}
					}
				}
				// An entry with no persisted match becomes a standalone local artifact with an
				// empty path.
				if (artifact == null)
					artifact = new LocalFolderArtifact(fileChildren[i]);
				addArtifact(artifact);
			} else {
				LocalFileArtifact artifact = null;
				if (getAsset() != null && (getInternalSolution() != null || getInternalArtifact() != null)) {
					EList<com.ibm.ram.defaultprofile.Artifact> assetChildren = getInternalSolution() != null? getInternalSolution().getArtifact() : getInternalArtifact().getArtifact();
					for (Artifact persistedArtifact : assetChildren) {
						if (persistedArtifact.getName().equals(fileChildren[i].getName())) {
							String path = persistedArtifact.computePathInSolution("/"); //$NON-NLS-1$
							artifact = new LocalFileArtifact(fileChildren[i], getAsset(), path, persistedArtifact);
							break;
						}
					}
				}
				if (artifact == null)
					artifact = new LocalFileArtifact(fileChildren[i]);
				addArtifact(artifact);
			}
		}
	}
	                                                

    /**
     * This is true if children are already built or the folder has at least one entry, and testing
     * it never triggers processNativeChildren().
     */
    public boolean hasChildren() {
    	boolean ret = false;
    	if (super.hasChildren()) 
    		ret = true;
    	else if (getFolder() != null && getFolder().isDirectory()) {
    		if (getFolder().listFiles() != null && getFolder().listFiles().length > 0)
    			ret = true;
    	}
    	return ret;
    }

	/**
	 * @return the local folder backing this artifact
	 */
	public File getFolder() {
		return fLocalFolder;
	}

}
