/*
 * Builds or edits an EMF Asset manifest and its optional ArtifactDetails model. The update mode
 * chosen at construction decides the setup: a fresh manifest is registered in a ResourceSet under
 * ram:asset/ URIs built from its id, a duplicate gets a new id, and duplicates and new versions
 * lose reverse-range relationships. Inner ClassificationUpdate and CustomAttributeUpdate classes
 * keep cached descriptor sets and the manifest's DescriptorGroups in step, dropping groups that
 * empty. Artifacts form a folder tree under the Solution, with an ArtifactDetail per file while
 * details are managed. An attached ValidationManager is re-initialized after community or asset
 * type changes.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;
import com.ibm.ram.internal.common.util.ArtifactUtilities;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.io.zip.ZipEntry;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * A ManifestBuilder is a ManifestAccessor that provides utility methods to help build or modify an RSA manifest meant for deploying to a server.
 */
public class ManifestBuilder extends ManifestAccessor {

    /**
     * Asset will be updated. Use this constant when constructing a ManifestBuilder.
     */
	public static final int UPDATE_MANIFEST = 0;
	/**
	 * Asset will be created to mirror an existing asset. Use this constant when constructing a ManifestBuilder.
	 */
	public static final int DUPLICATE_MANIFEST = 1;
	/**
     * Asset will be created as a new version of an existing asset. Use this constant when constructing a ManifestBuilder.
     */
	public static final int NEW_VERSION_MANIFEST = 2;
	/**
	 * The version will not get incremented in this case. Use that field only if an existing asset has a different version but we want to import this 
	 * asset with its original version from a different repository. Use this constant when constructing a ManifestBuilder.
	 */
	public static final int NEW_MANIFEST = 3;
	
	/**
	 * Utility for creating valid manifests.
	 * @return a manifest with the minimum required information to be a valid manifest.
	 */
	public static Asset createEmptyManifest() {
		Asset manifest = DefaultprofileFactory.eINSTANCE.createAsset();
		// The id is the only field filled in; the ResourceSet constructor depends on it because
		// the resource URIs are built from it.
		manifest.setId(UniqueIDGenerator.getUniqueID());
		return manifest;
	}

	
	/**
	 * Attached through setValidationManager; while non-null the public initializeClassifications
	 * and initializeCustomAttributes overloads throw, and setCommunity and setAssetTypeURI call
	 * its initialize so its state follows the manifest.
	 */
	protected ValidationManager validationManager;
	
	/**
	 * Version of the asset this builder was copied from, recorded by initializeCopy and reset to
	 * null by manifestCleared.
	 */
	private String originalVersion;
	/**
	 * Set to true by setUpdateType for NEW_VERSION_MANIFEST; no update type resets it, so only
	 * setNewVersionRequired can turn it back off.
	 */
	boolean newVersionRequired;
	
	/**
	 * Maps ancestors of accepted forced nodes to the forced node that claimed them; an ancestor
	 * already present means an earlier forced node lies in the same branch, which is how conflicts
	 * under an exclusive parent are spotted.
	 */
	private Map<NodeDescriptor, NodeDescriptor> forcedNodeDescriptor = null;
	/**
	 * Forced nodes that passed the exclusivity check and wait to be written into the manifest by
	 * addForcedNodeToManifestBuilder; null until the first addForcedNodeDescriptor call.
	 */
	Set<NodeDescriptor> forcedNodeSet = null;
	
	/**
	 * Asset type URI string of the source asset, or null when it had none or for a duplicate; set
	 * by initializeCopy.
	 */
	private String originalAssetType;
	/**
	 * Community of the source asset, set by initializeCopy and null for a duplicate.
	 */
	private CommunityInformation originalCommunity;
	/**
	 * Versions passed to initializeCopy or setAssetVersions; getAssetVersions turns null into an
	 * empty list.
	 */
	private List<String> assetVersions;
	
	// Type of dataModel
	private int updateType;
	// List of relations to be updated
	private List<RelationSource> addRelations;
	// List of Integer id's to be deleted
	private List<Integer> deleteRelations;
	
	/**
	 * Add forced node descriptor in the dialog with parent ND's considered
	 * 
	 * @param node 
	 */
	public void addForcedNodeDescriptor(NodeDescriptor node) {
		// Collects the ancestors claimed during this call so they can be released again if the
		// node is rejected.
		List<NodeDescriptor> tempNodeList = new LinkedList<NodeDescriptor>();
		NodeDescriptor parent = node;
		boolean addFlag = Boolean.TRUE;
		
		if (forcedNodeDescriptor == null) {
			forcedNodeDescriptor = new HashMap<NodeDescriptor, NodeDescriptor>();
		}
		if (forcedNodeSet == null) {
			forcedNodeSet = new HashSet<NodeDescriptor>();
		}
		// Walks up through getGeneral from the node's parent to the root. Each unclaimed ancestor
		// is claimed for this node; the first ancestor already claimed ends the walk. Example:
		// forced A under exclusive parent P is accepted, so P and its unclaimed ancestors map to
		// A; forced B, also a child of P, finds P claimed and exclusive, so B's claims are undone
		// and B is not added. Were P not exclusive, B would be kept.
		while((parent = parent.getGeneral()) != null) {
			if (!forcedNodeDescriptor.containsKey(parent)) {
				forcedNodeDescriptor.put(parent, node);
				tempNodeList.add(parent);
			} else {
				if (parent.isExclusive() ) {
					for (NodeDescriptor nd : tempNodeList) {
						forcedNodeDescriptor.remove(nd);
					}
					addFlag = Boolean.FALSE;
				}
				break;
			}
		}
		// Local list only; clearing it has no effect outside this call.
		tempNodeList.clear();
		// A root node with no general never enters the loop and is always accepted.
		if (addFlag == Boolean.TRUE) {
			forcedNodeSet.add(node);
		}
	}
	
	/**
	 * Add forced node selection in the Manifest asset
	 */
	public void addForcedNodeToManifestBuilder() {
		// Nothing happens until addForcedNodeDescriptor has created the forced set; both
		// collections are created together there, so forcedNodeDescriptor is non-null here too.
		if (forcedNodeSet != null) {
			Collection<ManifestAccessor.ClassificationInfo> cinfos = getClassificationInfos().values();
			List<NodeDescriptor> removedNodes = new LinkedList<NodeDescriptor>();
			// Scans the existing selections of every schema present in the manifest. For each node
			// the first ancestor claimed by a forced node ends the search; if that ancestor is
			// exclusive the existing node gives way to the forced one. Removals are deferred until
			// the scan is finished.
			for (ManifestAccessor.ClassificationInfo cinfo : cinfos) {
				if (cinfo.isSchemaSet()) {
					for (NodeDescriptor node : cinfo.getNodeDescriptors()) {
						NodeDescriptor parent = node;
						while((parent = parent.getGeneral()) != null) {
							if (forcedNodeDescriptor.containsKey(parent) ) {
								if (parent.isExclusive()) {
									removedNodes.add(node);
								}
								break;
							}
						}
					}
				}
			}
			// Removals run before the forced nodes are added; a forced node that was already
			// selected is itself removed by the scan and then added back.
			for (NodeDescriptor node : removedNodes) {
				removeNodeDescriptorFromManifest(node);
			}
			for (Iterator<NodeDescriptor> iter = forcedNodeSet.iterator(); iter.hasNext();) {
				NodeDescriptor node = iter.next();
				addNodeDescriptorToManifest(node);
			}
			// Both collections are emptied, not nulled, so a second call does nothing and
			// getForcedCategorizationSet returns an empty set afterwards.
			clearForcedCategorizationSetting();
		}
	}
	
	/*
	 * Clear the forced categorization
	 * 
	 */
	private void clearForcedCategorizationSetting() {
		if (forcedNodeDescriptor != null) {
			forcedNodeDescriptor.clear();
		}
		
		if (forcedNodeSet != null) {
			forcedNodeSet.clear();
		}
	}
	
	/**
	 * Get the set of forced categorization
	 * @return the set of forced categorization
	 */
	public final Set<NodeDescriptor> getForcedCategorizationSet() {
		// Returns the live set, not a copy; null before the first addForcedNodeDescriptor call.
		return forcedNodeSet;
	}
	
	/**
	 * Creates a brand-new manifest with a fresh id. setContents runs before initializeNewManifest
	 * because the latter places the installed manifest and details into resources named after the
	 * id; manageDetails then needs the details resource to turn on modification tracking.
	 */
	public ManifestBuilder(ResourceSet rset, boolean manageArtifactDetails, CommunityInformation community) {
		// The community is stored directly rather than through setCommunity, so no validation
		// manager is initialized here.
		this.community = community;
		Asset manifest = createEmptyManifest();
		ArtifactDetails details = null;
		if (manageArtifactDetails)
			details = EMFFactory.eINSTANCE.createArtifactDetails();
		setUpdateType(ManifestBuilder.NEW_MANIFEST);
		setContents(manifest,details);
		
		initializeNewManifest(rset);
		if (manageArtifactDetails && details != null)
			manageDetails();
	}
	
	@Override
	protected void manifestCleared() {
		super.manifestCleared();
		community = null;
		originalVersion  = null;
		originalAssetType = null;
		originalCommunity = null;
		validationManager = null;
	}

	/**
	 * Set the contents of the builder.
	 * @param inputManifest
	 * @param artifactDetails
	 */
	@Override
	protected void setContents(Asset inputManifest, ArtifactDetails artifactDetails) {
		// Only delegates to the base class.
		super.setContents(inputManifest, artifactDetails);
	}

	/**
	 * True after construction in NEW_VERSION_MANIFEST mode or after setNewVersionRequired(true).
	 */
	public boolean getNewVersionRequired() {
		return newVersionRequired;
	}
	public void setNewVersionRequired(boolean required) {
		this.newVersionRequired = required;
	}
	public String getOriginalVersion() {
		return originalVersion;
	}
	
	public String getOriginalAssetType() {
		return originalAssetType;
	}
	
	public CommunityInformation getOriginalCommunity() {
		return originalCommunity;
	}
	
	/**
	 * Set the community information that is associated with this manifest.
	 * This setter compares the community ids and prevents setting the same information twice.
	 * @param community
	 */
	public void setCommunity(CommunityInformation community) {
		// Returns early when nothing changes: both communities null, or both non-null with ids
		// equal under ==. Any other case, including switching from a community to null, stores the
		// new value and re-initializes an attached validation manager.
		if( this.community == null ){
			if( community == null ){
				return;
			}
		}else{
			if( community != null && this.community.getId() == community.getId() )
				return;
		}
		this.community = community;
		ValidationManager vm = getValidationManager();
		if( vm != null ){
			vm.initialize();
		}
	}
	
	/**
	 * This will cause the asset details to be properly setup.  When this
	 * is called the asset details will be setup such that any additional 
	 * artifacts that are added to the manifest builder, that is, after this
	 * method call, will be added to the asset details and the asset details
	 * may be changed by interacting with the ManifestBuilder.
	 *
	 */
	public void manageDetails(){
		// Details are created only when none exist. The ram:asset/<id>.details.xmi resource is
		// looked up in the manifest's resource set without loading; an existing one is emptied and
		// reused so the new details are its only content, otherwise it is created. The manifest
		// must already sit in a resource that belongs to a resource set.
		if( artifactDetails == null ){
			Resource resource = getManifestResource().getResourceSet().
				getResource(URI.createURI("ram:asset/"+manifest.getId()+".details.xmi"), 
						false);
			if (resource != null) {
				resource.getContents().clear();
			} else {
				resource = getManifestResource().getResourceSet().
						createResource(URI.createURI("ram:asset/"+manifest.getId()+".details.xmi"));
			}
			
			artifactDetails = EMFFactory.eINSTANCE.createArtifactDetails();
			resource.getContents().add(artifactDetails);
		}
		
		// EMF modification tracking is switched on for the details resource, so later edits mark
		// it modified.
		artifactDetails.eResource().setTrackingModification(true);
		// Links details and manifest through ArtifactAdapter only when the artifact adapter field
		// has already been created.
		if( artifactAdapter != null )
			ArtifactAdapter.setupArtifactDetails(artifactDetails, manifest);
	}
	
	/**
	 * Opens an existing manifest for in-place update.
	 */
	public ManifestBuilder(XMLResource res, XMLResource detailsResource, CommunityInformation community) {
		this(res, detailsResource, UPDATE_MANIFEST, community);
	}

	/**
	 * Takes the first Asset found in the manifest resource and, when a details resource is given,
	 * its first ArtifactDetails; the version list is null.
	 */
	public ManifestBuilder(XMLResource res, XMLResource detailsResource, int updateType, CommunityInformation community) {
		this((Asset) EcoreUtil.getObjectByType(res.getContents(), DefaultprofilePackage.eINSTANCE.getAsset()),
				detailsResource != null ? 
					(ArtifactDetails) EcoreUtil.getObjectByType(detailsResource.getContents(), EMFPackage.eINSTANCE.getArtifactDetails())
					: null,
				updateType,
				community, 
				null
				);
	}
	
	/**
	 * Same as the four-argument constructor, then hands the database id and state id to
	 * setAuxInfo.
	 */
	public ManifestBuilder(XMLResource res, XMLResource detailsResource, int updateType, CommunityInformation community, Integer assetDbid, String stateId) {
		this(res, detailsResource, updateType, community);
		setAuxInfo(assetDbid, stateId);
	}
	
	/**
	 * Records the source asset's version, community, type and version list. Only
	 * DUPLICATE_MANIFEST and NEW_VERSION_MANIFEST also prune related assets; UPDATE_MANIFEST and
	 * NEW_MANIFEST leave them untouched.
	 */
	public void initializeCopy(int updateType, String originalVersion, List<String> assetVersions, CommunityInformation originalCommunity, String originalAssetType ) {
		setUpdateType(updateType);
		this.originalVersion  = originalVersion;
		this.originalCommunity = originalCommunity;
		this.originalAssetType = originalAssetType;
		this.assetVersions = assetVersions;
		switch( updateType ){
		case DUPLICATE_MANIFEST:
		case NEW_VERSION_MANIFEST:
			// Remove all assets from related asset list that would be reverse range relationships.
			// Relationships where the original asset is the source will be kept
			Iterator<RelatedAsset> raItr = manifest.getRelatedAsset().iterator();
			while( raItr.hasNext() ){
				RelatedAsset ra = raItr.next();
				// Entries for which RelationshipRangeUtility gives no info are kept as they are.
				// Reverse-range entries are removed through the iterator so the list can change
				// while it is walked; forward entries where this asset is the source keep the link
				// but lose their description.
				RelationshipInfo info = RelationshipRangeUtility.getInfo(ra);
				if( info != null ){
					if( info.isReverseRange() ){
						raItr.remove();
					}else{
						// Clear the description of a forward relationship
						if( info.isSource() ){
							ra.setDescription(null);
						}
					}
				}
			}
			break;
		case NEW_MANIFEST:
			break;
		}
	}
	
	private void initializeNewManifest(ResourceSet rset) {
		// The id becomes part of both resource URIs, so it must be set first.
		if( manifest.getId() == null )
			manifest.setId(UniqueIDGenerator.getUniqueID());
		
		// The manifest goes into ram:asset/<id>.rmd and the details, if any, into
		// ram:asset/<id>.details.xmi, the same URI manageDetails looks up.
		Resource resource = rset.createResource(URI.createURI("ram:asset/"+manifest.getId()+".rmd"));
		resource.getContents().add(manifest);
		
		if (artifactDetails != null) {
			resource = rset.createResource(URI.createURI("ram:asset/"+manifest.getId()+".details.xmi"));
			resource.getContents().add(artifactDetails);
		}
	}
	
	/**
	 * Wraps an existing manifest for in-place update with no version list.
	 */
	public ManifestBuilder(Asset manifest, ArtifactDetails artifactDetails, CommunityInformation community) {
		this(manifest,artifactDetails,UPDATE_MANIFEST, community, null);
	}

	public ManifestBuilder(Asset inputManifest, ArtifactDetails artifactDetails, int updateType, CommunityInformation community, List<String> versions) {
		super(inputManifest, artifactDetails, community);
		setUpdateType(updateType);
		// NEW_VERSION_MANIFEST and UPDATE_MANIFEST record the current version, the given versions,
		// community and asset type string as the original state. DUPLICATE_MANIFEST gives the
		// passed manifest a new id and records nothing, so the copy keeps no link to its source's
		// version, community or type. NEW_MANIFEST records nothing.
		switch( updateType ){
		case NEW_VERSION_MANIFEST:
		case UPDATE_MANIFEST:
			URI assetType = getAssetTypeURI();
			if( assetType != null )
				initializeCopy(updateType, inputManifest.getVersion(), versions, community, getAssetTypeURI().toString() );
			else
				initializeCopy(updateType, inputManifest.getVersion(), versions, community, null);
			break;
		case DUPLICATE_MANIFEST:
			manifest.setId(UniqueIDGenerator.getUniqueID());
			initializeCopy(updateType,null, null, null, null);
			break;
		case NEW_MANIFEST:
			break;
		}
		// Details are put under tracking only when they were supplied; this constructor never
		// creates them.
		if (this.artifactDetails != null) {
			manageDetails();
		}
	}
	
	public int getUpdateType() {
		return updateType;
	}
	
	/**
	 * Also turns on newVersionRequired for NEW_VERSION_MANIFEST; other types leave the flag alone.
	 */
	private void setUpdateType(int updateType) {
		if( updateType == NEW_VERSION_MANIFEST )
			newVersionRequired = true;
		this.updateType = updateType;
	}
	
	/**
	 * This method can be used to set the URI of the manifest.  It is the responsibility of the
	 * caller to make sure that a valid URI is created for the given asset.  This method is provided
	 * for cases where an asset is being extracted to or from a location outside of the standard RAM
	 * resource set.
	 * @param uri
	 * @throws IllegalArgumentException
	 */
	public void setURI( URI uri ) throws IllegalArgumentException{
		// Moves only the manifest resource, not the details resource. The same URI is a no-op, and
		// a URI already held by another resource in the set is refused, so this call never gives
		// two resources one URI.
		Resource res = getManifestResource();
		if( uri.equals(res.getURI())){
			return;
		}
		if( res.getResourceSet().getResource(uri, false) != null)
			throw new IllegalArgumentException("URI already exists in resource set. \""+uri+"\"");
		res.setURI(uri);
	}
	
	/**
	 * True while a manifest is held.
	 */
	public boolean isBuilderValid() {
		if (manifest == null) {
			return false;
		}
		return true;
	}
	

	/**
	 * Set the number of times this revision has been checked out/in to the given count
	 */
	public void setRevisionCount(int revCount) {
		// A FreeFormValue whose descriptor is named revisionCount in the first StandardInfo group
		// is updated if present. Failing that, the count is written onto a FreeFormDescriptor
		// named revisionCount in that group, creating Classification, group and descriptor as
		// needed. Example: a manifest with no classification and count 3 ends with a StandardInfo
		// group holding a revisionCount descriptor whose value is "3".
		Classification cl = manifest.getClassification();
		
		if (cl == null) {
			cl = DefaultprofileFactory.eINSTANCE.createClassification();
			manifest.setClassification(cl);
		}
		
		DescriptorGroup stndGroup = null;
		DescriptorGroup group;
		FreeFormValue ffv;
		
		for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
			group = (DescriptorGroup) iter.next();
			if ("StandardInfo".equals(group.getName())) {
				for (Iterator iterator = group.getFreeFormValue().iterator(); iterator.hasNext();) {
					ffv = (FreeFormValue) iterator.next();
					if (ffv.getFreeFormDescriptor() != null && 
							"revisionCount".equals(ffv.getFreeFormDescriptor().getName())) {
						ffv.setValue(Integer.toString(revCount));
						return;
					}
				}
				// Only the first StandardInfo group is examined; later ones with the same name are
				// ignored.
				stndGroup = group;
				break;
			}
		}
		
		if (stndGroup == null) {
			stndGroup = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
			stndGroup.setName("StandardInfo");
			cl.getDescriptorGroup().add(stndGroup);
		}
		
		FreeFormDescriptor revCntFFD = null;
		FreeFormDescriptor ffd;
		for (Iterator iter = stndGroup.getFreeFormDescriptor().iterator(); iter.hasNext();) {
			ffd = (FreeFormDescriptor) iter.next();
			if ("revisionCount".equals(ffd.getName())) {
				revCntFFD = ffd;
				break;
			}
		}
		
		if (revCntFFD == null) {
			revCntFFD = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
			revCntFFD.setName("revisionCount");
			stndGroup.getFreeFormDescriptor().add(revCntFFD);
		}
		
		revCntFFD.setValue(Integer.toString(revCount));
	}

	public void setName( String name ) {
		// Trimming happens before XML escaping so surrounding whitespace is not stored.
		if (name != null)
			name = name.trim();
		manifest.setName(Utilities.escapeForXML(name));
	}

	public void setDate( Date date ) {
		manifest.setDate( date );
	}

	public void setId( String id ) {
		// Unlike setName, the id is escaped but not trimmed.
		manifest.setId( Utilities.escapeForXML(id) );
	}

	public void setDescription(String description) {
		// The text is escaped before the comparison, so it is compared with the stored escaped
		// value and an unchanged description is left untouched.
		description = Utilities.escapeForXML(description);
		Description d = manifest.getDescription();
		if( !UtilitiesCommon.isEmptyString(description) ){
			if( d == null ){
				manifest.setDescription((d = DefaultprofileFactory.eINSTANCE.createDescription()));
			}else if( UtilitiesCommon.objectsEqual(description, d.getValue()) ){
				return;
			}
			d.setValue(description);
		}else if( d != null && d.getValue() != null ){
			manifest.setDescription((Description)null);
		}
	}
	
	/**
	 * Simple set state to the manifest
	 * 
	 * @param state
	 */
	public void setState( String state ) {
		manifest.setState( state );
	}
	
	/**
	 * Handle case that state and stateId both get set
	 * 
	 * @param state
	 * @param stateId
	 */
	public void setState( String state, String stateId ) {
		// stateId is a base-class field kept alongside the manifest's state.
		setState(state);
		this.stateId = stateId;
	}
	
	public void setAssetDbid( Integer assetDbid ) {
		this.assetDbid = assetDbid;
	}	
	
	/**
	 * Add a relationship to another asset
	 * 
	 * @param relatedAsset
	 * @param relationshipType
	 * @return RelatedAsset
	 */
	public RelatedAsset addRelatedAsset(Asset relatedAsset, String relationshipType) {
		// Copies name, id and version from the given asset; the asset object itself is not
		// referenced.
		return addRelatedAsset(relatedAsset.getName(), relatedAsset.getId(), relatedAsset.getVersion(), relationshipType);
	}

	/**
	 * Add a relationship to the asset of another manifest accessor
	 * 
	 * @param relatedAsset
	 * @param relationshipType
	 * @return RelatedAsset
	 */
	public RelatedAsset addRelatedAsset(ManifestAccessor relatedAsset, String relationshipType) {
		return addRelatedAsset(relatedAsset.getManifest(), relationshipType);
	}
	
	/**
	 * Relationship to another asset 
	 * 
	 * @param assetName
	 * @param assetId
	 * @param version
	 * @param relationshipType
	 * @return RelatedAsset
	 */
	public RelatedAsset addRelatedAsset(String assetName, String assetId, String version, String relationshipType ) {
		return addRelatedAsset(assetName, assetId, version, relationshipType, null);
	}
	
	/**
	 * Relationship to another asset along with a description
	 * 
	 * @param assetName
	 * @param assetId
	 * @param version
	 * @param relationshipType
	 * @param description
	 * @return RelatedAsset
	 */
	public RelatedAsset addRelatedAsset(String assetName, String assetId, String version, String relationshipType, String description) {
		// Every call appends a new entry; getRelatedAsset can find an existing one with the same
		// id, version and type first.
		RelatedAsset ra = DefaultprofileFactory.eINSTANCE.createRelatedAsset();
		ra.setName(assetName);
		ra.setAssetId(assetId);
		ra.setAssetVersion(version);
		ra.setRelationshipType(relationshipType);
		
		// Unlike setDescription, the text is stored without XML escaping, and an empty one leaves
		// the entry without a Description.
		if( !UtilitiesCommon.isEmptyString(description) ){
			Description desc = DefaultprofileFactory.eINSTANCE.createDescription();
			desc.setValue(description);
			ra.setDescription(desc);
		}
		manifest.getRelatedAsset().add(ra);
		
		return ra;
	}
	
	public void removeRelatedAsset(RelatedAsset relAsset) {
		// The argument should be an entry from this manifest's related asset list.
		manifest.getRelatedAsset().remove(relAsset);
	}

	public void setVersion(String version) {
		// Surrounding whitespace is trimmed and null clears the version; no XML escaping is
		// applied.
		if (version != null)
			manifest.setVersion(version.trim());
		else
			manifest.setVersion((String) null);
	}
	
	public void setShortDescription(String shortDescription ) {
		// Trimmed, then escaped, like setName.
		if (shortDescription != null)
			shortDescription = shortDescription.trim();
		manifest.setShortDescription(Utilities.escapeForXML(shortDescription));
	}

	/**
	 * Set asset type as localized string.
	 * @param assetTypeLocalized the localized asset type
	 * @return The URI of the new asset type as String
	 */
	public String setAssetTypeLocalized( String assetTypeLocalized )	{
		// Builds a classification schema URI from the localized type name, installs it through
		// setAssetTypeURI and turns the URI that call returns, which is the previous asset type,
		// back into a string.
		return com.ibm.ram.defaultprofile.util.Utilities.getClassificationSchemaURIString(setAssetTypeURI(
				com.ibm.ram.defaultprofile.util.Utilities.createClassificationSchemaURI(assetTypeLocalized, getManifestResourceSet())), 
				getManifestResourceSet());
	}
	
	/**
	 * Sets the asset type to the specified asset type URI or removes the asset
	 * type if the specified asset type URI is <code>null</code>.
	 * 
	 * @param assetTypeURI
	 *            The asset type URI used to set the asset type.
	 * @return The URI of the old asset type.
	 */
	public URI setAssetTypeURI(URI assetTypeURI) {
		// The asset type lives as the first NodeDescriptor of a DescriptorGroup named AssetType,
		// held as an unresolved proxy whose proxy URI is the type URI. The finally block
		// re-initializes any attached validation manager on every exit, including the early
		// returns.
		try {
		Classification cl = manifest.getClassification();
		DescriptorGroup assetTypeGroup = null;
		URI oldAssetType = null;
		boolean existingAssetTypeDescriptor = false;
		if (cl != null) {
			Iterator iter = cl.getDescriptorGroup().iterator();
			while (iter.hasNext()) {
				DescriptorGroup dg = (DescriptorGroup) iter.next();
				if ("AssetType".equals(dg.getName())) {
					// basicList reads the list without resolving proxies, so the stored URI is
					// read without loading the schema.
					List nodes = ((EcoreEList) dg.getNodeDescriptor()).basicList();
					if (!nodes.isEmpty()) {
						oldAssetType = EcoreUtil.getURI((EObject) nodes.get(0));
						existingAssetTypeDescriptor = true;
					}
					// A null URI removes the whole AssetType group and reports the type it held.
					if (assetTypeURI == null) {
						iter.remove();
						return oldAssetType;
					} 

					assetTypeGroup = dg;
					break;
				}
			}

			if (assetTypeURI == null) {
				// assetTypeURI is null, and no asset type had been previously set, so return null
				return oldAssetType;
			}
			
		} else {
			// No classification and nothing to set means nothing to remove either.
			if (assetTypeURI == null)
				return null;
			cl = DefaultprofileFactory.eINSTANCE.createClassification();
			manifest.setClassification(cl);
		}
		
		if( assetTypeGroup == null ){
			assetTypeGroup = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
			assetTypeGroup.setName("AssetType");
			cl.getDescriptorGroup().add(assetTypeGroup);
		}
		// Replace the children of assetTypeGroup with assetTypeURI string.
		
		
		if( !existingAssetTypeDescriptor ||
				!assetTypeURI.equals(oldAssetType) ){
			InternalEObject newType = (InternalEObject)DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
			newType.eSetProxyURI(assetTypeURI);
			if( existingAssetTypeDescriptor ) {
				assetTypeGroup.getNodeDescriptor().set(0, newType);
			}else{
				assetTypeGroup.getNodeDescriptor().add(0, newType );
			}
		}
		
		return oldAssetType;
		}finally{
			ValidationManager vm = getValidationManager();
			if( vm != null ){
				vm.initialize();
			}
		}
	}
	
	// Classification modification methods

    public void addNodeDescriptorToManifest(NodeDescriptor descriptor) 
    {
        // The ClassificationUpdate is found from the descriptor; a descriptor whose schema has no
        // tracked info is silently ignored. The prim call skips the schema check of
        // ClassificationUpdate.addNodeDescriptor because the info was chosen from this descriptor.
        ClassificationUpdate cupdate = (ClassificationUpdate)getClassificationInfo(descriptor);
        if (cupdate != null)
        	cupdate.primAddNodeDescriptor(descriptor);
    }
    
	public void copyNodeDescriptorToManifest(NodeDescriptor descriptor) {
		// Differs from addNodeDescriptorToManifest only by passing true to getClassificationInfo.
		ClassificationUpdate cupdate = (ClassificationUpdate)getClassificationInfo(descriptor, true);
		if (cupdate != null)
			cupdate.primAddNodeDescriptor(descriptor);
	}

    public void addFreeFormValueToManifest(FreeFormValue ffv) {
		// Looked up from the value's descriptor; values with no matching info are ignored.
		ClassificationUpdate cupdate = (ClassificationUpdate)getClassificationInfo(ffv);        
		if (cupdate != null)
			cupdate.primAddFreeFormValue(ffv);
    }
    
    public FreeFormValue addFreeFormValueToManifest(String value,
			FreeFormDescriptor ffd) {
		// The new value is returned even when no classification info accepted it, in which case it
		// is not in the manifest.
		FreeFormValue ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		ffv.setFreeFormDescriptor(ffd);
		ffv.setValue(value);
		addFreeFormValueToManifest(ffv);
		return ffv;
	}

    public void removeNodeDescriptorFromManifest(NodeDescriptor descriptor) 
    {
		// Same lookup as for adding; descriptors of untracked schemas are ignored.
		ClassificationUpdate cupdate = (ClassificationUpdate)getClassificationInfo(descriptor);
		if (cupdate != null)
			cupdate.primRemoveNodeDescriptor(descriptor);
    }
    
    public void removeFreeFormValueFromManifest(FreeFormValue ffv) 
    {
		ClassificationUpdate cupdate = (ClassificationUpdate)getClassificationInfo(ffv);
		if (cupdate != null)
			cupdate.primRemoveFreeFormValue(ffv);
    }
    
	public void setCreationTime(String[] creationTime) {
		// Only an array of exactly two non-empty strings counts as a setting; null, another length
		// or an empty element clears the CreationTime group instead.
		boolean creationTimeSet = creationTime != null && creationTime.length == 2 &&
				(creationTime[0] != null && !creationTime[0].equals(""))
				&& (creationTime[1] != null && !creationTime[1].equals(""));
		
		// The Classification is created before that test, so a clearing call on a manifest without
		// one still leaves an empty Classification.
		Classification cl = manifest.getClassification();
		if (cl == null) {
			cl = DefaultprofileFactory.eINSTANCE.createClassification();
			manifest.setClassification(cl);
		}

		DescriptorGroup creationGroup = null;
		DescriptorGroup group;
		
		for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
			group = (DescriptorGroup) iter.next();
			if ("CreationTime".equals(group.getName())) {
				creationGroup = group;
				break;
			}
		}

		if (creationGroup == null) { 
			if (!creationTimeSet)
				return;
			creationGroup = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
			creationGroup.setName("CreationTime");
			cl.getDescriptorGroup().add(creationGroup);
		} else if (!creationTimeSet) {
			cl.getDescriptorGroup().remove(creationGroup);
			return;
		}
		
		// The group's old content is replaced by one CreationTime descriptor and two values bound
		// to it, stored in array order.
		creationGroup.getFreeFormDescriptor().clear();
		creationGroup.getFreeFormValue().clear();
	
		FreeFormDescriptor ffd = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
		ffd.setName("CreationTime");
		creationGroup.getFreeFormDescriptor().add(ffd);

		FreeFormValue ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		ffv.setFreeFormDescriptor(ffd);
		ffv.setValue(creationTime[0]);
		creationGroup.getFreeFormValue().add(ffv);	
		ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		ffv.setFreeFormDescriptor(ffd);
		ffv.setValue(creationTime[1]);
		creationGroup.getFreeFormValue().add(ffv);	
	}						

	public void setUsageTime(String[] usageTime) {
		// Same rules as setCreationTime, applied to the UsageTime group.
		boolean usageTimeSet = usageTime != null && usageTime.length == 2 &&
				(usageTime[0] != null && !usageTime[0].equals("")) && 
				(usageTime[1] != null && !usageTime[1].equals(""));
		
		Classification cl = manifest.getClassification();
		if (cl == null) {
			cl = DefaultprofileFactory.eINSTANCE.createClassification();
			manifest.setClassification(cl);
		}

		DescriptorGroup usageGroup = null;
		DescriptorGroup group;
		
		for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
			group = (DescriptorGroup) iter.next();
			if ("UsageTime".equals(group.getName())) {
				usageGroup = group;
				break;
			}
		}

		if (usageGroup == null) { 
			if (!usageTimeSet)
				return;
			usageGroup = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
			usageGroup.setName("UsageTime");
			cl.getDescriptorGroup().add(usageGroup);
		} else if (!usageTimeSet) {
			cl.getDescriptorGroup().remove(usageGroup);
			return;
		}
		
		// Replaces the group's content with one UsageTime descriptor and its two values in array
		// order.
		usageGroup.getFreeFormDescriptor().clear();
		usageGroup.getFreeFormValue().clear();
	
		FreeFormDescriptor ffd = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
		ffd.setName("UsageTime");
		usageGroup.getFreeFormDescriptor().add(ffd);

		FreeFormValue ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		ffv.setFreeFormDescriptor(ffd);
		ffv.setValue(usageTime[0]);
		usageGroup.getFreeFormValue().add(ffv);	
		ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
		ffv.setFreeFormDescriptor(ffd);
		ffv.setValue(usageTime[1]);
		usageGroup.getFreeFormValue().add(ffv);			
	}		
	
	public Map<String,CustomAttributeUpdate> getCustomAttributeUpdates(){
		// The double cast through a raw Map relies on every entry being a CustomAttributeUpdate,
		// which createCustomAttribute in this class produces.
		return (Map<String,CustomAttributeUpdate>)(Map)getCustomAttributes();
	}
	
	public Map<URI,ClassificationUpdate> getClassificationUpdates(){
		// Relies likewise on createClassificationInfo producing ClassificationUpdate entries.
		return (Map<URI,ClassificationUpdate>)(Map)getClassificationInfos();
	}
	
	public void addCustomAttribute( String uriString, String value ){
		// Only attributes already registered under the URI are changed; unknown URIs are ignored.
		CustomAttributeUpdate ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.get(uriString);
		if( ca != null ){
			ca.setUnrestrictedAttributeValue(value);
		}
	}
	
	public CustomAttributeUpdate addCustomAttribute( String uriString ){
		// An existing attribute is returned as it is. A new one is created with other set and
		// required and selfDefined cleared; if it has no descriptor it gets a proxy
		// FreeFormDescriptor for the URI. Registering it makes later calls with the same URI
		// return this same object.
		CustomAttributeUpdate ca = null;
		ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.get(uriString);
		if( ca != null ) return ca;
		ca = (CustomAttributeUpdate)createCustomAttribute(uriString,true, false, false);
		if( ca.getDescriptor() == null ){
			// Give the custom attribute a proxy descriptor for the URI.
			FreeFormDescriptor ffd = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
			((InternalEObject)ffd).eSetProxyURI( URI.createURI(uriString) );
			ca.setDescriptor(ffd);
		}
		uriStringsToCustomAttributes.put( uriString, ca );
		return ca;
	}
	
	public CustomAttributeUpdate addSelfDefinedCustomAttribute(String name, String value){
		// Wraps the single value in an immutable one-element list.
		return addSelfDefinedCustomAttribute(name, Collections.singletonList(value));
	}
	
	public CustomAttributeUpdate addSelfDefinedCustomAttribute(String name, Collection<String> values){
		// An existing self-defined attribute of this name has its value list replaced. A new one
		// gets a FreeFormDescriptor named after it and a URI from createSelfDefinedURIString
		// against the manifest's resource, and is registered by URI and by name so both lookups
		// find it.
		CustomAttributeUpdate ca = (CustomAttributeUpdate)getSelfDefinedCustomAttribute(name);
		
		if (ca != null) {
			// Update the values
			List<String> cavalues = ca.getUnrestrictedAttributeValues();
			cavalues.clear();
			cavalues.addAll(values);
		} else {
			//New self defined custom attribute.
			FreeFormDescriptor ffd = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
			ffd.setName(name);
			ca = (CustomAttributeUpdate)
					createCustomAttribute(
							createSelfDefinedURIString(name, (XMLResource)getManifest().eResource()), 
							true, false, true);
			ca.setDescriptor(ffd);
			ca.getUnrestrictedAttributeValues().addAll(values);
			uriStringsToCustomAttributes.put(ca.getURIString(), ca);
			selfDefinedCustomAttributeNamesToCustomAttributes.put(name, ca);
		}
		return ca;
	}
	
	public void addCustomAttribute( String uriString, NodeDescriptor[] values ){
		// Ignored for unknown URIs; setRestrictedAttributeValues throws if the attribute does not
		// take node values.
		CustomAttributeUpdate ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.get(uriString);
		if( ca != null ){
			ca.setRestrictedAttributeValues(values);
		}
	}
	
	public void addCustomAttribute( String uriString, NodeDescriptor value ){
		// Ignored for unknown URIs; setRestrictedAttributeValue throws if the attribute does not
		// take node values.
		CustomAttributeUpdate ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.get(uriString);
		if( ca != null ){
			ca.setRestrictedAttributeValue( value );
		}
	}

	public void removeCustomAttribute( String uriString ){
		// Unknown URIs are ignored.
		CustomAttributeUpdate ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.get(uriString);
		if( ca != null ){
			ca.removeAttribute();
		}
	}
	
	// Solution related methods
	
	protected Solution getSolutionCreateIfNeeded() {
		// Created lazily so root-level artifacts always have a Solution to live in.
		Solution sol = getSolution();
		if( sol == null )
			manifest.setSolution((sol = DefaultprofileFactory.eINSTANCE.createSolution()));
		return sol;
	}
	
	public void clearSolution() {
		// Removes every artifact but keeps the Solution element; ArtifactDetails entries are not
		// touched.
		Solution sol = getSolution();
		if( sol != null ) {
			sol.getArtifact().clear();
		}
	}
	
	public Artifact addArtifactFolder(Artifact parentFolder, String folderName) throws IllegalArgumentException{
		// The name is checked first, so an invalid one throws before anything is created. No
		// search is made for a folder of the same name; getFolder finds existing ones. A null
		// parent places the folder at the Solution root.
		if( !ArtifactUtilities.isValidArtifactPath(folderName) ) {
			throw new IllegalArgumentException("The specified folder name is not valid: " + folderName);
		}
		Artifact folder = DefaultprofileFactory.eINSTANCE.createArtifact();
		folder.setName(folderName);
		folder.setType("folder");
		if( parentFolder != null ) {
			parentFolder.getArtifact().add(folder);
		}else{
			getSolutionCreateIfNeeded().getArtifact().add(folder);
		}
		return folder;
	}
	
	public Artifact addArtifactFolder(String path) {
		// Finds or creates every folder on the path; null and "/" give null.
		return getFolder(path);
	}

	public Artifact addArtifactUrl(Artifact folder, String name, String url) {
		// A url artifact keeps its target in a Reference of kind url and gets no ArtifactDetail.
		Artifact artifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		artifact.setName(name);
		artifact.setType("url");
		Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
		ref.setValue(url);
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		refKind.setName("url");  //$NON-NLS-1$  
		ref.setReferenceKind(refKind);
		artifact.setReference(ref);
		if( folder != null ) {
			folder.getArtifact().add(artifact);
		}else{
			getSolutionCreateIfNeeded().getArtifact().add(artifact);
		}

		return artifact;
	}
	
	public Artifact addArtifactUrlCache(Artifact folder, String name, String url, String description) {
		// Throws before anything is created when description is empty; otherwise like
		// addArtifactUrl but typed url_cache and carrying the description.
		if( UtilitiesCommon.isEmptyString(description) )
			throw new IllegalArgumentException("Argument 'description' may not be empty.");
		Artifact artifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		artifact.setName(name);
		artifact.setType("url_cache");
		Description desc = DefaultprofileFactory.eINSTANCE.createDescription();
		desc.setValue(description);
		artifact.setDescription(desc);
		Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
		ref.setValue(url);
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		refKind.setName("url");  //$NON-NLS-1$  
		ref.setReferenceKind(refKind);
		artifact.setReference(ref);
		if( folder != null ) {
			folder.getArtifact().add(artifact);
		}else{
			getSolutionCreateIfNeeded().getArtifact().add(artifact);
		}
		return artifact;
	}
	
	public Artifact addArtifactFile(Artifact folder, String filename, String description) {
		// The file gets no type and no Reference here; the addArtifact methods add a Reference
		// holding the file name. A description is attached only when non-empty.
		Artifact file = DefaultprofileFactory.eINSTANCE.createArtifact();
		file.setName(filename);

		if (description != null && description.length() > 0) {
			Description desc = DefaultprofileFactory.eINSTANCE.createDescription();
			desc.setValue(description);
			file.setDescription(desc);
		}

		if (folder != null) {
			folder.getArtifact().add(file);
		} else {
			getSolutionCreateIfNeeded().getArtifact().add(file);
		}

		return file;
	}

	public ArtifactDetail addArtifactDetail(Artifact artifact, long size, Timestamp creationDate) {
		// Returns null when details are not managed. An existing detail for the artifact has its
		// size and date updated in place; otherwise a new one is built, its path taken from the
		// enclosing folder via computePathInSolution with "/" (null for an artifact directly under
		// the Solution) and its name from the artifact adapter.
		if( artifactDetails == null ) return null;
		ArtifactDetail detail = getArtifactAdapter().getArtifactDetail(artifact);
		if( detail == null ) {
			EObject container = artifact.eContainer();
			String path = null;
			if( container instanceof Artifact ) {
				path = ((Artifact)container).computePathInSolution("/");
			}
			return addArtifactDetail(path, getArtifactAdapter().getFileName(artifact),size, creationDate);
		}else{
			detail.setCreationDate(creationDate);
			detail.setSize(size);
			return detail;
		}
	}
	
	public ArtifactDetail addArtifactDetail(Artifact artifact, ZipEntry artifactZipEntry) {
		// Directory entries get no detail; for files the size and time come from the entry, the
		// time converted to a Timestamp.
		if (artifactZipEntry.isDirectory()) {
			return null;
		}
		if (artifactDetails != null) {
			return addArtifactDetail(artifact, artifactZipEntry.getSize(), new Timestamp(artifactZipEntry.getTime()));
		}
		return null;
	}
	
	public ArtifactDetail addArtifactDetail(String path, String name, long size, Timestamp creationDate) {
		// Always appends a new detail without looking for an existing one, unlike the Artifact
		// overload; the path is set only when non-null.
		if( artifactDetails == null ) return null;
		ArtifactDetail detail = EMFFactory.eINSTANCE.createArtifactDetail();
		if (path != null) 
			detail.setPath(path);
		detail.setName(name);
		detail.setCreationDate(creationDate);
		detail.setSize(size);
		artifactDetails.getArtifactDetails().add(detail);
		return detail;
	}
	
	public void removeArtifact(Artifact artifact) {
		EObject container = artifact.eContainer();
		// Detaches the artifact through the containment feature it sits in, so it works for a
		// folder's artifact list and the Solution's alike; artifacts outside the manifest's
		// resource are left alone. Its ArtifactDetail is not removed.
		if( container != null && this.getManifestResource() == container.eResource() ) {
			((List)container.eGet(artifact.eContainmentFeature())).remove(artifact);
		}
	}
	
	public Artifact addArtifact(ZipEntry artifactZipEntry) {
		return addArtifact(artifactZipEntry,null);
	}
	
	/**
	 * Joins path and file with exactly one slash between them: "/a/" with "/b", "/a" with "b",
	 * "/a/" with "b" and "/a" with "/b" all give "/a/b". Both arguments must be non-null, since
	 * new StringBuilder(null) throws.
	 */
	private static String formFullName(String path, String file){
		StringBuilder sb = new StringBuilder(path);
		if( path.endsWith("/") ){
			if( file.startsWith("/")){
				sb.append(file,1,file.length());
			}else{
				sb.append(file);
			}
		}else{
			if( !file.startsWith("/")){
				sb.append('/').append(file);
			}else{
				sb.append(file);				
			}	
		}
		return sb.toString();
	}
	
	public Artifact addArtifact(ZipEntry zipEntry, String path) {
		// Both parts go through normalize before joining, and a directory entry only ensures its
		// folder chain exists.
		String zipname = normalize(zipEntry.getName());
		path = normalize(path);
		zipname = formFullName(path, zipname);
		if (zipEntry.isDirectory()) {
			return getFolder(zipname);
		}
		// pathName[0] is the folder part and pathName[1] the file name, as getFolder also uses
		// them.
		String[] pathName = getPathName(zipname);
		
		// A root-level file named manifest.rmd, in any letter case, is not turned into an artifact
		// and null is returned.
		if( pathName[0] == "/" && "manifest.rmd".equalsIgnoreCase(pathName[1]) )
			return null;
		
		// An artifact already at this folder and name is reused; otherwise the folder chain is
		// created and a file added with the entry comment as description and a Reference equal to
		// its name.
		Artifact file = getArtifactAdapter().getArtifact(pathName[0], pathName[1]);
		if( file == null ) {
			Artifact folder = getFolder(pathName[0]);
			file = addArtifactFile(folder, pathName[1], zipEntry.getComment());
			Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
			ref.setValue(pathName[1]);
			file.setReference(ref);
		}
		
		if (artifactDetails != null) {
			addArtifactDetail(pathName[0], pathName[1], zipEntry.getSize(), new Timestamp(zipEntry.getTime()));
		}
		
		return file;
	}
	
	public Artifact addArtifact(File aFile, String path) {
		return addArtifact(aFile, path, aFile.getName());
	}
	
	public Artifact addArtifact(File aFile, String path, String name ) {
		// An explicit name overrides the file's own name.
		String fileName = normalize(name != null ? name : aFile.getName());
		path = normalize(path);
		fileName = formFullName(path, fileName);
		String[] pathName = getPathName(fileName);
		
		if( pathName[0] == "/" && "manifest.rmd".equalsIgnoreCase(pathName[1]) )
			return null;
		
		Artifact file = getArtifactAdapter().getArtifact(pathName[0], pathName[1]);
		if( file == null ) {
			Artifact folder = getFolder(pathName[0]);
			file = addArtifactFile(folder, pathName[1], null);
			Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
			ref.setValue(pathName[1]);
			file.setReference(ref);
		}
		
		// The Artifact overload is used, so an existing detail for this artifact is updated rather
		// than added again.
		if (artifactDetails != null) {
			addArtifactDetail(file,aFile.length(), new Timestamp(aFile.lastModified()));
		}
		
		return file;
	}
	
	public Artifact addArtifact(Artifact folder, File file, String description) {
		// Directories are rejected with null; otherwise the file's name, length and modification
		// time are used.
		if (file.isDirectory()) {
			return null;
		}
		return addArtifact(folder, file.getName(), description, file.length(), new Timestamp(file.lastModified()));
	}
	
	public Artifact addArtifact(Artifact folder, String filename, String description, long fileLength, Timestamp fileTimestamp) {
		// Always creates a new artifact in the given folder without looking for an existing one,
		// and sets its Reference to the file name.
		Artifact afile = addArtifactFile(folder, filename, description);
		Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
		ref.setValue(filename);
		afile.setReference(ref);

		if (artifactDetails != null) {
			addArtifactDetail(afile, fileLength, fileTimestamp);
		}
		return afile;
	}
	
	protected Artifact getFolder( String path ) {
		// Null and "/" stand for the Solution root, signalled by returning null to callers that
		// then add to the Solution.
		if( path == null || "/".equals(path) )
			return null;
		// The adapter finds an existing folder; otherwise the parent part is resolved first by
		// recursion, creating missing ancestors, then the last segment is added inside it.
		// Example: if only folder a exists, a request for a/b/c recurses to a/b, finds a, creates
		// b inside it, then creates c inside b.
		Artifact folder = getArtifactAdapter().getFolder(path);
		if( folder == null ){
			String[] pathName = getPathName(path);
			if( pathName[0] == "/" ) {
				return addArtifactFolder(null, pathName[1]);
			}
			return addArtifactFolder(getFolder(pathName[0]), pathName[1]);
		}
		return folder;
	}

	
	// *********************** ClassificationInfo Classes **************************
	
	public class ClassificationUpdate extends ManifestAccessor.ClassificationInfo{
		
		/**
		 * Package-private, so instances are made by createClassificationInfo, which fills the base
		 * class maps with this type.
		 */
		ClassificationUpdate( ClassificationSchema schema, URI uri, boolean other ){
			super(schema, uri, other );
		}

		
		public void unsetSchema(){
			// Clears every value and descriptor of this schema's group, then
			// handleDescriptorGroupEmpty detaches the now empty group and resets the cached sets;
			// without a group nothing happens.
			if( group != null ){
				// Remove all of the values set for this schema
				group.getFreeFormValue().clear();
				group.getFreeFormDescriptor().clear();
				group.getNodeDescriptor().clear();					
				handleDescriptorGroupEmpty();				
			}
		}
		
		public void addNodeDescriptor(NodeDescriptor descriptor)
		{
			// The public add and remove methods compare the descriptor's schema with this info's
			// by identity and throw on a mismatch; the prim methods skip that check for callers
			// that already chose the info from the descriptor.
			ClassificationSchema cfs = ManifestBuilder.this.getClassificationSchema(descriptor);
			if (cfs != getSchema())
				throw new IllegalArgumentException("Descriptor is for a different schema than the one this ClassificationInfo is for.");
			primAddNodeDescriptor(descriptor);
		}
		
		public void addFreeFormValue(FreeFormValue ffv) 
		{
			ClassificationSchema cfs = ManifestBuilder.this.getClassificationSchema(ffv.getFreeFormDescriptor());
			if (cfs != getSchema())
				throw new IllegalArgumentException("Descriptor is for a different schema than the one this ClassificationInfo is for.");
			primAddFreeFormValue(ffv);
		}
		
		void primAddNodeDescriptor(NodeDescriptor descriptor)
		{
			// Descriptors that resolveDescriptor cannot resolve are dropped. handleGroup creates
			// the group when needed, and the descriptor is added to the group only when the cached
			// set did not hold it, so it is not listed twice.
			descriptor = ManifestBuilder.this.resolveDescriptor(descriptor);
			if( descriptor == null ) return;
			handleGroup();
			if( nodeDescriptors.add(descriptor) )
				group.getNodeDescriptor().add(descriptor);
		}
		
		public void removeNodeDescriptor(NodeDescriptor descriptor)
		{
			ClassificationSchema cfs = ManifestBuilder.this.getClassificationSchema(descriptor);
			if (cfs != getSchema())
				throw new IllegalArgumentException("Descriptor is for a different schema than the one this ClassificationInfo is for.");
			primRemoveNodeDescriptor( descriptor );
		}
		
		void primRemoveNodeDescriptor(NodeDescriptor descriptor){
			// Falls back to the given descriptor when it cannot be resolved, so an unresolved one
			// can still be removed. The emptiness check runs only when the group really lost an
			// element.
			NodeDescriptor resolvedDescriptor = ManifestBuilder.this.resolveDescriptor(descriptor);
			if( resolvedDescriptor != null ) descriptor = resolvedDescriptor;
			if( nodeDescriptors.remove(descriptor) ){
				if( group.getNodeDescriptor().remove(descriptor) )
					handleDescriptorGroupEmpty();
			}
		}

		public void removeFreeFormValue(FreeFormValue ffv)
		{
			// The schema is taken from the value's descriptor.
			FreeFormDescriptor ffd = ffv.getFreeFormDescriptor();		
			ClassificationSchema cfs = ManifestBuilder.this.getClassificationSchema(ffd);
			
			if (cfs != getSchema())
				throw new IllegalArgumentException("FreeFormValue is for a different schema than the one this ClassificationInfo is for.");
			primRemoveFreeFormValue(ffv);
		}

		void primAddFreeFormValue(FreeFormValue ffv)
		{
			// Unlike node descriptors, free-form values are not resolved first.
			handleGroup();
			if( freeformValues.add(ffv) )
				group.getFreeFormValue().add(ffv);
		}
		
		void primRemoveFreeFormValue(FreeFormValue ffv)
		{
			// Mirrors primRemoveNodeDescriptor for free-form values.
			if( freeformValues.remove(ffv) )
				if( group.getFreeFormValue().remove(ffv))
					handleDescriptorGroupEmpty();
		}
		
		protected void handleDescriptorGroupEmpty(){
			// Free-form descriptors are not counted, so a group with only descriptors left is
			// removed. Removal detaches it from the manifest, nulls the group so the next add
			// builds a fresh one via handleGroup, and clears the cached sets to match. Requires a
			// group and a Classification to exist.
			if( group.getFreeFormValue().isEmpty() &&
					group.getNodeDescriptor().isEmpty() ){
				ManifestBuilder.this.manifest.getClassification().getDescriptorGroup().remove(group);
				group = null;
				nodeDescriptors.clear();
				freeformValues.clear();
			}
		}
		
		protected void handleGroup(){
			// Runs only while the schema has no group, and an invalid info gets none. Otherwise a
			// Classification is created if missing, and a new group named after the schema and
			// listing it is added and recorded with setDescriptorGroup.
			if( !isSchemaSet() ){
				if( !isValid() ){
					return;
				}
				// If there are no descriptors and no descriptor group defined, create a descriptorGroup for this schema
				Classification cl = ManifestBuilder.this.manifest.getClassification();                                                                                                                                                              
				if( cl == null ){
					ManifestBuilder.this.manifest.setClassification((cl = DefaultprofileFactory.eINSTANCE.createClassification()));
				}
				DescriptorGroup g = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
				ClassificationSchema schema = getSchema();
				g.setName(schema.getName());
				g.getClassificationSchema().add(schema);
				cl.getDescriptorGroup().add(g);
				setDescriptorGroup(g);
			}
		}
	}
	
	@Override
	protected ManifestAccessor.ClassificationInfo createClassificationInfo( ClassificationSchema schema, URI uri, boolean other ){
		// Makes every classification info in the base class maps a ClassificationUpdate, which the
		// casts in the add and remove methods above rely on.
		return new ClassificationUpdate(schema, uri, other);
	}
	
	void aboutToInitializeValidationManager(){
		// Called by setValidationManager before the manager initializes; it rebuilds
		// classification and custom attribute tracking with empty lists and deleteDifferences
		// false, so nothing is deleted from the manifest.
		internalInitializeClassifications(includeOtherSchemas, Collections.emptyList(), false);
		internalInitializeCustomAttributes(includeOtherCustomAttributes, Collections.emptyList(), false, Collections.emptyList(), Collections.emptyMap() );	
	}
	
	void validationManagerReinit(Collection<URI> classifications, boolean allClassifications, Collection<String> attributes, Collection<String> requiredAttributeURIs, Map<String, List<String> > authorizedUserMap){
		// Rebuilds tracking from the given lists with deleteDifferences true, so tracked schemas
		// and attributes missing from them are dropped and their manifest data removed unless they
		// are other ones.
		internalInitializeClassifications(includeOtherSchemas, classifications, true);
		internalInitializeCustomAttributes(includeOtherCustomAttributes, attributes, true, requiredAttributeURIs, authorizedUserMap);
	}
	
	@Override
	public Map initializeClassifications(boolean includeOthers, Collection<URI> classificationSchemas) {
		// Always throws, so callers must pick the three-argument form and decide on
		// deleteDifferences.
		throw new IllegalStateException("This method cannot be called on a ManifestBuilder. Use initializeClassifications(boolean, Collection classificationSchemas, boolean deleteDifferences) instead.");
		
	}
	
	@SuppressWarnings("unchecked")
	public Map<URI,ManifestAccessor.ClassificationInfo> initializeClassifications(boolean includeOthers, Collection<URI> classificationSchemaURIs,
			boolean deleteDifferences ) {
		// Refused while a validation manager is attached.
		if( validationManager != null ){
			throw new IllegalStateException("Cannot call initializeClassifications when there is a ValidationManager controlling the accessor.");
		}
		return internalInitializeClassifications(includeOthers, classificationSchemaURIs, deleteDifferences);
	}

	@SuppressWarnings("unchecked")
	protected Map<URI,ManifestAccessor.ClassificationInfo> internalInitializeClassifications(boolean includeOthers, Collection<URI> classificationSchemaURIs,
			boolean deleteDifferences ) {
		
		// With deleteDifferences, every tracked schema URI not in the requested list is dropped
		// from both maps; its group is removed from the manifest unless it belongs to an other
		// schema, whose data stays but is no longer tracked. Example: tracking A and B and
		// requesting only A drops B and, if B is not other, its group. The base class then
		// rebuilds tracking.
		if( schemaURIToInfo != null && deleteDifferences){
			Set<URI> notReferenced = new HashSet<URI>( schemaURIToInfo.keySet() );
			notReferenced.removeAll(classificationSchemaURIs);
			for( URI uri : notReferenced ){
				ManifestAccessor.ClassificationInfo cinfo = schemaURIToInfo.remove(uri);
				schemaToInfo.remove(cinfo.getSchema());
				DescriptorGroup group = cinfo.getGroup();
				if( group != null ){
					if( !cinfo.isOtherSchema()){
						manifest.getClassification().getDescriptorGroup().remove(group);
					}
				}
			}
		}
		
		return super.internalInitializeClassifications(includeOthers, classificationSchemaURIs);
	}
	
	public class CustomAttributeUpdate extends ManifestAccessor.CustomAttribute{
		
		@Override
		public int hashCode(){
			// Hashes on the URI string only, so the hash stays the same as the attribute's values
			// change.
			return uriString.hashCode();
		}
		
		/**
		 * Package-private; created through createCustomAttribute.
		 */
		CustomAttributeUpdate( String uriString, boolean other, boolean required, boolean selfDefined ){
			super(uriString, other, required, selfDefined );
		}
		
		public void setUnrestrictedAttributeValue( String value ){
			// Throws for restricted attributes. A value that is empty after trimming removes every
			// value.
			if( isRestrictedValues() ){
				throw new IllegalStateException("Cannot apply a string value to a restricted values custom attribute.");
			}
			
			FreeFormValue ffv;
			if( UtilitiesCommon.isEmptyStringTrimmed(value) ){
				removeUnrestrictedSetting(REMOVE_ALL, null);
			}else{
				// If the attribute is not yet added to the manifest, add it. Remove all other values if they exist.
				if( !isAttributeSet() ){
					ffv = createFreeFormValue(ADD_AT_END,null);
				}else{
					// Exactly one value is reused. With several, the extras are removed from the
					// shared CustomAttributes group first and then from ffvSet by clearing the
					// subList view, leaving index 0. Example: values x, y, z set to w end as a
					// single value w held in x's object.
					if( ffvSet.size() == 1){
						ffv = ffvSet.get(0);
					}else{
						// Remove all of the values from the list that are not at index '0'
						List<FreeFormValue> removedFFV = ffvSet.subList(1, ffvSet.size() );
						ManifestBuilder.this.customAttributeGroup.getFreeFormValue().removeAll(removedFFV);
						ffv = ffvSet.get(0);
						removedFFV.clear();
					}
				}
				// The stored value is the escaped text.
				ffv.setValue( Utilities.escapeForXML(value) );
			}
		}
		
		@Override
		protected void addUnrestrictedSetting(int index, ListIterator<FreeFormValue> ffvItr, String value){
			if( isRestrictedValues() ){
				throw new IllegalStateException("Cannot apply a string value to a restricted values custom attribute.");
			}
			createFreeFormValue(index, ffvItr).setValue(Utilities.escapeForXML(value));
		}
		
		@Override
		protected String setUnrestrictedSetting(int index, String value){
			if( isRestrictedValues() ){
				throw new IllegalStateException("Cannot apply a string value to a restricted values custom attribute.");
			}
			FreeFormValue ffv = ffvSet.get(index);
			try{
				return ffv.getValue();
			}finally{
				ffv.setValue(Utilities.escapeForXML(value));
			}
		}
		
		public void setRestrictedAttributeValues( NodeDescriptor[] values ){
			// Values must be non-null. More than one value needs a many-select attribute, and an
			// empty array removes the attribute. The array is cloned, so the caller's later
			// changes do not reach nodesSet.
			if( !isRestrictedValues() ){
				throw new IllegalStateException("Cannot apply a node descriptor value to a non-restricted values custom attribute.");
			}
			if( values.length > 1 && !isManySelect() ){
				throw new IllegalArgumentException("Cannot apply more than one value to a single select restricted value custom attribute.");
			}
			if( values.length == 0 ){
				removeAttribute();
			}else{
				// Called for its side effect on the attribute state
				isAttributeSet();
				this.nodesSet = values.clone();
				applyRestrictedValues();
			}
		}
		
		public void setRestrictedAttributeValue( NodeDescriptor value ){
			// Reuses a one-element nodesSet in place, possible because
			// setRestrictedAttributeValues stores its own clone; otherwise a new one-element array
			// replaces it.
			if( !isRestrictedValues() ){
				throw new IllegalStateException("Cannot apply a node descriptor value to a non-restricted values custom attribute.");
			}
			
			// Called for its side effect on the attribute state
			isAttributeSet();
			if( nodesSet != null && nodesSet.length == 1 )
				nodesSet[0] = value;
			else
				nodesSet = new NodeDescriptor[]{value};
			applyRestrictedValues();
		}
		
		public void removeAttribute(){
			// Nothing happens when the attribute is not set; otherwise the restricted or
			// unrestricted removal runs according to the attribute's kind.
			if( isAttributeSet() ){
				if( isRestrictedValues() ){
					primRemoveRestrictedAttribute();
				}else{
					primRemoveUnrestrictedSetting(REMOVE_ALL, null);
				}
			}
		}
		
		@Override
		protected String removeUnrestrictedSetting(int ndx, ManifestAccessor.CustomAttribute.ValueList.Itr vItr){
			if( isAttributeSet() ){
				return primRemoveUnrestrictedSetting(ndx, vItr);
			}else{
				return null;
			}
		}
		
		protected FreeFormValue createFreeFormValue(int ndx, ListIterator<FreeFormValue> ffvItr){
			// Appending (no iterator, and an index of ADD_AT_END or equal to the current count)
			// adds the value at the end of both this attribute's list and the shared group. Any
			// other position inserts it into this attribute's list first, then counts this
			// attribute's values in the group by descriptor and inserts it right after the one
			// counted at that index.
			FreeFormValue ffv = DefaultprofileFactory.eINSTANCE.createFreeFormValue();
			
			FreeFormDescriptor ffd;
			if( ffvItr != null || (ndx != ADD_AT_END && ndx != getFreeFormValues().size()) ){
				if( ffvItr != null ){
					ndx = ffvItr.nextIndex();
					ffvItr.add(ffv);
				}else{
					getFreeFormValues().add(ndx, ffv);		
				}
				// createGroup must run before customAttributeGroup is read.
				createGroup();
				ffd = (FreeFormDescriptor)getDescriptor();
				int cnt = -1;
				for( ListIterator<FreeFormValue> itr = ManifestBuilder.this.customAttributeGroup.getFreeFormValue().listIterator(); itr.hasNext(); ){
					FreeFormValue ffvg = itr.next();
					if( ffvg.getFreeFormDescriptor() == ffd ){
						++cnt;
						if( cnt == ndx ){
							itr.add(ffv);
							break;
						}
					}
				}
			}else{
				getFreeFormValues().add(ffv);
				createGroup();
				ffd = (FreeFormDescriptor)getDescriptor();
				ManifestBuilder.this.customAttributeGroup.getFreeFormValue().add(ffv);
			}
			// A self-defined descriptor not yet in any resource is contained in the group and
			// registered in the resource with its URI string as XML ID.
			if (isSelfDefined() && ffd.eResource() == null) {
				ManifestBuilder.this.customAttributeGroup.getFreeFormDescriptor().add(ffd);
				((XMLResource)ffd.eResource()).setID(ffd, getURIString());
			}
			ffv.setFreeFormDescriptor(ffd);
			// For a defined, resolved descriptor its schema is added to the group's schema list
			// once.
			if( !isSelfDefined() && isResolved()){
				if (!ManifestBuilder.this.customAttributeGroup.getClassificationSchema().contains(
						ffd.getClassificationSchema())) {
					ManifestBuilder.this.customAttributeGroup.getClassificationSchema().add(
							ffd.getClassificationSchema());
				}
			}
			return ffv;
		}
		
		private void createGroup(){
			// Finds the first group named CustomAttributes or creates it, with a Classification if
			// missing, and caches it in the builder field shared by all attributes.
			if( ManifestBuilder.this.customAttributeGroup == null ){
				Classification cl = ManifestBuilder.this.manifest.getClassification();
				if( cl != null ){
					for( Iterator<DescriptorGroup> itr = cl.getDescriptorGroup().iterator(); itr.hasNext(); ){
						DescriptorGroup dg = itr.next();
						if( "CustomAttributes".equals(dg.getName())){
							ManifestBuilder.this.customAttributeGroup = dg;
							break;
						}
					}
				}else{
					ManifestBuilder.this.manifest.setClassification((cl = DefaultprofileFactory.eINSTANCE.createClassification()));
				}
				if( ManifestBuilder.this.customAttributeGroup == null ){
					cl.getDescriptorGroup().add((ManifestBuilder.this.customAttributeGroup = DefaultprofileFactory.eINSTANCE.createDescriptorGroup()));
					ManifestBuilder.this.customAttributeGroup.setName("CustomAttributes");
				}
			}
		}
		
		protected void applyRestrictedValues(){		
			// Remove all of the NDs under this node
			createGroup();
			NodeDescriptor attrNode = (NodeDescriptor)getDescriptor();
			for( Iterator<NodeDescriptor> iter = ManifestBuilder.this.customAttributeGroup.getNodeDescriptor().iterator(); iter.hasNext(); ){
				NodeDescriptor node = iter.next();
				if( node.getGeneral() == attrNode ){
					iter.remove();
				}
			}

			// Add the new values
			Collections.addAll(ManifestBuilder.this.customAttributeGroup.getNodeDescriptor(), nodesSet);	
			 
			// Ensure that the schema is added to the descriptor group
			// Find the top descriptor
			NodeDescriptor topNode = attrNode;
			while( topNode.getGeneral() != null ){
				topNode = topNode.getGeneral();
			}
			if( !ManifestBuilder.this.customAttributeGroup.getClassificationSchema().contains(topNode.getClassificationSchema() ) )
				ManifestBuilder.this.customAttributeGroup.getClassificationSchema().add(topNode.getClassificationSchema());
		}
		
		/**
		 * Set the name of a custom attribute that is self defined. This method cannot
		 * be called to set the name of a defined custom attribute.  It will only change names of self defined attributes.
		 * Defined attributes must be changed through the repository. 
		 * @param name
		 */
		public void setName(String name){
			// Self-defined attributes are renamed only when resolved and the name differs; an
			// unresolved one is silently left as is. Defined attributes throw.
			isAttributeSet();
			if( isSelfDefined() ){
				Descriptor desc = this.getDescriptor();
				if( isResolved() ){
					if( !UtilitiesCommon.objectsEqual(desc.getName(), name) ){
						desc.setName( name );
					}
				}
			}else{
				throw new UnsupportedOperationException("Cannot change name of a defined attribute through the manifes of an asset. Must be changed in repository instead.");
			}
		}
	}
	
	@Override
	public Map<String,ManifestAccessor.CustomAttribute> initializeCustomAttributes( boolean includeOthers, Collection<String> customAttributeURIStrings){
		// Always throws, like the two-argument initializeClassifications.
		throw new IllegalStateException("This method cannot be called on a ManifestBuilder. Use initializeCustomAttributes(boolean, Collection customAttributeURIStrings, boolean deleteDifferences) instead.");
	}
	
	public Map<String,ManifestAccessor.CustomAttribute> initializeCustomAttributes( boolean includeOthers, Collection<String> customAttributeURIStrings, boolean deleteDifferences ){
		// Refused while a validation manager is attached; otherwise no attributes are required and
		// an empty authorized-user map is passed.
		if( validationManager != null ){
			throw new IllegalStateException("Cannot call initializeCustomAttributes when there is a ValidationManager controlling the accessor.");
		}
		List<String> e = Collections.emptyList();
		return internalInitializeCustomAttributes(includeOthers, customAttributeURIStrings, deleteDifferences, e, Collections.<String, List<String> >emptyMap() );
	}
	
	protected Map<String,ManifestAccessor.CustomAttribute> internalInitializeCustomAttributes( boolean includeOthers, Collection<String> customAttributeURIStrings,
			boolean deleteDifferences, Collection<String> requiredAttributeURIStrings, Map<String, List<String> > authorizedUserMap ){
		
		// With deleteDifferences, every tracked URI not in the requested list is dropped from the
		// map, and its values are removed from the manifest when set and not an other attribute.
		// The base class then rebuilds tracking with the required URIs and authorized-user map.
		if( uriStringsToCustomAttributes != null && deleteDifferences ){
			Set<String> notReferenced = new HashSet<String>( uriStringsToCustomAttributes.keySet() );
			notReferenced.removeAll(customAttributeURIStrings);
			for( String uri : notReferenced ){
				CustomAttributeUpdate ca = (CustomAttributeUpdate)uriStringsToCustomAttributes.remove(uri);
				if( ca.isAttributeSet() && !ca.isOtherAttribute() ){
					// Remove the attribute
					ca.removeAttribute();
				}
			}
		}
		return super.internalInitializeCustomAttributes(includeOthers, customAttributeURIStrings, requiredAttributeURIStrings, authorizedUserMap);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected<C extends ManifestAccessor.CustomAttribute> C createCustomAttribute(String uriString, boolean other, boolean required, boolean selfDefined){
		// Always builds a CustomAttributeUpdate; the unchecked cast holds for any C that
		// CustomAttributeUpdate satisfies.
		return (C)new CustomAttributeUpdate( uriString, other, required, selfDefined );
	}
		
	/**
	 * This function sets the type for the given Artifact object.
	 * @param type the type to be set
	 * @param detail
	 */
	public void setPrimaryType(String type, ArtifactDetail detail) {
		// Alias of setFormat.
		setFormat(type, detail);
	}
	
	/**
	 * This function sets the type for the given Artifact object.
	 * @param format the type to be set
	 * @param detail
	 */
	public void setFormat(String format, ArtifactDetail detail) {
		// Acts on the artifact the detail refers to.
		setFormat(format, detail.getArtifact());
	}

	
	/**
	 * This function sets the type for the given Artifact object.
	 * @param type the type to be set
	 * @param artifact
	 */
	public void setPrimaryType(String type, Artifact artifact) {
		setFormat( type, artifact );
	}
	
	/**
	 * This function sets the type for the given Artifact object.
	 * @param format the type to be set
	 * @param artifact
	 */
	public void setFormat(String format, Artifact artifact) {
		// Null artifacts are ignored. The format is escaped and an empty result becomes null,
		// which clears the type.
		if (artifact != null) {
			format = Utilities.escapeForXML(format);
			if (format != null && format.length() == 0)
				format = null;
			artifact.setType(format);
		}
	}

	
	/**
	 * This function sets the secondary type for the given ArtifactDetail object.
	 * @param type the type to be set
	 * @param detail ArtifactDetail in which the type is to be set
	 */
	public void setSecondaryType(String type, ArtifactDetail detail) {
		// Alias of setLabel.
		setLabel(type, detail.getArtifact());
	}
	
	/**
	 * This function sets the secondary type for the given ArtifactDetail object.
	 * @param type the type to be set
	 * @param detail ArtifactDetail in which the type is to be set
	 */
	public void setLabel(String type, ArtifactDetail detail) {
		setLabel(type, detail.getArtifact());
	}
	
	/**
	 * This function sets the secondary type for the given Artifact object.
	 * @param type the type to be set
	 * @param artifact Artifact object in which the type is to be set
	 */
	public void setSecondaryType(String type, Artifact artifact) {
		setLabel(type, artifact);
	}
	
	/**
	 * This function sets the secondary type for the given Artifact object.
	 * @param type the type to be set
	 * @param artifact Artifact object in which the type is to be set
	 */
	public void setLabel(String type, Artifact artifact) {
		// The label is the first ArtifactType entry. After escaping and trimming, a non-empty
		// label creates that entry, overwrites it, or, when the label already sits further down,
		// removes the later entry and writes the label into the first. Example: entries x, y with
		// label y become a single entry y. An empty or null label removes the first entry.
		if (artifact != null) {
			type = Utilities.escapeForXML(type);
			if( type != null ) type = type.trim();
			List<ArtifactType> secTypes = artifact.getArtifactType();
			if( !UtilitiesCommon.isEmptyString(type) ){
				if( !secTypes.isEmpty() ){
					int foundNdx = -1;
					for( ListIterator<ArtifactType> li = secTypes.listIterator(); li.hasNext(); ){
						ArtifactType at = li.next();
						if( UtilitiesCommon.stringsEqualOrEmpty(type, at.getType())){
							foundNdx = li.previousIndex();
							break;
						}
					}
					ArtifactType at = secTypes.get(0);
					if( foundNdx == -1 ){
						at.setType(type);
					}else if( foundNdx > 0 ){
						secTypes.remove(foundNdx);
						// The label actually changed so set it
						at.setType(type);
					}
				}else{
					ArtifactType at = DefaultprofileFactory.eINSTANCE.createArtifactType();
					at.setType(type);
					secTypes.add(at);
				}
			}else if( !secTypes.isEmpty() )
				secTypes.remove(0);
		}
	}
		
	/**
	 * Depth-first over the artifact tree. Only artifacts without a format are filled in: the text
	 * from the last dot on, dot included, is sent to the resolver, so report.pdf asks for ".pdf",
	 * and a non-empty answer becomes the format. Names without a dot are skipped; children are
	 * visited whether or not the parent changed.
	 */
	private void setFormatTypes( IMimeTypeResolver resolver, Iterator aIter ) {
		Artifact artifact;
		while(aIter.hasNext())
		{
			artifact = (Artifact)aIter.next();
			String format = getFormat(artifact);
			if( (format == null || format.length() == 0)){
				int idx = artifact.getName().lastIndexOf('.');
				if( idx >= 0 ){
					String mime = resolver.getMimeType(artifact.getName().substring(idx, artifact.getName().length()));
					if( mime != null && mime.length() > 0 )
						setFormat(mime, artifact);
				}
			}
			if( !artifact.getArtifact().isEmpty() )
				setFormatTypes( resolver, artifact.getArtifact().iterator() );
		}
	}
	
	public void setFormatTypes( IMimeTypeResolver resolver ) {
		// Does nothing without a resolver or a Solution.
		if( resolver != null && getSolution() != null ){
			if( !getSolution().getArtifact().isEmpty() )
				setFormatTypes( resolver, getSolution().getArtifact().iterator() );
		}
	}
	
	public void setValidationManager(ValidationManager validationManager) {
		// Re-attaching the same manager is a no-op. A new one is told its builder, tracking is
		// prepared, then it initializes, in that order. Passing null only drops the reference.
		if( this.validationManager == validationManager) return;
		this.validationManager = validationManager;
		if( validationManager != null ){
			validationManager.setBuilder(this);
			aboutToInitializeValidationManager();
			validationManager.initialize();
		}
	}
	
	public ValidationManager getValidationManager()
	{
		return validationManager;
	}
	
	public RelatedAsset getRelatedAsset(String guid, String version, String relationshipType) {
		// Returns the first entry whose asset id, version and relationship type all match. Any
		// exception during the scan is swallowed and reported as no match.
		try
		{
			for (Iterator iter = getRelatedAssets().iterator(); iter.hasNext();) 
			{
				RelatedAsset rel = (RelatedAsset) iter.next();
				if (!UtilitiesCommon.objectsEqual(rel.getAssetId(), guid))
					continue;
				if (!UtilitiesCommon.objectsEqual(rel.getAssetVersion(), version))
					continue;
				if (!UtilitiesCommon.objectsEqual(rel.getRelationshipType(), relationshipType))
					continue;
				
				return rel;
			}
		}catch( Exception e ){}
		return null;
	}
	
	/**
	 * This method will, if needed, remove the usage substructure from the manifest.
	 */
	public void cleanupManifest(){
		// Remove project specific consuming artifacts from the manifest
		Usage usage = getManifest().getUsage();
		// The usage artifact is dropped when it is not in any resource.
		if( usage != null ){
			Artifact usageArt = usage.getArtifact();
			if( usageArt != null && usageArt.eResource() == null ){
				usage.setArtifact((Artifact)null);
			}
			boolean removedArtifactActivites = false;
			for( Iterator<ArtifactActivity> artActivites = usage.getArtifactActivity().iterator(); artActivites.hasNext(); ){
				ArtifactActivity artActivity = artActivites.next();
				Artifact artifact = artActivity.getArtifact();
				// Only activities whose artifact is missing or outside any resource are examined,
				// and only their consumeProjectTask activities are removed; an artifact activity
				// left with no activities is removed through the iterator.
				if( artifact == null || artifact.eResource() == null ){
					boolean changed = false;
					for( Iterator<Activity> activities = artActivity.getActivity().iterator(); activities.hasNext(); ){
						Activity activity = activities.next();
						if( "com.ibm.ram.rich.ui.extension.consumeProjectTask".equals(activity.getTaskType())){
							activities.remove();
							changed = true;
						}
					}
					if( changed ){
						if( artActivity.getActivity().isEmpty() ){
							artActivites.remove();
							removedArtifactActivites = true;
						}
					}
				}
			}
			// Usage itself is removed only when this call removed an artifact activity and it is
			// now empty of artifact activities, asset activities and artifact.
			if (removedArtifactActivites && usage.getArtifactActivity().isEmpty()
					&& usage.getAssetActivity().isEmpty()
					&& usage.getArtifact() == null) {
				getManifest().setUsage(null);
			}
		}
	}

	/**
	 * Get the list of asset version copied from
	 * 
	 * @return the list of asset versions, never null
	 */
	public List<String> getAssetVersions() {
		// Returns the stored list itself, or an immutable empty list.
		return assetVersions == null ? Collections.<String>emptyList( ) :assetVersions;
	}

	/**
	 * Set the list of asset version copied from 
	 * 
	 * @param assetVersions
	 */
	public void setAssetVersions(List<String> assetVersions) {
		this.assetVersions = assetVersions;
	}

	// Asset relation update related methods
	
	/**
	 * Get the list of relation sources
	 * 
	 * @return List<RelationSource>
	 */
	public List<RelationSource> getAddRelations(){
		// Returns the live list, or an immutable empty list until the first addRelation.
		return addRelations == null ? Collections.<RelationSource>emptyList() : addRelations;
	}
	
	/**
	 * Add a source relationship to be updated
	 * 
	 * @param relSource 
	 */
	public void addRelation(RelationSource relSource){
		// Created on first use; entries keep call order and duplicates are allowed.
		if(addRelations == null){
			addRelations = new ArrayList<RelationSource>();
		}
		addRelations.add(relSource);
	}
	
	/**
	 * Is any source relation to be updated
	 * 
	 * @return boolean
	 */
	public boolean isAnyAddRelations() {
		// True once any relation was added; the list is never reset here.
		return (addRelations != null) ?  true : false;
		
	}
	
	/**
	 * Get the list of deleted relations
	 * 
	 * @return List<Integer>
	 */
	public List<Integer> getDeleteRelations(){
		// Returns the live list, or an immutable empty list until the first deleteRelation.
		return deleteRelations == null ? Collections.<Integer>emptyList() : deleteRelations;
	}
	
	/**
	 * Add a relation to be deleted
	 * 
	 * @param relationID
	 */
	public void deleteRelation(int relationID){
		if(deleteRelations == null){
			deleteRelations = new ArrayList<Integer>();
		}
		// The id is boxed into the list; the same id can be recorded twice.
		deleteRelations.add(relationID);
	}
	
	/**
	 * Whether any relation deleted
	 * 
	 * @return boolean
	 */
	public boolean isAndRelationsDeleted() {
		// True once any deletion was recorded.
		return (deleteRelations != null) ?  true : false;
		
	}
}
