package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * RAMFolderArtifact is a folder artifact model that handles adding/removing
 * artifacts and folders from internal artifact
 */
public class RAMFolderArtifact
				extends FolderArtifact
				implements IRAMArtifact {

	private final static Logger LOGGER = Logger.getLogger(RAMFolderArtifact.class.getName());

	private RAMAsset fAsset;

	/*
	 * Only one of the following is used. When the solution is set, this
	 * folder is the root and the wrapped artifact is ignored.
	 */
	/**
	 * This is the wrapped Solution object
	 */
	private Solution fSolution;
	
	/**
	 * This is the wrapped Artifact object
	 */
	private Artifact fArtifact;
	
	private  ArtifactDetail fArtifactDetail;
	
	private ArtifactReference fArtifactReference;

	/**
	 * Constructor
	 */
	RAMFolderArtifact(RAMAsset asset, Solution internalSolution) {
		fAsset = asset;
		fSolution = internalSolution;
		setPath(null);
	}

	/**
	 * Constructor
	 */
	RAMFolderArtifact(RAMAsset asset, String path, Artifact internalArtifact) {
		fAsset = asset;
		setPath(path != null ? path : "");
		fArtifact = internalArtifact;
	}

	protected RAMFolderArtifact(String folderPath, String folderName) {
		fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		setPath(folderPath != null ? folderPath : "");
		setName(folderName);
		super.setChildren(new com.ibm.ram.common.data.Artifact[0]);
	}
	
	/**
	 * Constructor.
	 * 
	 * Constructs an Resource Asset Manager Folder Artifact based on the provided name. The
	 * folder path will be set to the root. ("");
	 */
	public RAMFolderArtifact(String folderName) {
		fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		setName(folderName);
		super.setPath("");
		super.setChildren(new com.ibm.ram.common.data.Artifact[0]);
		
	}

	public void addArtifact(com.ibm.ram.common.data.Artifact artifact) throws RAMRuntimeException {
		addArtifact("",artifact);
	}

	
	
	
	public void addArtifact(String relativePath, com.ibm.ram.common.data.Artifact artifactimpl) {
		if (!(artifactimpl instanceof IRAMArtifact))
			throw new RAMRuntimeException(ClientMessages.getString("RAMFolderArtifact.1"), true); //$NON-NLS-1$
		IRAMArtifact artifact = (IRAMArtifact) artifactimpl;
		
		// When an existing asset is being updated and the children were never loaded, load them
		// from the manifest first. Otherwise the children array below would start from null and
		// hold only the added artifact.
		if ((super.getChildren() == null) && (getAsset().isUpdate()))
		{
			getChildren();
		}
		
		String label = artifactimpl.getLabel();
		String mimeType = artifactimpl.getMimeType();
		
		String  myPath = null;
		
		// This folder's path as its children see it: root (null path) gives "", path "" with name
		// "b" gives "b", and path "a" with name "b" gives "a/b".
		if (getPath() == null){
			myPath = "";
		}
		else if (getPath().equals("")){
			myPath = getName();
		}
		else {
			myPath = getPath() + "/" + getName();
		}		

		if ((relativePath == null) || relativePath.equals("")) {
			/*
			 * At this level for this folder, so add the artifact as a child.
			 */
			
			if (getAsset() != null){
				
				artifact.setAsset(getAsset());
				
				// The manifest lookup takes the folder path with a leading '/', e.g. "/a/b", or
				// "/" at the root.
				String manifestPath = '/' + myPath;	
				Artifact internalArtifact = getAsset().getManifestBuilder().getArtifact(manifestPath , artifactimpl.getName());
		
				// The added artifact's own internal artifact fills in a missing label, format and
				// reference first.
				Artifact storedArtifact = getInternalArtifact(artifact);
				if (label == null)
					label = storedArtifact!=null? getAsset().getManifestBuilder().getLabel(storedArtifact): null;
				if (mimeType == null)
					mimeType = storedArtifact!=null? getAsset().getManifestBuilder().getFormat(storedArtifact): null;
				Reference ref = storedArtifact!=null? storedArtifact.getReference(): null;	

				
				// A different entry is already stored under this path and name. Its label, format
				// and reference only fill gaps the new artifact leaves, and the entry is then
				// removed so a fresh one is created below. If it is the same entry, the manifest
				// is left unchanged.
				if (internalArtifact != null && !internalArtifact.equals(storedArtifact)){
					//a different artifact is stored under this path and name, so keep its metadata and replace it (fine if it is the same one)
					
					if (label == null)
						label = getAsset().getManifestBuilder().getLabel(internalArtifact);
					if (mimeType == null)
						mimeType = getAsset().getManifestBuilder().getFormat(internalArtifact);
					if (ref == null)
					   ref = internalArtifact.getReference();
					
					getAsset().getManifestBuilder().removeArtifact(internalArtifact);
					
					internalArtifact = null; 
				}

				if (internalArtifact == null){
					
					/*
					 * Create a new internal artifact for the added one.
					 */
					Artifact newArtifact = null;
					
					// Asset-relative path of the added artifact. A root folder gives "x.txt",
					// folder "b" at the root gives "b/x.txt", and folder "b" under "a" gives
					// "a/b/x.txt". It keys both the delta file and the pending-removal list.
					String path = null;
					if (getPath() == null) {
						path = artifactimpl.getName();
					} else if (UtilitiesCommon.isEmptyString(getPath())) {
						path = getName() + "/" + artifactimpl.getName(); //$NON-NLS-1$
					} else {
						path = getPath() + "/" + getName() + "/" + artifactimpl.getName(); //$NON-NLS-1$ //$NON-NLS-2$
					}

					
					// Folders and URL artifacts get only a manifest entry. File content goes into
					// the delta only for a LocalFileArtifact.
					if (artifact instanceof FolderArtifact) {
						newArtifact = getAsset().getManifestBuilder().addArtifactFolder(getInternalArtifact(), artifactimpl.getName());
						setInternalArtifact(artifact, newArtifact);
					} else if (artifact instanceof RAMURLArtifact) {
						newArtifact =getAsset().getManifestBuilder().addArtifactUrl(getInternalArtifact(),  artifactimpl.getName(),((RAMURLArtifact)artifact).getURL());
						setInternalArtifact(artifact, newArtifact);
					} else {
							
						if (artifact instanceof LocalFileArtifact) {
							try {
								LocalFileArtifact localFileArtifact = (LocalFileArtifact) artifact;
								File localFile = localFileArtifact.getFile();
								getAsset().getDeltaAssetFileBuilder().addFileToDelta(localFile, path);								
							} catch (IOException e) {
								throw new RAMRuntimeException(e.getLocalizedMessage(), e);
							}
						}
		
						newArtifact =  getAsset().getManifestBuilder().addArtifact(getInternalArtifact(), artifactimpl.getName(), "", artifactimpl.getSize(),
							     new Timestamp(artifactimpl.getCreationDate()));
						setInternalArtifact(artifact, newArtifact);
						
						/*
						  Ensures that there is a <format> entry for the new artifact
						*/					
						if (mimeType != null) {
							getAsset().getManifestBuilder().setFormat(mimeType, newArtifact);
						}	
					}
								
					// Adding an artifact back at a path that is queued for removal cancels that
					// removal.
					if (getAsset().getArtifactsToRemove().contains(path)) {
						getAsset().getArtifactsToRemove().remove(path);
					}

					if (label != null) {
						getAsset().getManifestBuilder().setLabel(label, newArtifact);					
					}
					
					if (ref != null){
						newArtifact.setReference(ref);
					}										
				}
			}		
					
			// A child with the same name is replaced in place, keeping its position. Otherwise the
			// artifact is appended to the end.
			com.ibm.ram.common.data.Artifact[] children = super.getChildren();	
			if(children != null){			
				boolean replace = false;
				for(int i = 0; i < children.length; i++){
					if(artifactimpl.getName().equals(children[i].getName())){			
						children[i] = artifactimpl;
						replace = true;					
						break;
					}
				}
				if(!replace){		
					com.ibm.ram.common.data.Artifact[] tmp = children;			
					children = new com.ibm.ram.common.data.Artifact[tmp.length+1];		
					System.arraycopy(tmp, 0, children, 0, tmp.length);
					children[tmp.length] = artifactimpl;	
				}				
			}			
			else {
				children = new com.ibm.ram.common.data.Artifact[1];
				children[0] = artifactimpl;				
			}
			artifactimpl.setPath(myPath);
			super.setChildren(children);		
		} else {
			/*
			 * The artifact belongs in a sub folder, so find or create the
			 * next folder of the path and let it add the artifact.
			 */
			String subFolderName = relativePath;
			// Splits off the first segment: "a/b/c" gives sub folder "a" and remaining path "b/c",
			// while "a" gives "a" and "".
			String relPath = ""; //$NON-NLS-1$
			int index = relativePath.indexOf("/"); //$NON-NLS-1$
			if (index != -1) {
				subFolderName = relativePath.substring(0, index);
				relPath = relativePath.substring(index + 1);
			}

			RAMFolderArtifact folder = null;
			com.ibm.ram.common.data.Artifact[] children = super.getChildren();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					if (subFolderName.equals(children[i].getName())) {
						// Precondition: a child named like the first segment must be a
						// RAMFolderArtifact, or this cast fails.
						folder = (RAMFolderArtifact) children[i];
						break;
					}
				}
			} else {
				children = new com.ibm.ram.common.data.Artifact[0];
			}

			if (folder == null) {
				com.ibm.ram.common.data.Artifact[] tmp = children;
				children = new com.ibm.ram.common.data.Artifact[tmp.length + 1];
				System.arraycopy(tmp, 0, children, 0, tmp.length);
				if (getAsset() != null) {
					Artifact folderArtifact = getAsset().getManifestBuilder().addArtifactFolder(getInternalArtifact(), subFolderName);
					folder = new RAMFolderArtifact(getAsset(), myPath, folderArtifact);
				} else {
					// Without an asset the new folder wraps a detached artifact and has no
					// manifest entry.
					folder = new RAMFolderArtifact(myPath, subFolderName);
				}
				children[tmp.length] = folder;
			}
			super.setChildren(children);
			folder.addArtifact(relPath, artifactimpl);
		}
		
		// The children of an added folder are added again to that folder, so each one gets its own
		// manifest entry under the folder's new internal artifact. A child with an existing name
		// is replaced, so the children array does not grow.
		if(artifact instanceof RAMFolderArtifact){		
			/*
			 * Add the children into the solution and the internal artifact
			 */
			RAMFolderArtifact folderArtifact = (RAMFolderArtifact) artifact;			
			com.ibm.ram.common.data.Artifact[] children = folderArtifact.getChildren();			
			for (int i = 0; i < children.length; i++) {			
				folderArtifact.addArtifact(children[i]);				
			}	
		}		
		
		if (getAsset() != null)
			getAsset().setAssetDirty(true);
	}

	public boolean removeArtifact(com.ibm.ram.common.data.Artifact artifact) {
		// Turns the artifact's path into one relative to this folder's own path, which is empty at
		// the root. For example, folder "a" and artifact path "a/b" with name "x" give "/b/x",
		// which is stripped to "b/x" later.
		String relPath = artifact.getPath() == null ? "" : artifact.getPath(); //$NON-NLS-1$
		boolean ret = false;
		/*
		 * If this artifact matches the path of the artifact we are trying to remove then we will search 
		 * through our children removing any artifact with this name.  If not then we will just ignore it.
		 */
		String path = getPath() == null ? "" : getPath().equals("") ? getName() : getPath() + "/" + getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if(path.length() == 0 || relPath.equals(path) || relPath.startsWith(path + "/")) { //$NON-NLS-1$
			relPath = relPath.substring(path.length());
			if(relPath.length() > 0) {
				relPath += "/"; //$NON-NLS-1$
			}
		} else {
			// An artifact outside this folder's path is ignored and nothing changes.
			return ret;
		}
	
		relPath += artifact.getName();
		ret = removeArtifact(relPath);
		return ret;
	}
	
	/**
	 * Requires an asset, because the manifest builder is read unconditionally. Only the first
	 * child with a matching name is handled. Returns false when no child matches.
	 */
	public boolean removeArtifact(String relativePath) {
		relativePath = stripFileDelims(relativePath);//remove all / on start or end     
		int index = relativePath.indexOf("/"); //$NON-NLS-1$
		String name = relativePath;
		String remainingPath = null; 
		//if index is -1, then there is no / which means this is the artifact we are looking to remove
		boolean isMyChild = index == -1;
		boolean ret = false;
		if(!isMyChild) {
			name = relativePath.substring(0, index);
			remainingPath = relativePath.substring(index+1);
		}

		com.ibm.ram.common.data.Artifact[] children = getChildren();
		
		/**
		 * The artifact we are looking to remove is going to be a child of this folder.
		 * Let's see if we can find it.
		 */
		ManifestBuilder builder = getAsset().getManifestBuilder();
		for(int i=0; i<children.length; i++) {
			com.ibm.ram.common.data.Artifact child = children[i];
			if(name.equals(child.getName())) {
				if(isMyChild) {
					//if this is the child, then remove it
					Artifact internalArtifact = getInternalArtifact((IRAMArtifact)child);	
					
					// For a folder, every descendant file is queued for deletion. Folder entries
					// themselves are not queued, only removed from the manifest.
					if("folder".equals(child.getType()) && child instanceof FolderArtifact){ //$NON-NLS-1$
						
						FolderArtifact folderArtifact = (FolderArtifact) child;
						/*
						 * Add all artifacts within this folder to the list of artifacts to be deleted from asset file
						 */																							
						markFolderChildrenForDeletion(folderArtifact);																															
					} else {						
						getAsset().getArtifactsToRemove().add(getArtifactFullPath(child.getPath(),child.getName()));
					}					
					builder.removeArtifact(internalArtifact);

					com.ibm.ram.common.data.Artifact[] newChildren = super.getChildren();
					newChildren = new com.ibm.ram.common.data.Artifact[children.length - 1];

					AssetUtil.removeIth(children, newChildren, i);
				
					super.setChildren(newChildren);		

					ret = true;
				} else {
					//if this isn't the child, then recursively follow
					//the chain until we find it
					ret = ((RAMFolderArtifact)child).removeArtifact(remainingPath);
				}
				
				break;
			}
		}

		if(ret) {
			getAsset().setAssetDirty(true);
		}
		
		return ret;
	}

	
	/*
	 * Function to iterate through all artifacts in a folder and add them
	 * to a list
	 */
	private void markFolderChildrenForDeletion(FolderArtifact folderArtifact) {

		com.ibm.ram.common.data.Artifact[] kids = folderArtifact.getChildren();

		for (int j = 0; j < kids.length; j++) {
			com.ibm.ram.common.data.Artifact kid = kids[j];
			if ("folder".equals(kid.getType()) //$NON-NLS-1$
					&& kid instanceof FolderArtifact) {

				FolderArtifact childFolder = (FolderArtifact) kid;
				markFolderChildrenForDeletion(childFolder);

			} else {
				getAsset().getArtifactsToRemove().add(
						getArtifactFullPath(kid.getPath(), kid.getName()));
			}

		}
	}

	protected String getArtifactFullPath(String path,String artifactName){
		String fullName = "";

		// Joins a path and a name without a leading slash: "/a/b" with "x" gives "a/b/x", and "/"
		// or "" with "x" gives "x".
		if (("/".equals(path)) || (UtilitiesCommon.isEmptyString(path))) {
			fullName = artifactName;
		} else {
			if (path.charAt(0) == '/'){
				fullName = path.substring(1) + "/" + artifactName;
			} else {
				fullName = path + "/" + artifactName;
			}
		}
		return fullName;
	}

	
	/**
	 * Returns null when no child matches. Each intermediate segment must name a RAMFolderArtifact.
	 */
	public com.ibm.ram.common.data.Artifact getChild(String path) {
		com.ibm.ram.common.data.Artifact ret = null;
		path = stripFileDelims(path);
		int index = path.indexOf("/"); //$NON-NLS-1$
		String name = path;
		String remainingPath = null; 
		//if index is -1, then there is no / which means this is the artifact we are looking for
		boolean isMyChild = index == -1;
		if(!isMyChild) {
			name = path.substring(0, index);
			remainingPath = path.substring(index+1);
		}
		com.ibm.ram.common.data.Artifact[] children = getChildren();
		for(int i=0; i<children.length; i++) {
			com.ibm.ram.common.data.Artifact child = children[i];
			if(name.equals(child.getName())) {
				if(isMyChild) {
					ret = child;
				} else {
					ret = ((RAMFolderArtifact)child).getChild(remainingPath);
				}
				break;
			}
		}

		return ret;
	}
	
	/**
	 * Removes at most one '/' at each end, so "/a/b/" gives "a/b" and "//a" gives "/a". The path
	 * must not be null.
	 */
	private String stripFileDelims(String path) {
		if(path.startsWith("/")){ //$NON-NLS-1$
			path = path.substring(1);
		}
		if(path.endsWith("/")){ //$NON-NLS-1$
			path = path.substring(0,path.length()-1);
		}
		return path;
	}
	
	/**
	 * Children are built lazily from the wrapped model on first access and cached in the
	 * superclass from then on.
	 */
	public com.ibm.ram.common.data.Artifact[] getChildren() {
		com.ibm.ram.common.data.Artifact[] children = super.getChildren();
		if(children == null) {
			children = processSolutionChildren();
		}
		return children;
	}

	/**
	 * Process through the children of the solution and set them as children of this folder artifact
	 */
	com.ibm.ram.common.data.Artifact[] processSolutionChildren() {
		com.ibm.ram.common.data.Artifact[] children = null;
		if(hasChildren()) {
			if(fSolution != null) {
				List ret = new ArrayList();
				for(int i=0; i< fSolution.getArtifact().size(); i++) {
					Artifact artifact = fSolution.getArtifact().get(i);
					if("folder".equals(artifact.getType())) { //$NON-NLS-1$
						ret.add(new RAMFolderArtifact(getAsset(), "", artifact)); //$NON-NLS-1$
					} else {
						if(ManifestBuilder.isURLArtifact(artifact) || ManifestBuilder.isURLCacheArtifact(artifact))
							ret.add(new RAMURLArtifact(getAsset(), "", artifact)); //$NON-NLS-1$
						else if (!ManifestBuilder.isFileCacheArtifact(artifact))
							ret.add(new RAMArtifact(getAsset(), "", artifact)); //$NON-NLS-1$
					}
					
				}
				children = (com.ibm.ram.common.data.Artifact[]) ret.toArray(new com.ibm.ram.common.data.Artifact[ret.size()]);
			} else {
				List ret = new ArrayList();
				String subPath = getPath();
				if(subPath == null){
					subPath = "";
				}
				else if (subPath.equals("")){
					subPath = getName();
				}
				else{
					subPath = subPath+"/"+getName();
				}

				for(int i=0; i< getInternalArtifact().getArtifact().size(); i++) {
					Artifact artifact = getInternalArtifact().getArtifact().get(i);
					if("folder".equals(artifact.getType())) { //$NON-NLS-1$
						ret.add(new RAMFolderArtifact(getAsset(), subPath, artifact));
					} else {
						if(ManifestBuilder.isURLArtifact(artifact) || ManifestBuilder.isURLCacheArtifact(artifact))
							ret.add(new RAMURLArtifact(getAsset(), subPath, artifact));
						else if (!ManifestBuilder.isFileCacheArtifact(artifact))
							ret.add(new RAMArtifact(getAsset(), subPath, artifact));
					}

					children = (com.ibm.ram.common.data.Artifact[]) ret.toArray(new com.ibm.ram.common.data.Artifact[ret.size()]);
				}
			}
		} else {
			children = new com.ibm.ram.common.data.Artifact[0];
		}

		super.setChildren(children);
		return children;
	}

	/**
	 * Loaded children take precedence. Before they are loaded, the answer comes from the wrapped
	 * Solution or Artifact.
	 */
	public boolean hasChildren() {
		boolean ret = false;
		if(super.getChildren() != null) {
			ret = super.getChildren().length > 0;
		} else {
			if(fSolution != null && fSolution.getArtifact()!=null && fSolution.getArtifact().size() > 0) {
				ret = true;
			} else {
				if(getInternalArtifact() != null && getInternalArtifact().getArtifact()!=null && getInternalArtifact().getArtifact().size() > 0) {
					ret = true;
				}
			}
		}

		return ret;
	}

	/**
	 * Sets this folder artifact as the root of the Solution object
	 */
	void setAsRoot(RAMAsset asset, Solution internalSolution, boolean keepChildren) {
		fAsset = asset;
		fSolution = internalSolution;
		setPath(null);
		if(!keepChildren) {
			synchChildren(super.getChildren());
		}
	}
	
	/**
	 * Sets this folder artifact as the root of the Solution object
	 */
	void setAsRoot(RAMAsset asset, Solution internalSolution) {
		setAsRoot(asset, internalSolution, false);
	}

	private void synchChildren(com.ibm.ram.common.data.Artifact[] children) throws RAMRuntimeException {
		if(children != null) {
			for(int i=0; i<children.length; i++) {
				com.ibm.ram.common.data.Artifact artifact = children[i];
				addArtifact(artifact);
				if(children[i] instanceof RAMFolderArtifact) {
					RAMFolderArtifact folder = (RAMFolderArtifact) children[i];
					folder.synchChildren(folder.getChildren());
				}
			}
		}
	}

	/**
	 * Returns a list of artifacts that is not hierarchical.<br>
	 * All folder artifacts are processed.
	 * @param monitor an instance of IProgressMonitor can be provided. It can be null.
	 */
	public com.ibm.ram.common.data.Artifact[] computeArtifactsAsFlatList(IProgressMonitor monitor) {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		com.ibm.ram.common.data.Artifact[] currentArtifacts = getChildren();
		List artifacts = new ArrayList();
		processArtifactChildren(currentArtifacts, artifacts, monitor);
		return (com.ibm.ram.common.data.Artifact[]) artifacts.toArray(new com.ibm.ram.common.data.Artifact[artifacts.size()]);
	}

	/**
	 * Adds the given artifacts to the list, descending into non-empty folders.
	 */
	private void processArtifactChildren(com.ibm.ram.common.data.Artifact[] currentArtifacts,
			List artifacts, IProgressMonitor monitor) {
		// One progress unit per entry. A non-empty folder uses one parent unit through a
		// SubProgressMonitor. Cancelling stops the loop and leaves the list partial.
		if (currentArtifacts.length == 0) {
			monitor.beginTask(MessageFormat.format(ClientMessages
					.getString("RAMFolderArtifact.COMPUTE_CHILDREN"),
					new Object[] { getAsset().getName() }), 1);
			monitor.worked(1);
		} else {
			monitor.beginTask(MessageFormat.format(ClientMessages
					.getString("RAMFolderArtifact.COMPUTE_CHILDREN"),
					new Object[] { getAsset().getName() }),
					currentArtifacts.length);

			for (int i = 0; !monitor.isCanceled() && i < currentArtifacts.length; i++) {
				com.ibm.ram.common.data.Artifact artifact = currentArtifacts[i];
				monitor.subTask(artifact.getName());
				if ("folder".equals(artifact.getType())) { //$NON-NLS-1$
					FolderArtifact child =(FolderArtifact) artifact;
					if((artifact != null) && (child.getChildren().length > 0)) {						
						SubProgressMonitor subMonitor = new SubProgressMonitor(monitor,1);
						processArtifactChildren(child.getChildren(), artifacts, subMonitor);
					} else {						
						artifacts.add(currentArtifacts[i]);						
						monitor.worked(1);
					}
				} else {													
					artifacts.add(currentArtifacts[i]);
					monitor.worked(1);
				}
			}
		}
		monitor.done();
	}

	/**
	 * The root always returns null. Otherwise a missing path is computed once from the containing
	 * Artifact's path in the solution, or set to "" when the container is not an Artifact.
	 */
	public String getPath() {
		if(fSolution != null) {
			return null;
		} else {		
			if(super.getPath() == null) {
				EObject parent = fArtifact.eContainer();
				if(parent instanceof Artifact) {
					setPath(((Artifact)parent).computePathInSolution("/")); //$NON-NLS-1$
				} else {
					setPath(""); //$NON-NLS-1$
				}
			}
		}
		return super.getPath();
	}

	/**
	 * One leading '/' is dropped, so "/a/b" is stored as "a/b". Null is kept, which marks the path
	 * as not yet computed or, for the root, as absent.
	 */
	public void setPath(String path) {
		if (path != null && path.startsWith("/")) { //$NON-NLS-1$
			super.setPath(path.substring(1));
		} else {
			super.setPath(path);
		}
	}

	/**
	 * This is the wrapped internal object
	 */
	Artifact getInternalArtifact() throws RAMRuntimeException {
		// The root wraps a Solution, not an Artifact, so it has no internal artifact.
		if(fSolution != null) {
			return null;
		}

		return fArtifact;
	}

	/**
	 * This is the wrapped solution object
	 */
	Solution getInternalSolution() throws RAMRuntimeException {
		return fSolution;
  	}

	public RAMAsset getAsset() {
		return fAsset;
	}
	
	public void setAsset(RAMAsset asset){
		fAsset = asset;
	}

	 void setInternalArtifact(Artifact artifact) {
		fArtifact = artifact;
		// Clears the cached path so that getPath recomputes it from the new artifact's container.
		super.setPath(null);
	}

	public String getName() {
		// The wrapped artifact's name wins over the superclass value. setName keeps both in step.
		if(fArtifact == null) {
			return super.getName();
		} else {
			return fArtifact.getName();
		}
	}

	public void setName(String name) {
		if(fArtifact != null) {
			fArtifact.setName(name);
		}
		super.setName(name);
	}

	public long getCreationDate() {
		if(fArtifactDetail == null)
			fecthArtifactDetail();
		// Returns -1 while no artifact detail is set.
		long time = -1;
		if(fArtifactDetail != null)
			time = fArtifactDetail.getCreationDate().getTime();
		return time;
	}

	public long getSize() {
		if(fArtifactDetail == null)
			fecthArtifactDetail();
		long size = -1;
		if(fArtifactDetail != null)
			size = fArtifactDetail.getSize();
		return size;
	}
	
	/**
	 * Does not fetch anything; the artifact detail stays unset.
	 */
	private void fecthArtifactDetail() {		
	}

	/**
	 * Helper method that will return the internal artifact in the provided object
	 */
	static Artifact getInternalArtifact(IRAMArtifact artifact) {
		// Other IRAMArtifact types have no internal artifact here and give null.
		if(artifact instanceof RAMArtifact) {
			return ((RAMArtifact)artifact).getInternalArtifact();
		} else if(artifact instanceof RAMURLArtifact) {
			return ((RAMURLArtifact)artifact).getInternalArtifact();
		} else if(artifact instanceof RAMFolderArtifact) {
			return ((RAMFolderArtifact)artifact).getInternalArtifact();
		}
		return null;
	}
	
	/**
	 * Helper method that will set the internal artifact in the provided object
	 */
	static void setInternalArtifact(IRAMArtifact IArtifact, Artifact artifact) {
		// Other IRAMArtifact types are ignored.
		if(IArtifact instanceof RAMArtifact) {
			((RAMArtifact)IArtifact).setInternalArtifact(artifact);
		} else if(IArtifact instanceof RAMURLArtifact) {
			((RAMURLArtifact)IArtifact).setInternalArtifact(artifact);
		} else if(IArtifact instanceof RAMFolderArtifact) {
			((RAMFolderArtifact)IArtifact).setInternalArtifact(artifact);
		}
	}
	
	/**
	 * This operation is not implemented or supported and will throw an exception.
	 */
	public void setChildren(com.ibm.ram.common.data.Artifact[] children) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public String getLabel() {		
		// With an asset, the label is read from and written to the manifest entry. Without one, it
		// lives only in this object.
		if (fAsset != null) {
			return getAsset().getManifestBuilder().getLabel(fArtifact);
		}            
		else {
			return super.getLabel();
		}			
	}

	public ArtifactReference getReference() {
		// Created once and then reused.
		if (fArtifactReference == null)			
			fArtifactReference = new RAMArtifactReference(this);
		return fArtifactReference;
	}

	/**
	 * This operation is not implemented or supported and will throw an exception.
	 */
	public void setCreationDate(long creationDate) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public void setLabel(String label) {
		if (fAsset != null) {
			getAsset().getManifestBuilder().setLabel(label, fArtifact);
		}         
		else {
			super.setLabel(label);
		}		
	}

	/**
	 * This operation is not implemented or supported and will throw an exception.
	 */
	public void setReference(ArtifactReference reference) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/**
	 * This operation is not implemented or supported and will throw an exception.
	 */
	public void setSize(long size) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/**
	 * This operation is not implemented or supported and will throw an exception.
	 */
	public void setType(String type) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
	
	
	/**
	 * Add a zip file as artifact
	 * @param path
	 * @param file
	 */
	public void addZipFileContentAsArtifact(String path, File file){
		ZipFile zipFile = null;
		try {
			// A missing file or a folder without an asset leaves everything unchanged. Errors are
			// logged, not thrown.
			if (file.exists()){
				
				zipFile = new ZipFile(file);
				
				Enumeration zipEntries = zipFile.entries();
				
				RAMAsset asset = getAsset();

				if (asset != null){
					while (zipEntries.hasMoreElements()){
						// Each zip entry becomes a manifest artifact under the given path.
						asset.getManifestBuilder().addArtifact((ZipEntry)zipEntries.nextElement(), path);
					}
					
					// The delta gets the zip with its parent directory stripped, placed under the
					// given path.
					String pathToStrip = file.getParent();
					asset.getDeltaAssetFileBuilder().addZipFileToDelta(file, pathToStrip, path);

					asset.setAssetDirty(Boolean.TRUE);					
				}
			}			
		} catch (NullPointerException e) {
			LOGGER.error("NullPointerException  thrown while adding a zip artifact:"+file.getName(),e);			
		} catch (FileNotFoundException e) {
			LOGGER.error("FileNotFoundException thrown while adding a zip artifact:"+file.getName(),e);			
		} catch (ZipException e) {
			LOGGER.error("FileNotFoundException thrown while adding a zip artifact:"+file.getName(),e);					
		} catch (IOException e) {			
			LOGGER.error("IOException thrown while adding a zip artifact:"+file.getName(),e);
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					LOGGER.error("IOException thrown while closing a zip artifact:"+file.getName(),e);
				}
			}
		}
	}
}
