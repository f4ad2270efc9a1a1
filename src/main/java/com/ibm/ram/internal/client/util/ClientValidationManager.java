/*
 * Supplies the session-backed lookups that the inherited ValidationManager logic calls for:
 * category schema URIs visible in the current community, asset type names and constraint
 * groupings, attribute definitions, relationship display names, submit communities and creatable
 * asset types. Several results are built lazily and cached in fields. setCommunity clears the
 * community-dependent caches, and setAssetType recomputes the groupings each time it runs. On a
 * full validation, doValidate also walks the asset's artifact tree and reports local files and
 * folders that no longer exist on disk.
 */
package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.ArtifactValidationError;
import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.LocalFolderArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.GroupPermissionSO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * ClientValidationManager is a subclass of ValidationManager. It is
 * instantiated by a particular RAMAsset, along with a RAMSession. It provides
 * methods and behavior that are tailored to the rich client.
 */
public class ClientValidationManager extends ValidationManager {

	private static final Logger logger = Logger
			.getLogger(ClientValidationManager.class.getName());

	static {
		// need to ensure these get registered for validation to work right
		DefaultprofilePackage.eINSTANCE.getActivity();
		EMFPackage.eINSTANCE.getArtifactConstraint();
	}

	/** key to use in errors map for accessing  validation flag artifact errors found */
	public static String ARTIFACT_ERRORS = "artifact_errors";
	
	private RAMSession fSession;
	private AbstractRAMClient fClient;
	private RAMAssetType fAssetType;
	/**
	 * Raw constraint list from the asset type configuration; null means not yet computed for the
	 * current type and community.
	 */
	private List fAssetTypeGroupings;
	private ResourceSet fResourceSet;
	/**
	 * Null means it must be rebuilt; getAllCategoryURIs fills it and setCommunity sets it back to
	 * null.
	 */
	protected List<URI> allCategoryURIs;

	/**
	 * Permissions cached per community id by getSubmitTypesInCommunity. Only non-null results are
	 * stored, so an empty lookup is repeated on the next call. setCommunity never clears this map.
	 */
	private Map<Integer, GroupPermissionSO> communityPermissionsMap = new HashMap<Integer, GroupPermissionSO>();
	
	private List<RAMCommunity> validSubmitCommunities;

	/**
	 * Marks that validSubmitCommunities has been fetched; setCommunity resets it to force a
	 * refetch.
	 */
	private boolean validSubmitCommunitiesSet;
	
	/**
	 * Asset whose artifact tree validateArtifactExistence walks; when null that check reports
	 * nothing.
	 */
	private final RAMAsset ramAsset;
	
	/**
	 * Creates the validation manager for an asset of a session.
	 * 
	 * @param ramAsset the asset
	 * @param session
	 * @param client
	 * @param rSet
	 */
	public ClientValidationManager(RAMAsset ramAsset, RAMSession session,
			AbstractRAMClient client, ResourceSet rSet) {
		super();
		this.ramAsset = ramAsset;
		fClient = client;
		fSession = session;
		fResourceSet = rSet;
	}

	/**
	 * @return URIs of the category schemas visible in the community
	 */
	@Override
	protected Collection getAllCategoryURIs() {
		// Built once and reused until setCommunity resets the field to null.
		if (allCategoryURIs == null) {
			if (getCommunity() != null) {

				RAMCategorySchema[] schemas = fSession.getAllCategorySchemas();
				allCategoryURIs = new ArrayList<URI>();

				for (int i = 0; i < schemas.length; i++) {
					// Unrestricted schemas are always included. A restricted schema is included
					// only when the current community's id is in its restricted list.
					boolean add = !schemas[i].isRestricted();
					if (schemas[i].isRestricted()) {
						RAMCommunity[] restrictedComs = schemas[i].getRestrictedCommunities();

						for (int j = 0; j < restrictedComs.length; j++) {
							if (restrictedComs[j].getId() == getCommunity()
									.getId()) {
								add = true;
							}
						}
					}

					if (add) {
						// The fragment #/ addresses the root object of the schema resource, so a
						// schema URI s becomes s#/.
						String classificationSchemaURI = schemas[i].getURI()
								.concat("#/");
						allCategoryURIs.add(URI.createURI(classificationSchemaURI));
					}
				}
			} else {
				// The empty result is cached as well, so a community set later is only seen after
				// setCommunity clears the field.
				allCategoryURIs = Collections.<URI>emptyList();
			}

		}
		return allCategoryURIs;
	}

	public void refreshAssetType() {
		unsetAssetType();
	}
	
	/**
	 * @param assetTypeURI
	 * @return string
	 */
	@Override
	protected String getAssetTypeName(String assetTypeURI) {
		// Returns an empty string, never null, both for an unknown URI and for a type without a
		// name.
		RAMAssetType assetType = fSession.getAssetTypeByURI(assetTypeURI);
		if (assetType == null)
			return "";
		return assetType.getName() == null ? "" : assetType.getName();
	}
	
	/**
	 * @param assetId 
	 * @param assetVersion 
	 * @return string
	 */
	@Override
	protected String getAssetTypeURIString(String assetId, String assetVersion) {
		try {
		    // A null asset or asset type throws inside the try and, like any other failure, is
		    // printed and turned into a null result.
		    RAMAsset clientAsset = fSession.getAsset(assetId, assetVersion);
		    return clientAsset.getAssetType().getURI();
		} catch(Exception ieee) {
				ieee.printStackTrace();
			}
			return null;
		}

	/**
	 * @param name
	 * @return string
	 */
	@Override
	protected String getRelationshipDisplayName(String name) {
		try {
			// Linear search by exact name; the result is null when no type matches or the lookup
			// throws.
			RelationshipType[] assetRelationshipTypes = fSession
					.getAllRelationshipTypes();
			for (int i = 0; i < assetRelationshipTypes.length; i++) {
				RelationshipType assetRelationType = assetRelationshipTypes[i];
				if (assetRelationType.getName().equals(name)) {
					return assetRelationType.getDisplayName();
				}
			}
		} catch (Exception ieee) {
			ieee.printStackTrace();
		}
		return null;
	}

	/**
	 * @param name
	 * @return true if valid
	 */
	public static boolean isValidAssetName(String name) {
		// Only null and the empty string fail; a whitespace-only name passes.
		if ((name != null) && (name.length() > 0)) {
			return true;
		}

		return false;
	}

	/**
	 * @param description
	 * @return true if valid
	 */
	public static boolean isValidShortDescription(String description) {
		if ((description != null) && (description.length() > 0)) {
			return true;
		}

		return false;
	}

	/**
	 * @return ArtifactAccessor
	 */
	@Override
	protected ArtifactAccessor getArtifactAccessor() {
		// Builds a new accessor on each call, using the asset-based constructor, so artifact
		// content is read through the session asset rather than downloaded by the client.
		return new ClientArtifactAccessor(ramAsset);
	}

	

	/**
	 * @return List
	 */
	@Override
	protected List getAssetTypeGroupings() {
		// With no asset type yet, a fresh empty list is returned and not cached, so a later
		// setAssetType still computes the groupings.
		if (fAssetType == null) {
			return new ArrayList();
		}
		if (fAssetTypeGroupings == null) {
			fAssetTypeGroupings = initAssetTypeGroupings();
		}
		return fAssetTypeGroupings;

	}

	
	/**
	 * Prefers the configuration of the current community's entry in the asset type. It falls back
	 * to the type-wide configuration unless that entry is marked local. The result is the
	 * constraints of an AssetTypeConfiguration root, or the resource's raw contents when the root
	 * is anything else.
	 */
	private List initAssetTypeGroupings() throws RAMRuntimeException {

		if (fAssetType == null)
			return Collections.EMPTY_LIST;

		String config = null;
		boolean isLocal = false;

		if (getCommunity() != null) {

			int communityId = getCommunity().getId();

			CommunityAssetType[] types = fAssetType.getCommunityAssetTypes();

			for (int i = 0; i < types.length; i++) {
				CommunityAssetType communityAssetType = types[i];

				// The first entry whose community id matches wins; entries without a community are
				// skipped.
				if (communityAssetType.getCommunity() != null
						&& communityAssetType.getCommunity().getId() == communityId) {
					config = communityAssetType.getConfiguration();
					isLocal = communityAssetType.isLocal();
					break;
				}
			}

		}

		// config can be non-empty only if the community branch above ran, so getCommunity() had a
		// community there.
		if (!UtilitiesCommon.isEmptyString(config)) {
			// For example, type id 7 in community 3 gives config:/config/7/3, which keeps it apart
			// from the type-wide config:/config/7 used below.
			Resource res = createResource(URI.createURI("config:/config/" + fAssetType.getId() + '/'
					+ getCommunity().getId()), config, fResourceSet);
			if (res != null) {
				try {
					if (res.getContents().isEmpty()
							|| !(res.getContents().get(0) instanceof AssetTypeConfiguration)) {
						return res.getContents();
					}
					AssetTypeConfiguration atconf = (AssetTypeConfiguration) (res
							.getContents().get(0));
					// A community configuration without constraints set falls through to the
					// isLocal check and possibly the type-wide configuration.
					if (atconf.isSetConstraints()) {
						return atconf.getConstraints();
					}
				} finally {
					if (res != null && res.getResourceSet() != null) {
						res.getResourceSet().getResources().remove(res);
					}
					res = null;
				}
			}
		}

		// A local community entry blocks the type-wide configuration even when its own
		// configuration was empty or had no constraints.
		if (isLocal)
			return Collections.EMPTY_LIST;

		config = fAssetType.getConfiguration();

		if (UtilitiesCommon.isEmptyString(config)) {
			return Collections.EMPTY_LIST;
		}

		Resource res = createResource(URI.createURI("config:/config/"
				+ fAssetType.getId()), config, fResourceSet);
		try {
			if (res.getContents().isEmpty()
					|| !(res.getContents().get(0) instanceof AssetTypeConfiguration)) {
				return res.getContents();
			}
			AssetTypeConfiguration atconf = (AssetTypeConfiguration) (res
					.getContents().get(0));
			return atconf.getConstraints();
		} finally {
			if (res != null && res.getResourceSet() != null) {
				res.getResourceSet().getResources().remove(res);
			}
		}

	}

	/**
	 * @param uri
	 * @param data
	 * @param rset
	 * @return resource
	 */
	private Resource createResource(URI uri, String data, ResourceSet rset) {
		// Any resource already registered at this URI is dropped first, so the data is always
		// parsed fresh rather than reused.
		Resource res = rset.getResource(uri, false);
		if (res != null) {
			rset.getResources().remove(res);
			res = null;
		}
		res = rset.createResource(uri);
		try {
			// The data is encoded as UTF-8 before parsing. On a load failure the error is logged
			// and the resource leaves the set, but it is still returned with whatever contents it
			// has.
			res.load(new ByteArrayInputStream(data.getBytes("UTF-8")), null);
		} catch (Exception ieee) {
			logger.error(ieee.getLocalizedMessage(), ieee);
				rset.getResources().remove(res);
			}
		return res;
	}

	/**
	 * @param assetTypeURI
	 * @return fielderror
	 */
	@Override
	protected FieldValidationError setAssetType(String assetTypeURI) {

		// A null URI leaves the current type and groupings unchanged and reports no error.
		if (assetTypeURI != null) {
			fAssetType = fSession.getAssetTypeByURI(assetTypeURI);
			
			// Recomputed even when the session does not know the URI; fAssetType is then null and
			// the groupings become an empty list.
			fAssetTypeGroupings = initAssetTypeGroupings();
			
			if (fAssetType != null && getCommunity() != null) {

				// Only restricted types are checked for visibility. The error arises when the type
				// has no entry for the current community.
				if (fAssetType.isRestricted()) {

					if (fAssetType.getCommunityAssetType(getCommunity()) == null) {

						String msg = MessageFormat.format(ClientMessages
								.getString("manifestvalidationerror.assettype.notvisible"), //$NON-NLS-1$
								fAssetType.getName());
						return new FieldValidationError(
								FieldValidationError.ASSET_TYPE_FIELD,
								msg,
								false);

					}
				}

			}

		}
		return null;
	}


	/**
	 * @param community
	 * @return field validation error
	 */
	@Override
	protected FieldValidationError setCommunity(CommunityInformation community) {
		
		// Clears every community-dependent cache so the next getter call rebuilds it for the new
		// community. The method always returns null, so it never reports a field error.
		if (allCategoryURIs != null) {
			allCategoryURIs = null;
		}
		
		
		unsetAssetType();
		
		fAssetTypeGroupings = null;
		
		validSubmitCommunities = null;
		
		validSubmitCommunitiesSet = false;
		
		return null;
	}
	
	/**
	 * @param uris
	 * @return list
	 */
	@Override
	protected List getAttributes(String[] uris) {

		// URIs unknown to the session are skipped, and a failure on one URI is logged without
		// stopping the loop, so the result can be shorter than uris.
		List ret = new ArrayList();

		for (int i = 0; i < uris.length; i++) {
			try {
				RAMAssetAttribute attribute = fSession
						.getAssetAttributeByURI(uris[i]);
				if (attribute != null) {
					Attribute emfAttribute = null;
					// Restricted attributes become the restricted EMF attribute kind; all others
					// become the unrestricted kind.
					if (attribute.isRestrictedSetting()) {
						emfAttribute = EMFFactory.eINSTANCE
								.createAttributeRestricted();
					} else {
						emfAttribute = EMFFactory.eINSTANCE.createAttributeUnrestricted();
					}
					emfAttribute.setName(attribute.getName());
					emfAttribute.setDescription(attribute.getDescription());
					emfAttribute.setUriString(attribute.getURI());
					emfAttribute.setConfiguration(attribute.getConfiguration());
					if (attribute.getType() != null) {
						// If this conversion throws, the catch below logs it and the attribute is
						// left out of the result.
						emfAttribute.setAttributeType(AttributeConstants.Type
								.valueOf(attribute.getType()));
					}
					if (attribute != null) {
						ret.add(emfAttribute);
					}
				}

			} catch (Exception e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}

		return ret;

	}

	/**
	 * @return valid communities
	 */
	@Override
	public List<RAMCommunity> getValidSubmitCommunities() {
		// Fetched from the session once and reused until setCommunity resets the flag.
		if (!validSubmitCommunitiesSet) {

			validSubmitCommunities = Arrays
					.asList(fSession.getCommunitiesUserCanSubmitTo());
			validSubmitCommunitiesSet = true;

		}
		return validSubmitCommunities;
	}

	/**
	 * 
	 * @return list
	 */
	@Override
	public List<String> getValidAssetTypesForCreate() {

		// The result is null when there is no community or no creatable types are known, and an
		// empty list when the community's permissions forbid creating assets.
		CommunityInformation community = getCommunity();
		if (community != null) {
			RAMAssetType[] submitTypesInCommunity = getSubmitTypesInCommunity(community);

			if (submitTypesInCommunity != null) {

				List<String> uris = new ArrayList<String>();
				for (int ac = 0; ac < submitTypesInCommunity.length; ac++) {
					uris.add(submitTypesInCommunity[ac].getURI());
				}

				return uris;
			}
		}

		return null;
	}


	/**
	 * Get the asset types that can be created in a community.
	 * 
	 * @param community the community.
	 * 
	 * @return the asset types, an empty array if creating assets is not
	 * allowed, or null if none are known.
	 */
	protected RAMAssetType[] getSubmitTypesInCommunity(CommunityInformation community) {
		// Permissions are fetched at most once per community id while they come back non-null. Any
		// fetch failure is rethrown as RAMRuntimeException.
		if (community != null) {
			GroupPermissionSO communityPermissions = null;
			if (communityPermissionsMap.containsKey(community.getId())) {
				communityPermissions = communityPermissionsMap.get(community.getId());
			} else {
				try {
					GroupPermissionSO[] groupPermission = SessionManager.getSessionManager().getCommunityPermissions(fClient,
							new int[]{community.getId()});
					// One id was requested, so only the first entry of the response is used.
					if (groupPermission != null && groupPermission.length > 0) {
						communityPermissions = groupPermission[0];
					}
					if (communityPermissions != null) {
						communityPermissionsMap.put(community.getId(), communityPermissions);
					}
				}
				catch (Exception e) {
					throw new RAMRuntimeException(e.getMessage(), e);
				}
			}
			if (communityPermissions != null) {
				if (! communityPermissions.isCreateAssetAllowed())
					return new RAMAssetType[0];
				String[] typesForCreate = communityPermissions.getTypesForCreate();
				if (typesForCreate != null) {
					List<RAMAssetType> cTypes = new ArrayList<RAMAssetType>();
					for (String string : typesForCreate) {
						RAMAssetType assetType = fSession.getAssetTypeByURI(string);
						if (assetType != null) {
							cTypes.add(assetType);
						}
					}
					// Returns null rather than an empty array when none of the listed URIs resolve
					// in the session. Callers can then tell "not allowed" (empty) from "none
					// known" (null).
					if (cTypes.size() > 0) {
						return cTypes.toArray(new RAMAssetType[cTypes.size()]);
					}
					else {
						return null;
					}
				}
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#doValidate(boolean, java.util.Map, com.ibm.ram.common.util.ValidationManager.ValidateErrorFlags)
	 */
	@Override
	protected void doValidate(boolean blockerOnly, Map<String, Object> errors, ValidateErrorFlags errorFlags) {

		// With blockerOnly, the existence check is skipped and no ARTIFACT_ERRORS entry is added
		// to the map.
		if (blockerOnly) {
			return;
		}

		ArtifactValidationError[] validateArtifacts = validateArtifactExistence();
		// The entry is stored even when the array is empty, so after a full validation callers can
		// always read it.
		errorFlags.markError(validateArtifacts.length > 0);

		errors.put(ARTIFACT_ERRORS, validateArtifacts);
	}

	/**
	 * @return array of errors
	 */
	protected ArtifactValidationError[] validateArtifactExistence() {

		List artifactExistenceErrors = new ArrayList();

		// Depth-first walk with an explicit stack, starting from the root's children. Example: a
		// root holding folder F, which contains a.txt, pops F, checks it, pushes a.txt, then pops
		// and checks a.txt.
		if (ramAsset != null) {

			FolderArtifact artifactsRoot = ramAsset.getArtifactsRoot();

			Stack<Artifact> artifactsStack = new Stack<Artifact>();
			artifactsStack.addAll(Arrays.asList(artifactsRoot.getChildren()));

			while (!artifactsStack.isEmpty()) {

				Artifact pop = artifactsStack.pop();

				// Only local folders and files are checked against the file system; other
				// artifacts are not checked.
				if (pop instanceof LocalFolderArtifact) {

					LocalFolderArtifact lfa = (LocalFolderArtifact) pop;
					File folder = lfa.getFolder();

					if (folder == null || !folder.exists()) {

						ArtifactValidationError error = new ArtifactValidationError(
								lfa,
								MessageFormat
										.format(
												ClientMessages
														.getString("RichClientValidationManager_UnableToFindResource"),
												lfa.getName()));

						artifactExistenceErrors.add(error);
					}

				}

				if (pop instanceof LocalFileArtifact) {

					LocalFileArtifact lfa = (LocalFileArtifact) pop;
					File file = lfa.getFile();

					if (file == null || !file.exists()) {

						ArtifactValidationError error = new ArtifactValidationError(
								lfa,
								MessageFormat
										.format(
												ClientMessages
														.getString("RichClientValidationManager_UnableToFindResource"),
												lfa.getName()));
						artifactExistenceErrors.add(error);

					}

				}

				// This is a separate if, not an else, so a folder reported as missing still has
				// its children pushed and checked. Non-local folders are descended into as well.
				if (pop instanceof FolderArtifact) {
					FolderArtifact fa = (FolderArtifact) pop;
					artifactsStack.addAll(Arrays.asList(fa.getChildren()));
				}

			}

		}

		// The result is an empty array when there is no asset or nothing is missing.
		return (ArtifactValidationError[]) artifactExistenceErrors
				.toArray(new ArtifactValidationError[artifactExistenceErrors
						.size()]);
	}

}
