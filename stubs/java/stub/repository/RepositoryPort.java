/*
 * A stand-in for the repository server, which can't be had here: the RAM1 web-service port of
 * the stand-in. POST /services/RAM1/<method> calls the method of this class by that name with the
 * JSON array of the body as its arguments, and answers the JSON of the result.
 */
package stub.repository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommonConstants;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.access.ws.RAM1Proxy;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.SearchResultSO;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Adler32;

/**
 * The port as one user sees it: one instance per call, bound to the logged-in user and to the
 * server path the client uses.
 */
public class RepositoryPort implements RAM1 {

	private final Repository fRepository;
	private final Repository.User fUser;
	private final Manifests fManifests;
	private final Metadata fMetadata;
	private final String fServerPath;

	public RepositoryPort(Repository repository, Repository.User user, String serverPath) {
		fRepository = repository;
		fUser = user;
		fManifests = new Manifests(repository, serverPath);
		fMetadata = new Metadata(repository, user, serverPath);
		fServerPath = serverPath;
	}

	/**
	 * Calls an operation with the arguments in the body and writes its outcome into the answer.
	 * @param operation the method name
	 * @param body the JSON array of the arguments
	 * @param answer receives the JSON of the result, or of the failure
	 * @return the HTTP status: 200, 404 for an unknown operation, 500 for a failure
	 */
	public int call(String operation, String body, StringBuilder answer) {
		Gson gson = RAM1Proxy.getGson();
		JsonArray args = body.isBlank() ? new JsonArray() : JsonParser.parseString(body).getAsJsonArray();
		Method method = null;
		for (Method m : getClass().getMethods()) {
			if (m.getName().equals(operation) && m.getParameterCount() == args.size() && m.getDeclaringClass() != Object.class) {
				method = m;
			}
		}
		if (method == null) {
			answer.append(failure(new RAMException("no operation " + operation + " with " + args.size() + " arguments", true)));
			return 404;
		}
		Object[] values = new Object[args.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = gson.fromJson(args.get(i), method.getGenericParameterTypes()[i]);
		}
		try {
			Object result = method.invoke(this, values);
			answer.append(method.getReturnType() == void.class ? "null" : gson.toJson(result, method.getGenericReturnType()));
			return 200;
		}
		catch (InvocationTargetException e) {
			answer.append(failure(e.getCause()));
		}
		catch (IllegalAccessException e) {
			answer.append(failure(e));
		}
		return 500;
	}

	private static String failure(Throwable e) {
		JsonObject ret = new JsonObject();
		ret.addProperty("exception", e.getClass().getName());
		ret.addProperty("message", e.getMessage());
		if (e instanceof AssetNotFoundException) {
			ret.addProperty("guid", ((AssetNotFoundException) e).getAssetID());
			ret.addProperty("version", ((AssetNotFoundException) e).getAssetVersion());
		}
		return ret.toString();
	}

	public UserInformation getUser() {
		return userInformation(fUser);
	}

	public String getUniqueID() {
		return fRepository.id;
	}

	public String getServicesVersion() {
		return AbstractRAMClient.RICH_CLIENT_VERSION_CURRENT;
	}

	/**
	 * @return the constants: each query and sort key is its name after the first _, in lower
	 *         camel case (QUERY_ATTRIBUTE_NAME is "attributeName"); the ints of each group (the
	 *         name's first word) are numbered from 1 in declaration order, the search flags being those of SearchQuery
	 */
	public Constants getConstants() throws RAMException {
		Constants ret = new Constants();
		Map<String, Integer> numbers = new HashMap<>();
		try {
			for (Field field : Constants.class.getDeclaredFields()) {
				String name = field.getName();
				int split = name.indexOf('_');
				if (split < 0 || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				if (field.getType() == String.class) {
					StringBuilder key = new StringBuilder();
					for (String word : name.substring(split + 1).toLowerCase().split("_")) {
						key.append(key.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
					}
					field.set(ret, key.toString());
				}
				else if (field.getType() == int.class) {
					field.setInt(ret, numbers.merge(name.substring(0, split), 1, Integer::sum));
				}
			}
		}
		catch (IllegalAccessException e) {
			throw new RAMException(e.getMessage(), true);
		}
		ret.setSEARCH_FLAG_ARTIFACTS(com.ibm.ram.common.data.SearchQuery.SEARCH_WITHIN_ARTIFACTS_FLAG);
		ret.setSEARCH_FLAG_FORUMS(com.ibm.ram.common.data.SearchQuery.SEARCH_WITHIN_FORUMS_FLAG);
		return ret;
	}

	public AssetTypeSO[] getAllAssetTypes() {
		List<AssetTypeSO> ret = new ArrayList<>();
		for (Repository.AssetType type : fRepository.assetTypes) {
			ret.add(assetType(type));
		}
		return ret.toArray(new AssetTypeSO[0]);
	}

	public CommunityInformation[] getMemberGroups() {
		return communities(fRepository.memberCommunities(fUser.uid), false);
	}

	public CommunityInformation[] getAdminGroups() {
		return communities(fRepository.memberCommunities(fUser.uid), true);
	}

	public RelationshipType[] getAllAssetRelationTypes() {
		List<RelationshipType> ret = new ArrayList<>();
		for (Repository.RelationshipType type : fRepository.relationshipTypes) {
			RelationshipType so = new RelationshipType();
			so.setName(type.name);
			so.setDisplayName(type.displayName);
			so.setReverseName(type.reverseName);
			so.setPreferredEnd(true);
			ret.add(so);
		}
		return ret.toArray(new RelationshipType[0]);
	}

	public AssetAttribute[] getAllAttributes() {
		List<AssetAttribute> ret = new ArrayList<>();
		for (Repository.Attribute attribute : fRepository.attributes) {
			ret.add(fMetadata.attribute(attribute));
		}
		return ret.toArray(new AssetAttribute[0]);
	}

	public String[] getAllClassificationSchemaURI() {
		List<String> ret = new ArrayList<>();
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			ret.add(fManifests.schemaURI(schema));
		}
		return ret.toArray(new String[0]);
	}

	/**
	 * @return the XMI text of a schema file, see {@link Manifests#schemaContent(String)}
	 */
	public String getCategorySchemaContent(String schemaURI) throws RAMException {
		String ret;
		try {
			ret = fManifests.schemaContent(schemaURI);
		}
		catch (IOException e) {
			throw new RAMException(e.getMessage(), true);
		}
		if (ret == null) {
			throw new RAMException("no schema file " + schemaURI, true);
		}
		return ret;
	}

	/**
	 * @return for each community of the user among the given ones, whether the user may create
	 *         assets there (as administrator or submitter) and of which types
	 */
	public GroupPermissionSO[] getGroupPermission(int[] communityIds) {
		List<GroupPermissionSO> ret = new ArrayList<>();
		for (int id : communityIds) {
			Repository.Community community = fRepository.community(id);
			if (community != null && fRepository.memberCommunities(fUser.uid).contains(community)) {
				GroupPermissionSO so = new GroupPermissionSO();
				so.setUserID(fUser.uid);
				so.setGroupID(id);
				so.setGroupAdmin(community.administrators.contains(fUser.uid));
				so.setCreateAssetAllowed(Repository.canSubmit(community, fUser.uid));
				List<String> types = new ArrayList<>();
				for (Repository.AssetType type : so.isCreateAssetAllowed() ? fRepository.assetTypes : new ArrayList<Repository.AssetType>()) {
					types.add(fManifests.typeURI(type));
				}
				so.setTypesForCreate(types.toArray(new String[0]));
				ret.add(so);
			}
		}
		return ret.toArray(new GroupPermissionSO[0]);
	}

	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean includeCommunities) {
		List<CategorySchemaSO> ret = new ArrayList<>();
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			if (Arrays.asList(uris).contains(fManifests.schemaURI(schema))) {
				CategorySchemaSO so = new CategorySchemaSO();
				so.setName(schema.name);
				so.setDescription(schema.description);
				so.setURI(fManifests.schemaURI(schema));
				CommonConstants constants = new CommonConstants();
				so.setSharingType(schema.communities.isEmpty() ? constants.getSHARING_TYPE_GLOBAL() : constants.getSHARING_TYPE_RESTRICTED());
				if (includeCommunities) {
					so.setCommunityIDs(schema.communities.stream().mapToInt(Integer::intValue).toArray());
				}
				ret.add(so);
			}
		}
		return ret.toArray(new CategorySchemaSO[0]);
	}

	/**
	 * @return the files of the asset in their folders, with their size, date and Adler-32 checksum
	 */
	private static Artifact[] artifacts(Repository.Asset asset) {
		FolderArtifact root = new FolderArtifact();
		root.setChildren(new Artifact[0]);
		for (Repository.Artifact artifact : asset.artifacts) {
			if (artifact.url == null) {
				String[] segments = artifact.path.split("/");
				Artifact file = new Artifact();
				file.setName(segments[segments.length - 1]);
				file.setSize(artifact.data.length);
				file.setCreationDate(Repository.lastModified(asset));
				Adler32 checksum = new Adler32();
				checksum.update(artifact.data);
				file.setChecksum(checksum.getValue());
				add(root, segments, 0, file);
			}
		}
		return root.getChildren();
	}

	/**
	 * Puts the file into the folder named by segments[at], made where missing, or into this folder
	 * at the last segment.
	 */
	private static void add(FolderArtifact folder, String[] segments, int at, Artifact file) {
		List<Artifact> children = new ArrayList<>(Arrays.asList(folder.getChildren()));
		if (at == segments.length - 1) {
			children.add(file);
		}
		else {
			FolderArtifact child = null;
			for (Artifact each : children) {
				if (each instanceof FolderArtifact && each.getName().equals(segments[at])) {
					child = (FolderArtifact) each;
				}
			}
			if (child == null) {
				child = new FolderArtifact();
				child.setName(segments[at]);
				child.setChildren(new Artifact[0]);
				children.add(child);
			}
			add(child, segments, at + 1, file);
		}
		folder.setChildren(children.toArray(new Artifact[0]));
	}

	public boolean isRepositoryAdministrator(String uid) {
		Repository.User user = fRepository.user(uid);
		return user != null && user.administrator;
	}

	/**
	 * @return the asset with its manifest, and with its forums and ratings when asked
	 * @throws AssetNotFoundException if the repository has no such asset that the user may see
	 */
	public AssetSO getAsset(AssetIdentification assetId, boolean withForums, boolean withRatings, String language) throws AssetNotFoundException, RAMException {
		Collaboration collaboration = new Collaboration(fRepository, fUser);
		Repository.Asset asset = collaboration.asset(assetId.getGUID(), assetId.getVersion());
		AssetSO ret = new AssetSO();
		ret.setIdentification(new AssetIdentification(asset.guid, asset.version));
		ret.setName(asset.name);
		ret.setShortDescription(asset.shortDescription);
		ret.setDescription(asset.description);
		try {
			ret.setManifest(fManifests.manifest(asset));
		}
		catch (IOException e) {
			throw new RAMException(e.getMessage(), true);
		}
		ret.setArtifacts(artifacts(asset));
		ret.setCommunity(communityInformation(fRepository.community(asset.community)));
		ret.setAssetType(assetType(fRepository.assetType(asset.type)));
		ret.setTypeName(fRepository.assetType(asset.type).name);
		List<UserInformation> owners = new ArrayList<>();
		for (String uid : asset.owners) {
			owners.add(userInformation(fRepository.user(uid)));
		}
		ret.setOwners(owners.toArray(new UserInformation[0]));
		Repository.State current = fRepository.state(Repository.current(asset).state);
		State state = new State();
		state.setId(new Lifecycles(fRepository).stateNumber(current));
		state.setName(current.name);
		state.setIdentifier(current.id);
		state.setWorkflowId(fRepository.workflow.id);
		ret.setState(state);
		ret.setStateName(current.name);
		ret.setStateID(state.getId());
		ret.setLastModified(Repository.lastModified(asset));
		ret.setManagementStyle(asset.managementStyle);
		ret.setTags(collaboration.tags(asset));
		ret.setAverageRating(collaboration.average(asset));
		if (withForums) {
			ret.setForums(collaboration.forums(asset));
		}
		if (withRatings) {
			ret.setRatings(collaboration.ratings(asset));
		}
		return ret;
	}

	public Forum createDiscussionForum(String assetGUID, String assetVersion, String title, String description, String submitterUid, long submissionDate) throws RAMException {
		return new Collaboration(fRepository, fUser).createForum(assetGUID, assetVersion, title, description, submitterUid, submissionDate);
	}

	public Topic createDiscussionTopic(String assetGUID, String assetVersion, String title, String description, int forumId, String submitterUid, long submissionDate)
			throws RAMException {
		return new Collaboration(fRepository, fUser).createTopic(assetGUID, assetVersion, title, description, forumId, submitterUid, submissionDate);
	}

	public Post createDiscussionPost(String title, String description, int topicId, int replyToPostId, String submitterUid, long submissionDate) throws RAMException {
		return new Collaboration(fRepository, fUser).createPost(title, description, topicId, replyToPostId, submitterUid, submissionDate);
	}

	public void rateAssetByID(AssetIdentification assetId, String comment, int rating, boolean anonymous, String uid, long timestamp) throws RAMException {
		new Collaboration(fRepository, fUser).rate(assetId.getGUID(), assetId.getVersion(), comment, rating, anonymous, uid, timestamp);
	}

	public void recordActivity(int typeId, long numberData, String stringData1, String stringData2, String assetGUID, String assetVersion, String uid, long timestamp)
			throws RAMException {
		new Collaboration(fRepository, fUser).record(typeId, numberData, stringData1, stringData2, assetGUID, assetVersion, uid, timestamp);
	}

	/**
	 * @return the activities of the asset recorded from fromTime to toTime of the given types (all
	 *         for none)
	 */
	public ActivitySO[] getActivities(long fromTime, long toTime, String assetGUID, String assetVersion, int[] activityTypes, String language) throws AssetNotFoundException {
		Collaboration collaboration = new Collaboration(fRepository, fUser);
		return collaboration.activities(collaboration.asset(assetGUID, assetVersion), fromTime, toTime, activityTypes);
	}

	/**
	 * @return the matches of the query, see {@link Searches}
	 */
	public SearchResultSO search(String queryString, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortByField, int resultsStartIndex, int maxResults,
			int searchModes, boolean recordSearch, String language) throws InvalidQueryException, RAMException {
		return new Searches(fRepository, fUser, fServerPath).search(queryString, facetSelections, sortAscending, sortByField, resultsStartIndex, maxResults,
				searchModes);
	}

	// The metadata changes of RAMSession.commit, see Metadata.

	public void updateAssetType(AssetTypeSO assetType) throws RAMException {
		fMetadata.updateAssetType(assetType);
	}

	public void deleteAssetType(int assetTypeId) throws RAMException {
		fMetadata.deleteAssetType(assetTypeId);
	}

	public void updateCommunityAssetType(AssetTypeCommunityRelationshipSO communityAssetType) throws RAMException {
		fMetadata.updateCommunityAssetType(communityAssetType);
	}

	public void deleteCommunityAssetType(int assetTypeId, int communityId) throws RAMException {
		fMetadata.deleteCommunityAssetType(assetTypeId, communityId);
	}

	public void updateCategorySchema(String schemaURI, String schemaContent) throws RAMException {
		fMetadata.updateCategorySchema(schemaURI, schemaContent);
	}

	public void deleteCategorySchema(String schemaURI) throws RAMException {
		fMetadata.deleteCategorySchema(schemaURI);
	}

	public void updateAttribute(AssetAttribute attribute) throws RAMException {
		fMetadata.updateAttribute(attribute);
	}

	public void deleteAttribute(String attributeURI) throws RAMException {
		fMetadata.deleteAttribute(attributeURI);
	}

	public void createRelationshipType(RelationshipType relationshipType) throws RAMException {
		fMetadata.createRelationshipType(relationshipType);
	}

	public void deleteRelationshipType(String name) throws RAMException {
		fMetadata.deleteRelationshipType(name);
	}

	public void updateUser(UserInformation user) throws RAMException {
		fMetadata.updateUser(user);
	}

	private CommunityInformation[] communities(List<Repository.Community> communities, boolean administeredOnly) {
		List<CommunityInformation> ret = new ArrayList<>();
		for (Repository.Community community : communities) {
			if (!administeredOnly || community.administrators.contains(fUser.uid)) {
				ret.add(communityInformation(community));
			}
		}
		return ret.toArray(new CommunityInformation[0]);
	}

	static CommunityInformation communityInformation(Repository.Community community) {
		CommunityInformation ret = new CommunityInformation();
		ret.setId(community.id);
		ret.setName(community.name);
		ret.setDescription(community.description);
		return ret;
	}

	private AssetTypeSO assetType(Repository.AssetType type) {
		AssetTypeSO ret = new AssetTypeSO();
		ret.setId(type.number);
		ret.setName(type.name);
		ret.setDescription(type.description);
		ret.setURI(fManifests.typeURI(type));
		fMetadata.fill(ret, type);
		return ret;
	}

	static UserInformation userInformation(Repository.User user) {
		UserInformation ret = new UserInformation();
		ret.setUid(user.uid);
		ret.setName(user.name);
		ret.setEmail(user.email);
		ret.setPhone(user.phone);
		ret.setRegistered(true);
		ret.setRepositoryUser(true);
		return ret;
	}
}
