package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.ClientArtifactAccessor;
import com.ibm.ram.internal.common.data.AssetSO;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;

/**
 * An asset artifact or file
 *
 */
public class RAMArtifact extends Artifact implements IRAMArtifact {

    private RAMAsset fAsset;
    private ClientArtifactAccessor fClientArtifactAccessor;
    
    private com.ibm.ram.defaultprofile.Artifact fArtifact;  // reference to model child, which may (if file) or may not (if folder) exist (local version in folder artifact class)
	private ArtifactDetail fArtifactDetail;
	private ArtifactReference fArtifactReference;
    
	/**
	 * The accessor is created lazily and only when an asset is attached. Otherwise this returns
	 * null, which downloadContentInformation() reports as no content. setAsset() clears it so it
	 * is rebuilt for a new asset.
	 */
	private ClientArtifactAccessor getClientArtifactAccessor() {
        if (fClientArtifactAccessor == null) {
        	//If the asset is null, there will be no accessor
        	if(fAsset != null){
        		// Content is addressed by the asset's original GUID and version.
        		fClientArtifactAccessor = new ClientArtifactAccessor(fAsset.getOriginalGUID(), fAsset.getOriginalVersion(), fAsset.getSession().getRAMClient());
        	}
        }
    	return fClientArtifactAccessor;
    }

    /**
     * Construct an artifact child as part of an asset 
     * 
     * @param asset
     * @param path
     * @param internalServiceArtifact
     */
	RAMArtifact(RAMAsset asset, String path, com.ibm.ram.defaultprofile.Artifact internalServiceArtifact) {
		// The path goes through setPath(), so a leading '/' is dropped before the server-side
		// lookup below.
		this.fAsset = asset;
		setPath(path);
		this.fArtifact = internalServiceArtifact;

		// Get the ArtifactDetail element if it exists
		if (asset != null) {
			AssetSO assetSO = asset.getInternalAsset();
			Artifact[] assetSOArtifacts = assetSO.getArtifacts();
			// Whenever an asset is given, internalServiceArtifact must be non-null, since its name
			// is read here. If no server artifact matches, the detail stays null and creation date
			// and size report -1.
			Artifact artifactSO = findArtifact(fArtifact.getName(),super.getPath(),"",assetSOArtifacts);
			if (artifactSO != null) {
				fArtifactDetail = EMFFactory.eINSTANCE.createArtifactDetail();
				fArtifactDetail.setCreationDate(new Timestamp(artifactSO.getCreationDate()));
				fArtifactDetail.setSize(artifactSO.getSize());
				fArtifactDetail.setAdler32CRC(artifactSO.getChecksum());
			}
		}
	}
	
	/**
	 * find the SO artifact corresponding to the given artifact.  
	 * 
	 * @param name
	 * @param path
	 * @param currentPath
	 * @param artifactArray
	 * @return the matching artifact, or null if none is found
	 */
	private Artifact findArtifact(String name, String path, String currentPath, Artifact[] artifactArray) {
		// This is a depth-first search. Folder names are joined with '/' to form the path of their
		// contents, e.g. a file inside folder "b" within folder "a" has path "a/b". Name and path
		// compare case-insensitively, URL artifacts are skipped, and the first match wins.
		Artifact foundArtifact = null;
		Artifact [] children = artifactArray;
		if (children != null && children.length > 0) {
			for (int i=0; i < children.length; i++) {
				Artifact currentChild = children[i];
				if (currentChild instanceof FolderArtifact) {
					String folPath = currentPath;
					if(currentPath != null && !currentPath.equals("")){
						folPath = folPath + "/" + currentChild.getName();
					}
					else{
						folPath = currentChild.getName();
					}

					foundArtifact = findArtifact(name,path,folPath, ((FolderArtifact)currentChild).getChildren());
					if (foundArtifact != null)
						break; // found
					continue;
				}				
				
				// A non-folder artifact such as File Artifact
				if (currentChild instanceof URLArtifact){
					continue;
				}
				// Root-level files are compared against an empty path, so they match only when
				// path is "".
				if(currentPath == null)
					currentPath = "";
				if(currentPath.equalsIgnoreCase(path) && name.equalsIgnoreCase(currentChild.getName())){
					foundArtifact = currentChild;
					break;
				}
			}
		}
		return foundArtifact;
	}
    
    /**
     * The following is only for internal folder artifact
     * @param asset
     */
    RAMArtifact(RAMAsset asset) {
    	// A folder is backed by a fresh, unnamed model artifact, and its path stays null until
    	// getPath() derives it.
    	this(asset, null, DefaultprofileFactory.eINSTANCE.createArtifact());
    }

	/**
	 * Protected constructor so a user-defined generic artifact factory class may register a class covering the type and override the type
	 */
	protected RAMArtifact() {
		// With no asset, the server-side detail lookup in the main constructor is skipped.
		this(null);
	}
	/* (non-Javadoc)
	 * @see com.ibm.ram.client.IRAMArtifact#getAsset()
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.client.IRAMArtifact#setAsset(com.ibm.ram.client.RAMAsset)
	 */
	public void setAsset(RAMAsset asset) {
		// Reassigning the same asset keeps the cached accessor.
		if (asset != fAsset) {
			this.fAsset = asset;
			// other internal models needed re-creation with different semantics
			this.fClientArtifactAccessor = null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getName()
	 */
	public String getName() {
		// The name lives in the model artifact, so setName() changes what is persisted.
		return fArtifact.getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#setName(java.lang.String)
	 */
	public void setName(String name) {
		fArtifact.setName(name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getPath()
	 */
	public String getPath() {
		// When no path is set, it is derived once from the model container and then kept in the
		// superclass. A model artifact without an artifact container gets an empty path.
		if (super.getPath() == null) {
			EObject container = fArtifact.eContainer();
			if (container instanceof com.ibm.ram.defaultprofile.Artifact) {
				setPath(((com.ibm.ram.defaultprofile.Artifact)container).computePathInSolution("/")); //$NON-NLS-1$
			} else {
				// orphan
				setPath("");
			}
		}
		return super.getPath();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#setPath(java.lang.String)
	 */
	public void setPath(String path) {
		// Paths are stored relative, e.g. "/a/b" becomes "a/b". Only one leading slash is removed.
		if (path != null && path.startsWith("/")) { //$NON-NLS-1$
			super.setPath(path.substring(1));
		} else {
			super.setPath(path);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.client.IRAMArtifact#downloadContents()
	 */
	public InputStream downloadContents() throws RAMRuntimeException, IOException {
		InputStreamInformation isi = downloadContentInformation();
		// This returns null when no asset is attached.
		return isi != null ? isi.getIs() : null;
	}
	
	public InputStreamInformation downloadContentInformation(){
		ClientArtifactAccessor ca = getClientArtifactAccessor();
		//Return null if there is no way to get the artifact
		if (ca == null){
			return null;
		}
		return ca.getArtifactContentInformation(getInternalArtifact());
	}
	
	/**
	 * The internal model
	 * 
	 * @return the internal artifact model
	 */
	com.ibm.ram.defaultprofile.Artifact getInternalArtifact() throws RAMRuntimeException {
		return fArtifact;
	}

	void setInternalArtifact(com.ibm.ram.defaultprofile.Artifact artifact) {
		fArtifact = artifact;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getCreationDate()
	 */
	public long getCreationDate() {
		// -1 means no creation date is known.
		long result = -1;
		if (fArtifactDetail == null) {
			fecthArtifactDetail();
		}
		if (fArtifactDetail != null) {
			result = fArtifactDetail.getCreationDate().getTime();
		}
		return result;

	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getType()
	 */
	public String getType() {
		return "file"; //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getSize()
	 */
	public long getSize() {

		// The asset may be absent here.
		AssetSO assetSO = getAsset() != null ? getAsset().getInternalAsset() : null;
		Artifact[] assetSOArtifacts = assetSO != null ? assetSO.getArtifacts() : null;
		
		if (fArtifactDetail == null) { 
			fecthArtifactDetail();
		}
		
		// -1 means no size is known.
		long result = -1;
		if (fArtifactDetail != null) {
			result = fArtifactDetail.getSize();
		}
		return result;
	}
	
	private void fecthArtifactDetail() {
	}

	public String getLabel() {
		//If we were able to load an asset then pull out the localized label.
		if(fAsset != null){
			try{
				return this.getAsset().getManifestBuilder().getLabel(fArtifact);
			}
			catch(RAMRuntimeException re){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"), this), true); //$NON-NLS-1$
			}
		} else {
			return super.getLabel(); 
		}
	}

	public void setLabel(String label) {
		//If we were able to load an asset then set the localized label.
		if(fAsset != null){
			try{
				this.getAsset().getManifestBuilder().setLabel(label, fArtifact);
			}
			catch(RAMRuntimeException re){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_TO_NULL_ASSET"), label, this), true); //$NON-NLS-1$
			}
		}
		else{
			super.setLabel(label);
		}
	}

	/**
	 * Gets the mime type of the artifact, if one was set, null if no mime type was set.
	 * @return The mime type of the artifact.
	 */
	public String getMimeType() {
		String mime = null;
		// With an asset, the mime type is stored as the manifest format of the model artifact.
		if(fAsset != null){
			try{
				mime = this.getAsset().getManifestBuilder().getFormat(fArtifact);
			}
			catch(RAMRuntimeException re){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"), this), true); //$NON-NLS-1$
			}
		} else {
			mime = super.getMimeType();
		}
		return mime;
	}

	/**
	 * Sets the mime type for the artifact.
	 * @param mimeType The mime type for the artifact.
	 */
	public void setMimeType(String mimeType) {
		if(fAsset != null){
			try{
				this.getAsset().getManifestBuilder().setFormat(mimeType, fArtifact);
			}
			catch(RAMRuntimeException re){
				throw new RAMRuntimeException("Unexpected exception setting a mime type", re); //$NON-NLS-1$
			}
		} else {
			super.setMimeType(mimeType);
		}
	}
	
	public ArtifactReference getReference() {
		// The reference is created once and reused, so edits through it are applied in place to
		// the model.
		if (fArtifactReference == null) {
			fArtifactReference = new RAMArtifactReference(this);		
		}
		return fArtifactReference;
	}
	
	/**
	 * This operation is not supported. This value comes from the server system when the
	 * asset is persisted. 
	 * @param creationDate
	 */
	public void setCreationDate(long creationDate){
		// This always throws, because the creation date, reference, size and type are owned by the
		// server or the model.
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}
	
	/**
	 * This operation is not supported. A reference is created when it is fetched and is modified in place.
	 * @param reference
	 */
	public void setReference(ArtifactReference reference){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}
	
	/**
	 * This operation is not supported. The size of the artifact comes from the server system and is based upon the size of the artifact in the file system.
	 * @param size
	 */
	public void setSize(long size){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}
	
	/**
	 * This operation is not supported. Once created on the server system the artifact type cannot change.
	 * @param type
	 */
	public void setType(String type){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.TYPE_CANNOT_BE_CAHNGED"), true);
	}	
}
