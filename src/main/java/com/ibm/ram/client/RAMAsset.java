/*
 * Acts as the client-side handle on one repository asset within a RAMSession. It holds the asset's
 * AssetInformation, either a search summary or a full AssetSO, and upgrades a summary to the full
 * record from the server on first detailed access. Setters track dirty flags, register the asset
 * in the session cache and copy changes into a lazily built ManifestBuilder, which holds
 * relationships, categorizations, custom attributes and artifacts. Methods such as
 * getLocalArtifactArchiveFile, updateSubscriptions, updateRatings, updateForums and
 * uploadActivities turn pending changes into archives and server calls, and assetCommited and
 * metadataCommited reset local state afterwards. The session key comes from the original GUID and
 * version, and each identity change rehashes the asset in the session.
 */
package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatusCodes;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.PersonTime;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.ArtifactConstraintValidationError;
import com.ibm.ram.common.util.CategorizationConstraintValidationError;
import com.ibm.ram.common.util.CustomAttributeValidationError;
import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.activities.AssetBuildActivity;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;
import com.ibm.ram.internal.client.util.ClientValidationManager;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.util.LifecycleUtilities;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;
import com.ibm.ram.internal.common.util.SearchUtil;
import com.ibm.ram.internal.common.util.Tag;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rest.RestService;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.Bidi;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * The setters inherited from Asset that change identity or server-owned data throw
 * RAMRuntimeException; identity changes go through the package-level internalSetGUID and
 * internalSetVersion instead.
 */
public class RAMAsset extends Asset implements IRAMSessionObject {
	private static final Logger logger = Logger.getLogger(RAMAsset.class.getName());

	/**
	 * Session that owns this asset; it supplies the REST and web-service clients, the EMF resource
	 * set that holds manifests, and the cache that dirty assets register with.
	 */
	private RAMSession fSession;
	/**
	 * Current asset record. A plain AssetInformation is a summary and an AssetSO is the full
	 * record; getInternalAsset casts to AssetSO, so a summary must be upgraded before that cast.
	 */
	private AssetInformation fAssetInformation;
	/**
	 * True when fAssetInformation holds the full record. The summary constructor and clearAsset
	 * set it false, and getInternalAsset then calls upgradeAsset before returning.
	 */
	private boolean fFullAsset = false;

	/**
	 * Built on first use by getManifestBuilder and dropped by assetCommited or clearAsset. Setters
	 * copy a change into it only when it exists; otherwise createManifestBuilder copies the values
	 * from fAssetInformation when it is next built.
	 */
	private ManifestBuilder fManifestBuilder;
	/**
	 * Identity the asset has on the server. getSessionKey, refresh, upgradeAsset, getContents and
	 * the update path of loadManifestFromAssetManifest use it rather than the current identity,
	 * which may already name a new GUID or version; assetCommited copies the current identity into
	 * it.
	 */
	private String fOriginalGUID;
	private String fOriginalVersion;
	/**
	 * Set when the GUID is taken from the manifest builder or is set on an asset that had no
	 * original GUID; it lets getSessionKey build the key from the current identity.
	 */
	private boolean fCreatedGUID = false;
	/**
	 * Set by setAsCreateNewVersion and cleared by assetCommited; while it is true, getSessionKey
	 * keys the asset by its current GUID and version instead of the original ones.
	 */
	private boolean fKeepOldVersion;
	/**
	 * Computed by setOwners and reset whenever the asset dirty flag is cleared.
	 */
	private boolean fOwnersModified = false;

	private RAMAssetAttribute[] fAssetAttributes;
	private Map fAssetAttributesByName;
	/**
	 * Caches derived from the manifest: all schemas the asset may use, the same schemas by name,
	 * and the schemas that actually carry values. Each is rebuilt on demand after clearSchemaCache
	 * or a categorization change nulls it.
	 */
	private volatile RAMCategorySchema[] fCategorySchemas;
	private Map fCategorySchemasByName;
	private volatile RAMCategorySchema[] fSetSchemas;
	/**
	 * Categorization strings per category, keyed by the category's session key; categorize and
	 * uncategorize remove only the entry of the category they touch.
	 */
	private Map fCategoryValues = new HashMap();
	private volatile RAMAssetTag[] fAssetTags;
	private RAMForum[] fForums;
	private RAMState fState;
	private RAMAssetRatings fAssetRatings;

	/**
	 * Archive built by getLocalArtifactArchiveFile and reused until a commit or clearAsset nulls
	 * it; fDelta records whether it came from the delta builder (true) or is a full archive
	 * (false).
	 */
	private File fRASFile;
	private boolean fDelta;

	private boolean fAssetDirty;
	/**
	 * Set each time getArtifactsRoot hands out the root and cleared by every setAssetDirty call;
	 * upgradeAsset treats it like a dirty asset and merges instead of calling refresh, whose
	 * clearAsset would drop the artifact root.
	 */
	private boolean fArtifactsFetched;

	/**
	 * Metadata dirty flags are kept apart from fAssetDirty so metadataCommited can drop only the
	 * caches that changed; setting any of them true registers the asset in the session cache.
	 */
	private boolean fActivityDirty;
	private boolean fTagDirty;
	private boolean fForumDirty;
	private boolean fRatingDirty;
	private boolean fSubscriptionDirty;
	/**
	 * Set through setForce and reset to false after each commit.
	 */
	private boolean fForce;

	/**
	 * Pending server operation. Null means not yet decided, and getAction then derives an update
	 * variant from the state; constructors, identity changes, refresh and clearAsset set or reset
	 * it.
	 */
	private RAMAction fAction;
	/**
	 * Cached result of getAvailableActions; cleared by clearAsset.
	 */
	private RAMAction[] fAvailableActions;

	private RAMStateHistory fCurrentStateHistory;

	/**
	 * Lifecycle loaded by getLifecycle, or LEGACY_LIFECYCLE when the server reports none or is too
	 * old to be asked.
	 */
	private Lifecycle fLifecycle;
	/**
	 * Sentinel for the legacy workflow; isInLifecycle treats any lifecycle other than this one as
	 * a real lifecycle.
	 */
	private static final Lifecycle LEGACY_LIFECYCLE = new Lifecycle() {
		public String getHref() {
			return "internal/lifecycles/" + JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		}

		public String getIdentifier() {
			return JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		}
	};
	private RAMPersonTime fUsageTime;
	private RAMPersonTime fCreationTime;
	/**
	 * Activities queued by recordActivity until uploadActivities sends them; metadataCommited and
	 * clearAsset empty it.
	 */
	private List fActivitiesToRecord = new ArrayList();

	/**
	 * Created on demand by getDeltaAssetFileBuilder and closed by assetCommited.
	 */
	private DeltaAssetFileBuilder fDeltaAssetFileBuilder;
	/**
	 * Removals passed to the delta builder by getLocalArtifactArchiveFile and cleared by
	 * assetCommited.
	 */
	private Set fArtifactsToRemove = new HashSet();
	/**
	 * Subscriptions loaded by getSubscriptions plus those added locally; null means not loaded
	 * yet.
	 */
	private List<RAMSubscription> fSubscriptions;

	/**
	 * Session keys have the form ASSET + GUID + '#' + version, with '#PENDING' appended for
	 * pending assets: GUID g1 and version 1.0 give ASSETg1#1.0, or ASSETg1#1.0#PENDING when
	 * pending. Assets without a usable identity get NEW_ASSET followed by their hash code.
	 */
	static String SESSION_KEY_DELIM = "#";
	static String SESSION_PENDING_ASSET_KEY = SESSION_KEY_DELIM + "PENDING";
	static String SESSION_NEW_ASSET_KEY = "NEW_ASSET";
	static String SESSION_ASSET_KEY = "ASSET";
	/**
	 * Cleared together with the dirty flags in clearDirtyFlags.
	 */
	Map<NodeDescriptor, NodeDescriptor> forcedSubCategory = new HashMap<NodeDescriptor, NodeDescriptor>();

	// Marker state: the asset was committed and must be reloaded from the server before use
	private static State REFREH_NEEDED_STATE = new State() {
		// Callers compare state ids with this value rather than object identity, because fState
		// holds a RAMState built from the marker rather than the marker itself.
		public int REFREH_NEEDED_ID = -2;
		public String REFHRESH_NEEDED_NAME = "Refresh Needed";

		public int getId() {
			return REFREH_NEEDED_ID;
		}

		public String getName() {
			return REFHRESH_NEEDED_NAME;
		}
	};

	/**
	 * Wraps a full record fetched from the server. The original identity is read before
	 * setInternalAsset trims the version, so a server version with surrounding spaces stays
	 * untrimmed in fOriginalVersion while the current one is trimmed; createSessionKey trims
	 * again, so both give the same key.
	 */
	RAMAsset(RAMSession session, AssetSO webServiceAsset) {
		fSession = session;
		fFullAsset = true;

		fOriginalGUID = webServiceAsset.getIdentification().getGUID();
		fOriginalVersion = webServiceAsset.getIdentification().getVersion();
		setInternalAsset(webServiceAsset);
	}

	/**
	 * Installs a record and trims its version. A version that needed trimming, such as ' 1.0 '
	 * becoming '1.0', marks the asset dirty and is pushed into an existing manifest builder so the
	 * two stay in step. A null record or null version is left alone.
	 */
	private void setInternalAsset(AssetInformation webServiceAsset) {
		fAssetInformation = webServiceAsset;

		if (fAssetInformation != null && fAssetInformation.getIdentification().getVersion() != null) {
			String curVersion = fAssetInformation.getIdentification().getVersion();
			String trimVersion = curVersion.trim();
			if (!curVersion.equals(trimVersion)) {
				fAssetInformation.getIdentification().setVersion(trimVersion);
				if (fManifestBuilder != null) {
					fManifestBuilder.setVersion(trimVersion);
				}
				setAssetDirty(true);
			}
		}
	}

	/**
	 * Wraps a search summary; with fFullAsset false, the first getInternalAsset call upgrades it
	 * to the full record.
	 */
	RAMAsset(RAMSession session, AssetInformation webServiceAsset) {
		fSession = session;
		fFullAsset = false;
		fOriginalGUID = webServiceAsset.getIdentification().getGUID();
		fOriginalVersion = webServiceAsset.getIdentification().getVersion();
		setInternalAsset(webServiceAsset);
	}

	/**
	 * Starts an asset that does not exist yet. A null GUID is replaced by a generated one before
	 * the version is chosen, because createVersionSuggestion reads the GUID to look up existing
	 * versions. A null version or one containing '*' becomes a suggestion, so '1.*' with no
	 * matching versions on the server becomes '1.0'.
	 */
	RAMAsset(RAMSession session, String GUID, String version, int managementStyle) {
		fSession = session;
		fFullAsset = true;
		fAction = RAMAction.CREATE;
		fAssetInformation = new AssetSO();
		if (GUID == null) {
			GUID = UniqueIDGenerator.getUniqueID();
		}

		fOriginalGUID = GUID;
		fAssetInformation.getIdentification().setGUID(GUID);
		if (version == null || version.indexOf("*") != -1) {
			version = createVersionSuggestion(version);
		}
		fOriginalVersion = version;
		fAssetInformation.getIdentification().setVersion(version);
		fAssetInformation.setManagementStyle(managementStyle);
		setInternalAsset(fAssetInformation);
	}

	/**
	 * Turns this asset into a new version of an existing one. It stays an UPDATE when the original
	 * can be fetched, falls back to CREATE only on AssetNotFoundException, and keeps UPDATE on any
	 * other failure. Keeping the old version makes getSessionKey use the new identity.
	 */
	void setAsCreateNewVersion(String originalGUID, String originalVersion) {
		fOriginalGUID = originalGUID;
		fOriginalVersion = originalVersion;
		fAction = RAMAction.UPDATE;
		try {
			// The probe runs under the shared fetch lock; its result is discarded, and only
			// whether the original exists matters.
			synchronized (FETCH_ASSET_MUTEX) {
				fSession.fetchAssetFromServer(new AssetIdentification(fOriginalGUID, fOriginalVersion), false, false);
			}
		}
		catch (Exception e) {
			if (e instanceof AssetNotFoundException) {
				fAction = RAMAction.CREATE;
			}
		}
		setKeepOldVersion(true);
	}

	/**
	 * Cached once computed. At RAM_7_2_0_1_SERVICES_VERSION or later the actions come from a REST
	 * feed; at RAM_7_2_0_0_SERVICES_VERSION the current RAMState computes them. On older servers
	 * nothing is cached and null is returned, so each call repeats the version check. Any failure
	 * is wrapped in RAMRuntimeException.
	 */
	public RAMAction[] getAvailableActions() throws RAMRuntimeException {
		try {
			if (fAvailableActions == null) {
				if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_1_SERVICES_VERSION) >= 0) {
					AbstractRESTClient restClient = getSession().getRESTClient();
					FeedIterator<Action> response = restClient.getAvailableActions(getIdentification(), true);
					// The array is sized from the feed's reported size and filled by that many
					// next() calls.
					RAMAction[] ret = new RAMAction[response.getSize()];
					for (int i = 0; i < response.getSize(); i++) {
						ret[i] = new RAMAction(response.next());
					}
					fAvailableActions = ret;
				}
				else if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) >= 0) {
					List<RAMAction> actions = ((RAMState) getState()).getAvailableActions(this);
					fAvailableActions = actions.toArray(new RAMAction[actions.size()]);
				}
			}
			return fAvailableActions;
		}
		catch (Exception e) {
			throw new RAMRuntimeException("Failed to load available actions", e);
		}
	}

	/**
	 * Caches the lifecycle and asks the server only when it supports RAM_7_2_0_0_SERVICES_VERSION.
	 * A missing value or an older server falls back to LEGACY_LIFECYCLE, so a call that does not
	 * throw never returns null.
	 */
	Lifecycle getLifecycle() throws RAMRuntimeException {
		try {
			if (fLifecycle == null) {
				if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) >= 0) {
					AbstractRESTClient restClient = getSession().getRESTClient();
					Response<Lifecycle> response = restClient.getLifecycle(getIdentification(), true);
					fLifecycle = response.getValue();
				}
				if (fLifecycle == null) {
					fLifecycle = LEGACY_LIFECYCLE;
				}
			}
			return fLifecycle;
		}
		catch (Exception e) {
			throw new RAMRuntimeException("Failed to load asset lifecyle", e);
		}
	}

	/**
	 * getLifecycle never returns null without throwing, so this is true exactly when the lifecycle
	 * does not equal LEGACY_LIFECYCLE.
	 */
	boolean isInLifecycle() throws RAMRuntimeException {
		if (getLifecycle() != null && !getLifecycle().equals(LEGACY_LIFECYCLE)) {
			return true;
		}
		return false;
	}

	/**
	 * Null for legacy assets and for lifecycles without a workflow link; otherwise the workflow
	 * that link carries.
	 */
	Workflow getWorkflow() throws RAMRuntimeException {
		Workflow ret = null;
		if (isInLifecycle() && getLifecycle().getWorkflow() != null) {
			ret = getLifecycle().getWorkflow().getValue();
		}
		return ret;
	}

	public String getName() {
		return fAssetInformation.getName();
	}

	/**
	 * Marks the asset dirty only on a real change, with null handled: null to null or 'a' to 'a'
	 * leaves the flag as it was, and 'a' to null sets it. setDescription and setShortDescription
	 * use the same test.
	 */
	public void setName(String name) {
		if ((name == null && fAssetInformation.getName() != null) || (name != null && !name.equals(fAssetInformation.getName()))) {
			setAssetDirty(true);
		}

		fAssetInformation.setName(name);
		if (fManifestBuilder != null) {
			fManifestBuilder.setName(name);
		}
	}

	/**
	 * A new asset may have no GUID yet and then adopts the manifest builder's id. The session key
	 * is captured before the change and fCreatedGUID is set, because both the key and the branch
	 * getSessionKey takes depend on them; the session then rehashes the asset from the old key.
	 */
	public String getGUID() throws RAMRuntimeException {
		if (fAssetInformation.getIdentification().getGUID() == null) {
			String oldKey = getSessionKey();
			fAssetInformation.getIdentification().setGUID(getManifestBuilder().getId());
			fCreatedGUID = true;
			getSession().rehashIfNeeded(this, oldKey);
		}
		return fAssetInformation.getIdentification().getGUID();
	}

	/**
	 * Changes the current GUID while fOriginalGUID keeps the server identity. Any change marks the
	 * asset dirty, and an asset with no original GUID is flagged as having a created GUID. The
	 * action becomes CREATE even when the value is unchanged. The old session key is taken before
	 * the change so the session can rehash.
	 */
	void internalSetGUID(String guid) {
		if ((guid == null && fAssetInformation.getIdentification().getGUID() != null) || (guid != null && !guid.equals(fAssetInformation.getIdentification().getGUID()))) {
			setAssetDirty(true);
		}
		if (fOriginalGUID == null) {
			fCreatedGUID = true;
		}

		String oldKey = getSessionKey();
		fAssetInformation.getIdentification().setGUID(guid);
		if (fManifestBuilder != null) {
			fManifestBuilder.setId(guid);
		}

		getSession().rehashIfNeeded(this, oldKey);
		fAction = RAMAction.CREATE;
	}

	public void setGUID(String guid) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.USE_CREATE_ASSET_TO_CHANGE_GUID"), true);
	}

	/**
	 * Builds a new AssetIdentification on each call from the current GUID, version and pending
	 * flag plus the session's repository identification; it is not the object stored in
	 * fAssetInformation.
	 */
	public AssetIdentification getIdentification() {
		AssetIdentification ret = new AssetIdentification(fAssetInformation.getIdentification().getGUID(), fAssetInformation.getIdentification().getVersion(), fAssetInformation
				.getIdentification().isPendingAsset(), getSession().getIdentification());
		return ret;
	}

	public AssetIdentification getMainAssetId() {
		return fAssetInformation.getMainAssetId();
	}

	public AssetIdentification getPendingAssetId() {
		return fAssetInformation.getPendingAssetId();
	}

	public void setIdentification(AssetIdentification identification) {
		throw new RAMRuntimeException("The Identifaction cannot be set by the client");
	}

	public void setMainAssetId(AssetIdentification mainAsset) {
		throw new RAMRuntimeException("The Main Asset Identification cannot be set by the client");
	}

	public void setPendingAssetId(AssetIdentification pendingAsset) {
		throw new RAMRuntimeException("The Pending Asset Identification cannot be set by the client");
	}

	/**
	 * Reads through getIdentification, so it reflects the current, trimmed version rather than
	 * fOriginalVersion.
	 */
	public String getVersion() {
		return getIdentification().getVersion();
	}

	/**
	 * Suggests a version for a new asset from a pattern where '*' is a wildcard, with null
	 * counting as '*'. Without a GUID there is nothing to compare and the answer is '1.0'.
	 * Otherwise the existing versions matching the pattern are fetched, highest first, and either
	 * the pattern is filled with zeros or the highest match is bumped.
	 */
	private String createVersionSuggestion(String versionPattern) {
		String GUID = fAssetInformation.getIdentification().getGUID();

		if (versionPattern == null) {
			versionPattern = "*";
		}

		String version = null;

		if (GUID == null) {
			version = "1.0";
		}
		else {
			String[] versions = fetchVersions(versionPattern);
			// No match: '*' gives '1.0', and any other pattern has each '*' replaced by '0', so
			// '2.*' gives '2.0' and '*.*' gives '0.0'.
			if (versions.length == 0 || versions[0] == null || versions[0].length() == 0) {
				if (versionPattern.equals("*")) {
					version = "1.0";
				}
				else {
					version = versionPattern.replaceAll("\\*", "0");
				}
			}
			else {
				// versions[0] is the highest match because fetchVersions sorts in descending
				// order.
				version = versions[0];
				int length = version.length();
				int pointer;
				int lastDotIndex = version.lastIndexOf(".");
				char curChar = version.charAt(length - 1);
				// A version ending in a letter, such as '2.0beta', gets '1' appended to give
				// '2.0beta1'.
				if (!Character.isDigit(curChar)) {
					// last char is not digit so just append 1
					version += "1";
				}
				else {
					// Ending in a digit after a dot: the loop walks left from the last character
					// while digits continue, stopping at the dot or any other non-digit, so index
					// ends on the first digit of the trailing run. '1.19' gives index 2, run '19'
					// and result '1.20'; '1.2a3' stops at 'a', giving run '3' and '1.2a4'.
					if (lastDotIndex != -1) {
						pointer = length - 1;
						int index = length - 1;
						while (pointer > lastDotIndex) {
							pointer--;
							curChar = version.charAt(pointer);
							if (!Character.isDigit(curChar)) {
								break;
							}
							index = pointer;
						}
						String lastNumber = version.substring(index);
						// A trailing digit run too long for a long makes Long.parseLong throw
						// NumberFormatException, which reaches the caller.
						long number = Long.parseLong(lastNumber);
						number++;
						if (index == 0) {
							version = Long.toString(number);
						}
						else {
							version = version.substring(0, index) + Long.toString(number);
						}
					}
					else {
						// With no dot at all, as in '7', '.1' is appended to give '7.1'.
						version += ".1";
					}
				}
			}
		}
		return version;
	}

	/**
	 * Sets the current version after turning null or wildcard input into a suggestion and trimming
	 * it. A real change marks the asset dirty and sets the action to CREATE. The version also goes
	 * into an existing manifest builder, and the session rehashes from the key taken before the
	 * change.
	 */
	void internalSetVersion(String version) {
		if (version == null || version.indexOf("*") != -1) {
			version = createVersionSuggestion(version);
		}

		if (version != null) {
			version = version.trim();
		}
		if (((version == null) && (fAssetInformation.getIdentification().getVersion() != null))
				|| ((version != null) && (!version.equals(fAssetInformation.getIdentification().getVersion())))) {
			setAssetDirty(true);
			fAction = RAMAction.CREATE;
		}

		String oldKey = getSessionKey();
		fAssetInformation.getIdentification().setVersion(version);
		if (fManifestBuilder != null) {
			fManifestBuilder.setVersion(version);
		}

		getSession().rehashIfNeeded(this, oldKey);
	}

	public void setVersion(String version) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.USE_CREATE_ASSET_TO_CHANGE_VERSION"), true);
	}

	/**
	 * Goes through getInternalAsset, so reading the description of a summary asset fetches the
	 * full record.
	 */
	public String getDescription() {
		return getInternalAsset().getDescription();
	}

	/**
	 * Created once per asset in a folder under the session's local storage, named after the
	 * session key with unsuitable characters replaced, and scheduled for deletion at JVM exit.
	 * isUpdate() is passed as it stands at creation time, so a later change of action does not
	 * affect an existing builder.
	 */
	DeltaAssetFileBuilder getDeltaAssetFileBuilder() throws IOException {
		if (fDeltaAssetFileBuilder == null) {
			File unqiueLocation = new File(getSession().getLocalStorageFolder(), cleanFromUnsuitableFilechars(getSessionKey()));
			unqiueLocation.deleteOnExit();
			fDeltaAssetFileBuilder = new DeltaAssetFileBuilder(unqiueLocation, isUpdate());
		}
		return fDeltaAssetFileBuilder;
	}

	Set getArtifactsToRemove() {
		return fArtifactsToRemove;
	}

	public void setDescription(String description) {
		if ((description == null && getInternalAsset().getDescription() != null) || (description != null && !description.equals(getInternalAsset().getDescription()))) {
			setAssetDirty(true);
		}

		getInternalAsset().setDescription(description);
		if (fManifestBuilder != null) {
			fManifestBuilder.setDescription(description);
		}
	}

	/**
	 * Unlike getInternalAsset, this refetches only when the refresh-needed marker is set; a plain
	 * summary is returned as is, so summary fields such as the management style can be read
	 * without loading the full record.
	 */
	AssetInformation getInternalAssetInformation() throws RAMRuntimeException {
		if (fState != null && fState.getId() == REFREH_NEEDED_STATE.getId()) {
			upgradeAsset();
		}

		return fAssetInformation;
	}

	Link<com.ibm.ram.internal.jaxb.Asset> getRestAssetRef() {
		Link<com.ibm.ram.internal.jaxb.Asset> assetRef = JAXBLinksUtil.getAssetLink(getIdentification());
		return assetRef;
	}

	/**
	 * Upgrades a summary, or a committed asset carrying the marker state, before returning; the
	 * cast to AssetSO depends on that upgrade having installed a full record.
	 */
	AssetSO getInternalAsset() throws RAMRuntimeException {
		if (!fFullAsset || (fState != null && fState.getId() == REFREH_NEEDED_STATE.getId())) {
			upgradeAsset();
		}

		return (AssetSO) fAssetInformation;
	}

	/**
	 * Resets the asset after its content was committed. The delta builder is closed, pending
	 * removals and the archive are dropped, the current identity becomes the original one, and the
	 * manifest resource leaves the session's resource set. What remains is a summary copy with the
	 * refresh-needed marker as its state, so the next read of state or details reloads from the
	 * server.
	 */
	void assetCommited() throws RAMRuntimeException {
		if (fDeltaAssetFileBuilder != null) {
			fDeltaAssetFileBuilder.close();
			fDeltaAssetFileBuilder = null;
		}

		if (fArtifactsToRemove != null) {
			fArtifactsToRemove.clear();
		}

		if (fRASFile != null && fRASFile.exists()) {
			fRASFile = null;
		}

		// Captured before clearAsset replaces fAssetInformation, while getGUID and getVersion
		// still read the committed identity.
		fOriginalGUID = this.getGUID();
		fOriginalVersion = this.getVersion();

		if (fManifestBuilder != null) {
			getSession().getResourceSet().getResources().remove(fManifestBuilder.getManifestResource());
			fManifestBuilder = null;
		}

		// Summary fields are copied now because clearAsset below installs an empty record.
		AssetInformation newAssetInformation = new AssetInformation();
		newAssetInformation.setAverageRating(fAssetInformation.getAverageRating());
		newAssetInformation.setCommunityName(fAssetInformation.getCommunityName());
		newAssetInformation.setIdentification(fAssetInformation.getIdentification());
		newAssetInformation.setLastModified(fAssetInformation.getLastModified());
		newAssetInformation.setManagementStyle(fAssetInformation.getManagementStyle());
		newAssetInformation.setName(fAssetInformation.getName());
		newAssetInformation.setShortDescription(fAssetInformation.getShortDescription());
		newAssetInformation.setTypeName(fAssetInformation.getTypeName());

		// Turned off so getSessionKey goes back to the original identity, which now equals the
		// committed one.
		setKeepOldVersion(false);
		clearAsset();
		// clearAsset nulled fState, so the marker is installed after it and copied into the
		// summary's state name and id.
		fState = new RAMState(getSession(), REFREH_NEEDED_STATE);
		newAssetInformation.setStateName(fState.getName());
		newAssetInformation.setStateID(fState.getId());

		fAssetInformation = newAssetInformation;
		fForce = false;
		clearDirtyFlags();
	}

	/**
	 * Resets caches after metadata was sent, dropping only the kinds that were dirty: queued
	 * activities are cleared, and ratings, forums and subscriptions reload on next access. A sent
	 * lock change clears its pending values and sets the refresh-needed marker, so the next state
	 * or management-style read reloads the asset.
	 */
	void metadataCommited() throws RAMRuntimeException {
		if (isActivityDirty()) {
			fActivitiesToRecord.clear();
		}

		if (isRatingDirty()) {
			fAssetRatings = null;
		}

		if (isForumDirty()) {
			fForums = null;
			getInternalAsset().setForums(null);
		}

		if (isSubscriptionsDirty()) {
			fSubscriptions = null;
		}
		if (isChangeLockStatusDirty()) {
			changeLockStatusComment = null;
			changeLockStatusTo = null;
			fState = new RAMState(getSession(), REFREH_NEEDED_STATE);
		}

		fForce = false;
		clearDirtyFlags();
	}

	/**
	 * Builds the builder on first use from the server manifest, or from an empty manifest when
	 * there is none. An artifact root handed out earlier is re-attached to the new builder's
	 * solution so it edits the same manifest. Failures that are not RAMRuntimeException are
	 * wrapped in one.
	 */
	ManifestBuilder getManifestBuilder() throws RAMRuntimeException {
		if (fManifestBuilder == null) {
			try {
				fManifestBuilder = createManifestBuilder(loadManifestFromAssetManifest(), fFullAsset);
				if (super.getArtifactsRoot() instanceof RAMFolderArtifact) {
					RAMFolderArtifact root = (RAMFolderArtifact) super.getArtifactsRoot();
					root.setAsRoot(this, fManifestBuilder.getSolution());
				}
			}
			catch (Exception e) {
				if (e instanceof RAMRuntimeException) {
					throw (RAMRuntimeException) e;
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}

		return fManifestBuilder;
	}

	/**
	 * Wraps a manifest in a ManifestBuilder and copies the asset's current state into it. A null
	 * manifest is replaced by an empty one stored in the session's resource set under
	 * 'ram:asset/<id>.rmd', reusing and emptying a resource already at that URI. Identity, name,
	 * short description, asset type, creation and usage time are copied; the long description only
	 * when the flag is true, which callers pass as fFullAsset.
	 */
	private ManifestBuilder createManifestBuilder(com.ibm.ram.defaultprofile.Asset newManifest, boolean setDescriptionFromCurrentAssetInfo) {
		if (newManifest == null) {
			ResourceSet resSet = getSession().getResourceSet();
			newManifest = ManifestBuilder.createEmptyManifest();
			Resource r = resSet.getResource(URI.createURI("ram:asset/" + newManifest.getId() + ".rmd"), false);
			if (r != null) {
				r.getContents().clear();
			}
			else {
				r = resSet.createResource(URI.createURI("ram:asset/" + newManifest.getId() + ".rmd"));
			}
			r.getContents().add(newManifest);
		}

		CommunityInformation community = getCommunity();
		ManifestBuilder newManifestBuilder = new ManifestBuilder(newManifest, null, community != null ? ((RAMCommunity) community).getInternalCommunityInformation() : null);
		newManifestBuilder.setId(fAssetInformation.getIdentification().getGUID());
		newManifestBuilder.setName(fAssetInformation.getName());
		newManifestBuilder.setVersion(fAssetInformation.getIdentification().getVersion());
		newManifestBuilder.setShortDescription(fAssetInformation.getShortDescription());
		if (super.getAssetType() != null) {
			newManifestBuilder.setAssetTypeURI(URI.createURI(super.getAssetType().getURI()));
		}

		newManifestBuilder.initializeClassifications(true, Collections.EMPTY_SET, false);
		newManifestBuilder.initializeCustomAttributes(true, Collections.EMPTY_SET, false);

		if (fCreationTime != null) {
			newManifestBuilder.setCreationTime(fCreationTime.getManifestTime());
		}

		if (fUsageTime != null) {
			newManifestBuilder.setUsageTime(fUsageTime.getManifestTime());
		}

		if (setDescriptionFromCurrentAssetInfo) {
			newManifestBuilder.setDescription(((Asset) fAssetInformation).getDescription());
		}

		newManifestBuilder.manageDetails();
		// The validation manager gets this asset, the session's clients and its resource set;
		// validate and getAvailableCategorySchema use it later.
		ClientValidationManager validationManager = new ClientValidationManager(this, getSession(), getSession().getRAMClient(), getSession().getResourceSet());
		newManifestBuilder.setValidationManager(validationManager);
		return newManifestBuilder;
	}

	/**
	 * For an update the manifest is read from the server copy at the original identity, since the
	 * current GUID or version may name a new asset; for a create it is the manifest string on this
	 * asset's own record. Null means there is no manifest. The string on this asset's record is
	 * cleared after parsing, so a later call finds none there.
	 */
	private com.ibm.ram.defaultprofile.Asset loadManifestFromAssetManifest() throws RAMRuntimeException {
		AssetSO assetFromServer = getInternalAsset();
		com.ibm.ram.defaultprofile.Asset assetManifest = null;
		String manifestString = null;

		if (isUpdate()) {
			AssetIdentification id = new AssetIdentification(getOriginalGUID(), getOriginalVersion(), getIdentification().isPendingAsset(), getIdentification()
					.getRepositoryIdentification());
			RAMAsset remoteAsset = getSession().getAsset(id);
			manifestString = remoteAsset.getInternalAsset().getManifest();
		}
		else {
			manifestString = assetFromServer.getManifest();
		}

		if (manifestString == null) {
			return null;
		}

		try {
			String serverPath = getSession().getRAMClient().getWebServerPath();
			assetManifest = loadManifestFromStream(getSession(),
					("ram://create" + assetFromServer.getIdentification().getGUID() + assetFromServer.getIdentification().getVersion()), new ByteArrayInputStream(
							manifestString.getBytes("UTF-8")));
			// Records the web server path on the manifest's resource set, where setManifest later
			// reads it back for the old builder.
			ManifestBuilder.setServerPath(assetManifest.eResource().getResourceSet(), serverPath);
			assetFromServer.setManifest(null);
			return assetManifest;
		}
		catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Parses a manifest into the resource at uriString in the session's resource set, creating the
	 * resource if needed. A stream reporting no available bytes is treated as empty and leads to
	 * the AssetUtil.1 error, as does a load that yields no root object. IOException propagates
	 * unchanged; other failures, including an empty contents list, are wrapped in
	 * RAMRuntimeException.
	 */
	static com.ibm.ram.defaultprofile.Asset loadManifestFromStream(RAMSession session, String uriString, InputStream manifestIs) throws RAMRuntimeException, IOException {
		com.ibm.ram.defaultprofile.Asset result = null;
		try {
			if (manifestIs.available() != 0) {
				ResourceSet resSet = session.getResourceSet();
				Resource manifestRes = resSet.getResource(URI.createURI(uriString), false);
				if (manifestRes != null) {
					manifestRes.getContents().clear();
					// an emptied resource still counts as loaded, and load reads only into one that
					// does not
					manifestRes.unload();
				}
				else {
					manifestRes = resSet.createResource(URI.createURI(uriString));
				}
				((XMIResource) manifestRes).setEncoding("UTF-8");
				manifestRes.load(manifestIs, null);
				if (manifestRes.getContents() != null) {
					result = (com.ibm.ram.defaultprofile.Asset) manifestRes.getContents().get(0);
				}
			}
		}
		catch (IOException e) {
			throw e;
		}
		catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		if (result == null) {
			throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.1"), true);
		}

		return result;
	}

	/**
	 * Runs the validation manager, building the manifest builder if needed, and flattens its
	 * result map into messages. Errors are listed by kind in a fixed order: field, artifact
	 * constraint, custom attribute, relationship, categorization, then artifact errors; missing
	 * keys are skipped. An empty array means no problems.
	 */
	public RAMAssetValidation[] validate() {
		Map validatorMap = getManifestBuilder().getValidationManager().validate();
		RAMAssetValidation[] problems;

		if ((validatorMap != null) && (validatorMap.size() > 0)) {
			List messagesList = new ArrayList();
			FieldValidationError[] fieldValidationErrors = (FieldValidationError[]) validatorMap.get("field_errors");
			ArtifactConstraintValidationError[] artifactConstraintErrors = (ArtifactConstraintValidationError[]) validatorMap
					.get("artifact_constraints_errors");
			CustomAttributeValidationError[] customAttributeErrors = (CustomAttributeValidationError[]) validatorMap.get("custom_attributes_errors");
			RelationshipConstraintValidationError[] relationshipErrors = (RelationshipConstraintValidationError[]) validatorMap
					.get("relationship_constraints_errors");
			CategorizationConstraintValidationError[] categorizationConstraintErrors = (CategorizationConstraintValidationError[]) validatorMap
					.get("categorization_errors");
			ArtifactValidationError[] artifactErrors = (ArtifactValidationError[]) validatorMap.get(ClientValidationManager.ARTIFACT_ERRORS);

			if (fieldValidationErrors != null) {
				for (int i = 0; i < fieldValidationErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(fieldValidationErrors[i].getErrorMessage()));
				}
			}
			if (artifactConstraintErrors != null) {
				for (int i = 0; i < artifactConstraintErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(artifactConstraintErrors[i].getErrorMessage()));
				}
			}
			if (customAttributeErrors != null) {
				for (int i = 0; i < customAttributeErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(customAttributeErrors[i].getErrorMessage()));
				}
			}
			if (relationshipErrors != null) {
				for (int i = 0; i < relationshipErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(relationshipErrors[i].getErrorMessage()));
				}
			}
			if (categorizationConstraintErrors != null) {
				for (int i = 0; i < categorizationConstraintErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(categorizationConstraintErrors[i].getErrorMessage()));
				}
			}
			if (artifactErrors != null) {
				for (int i = 0; i < artifactErrors.length; i++) {
					messagesList.add(new RAMAssetValidation(artifactErrors[i].getErrorMessage()));
				}
			}

			problems = (RAMAssetValidation[]) messagesList.toArray(new RAMAssetValidation[messagesList.size()]);
		}
		else {
			problems = new RAMAssetValidation[0];
		}
		return problems;
	}

	public String getShortDescription() {
		return fAssetInformation.getShortDescription();
	}

	public void setShortDescription(String shortDescription) {
		if ((shortDescription == null && fAssetInformation.getShortDescription() != null)
				|| (shortDescription != null && !shortDescription.equals(fAssetInformation.getShortDescription()))) {
			setAssetDirty(true);
		}

		fAssetInformation.setShortDescription(shortDescription);
		if (fManifestBuilder != null) {
			fManifestBuilder.setShortDescription(shortDescription);
		}
	}

	public int getRevisionCount() throws RAMRuntimeException {
		return getManifestBuilder().getRevisionCount();
	}

	/**
	 * Built on first use from the manifest's related assets, in manifest order, with no resolved
	 * other-end asset; the array then lives in the superclass until an edit replaces it or
	 * clearAsset nulls it.
	 */
	public Relationship[] getRelationships() throws RAMRuntimeException {
		if (super.getRelationships() == null) {
			List relatedAssets = getManifestBuilder().getRelatedAssets();
			RAMRelationship[] relationships = new RAMRelationship[relatedAssets.size()];
			for (int i = 0; i < relatedAssets.size(); i++) {
				RelatedAsset relatedAsset = (RelatedAsset) relatedAssets.get(i);
				relationships[i] = new RAMRelationship(this, null, relatedAsset);
			}
			super.setRelationships(relationships);
		}
		return super.getRelationships();
	}

	/**
	 * Adds a relationship of the given type to the given asset version. An existing one with the
	 * same type name, GUID and version is returned and nothing changes. Otherwise the relationship
	 * goes into the manifest and onto the end of the array, and the reverse type is added on the
	 * related asset, which must be a RAMAsset whose type is a RAMRelationshipType or the casts
	 * fail.
	 */
	public RAMRelationship addRelatedAsset(Asset relatedAsset, RelationshipType relationType) throws RAMRuntimeException {
		if (relatedAsset == null) {
			throw new RAMRuntimeException("Related asset cannot be null");
		}

		if (relationType == null) {
			throw new RAMRuntimeException("Relationship type cannot be null");
		}

		boolean alreadyAdded = false;
		RAMRelationship ret = null;
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();

		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			if (relationType.getName().equals(relationship.getRelationshipTypeName()) && relatedAsset.getIdentification().getGUID().equals(relationship.getChildAssetGUID())
					&& relatedAsset.getIdentification().getVersion().equals(relationship.getChildAssetVersion())) {
				ret = relationship;
				alreadyAdded = true;
				break;
			}
		}

		if (!alreadyAdded) {
			RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(),
					relatedAsset.getIdentification().getVersion(), relationType.getName());
			ret = new RAMRelationship(this, (RAMAsset) relatedAsset, newRelatedAsset);
			ret.setRelationshipType(relationType);
			RAMRelationship[] newRelationships = new RAMRelationship[relationships.length + 1];
			System.arraycopy(relationships, 0, newRelationships, 0, relationships.length);
			newRelationships[relationships.length] = ret;
			((RAMAsset) relatedAsset).addReverseRelationship(this, ((RAMRelationshipType) relationType).getReverseType(), false);
			super.setRelationships(newRelationships);
			setAssetDirty(true);
		}
		return ret;
	}

	/**
	 * Queues a subscription to be created on the server. Its identifier is reset and its action
	 * set to CREATE so updateSubscriptions posts it, and a missing user defaults to the session
	 * user. The server list is loaded first, so the new entry joins it instead of becoming the
	 * whole cache.
	 */
	public void addSubscription(RAMSubscription subscription) {
		subscription.setAsset(this);
		subscription.setIdentifier(null);
		if (subscription.getUser() == null) {
			subscription.setUser(getSession().getUser());
		}
		subscription.setAction(RAMAction.CREATE);
		if (fSubscriptions == null) {
			getSubscriptions();
		}
		fSubscriptions.add(subscription);
		setSubscriptionsDirty(true);
	}

	AssetID getAssetID() {
		return new AssetID(getIdentification().getGUID(), getIdentification().getVersion());
	}

	/**
	 * Loads the asset's subscriptions from its REST feed once, sending Cache-Control no-store so
	 * no cached copy of an older list is returned, then serves the cached list with local
	 * additions. Each call returns a new array over the same RAMSubscription objects.
	 * RAMRuntimeException propagates and other failures are wrapped.
	 */
	public RAMSubscription[] getSubscriptions() {
		try {
			if (fSubscriptions == null) {
				List<RAMSubscription> subscriptions = new ArrayList<RAMSubscription>();
				AbstractRESTClient rClient = fSession.getRESTClient();
				Request request = new Request(JAXBLinksUtil.getAssetSubscriptionsHref(getAssetID()));
				request.setRequestingClass(FeedType.class);
				request.getHeadersMap().put("Cache-Control", "no-store");
				@SuppressWarnings("rawtypes")
				RestService service = rClient.getRestService(request);
				FeedIterator<Subscription> subFeed = new FeedIterator<Subscription>((FeedType) service.doGet().getValue());
				while (subFeed.hasNext()) {
					Subscription sub = subFeed.next();
					subscriptions.add(new RAMSubscription(this, sub));
				}
				fSubscriptions = subscriptions;
			}
			return fSubscriptions.toArray(new RAMSubscription[fSubscriptions.size()]);
		}
		catch (RAMRuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Sends each subscription's pending action: CREATE posts to the asset's subscription feed,
	 * UPDATE puts and DELETE deletes at the subscription's own URI, and the action is then cleared
	 * so a second run does not resend it. The first failure ends the loop and is reported as a
	 * warning with code 1011, and subscriptions after it keep their actions. With nothing loaded,
	 * a one-unit task is reported.
	 */
	void updateSubscriptions(RAMStatusMonitor monitor) throws RAMRuntimeException {
		if (fSubscriptions != null && fSubscriptions.size() > 0) {
			monitor.beginTask("Update Subscriptions", fSubscriptions.size() * 10);
			try {
				AbstractRESTClient rClient = fSession.getRESTClient();
				for (RAMSubscription sub : fSubscriptions) {
					if (sub.getAction() == RAMAction.CREATE) {
						String subHref = JAXBLinksUtil.getAssetSubscriptionsHref(getAssetID());
						Request request = new Request(subHref);
						request.setRequestingClass(Subscription.class);
						request.getLink().setValue(new ObjectFactory().createSubscription(sub.getInternalSubscription()));
						@SuppressWarnings("rawtypes")
						RestService service = rClient.getRestService(request);
						service.doPost();
					}
					else if (sub.getAction() == RAMAction.UPDATE) {
						String subHref = sub.getResourceURI();
						Request request = new Request(subHref);
						request.setRequestingClass(Subscription.class);
						request.getLink().setValue(new ObjectFactory().createSubscription(sub.getInternalSubscription()));
						@SuppressWarnings("rawtypes")
						RestService service = rClient.getRestService(request);
						service.doPut();
					}
					else if (sub.getAction() == RAMAction.DELETE) {
						String subHref = sub.getResourceURI();
						Request request = new Request(subHref);
						request.setRequestingClass(Subscription.class);
						RestService service = rClient.getRestService(request);
						service.doDelete();
					}
					sub.setAction(null);
					monitor.worked(1);
				}
			}
			catch (Exception e) {
				monitor.appendStatus(this, IStatus.WARNING, 1011, e.getLocalizedMessage(), e);
			}
		}
		else {
			monitor.beginTask("Update Subscriptions", 1);
			monitor.worked(1);
		}
		monitor.done();
	}

	private List<String> getMatchingVersions(RAMAsset asset, RelationshipRange range, boolean syncSearch) {
		return getMatchingVersions(asset.getIdentification().getGUID(), range, syncSearch);
	}

	/**
	 * Fetches every version of the GUID through the search index and keeps those inside the range,
	 * preserving the highest-first order fetchVersions returns; no versions gives an empty
	 * immutable list.
	 */
	private List<String> getMatchingVersions(String guid, RelationshipRange range, boolean syncSearch) {
		String[] versions = fetchVersions(guid, "*", syncSearch, getSession());
		if (versions.length > 0) {
			List<String> list = new ArrayList<String>(versions.length);
			for (String version : versions) {
				if (RelationshipRangeUtility.isVersionInRange(range, version)) {
					list.add(version);
				}
			}
			return list;
		}
		return Collections.emptyList();
	}

	/**
	 * Replaces the relationships of this type to the GUID with ones covering the range; a null
	 * range is rejected. No visible version in the range is not an error here: a placeholder
	 * relationship records the range instead.
	 */
	public RAMRelationship[] setRelationshipRange(String guid, RelationshipType relationshipType, RelationshipRange relationshipRange) {
		if (relationshipRange == null) {
			throw new IllegalArgumentException();
		}

		List<String> matchingVersions = getMatchingVersions(guid, relationshipRange, true);
		return setRelationshipRange(guid, matchingVersions, relationshipType, relationshipRange);
	}

	/**
	 * Like the GUID form, but an empty match fails with RCAssetNotFoundException instead of
	 * creating a placeholder; the related asset must be a RAMAsset.
	 */
	public RAMRelationship[] setRelationshipRange(Asset relatedAsset, RelationshipType relationshipType, RelationshipRange relationshipRange) throws RAMRuntimeException {
		List<String> matchingVersions = getMatchingVersions((RAMAsset) relatedAsset, relationshipRange, true);
		if (matchingVersions.isEmpty()) {
			throw new RCAssetNotFoundException(ClientMessages.getString("RAMAsset.16"), true);
		}
		return setRelationshipRange(relatedAsset.getIdentification().getGUID(), matchingVersions, relationshipType, relationshipRange);
	}

	/**
	 * Removes every relationship of this type to the GUID together with its reverse, then adds new
	 * ones and rebuilds the array from the kept relationships followed by the new ones. The loop
	 * walks the array taken before removal while removeRelationship installs smaller arrays, and
	 * the rebuilt array at the end replaces them.
	 */
	private RAMRelationship[] setRelationshipRange(String guid, List<String> matchingVersions, RelationshipType relationshipType, RelationshipRange relationshipRange)
			throws RAMRuntimeException {
		List<RAMRelationship> relationshipList = new ArrayList<RAMRelationship>();
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (RAMRelationship relationship : relationships) {
			if (relationshipType.getName().equals(relationship.getRelationshipType().getName()) && guid.equals(relationship.getChildAssetGUID())) {
				removeRelationship(relationship);
			}
			else {
				relationshipList.add(relationship);
			}
		}

		List<RAMRelationship> returnRelationshipList = null;
		ManifestBuilder mbldr = getManifestBuilder();

		String rangeStr = RelationshipRangeUtility.convertToString(relationshipRange);
		if (!matchingVersions.isEmpty()) {
			List<RelatedAsset> relatedAssets = new ArrayList<RelatedAsset>();
			// An ordinary range gets one related asset per matching version; a highest-version
			// range gets only the first, which is the highest since the list is sorted highest
			// first. For versions 2.1, 2.0 and 1.5 that is three entries, or just 2.1.
			if (!relationshipRange.isHighestVersionRangeRelationship()) {
				for (String version : matchingVersions) {
					RelatedAsset newRelatedAsset = mbldr.addRelatedAsset("?", guid, version, relationshipType.getName(), rangeStr);
					relatedAssets.add(newRelatedAsset);
				}
			}
			else {
				String version = matchingVersions.get(0);
				RelatedAsset newRelatedAsset = mbldr.addRelatedAsset("?", guid, version, relationshipType.getName(), rangeStr);
				relatedAssets.add(newRelatedAsset);
			}

			returnRelationshipList = new ArrayList<RAMRelationship>(relatedAssets.size());
			// Each new entry is resolved to its asset so the reverse relationship can be added; an
			// entry whose asset cannot be found is taken out of the manifest again and left out of
			// the result.
			for (RelatedAsset relAsset : relatedAssets) {
				try {
					AssetIdentification id = new AssetIdentification(relAsset.getAssetId(), relAsset.getAssetVersion(), false, getIdentification().getRepositoryIdentification());
					Asset otherEndAsset = getSession().getAsset(id);
					RAMRelationship ramRelationship = new RAMRelationship(this, (RAMAsset) otherEndAsset, relAsset);
					ramRelationship.setRelationshipType(relationshipType);
					returnRelationshipList.add(ramRelationship);
					((RAMAsset) otherEndAsset).addReverseRelationship(this, ((RAMRelationshipType) relationshipType).getReverseType(), true);
				}
				catch (RCAssetNotFoundException e) {
					mbldr.removeRelatedAsset(relAsset);
				}
			}
		}

		// With nothing added, a placeholder related asset stands for the range: a fixed name, the
		// range's info string in the version slot, and no resolved asset.
		if (returnRelationshipList == null || returnRelationshipList.isEmpty()) {
			returnRelationshipList = Collections.singletonList(new RAMRelationship(this, null, mbldr.addRelatedAsset("<There are no assets visible within the range>", guid,
					relationshipRange.getRangeInfo().toString(), relationshipType.getName(), rangeStr)));
		}

		relationshipList.addAll(returnRelationshipList);

		RAMRelationship[] newRelationships = relationshipList.toArray(new RAMRelationship[relationshipList.size()]);
		super.setRelationships(newRelationships);
		setAssetDirty(true);
		// Returns only the relationships added here, not the full set.
		return returnRelationshipList.toArray(new RAMRelationship[returnRelationshipList.size()]);
	}

	/**
	 * Strips the range from every relationship of this type to the related asset's GUID, and from
	 * the matching reverse relationship on the other asset, which is then marked dirty. An
	 * other-end asset that cannot be found is skipped. This asset is marked dirty only if some
	 * range was removed.
	 */
	public void removeRelationshipRange(Asset relatedAsset, RelationshipType relationshipType) throws RAMRuntimeException {
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		boolean modified = false;
		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			if (relationshipType.getName().equals(relationship.getRelationshipType().getName()) && relatedAsset.getIdentification().getGUID().equals(relationship.getChildAssetGUID())) {
				RelationshipRange range = relationship.getRelationshipRange();
				if (range != null) {
					relationship.removeRange();
					modified = true;
					String revGUID = relationship.getChildAssetGUID();
					String revVersion = relationship.getChildAssetVersion();
					AssetIdentification id = new AssetIdentification(revGUID, revVersion, false, getIdentification().getRepositoryIdentification());
					RAMAsset reverseAsset = null;
					try {
						reverseAsset = getSession().getAsset(id);
					}
					catch (RCAssetNotFoundException e) {
					}
					if (reverseAsset != null) {
						RelationshipType revType = ((RAMRelationshipType) relationship.getRelationshipType()).getReverseType();
						RAMRelationship[] revAssetRelationships = (RAMRelationship[]) reverseAsset.getRelationships();
						for (int j = 0; j < revAssetRelationships.length; j++) {
							RelationshipType type = revAssetRelationships[j].getRelationshipType();
							if (type.equals(revType) && getIdentification().getGUID().equals(revAssetRelationships[j].getChildAssetGUID())
									&& getIdentification().getVersion().equals(revAssetRelationships[j].getChildAssetVersion())) {
								revAssetRelationships[j].removeRange();
								reverseAsset.setAssetDirty(true);
								break;
							}
						}
					}
				}
			}
		}
		if (modified) {
			setAssetDirty(true);
		}
	}

	/**
	 * Adds the reverse side of a relationship made on another asset, unless one with the same
	 * GUID, version and type name already exists. Its description string comes from a
	 * RelationshipInfo with zero counts and the isRange flag.
	 */
	void addReverseRelationship(Asset relatedAsset, RelationshipType relationType, boolean isRange) {
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (int x = 0; x < relationships.length; x++) {
			if (relationships[x].getChildAssetGUID().equals(relatedAsset.getIdentification().getGUID())
					&& relationships[x].getChildAssetVersion().equals(relatedAsset.getIdentification().getVersion())
					&& relationships[x].getRelationshipTypeName().equals(relationType.getName())) {
				return;
			}
		}
		String descriptionStr = RelationshipRangeUtility.convertToString(new RelationshipInfo(0, 0, 0, null, true, isRange));
		RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(),
				relatedAsset.getIdentification().getVersion(), relationType.getName(), descriptionStr);
		RAMRelationship rel = new RAMRelationship(this, (RAMAsset) relatedAsset, newRelatedAsset);
		rel.setRelationshipType(relationType);
		RAMRelationship[] newRelationships = new RAMRelationship[relationships.length + 1];
		System.arraycopy(relationships, 0, newRelationships, 0, relationships.length);
		newRelationships[relationships.length] = rel;
		super.setRelationships(newRelationships);
	}

	/**
	 * Removes the relationship and also its reverse on the other asset.
	 */
	public void removeRelationship(Relationship rel) {
		removeRelationship(rel, true);
	}

	/**
	 * Queues an activity for uploadActivities. Dev and build activities are refused on servers
	 * below RAM_7_1_1_0_SERVICES_VERSION. The activity is wrapped with a third argument of true,
	 * whereas getActivites wraps server activities with false, and the activity flag registers the
	 * asset in the session cache.
	 */
	public void recordActivity(AssetActivity activity) throws RAMRuntimeException {
		if (activity instanceof AssetDevActivity || activity instanceof AssetBuildActivity) {
			if (getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION) < 0) {
				throw new RAMRuntimeException("The passed in activity cannot be recorded prior to 7.1.1");
			}
		}
		fActivitiesToRecord.add(new RAMAssetActivity(this, activity, true));
		setActivityDirty(true);
	}

	/**
	 * Finds the relationship by equals or by matching type name, GUID and version. For a range
	 * relationship every relationship of the same type to the same GUID is removed, whatever its
	 * version, since setRelationshipRange stores a range as one entry per version; otherwise only
	 * the match is removed. Nothing happens when there is no match.
	 */
	void removeRelationship(Relationship rel, boolean removeRev) {
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		RAMRelationship relationship = null;
		for (int i = 0; i < relationships.length; i++) {
			if (relationships[i].equals(rel)
					|| (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null && rel.getChildAssetVersion() != null
							&& rel.getRelationshipTypeName().equals(relationships[i].getRelationshipTypeName()) && rel.getChildAssetGUID().equals(relationships[i].getChildAssetGUID()) && rel
							.getChildAssetVersion().equals(relationships[i].getChildAssetVersion()))) {
				relationship = relationships[i];
				break;
			}
		}

		List relationshipRemoveList = new ArrayList();
		if (relationship != null) {
			RelatedAsset relatedAsset = relationship.getInternalRelatedAsset();
			if (relatedAsset != null && RelationshipRangeUtility.isRangeRelationship(relatedAsset)) {
				for (int i = 0; i < relationships.length; i++) {
					if (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null && rel.getRelationshipTypeName().equals(relationships[i].getRelationshipTypeName())
							&& rel.getChildAssetGUID().equals(relationships[i].getChildAssetGUID())) {
						relationshipRemoveList.add(relationships[i]);
					}
				}
			}
			else {
				relationshipRemoveList.add(relationship);
			}
		}

		Iterator iterator = relationshipRemoveList.iterator();
		while (iterator.hasNext()) {
			Relationship r = (Relationship) iterator.next();
			primRemoveRelationship(r, removeRev);
		}
	}

	/**
	 * Removes one relationship. The match is looked up again in the current array because earlier
	 * removals replace it. The related asset leaves the manifest first; then, if asked, the
	 * reverse on the other asset is removed with removeRev false, which stops that asset from
	 * recursing back into this one. The array shrinks by one and the asset is marked dirty.
	 */
	void primRemoveRelationship(Relationship rel, boolean removeRev) {
		int indexToRemove = -1;
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			if (relationship.equals(rel)
					|| (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null && rel.getChildAssetVersion() != null
							&& rel.getRelationshipTypeName().equals(relationship.getRelationshipTypeName()) && rel.getChildAssetGUID().equals(relationship.getChildAssetGUID()) && rel
							.getChildAssetVersion().equals(relationship.getChildAssetVersion()))) {
				rel = relationship;
				indexToRemove = i;
				getManifestBuilder().removeRelatedAsset(relationship.getInternalRelatedAsset());
				break;
			}
		}

		if (indexToRemove > -1) {
			if (removeRev) {
				String revGUID = relationships[indexToRemove].getChildAssetGUID();
				String revVersion = relationships[indexToRemove].getChildAssetVersion();
				AssetIdentification id = new AssetIdentification(revGUID, revVersion, false, getIdentification().getRepositoryIdentification());
				RAMAsset reverseAsset = null;
				try {
					reverseAsset = getSession().getAsset(id);
				}
				catch (Exception e) {
					// the related asset may not be there
					logger.warn(e.getLocalizedMessage(), e);
				}

				if (reverseAsset != null) {
					RAMRelationshipType relType = (RAMRelationshipType) relationships[indexToRemove].getRelationshipType();
					if (relType != null) {
						RelationshipType revType = relType.getReverseType();
						int revIndex = -1;
						RAMRelationship[] revAssetRelationships = (RAMRelationship[]) reverseAsset.getRelationships();
						for (int i = 0; i < revAssetRelationships.length; i++) {
							RelationshipType type = revAssetRelationships[i].getRelationshipType();
							if (type.equals(revType) && getIdentification().getGUID().equals(revAssetRelationships[i].getChildAssetGUID())
									&& getIdentification().getVersion().equals(revAssetRelationships[i].getChildAssetVersion())) {
								revIndex = i;
								break;
							}
						}

						if (revIndex != -1) {
							reverseAsset.removeRelationship(revAssetRelationships[revIndex], false);
						}
					}
				}
			}

			RAMRelationship[] newRelationships = new RAMRelationship[relationships.length - 1];
			AssetUtil.removeIth(relationships, newRelationships, indexToRemove);
			super.setRelationships(newRelationships);
			setAssetDirty(true);
		}
	}

	/**
	 * Creates the root folder over the manifest's solution on first use, creating the solution if
	 * needed. Every call sets fArtifactsFetched, so upgradeAsset later merges instead of
	 * discarding the root.
	 */
	public FolderArtifact getArtifactsRoot() throws RAMRuntimeException {
		if (super.getArtifactsRoot() == null) {
			super.setArtifactsRoot(new RAMFolderArtifact(this, getSolutionCreateIfNeeded()));
		}
		fArtifactsFetched = true;
		return super.getArtifactsRoot();
	}

	boolean isArtifactsRootNull() throws RAMRuntimeException {
		if (super.getArtifactsRoot() == null) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts only RAMFolderArtifact roots that are not LocalFolderArtifact, and attaches the root
	 * to this asset's solution.
	 */
	public void setArtifactsRoot(FolderArtifact root) throws RAMRuntimeException {
		if (!(root instanceof RAMFolderArtifact) || (root instanceof LocalFolderArtifact)) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.ROOT_MUST_BE_RAMFOLDERArtifact"), true);
		}

		super.setArtifactsRoot(root);
		((RAMFolderArtifact) root).setAsRoot(this, getSolutionCreateIfNeeded());
	}

	/**
	 * Replaces the manifest with a parsed copy of the given XML. The swap is all or nothing: on
	 * any failure the previous builder and its server path are restored. A RAMRuntimeException
	 * propagates to the caller, and any other Throwable is logged and thrown wrapped in one.
	 * Categorizations whose schema the session does not know, and custom attributes whose URI it
	 * does not know, are removed from the new manifest before it is installed.
	 */
	void setManifest(String manifest) throws RAMRuntimeException {
		// Captured so the finally block can put the previous builder and its server path back if
		// anything fails.
		ManifestBuilder oldBldr = fManifestBuilder;
		String oldServerPath = oldBldr != null ? ManifestBuilder.getServerPath(oldBldr.getManifestResourceSet()) : null;
		boolean updated = false;
		try {
			AssetSO iasset = getInternalAsset();
			String serverPath = getSession().getRAMClient().getWebServerPath();
			com.ibm.ram.defaultprofile.Asset assetManifest = loadManifestFromStream(getSession(), ("ram://create" + iasset.getIdentification().getGUID() + iasset.getIdentification()
					.getVersion()), new ByteArrayInputStream(manifest.getBytes("UTF-8")));
			ManifestBuilder.setServerPath(assetManifest.eResource().getResourceSet(), serverPath);
			ManifestBuilder mbldr = createManifestBuilder(assetManifest, fFullAsset);
			Solution solution = mbldr.getSolution();
			// Rejects a manifest whose artifact tree has a leaf with no name.
			if (solution != null && solution.getArtifact() != null) {
				if (!validateArtifacts(solution.getArtifact().iterator())) {
					throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.MANIFEST_IS_INVALID"), true);
				}
			}

			Map<URI, ManifestAccessor.ClassificationInfo> categoryMap = mbldr.getClassificationInfos();
			List<NodeDescriptor> nodesToRemove = new ArrayList<NodeDescriptor>();
			// Categorizations from schemas the session does not know are collected first and
			// removed afterwards, so the classification map is not changed while it is iterated.
			// If the scan fails it is logged and whatever was collected is still removed.
			if (!categoryMap.isEmpty()) {
				try {
					for (ManifestAccessor.ClassificationInfo cInfo : categoryMap.values()) {
						String uri = cInfo.getURI().toString();
						if (getSession().getCategorySchemaByURI(uri) == null) {
							Set<NodeDescriptor> nodes = cInfo.getNodeDescriptors();
							for (NodeDescriptor node : nodes) {
								nodesToRemove.add(node);
							}
						}
					}
				}
				catch (Exception e) {
					logger.warn("Failed to iterate through asset schemas", e);
				}

				for (NodeDescriptor node : nodesToRemove) {
					mbldr.removeNodeDescriptorFromManifest(node);
				}
			}

			// Custom attributes whose URI the session does not know are removed the same way.
			Map<String, ManifestAccessor.CustomAttribute> attributesMap = mbldr.getCustomAttributes();
			if (!attributesMap.isEmpty()) {
				List<String> attributeToRemove = new ArrayList<String>();
				for (ManifestAccessor.CustomAttribute cAttribute : attributesMap.values()) {
					if (getSession().getAssetAttributeByURI(cAttribute.getURIString()) == null) {
						attributeToRemove.add(cAttribute.getURIString());
					}
				}

				for (String attrRemove : attributeToRemove) {
					mbldr.removeCustomAttribute(attrRemove);
				}
			}
			// The raw manifest string is dropped once parsed, the new builder installed, any
			// artifact root moved onto its solution, and the attribute and schema caches cleared
			// since they came from the old manifest.
			getInternalAsset().setManifest(null);
			fManifestBuilder = mbldr;

			if (super.getArtifactsRoot() instanceof RAMFolderArtifact) {
				RAMFolderArtifact root = (RAMFolderArtifact) super.getArtifactsRoot();
				root.setAsRoot(this, fManifestBuilder.getSolution());
			}

			clearAttributesCache();
			clearSchemaCache();
			// Set before the old resource is removed, so a failure in that removal does not
			// restore a builder whose resource is gone.
			updated = true;
			if (oldBldr != null) {
				getSession().getResourceSet().getResources().remove(oldBldr.getManifestResource());
			}
			oldBldr = null;
		}
		catch (RAMRuntimeException e) {
			throw e;
		}
		catch (Throwable e) {
			logger.warn(e.getLocalizedMessage(), e);
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		finally {
			if (!updated) {
				fManifestBuilder = oldBldr;
				if (oldBldr != null) {
					ManifestBuilder.setServerPath(oldBldr.getManifestResourceSet(), oldServerPath);
				}
			}
		}
	}

	/**
	 * Walks the artifact tree depth first: an artifact with children is checked through its
	 * children, and a leaf needs a non-null name. The first unnamed leaf is logged and ends the
	 * walk with false; an empty tree is valid.
	 */
	private boolean validateArtifacts(Iterator aIter) {
		while (aIter.hasNext()) {
			Artifact a = (Artifact) aIter.next();
			if (!a.getArtifact().isEmpty()) {
				if (!validateArtifacts(a.getArtifact().iterator())) {
					return false;
				}
			}
			else {
				if (a.getName() == null) {
					logger.warn(MessageFormat.format(ClientMessages.getString("RAMAsset.ERROR_PARSING_MANIFEST"), this, a));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns the manifest's solution, creating and attaching an empty one when the manifest has
	 * none.
	 */
	private Solution getSolutionCreateIfNeeded() {
		Solution sol = getManifestBuilder().getSolution();
		if (sol == null) {
			getManifestBuilder().getManifest().setSolution(sol = DefaultprofileFactory.eINSTANCE.createSolution());
		}
		return sol;
	}

	/**
	 * Resolves the community once and keeps it in the superclass: a full record uses its embedded
	 * community, otherwise the session looks it up by the summary's community name. Null when
	 * neither is available.
	 */
	public CommunityInformation getCommunity() {
		if (super.getCommunity() == null && fFullAsset && getInternalAsset().getCommunity() != null) {
			super.setCommunity(new RAMCommunity(fSession, getInternalAsset().getCommunity()));
		}
		else if (super.getCommunity() == null && fAssetInformation.getCommunityName() != null) {
			super.setCommunity(fSession.getCommunity(fAssetInformation.getCommunityName()));
		}

		return super.getCommunity();
	}

	/**
	 * Builds the manifest builder if needed and returns an in-memory snapshot of its manifest.
	 */
	InputStream getManifestAsStream() throws RAMRuntimeException {
		return createManifest(getManifestBuilder());
	}

	/**
	 * Serialises the current manifest and reads it back as a string; failures that are not
	 * RAMRuntimeException are wrapped.
	 */
	public String getManifestAsString() {
		String ret = null;
		try {
			ret = RAMSession.readAssetManifest(getManifestAsStream());
		}
		catch (RAMRuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			throw new RAMRuntimeException("Failed to create the Asset Manifest", e);
		}
		return ret;
	}

	/**
	 * Always marks the asset dirty. Null clears the community in an existing manifest builder and
	 * drops the schema and attribute caches, but leaves the stored community as it was. Any other
	 * community is resolved to the session's RAMCommunity by name; the builder and caches change
	 * only when it differs from the current one, and the superclass and record then hold it.
	 */
	public void setCommunity(CommunityInformation community) throws RAMRuntimeException {
		setAssetDirty(true);
		if (community == null) {
			if (fManifestBuilder != null) {
				fManifestBuilder.setCommunity(null);
				clearSchemaCache();
				clearAttributesCache();
			}
		}
		else {
			if (!(community instanceof RAMCommunity)) {
				community = getSession().getCommunity(community.getName());
			}

			if (fManifestBuilder != null && (!community.equals(super.getCommunity()))) {
				fManifestBuilder.setCommunity(((RAMCommunity) community).getInternalCommunityInformation());
				clearSchemaCache();
				clearAttributesCache();
			}

			super.setCommunity(community);
			RAMCommunity ramCom = (RAMCommunity) community;
			getInternalAsset().setCommunity(ramCom.getInternalCommunityInformation());
		}
	}

	/**
	 * Schemas and categorizations depend on community, asset type and manifest, so a change to any
	 * of these calls this.
	 */
	private void clearSchemaCache() {
		fCategorySchemas = null;
		fCategorySchemasByName = null;
		fSetSchemas = null;
		fCategoryValues.clear();
	}

	private void clearAttributesCache() {
		fAssetAttributes = null;
		fAssetAttributesByName = null;
	}

	/**
	 * The attribute array and the name map are built together from the manifest's custom
	 * attributes.
	 */
	public AssetAttribute[] getAssetAttributes() throws RAMRuntimeException {
		if (fAssetAttributes == null) {
			initAssetAttributesCache();
		}
		return fAssetAttributes;
	}

	public AssetAttribute getAssetAttribute(String name) throws RAMRuntimeException {
		if (fAssetAttributesByName == null) {
			initAssetAttributesCache();
		}
		return (RAMAssetAttribute) fAssetAttributesByName.get(name);
	}

	/**
	 * Builds both attribute caches from the manifest. Attributes the session types as
	 * TYPE_RESOURCE become RAMResourceAttribute and the others RAMAssetAttribute. With two
	 * attributes of the same name, the array keeps both and the name map the later one. A null map
	 * gives an empty array.
	 */
	private void initAssetAttributesCache() throws RAMRuntimeException {
		Map attributesMap = getManifestBuilder().getCustomAttributes();
		fAssetAttributesByName = new HashMap();
		if (attributesMap != null) {
			Iterator attributes = attributesMap.values().iterator();
			fAssetAttributes = new RAMAssetAttribute[attributesMap.size()];
			int i = 0;
			while (attributes.hasNext()) {
				ManifestAccessor.CustomAttribute cAttribute = (ManifestAccessor.CustomAttribute) attributes.next();
				AssetAttribute attr = getSession().getAssetAttributeByURI(cAttribute.getURIString());
				if (attr != null && AssetAttribute.TYPE_RESOURCE.equals(attr.getType())) {
					fAssetAttributes[i] = new RAMResourceAttribute(this, cAttribute);
				}
				else {
					fAssetAttributes[i] = new RAMAssetAttribute(this, cAttribute);
				}
				fAssetAttributesByName.put(cAttribute.getName(), fAssetAttributes[i]);
				i++;
			}
		}
		else {
			fAssetAttributes = new RAMAssetAttribute[0];
		}
	}

	/**
	 * Derived once from the state when no action was set: an as-is state gives UPDATE_AS_IS, a
	 * draft state UPDATE_DRAFT, any other UPDATE. Reading the state id may itself reload a
	 * committed asset.
	 */
	public RAMAction getAction() {
		if (fAction == null) {
			fAction = (getStateID() == State.ASSET_AS_IS_ID) ? RAMAction.UPDATE_AS_IS : (getStateID() == State.ASSET_DRAFT_ID) ? RAMAction.UPDATE_DRAFT : RAMAction.UPDATE;
		}
		return fAction;
	}

	/**
	 * Any explicit action marks the asset dirty.
	 */
	public void setAction(RAMAction action) {
		fAction = action;
		setAssetDirty(true);
	}

	public String[] getVersions() {
		return getVersions(false);
	}

	String[] getVersions(boolean syncSearch) {
		return fetchVersions("*", syncSearch);
	}

	/**
	 * Lists all versions of this asset, highest first, either from the database or from the search
	 * index.
	 */
	public String[] getVersions(boolean viaDB, boolean syncSearch) {
		boolean validate = true;
		// validate starts true and is overwritten only while this condition is evaluated, so the
		// fallback warning is logged only when viaDB was requested but the server cannot serve it;
		// viaDB false goes to the index search without a warning.
		if (viaDB && viaDB == Boolean.TRUE && (validate = getSession().isServerSupportGetVersionDB())) {
			long start = 0;
			String[] vers = null;

			if (logger.isDebugEnabled()) {
				start = System.currentTimeMillis();
				logger.debug(new StringBuilder("Asset:").append(this.toString()).append(" getVersions: via DB").toString());
			}

			try {
				vers = this.fetchVersionsViaDB();
			} catch (RAMServiceException e) {
				throw new RAMRuntimeException(e);
			}

			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("Asset:").append(this.toString()).append(" takes:")
						.append(System.currentTimeMillis() - start).append("ms to perform getVersions: via DB")
						.toString());
			}

			return vers;
		}

		if (!validate) {
			logger.warn("Remote RAM Server does not support get asset versions via database. RAM repository server need to be 7.5.2.2 or above. Versions query will be performed against index.");
		}

		return getVersions(syncSearch);
	}

	/**
	 * Asks the REST client for all versions of this asset and sorts them highest first by calling
	 * Utilities.compareVersions with its arguments swapped. A null or empty answer is returned as
	 * is; service failures are logged and rethrown.
	 */
	protected String[] fetchVersionsViaDB() throws RAMServiceException {
		String[] versions = null;
		AbstractRESTClient restClient = null;

		try {
			restClient = getSession().getRESTClient();
			versions = restClient.getAssetVersionsQuery(getIdentification());
		}
		catch (RAMServiceException e2) {
			logger.error("Error happen calling RAMAsset.fetchVersionsViaDB.", e2);
			throw e2;
		}

		// sort descending version list
		if (versions != null && versions.length > 0) {
			Arrays.sort(versions, new Comparator<String>() {
				public int compare(String o1, String o2) {
					return Utilities.compareVersions(o2, o1);
				}
			});
		}

		return versions;
	}

	private String[] fetchVersions(String versionPattern) throws RAMRuntimeException {
		return fetchVersions(versionPattern, false);
	}

	/**
	 * Searches the index for assets with this GUID whose version matches the pattern, and returns
	 * their original versions highest first. The GUID is escaped for Lucene and for double quotes
	 * so it matches literally, and a synchronised search can be requested. The server's sort is
	 * repeated on the client with compareVersions reversed, so the order follows version
	 * comparison rather than the index's text sort.
	 */
	protected static String[] fetchVersions(String guid, String versionPattern, boolean syncSearch, RAMSession session) {
		RAMAssetQueryBuilder queryBuilder = new RAMAssetQueryBuilder(session);
		queryBuilder.addQueryField(RAMAssetQueryBuilder.QUERY_FIELD_GUID, SearchUtil.escapeDoubleQuto(SearchQuery.escapeLuceneCharacters(guid)));
		String versionField = queryBuilder.createQueryFieldText(RAMAssetQueryBuilder.QUERY_FIELD_VERSION, versionPattern);
		queryBuilder.addQueryTextField(versionField);
		queryBuilder.setSortByField(RAMAssetQueryBuilder.SORT_BY_FIELD_VERSION);
		queryBuilder.setSortAscending(false);
		if (syncSearch) {
			queryBuilder.setSearchModes(SearchQuery.SYNCHRONIZED_SEARCH_FLAG);
		}
		SearchResult result = session.getAssets(queryBuilder);
		AssetSearchResult[] assets = result.getAssetSearchResults();
		String[] ret = new String[assets.length];
		for (int i = 0; i < assets.length; i++) {
			ret[i] = ((RAMAsset) assets[i].getAsset()).getOriginalVersion();
		}

		if (assets.length > 0) {
			Arrays.sort(ret, new Comparator<String>() {
				public int compare(String o1, String o2) {
					return Utilities.compareVersions(o2, o1);
				}
			});
		}

		return ret;
	}

	/**
	 * Uses the current GUID from getIdentification, not fOriginalGUID.
	 */
	private String[] fetchVersions(String versionPattern, boolean syncSearch) throws RAMRuntimeException {
		return fetchVersions(getIdentification().getGUID(), versionPattern, syncSearch, getSession());
	}

	public void categorize(SubCategory subCategory) throws RAMRuntimeException {
		categorize(subCategory, false);
	}

	/**
	 * Adds a new forum, submitted by the session user, to the end of the loaded forums and marks
	 * forums dirty so updateForums can send it.
	 */
	public RAMForum createForum(String title, String description) {
		RAMForum ret = new RAMForum(this, fSession.getUser(), title, description);
		RAMForum[] forums = (RAMForum[]) getForums();
		RAMForum[] newForums = new RAMForum[forums.length + 1];
		System.arraycopy(forums, 0, newForums, 0, forums.length);
		newForums[forums.length] = ret;
		fForums = newForums;
		setForumDirty(true);
		return ret;
	}

	public void categorize(Category category, String categorization) throws RAMRuntimeException {
		categorize(category, categorization, false);
	}

	/**
	 * Applies a categorization given as text. A free-form category takes the text as a value and
	 * ignores force; a node category resolves the text as a subcategory path and delegates to the
	 * SubCategory form. A category the asset cannot use, or a path it cannot find, raises
	 * RAMRuntimeException with the CATEGORIZATION_NOT_VALID message.
	 */
	public void categorize(Category category, String categorization, boolean force) throws RAMRuntimeException {
		RAMCategory ramCategory = findAssetCategory(category);
		if (ramCategory == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CATEGORIZATION_NOT_VALID"), category.getName() + "/" + categorization);
			throw new RAMRuntimeException(message, true);
		}

		if (ramCategory.isFreeFormDescriptor) {
			getManifestBuilder().addFreeFormValueToManifest(categorization, ramCategory.getInternalFreeFormDescriptor());
			fCategoryValues.remove(ramCategory.getSessionKey());
			setAssetDirty(true);
		}
		else if (ramCategory.isNodeDescriptor) {
			RAMSubCategory subCategory = findAssetSubCategory(category, categorization);
			if (subCategory == null) {
				String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CATEGORIZATION_NOT_VALID"), category.getName() + "/" + categorization);
				throw new RAMRuntimeException(message, true);
			}
			categorize(subCategory, force);
		}
		else {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.18"), true);
		}
	}

	/**
	 * Maps the given subcategory, which may come from a session schema, to the asset's own copy
	 * before changing the manifest. A node is added normally or, with force, as a forced node,
	 * which the server must support; a free-form value is added as is. The copy is then marked
	 * set, and the cached categorizations of its category and the set-schema cache are dropped.
	 */
	public void categorize(SubCategory subCategory, boolean force) throws RAMRuntimeException {
		Category myCatgeory = ((RAMSubCategory) subCategory).getCategory();
		RAMSubCategory ramSubCategory = findAssetSubCategory(myCatgeory, subCategory.getCategorization());
		if (ramSubCategory == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.SUB_CATEGORY_NOT_FOUND_FOR_ASSET"), subCategory.getFullPath(), toLocalizedString());
			throw new RAMRuntimeException(message, true);
		}

		if (ramSubCategory.getInternalNodeDescriptor() != null) {
			if (force == Boolean.TRUE) {
				if (!getSession().isServierSupportCategorizeForce()) {
					throw new RAMRuntimeException(
							"force categorise is not supported in current RAM server version, set the boolean parameter to false to disable force categorize feature.");
				}
				getManifestBuilder().addForcedNodeDescriptor(ramSubCategory.getInternalNodeDescriptor());
			}
			else {
				getManifestBuilder().addNodeDescriptorToManifest(ramSubCategory.getInternalNodeDescriptor());
			}

		}
		else if (ramSubCategory.getInternalFreeFormValue() != null) {
			getManifestBuilder().addFreeFormValueToManifest(ramSubCategory.getInternalFreeFormValue());
		}

		ramSubCategory.internalMarkSet(true);
		fCategoryValues.remove(((RAMCategory) ramSubCategory.getCategory()).getSessionKey());
		fSetSchemas = null;
		setAssetDirty(true);
	}

	/**
	 * Looks for the category first in the schema views that already carry values, then in the full
	 * schema list. A category with nothing set yet is missing from the set view, so the second
	 * getCategory call on the available schema finds it. Null when neither has it.
	 */
	private RAMCategory findAssetCategory(Category category) {
		RAMCategory assetCategory = null;
		CategorySchema schema = ((RAMCategory) category).getSchema();
		CategorySchema assetSchema = getCategorySchema(schema.getName());
		boolean usedSetSchema = true;
		if (assetSchema == null) {
			assetSchema = getAvailableCategorySchema(schema.getName());
			usedSetSchema = false;
		}

		if (assetSchema != null) {
			assetCategory = (RAMCategory) ((RAMCategorySchema) assetSchema).getCategory(category.getName());
			if (usedSetSchema && assetCategory == null) {
				assetSchema = getAvailableCategorySchema(schema.getName());
				assetCategory = (RAMCategory) ((RAMCategorySchema) assetSchema).getCategory(category.getName());
			}
		}
		return assetCategory;
	}

	/**
	 * Same fallback as findAssetCategory, one level deeper: a schema, category or subcategory
	 * missing from the set view is retried in the available schema, since the set view holds only
	 * values already applied.
	 */
	private RAMSubCategory findAssetSubCategory(Category category, String categorization) {
		RAMSubCategory assetSubCategory = null;
		RAMCategory assetCategory = null;
		CategorySchema schema = ((RAMCategory) category).getSchema();
		CategorySchema assetSchema = getCategorySchema(schema.getName());
		boolean usedSetSchema = true;
		if (assetSchema == null) {
			assetSchema = getAvailableCategorySchema(schema.getName());
			usedSetSchema = false;
		}

		if (assetSchema != null) {
			assetCategory = (RAMCategory) ((RAMCategorySchema) assetSchema).getCategory(category.getName());
			boolean usedSetCategory = true;
			if (usedSetSchema && assetCategory == null) {
				assetSchema = getAvailableCategorySchema(schema.getName());
				assetCategory = (RAMCategory) ((RAMCategorySchema) assetSchema).getCategory(category.getName());
				usedSetCategory = false;
			}

			if (assetCategory != null) {
				assetSubCategory = (RAMSubCategory) assetCategory.getSubCategory(categorization);
				if (usedSetCategory && assetSubCategory == null) {
					assetSchema = getAvailableCategorySchema(schema.getName());
					assetCategory = (RAMCategory) ((RAMCategorySchema) assetSchema).getCategory(category.getName());
					assetSubCategory = (RAMSubCategory) assetCategory.getSubCategory(categorization);
				}
			}
		}

		return assetSubCategory;
	}

	/**
	 * Removes the subcategory's node or free-form value from the manifest and drops the cached
	 * categorizations of its category and the set-schema cache.
	 */
	public void uncategorize(SubCategory subCategory) {
		RAMSubCategory ramSubCategory = findAssetSubCategory(((RAMSubCategory) subCategory).getCategory(), subCategory.getCategorization());

		if (ramSubCategory.getInternalNodeDescriptor() != null) {
			getManifestBuilder().removeNodeDescriptorFromManifest(ramSubCategory.getInternalNodeDescriptor());
		}
		else if (ramSubCategory.getInternalFreeFormValue() != null) {
			getManifestBuilder().removeFreeFormValueFromManifest(ramSubCategory.getInternalFreeFormValue());
		}
		fCategoryValues.remove(((RAMCategory) ramSubCategory.getCategory()).getSessionKey());
		fSetSchemas = null;
		setAssetDirty(true);
	}

	/**
	 * Sends only feedback marked dirty: deleted feedback removes the rating through REST, and
	 * other feedback is rated through the web service with its comment, rating, anonymity, user
	 * and time. A failed rating becomes a warning naming the user and the loop goes on; any other
	 * failure ends the loop with a warning coded 1011.
	 */
	void updateRatings(RAMStatusMonitor monitor) throws RAMRuntimeException {
		if (fAssetRatings != null && fAssetRatings.getFeedback() != null && fAssetRatings.getFeedback().length > 0) {
			monitor.beginTask(ClientMessages.getString("RAMAsset.UPDATE_RATINGS"), fAssetRatings.getFeedback().length * 10);
			try {
				AssetFeedback[] feedbacks = fAssetRatings.getFeedback();
				for (int i = 0; i < feedbacks.length; i++) {
					RAMAssetFeedback feedback = (RAMAssetFeedback) feedbacks[i];
					if (feedback.isDirty()) {
						if (feedback.isDelete()) {
							getSession().getRESTClient().deleteAssetRating(getIdentification());
						}
						else {
							try {
								getSession().getRAMClient().getRAM1Webservice()
										.rateAssetByID(getIdentification(), feedback.getComment(), feedback.getRating(), feedback.isAnonymous(), feedback.getUser().getUid(),
												feedback.getTimestamp());
							}
							catch (Exception e) {
								monitor.appendStatus(this, IStatus.WARNING, RAMStatusCodes.UNKNOWN_ERROR,
										new StringBuilder("User ").append(feedback.getUser().getName()).append(" could not rate the asset - ").append(e.getLocalizedMessage()).toString(),
										null);
							}
						}
					}
				}
			}
			catch (Exception e) {
				monitor.appendStatus(this, IStatus.WARNING, 1011, e.getLocalizedMessage(), e);
			}
		}
		else {
			monitor.beginTask(ClientMessages.getString("RAMAsset.UPDATE_RATINGS"), 1);
			monitor.worked(1);
		}
		monitor.done();
	}

	/**
	 * Walks the forums until the monitor is cancelled, giving each ten units. A dirty forum not
	 * yet on the server is first created through the web service for two units, and updateForum
	 * then gets the other eight with the created forum; a failure is logged and the next forum is
	 * tried. Forums that are not dirty count ten at once.
	 */
	void updateForums(IProgressMonitor monitor) throws RAMRuntimeException {
		if (fForums != null) {
			RAMForum[] forms = fForums;
			monitor.beginTask(ClientMessages.getString("RAMAsset.19"), forms.length * 10);
			for (int i = 0; !monitor.isCanceled() && i < forms.length; i++) {
				if (forms[i].isDirty()) {
					try {
						Forum newForum = forms[i];
						if (!forms[i].isUpdate()) {
							String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CREATE_NEW_FORUM"), toString(), forms[i].getTitle());
							monitor.subTask(message);
							newForum = getSession()
									.getRAMClient()
									.getRAM1Webservice()
									.createDiscussionForum(getIdentification().getGUID(), getIdentification().getVersion(), forms[i].getTitle(), forms[i].getDescription(),
											forms[i].getSubmitter().getUid(), forms[i].getSubmissionDate());
						}
						monitor.worked(2);
						if (!monitor.isCanceled()) {
							forms[i].updateForum(newForum, new SubProgressMonitor(monitor, 8));
						}
					}
					catch (Exception e) {
						String message = MessageFormat.format(ClientMessages.getString("RAMAsset.FAILED_TO_CREATE_FORUM"), forms[i]);
						logger.warn(message, e);
					}
				}
				else {
					monitor.worked(10);
				}
			}
		}
		else {
			monitor.beginTask(ClientMessages.getString("RAMAsset.22"), 1);
			monitor.worked(1);
		}
		monitor.done();
	}

	/**
	 * Uploads queued activities over a snapshot array, so removing each from the list inside the
	 * loop does not disturb the loop. Custom activities go with their number, label and
	 * description; dev and build activities go with -1, their artifact and serialised long data.
	 * The user falls back to the session user. Each activity leaves the queue after its attempt,
	 * and a failed upload is only logged.
	 */
	void uploadActivities(IProgressMonitor monitor) {
		monitor.beginTask(ClientMessages.getString("RAMAsset.23"), fActivitiesToRecord.size() * 10);
		RAMAssetActivity[] activities = (RAMAssetActivity[]) fActivitiesToRecord.toArray(new RAMAssetActivity[fActivitiesToRecord.size()]);
		for (int i = 0; i < activities.length; i++) {
			AssetActivity activity = activities[i];
			String label = new StringBuilder("Update ").append(getName()).append(ClientMessages.getString("RAMAsset.25")).append(getVersion()).append(
					ClientMessages.getString("RAMAsset.26")).append(activity.getName()).toString();
			monitor.subTask(label);
			if (activity instanceof RAMAssetActivity) {
				RAMAssetActivity ramAssetActivity = (RAMAssetActivity) activity;
				if (ramAssetActivity.getInternalAssetActivity() instanceof CustomAssetActivity) {
					CustomAssetActivity customAssetActivity = (CustomAssetActivity) ramAssetActivity.getInternalAssetActivity();
					try {
						getSession()
								.getRAMClient()
								.getRAM1Webservice()
								.recordActivity(activity.getTypeId(), customAssetActivity.getNumberData(), customAssetActivity.getLabel(), customAssetActivity.getDescription(),
										ramAssetActivity.getAssetGUID(), ramAssetActivity.getAssetVersion(),
										ramAssetActivity.getUser() != null ? ramAssetActivity.getUser().getUid() : getSession().getUser().getUid(), ramAssetActivity.getTimestamp());
					}
					catch (Exception e) {
						logger.warn(ClientMessages.getString("RAMAsset.27"), e);
					}
				}
				Activity internalAct = ramAssetActivity.getInternalAssetActivity();
				if (internalAct instanceof AssetActivity && (internalAct.getTypeId() == AssetDevActivity.TYPEID || internalAct.getTypeId() == AssetBuildActivity.TYPEID)) {
					AssetActivity assetAct = ((AssetActivity) internalAct);
					String stringData = null;
					String longData = null;
					if (assetAct instanceof AssetDevActivity) {
						AssetDevActivity devAct = ((AssetDevActivity) assetAct);
						stringData = devAct.getArtifact();
						longData = devAct.serializeLongData();
					}
					else if (assetAct instanceof AssetBuildActivity) {
						AssetBuildActivity buildAct = ((AssetBuildActivity) assetAct);
						stringData = buildAct.getArtifact();
						longData = buildAct.serializeLongData();
					}

					try {
						getSession()
								.getRAMClient()
								.getRAM1Webservice()
								.recordActivity(assetAct.getTypeId(), -1, stringData, longData, ramAssetActivity.getAssetGUID(), ramAssetActivity.getAssetVersion(),
										assetAct.getUser() != null ? assetAct.getUser().getUid() : getSession().getUser().getUid(), ramAssetActivity.getTimestamp());
					}
					catch (Exception e) {
						logger.warn(ClientMessages.getString("RAMAsset.27"), e);
					}
				}
			}
			fActivitiesToRecord.remove(activity);
		}
	}

	/**
	 * Removes a categorization given as text. For a free-form category the first value with that
	 * text under the same descriptor is removed; for a node category the text is resolved as a
	 * path and handed to the SubCategory form, with RAMRuntimeException if the path is unknown.
	 */
	public void uncategorize(Category category, String categorization) {
		RAMCategory ramCategory = findAssetCategory(category);
		if (ramCategory.isFreeFormDescriptor) {
			FreeFormValue freeFormValue;
			Set freeFormValues = ((RAMCategorySchema) ramCategory.getSchema()).getInternalClassificationInfo().getFreeformValues();
			FreeFormDescriptor descriptor;
			for (Iterator iterator = freeFormValues.iterator(); iterator.hasNext();) {
				freeFormValue = (FreeFormValue) iterator.next();
				if (categorization.equals(freeFormValue.getValue())) {
					descriptor = freeFormValue.getFreeFormDescriptor();
					if (ramCategory.getInternalDescriptor().equals(descriptor)) {
						getManifestBuilder().removeFreeFormValueFromManifest(freeFormValue);

						fCategoryValues.remove(ramCategory.getSessionKey());
						setAssetDirty(true);
						break;
					}
				}
			}
		}

		if (ramCategory.isNodeDescriptor) {
			RAMSubCategory subCategory = (RAMSubCategory) ramCategory.getSubCategory(categorization);
			if (subCategory == null) {
				throw new RAMRuntimeException(new StringBuilder("Categorization ").append(category).append("/").append(categorization).append(" was not found").toString());
			}
			uncategorize(subCategory);
		}
	}

	/**
	 * Returns the categorization strings set for a category, cached per category until a change
	 * removes the entry; null when the asset cannot use the category. Free-form categories give
	 * their raw values, and node categories give each set node's path below the category.
	 */
	public String[] getCategorizations(Category category) {
		RAMCategory ramCategory = findAssetCategory(category);
		if (ramCategory != null) {
			if (!fCategoryValues.containsKey(ramCategory.getSessionKey())) {
				if (ramCategory.isFreeFormDescriptor) {
					FreeFormValue freeFormValue;
					Set freeFormValues = ((RAMCategorySchema) ramCategory.getSchema()).getInternalClassificationInfo().getFreeformValues();
					FreeFormDescriptor descriptor;
					Iterator iterator = freeFormValues.iterator();
					List values = new ArrayList();
					while (iterator.hasNext()) {
						freeFormValue = (FreeFormValue) iterator.next();
						descriptor = freeFormValue.getFreeFormDescriptor();
						if (ramCategory.getInternalDescriptor().equals(descriptor)) {
							values.add(freeFormValue.getValue());
						}
					}
					fCategoryValues.put(ramCategory.getSessionKey(), values.toArray(new String[values.size()]));
				}
				if (ramCategory.isNodeDescriptor) {
					NodeDescriptor curNode, curGeneral;
					Set nodeValues = ((RAMCategorySchema) ramCategory.getSchema()).getInternalClassificationInfo().getNodeDescriptors();
					Iterator iterator = nodeValues.iterator();
					List values = new ArrayList();
					while (iterator.hasNext()) {
						curNode = (NodeDescriptor) iterator.next();
						// Builds the path from the leaf upwards, leaving out the top node. Leaf C
						// under B under category A gives 'C', then '/C', then 'B/C'; A has no
						// parent, so the loop stops with curNode at A, which must be this
						// category's descriptor for the path to count.
						StringBuffer currentPath = new StringBuffer();
						while ((curGeneral = curNode.getGeneral()) != null) {
							currentPath.insert(0, curNode.getName());
							if (curGeneral.getGeneral() != null) {
								currentPath.insert(0, "/");
							}
							curNode = curGeneral;
						}

						if (ramCategory.getInternalDescriptor().equals(curNode)) {
							values.add(currentPath.toString());
						}
					}
					fCategoryValues.put(ramCategory.getSessionKey(), values.toArray(new String[values.size()]));
				}
			}
			return (String[]) fCategoryValues.get(ramCategory.getSessionKey());
		}
		else {
			return null;
		}
	}

	/**
	 * All schemas available to this asset, whether or not any value is set in them.
	 */
	public CategorySchema[] getAllAvailableCategorySchemas() {
		if (fCategorySchemas == null) {
			initCategorySchemaCache();
		}
		return fCategorySchemas;
	}

	/**
	 * Reads activities of the given types in the time range from the web service, in the session
	 * locale's language. Remote, service and runtime failures come back as RAMRuntimeException;
	 * entitlement, not-found and other RAMException cases propagate unchanged. No activities gives
	 * an empty array.
	 */
	public RAMAssetActivity[] getActivites(int[] activityTypes, long fromTime, long toTime) throws EntitlementException, AssetNotFoundException, RAMException {
		List ramActivities = new ArrayList();
		try {
			ActivitySO[] activities = getSession().getRAMClient().getRAM1Webservice()
					.getActivities(fromTime, toTime, getIdentification().getGUID(), getIdentification().getVersion(), activityTypes, getSession().getLocale().getLanguage());
			if (activities != null) {
				for (int i = 0; i < activities.length; i++) {
					ramActivities.add(new RAMAssetActivity(this, activities[i], false));
				}
			}
		}
		catch (RemoteException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		catch (RAMServiceException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		catch (RAMRuntimeException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		catch (EntitlementException e) {
			throw e;
		}
		catch (AssetNotFoundException e) {
			throw e;
		}
		catch (RAMException e) {
			throw e;
		}

		RAMAssetActivity[] ret = (RAMAssetActivity[]) ramActivities.toArray(new RAMAssetActivity[ramActivities.size()]);
		return ret;
	}

	/**
	 * Looks up an available schema by name. On a miss for a schema the session knows, on an asset
	 * with a type, the validation manager reloads the asset type and the cache is rebuilt before
	 * the lookup is repeated once.
	 */
	public CategorySchema getAvailableCategorySchema(String name) {
		if (fCategorySchemasByName == null) {
			initCategorySchemaCache();
		}
		CategorySchema ret = (CategorySchema) fCategorySchemasByName.get(name);
		if (ret == null && getSession().getCategorySchema(name) != null && getAssetType() != null && getManifestBuilder() != null
				&& getManifestBuilder().getValidationManager() instanceof ClientValidationManager) {
			((ClientValidationManager) getManifestBuilder().getValidationManager()).refreshAssetType();
			initCategorySchemaCache();
		}
		return (CategorySchema) fCategorySchemasByName.get(name);
	}

	/**
	 * Builds, once, copies of the available schemas holding only what the manifest sets. Free-form
	 * values each add a category or a subcategory; each node path is rebuilt from leaf to top and
	 * merged into the category's tree, sharing existing branches, with the end of the path marked
	 * set. Only schemas where a category was added are kept; categorize and uncategorize null the
	 * result.
	 */
	public CategorySchema[] getCategorySchemas() {
		if (fSetSchemas == null) {
			RAMCategorySchema[] schemas = (RAMCategorySchema[]) getAllAvailableCategorySchemas();
			List setSchemas = new ArrayList();

			for (int i = 0; i < schemas.length; i++) {
				RAMCategorySchema schemaToSet = null;

				FreeFormValue freeFormValue;
				Set freeFormValues = schemas[i].getInternalClassificationInfo().getFreeformValues();
				RAMCategory category;
				RAMSubCategory newValue;
				String categoryName;
				Iterator iterator = freeFormValues.iterator();
				boolean addSchema = false;
				schemaToSet = new RAMCategorySchema(this, schemas[i].getInternalClassificationInfo(), true);
				while (iterator.hasNext()) {
					freeFormValue = (FreeFormValue) iterator.next();
					categoryName = freeFormValue.getFreeFormDescriptor().getName();
					category = (RAMCategory) schemaToSet.getCategory(categoryName);
					if (category == null) {
						RAMCategory newCat = new RAMCategory(schemaToSet, freeFormValue);
						schemaToSet.addCategory(newCat);
						addSchema = true;
					}
					else {
						newValue = new RAMSubCategory(category, freeFormValue);
						category.addSubCategory(newValue);
					}
				}
				NodeDescriptor curNode, curGeneral;

				Set nodeValues = schemas[i].getInternalClassificationInfo().getNodeDescriptors();
				iterator = nodeValues.iterator();
				while (iterator.hasNext()) {
					curNode = (NodeDescriptor) iterator.next();
					RAMSubCategory topSubCategory = null;
					// only the leaf node of the path is marked as set
					boolean set = true;
					// The chain is built leaf first, each new node taking the previous one as its
					// child, so topSubCategory ends as the highest subcategory below the category:
					// for A/B/C it is B with child C.
					while ((curGeneral = curNode.getGeneral()) != null) {
						RAMSubCategory subCat = new RAMSubCategory(curNode, set);
						set = false;
						if (topSubCategory != null) {
							subCat.addSubCategory(topSubCategory);
						}
						topSubCategory = subCat;
						curNode = curGeneral;
					}

					category = null;
					categoryName = curNode.getName();
					category = (RAMCategory) schemaToSet.getCategory(categoryName);
					if (category == null) {
						category = new RAMCategory(schemaToSet, curNode, true);
						schemaToSet.addCategory(category);
						addSchema = true;
					}
					// Merges the chain into the category top down, reusing a subcategory that
					// already exists under the same encoded name and otherwise attaching the new
					// one; the last node reached is marked set.
					if (topSubCategory != null) {
						RAMSubCategory curSubCat;
						RAMSubCategory child;
						curSubCat = (RAMSubCategory) category.getSubCategory(topSubCategory.getEncodedName());
						if (curSubCat == null) {
							curSubCat = topSubCategory;
							curSubCat.setParent(category);
							category.addSubCategory(curSubCat);
						}
						SubCategory[] children = topSubCategory.getSubCategories();
						if (children != null && children.length > 0) {
							topSubCategory = (RAMSubCategory) children[0];
						}
						else {
							curSubCat.internalMarkSet(true);
							topSubCategory = null;
						}

						while (topSubCategory != null) {
							child = (RAMSubCategory) curSubCat.getSubCategory(topSubCategory.getEncodedName());
							if (child == null) {
								child = topSubCategory;
								curSubCat.addSubCategory(child);
							}

							child.setParent(curSubCat);
							curSubCat = child;
							children = topSubCategory.getSubCategories();
							if (children != null && children.length > 0) {
								topSubCategory = (RAMSubCategory) children[0];
							}
							else {
								curSubCat.internalMarkSet(true);
								topSubCategory = null;
							}
						}
					}

				}
				if (addSchema) {
					setSchemas.add(schemaToSet);
				}
			}
			RAMCategorySchema[] tmpSchemas = (RAMCategorySchema[]) setSchemas.toArray(new RAMCategorySchema[setSchemas.size()]);
			fSetSchemas = tmpSchemas;
		}

		return fSetSchemas;
	}

	/**
	 * Linear search of the set schemas; if two share a name the later one wins, and null means no
	 * schema of that name carries values.
	 */
	public CategorySchema getCategorySchema(String name) {
		CategorySchema[] schemas = getCategorySchemas();
		CategorySchema schema = null;
		for (int i = 0; i < schemas.length; i++) {
			if (name.equals(schemas[i].getName())) {
				schema = schemas[i];
			}
		}
		return schema;
	}

	/**
	 * Wraps each classification info of the manifest in a RAMCategorySchema, indexed by schema
	 * name; a null map gives empty results.
	 */
	private void initCategorySchemaCache() throws RAMRuntimeException {
		Map categoriesMap = getManifestBuilder().getClassificationInfos();
		fCategorySchemasByName = new HashMap();
		if (categoriesMap != null) {
			Iterator categorySchemas = categoriesMap.values().iterator();
			List schemas = new ArrayList();
			while (categorySchemas.hasNext()) {
				ManifestAccessor.ClassificationInfo categorySchema = (ManifestAccessor.ClassificationInfo) categorySchemas.next();
				RAMCategorySchema schema = new RAMCategorySchema(this, categorySchema);
				schemas.add(schema);
				fCategorySchemasByName.put(categorySchema.getSchema().getName(), schema);
			}
			fCategorySchemas = (RAMCategorySchema[]) schemas.toArray(new RAMCategorySchema[schemas.size()]);
		}
		else {
			fCategorySchemas = new RAMCategorySchema[0];
		}
	}

	/**
	 * Null when the record has no type; otherwise the session's type for the record's type URI,
	 * resolved once and kept in the superclass. Reading it upgrades a summary asset.
	 */
	public AssetType getAssetType() {
		if (getInternalAsset().getAssetType() == null) {
			return null;
		}

		if (super.getAssetType() == null) {
			super.setAssetType(fSession.getAssetTypeByURI(getInternalAsset().getAssetType().getURI()));
		}

		return super.getAssetType();
	}

	/**
	 * Always marks the asset dirty. A non-RAM type is replaced by the session's type of the same
	 * name, stored in the superclass and the record, and written to an existing manifest builder;
	 * otherwise createManifestBuilder picks it up later. Null clears the type everywhere, creating
	 * the builder if needed. Either way the schema and attribute caches are dropped since they
	 * depend on the type.
	 */
	public void setAssetType(AssetType assetType) throws RAMRuntimeException {
		setAssetDirty(true);

		if (assetType != null) {
			RAMAssetType ramType;
			if (assetType instanceof RAMAssetType) {
				ramType = (RAMAssetType) assetType;
			}
			else {
				ramType = getSession().getAssetType(assetType.getName());
			}

			super.setAssetType(ramType);
			getInternalAsset().setAssetType(ramType.getInternalAssetType());
			if (fManifestBuilder != null) {
				getManifestBuilder().setAssetTypeURI(URI.createURI(assetType.getURI()));
			}
			clearSchemaCache();
			clearAttributesCache();

		}
		else {
			getInternalAsset().setAssetType(null);
			getManifestBuilder().setAssetTypeURI(null);
			clearSchemaCache();
			clearAttributesCache();
		}
	}

	boolean getOwnersHaveBeenModified() {
		return fOwnersModified;
	}

	/**
	 * Resolves the record's owners through the session once. With no owners, the session user is
	 * the sole owner in the returned array only; the record itself is not changed.
	 */
	public UserInformation[] getOwners() {
		if (super.getOwners() == null) {
			UserInformation[] users = getInternalAsset().getOwners();
			if (users != null && users.length > 0) {
				RAMUser[] owners = new RAMUser[users.length];
				super.setOwners(owners);
				for (int i = 0; i < users.length; i++) {
					owners[i] = fSession.fetchUser(users[i]);
				}
			}
			else {
				RAMUser[] owners = new RAMUser[1];
				super.setOwners(owners);
				owners[0] = fSession.getUser();
			}
		}

		return super.getOwners();
	}

	/**
	 * Replaces the owners and works out whether they changed. fOwnersModified becomes true when
	 * the count differs, when there were none and now there are, when there were none and an owner
	 * other than the session user is given, or when an owner is missing from the existing list.
	 * Existing a,b replaced by b,a stays false; by a,c it becomes true. Owners repeated by uid
	 * appear once in the superclass list, but every entry goes to the record.
	 */
	public void setOwners(UserInformation[] owners) throws RAMRuntimeException {
		setAssetDirty(true);
		UserInformation[] existingUsers = getInternalAsset().getOwners();
		UserInformation[] internalOwners = new UserInformation[owners.length];
		if (existingUsers != null && existingUsers.length != owners.length) {
			fOwnersModified = true;
		}

		if (existingUsers == null && owners.length > 0) {
			fOwnersModified = true;
		}
		List<String> ids = new ArrayList<String>();
		List<RAMUser> ramOwnersList = new ArrayList<RAMUser>();

		for (int i = 0; i < owners.length; i++) {
			RAMUser ramUser;
			if (owners[i] instanceof RAMUser) {
				ramUser = (RAMUser) owners[i];
			}
			else {
				ramUser = getSession().getUser(owners[i].getUid());
			}
			internalOwners[i] = ramUser.getInternalUser();
			String id = internalOwners[i].getUid();
			if (!ids.contains(id)) {
				ids.add(id);
				ramOwnersList.add(ramUser);
				if (!fOwnersModified) {

					if (existingUsers == null && !internalOwners[i].getUid().equals(getSession().getUser().getUid())) {
						fOwnersModified = true;
					}

					if (existingUsers != null) {
						boolean found = false;
						for (int j = 0; j < existingUsers.length; j++) {
							if (existingUsers[j].getUid().equals(internalOwners[i].getUid())) {
								found = true;
								break;
							}
						}
						fOwnersModified = !found;
					}
				}
			}
		}
		RAMUser[] ramOwners = ramOwnersList.toArray(new RAMUser[ramOwnersList.size()]);
		super.setOwners(ramOwners);
		getInternalAsset().setOwners(internalOwners);
	}

	/**
	 * Streams the stored asset at its original identity, so local edits are not included; URL and
	 * service errors are wrapped.
	 */
	public InputStream getContents() throws RAMRuntimeException, IOException {
		try {
			return fSession.getRAMClient().getInputStream(fOriginalGUID, fOriginalVersion, false);
		}
		catch (MalformedURLException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		catch (RAMServiceException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Produces the archive to send, once until a commit clears it. An archive-backed root with a
	 * file and a non-empty artifact list is used as is; servers at RAM_7_1_1_0_SERVICES_VERSION or
	 * later get a delta file built from the flattened artifact list and the removals; older
	 * servers get a full archive. Later calls return the same file with an empty task.
	 */
	File getLocalArtifactArchiveFile(RAMStatusMonitor monitor) throws RAMRuntimeException, IOException {
		if (fRASFile == null) {
			String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET"), toLocalizedString());
			monitor.beginTask(message, 10);
			if (getArtifactsRoot() instanceof LocalArchiveFolderArtifact && ((LocalArchiveFolderArtifact) getArtifactsRoot()).getArchiveFile() != null
					&& !getManifestBuilder().getSolution().getArtifact().isEmpty()) {
				fRASFile = ((LocalArchiveFolderArtifact) getArtifactsRoot()).getArchiveFile();
				fDelta = false;
			}
			else if (getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION) >= 0) {
				((RAMFolderArtifact) getArtifactsRoot()).computeArtifactsAsFlatList(new SubProgressMonitor(monitor, 10));
				// Removals are written into the delta builder before the delta file is created
				// from it.
				getDeltaAssetFileBuilder().updateDeleteFile(getArtifactsToRemove());
				fRASFile = getDeltaAssetFileBuilder().createDeltaFile();
				fDelta = true;
			}
			else {
				LocalArchiveFolderArtifact root = createLocalArchiveArtifactRootFile(this, monitor);
				fRASFile = root.getArchiveFile();
				fDelta = false;
			}
		}
		else {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.PACKAGE_ASSET"), fRASFile.getName());
			monitor.beginTask(message, 0);
			monitor.done();
		}
		return fRASFile;
	}

	/**
	 * Packages the manifest and artifacts into a temporary archive under local storage, reusing
	 * the file of an archive-backed root. Otherwise a manifest.rmd entry comes first, then each
	 * artifact by kind: local folders and files are copied, stored artifacts downloaded, URL
	 * artifacts skipped. Progress is 4 units for listing, 1 for the manifest and 5 for artifacts,
	 * and cancellation is checked between steps; a cancelled monitor yields an artifact whose file
	 * is null.
	 */
	static LocalArchiveFolderArtifact createLocalArchiveArtifactRootFile(RAMAsset asset, RAMStatusMonitor monitor) throws RAMRuntimeException, IOException {
		ZipOutputStream zos = null;
		FileOutputStream fos = null;
		InputStream manifestStream = null;
		File rasFile = null;
		if (!monitor.isCanceled()) {
			String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET"), asset.toLocalizedString());
			monitor.beginTask(message, 10);
			RAMFolderArtifact root = (RAMFolderArtifact) asset.getArtifactsRoot();
			if (root instanceof LocalArchiveFolderArtifact && ((LocalArchiveFolderArtifact) root).getArchiveFile() != null) {
				LocalArchiveFolderArtifact archiveRoot = (LocalArchiveFolderArtifact) root;
				rasFile = ((LocalArchiveFolderArtifact) root).getArchiveFile();
				archiveRoot.computeArtifactsAsFlatList(new SubProgressMonitor(monitor, 10));
			}
			else {
				try {
					SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 4);
					com.ibm.ram.common.data.Artifact[] artifacts = ((RAMFolderArtifact) asset.getArtifactsRoot()).computeArtifactsAsFlatList(subMonitor);
					manifestStream = asset.getManifestAsStream();
					if (!monitor.isCanceled()) {
						// The file name starts with the sanitised GUID, and the file is deleted at
						// JVM exit.
						rasFile = File.createTempFile(cleanFromUnsuitableFilechars(asset.getGUID()), ".ras", asset.getSession().getLocalStorageFolder());
						rasFile.deleteOnExit();
						fos = new FileOutputStream(rasFile);
						zos = new ZipOutputStream(fos);
						ZipEntry entry = new ZipEntry("manifest.rmd");
						zos.putNextEntry(entry);
						byte bytes[] = new byte[5120];
						try {
							// Copies while available() reports bytes, which suits the in-memory
							// stream that createManifest returns.
							while (manifestStream.available() > 0) {
								int read = manifestStream.read(bytes);
								if (read > 0) {
									zos.write(bytes, 0, read);
								}
							}
						}
						finally {
							zos.closeEntry();
						}
						monitor.worked(1);
						if (!monitor.isCanceled()) {
							if (artifacts.length == 0) {
								monitor.worked(5);
							}
							else {
								subMonitor = new SubProgressMonitor(monitor, 5);
								String message1 = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET_ADD_ARTIFACTS"), asset.toLocalizedString());
								subMonitor.beginTask(message1, artifacts.length);
								for (int i = 0; !monitor.isCanceled() && i < artifacts.length; i++) {
									monitor.subTask(artifacts[i].getName());
									if (artifacts[i] instanceof LocalFolderArtifact) {
										LocalArchiveFolderArtifact.addFolderArtifact(zos, (LocalFolderArtifact) artifacts[i], monitor);
									}
									else if (artifacts[i] instanceof RAMURLArtifact) {
										// do not need to add
									}
									else if (artifacts[i] instanceof LocalFileArtifact) {
										LocalArchiveFolderArtifact.addArtifact(zos, artifacts[i], ((LocalFileArtifact) artifacts[i]).getContents());
									}
									else if (artifacts[i] instanceof RAMArtifact) {
										LocalArchiveFolderArtifact.addArtifact(zos, artifacts[i], ((RAMArtifact) artifacts[i]).downloadContents());
									}
									subMonitor.worked(1);
								}
							}
						}
					}
				}
				catch (RAMRuntimeException e) {
					throw e;
				}
				catch (Throwable e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}
				finally {
					// Close failures are ignored so they do not replace an exception already
					// propagating.
					if (zos != null) {
						try {
							zos.finish();
							zos.close();
						}
						catch (IOException e) {
						}
						zos = null;
					}

					if (manifestStream != null) {
						try {
							manifestStream.close();
						}
						catch (IOException e) {
						}
						manifestStream = null;
					}
				}
			}
		}
		return new LocalArchiveFolderArtifact(rasFile);
	}

	private static boolean isBlank(String s) {
		return (s == null || s.trim().length() == 0);
	}

	/**
	 * Makes a string usable in a file name: every character other than '-' or a Java identifier
	 * part becomes '_', so 'a.b c' becomes 'a_b_c'. The original string is returned when nothing
	 * changed, and null or blank input gives an empty string.
	 */
	private static String cleanFromUnsuitableFilechars(String s) {
		if (isBlank(s))
			return "";

		char chars[] = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			if (((chars[i] == '-') || Character.isJavaIdentifierPart(chars[i])) == false) {
				chars[i] = '_';
				mod = true;
			}
		}
		return mod ? new String(chars) : s;
	}

	/**
	 * Saves the manifest resource as UTF-8 into memory and returns a stream over those bytes, so
	 * readers see a snapshot that later edits do not change.
	 */
	private static InputStream createManifest(ManifestBuilder builder) throws RAMRuntimeException {
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			com.ibm.ram.defaultprofile.Asset asset = builder.getManifest();
			Resource resource = asset.eResource();
			((XMIResource) resource).setEncoding("UTF-8");
			resource.save(output, Collections.EMPTY_MAP);
			byte bytes[] = output.toByteArray();
			ByteArrayInputStream input = new ByteArrayInputStream(bytes);
			return input;
		}
		catch (Throwable e) {
			if (e instanceof RAMRuntimeException) {
				throw (RAMRuntimeException) e;
			}
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	void setLocalRASFile(File file) {
		fRASFile = file;
	}

	public RAMSession getSession() {
		return fSession;
	}

	void setSession(RAMSession session) {
		fSession = session;
	}

	String getOriginalGUID() {
		return fOriginalGUID;
	}

	String getOriginalVersion() {
		return fOriginalVersion;
	}

	boolean isDelta() {
		return fDelta;
	}

	/**
	 * True when any of the seven dirty flags is set.
	 */
	public boolean isDirty() {
		if (!isAssetDirty() && !isActivityDirty() && !isTagDirty() && !isForumDirty() && !isRatingDirty() && !isSubscriptionsDirty() && !isChangeLockStatusDirty()) {
			return false;
		}
		return true;
	}

	/**
	 * setAssetDirty(false) also uncaches the asset from the session and resets fOwnersModified;
	 * forced subcategories and update comments are dropped along with the flags.
	 */
	void clearDirtyFlags() {
		setAssetDirty(false);
		setActivityDirty(false);
		setTagDirty(false);
		setForumDirty(false);
		setRatingDirty(false);
		setSubscriptionsDirty(false);
		setChangeLockStatusDirty(false);
		forcedSubCategory.clear();
		updateComments = null;
	}

	boolean isAssetDirty() {
		return fAssetDirty;
	}

	/**
	 * @return the fActivityDirty
	 */
	boolean isActivityDirty() {
		return fActivityDirty;
	}

	/**
	 * @param activityDirty
	 *            the fActivityDirty to set
	 */
	void setActivityDirty(boolean activityDirty) {
		// Setting true registers the asset in the session cache; setting false does not uncache
		// it, which only setAssetDirty(false) does. The metadata setters below follow the same
		// rule.
		fActivityDirty = activityDirty;
		if (activityDirty) {
			getSession().cache(this);
		}
	}

	/**
	 * @return the fTagDirty
	 */
	boolean isTagDirty() {
		return fTagDirty;
	}

	/**
	 * @param tagDirty
	 *            the fTagDirty to set
	 */
	void setTagDirty(boolean tagDirty) {
		fTagDirty = tagDirty;
		if (tagDirty) {
			getSession().cache(this);
		}
	}

	/**
	 * @return the fForumDirty
	 */
	boolean isForumDirty() {
		return fForumDirty;
	}

	/**
	 * @param forumDirty
	 *            the fForumDirty to set
	 */
	void setForumDirty(boolean forumDirty) {
		fForumDirty = forumDirty;
		if (forumDirty) {
			getSession().cache(this);
		}
	}

	/**
	 * @return the fRatingDirty
	 */
	boolean isRatingDirty() {
		return fRatingDirty;
	}

	/**
	 * @param ratingDirty
	 *            the fRatingDirty to set
	 */
	void setRatingDirty(boolean ratingDirty) {
		fRatingDirty = ratingDirty;
		if (ratingDirty) {
			getSession().cache(this);
		}
	}

	boolean isSubscriptionsDirty() {
		return fSubscriptionDirty;
	}

	void setSubscriptionsDirty(boolean subscriptionsDirty) {
		fSubscriptionDirty = subscriptionsDirty;
		if (subscriptionsDirty) {
			getSession().cache(this);
		}
	}

	/**
	 * True for the three update actions and for any action whose id is LIFECYCLE_ACTION_ID; it
	 * calls getAction, which may derive the action from the state.
	 */
	public boolean isUpdate() {
		if (getAction() != RAMAction.UPDATE && getAction() != RAMAction.UPDATE_AS_IS && getAction() != RAMAction.UPDATE_DRAFT && (getAction().getId() != RAMAction.LIFECYCLE_ACTION_ID)) {
			return false;
		}
		return true;
	}

	/**
	 * True for the three create actions only.
	 */
	boolean isCreate() {
		if (getAction() == RAMAction.CREATE || getAction() == RAMAction.CREATE_AS_IS || getAction() == RAMAction.CREATE_DRAFT) {
			return true;
		}
		return false;
	}

	public double getAverageRating() {
		return fAssetInformation.getAverageRating();
	}

	public String getCommunityName() {
		String name = null;
		if (super.getCommunity() != null) {
			name = super.getCommunity().getName();
		}
		else {
			name = fAssetInformation.getCommunityName();
		}

		return name;
	}

	public long getLastModified() {
		return fAssetInformation.getLastModified();
	}

	/**
	 * Reloads first when the marker is set, then prefers the loaded state over the id in the
	 * record.
	 */
	public int getStateID() {
		checkIfRefreshNeeded();
		int id;
		if (fState != null) {
			id = fState.getId();
		}
		else {
			id = fAssetInformation.getStateID();
		}

		return id;
	}

	public String getStateName() {
		String name = null;
		checkIfRefreshNeeded();
		if (fState != null) {
			name = fState.getName();
		}
		else {
			name = fAssetInformation.getStateName();
		}

		return name;
	}

	/**
	 * Shared by the state readers: the marker means the asset was committed, so upgradeAsset
	 * fetches it again.
	 */
	private void checkIfRefreshNeeded() {
		if (fState != null && fState.getId() == REFREH_NEEDED_STATE.getId()) {
			upgradeAsset();
		}
	}

	public String getTypeName() {
		String name = null;
		if (super.getAssetType() != null) {
			name = super.getAssetType().getName();
		}
		else {
			name = fAssetInformation.getTypeName();
		}

		return name;
	}

	/**
	 * Loads the state once. The name comes from the full record's state or, without one, from the
	 * summary. In a lifecycle the name is looked up in the workflow and an unknown or empty name
	 * throws; otherwise the session maps the name to a state.
	 */
	public State getState() throws RAMRuntimeException {
		checkIfRefreshNeeded();
		if (fState == null) {
			String name = null;
			if (getInternalAsset().getState() != null) {
				name = getInternalAsset().getState().getName();
			}
			else if (fState == null) {
				name = fAssetInformation.getStateName();
			}

			if (isInLifecycle()) {
				com.ibm.ram.internal.jaxb.State state = null;
				if (name != null && name.length() > 0) {
					state = LifecycleUtilities.getStateByName(getWorkflow(), name);
				}

				if (state == null) {
					throw new RAMRuntimeException(new StringBuilder("Failed to load state ").append(name).append(" from workflow ").append(getWorkflow()).toString());
				}
				else {
					fState = new RAMState(getSession(), state);
				}
			}
			else {
				fState = getSession().getState(name);
			}
		}
		return fState;
	}

	/**
	 * Wraps the record's tags once; none gives an empty array.
	 */
	public AssetTag[] getTags() throws RAMRuntimeException {
		if (fAssetTags == null) {
			if (getInternalAsset().getTags() != null) {
				fAssetTags = new RAMAssetTag[getInternalAsset().getTags().length];
				for (int i = 0; i < getInternalAsset().getTags().length; i++) {
					fAssetTags[i] = new RAMAssetTag(this, getInternalAsset().getTags()[i]);
				}
			}
			else {
				fAssetTags = new RAMAssetTag[0];
			}
		}
		return fAssetTags;
	}

	/**
	 * Parses the label into tags and adds those whose tag value is not already present, appending
	 * them after the existing ones and marking tags dirty. Only the added tags are returned. Tags
	 * repeated within the label are compared only against the existing tags, not against each
	 * other.
	 */
	public RAMAssetTag[] addTags(String tags) throws RAMRuntimeException {
		Tag[] newTags = com.ibm.ram.common.util.TagUtil.createTagsFromLabel(tags);
		List newRAMTags = new ArrayList();
		AssetTag[] oldTags = getTags();
		for (int i = 0; i < newTags.length; i++) {
			boolean exists = false;
			for (int j = 0; j < oldTags.length; j++) {
				if (oldTags[j].getTag() != null) {
					if (oldTags[j].getTag().equals(newTags[i].getTag())) {
						exists = true;
					}
				}
			}

			if (!exists) {
				newRAMTags.add(new RAMAssetTag(this, newTags[i].getTag()));
				setTagDirty(true);
			}
		}

		RAMAssetTag[] newClientTags = (RAMAssetTag[]) newRAMTags.toArray(new RAMAssetTag[newRAMTags.size()]);
		RAMAssetTag[] tmp = new RAMAssetTag[fAssetTags.length + newClientTags.length];
		System.arraycopy(fAssetTags, 0, tmp, 0, fAssetTags.length);
		System.arraycopy(newClientTags, 0, tmp, fAssetTags.length, newClientTags.length);
		fAssetTags = tmp;
		return newClientTags;
	}

	/**
	 * Removes the first cached tag equal to the argument and marks the asset dirty; an unknown tag
	 * changes nothing. It works on the array filled by getTags.
	 */
	public void removeTag(AssetTag tag) throws RAMRuntimeException {
		RAMAssetTag[] source = fAssetTags;
		int index = -1;
		for (int i = 0; i < source.length; i++) {
			if (source[i].equals(tag)) {
				index = i;
				break;
			}
		}

		if (index > -1) {
			fAssetTags = new RAMAssetTag[source.length - 1];
			AssetUtil.removeIth(source, fAssetTags, index);
			setAssetDirty(true);
		}
	}

	/**
	 * Loads ratings once. For an update the server is asked for the record with ratings, and a
	 * missing set is replaced by an empty AssetRatings; a create starts empty. The result is
	 * stored on the full record and wrapped.
	 */
	public AssetRatings getRatings() {
		if (fAssetRatings == null) {
			AssetRatings tmpRatings = getInternalAsset().getRatings();
			if (isUpdate()) {
				AssetSO asset = null;
				try {
					synchronized (FETCH_ASSET_MUTEX) {
						asset = fSession.fetchAssetFromServer(getIdentification(), false, true);
						tmpRatings = asset.getRatings();
						if (tmpRatings != null) {
							getInternalAsset().setRatings(tmpRatings);
						}
						else {
							getInternalAsset().setRatings(new AssetRatings());
						}
					}
				}
				catch (Exception e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}

			}
			else {
				getInternalAsset().setRatings(new AssetRatings());
			}
			fAssetRatings = new RAMAssetRatings(this, getInternalAsset().getRatings());
		}
		return fAssetRatings;
	}

	/**
	 * Every call clears fArtifactsFetched. True registers the asset in the session cache; false
	 * uncaches it and resets fOwnersModified.
	 */
	void setAssetDirty(boolean dirtyFlag) {
		fArtifactsFetched = false;
		fAssetDirty = dirtyFlag;
		if (!dirtyFlag) {
			fOwnersModified = false;
			getSession().uncache(this);
		}
		else {
			getSession().cache(this);
		}
	}

	void setForce(boolean force) {
		fForce = force;
	}

	boolean isForce() {
		return fForce;
	}

	boolean isFullAsset() {
		return fFullAsset;
	}

	/**
	 * Lock for server fetches. The field is initialised with a string literal, and Java interns
	 * literals, so every RAMAsset locks the same object and these fetches run one at a time across
	 * all assets.
	 */
	private final String FETCH_ASSET_MUTEX = "FETCH_ASSET";
	/**
	 * Unicode direction marks that toLocalizedString puts between name and version when either
	 * needs bidirectional layout.
	 */
	private static final char LEFT_TO_RIGHT_MARKER = (char) 0x200E;
	private static final char RIGHT_TO_LEFT_MARKER = (char) 0x200F;
	/**
	 * Pending lock change: null for none, true to lock, false to unlock; read through
	 * getChangeLockStatus and cleared by metadataCommited and clearAsset.
	 */
	private Boolean changeLockStatusTo;
	private String changeLockStatusComment;
	private boolean changeLockStatusDirty;

	/**
	 * Loads forums once. For an update with none on the record, the server is asked inside the
	 * fetch lock, with a second null check so a thread that waited does not fetch again, and a
	 * missing list becomes empty. Otherwise the record's forums, or an empty list stored back to
	 * it, are wrapped.
	 */
	public Forum[] getForums() throws RAMRuntimeException {
		if (fForums == null) {
			Forum[] tmpForums = getInternalAsset().getForums();
			if (isUpdate() && tmpForums == null) {
				AssetSO asset = null;
				try {
					synchronized (FETCH_ASSET_MUTEX) {
						if (fForums == null) {
							asset = fSession.fetchAssetFromServer(getIdentification(), true, false);
							tmpForums = asset.getForums();
							if (tmpForums == null) {
								tmpForums = new Forum[0];
							}
							getInternalAsset().setForums(tmpForums);
							RAMForum[] forms = new RAMForum[tmpForums.length];
							for (int i = 0; i < tmpForums.length; i++) {
								forms[i] = new RAMForum(this, tmpForums[i]);
							}
							fForums = forms;
						}
					}
				}
				catch (Exception e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}
			}
			else {
				if (tmpForums != null) {
					RAMForum[] forms = new RAMForum[tmpForums.length];
					for (int i = 0; i < tmpForums.length; i++) {
						forms[i] = new RAMForum(this, tmpForums[i]);
					}
					fForums = forms;
				}
				else {
					getInternalAsset().setForums(new Forum[0]);
					fForums = new RAMForum[0];
				}
			}
		}

		return fForums;
	}

	/**
	 * The version is trimmed, so ' 1.0' and '1.0' give the same key.
	 */
	static String createSessionKey(AssetIdentification assetIdentification) {
		String GUID = assetIdentification.getGUID();
		String version = assetIdentification.getVersion();
		Boolean pending = new Boolean(assetIdentification.isPendingAsset());
		if (version != null) {
			version = version.trim();
		}
		String ret = SESSION_ASSET_KEY + GUID + SESSION_KEY_DELIM + version;
		if (pending) {
			ret += SESSION_PENDING_ASSET_KEY;
		}
		return ret;
	}

	/**
	 * Picks the identity the session stores the asset under. Normally it is the original GUID and
	 * version. While keeping the old version, or after a GUID was created, it is the current
	 * identity if that is complete. Otherwise, for example for a new asset without a GUID, the key
	 * is NEW_ASSET plus the hash code.
	 */
	String getSessionKey() {
		String ret = null;
		if (!isKeepOldVersion() && fOriginalGUID != null && fOriginalVersion != null) {
			AssetIdentification id = new AssetIdentification(fOriginalGUID, fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
			ret = createSessionKey(id);
		}
		else if ((isKeepOldVersion() || fCreatedGUID) && getIdentification().getVersion() != null && fAssetInformation.getIdentification().getGUID() != null) {
			AssetIdentification id = new AssetIdentification(fAssetInformation.getIdentification().getGUID(), getIdentification().getVersion(), getIdentification().isPendingAsset(),
					getIdentification().getRepositoryIdentification());
			ret = createSessionKey(id);
		}
		else {
			ret = SESSION_NEW_ASSET_KEY + hashCode();
		}
		return ret;
	}

	/**
	 * Reloads the asset from its original identity, dropping all local state and caches; forums
	 * and ratings are fetched with it only if they had been loaded. It needs an original GUID or
	 * version. A not-found asset is logged and rethrown with its own message, and other failures
	 * are wrapped.
	 */
	public void refresh() throws RAMRuntimeException {
		if (fOriginalGUID == null && fOriginalVersion == null) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.31"), true);
		}

		AssetIdentification id = new AssetIdentification(fOriginalGUID, fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("Refresh asset ").append(id).toString());
		}

		try {
			AssetSO asset = fSession.fetchAssetFromServer(id, fForums != null, fAssetRatings != null);
			clearAsset();
			// The lock is on the empty record that clearAsset just installed.
			synchronized (fAssetInformation) {
				setInternalAsset(asset);
				fAction = null;
				fFullAsset = true;
			}

			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("Asset refreshed from the server ").append(fAssetInformation).toString());
				logger.debug(new StringBuilder("New revision count is ").append(getRevisionCount()).toString());
			}

		}
		catch (AssetNotFoundException e) {
			String message = MessageFormat.format(ClientMessages.getString("RAMSession.AssetNotFoundInServer"), toString());
			logger.warn(message, e);
			throw new RAMRuntimeException(message, e);
		}
		catch (Exception e) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.FAILED_TO_REFRESH_ASSET"), toLocalizedString());
			throw new RAMRuntimeException(message, e);
		}
	}

	public PersonTime getUsageTime() {
		if (fUsageTime == null) {
			String[] manifestTime = getManifestBuilder().getUsageTime();
			if (manifestTime != null) {
				fUsageTime = new RAMPersonTime(manifestTime);
			}
		}

		return fUsageTime;
	}

	public void setUsageTime(PersonTime usageTime) {
		if (usageTime != null) {
			if (usageTime instanceof RAMPersonTime) {
				fUsageTime = (RAMPersonTime) usageTime;
			}
			else {
				fUsageTime = new RAMPersonTime(usageTime.getAmount(), usageTime.getUnit());
			}

			if (fManifestBuilder != null) {
				if (fUsageTime != null) {
					fManifestBuilder.setUsageTime(fUsageTime.getManifestTime());
				}
				else {
					fManifestBuilder.setUsageTime(null);
				}
			}
		}
	}

	public PersonTime getCreationTime() {
		if (fCreationTime == null) {
			String[] maniefestTime = getManifestBuilder().getCreationTime();
			if (maniefestTime != null) {
				fCreationTime = new RAMPersonTime(maniefestTime);
			}
		}

		return fCreationTime;
	}

	public void setCreationTime(PersonTime creationTime) {
		if (creationTime != null) {
			if (creationTime instanceof RAMPersonTime) {
				fCreationTime = (RAMPersonTime) creationTime;
			}
			else {
				fCreationTime = new RAMPersonTime(creationTime.getAmount(), creationTime.getUnit());
			}

			if (fManifestBuilder != null) {
				if (fCreationTime != null) {
					fManifestBuilder.setCreationTime(fCreationTime.getManifestTime());
				}
				else {
					fManifestBuilder.setCreationTime(null);
				}
			}
		}
	}

	/**
	 * Brings in the full record. A dirty asset, or one whose artifacts were handed out, gets the
	 * server record with its own summary fields laid over it, so local edits to name, short
	 * description and identity survive and caches stay. Otherwise refresh replaces everything.
	 * Either way the asset is full afterwards.
	 */
	private void upgradeAsset() {
		if (isDirty() || fArtifactsFetched) {
			AssetInformation webServiceAsset = null;
			try {
				AssetIdentification id = new AssetIdentification(fOriginalGUID, fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
				webServiceAsset = fSession.fetchAssetFromServer(id, false, false);
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}

			webServiceAsset.setAverageRating(fAssetInformation.getAverageRating());
			webServiceAsset.setCommunityName(fAssetInformation.getCommunityName());
			webServiceAsset.setIdentification(fAssetInformation.getIdentification());
			webServiceAsset.setLastModified(fAssetInformation.getLastModified());
			webServiceAsset.setManagementStyle(fAssetInformation.getManagementStyle());
			webServiceAsset.setName(fAssetInformation.getName());
			webServiceAsset.setShortDescription(fAssetInformation.getShortDescription());
			webServiceAsset.setTypeName(fAssetInformation.getTypeName());
			// A real state in the record is kept and fState cleared so getState rebuilds it; the
			// marker id is never copied over the server's state.
			if (fAssetInformation.getStateName() != null && fAssetInformation.getStateID() != REFREH_NEEDED_STATE.getId()) {
				webServiceAsset.setStateID(fAssetInformation.getStateID());
				webServiceAsset.setStateName(fAssetInformation.getStateName());
				fState = null;
			}

			synchronized (fAssetInformation) {
				setInternalAsset(webServiceAsset);
			}
		}
		else {
			refresh();
		}
		fFullAsset = true;
	}

	boolean isKeepOldVersion() {
		return fKeepOldVersion;
	}

	void setKeepOldVersion(boolean keepOldVersion) {
		fKeepOldVersion = keepOldVersion;
	}

	/**
	 * Drops every derived value and cache, installs an empty record, removes the manifest resource
	 * and clears the dirty flags, leaving a summary that the next detailed read upgrades.
	 */
	private void clearAsset() {
		super.setCommunity(null);
		super.setAssetType(null);
		super.setOwners(null);
		super.setRelationships(null);
		super.setAssetAttributes(null);
		super.setArtifactsRoot(null);
		fAction = null;
		fActivitiesToRecord.clear();
		fAssetAttributes = null;
		fAssetAttributesByName = null;
		fAssetRatings = null;
		fAssetTags = null;
		fCategorySchemas = null;
		fCategorySchemasByName = null;
		fCategoryValues.clear();
		fCreationTime = null;
		fForums = null;
		fSetSchemas = null;
		fState = null;
		fUsageTime = null;
		fLifecycle = null;
		fCurrentStateHistory = null;
		fAvailableActions = null;
		fSubscriptions = null;
		changeLockStatusComment = null;
		changeLockStatusTo = null;
		updateComments = null;

		fRASFile = null;
		setInternalAsset(new AssetInformation());
		if (fManifestBuilder != null) {
			getSession().getResourceSet().getResources().remove(fManifestBuilder.getManifestResource());
			fManifestBuilder = null;
		}

		fFullAsset = false;
		clearDirtyFlags();
	}

	/**
	 * Formats 'name[version]' for messages, falling back to the original GUID and version when no
	 * name is known. If name or version needs bidirectional layout, a direction mark matching the
	 * session locale goes before the bracket so the version stays next to its name.
	 */
	String toLocalizedString() {
		String name = null;
		String version = null;
		if (fAssetInformation != null && fAssetInformation.getName() != null) {
			name = fAssetInformation.getName();
			version = fAssetInformation.getIdentification().getVersion();
		}
		else {
			name = fOriginalGUID;
			version = fOriginalVersion;
		}
		String toString = null;
		if (name != null && version != null) {
			if (Bidi.requiresBidi(name.toCharArray(), 0, name.length()) || Bidi.requiresBidi(version.toCharArray(), 0, version.length())) {
				boolean isRightToLeftLocale = getSession().isRightToLeftLocale();
				if (isRightToLeftLocale) {
					toString = new StringBuilder(name).append(RIGHT_TO_LEFT_MARKER).append("[").append(version).append("]").toString();
				}
				else {
					toString = new StringBuilder(name).append(LEFT_TO_RIGHT_MARKER).append("[").append(version).append("]").toString();
				}
			}
			else {
				toString = new StringBuilder(name).append("[").append(version).append("]").toString();
			}
		}
		else {
			toString = new StringBuilder(String.valueOf(name)).append("[").append(version).append("]").toString();
		}
		return toString;
	}

	/**
	 * Same format without direction marks; null parts print as 'null'.
	 */
	public String toString() {
		String name = null;
		String version = null;
		if (fAssetInformation != null && fAssetInformation.getName() != null) {
			name = fAssetInformation.getName();
			version = fAssetInformation.getIdentification().getVersion();
		}
		else {
			name = fOriginalGUID;
			version = fOriginalVersion;
		}
		return new StringBuilder(String.valueOf(name)).append("[").append(version).append("]").toString();
	}

	/**
	 * Sets values by attribute name. Unknown names are added to the manifest as self-defined
	 * attributes seeded with the first value and then given all values; known ones just take the
	 * new values. When any was added, the array is rebuilt from the name map in that map's order.
	 */
	public void setAssetAttributes(AssetAttribute[] customAttributes) {
		boolean modified = false;
		if (fAssetAttributesByName == null) {
			initAssetAttributesCache();
		}

		for (int i = 0; i < customAttributes.length; i++) {
			AssetAttribute attribute = customAttributes[i];
			RAMAssetAttribute ramAttribute = (RAMAssetAttribute) fAssetAttributesByName.get(attribute.getName());
			if (ramAttribute == null) {
				String value = null;
				if (attribute.getValues() != null && attribute.getValues().length > 0) {
					value = attribute.getValues()[0];
				}
				ManifestAccessor.CustomAttribute ca = getManifestBuilder().addSelfDefinedCustomAttribute(attribute.getName(), value);
				RAMAssetAttribute newAttribute = new RAMAssetAttribute(this, ca);
				fAssetAttributesByName.put(attribute.getName(), newAttribute);
				newAttribute.setValues(attribute.getValues());
				modified = true;
			}
			else {
				ramAttribute.setValues(attribute.getValues());
			}
		}

		if (modified) {
			fAssetAttributes = (RAMAssetAttribute[]) fAssetAttributesByName.values().toArray(new RAMAssetAttribute[fAssetAttributesByName.size()]);
		}
	}

	/**
	 * These setters always throw; the matching collections are changed through methods such as
	 * categorize, createForum, addRelatedAsset and addTags.
	 */
	public void setCategorySchemas(CategorySchema[] schemas) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	public void setForums(Forum[] forums) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	public void setRatings(AssetRatings ratings) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	public void setRelationships(Relationship[] relationships) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	/**
	 * Package-level route to the superclass array that the public setter refuses.
	 */
	void setInternalRelationships(Relationship[] relationships) {
		super.setRelationships(relationships);
	}

	public void setState(State state) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.43"), true);
	}

	public void setTags(AssetTag[] tags) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	/**
	 * Reads the summary and reloads only when the asset carries the marker state.
	 */
	public int getManagementStyle() {
		return getInternalAssetInformation().getManagementStyle();
	}

	public void setAverageRating(double averageRating) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	/**
	 * Stores the name and switches to the session's community of that name unless it is already
	 * the current one.
	 */
	public void setCommunityName(String communityName) {
		fAssetInformation.setCommunityName(communityName);
		if (super.getCommunity() == null || !communityName.equals(super.getCommunity().getName())) {
			setCommunity(getSession().getCommunity(communityName));
		}
	}

	public void setLastModified(long lastModified) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.47"), true);
	}

	public void setManagementStyle(int managementStyle) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
	}

	public void setStateID(int stateID) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.49"), true);
	}

	public void setStateName(String stateName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.50"), true);
	}

	/**
	 * Stores the name and switches to the session's asset type of that name.
	 */
	public void setTypeName(String typeName) {
		fAssetInformation.setTypeName(typeName);
		setAssetType(getSession().getAssetType(typeName));
	}

	/**
	 * Recomputes the update action from the state, overwriting any action already set.
	 */
	void setUpdateAction() {
		fAction = (getStateID() == State.ASSET_AS_IS_ID) ? RAMAction.UPDATE_AS_IS : (getStateID() == State.ASSET_DRAFT_ID) ? RAMAction.UPDATE_DRAFT : RAMAction.UPDATE;
	}

	/**
	 * Fetched once over REST; failures are wrapped with the asset in the message.
	 */
	public RAMStateHistory getCurrentStateHistory() throws RAMRuntimeException {
		if (fCurrentStateHistory == null) {
			try {
				AbstractRESTClient restClient = getSession().getRESTClient();
				Response<StateHistory> stateHistory = restClient.getCurrentStateHistory(getRestAssetRef());
				fCurrentStateHistory = new RAMStateHistory(this, stateHistory.getValue());
			}
			catch (Exception e) {
				throw new RAMRuntimeException(new StringBuilder("Faild to fetch the current state history for asset : ").append(this).toString(), e);
			}
		}
		return fCurrentStateHistory;
	}

	/**
	 * 
	 * @return true if asset is locked else false
	 */
	public boolean isLocked() {
		// Locked only when the loaded management style is LOCKED and no unlock is pending; a
		// pending lock alone does not make this true.
		if (getManagementStyle() != ManagementStyle.LOCKED) {
			return false;
		}
		if (changeLockStatusTo != Boolean.FALSE) {
			return true;
		}
		return false;
	}

	/**
	 * Lock an asset management
	 * 
	 * @param comment
	 *            mandatory
	 */
	public void lockAsset(String comment) {
		// No-op when already locked or when the server lacks locking. Otherwise the comment is
		// required and cut to its first 200 characters, so a 250-character comment keeps
		// characters 0 to 199.
		if ((isLocked())) {
			return;
		}

		if (!getSession().isServerSupportLocking()) {
			return;
		}

		if (UtilitiesCommon.isEmptyString(comment)) {
			throw new IllegalArgumentException("Lock asset requires a comment.");
		}

		changeLockStatusTo = true;
		changeLockStatusComment = comment.length() <= 200 ? comment : comment.substring(0, 200);
		setChangeLockStatusDirty(true);
	}

	/**
	 * Unlock an asset management
	 * 
	 * @param comment
	 *            mandatory
	 */
	public void unlockAsset(String comment) {
		// Mirror of lockAsset: a no-op when not locked or unsupported, and otherwise the comment
		// is required and capped at 200 characters.
		if (!(isLocked())) {
			return;
		}

		if (!getSession().isServerSupportLocking()) {
			return;
		}

		if (UtilitiesCommon.isEmptyString(comment)) {
			throw new IllegalArgumentException("Unlock asset requires a comment.");
		}

		changeLockStatusTo = false;
		changeLockStatusComment = comment.length() <= 200 ? comment : comment.substring(0, 200);
		setChangeLockStatusDirty(true);
	}

	/**
	 * Returns the changeLockStatusDirty.
	 * 
	 * @return boolean
	 */
	boolean isChangeLockStatusDirty() {
		return changeLockStatusDirty;
	}

	/**
	 * Sets the changeLockStatusDirty.
	 * 
	 * @param changeLockStatusDirty
	 *            The changeLockStatusDirty to set
	 */
	void setChangeLockStatusDirty(boolean changeLockStatusDirty) {
		// True registers the asset in the session cache; false is applied by clearDirtyFlags.
		this.changeLockStatusDirty = changeLockStatusDirty;

		if (changeLockStatusDirty) {
			getSession().cache(this);
		}
	}

	/**
	 * @return the changeLockStatusTo
	 */
	Boolean getChangeLockStatus() {
		return changeLockStatusTo;
	}

	/**
	 * @return the changeLockStatusComment
	 */
	String getChangeLockStatusComment() {
		return changeLockStatusComment;
	}

	/**
	 * Free-text comment, cleared by clearDirtyFlags and clearAsset.
	 */
	private String updateComments;

	public String getUpdateComments() {
		return updateComments;
	}

	public void setUpdateComments(String updateComments) {
		this.updateComments = updateComments;
	}
}
