package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ArtifactCacheUtil;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.ClientArtifactAccessor;

import java.io.InputStream;
import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;

/**
 * Concrete implementation of URLArtifact.
 */
public class RAMURLArtifact extends URLArtifact implements IRAMArtifact {
    
    /** The source asset this artifact belongs to (if any) */
    private RAMAsset fAsset;

    /** The wrapped artifact object from the EMF layer */
    private Artifact fArtifact;

    /** The artifact details object from the Web Service layer */
    private ArtifactDetail fArtifactDetail;

    /** The artifact reference object from the Web Service layer */
    private ArtifactReference fArtifactReference;
    
    /** The accessor used to access the main artifact in the server (if this is a link from a cache artifact) */
    private ClientArtifactAccessor fClientArtifactAccessor;
    
    /**
     * Constructs a new instance of this class
     * @param asset the source asset
     * @param path the path in the asset of this artifact
     * @param internalServiceArtifact the internal artifact
     */
    RAMURLArtifact(RAMAsset asset, String path, Artifact internalServiceArtifact) {
        fAsset = asset;
        // Paths go through setPath, so a leading "/" is stripped. For example, "/docs/a" is stored
        // as "docs/a".
        setPath(path);
        fArtifact = internalServiceArtifact;

        if (asset != null) {
        	// The accessor exists only when there is an asset. Without it, getCachedContent always
        	// returns null.
        	fClientArtifactAccessor = new ClientArtifactAccessor(asset.getOriginalGUID(), asset.getOriginalVersion(), asset.getSession().getRAMClient());
        }
    }
    
    /**
     * Constructs a new instance of this class
     * @param URL the string to be used as the url of this artifact.
     */
    public RAMURLArtifact(String URL) {
       // This artifact has no asset or accessor. It wraps a new EMF artifact whose reference holds
       // the given URL.
       createURLArtifact(URL);
    }
    
    /**
     * Creates the artifact reference object.
     * @param url the url reference of the artifact
     */
    private void createURLArtifact(String url){
        //create the new artifact
        fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
        //create the new reference
        Reference ref = createReference();
        ref.setValue(url);
        //set the reference on the artifact
        fArtifact.setReference(ref);
    }
    
    /**
     * Creates a new url reference
     */
    private Reference createReference() {
      Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
      ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
      // The kind name "url" matches the value returned by getType.
      refKind.setName("url");
      ref.setReferenceKind(refKind);
      return ref;
    }
    
    
    /**
     * @return the name of the artifact.
     */
    public String getName() {
        return fArtifact.getName();
    }

    /**
     * @param name the name to set.
     */
    public void setName(String name) {
        fArtifact.setName(name);
    }

    /**
     * @return the URL for this artifact or null if it was not set
     */
    public String getURL() {
      String url = null;
      // The URL is null when there is no wrapped artifact or no reference. The public constructor
      // always creates both.
      if (fArtifact != null && fArtifact.getReference() != null){
        url = fArtifact.getReference().getValue();
      }
      return url;
    }

    /**
     * @return the path of this artifact, computed from the parent artifact if not set yet
     */
    public String getPath() {
        // The path is computed once and then kept. Without a parent artifact it becomes "", so it
        // is not recomputed. A computed leading "/" is stripped by setPath.
        if (super.getPath() == null) {
            EObject parent = fArtifact.eContainer();
            if (parent instanceof Artifact) {
                setPath(((Artifact)parent).computePathInSolution("/")); //$NON-NLS-1$
            } else {
                setPath(""); //$NON-NLS-1$
            }
        }
        return super.getPath();
    }

    /**
     * @param path the path to set; a leading "/" is removed
     */
    public void setPath(String path) {
        // A null path stays null, so the next getPath call computes it from the parent.
        if (path != null && path.startsWith("/")) { //$NON-NLS-1$
            super.setPath(path.substring(1));
        } else {
            super.setPath(path);
        }
    }
    
    /**
     * @param url The url to set for this artifact
     */
    public void setURL(String url) {
      // The reference is created on demand, so setURL works on artifacts built without one.
      if (fArtifact.getReference() == null){
        Reference ref = createReference();
        fArtifact.setReference(ref);
      }
      fArtifact.getReference().setValue(url);
    }
    
    
    /**
     * @return the source asset this artifact belongs to, or null if it does not belong to an asset
     */
    public RAMAsset getAsset() {
        return fAsset;
    }

    /**
     * @return the wrapped artifact
     */
    Artifact getInternalArtifact() throws RAMRuntimeException {
    	return fArtifact;
    }

    /**
     * Sets the artifact to wrap
     * @param artifact the artifact to set
     */
    void setInternalArtifact(Artifact artifact) {
        fArtifact = artifact;
    }

    
    
    /**
     * Sets the source asset and rebuilds the accessor for it
     * @param asset the asset to set
     */
    public void setAsset(RAMAsset asset) {
        // The accessor is rebuilt only when the asset identity changes. Clearing the asset also
        // clears the accessor.
        if (asset != fAsset) {
            fAsset = asset;
            if (asset != null) {
            	fClientArtifactAccessor = new ClientArtifactAccessor(asset.getOriginalGUID(), asset.getOriginalVersion(), asset.getSession().getRAMClient());
            } else {
            	fClientArtifactAccessor = null;
            }
        }
    }
    
    /**
     * @return the creation date of this artifact. Returns -1 if the artifact detail is not available
     */
    public long getCreationDate() {
        if (fArtifactDetail == null) {
            fecthArtifactDetail();
        }
        
        long time = -1;
        if (fArtifactDetail != null) time = fArtifactDetail.getCreationDate().getTime();
                
        return time;
    }

    /**
     * @return The type of this URL artifact
     */
    public String getType()
    {
      return "url"; //$NON-NLS-1$
    }    
    

    /**
     * This returns null unless there is an accessor and the artifact is a downloadable URL cache
     * artifact.
     */
    public InputStream getCachedContent() {
    	// make sure the caching parameters support caching.  
    	if (fClientArtifactAccessor!=null && hasCachedContent()) {
    		String nameOfCahceArtifact = ArtifactCacheUtil.getCacheNameForURLArtifact(getInternalArtifact());
    		// The manifest lookup needs the leading "/" that setPath strips. For example, path
    		// "a/b" is looked up as "/a/b".
    		String manifestPath = new StringBuilder("/").append(getPath()).toString(); //$NON-NLS-1$
    		// getAsset is non-null here because the accessor only exists while an asset is set.
    		Artifact cacheArtifact = getAsset().getManifestBuilder().getArtifact(manifestPath, nameOfCahceArtifact);
    		return fClientArtifactAccessor.getArtifactContent(cacheArtifact); 
    	} else {
    		//if is not downloadable then return null
    		return null;
    	}
    }
    
    
    /**
     * This is true only for a URL cache artifact whose cache is flagged as downloadable.
     */
    public boolean hasCachedContent() {
       Artifact internalArtifact = getInternalArtifact();
         
       //must be a url artifact cache
       if (ManifestAccessor.isURLCacheArtifact(internalArtifact)){
         //check to see if we have content in the cache
         if (ArtifactCacheUtil.getCacheDownloadableForURLArtifact(internalArtifact)){
           return true;  
         }
       }
       return false;
      
    }

    
    /**
     * @return the size of the artifact (in bytes)
     */
    public long getSize() {
        if (fArtifactDetail == null) {
            fecthArtifactDetail();
        }
        
        long size = -1;
        if (fArtifactDetail != null) size = fArtifactDetail.getSize(); 
        
        return size;
    }

    /**
     * Fetches the artifact detail 
     */
    private void fecthArtifactDetail() {
    }
    
    
    /**
     * @return the label of this artifact, from the asset's manifest if there is an asset
     */
	public String getLabel() {
	    // With an asset, the label lives in the asset's manifest, and manifest failures are
	    // rethrown with this artifact in the message.
	    if (fAsset != null) {
	    	try {
	    		return getAsset().getManifestBuilder().getLabel(fArtifact);
	    	} catch (RAMRuntimeException e) {
	            throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"),this),true); //$NON-NLS-1$
	    	}
	    }
	    return super.getLabel();
	}

    /**
     * @param label the label to set, in the asset's manifest if there is an asset
     */
	public void setLabel(String label) {
	    // Without an asset, the label is kept on the superclass only.
	    if (fAsset != null) {
	    	try {
	    		getAsset().getManifestBuilder().setLabel(label, fArtifact);
	    	} catch (RAMRuntimeException e) {
	            throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_TO_NULL_ASSET"),label,this),true); //$NON-NLS-1$
	    	}
	    } else {
	    	super.setLabel(label);
	    }
	}
	
    
    /**
     * @return the artifact reference for this artifact
     */
    public ArtifactReference getReference() {
        // The reference wrapper is created once and reused.
        if (fArtifactReference == null) {
            fArtifactReference = new RAMArtifactReference(this);
        }
        
        return fArtifactReference;
    }

    /**
     * Always throws a RAMRuntimeException
     * @param date the creation date to set (cannot be changed)
     */
    public void setCreationDate(long date) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
    }

    /**
     * Always throws a RAMRuntimeException
     * @param reference the reference to set (cannot be changed)
     */
    public void setReference(ArtifactReference reference) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
    }

    /**
     * Always throws a RAMRuntimeException
     * @param size the size to set (cannot be changed)
     */
    public void setSize(long size) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$        
    }

    /**
     * Always throws a RAMRuntimeException
     * @param type the type of this artifact (cannot be changed)
     */
    public void setType(String type) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$        
    }

}
