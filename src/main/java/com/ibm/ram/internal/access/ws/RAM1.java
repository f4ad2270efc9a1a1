package com.ibm.ram.internal.access.ws;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.SearchResultSO;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The repository web service port. Every operation is a remote call and reports transport
 * failures with RemoteException.
 */
public interface RAM1 extends Remote {

	/**
	 * @return the user the client is logged in as
	 */
	public UserInformation getUser() throws RemoteException, RAMException;

	/**
	 * @return the unique identifier of the repository
	 */
	public String getUniqueID() throws RemoteException, RAMException;

	public AssetTypeSO[] getAllAssetTypes() throws RemoteException, RAMException;

	/**
	 * @return the communities the user is a member of
	 */
	public CommunityInformation[] getMemberGroups() throws RemoteException, RAMException;

	/**
	 * @return the communities the user administers
	 */
	public CommunityInformation[] getAdminGroups() throws RemoteException, RAMException;

	public RelationshipType[] getAllAssetRelationTypes() throws RemoteException, RAMException;

	public AssetAttribute[] getAllAttributes() throws RemoteException, RAMException;

	public String[] getAllClassificationSchemaURI() throws RemoteException, RAMException;

	/**
	 * @param communityIds
	 * @return the permissions of the user in each of the given communities
	 */
	public GroupPermissionSO[] getGroupPermission(int[] communityIds) throws RemoteException, RAMException;

	/**
	 * @param uris the URIs of the schemas
	 * @param includeCommunities true to have the sharing type and community ids filled in
	 * @return the category schemas with the given URIs
	 */
	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean includeCommunities) throws RemoteException, RAMException;

	public boolean isRepositoryAdministrator(String uid) throws RemoteException, RAMException;

	public Forum createDiscussionForum(String assetGUID, String assetVersion, String title, String description, String submitterUid, long submissionDate)
			throws RemoteException, RAMException;

	public Topic createDiscussionTopic(String assetGUID, String assetVersion, String title, String description, int forumId, String submitterUid,
			long submissionDate) throws RemoteException, RAMException;

	public Post createDiscussionPost(String title, String description, int topicId, int replyToPostId, String submitterUid, long submissionDate)
			throws RemoteException, RAMException;

	public void rateAssetByID(AssetIdentification assetId, String comment, int rating, boolean anonymous, String uid, long timestamp)
			throws RemoteException, RAMException;

	public void recordActivity(int typeId, long numberData, String stringData1, String stringData2, String assetGUID, String assetVersion, String uid,
			long timestamp) throws RemoteException, RAMException;

	public ActivitySO[] getActivities(long fromTime, long toTime, String assetGUID, String assetVersion, int[] activityTypes, String language)
			throws RemoteException, EntitlementException, AssetNotFoundException, RAMException;

	/**
	 * Runs a search. The query string may already hold the facet selections.
	 */
	public SearchResultSO search(String queryString, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortByField, int resultsStartIndex,
			int maxResults, int searchModes, boolean recordSearch, String language) throws RemoteException, InvalidQueryException, RAMException;

	/**
	 * @return the services version of the server, such as "15.1.2.1"
	 */
	public String getServicesVersion() throws RemoteException, RAMException;

	/**
	 * @return the web service constants: query and sort key names, activity and subscription types
	 */
	public Constants getConstants() throws RemoteException, RAMException;

	/**
	 * @param assetId the GUID and version of the asset
	 * @param withForums true to have the forums of the asset filled in
	 * @param withRatings true to have the ratings of the asset filled in
	 * @param language
	 * @return the asset with its manifest
	 */
	public AssetSO getAsset(AssetIdentification assetId, boolean withForums, boolean withRatings, String language)
			throws RemoteException, AssetNotFoundException, RAMException;

	/**
	 * @param schemaURI one of the URIs {@link #getAllClassificationSchemaURI()} returns
	 * @return the schema file
	 */
	public String getCategorySchemaContent(String schemaURI) throws RemoteException, RAMException;

	/**
	 * Creates the asset type if its id is -1, else changes the asset type with its id: name,
	 * description, private, restricted, configuration and community asset types.
	 */
	public void updateAssetType(AssetTypeSO assetType) throws RemoteException, RAMException;

	public void deleteAssetType(int assetTypeId) throws RemoteException, RAMException;

	/**
	 * Creates or changes the settings of an asset type in a community: configuration,
	 * description, local.
	 */
	public void updateCommunityAssetType(AssetTypeCommunityRelationshipSO communityAssetType) throws RemoteException, RAMException;

	public void deleteCommunityAssetType(int assetTypeId, int communityId) throws RemoteException, RAMException;

	/**
	 * @param schemaURI the URI of the schema
	 * @param schemaContent the schema file, as {@link #getCategorySchemaContent(String)} gives it
	 */
	public void updateCategorySchema(String schemaURI, String schemaContent) throws RemoteException, RAMException;

	public void deleteCategorySchema(String schemaURI) throws RemoteException, RAMException;

	/**
	 * Creates the attribute if its URI is null, else changes the attribute with its URI: name,
	 * description, type, single and restricted setting, valid values.
	 */
	public void updateAttribute(AssetAttribute attribute) throws RemoteException, RAMException;

	public void deleteAttribute(String attributeURI) throws RemoteException, RAMException;

	public void createRelationshipType(RelationshipType relationshipType) throws RemoteException, RAMException;

	public void deleteRelationshipType(String name) throws RemoteException, RAMException;

	/**
	 * Changes the name, e-mail and phone of the user with its uid.
	 */
	public void updateUser(UserInformation user) throws RemoteException, RAMException;

}
