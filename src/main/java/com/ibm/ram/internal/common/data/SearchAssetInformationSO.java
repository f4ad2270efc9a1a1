package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.UserGroupInformation;
import com.ibm.ram.common.data.UserInformation;

/**
 * Asset matching a search query with additional relevance and discussion
 * information.
 */
public class SearchAssetInformationSO extends AssetInformation {

	/**
	 * Search matches for this asset. Every array field here is stored and returned by reference,
	 * and is null until its setter is called.
	 */
	private ArtifactInformationSO[] matchingArtifacts;
	private SearchDiscussionInformationSO[] matchingDiscussions;
	/**
	 * Nested results of this same type, so the results can form a tree of any depth.
	 */
	private SearchAssetInformationSO[] childrenAssets;
	/**
	 * Relevance defaults to 0 until set. Nothing in this class limits its range or its scale.
	 */
	private int relevance;
	private String submitterName;
	private int communityId;
	private SearchRelationshipInformationSO[] relationshipInformation; 
	private SearchOwnerInformationSO[] searchOwnerInformation;
	/**
	 * Two separate asset references, each null until set. Neither one is derived from the other or
	 * from this asset.
	 */
	private AssetInformation submissionPendingAsset;
	private AssetInformation submissionAsset;
	private String jazzStateId;
	private String workflowId;
	private String typeUri;
	/**
	 * Kept as a raw long. This class does not convert it or give it a unit.
	 */
	private long stateEntranceTime;
	/**
	 * The approval and rejection arrays are set separately, so a user may appear in both. Nothing
	 * here keeps them disjoint.
	 */
	private UserInformation[] approvedBy;
	private UserInformation[] rejectedBy;
	private UserGroupInformation[] userGroupReviewers;
	/**
	 * Holds only individual users who have not completed. Members of a user group assigned to the
	 * asset are kept out of this array.
	 */
	private UserInformation[] pendingIndividualReviewers;
	
	/**
	 * Stored as given, with no check on the URI format.
	 */
	public String getTypeUri() {
		return typeUri;
	}
	public void setTypeUri(String typeUri) {
		this.typeUri = typeUri;
	}

	/**
	 * Every permission flag defaults to false. A result therefore allows nothing until the
	 * matching setter is called.
	 */
	private boolean assetDetailsAllowed;
	public boolean isAssetDetailsAllowed() {
		return assetDetailsAllowed;
	}
	public void setAssetDetailsAllowed(boolean assetDetailsAllowed) {
		this.assetDetailsAllowed = assetDetailsAllowed;
	}
	public ArtifactInformationSO[] getMatchingArtifacts() {
		return matchingArtifacts;
	}
	public void setMatchingArtifacts(ArtifactInformationSO[] matchingArtifacts) {
		this.matchingArtifacts = matchingArtifacts;
	}
	/**
	 * @return Returns the relevance.
	 */
	public int getRelevance() {
		return relevance;
	}
	/**
	 * @param relevance The relevance to set.
	 */
	public void setRelevance(int relevance) {
		this.relevance = relevance;
	}
	private boolean assetDownloadAllowed;
	public boolean isAssetDownloadAllowed() {
		return assetDownloadAllowed;
	}
	public void setAssetDownloadAllowed(boolean assetDownloadAllowed) {
		this.assetDownloadAllowed = assetDownloadAllowed;
	}
	private boolean assetUpdateAllowed;
	public boolean isAssetUpdateAllowed() {
		return assetUpdateAllowed;
	}
	public void setAssetUpdateAllowed(boolean assetUpdateAllowed) {
		this.assetUpdateAllowed = assetUpdateAllowed;
	}
	/**
	 * Returns the live array. Changing its elements changes this result.
	 */
	public SearchAssetInformationSO[] getChildrenAssets() {
		return childrenAssets;
	}
	public void setChildrenAssets(SearchAssetInformationSO[] childrenAssets) {
		this.childrenAssets = childrenAssets;
	}
	/**
	 * @return Returns the submitterName.
	 */
	public String getSubmitterName() {
		return submitterName;
	}
	/**
	 * @param submitterName The submitterName to set.
	 */
	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}
	public SearchDiscussionInformationSO[] getMatchingDiscussions() {
		return matchingDiscussions;
	}
	public void setMatchingDiscussions(
			SearchDiscussionInformationSO[] matchingDiscussions) {
		this.matchingDiscussions = matchingDiscussions;
	}
	public int getCommunityId() {
		return communityId;
	}
	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}
	public SearchRelationshipInformationSO[] getRelationshipInformation() {
		return relationshipInformation;
	}
	public void setRelationshipInformation(
			SearchRelationshipInformationSO[] relationshipInformation) {
		this.relationshipInformation = relationshipInformation;
	}
	public SearchOwnerInformationSO[] getSearchOwnerInformation() {
		return searchOwnerInformation;
	}
	public void setSearchOwnerInformation(SearchOwnerInformationSO[] searchOwnerInformation) {
		this.searchOwnerInformation = searchOwnerInformation;
	}
	/**
	 * @return the submissionAsset
	 */
	public AssetInformation getSubmissionAsset() {
		return submissionAsset;
	}
	/**
	 * @param submissionAsset the submissionAsset to set
	 */
	public void setSubmissionAsset(AssetInformation submissionAsset) {
		this.submissionAsset = submissionAsset;
	}
	/**
	 * @return the submissionPendingAsset
	 */
	public AssetInformation getSubmissionPendingAsset() {
		return submissionPendingAsset;
	}
	/**
	 * @param submissionPendingAsset the submissionPendingAsset to set
	 */
	public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
		this.submissionPendingAsset = submissionPendingAsset;
	}
	/**
	 * @return the jazzStateId
	 */
	public String getJazzStateId() {
		return jazzStateId;
	}
	/**
	 * @param jazzStateId the jazzStateId to set
	 */
	public void setJazzStateId(String jazzStateId) {
		this.jazzStateId = jazzStateId;
	}	
	/**
	 * @return the workflowId
	 */
	public String getWorkflowId() {
		return workflowId;
	}
	/**
	 * @param workflowId the workflowId to set
	 */
	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}
	
	/**
	 * Return the time the asset entered its current state.
	 * @return stateEntranceTime as a long. 
	 */
	public long getStateEntranceTime()
	{
		return stateEntranceTime;
	}
	/**
	 * Set time as a long the asset entered its current state.
	 * @param stateEntranceTime the stateEntranceTime to set
	 */
	public void setStateEntranceTime(long stateEntranceTime)
	{
		this.stateEntranceTime=stateEntranceTime;
	}
	/**
	 * Return a reference to an array of users which have approved the asset.
	 * @return approvedBy 
	 */
	public UserInformation[] getApprovedBy()
	{
		return approvedBy;
	}
	/**
	 * Set a reference to an array of users which have approved the asset.	
	 * @param approvedBy
	 */
	public void setApprovedBy(UserInformation[] approvedBy)
	{
		this.approvedBy=approvedBy;
	}
	
	/**
	 * Return a reference to an array of users which have rejected the asset.
	 * @return rejectedBy 
	 */
	public UserInformation[] getRejectedBy()
	{
		return rejectedBy;
	}
	/**
	 * Set a reference to an array of users which have rejected the asset.
	 * @param rejectedBy 
	 */
	public void setRejectedBy(UserInformation[] rejectedBy)
	{
		this.rejectedBy=rejectedBy;
	}
	/**
	 * Get an array of user group reviewers for the asset
	 * @return array of user group reviewers 
	 */
	public UserGroupInformation[] getUserGroupReviewers(){
		return this.userGroupReviewers;
	}
	/**
	 * Set an array of user group reviewers for the asset
	 * @param userGroupReviewers array of user group reviewers 
	 */
	public void setUserGroupReviewers(UserGroupInformation[] userGroupReviewers){
		this.userGroupReviewers = userGroupReviewers;
	}
	
	/**
	 * Return a reference to an array of users which have not marked as complete and which are not part of a user group 
	 * assigned to this asset
	 * @return pendingIndividualReviewers 
	 */
	public UserInformation[] getPendingIndividualReviewers(){
		return pendingIndividualReviewers;
	}
	
	/**
	 * Set a reference to an array of users which have not marked as complete and which are not part of a user group 
	 * assigned to this asset
	 * @param pendingIndividualReviewers the pendingIndividualReviewers to set
	 */
	public void setPendingIndividualReviewers(UserInformation[] pendingIndividualReviewers){
		this.pendingIndividualReviewers = pendingIndividualReviewers;
	}
	
}
