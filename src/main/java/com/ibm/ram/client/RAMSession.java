package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusCodes;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.SessionManager;
import com.ibm.ram.internal.common.bundles.StoredMessage;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.awt.ComponentOrientation;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.melmezo.asset.internal.QueryResult;

/**
 * The entry object of the client API: a working session with one repository server. Every
 * client object (assets, asset types, communities, users, ...) is created by a session and
 * bound to it. Objects that were changed are kept in the session while they are dirty.
 * <p>
 * The session talks to the server through an {@link AbstractRAMClient}: the one it is given, or a
 * {@link RAMClient} for a server URL and the credentials of a user.
 */
public class RAMSession {

	/**
	 * Services versions of the server releases the client checks for. A server whose services
	 * version compares lower with {@link #compareServicesVersion(String)} is older.
	 */
	public static final String RAM_7_1_1_0_SERVICES_VERSION = "11.1.0.0"; //$NON-NLS-1$
	public static final String RAM_7_2_0_0_SERVICES_VERSION = "12.0.0.0"; //$NON-NLS-1$
	public static final String RAM_7_2_0_1_SERVICES_VERSION = "12.0.0.1"; //$NON-NLS-1$
	public static final String RAM_7_5_1_0_SERVICES_VERSION = "15.1.0.0"; //$NON-NLS-1$

	/** the transport to the server */
	private AbstractRAMClient fClient;

	private Locale fLocale = Locale.getDefault();

	private File fLocalStorageFolder;
	private ResourceSet fResourceSet;
	private RepositoryIdentification fIdentification;
	private Constants fConstants;
	private String fServicesVersion;

	/** the logged in user and the users read so far, by uid */
	private RAMUser fUser;
	private Map<String, RAMUser> fUsers = new HashMap<String, RAMUser>();

	/** repository metadata, read from the server on first use */
	private RAMAssetType[] fAssetTypes;
	private RAMCommunity[] fCommunities;
	private RAMCategorySchema[] fCategorySchemas;
	private RAMAssetAttribute[] fAssetAttributes;
	private RAMRelationshipType[] fRelationshipTypes;

	/** the dirty objects of this session, by their session key */
	private Map<String, IRAMSessionObject> fDirtyObjects = new LinkedHashMap<String, IRAMSessionObject>();

	/**
	 * Opens a session through the given client, which is initialized here.
	 * @param client the transport to the repository server
	 * @throws RAMServiceException if the client cannot be initialized
	 */
	public RAMSession(AbstractRAMClient client) throws RAMServiceException {
		fClient = client;
		fClient.initialize();
	}

	/**
	 * Opens a session with a repository server.
	 * @param serverURL the URL of the repository, such as http://host:8080/ram
	 * @param userId the login id of the user
	 * @param password the password of the user
	 * @throws RAMServiceException if the server cannot be reached or refuses the user id or the
	 *         password
	 */
	public RAMSession(String serverURL, String userId, String password) throws RAMServiceException {
		this(serverURL, new RAMBasicCredentials(userId, password));
	}

	/**
	 * Opens a session with a repository server.
	 * @param serverURL the URL of the repository, such as http://host:8080/ram
	 * @param userId the login id of the user
	 * @param password the password of the user, such as one read from a password file
	 * @throws RAMServiceException if the server cannot be reached or refuses the user id or the
	 *         password
	 * @see RAMPassword#createPasswordFile(String, File)
	 */
	public RAMSession(String serverURL, String userId, RAMPassword password) throws RAMServiceException {
		this(serverURL, userId, password.getPassword());
	}

	/**
	 * Opens a session with a repository server.
	 * @param serverURL the URL of the repository, such as http://host:8080/ram
	 * @param credentials the user id and password, such as {@link RAMBasicCredentials}
	 * @throws RAMServiceException if the server cannot be reached or refuses the user id or the
	 *         password
	 */
	public RAMSession(String serverURL, RAMCredentials credentials) throws RAMServiceException {
		this(new RAMClient(serverURL, credentials));
	}

	/**
	 * Reads a manifest stream into a String. The stream is closed.
	 * @param manifest the manifest stream, UTF-8 encoded
	 * @return the manifest
	 * @throws IOException
	 */
	static String readAssetManifest(InputStream manifest) throws IOException {
		StringWriter buff = new StringWriter();
		UtilitiesCommon.copyReader(new InputStreamReader(manifest, "UTF-8"), buff, null, true, false); //$NON-NLS-1$
		return buff.toString();
	}

	/**
	 * @return the client this session works through
	 */
	public AbstractRAMClient getRAMClient() {
		return fClient;
	}

	/**
	 * @return the REST client of this session
	 * @throws RAMServiceException
	 */
	public AbstractRESTClient getRESTClient() throws RAMServiceException {
		return getRAMClient().getRestClient();
	}

	/**
	 * @return the web service constants of the server
	 */
	public Constants getConstants() throws RAMRuntimeException {
		if (fConstants == null) {
			try {
				fConstants = getRAMClient().getWebServiceConstants();
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return fConstants;
	}

	/**
	 * @return the identification of the repository this session is connected to
	 */
	public RepositoryIdentification getIdentification() throws RAMRuntimeException {
		if (fIdentification == null) {
			fIdentification = SessionManager.getSessionManager().getIdentification(getRAMClient());
		}
		return fIdentification;
	}

	/**
	 * @return the locale of this session
	 */
	public Locale getLocale() {
		return fLocale;
	}

	/**
	 * @return true if the locale of this session is written from right to left
	 */
	public boolean isRightToLeftLocale() {
		return !ComponentOrientation.getOrientation(getLocale()).isLeftToRight();
	}

	/**
	 * @return the folder for the files this session creates. It is removed on exit when empty.
	 */
	public File getLocalStorageFolder() throws RAMRuntimeException {
		if (fLocalStorageFolder == null) {
			try {
				fLocalStorageFolder = Files.createTempDirectory("ramSession").toFile(); //$NON-NLS-1$
				fLocalStorageFolder.deleteOnExit();
			}
			catch (IOException e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return fLocalStorageFolder;
	}

	/**
	 * @return the resource set holding the manifests and schemas of this session
	 */
	public ResourceSet getResourceSet() {
		if (fResourceSet == null) {
			EMFPackage.eINSTANCE.eClass(); // the constraint model must be registered before a configuration is read
			fResourceSet = SessionManager.getSessionManager().createCachedResourceSet(getRAMClient(), new HashMap(), getLocalStorageFolder());
		}
		return fResourceSet;
	}

	/**
	 * Compares the services version of the server with the given one.
	 * @param servicesVersion a services version, such as {@link #RAM_7_2_0_0_SERVICES_VERSION}
	 * @return a negative number if the server is older, 0 if it is the same version, a positive
	 *         number if it is newer
	 */
	public int compareServicesVersion(String servicesVersion) throws RAMRuntimeException {
		if (fServicesVersion == null) {
			try {
				fServicesVersion = getRAMClient().getServerVersionString();
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return Utilities.compareVersions(fServicesVersion, servicesVersion);
	}

	/**
	 * @return true if the server can lock and unlock assets
	 */
	public boolean isServerSupportLocking() {
		return getRAMClient().isServerVersionCompatible(AbstractRAMClient.ServerVersion.VERSION_7524);
	}

	/**
	 * @return true if the server can return the versions of an asset from its database
	 */
	public boolean isServerSupportGetVersionDB() {
		return getRAMClient().isServerVersionCompatible(AbstractRAMClient.ServerVersion.VERSION_7522);
	}

	/**
	 * @return true if the server accepts forced categorizations
	 */
	public boolean isServierSupportCategorizeForce() {
		return getRAMClient().isServerVersionCompatible(AbstractRAMClient.ServerVersion.VERSION_7524);
	}

	/**
	 * Gets an asset. A changed asset of this session is returned as it is; any other asset is
	 * read from the server.
	 * @param assetId the GUID and version of the asset
	 * @return the asset
	 * @throws RCAssetNotFoundException if the server has no such asset
	 */
	public RAMAsset getAsset(AssetIdentification assetId) throws RAMRuntimeException {
		RAMAsset ret = (RAMAsset) fDirtyObjects.get(RAMAsset.createSessionKey(assetId));
		if (ret == null) {
			try {
				ret = new RAMAsset(this, fetchAssetFromServer(assetId, false, false));
			}
			catch (AssetNotFoundException e) {
				String message = MessageFormat.format(ClientMessages.getString("RAMSession.AssetNotFoundInServer"), assetId); //$NON-NLS-1$
				throw new RCAssetNotFoundException(message, e, true);
			}
			catch (RAMRuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return ret;
	}

	/**
	 * Gets an asset by GUID and version.
	 * @see #getAsset(AssetIdentification)
	 */
	public RAMAsset getAsset(String guid, String version) throws RAMRuntimeException {
		return getAsset(new AssetIdentification(guid, version));
	}

	/**
	 * Reads an asset from the server with its manifest.
	 * @param assetId the GUID and version of the asset
	 * @param withForums true to read the forums of the asset too
	 * @param withRatings true to read the ratings of the asset too
	 * @return the asset
	 * @throws AssetNotFoundException if the server has no such asset
	 */
	AssetSO fetchAssetFromServer(AssetIdentification assetId, boolean withForums, boolean withRatings) throws AssetNotFoundException, RAMServiceException, RAMException,
			RemoteException {
		AssetSO ret = getRAMClient().getRAM1Webservice().getAsset(assetId, withForums, withRatings, getLocale().getLanguage());
		ret.getIdentification().setRepositoryIdentification(getIdentification());
		return ret;
	}

	/**
	 * Gives the asset of this session for a search result: a changed asset of this session is
	 * returned as it is, any other is wrapped.
	 * @param assetInformation the asset as found by a search
	 * @return the asset
	 */
	RAMAsset getAssetFromLocalCache(AssetInformation assetInformation) {
		RAMAsset ret = (RAMAsset) fDirtyObjects.get(RAMAsset.createSessionKey(assetInformation.getIdentification()));
		if (ret == null) {
			ret = new RAMAsset(this, assetInformation);
		}
		return ret;
	}

	/**
	 * Searches the server for assets. An {@link OSLCAssetQueryBuilder} query goes to the OSLC
	 * simple query of the server, any other to its search.
	 * @param queryBuilder the query
	 * @return the result, a {@link RAMOSLCSearchResult} or a {@link RAMSearchResult}
	 */
	public SearchResult getAssets(RAMAssetQueryBuilder queryBuilder) throws RAMRuntimeException {
		try {
			if (queryBuilder instanceof OSLCAssetQueryBuilder) {
				QueryResult result = getRESTClient().search(queryBuilder);
				List results = result.getResults();
				for (int i = 0; i < results.size(); i++) {
					results.set(i, toAsset((org.melmezo.asset.internal.Asset) results.get(i)));
				}
				return new RAMOSLCSearchResult(this, result);
			}
			SearchResultSO result = getRAMClient().getRAM1Webservice().search(queryBuilder.getQueryString(), null, queryBuilder.isSortAscending(),
					queryBuilder.getSortByField(), queryBuilder.getResultsStartIndex(), queryBuilder.getMaxResults(), queryBuilder.getSearchModes(),
					queryBuilder.isThisSearchRecorded(), getLocale().getLanguage());
			return new RAMSearchResult(this, result);
		}
		catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * @param oslcAsset an asset as the OSLC simple query gives it
	 * @return the asset as the client API holds it: identification, name, descriptions, last
	 *         modification
	 */
	private static Asset toAsset(org.melmezo.asset.internal.Asset oslcAsset) {
		Asset ret = new Asset();
		ret.setIdentification(new AssetIdentification(oslcAsset.getId().getGUID(), oslcAsset.getId().getVersion()));
		ret.setName(oslcAsset.getTitle());
		ret.setDescription(oslcAsset.getDescription());
		ret.setShortDescription(oslcAsset.getSubject());
		if (oslcAsset.getModified() != null) {
			ret.setLastModified(oslcAsset.getModified().getTime());
		}
		return ret;
	}

	/**
	 * Creates a new asset in this session. It goes to the server when it is committed.
	 * @param guid the GUID, or null for a new one
	 * @param version the version, or null (or a pattern with "*") for one suggested from the
	 *        versions on the server
	 * @return the new asset
	 */
	public RAMAsset createAsset(String guid, String version) throws RAMRuntimeException {
		return new RAMAsset(this, guid, version, ManagementStyle.STANDARD);
	}

	/**
	 * Creates a new asset in this session that holds the name and the artifacts of the given
	 * asset. The artifacts are copied into a local archive.
	 * @param sourceAsset the asset to copy
	 * @param guid the GUID, or null for a new one
	 * @param version the version
	 * @param monitor
	 * @return the new asset
	 */
	public RAMAsset createAsset(Asset sourceAsset, String guid, String version, RAMStatusMonitor monitor) throws RAMRuntimeException {
		RAMAsset ret = createAsset(guid, version);
		ret.setName(sourceAsset.getName());
		try {
			new LocalArchiveFolderArtifact(ret, sourceAsset, monitor);
		}
		catch (IOException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return ret;
	}

	/**
	 * Moves a changed asset to its new key after its GUID or version changed.
	 * @param asset the asset
	 * @param oldSessionKey the key the asset had before the change
	 */
	void rehashIfNeeded(RAMAsset asset, String oldSessionKey) {
		String newKey = asset.getSessionKey();
		if (!newKey.equals(oldSessionKey) && fDirtyObjects.get(oldSessionKey) == asset) {
			fDirtyObjects.remove(oldSessionKey);
			fDirtyObjects.put(newKey, asset);
		}
	}

	/**
	 * Commits the changes of this session to the server: first the changed asset types, community
	 * asset types, category schemas, attributes, relationship types and users, then the changed
	 * assets. Each object goes on its own: one that fails stays changed in this session, and the
	 * others are committed.
	 * <p>
	 * An asset whose data changed is uploaded with its manifest and its artifact archive, or the
	 * delta of its artifacts, unless validation finds errors that block it and it is not forced.
	 * Then the lifecycle action set on it, its lock change, ratings, forums, subscriptions and
	 * activities go.
	 * @param monitor receives the progress, and the outcome of each object as a status
	 * @return the status of the monitor, with a child for each object: its code is
	 *         {@link RAMStatusCodes#CREATE_SUCCESSFUL}, {@link RAMStatusCodes#UPDATE_SUCCESSFUL} or
	 *         {@link RAMStatusCodes#DELETE_SUCCESSFUL}, else the matching failure code, or
	 *         {@link RAMStatusCodes#VALIDATION_FAILED} for an asset with blocking errors
	 */
	public RAMStatus commit(RAMStatusMonitor monitor) {
		IRAMSessionObject[] objects = fDirtyObjects.values().toArray(new IRAMSessionObject[fDirtyObjects.size()]);
		monitor.beginTask(ClientMessages.getString("RAMSession.COMMIT"), objects.length * 10); //$NON-NLS-1$
		// the metadata goes first, as the assets may use it
		for (int i = 0; !monitor.isCanceled() && i < objects.length; i++) {
			if (!(objects[i] instanceof RAMAsset)) {
				commit(objects[i], new RAMStatusMonitor(monitor, 10));
			}
		}
		for (int i = 0; !monitor.isCanceled() && i < objects.length; i++) {
			if (objects[i] instanceof RAMAsset) {
				commit(objects[i], new RAMStatusMonitor(monitor, 10));
			}
		}
		monitor.done();
		return monitor.getStatus();
	}

	/**
	 * Commits one object and appends its outcome to the monitor.
	 */
	private void commit(IRAMSessionObject object, RAMStatusMonitor monitor) {
		String name = object.toString();
		boolean create = object instanceof RAMAsset ? ((RAMAsset) object).isCreate() : object.getAction() == RAMAction.CREATE;
		boolean delete = object.getAction() == RAMAction.DELETE;
		try {
			if (object instanceof RAMAsset && isBlocked((RAMAsset) object)) {
				String message = MessageFormat.format(ClientMessages.getString("RAMSession.BLOCKED"), name); //$NON-NLS-1$
				monitor.appendStatus(object, IStatus.ERROR, RAMStatusCodes.VALIDATION_FAILED, message, null);
			}
			else {
				if (object instanceof RAMAsset) {
					commitAsset((RAMAsset) object, monitor);
				}
				else {
					commitMetadata(object);
				}
				String message = MessageFormat.format(ClientMessages.getString("RAMSession.COMMITTED"), name); //$NON-NLS-1$
				monitor.appendStatus(object, IStatus.OK, create ? RAMStatusCodes.CREATE_SUCCESSFUL : delete ? RAMStatusCodes.DELETE_SUCCESSFUL
						: RAMStatusCodes.UPDATE_SUCCESSFUL, message, null);
			}
		}
		catch (Exception e) {
			monitor.appendStatus(object, IStatus.ERROR, create ? RAMStatusCodes.CREATE_FAILED : delete ? RAMStatusCodes.DELETE_FAILED : RAMStatusCodes.UPDATE_FAILED,
					e.getLocalizedMessage(), e);
		}
		monitor.done();
	}

	/**
	 * @return true if the data of the asset changed and has errors that block its upload, and the
	 *         asset is not forced
	 */
	private static boolean isBlocked(RAMAsset asset) {
		return asset.isAssetDirty() && !asset.isForce()
				&& ValidationManager.isAnyBlockers(asset.getManifestBuilder().getValidationManager().validateBlockerOnly());
	}

	/**
	 * Commits an asset: its upload when its data or its tags changed, with the lifecycle action
	 * set on it, then its lock change, ratings, forums, subscriptions and activities.
	 */
	private void commitAsset(RAMAsset asset, RAMStatusMonitor monitor) throws IOException, RAMServiceException {
		boolean upload = asset.isAssetDirty() || asset.isTagDirty();
		if (upload) {
			uploadAsset(asset, !asset.isAssetDirty(), monitor);
			if (asset.getAction().getId() == RAMAction.LIFECYCLE_ACTION_ID) {
				// the asset names the action, so that no workflow needs to be read for it
				com.ibm.ram.internal.jaxb.Asset restAsset = new com.ibm.ram.internal.jaxb.Asset();
				restAsset.setId(asset.getAssetID());
				Action action = new Action();
				action.setIdentifier(asset.getAction().getIdentifier());
				restAsset.setAction(JAXBLinksUtil.getLink(action));
				getRESTClient().putAssetAction(restAsset, action.getIdentifier());
			}
		}
		if (asset.isChangeLockStatusDirty()) {
			com.ibm.ram.internal.jaxb.Asset restAsset = new com.ibm.ram.internal.jaxb.Asset();
			restAsset.setId(asset.getAssetID());
			StoredMessage comment = new StoredMessage();
			comment.addMessageString(asset.getChangeLockStatusComment());
			getRESTClient().changeAssetLockStatus(restAsset, asset.getChangeLockStatus().booleanValue(), comment);
		}
		asset.updateRatings(new RAMStatusMonitor(monitor, 1));
		asset.updateForums(new RAMStatusMonitor(monitor, 1));
		asset.updateSubscriptions(new RAMStatusMonitor(monitor, 1));
		asset.uploadActivities(new RAMStatusMonitor(monitor, 1));
		asset.metadataCommited();
		if (upload) {
			asset.assetCommited();
		}
	}

	/**
	 * Uploads an asset with its manifest: with its artifact archive or the delta of its artifacts,
	 * or with its tags alone.
	 * @param tagOnly true if only the tags of the asset changed
	 */
	private void uploadAsset(RAMAsset asset, boolean tagOnly, RAMStatusMonitor monitor) throws IOException, RAMServiceException {
		File archive = tagOnly ? null : asset.getLocalArtifactArchiveFile(new RAMStatusMonitor(monitor, 5));
		String[] owners = null;
		if (asset.getOwnersHaveBeenModified()) {
			UserInformation[] users = asset.getOwners();
			owners = new String[users.length];
			for (int i = 0; i < users.length; i++) {
				owners[i] = users[i].getUid();
			}
		}
		StringBuilder tags = new StringBuilder();
		AssetTag[] assetTags = asset.getTags();
		for (int i = 0; i < assetTags.length; i++) {
			tags.append(i > 0 ? ", " : "").append('"').append(assetTags[i].getTag()).append('"'); //$NON-NLS-1$ //$NON-NLS-2$
		}
		getRAMClient().uploadAsset(asset.getManifestAsString(), archive, asset.getCommunity().getId(), null, tags.toString(), !tagOnly && asset.isDelta(),
				!asset.isCreate(), asset.getUpdateComments(), asset.getOriginalGUID(), asset.getOriginalVersion(), asset.isKeepOldVersion(),
				asset.getIdentification().isPendingAsset(), asset.isForce(), owners, asset.getManagementStyle(), tagOnly, null);
	}

	/**
	 * Commits a changed asset type, community asset type, category schema, attribute, relationship
	 * type or user through the web service, and tells it so.
	 */
	private void commitMetadata(IRAMSessionObject object) throws RemoteException, RAMException, RAMServiceException {
		RAM1 ram1 = getRAMClient().getRAM1Webservice();
		boolean delete = object.getAction() == RAMAction.DELETE;
		if (object instanceof RAMAssetType) {
			RAMAssetType type = (RAMAssetType) object;
			if (delete) {
				ram1.deleteAssetType(type.getId());
			}
			else {
				AssetTypeSO so = type.getInternalAssetType();
				so.setConfiguration(type.getConfiguration());
				AssetTypeCommunityRelationshipSO[] relationships = type.getCommunityAssetTypeSOs();
				for (int i = 0; i < relationships.length; i++) {
					relationships[i] = toTransfer(relationships[i]);
				}
				so.setCommunityRelationships(relationships);
				ram1.updateAssetType(so);
			}
			type.assetTypeCommited();
		}
		else if (object instanceof RAMCommunityAssetType) {
			RAMCommunityAssetType type = (RAMCommunityAssetType) object;
			AssetTypeCommunityRelationshipSO so = toTransfer(type.getInternalCommunityAssetType());
			if (delete) {
				ram1.deleteCommunityAssetType(so.getAssetTypeID(), so.getCommunityID());
			}
			else {
				so.setConfiguration(type.isMasterUsedForConstraints() ? null : type.getConfiguration());
				ram1.updateCommunityAssetType(so);
			}
			type.assetTypeCommited();
		}
		else if (object instanceof RAMCategorySchema) {
			RAMCategorySchema schema = (RAMCategorySchema) object;
			if (delete) {
				ram1.deleteCategorySchema(schema.getURI());
			}
			else {
				ram1.updateCategorySchema(schema.getURI(), schema.getConfiguration());
			}
			schema.categorySchemaCommited();
		}
		else if (object instanceof RAMAssetAttribute) {
			RAMAssetAttribute attribute = (RAMAssetAttribute) object;
			if (delete) {
				ram1.deleteAttribute(attribute.getURI());
			}
			else {
				// the type of a new attribute is kept by the client attribute
				AssetAttribute so = attribute.getInternalWebServiceAssetAttribute();
				so.setType(attribute.getType());
				ram1.updateAttribute(so);
			}
			attribute.assetAttributeCommited();
		}
		else if (object instanceof RAMRelationshipType) {
			RAMRelationshipType type = (RAMRelationshipType) object;
			if (delete) {
				ram1.deleteRelationshipType(type.getOriginalName());
			}
			else {
				ram1.createRelationshipType(type.getInternalAssetRelationType());
			}
			type.relationshipTypeCommited();
		}
		else if (object instanceof RAMUser) {
			RAMUser user = (RAMUser) object;
			ram1.updateUser(user.getInternalUser());
			user.setDirty(false);
		}
	}

	/**
	 * @return a copy of the community asset type to send, which refers to its asset type and
	 *         community by their ids only
	 */
	private static AssetTypeCommunityRelationshipSO toTransfer(AssetTypeCommunityRelationshipSO relationship) {
		AssetTypeCommunityRelationshipSO ret = new AssetTypeCommunityRelationshipSO();
		ret.setAssetTypeID(relationship.getAssetTypeID());
		ret.setCommunityID(relationship.getCommunityID());
		ret.setConfiguration(relationship.getConfiguration());
		ret.setDescription(relationship.getDescription());
		ret.setLocal(relationship.isLocal());
		return ret;
	}

	/**
	 * Keeps a changed object in this session until it is committed.
	 */
	void cache(IRAMSessionObject object) {
		fDirtyObjects.put(getSessionKey(object), object);
	}

	/**
	 * Drops an object that has no changes left.
	 */
	void uncache(IRAMSessionObject object) {
		String key = getSessionKey(object);
		if (fDirtyObjects.get(key) == object) {
			fDirtyObjects.remove(key);
		}
	}

	private static String getSessionKey(IRAMSessionObject object) {
		String ret;
		if (object instanceof RAMAsset) {
			ret = ((RAMAsset) object).getSessionKey();
		}
		else if (object instanceof RAMAssetAttribute) {
			ret = ((RAMAssetAttribute) object).getSessionKey();
		}
		else if (object instanceof RAMAssetType) {
			ret = ((RAMAssetType) object).getSessionKey();
		}
		else if (object instanceof RAMCategorySchema) {
			ret = ((RAMCategorySchema) object).getSessionKey();
		}
		else if (object instanceof RAMCommunityAssetType) {
			ret = ((RAMCommunityAssetType) object).getSessionKey();
		}
		else if (object instanceof RAMRelationshipType) {
			ret = ((RAMRelationshipType) object).getSessionKey();
		}
		else if (object instanceof RAMUser) {
			ret = ((RAMUser) object).getSessionKey();
		}
		else {
			throw new IllegalArgumentException(String.valueOf(object));
		}
		return ret;
	}

	/**
	 * @return the user this session is logged in as
	 */
	public RAMUser getUser() throws RAMRuntimeException {
		if (fUser == null) {
			try {
				fUser = fetchUser(getRAMClient().getRAM1Webservice().getUser());
			}
			catch (RAMRuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return fUser;
	}

	/**
	 * Gets a user of the repository.
	 * @param uid the login id
	 * @return the user, or null if the server does not know the id
	 */
	public RAMUser getUser(String uid) throws RAMRuntimeException {
		RAMUser ret = fUsers.get(uid);
		if (ret == null) {
			try {
				User wanted = new User();
				wanted.setIdentifier(uid);
				User user = getRESTClient().getUser(JAXBLinksUtil.getLink(wanted));
				if (user != null) {
					UserInformation userInfo = new UserInformation();
					userInfo.setUid(user.getIdentifier() != null ? user.getIdentifier() : uid);
					userInfo.setName(user.getName());
					userInfo.setEmail(user.getEmail());
					userInfo.setPhone(user.getPhone());
					userInfo.setImageURL(user.getImageURL());
					userInfo.setAnonymous(user.isAnonymous());
					userInfo.setRegistered(user.isRegistered());
					ret = fetchUser(userInfo);
				}
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return ret;
	}

	/**
	 * Gives the user of this session for user information read from the server.
	 * @param userInformation
	 * @return the user, or null for null
	 */
	RAMUser fetchUser(UserInformation userInformation) {
		RAMUser ret = null;
		if (userInformation != null) {
			ret = fUsers.get(userInformation.getUid());
			if (ret == null) {
				ret = new RAMUser(this, userInformation);
				fUsers.put(userInformation.getUid(), ret);
			}
		}
		return ret;
	}

	/**
	 * @return all asset types of the repository
	 */
	public RAMAssetType[] getAllAssetTypes() throws RAMRuntimeException {
		if (fAssetTypes == null) {
			AssetTypeSO[] types = SessionManager.getSessionManager().getAssetTypeCache(getRAMClient());
			RAMAssetType[] ret = new RAMAssetType[types.length];
			for (int i = 0; i < types.length; i++) {
				ret[i] = new RAMAssetType(this, types[i]);
			}
			fAssetTypes = ret;
		}
		return fAssetTypes;
	}

	/**
	 * @return the asset type with the given name, or null
	 */
	public RAMAssetType getAssetType(String name) throws RAMRuntimeException {
		RAMAssetType[] types = getAllAssetTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i].getName() != null && types[i].getName().equals(name)) {
				return types[i];
			}
		}
		return null;
	}

	/**
	 * @return the asset type with the given URI, or null
	 */
	public RAMAssetType getAssetTypeByURI(String uri) throws RAMRuntimeException {
		RAMAssetType[] types = getAllAssetTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i].getURI() != null && types[i].getURI().equals(uri)) {
				return types[i];
			}
		}
		return null;
	}

	/**
	 * @return the communities the user is a member of
	 */
	public RAMCommunity[] getAllCommunities() throws RAMRuntimeException {
		if (fCommunities == null) {
			CommunityInformation[] communities = SessionManager.getSessionManager().getCommunitiesCache(getRAMClient());
			RAMCommunity[] ret = new RAMCommunity[communities.length];
			for (int i = 0; i < communities.length; i++) {
				ret[i] = new RAMCommunity(this, communities[i]);
			}
			fCommunities = ret;
		}
		return fCommunities;
	}

	/**
	 * @return the community with the given name, or null
	 */
	public RAMCommunity getCommunity(String name) throws RAMRuntimeException {
		RAMCommunity[] communities = getAllCommunities();
		for (int i = 0; i < communities.length; i++) {
			if (communities[i].getName() != null && communities[i].getName().equals(name)) {
				return communities[i];
			}
		}
		return null;
	}

	/**
	 * @return the community with the given id, or null
	 */
	public RAMCommunity getCommunity(int id) throws RAMRuntimeException {
		RAMCommunity[] communities = getAllCommunities();
		for (int i = 0; i < communities.length; i++) {
			if (communities[i].getId() == id) {
				return communities[i];
			}
		}
		return null;
	}

	/**
	 * @return the communities in which the user may create assets
	 */
	public RAMCommunity[] getCommunitiesUserCanSubmitTo() throws RAMRuntimeException {
		RAMCommunity[] communities = getAllCommunities();
		int[] ids = new int[communities.length];
		for (int i = 0; i < communities.length; i++) {
			ids[i] = communities[i].getId();
		}
		GroupPermissionSO[] permissions = SessionManager.getSessionManager().getCommunityPermissions(getRAMClient(), ids);
		List<RAMCommunity> ret = new ArrayList<RAMCommunity>();
		if (permissions != null) {
			for (int i = 0; i < permissions.length; i++) {
				RAMCommunity community = getCommunity(permissions[i].getGroupID());
				if (permissions[i].isCreateAssetAllowed() && community != null && !ret.contains(community)) {
					ret.add(community);
				}
			}
		}
		return ret.toArray(new RAMCommunity[ret.size()]);
	}

	/**
	 * @return all category schemas of the repository
	 */
	public RAMCategorySchema[] getAllCategorySchemas() throws RAMRuntimeException {
		if (fCategorySchemas == null) {
			SessionManager manager = SessionManager.getSessionManager();
			String[] uris = manager.getAllCatgeorySchemaURIs(getRAMClient());
			try {
				manager.copySchemasToLocalOS(getRAMClient(), uris, getLocalStorageFolder());
			}
			catch (IOException e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
			List<RAMCategorySchema> ret = new ArrayList<RAMCategorySchema>();
			for (int i = 0; i < uris.length; i++) {
				Resource res = getResourceSet().getResource(URI.createURI(uris[i]), true);
				if (res != null && !res.getContents().isEmpty() && res.getContents().get(0) instanceof ClassificationSchema) {
					ret.add(new RAMCategorySchema(this, (ClassificationSchema) res.getContents().get(0)));
				}
			}
			fCategorySchemas = ret.toArray(new RAMCategorySchema[ret.size()]);
		}
		return fCategorySchemas;
	}

	/**
	 * @return the category schema with the given name, or null
	 */
	public RAMCategorySchema getCategorySchema(String name) throws RAMRuntimeException {
		RAMCategorySchema[] schemas = getAllCategorySchemas();
		for (int i = 0; i < schemas.length; i++) {
			if (schemas[i].getName() != null && schemas[i].getName().equals(name)) {
				return schemas[i];
			}
		}
		return null;
	}

	/**
	 * @return the category schema with the given URI, or null
	 */
	public RAMCategorySchema getCategorySchemaByURI(String uri) throws RAMRuntimeException {
		RAMCategorySchema[] schemas = getAllCategorySchemas();
		for (int i = 0; i < schemas.length; i++) {
			if (schemas[i].getURI() != null && schemas[i].getURI().equals(uri)) {
				return schemas[i];
			}
		}
		return null;
	}

	/**
	 * @return the asset attribute with the given URI, or null
	 */
	public RAMAssetAttribute getAssetAttributeByURI(String uri) throws RAMRuntimeException {
		if (fAssetAttributes == null) {
			AssetAttribute[] attributes = SessionManager.getSessionManager().getAssetAttributeCache(getRAMClient());
			RAMAssetAttribute[] ret = new RAMAssetAttribute[attributes.length];
			for (int i = 0; i < attributes.length; i++) {
				if (AssetAttribute.TYPE_RESOURCE.equals(attributes[i].getType())) {
					ret[i] = new RAMResourceAttribute(this, attributes[i]);
				}
				else {
					ret[i] = new RAMAssetAttribute(this, attributes[i]);
				}
			}
			fAssetAttributes = ret;
		}
		for (int i = 0; i < fAssetAttributes.length; i++) {
			if (fAssetAttributes[i].getURI() != null && fAssetAttributes[i].getURI().equals(uri)) {
				return fAssetAttributes[i];
			}
		}
		return null;
	}

	/**
	 * @return all relationship types of the repository
	 */
	public RelationshipType[] getAllRelationshipTypes() throws RAMRuntimeException {
		if (fRelationshipTypes == null) {
			RelationshipType[] types = SessionManager.getSessionManager().getRelationshipTypeCache(getRAMClient());
			RAMRelationshipType[] ret = new RAMRelationshipType[types.length];
			for (int i = 0; i < types.length; i++) {
				ret[i] = new RAMRelationshipType(this, types[i]);
			}
			fRelationshipTypes = ret;
		}
		return fRelationshipTypes;
	}

	/**
	 * @return the relationship type with the given name, or null
	 */
	public RAMRelationshipType getRelationshipType(String name) throws RAMRuntimeException {
		getAllRelationshipTypes();
		for (int i = 0; i < fRelationshipTypes.length; i++) {
			if (fRelationshipTypes[i].getName() != null && fRelationshipTypes[i].getName().equals(name)) {
				return fRelationshipTypes[i];
			}
		}
		return null;
	}

	/**
	 * Gets a state of the assets that are not in a lifecycle.
	 * @param name the state name
	 * @return the state, or null if there is no state with this name
	 */
	public RAMState getState(String name) {
		String[] names = { State.ASSET_DRAFT_NAME, State.ASSET_PLAN_REVIEW_NAME, State.ASSET_REVIEW_NAME, State.ASSET_EVALUATE_REVIEW_NAME, State.ASSET_APPROVED_NAME,
				State.ASSET_RETIRED_NAME, State.ASSET_AS_IS_NAME, State.ASSET_ARCHIVED_NAME, State.LIBRARY_LOADED_NAME, State.LIBRARY_UNLOADED_NAME };
		int[] ids = { State.ASSET_DRAFT_ID, State.ASSET_PLAN_REVIEW_ID, State.ASSET_REVIEW_ID, State.ASSET_EVALUATE_REVIEW_ID, State.ASSET_APPROVED_ID, State.ASSET_RETIRED_ID,
				State.ASSET_AS_IS_ID, State.ASSET_ARCHIVED_ID, State.LIBRARY_LOADED_ID, State.LIBRARY_UNLOADED_ID };
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				State state = new State();
				state.setId(ids[i]);
				state.setName(names[i]);
				return new RAMState(this, state);
			}
		}
		return null;
	}

}
