package com.ibm.ram.common.emf.util;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.impl.ArtifactDetailImpl;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Solution;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is an adapter that is to be set on the {@link Asset} of the manifest model. The class will make it easy to retrieve
 * {@link Artifact}s by their path (or root) and file name. It will also make it possible to access
 * the {@link ArtifactDetail} models for the resources. This class will listen for changes and add/remove adapters as needed.
 * 
 */
public class ArtifactAdapter extends AdapterImpl
{

    /** The root folder name */
    public static final String ROOT_FOLDER = "/";

    /**
     * Gets the {@link ArtifactAdapter} for manifest. If it is not yet installed, it will be set on the eAdapters of the manifest.
     * 
     * @param manifest
     * @return the {@link ArtifactAdapter}
     */
    public static ArtifactAdapter getAdapter(Asset manifest)
    {
        // Found through isAdapterForType, so each manifest gets at most one ArtifactAdapter.
        // Adding it calls setTarget, which builds the folder index from the current Solution.
        ArtifactAdapter adapter = (ArtifactAdapter) EcoreUtil.getAdapter(manifest.eAdapters(), ArtifactAdapter.class);
        if (adapter == null)
            manifest.eAdapters().add(adapter = new ArtifactAdapter());
        return adapter;
    }

    /**
     * Gets the {@link ArtifactAdapter} for a resource. This will find the {@link Asset} model and call {@link #getAdapter(Asset)} with it.
     * 
     * @param res
     * @return the {@link ArtifactAdapter}
     */
    public static ArtifactAdapter getAdapter(Resource res)
    {
        // The resource must contain an Asset; with none, the lookup yields null and
        // getAdapter(Asset) fails on it.
        return getAdapter((Asset) EcoreUtil.getObjectByType(res.getContents(), DefaultprofilePackage.eINSTANCE.getAsset()));
    }

    /**
     * Gets the {@link ArtifactDetailsAdapter} for an {@link ArtifactDetails} model. It is not setup for all details.
     * 
     * @param details
     * @return {@link ArtifactDetailsAdapter}
     */
    protected static ArtifactDetailsAdapter getAdapter(ArtifactDetails details)
    {
        return (ArtifactDetailsAdapter) EcoreUtil.getAdapter(details.eAdapters(), ArtifactDetailsAdapter.class);
    }

    /**
     * Sets the {@link ArtifactDetails} up to be used by the {@link ArtifactAdapter} of the given asset. If the
     * {@link ArtifactDetails} already has a {@link ArtifactDetailsAdapter} for another manifest, that one is removed. A new
     * {@link ArtifactDetailsAdapter} of the asset's adapter is then attached to the details.
     * 
     * @param details
     *            {@link ArtifactDetails}
     * @param asset
     *            the manifest the details belong to
     * 
     * @see ArtifactDetailsAdapter#setTarget(Notifier)
     */
    public static void setupArtifactDetails(ArtifactDetails details, Asset asset)
    {
        ArtifactAdapter manifestAdapter = getAdapter(asset);
        ArtifactDetailsAdapter oldDetailsAdapter = getAdapter(details);
        if (oldDetailsAdapter != null)
        {
            ArtifactAdapter oldManifestAdapter = oldDetailsAdapter.getArtifactAdapter();
            // Already bound to this manifest's adapter, so attaching again would only duplicate
            // the mapping.
            if (oldManifestAdapter == manifestAdapter) // the adapter is already setup
                return;
            // it is set up for a different manifest, so we remove the old one
            details.eAdapters().remove(oldDetailsAdapter);
        }
        // The inner adapter is bound to manifestAdapter. Adding it runs setTarget, which fills the
        // map and registers it as that manifest's detailsAdapter.
        details.eAdapters().add(manifestAdapter.new ArtifactDetailsAdapter());
    }

    /**
     * Maps the {@link Artifact}s to their {@link ArtifactDetail}s. The class is non-static because it is dependent on the manifest data.
     */
    private class ArtifactDetailsAdapter extends AdapterImpl
    {
        // mapping of artifacts to details
        protected Map<Artifact, ArtifactDetail> artifactToDetails = new HashMap<Artifact, ArtifactDetail>();

        public ArtifactAdapter getArtifactAdapter()
        {
            return ArtifactAdapter.this;
        }

        public boolean isAdapterForType(Object type)
        {
            if (ArtifactDetailsAdapter.class == type)
                return true;
            return false;
        }

        public ArtifactDetails getDetails()
        {
            return (ArtifactDetails) getTarget();
        }

        public void setTarget(Notifier newTarget)
        {
            // Cleared first so mappings from a previous target never survive a retarget.
            artifactToDetails.clear();
            super.setTarget(newTarget);
            if (newTarget != null)
            {
                // makes it possible to get from an ArtifactDetail to its Manifest
                getDetails().setManifest(getManifest());
                for (Iterator<ArtifactDetail> iter = ((ArtifactDetails) newTarget).getArtifactDetails().iterator(); iter.hasNext();)
                {
                    addNewContent(iter.next());
                }
                // Only one details model per manifest adapter; the last one attached replaces the
                // earlier link.
                detailsAdapter = this;
            }
            else
            {
                detailsAdapter = null;
            }
        }

        public void notifyChanged(Notification msg)
        {
            // Only feature 0 is mirrored into the map; other changes leave it untouched.
            if (msg.getFeatureID(ArtifactDetails.class) == EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS)
            {
                switch (msg.getEventType())
                {
                    case Notification.REMOVE_MANY:
                        for (Iterator iter = ((List) msg.getOldValue()).iterator(); iter.hasNext();)
                        {
                            removeOldContent((ArtifactDetail) iter.next());
                        }
                        break;

                    case Notification.ADD_MANY:
                        for (Iterator iter = ((List) msg.getNewValue()).iterator(); iter.hasNext();)
                        {
                            addNewContent((ArtifactDetail) iter.next());
                        }
                        break;

                    case Notification.REMOVE:
                        removeOldContent((ArtifactDetail) msg.getOldValue());
                        break;

                    // For ADD the old value is null, so only the add step has an effect.
                    case Notification.SET:
                    case Notification.ADD:
                        removeOldContent((ArtifactDetail) msg.getOldValue());
                        addNewContent((ArtifactDetail) msg.getNewValue());
                        break;
                }
            }
        }

        private void removeOldContent(ArtifactDetail detail)
        {
            if (detail != null)
            {
                Artifact artifact = detail.getArtifact();
                // A detail never linked to an artifact can only be found by value, which scans the
                // whole map.
                if (artifact != null)
                    artifactToDetails.remove(artifact);
                else
                    artifactToDetails.values().remove(detail);
            }
        }

        private void addNewContent(ArtifactDetail detail)
        {
            if (detail != null)
            {
                // Looked up by the detail's path and name, for example path "/src" and name
                // "A.java". With no matching folder entry or child, the detail stays unmapped and
                // unlinked.
                Artifact artifact = getArtifact(detail.getPath(), detail.getName());
                if (artifact != null)
                {
                    artifactToDetails.put(artifact, detail);
                    ((ArtifactDetailImpl) detail).setArtifact(artifact);
                }
            }
        }

        /**
         * Removes only the specific ArtifactDetails pointer in a Map and all the sub Artifacts and their details.
         * 
         * @param artifact
         *            to have removed
         */
        private void removeArtifactDetails(Artifact artifact)
        {
            // Removing the detail from the list fires a REMOVE back into notifyChanged. The map
            // entry is already gone by then, so that second removal is a no-op. Child artifacts
            // are cleared recursively.
            ArtifactDetail detail = artifactToDetails.remove(artifact);
            if (detail != null)
                getDetails().getArtifactDetails().remove(detail);

            for (Iterator<Artifact> iter = artifact.getArtifact().iterator(); iter.hasNext();)
            {
                removeArtifactDetails(iter.next());
            }
        }

    }

    /** The path mapped to its folder entry */
    protected Map<String, FolderEntry> pathsToFolderEntries = new HashMap<String, FolderEntry>();

    /** The artifact detail adapter */
    protected ArtifactDetailsAdapter detailsAdapter;

    public boolean isAdapterForType(Object type)
    {
        if (ArtifactAdapter.class == type)
            return true;
        return false;
    }

    /**
     * Gets the {@link Asset} model for the adapter
     * 
     * @return {@link Asset}
     */
    public Asset getManifest()
    {
        return (Asset) getTarget();
    }

    /**
     * Gets the name of an {@link Artifact} as it would appear on a file system (not taking in case sensitivity of file system into account).
     * 
     * @param artifact
     * @return file name
     */
    public String getFileName(Artifact artifact)
    {
        // Falls back to the reference value, then to "unknown". Several unnamed artifacts
        // therefore share one key, and the last one indexed wins.
        return artifact.getName() != null ? artifact.getName() : artifact.getReference() != null ? artifact.getReference().getValue() : "unknown";
    }

    /**
     * Provides a folder entry for a folder Artifact or the root Solution
     * 
     */
    private class FolderEntry
    {
        private EObject folder;

        private Map<String, Artifact> nameToArtifact;

        private String pathName;

        /**
         * Constructor
         * 
         * @param solution
         *            it will adapt on
         */
        public FolderEntry(Solution solution)
        {
            folder = solution;
            pathName = ROOT_FOLDER;
            nameToArtifact = new HashMap<String, Artifact>(solution.getArtifact().size());
            // A Solution's children are feature 0 of Solution and an Artifact's children are
            // feature 9 of Artifact. The FolderAdapter constructor indexes the existing children
            // at once, creating entries for subfolders recursively.
            folder.eAdapters().add(new FolderAdapter(Solution.class, DefaultprofilePackage.SOLUTION__ARTIFACT, solution.getArtifact()));
        }

        /**
         * Constructor
         * 
         * @param artifact
         *            it will adapt on
         * @param folderPath
         *            the path up to folder.
         */
        public FolderEntry(Artifact artifact, String folderPath)
        {
            folder = artifact;
            pathName = folderPath;
            nameToArtifact = new HashMap<String, Artifact>(artifact.getArtifact().size());
            folder.eAdapters().add(new FolderAdapter(Artifact.class, DefaultprofilePackage.ARTIFACT__ARTIFACT, artifact.getArtifact()));
        }

        /**
         * Listens for changes to the folder
         */
        private class FolderAdapter extends AdapterImpl
        {
            private Class featureClass;

            private int featureID;

            private String folderPathForArtifact;

            /**
             * Constructor
             * 
             * @param featureClass
             *            to look for
             * @param featureID
             *            for the feature
             * @param artifacts
             *            of Artifact within the folder
             */
            public FolderAdapter(Class featureClass, int featureID, List artifacts)
            {
                // The root's "/" becomes "" so that child paths get a single slash. For example,
                // root child "src" becomes "/src", and its child "main" becomes "/src/main".
                folderPathForArtifact = pathName.equals(ROOT_FOLDER) ? "" : pathName;
                this.featureClass = featureClass;
                this.featureID = featureID;

                for (Iterator<Artifact> iter = artifacts.iterator(); iter.hasNext();)
                {
                    addNewArtifact(iter.next());
                }
            }

            public void notifyChanged(Notification msg)
            {
                if (msg.getFeatureID(featureClass) == featureID)
                {
                    switch (msg.getEventType())
                    {
                        case Notification.REMOVE_MANY:
                            for (Iterator iter = ((List) msg.getOldValue()).iterator(); iter.hasNext();)
                            {
                                removeOldArtifact((Artifact) iter.next());
                            }
                            break;

                        case Notification.ADD_MANY:
                            for (Iterator<Artifact> iter = ((List) msg.getNewValue()).iterator(); iter.hasNext();)
                            {
                                addNewArtifact(iter.next());
                            }
                            break;

                        case Notification.REMOVE:
                            removeOldArtifact((Artifact) msg.getOldValue());
                            break;

                        case Notification.SET:
                        case Notification.ADD:
                            removeOldArtifact((Artifact) msg.getOldValue());
                            addNewArtifact((Artifact) msg.getNewValue());
                            break;
                    }
                }
            }

            private void addNewArtifact(Artifact newart)
            {
                if (newart != null)
                {
                    // A later artifact with the same file name replaces the earlier one in the
                    // index.
                    nameToArtifact.put(getFileName(newart), newart);

                    if (!ManifestAccessor.isFolder(newart)) // only care about folders here
                        return;

                    addNewFolder(newart);
                }
            }

            private void addNewFolder(Artifact newart)
            {
                // Folder paths use getName, not getFileName, so removal and close must build the
                // key the same way.
                String folderPath = new StringBuilder(folderPathForArtifact).append('/').append(newart.getName()).toString();
                pathsToFolderEntries.put(folderPath, new FolderEntry(newart, folderPath));
            }

            private void removeOldArtifact(Artifact oldart)
            {
                if (oldart != null)
                {
                    if (ManifestAccessor.isFolder(oldart))
                    {
                        // close up the folder
                        FolderEntry fe = pathsToFolderEntries.remove(new StringBuilder(folderPathForArtifact).append('/').append(oldart.getName())
                                .toString());
                        if (fe != null)
                            fe.close();
                    }

                    // remove the name cache
                    nameToArtifact.remove(getFileName(oldart));

                    // Also drops the details of the artifact's descendants.
                    if (detailsAdapter != null)
                    {
                        detailsAdapter.removeArtifactDetails(oldart);
                    }
                }
            }

            public boolean isAdapterForType(Object type)
            {
                // Matched by FolderEntry.class so closeFolderEntryAdapter can find it again.
                if (type == FolderEntry.class)
                    return true;
                return false;
            }
        }

        /**
         * Gets a child {@link Artifact} of the folder by name (case sensitive)
         * 
         * @param name
         *            of the Artifact
         * @return Artifact
         */
        public Artifact getArtifact(String name)
        {
            return nameToArtifact.get(name);
        }

        /**
         * Closes the folder and all the child folders by removing the adapter
         */
        public void close()
        {
            // The adapter is detached first, so no notifications arrive while the index is being
            // torn down.
            closeFolderEntryAdapter();
            pathsToFolderEntries.remove(pathName);

            List elements = getFolder() instanceof Artifact ? ((Artifact) getFolder()).getArtifact() : ((Solution) getFolder()).getArtifact();
            for (Iterator<Artifact> itr = elements.iterator(); itr.hasNext();)
            {
                Artifact artifact = itr.next();
                if (ManifestAccessor.isFolder(artifact))
                {
                    // close up the folder
                    FolderEntry fe = pathsToFolderEntries.remove(new StringBuilder(pathName).append("/".equals(pathName) ? "" : ("/"))
                            .append(artifact.getName()).toString());
                    if (fe != null)
                        fe.close();
                }
            }
        }

        void closeFolderEntryAdapter()
        {
            // Removes only the first matching adapter; each folder gets exactly one per entry.
            Adapter a = EcoreUtil.getAdapter(getFolder().eAdapters(), FolderEntry.class);
            if (a != null)
                getFolder().eAdapters().remove(a);
        }

        public EObject getFolder()
        {
            return folder;
        }
    }

    /**
     * Gets the {@link Artifact} model for the file in a given path
     * 
     * @param path
     * @param name
     * @return {@link Artifact}
     */
    public Artifact getArtifact(String path, String name)
    {
        FolderEntry folderEntry = pathsToFolderEntries.get(path);
        return (folderEntry != null ? folderEntry.getArtifact(name) : null);
    }

    /**
     * Gets the {@link ArtifactDetail} model (if installed) for the file for an {@link Artifact}
     * 
     * @param artifact
     * @return {@link ArtifactDetail}
     */
    public ArtifactDetail getArtifactDetail(Artifact artifact)
    {
        // Null when no details model is attached or the artifact has no mapped detail.
        return detailsAdapter != null ? detailsAdapter.artifactToDetails.get(artifact) : null;
    }

    /**
     * Gets the {@link Artifact} model for the folder in a given path
     * 
     * @param path
     * @return {@link Artifact}
     */
    public Artifact getFolder(String path)
    {
        // The root entry wraps the Solution, not an Artifact, so returning early avoids a bad
        // cast. An unknown path also gives null.
        if (ROOT_FOLDER.equals(path))
            return null;

        FolderEntry folderEntry = pathsToFolderEntries.get(path);
        return (folderEntry != null ? (Artifact) folderEntry.getFolder() : null);
    }

    /**
     * Removes the manifest adapter from its target.
     * 
     */
    public void closeArtifactAdapter()
    {
        // Removal sends REMOVING_ADAPTER to this adapter, which runs close().
        if (getTarget() != null)
            getTarget().eAdapters().remove(this);
    }

    public void notifyChanged(Notification msg)
    {
        // Detaching this adapter tears down all folder adapters and the details link.
        if (msg.getEventType() == Notification.REMOVING_ADAPTER)
            close();
        else if (msg.getFeatureID(Asset.class) == DefaultprofilePackage.ASSET__SOLUTION)
        {
            switch (msg.getEventType())
            {
                case Notification.SET:
                    removeOldSolution((Solution) msg.getOldValue());
                    addNewSolution((Solution) msg.getNewValue());
                    break;

                case Notification.UNSET:
                    removeOldSolution((Solution) msg.getOldValue());
                    break;
            }
        }

    }

    /**
     * Add a new {@link Solution}.
     * 
     * @param sol
     *            to be added
     */
    private void addNewSolution(Solution sol)
    {
        if (sol != null)
        {
            pathsToFolderEntries.put(ROOT_FOLDER, new FolderEntry(sol));
        }
    }

    /**
     * Remove an old {@link Solution}.
     * 
     * @param sol
     *            to be removed
     */
    private void removeOldSolution(Solution sol)
    {
        if (sol != null)
        {
            // Expects the root entry that addNewSolution created when this Solution was set.
            FolderEntry rootfe = pathsToFolderEntries.remove(ROOT_FOLDER);
            rootfe.close();
            if (detailsAdapter != null)
            {
                for (Iterator<Artifact> iter = sol.getArtifact().iterator(); iter.hasNext();)
                {
                    detailsAdapter.removeArtifactDetails(iter.next());
                }
            }
        }
    }

    /**
     * Close the manifest adapter, closing the adapters of all folder entries and removing the details adapter.
     */
    private void close()
    {
        // Only the adapters are detached here. Calling close() would change the map while it is
        // being iterated, so the map is cleared once afterwards.
        for (FolderEntry fe : pathsToFolderEntries.values())
        {
            fe.closeFolderEntryAdapter();
        }
        pathsToFolderEntries.clear();
        if (detailsAdapter != null)
        {
            ArtifactDetails details = (ArtifactDetails) detailsAdapter.getTarget();
            // Removing the details adapter resets its target, which clears its map and the
            // detailsAdapter link.
            details.eAdapters().remove(detailsAdapter);
        }
        detailsAdapter = null;
    }

    public void setTarget(Notifier newTarget)
    {
        // Old indexes and the details link are dropped before retargeting. The new target must be
        // an Asset.
        close(); // remove the old one
        super.setTarget(newTarget);
        if (newTarget != null)
            addNewSolution(((Asset) newTarget).getSolution());// root adapter
    }
}
