package com.ibm.ram.internal.access.ws;

import com.ibm.ram.common.data.CommonConstants;

import java.io.Serializable;

/**
 * Every value is a private, non-static, mutable field reached through a get/set pair. Each object
 * therefore carries its own set of values, and changing one instance leaves every other instance
 * untouched. The class is Serializable and declares no serialization methods of its own, so its
 * stream form is built from these field names and types. Renaming, retyping or removing a field
 * changes how an already serialized form maps back onto the class.
 */
public class Constants extends CommonConstants implements Serializable {

	/**
	 * None of these fields has an initializer, so every String here is null until its setter is
	 * called. Code that reads a query key must allow for null. Nothing checks that two keys hold
	 * different values.
	 */
	private String QUERY_ARTIFACT;
	private String QUERY_DATE;
	private String QUERY_DBID;
	private String QUERY_DESCRIPTION;
	private String QUERY_GUID;
	private String QUERY_NAME;
	private String QUERY_OWNER;
	private String QUERY_RATING;
	private String QUERY_STATE;
	private String QUERY_VERSION;
	private String QUERY_ATTRIBUTE_NAME;
	private String QUERY_ATTRIBUTE_VALUE;
	private String QUERY_COMMUNITY_ID;
	private String QUERY_LAST_MODIFIED_BY;
	private String QUERY_ARTIFACT_PATH;
	private String QUERY_ARTIFACT_PRIMARY_TYPE;
	private String QUERY_ARTIFACT_GENRE;
	private String QUERY_ATTRIBUTE_SEARCH;

	/**
	 * The sort keys follow the same rule as the query keys. Each one is null until set, and
	 * nothing stops two sort keys from holding the same string.
	 */
	private String SORT_GROUP;
	private String SORT_LAST_MODIFIED;
	private String SORT_NAME;
	private String SORT_RATING;
	private String SORT_RELEVANCE;
	private String SORT_STATE;
	private String SORT_VERSION;
	
	/**
	 * SORT_ID is declared apart from the other sort keys, and its accessors sit at the end of the
	 * class. It still follows the same rule: it is null until setSORT_ID is called.
	 */
	private String SORT_ID;

	/**
	 * An int field defaults to 0. An activity type that was never set therefore reads as 0, and it
	 * cannot be told apart from one that was set to 0. Nothing checks that the activity types are
	 * distinct from one another.
	 */
	private int ACTIVITY_TYPE_ANON_RATE;
	private int ACTIVITY_TYPE_ASSET_DOWNLOAD;
	private int ACTIVITY_TYPE_GENERIC_RATE;
	private int ACTIVITY_TYPE_REVIEW_INSTANCE;
	private int ACTIVITY_TYPE_REVIEWER_RATE;
	private int ACTIVITY_TYPE_DELETE_REVIEW_PROCESS;
	private int ACTIVITY_TYPE_REVIEWER_REVIEW;
	private int ACTIVITY_TYPE_SEARCH_VIEW;
	private int ACTIVITY_TYPE_STATE_CHANGE;
	private int ACTIVITY_TYPE_SUBMIT_ASSET;
	private int ACTIVITY_TYPE_TODO_COMPLETE;
	private int ACTIVITY_TYPE_TODO_SUBMIT;
	private int ACTIVITY_TYPE_UPDATE;

	/**
	 * The subscription types have the same default: each reads 0 until set, and the class does not
	 * check that they differ.
	 */
	private int SUBSCRIPTION_TYPE_ASSET;
	private int SUBSCRIPTION_TYPE_FORUM;
	private int SUBSCRIPTION_TYPE_SEARCH;
	private int SUBSCRIPTION_TYPE_TOPIC;

	/**
	 * Both search flags read 0 until set. The class only stores them and never combines or tests
	 * them.
	 */
	private int SEARCH_FLAG_ARTIFACTS;
	private int SEARCH_FLAG_FORUMS;

	/**
	 * The entitlement fields with the NO_USE suffix are stored, serialized and exposed through
	 * accessors exactly like the others. Their accessors come after the email-format pair rather
	 * than beside the other entitlements.
	 */
	private int ENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE;

	/**
	 * Every entitlement value reads 0 until set, so a freshly built instance reports the same
	 * value for all of them.
	 */
	private int ENTITLEMENT_ADMIN;

	private int ENTITLEMENT_BROWSE_ARTIFACT_NO_USE;

	private int ENTITLEMENT_BROWSE_ASSET_NO_USE;

	private int ENTITLEMENT_CREATE_ASSET;

	private int ENTITLEMENT_CREATE_SCHEMA_NO_USE;

	private int ENTITLEMENT_DELETE_ASSET;
	private int ENTITLEMENT_DOWNLOAD_ASSET;

	private int ENTITLEMENT_FORUM_ADMIN;

	private int ENTITLEMENT_PUBLISH_ADMIN;
	private int ENTITLEMENT_READ_ASSET_DETAIL;

	private int ENTITLEMENT_REVIEW_ASSET;
	private int ENTITLEMENT_REVIEW_BOARD;
	private int ENTITLEMENT_SEARCH_ASSET;
	private int ENTITLEMENT_SUBSCRIBE_TO_ASSET;
	private int ENTITLEMENT_UPDATE_ASSET;

	private int ENTITLEMENT_USE_SCHEMA_NO_USE;

	/**
	 * Both formats default to 0. Until at least one of them is set, the HTML and plain-text values
	 * compare equal.
	 */
	private int EMAIL_FORMAT_HTML;
	private int EMAIL_FORMAT_PLAINTEXT;

	/**
	 * @return the qUERY_ARTIFACT
	 */
	public String getQUERY_ARTIFACT() {
		return QUERY_ARTIFACT;
	}

	/**
	 * @param query_artifact
	 *            the qUERY_ARTIFACT to set
	 */
	public void setQUERY_ARTIFACT(String query_artifact) {
		// Setters store the argument exactly as given, with no check for null, empty or repeated
		// values; every setter below does the same. Because String is immutable, the matching
		// getter hands back that same value until the next call.
		QUERY_ARTIFACT = query_artifact;
	}

	/**
	 * @return the qUERY_DATE
	 */
	public String getQUERY_DATE() {
		return QUERY_DATE;
	}

	/**
	 * @param query_date
	 *            the qUERY_DATE to set
	 */
	public void setQUERY_DATE(String query_date) {
		QUERY_DATE = query_date;
	}

	/**
	 * @return the qUERY_DBID
	 */
	public String getQUERY_DBID() {
		return QUERY_DBID;
	}

	/**
	 * @param query_dbid
	 *            the qUERY_DBID to set
	 */
	public void setQUERY_DBID(String query_dbid) {
		QUERY_DBID = query_dbid;
	}

	/**
	 * @return the qUERY_DESCRIPTION
	 */
	public String getQUERY_DESCRIPTION() {
		return QUERY_DESCRIPTION;
	}

	/**
	 * @param query_description
	 *            the qUERY_DESCRIPTION to set
	 */
	public void setQUERY_DESCRIPTION(String query_description) {
		QUERY_DESCRIPTION = query_description;
	}

	/**
	 * @return the qUERY_GUID
	 */
	public String getQUERY_GUID() {
		return QUERY_GUID;
	}

	/**
	 * @param query_guid
	 *            the qUERY_GUID to set
	 */
	public void setQUERY_GUID(String query_guid) {
		QUERY_GUID = query_guid;
	}

	/**
	 * @return the qUERY_NAME
	 */
	public String getQUERY_NAME() {
		return QUERY_NAME;
	}

	/**
	 * @param query_name
	 *            the qUERY_NAME to set
	 */
	public void setQUERY_NAME(String query_name) {
		QUERY_NAME = query_name;
	}

	/**
	 * @return the qUERY_OWNER
	 */
	public String getQUERY_OWNER() {
		return QUERY_OWNER;
	}

	/**
	 * @param query_owner
	 *            the qUERY_OWNER to set
	 */
	public void setQUERY_OWNER(String query_owner) {
		QUERY_OWNER = query_owner;
	}

	/**
	 * @return the qUERY_RATING
	 */
	public String getQUERY_RATING() {
		return QUERY_RATING;
	}

	/**
	 * @param query_rating
	 *            the qUERY_RATING to set
	 */
	public void setQUERY_RATING(String query_rating) {
		QUERY_RATING = query_rating;
	}

	/**
	 * @return the qUERY_STATE
	 */
	public String getQUERY_STATE() {
		return QUERY_STATE;
	}

	/**
	 * @param query_state
	 *            the qUERY_STATE to set
	 */
	public void setQUERY_STATE(String query_state) {
		QUERY_STATE = query_state;
	}

	/**
	 * @return the qUERY_VERSION
	 */
	public String getQUERY_VERSION() {
		return QUERY_VERSION;
	}

	/**
	 * @param query_version
	 *            the qUERY_VERSION to set
	 */
	public void setQUERY_VERSION(String query_version) {
		QUERY_VERSION = query_version;
	}

	/**
	 * @return the qUERY_ATTRIBUTE_NAME
	 */
	public String getQUERY_ATTRIBUTE_NAME() {
		return QUERY_ATTRIBUTE_NAME;
	}

	/**
	 * @param query_attribute_name
	 *            the qUERY_ATTRIBUTE_NAME to set
	 */
	public void setQUERY_ATTRIBUTE_NAME(String query_attribute_name) {
		QUERY_ATTRIBUTE_NAME = query_attribute_name;
	}

	/**
	 * @return the qUERY_ATTRIBUTE_VALUE
	 */
	public String getQUERY_ATTRIBUTE_VALUE() {
		return QUERY_ATTRIBUTE_VALUE;
	}

	/**
	 * @param query_attribute_value
	 *            the qUERY_ATTRIBUTE_VALUE to set
	 */
	public void setQUERY_ATTRIBUTE_VALUE(String query_attribute_value) {
		QUERY_ATTRIBUTE_VALUE = query_attribute_value;
	}

	/**
	 * @return the qUERY_COMMUNITY_ID
	 */
	public String getQUERY_COMMUNITY_ID() {
		return QUERY_COMMUNITY_ID;
	}

	/**
	 * @param query_community_id
	 *            the qUERY_COMMUNITY_ID to set
	 */
	public void setQUERY_COMMUNITY_ID(String query_community_id) {
		QUERY_COMMUNITY_ID = query_community_id;
	}

	/**
	 * @return the qUERY_LAST_MODIFIED_BY
	 */
	public String getQUERY_LAST_MODIFIED_BY() {
		return QUERY_LAST_MODIFIED_BY;
	}

	/**
	 * @param query_last_modified_by
	 *            the qUERY_LAST_MODIFIED_BY to set
	 */
	public void setQUERY_LAST_MODIFIED_BY(String query_last_modified_by) {
		QUERY_LAST_MODIFIED_BY = query_last_modified_by;
	}

	/**
	 * @return the qUERY_ARTIFACT_PATH
	 */
	public String getQUERY_ARTIFACT_PATH() {
		return QUERY_ARTIFACT_PATH;
	}

	/**
	 * @param query_artifact_path
	 *            the qUERY_ARTIFACT_PATH to set
	 */
	public void setQUERY_ARTIFACT_PATH(String query_artifact_path) {
		QUERY_ARTIFACT_PATH = query_artifact_path;
	}

	/**
	 * @return the qUERY_ARTIFACT_PRIMARY_TYPE
	 */
	public String getQUERY_ARTIFACT_PRIMARY_TYPE() {
		return QUERY_ARTIFACT_PRIMARY_TYPE;
	}

	/**
	 * @param query_artifact_primary_type
	 *            the qUERY_ARTIFACT_PRIMARY_TYPE to set
	 */
	public void setQUERY_ARTIFACT_PRIMARY_TYPE(String query_artifact_primary_type) {
		QUERY_ARTIFACT_PRIMARY_TYPE = query_artifact_primary_type;
	}

	/**
	 * @return the QUERY_ARTIFACT_GENRE
	 */
	public String getQUERY_ARTIFACT_GENRE() {
		// The getter returns null until setQUERY_ARTIFACT_GENRE has been called.
		return QUERY_ARTIFACT_GENRE;
	}

	/**
	 * @param QUERY_ARTIFACT_GENRE
	 *            the QUERY_ARTIFACT_GENRE to set
	 */
	public void setQUERY_ARTIFACT_GENRE(String QUERY_ARTIFACT_GENRE) {
		// The parameter has the same name as the field, so the "this." qualifier is what makes the
		// assignment reach the field. Without it the parameter would be assigned to itself and the
		// field would stay null.
		this.QUERY_ARTIFACT_GENRE = QUERY_ARTIFACT_GENRE;
	}

	/**
	 * @return the sORT_GROUP
	 */
	public String getSORT_GROUP() {
		// The group sort key reads null until set, like every other String field in this class.
		return SORT_GROUP;
	}

	/**
	 * @param sort_group
	 *            the sORT_GROUP to set
	 */
	public void setSORT_GROUP(String sort_group) {
		SORT_GROUP = sort_group;
	}

	/**
	 * @return the sORT_LAST_MODIFIED
	 */
	public String getSORT_LAST_MODIFIED() {
		return SORT_LAST_MODIFIED;
	}

	/**
	 * @param sort_last_modified
	 *            the sORT_LAST_MODIFIED to set
	 */
	public void setSORT_LAST_MODIFIED(String sort_last_modified) {
		SORT_LAST_MODIFIED = sort_last_modified;
	}

	/**
	 * @return the sORT_NAME
	 */
	public String getSORT_NAME() {
		return SORT_NAME;
	}

	/**
	 * @param sort_name
	 *            the sORT_NAME to set
	 */
	public void setSORT_NAME(String sort_name) {
		SORT_NAME = sort_name;
	}

	/**
	 * @return the sORT_RATING
	 */
	public String getSORT_RATING() {
		return SORT_RATING;
	}

	/**
	 * @param sort_rating
	 *            the sORT_RATING to set
	 */
	public void setSORT_RATING(String sort_rating) {
		SORT_RATING = sort_rating;
	}

	/**
	 * @return the sORT_RELEVANCE
	 */
	public String getSORT_RELEVANCE() {
		return SORT_RELEVANCE;
	}

	/**
	 * @param sort_relevance
	 *            the sORT_RELEVANCE to set
	 */
	public void setSORT_RELEVANCE(String sort_relevance) {
		SORT_RELEVANCE = sort_relevance;
	}

	/**
	 * @return the sORT_STATE
	 */
	public String getSORT_STATE() {
		return SORT_STATE;
	}

	/**
	 * @param sort_state
	 *            the sORT_STATE to set
	 */
	public void setSORT_STATE(String sort_state) {
		SORT_STATE = sort_state;
	}

	/**
	 * @return the sORT_VERSION
	 */
	public String getSORT_VERSION() {
		return SORT_VERSION;
	}

	/**
	 * @param sort_version
	 *            the sORT_VERSION to set
	 */
	public void setSORT_VERSION(String sort_version) {
		SORT_VERSION = sort_version;
	}

	/**
	 * @return the aCTIVITY_TYPE_ANON_RATE
	 */
	public int getACTIVITY_TYPE_ANON_RATE() {
		return ACTIVITY_TYPE_ANON_RATE;
	}

	/**
	 * @param activity_type_anon_rate
	 *            the aCTIVITY_TYPE_ANON_RATE to set
	 */
	public void setACTIVITY_TYPE_ANON_RATE(int activity_type_anon_rate) {
		// Int setters accept any value, including negatives and 0. No range is enforced here.
		ACTIVITY_TYPE_ANON_RATE = activity_type_anon_rate;
	}

	/**
	 * @return the aCTIVITY_TYPE_ASSET_DOWNLOAD
	 */
	public int getACTIVITY_TYPE_ASSET_DOWNLOAD() {
		return ACTIVITY_TYPE_ASSET_DOWNLOAD;
	}

	/**
	 * @param activity_type_asset_download
	 *            the aCTIVITY_TYPE_ASSET_DOWNLOAD to set
	 */
	public void setACTIVITY_TYPE_ASSET_DOWNLOAD(int activity_type_asset_download) {
		ACTIVITY_TYPE_ASSET_DOWNLOAD = activity_type_asset_download;
	}

	/**
	 * @return the aCTIVITY_TYPE_GENERIC_RATE
	 */
	public int getACTIVITY_TYPE_GENERIC_RATE() {
		return ACTIVITY_TYPE_GENERIC_RATE;
	}

	/**
	 * @param activity_type_generic_rate
	 *            the aCTIVITY_TYPE_GENERIC_RATE to set
	 */
	public void setACTIVITY_TYPE_GENERIC_RATE(int activity_type_generic_rate) {
		ACTIVITY_TYPE_GENERIC_RATE = activity_type_generic_rate;
	}

	/**
	 * @return the aCTIVITY_TYPE_REVIEW_INSTANCE
	 */
	public int getACTIVITY_TYPE_REVIEW_INSTANCE() {
		return ACTIVITY_TYPE_REVIEW_INSTANCE;
	}

	/**
	 * @param activity_type_review_instance
	 *            the aCTIVITY_TYPE_REVIEW_INSTANCE to set
	 */
	public void setACTIVITY_TYPE_REVIEW_INSTANCE(int activity_type_review_instance) {
		ACTIVITY_TYPE_REVIEW_INSTANCE = activity_type_review_instance;
	}

	/**
	 * @return the aCTIVITY_TYPE_REVIEWER_RATE
	 */
	public int getACTIVITY_TYPE_REVIEWER_RATE() {
		return ACTIVITY_TYPE_REVIEWER_RATE;
	}

	/**
	 * @param activity_type_reviewer_rate
	 *            the aCTIVITY_TYPE_REVIEWER_RATE to set
	 */
	public void setACTIVITY_TYPE_REVIEWER_RATE(int activity_type_reviewer_rate) {
		ACTIVITY_TYPE_REVIEWER_RATE = activity_type_reviewer_rate;
	}

	/**
	 * @return the aCTIVITY_TYPE_DELETE_REVIEW_PROCESS
	 */
	public int getACTIVITY_TYPE_DELETE_REVIEW_PROCESS() {
		return ACTIVITY_TYPE_DELETE_REVIEW_PROCESS;
	}

	/**
	 * @param activity_type_delete_review_process
	 *            the aCTIVITY_TYPE_DELETE_REVIEW_PROCESS to set
	 */
	public void setACTIVITY_TYPE_DELETE_REVIEW_PROCESS(int activity_type_delete_review_process) {
		ACTIVITY_TYPE_DELETE_REVIEW_PROCESS = activity_type_delete_review_process;
	}

	/**
	 * @return the aCTIVITY_TYPE_REVIEWER_REVIEW
	 */
	public int getACTIVITY_TYPE_REVIEWER_REVIEW() {
		return ACTIVITY_TYPE_REVIEWER_REVIEW;
	}

	/**
	 * @param activity_type_reviewer_review
	 *            the aCTIVITY_TYPE_REVIEWER_REVIEW to set
	 */
	public void setACTIVITY_TYPE_REVIEWER_REVIEW(int activity_type_reviewer_review) {
		ACTIVITY_TYPE_REVIEWER_REVIEW = activity_type_reviewer_review;
	}

	/**
	 * @return the aCTIVITY_TYPE_SEARCH_VIEW
	 */
	public int getACTIVITY_TYPE_SEARCH_VIEW() {
		return ACTIVITY_TYPE_SEARCH_VIEW;
	}

	/**
	 * @param activity_type_search_view
	 *            the aCTIVITY_TYPE_SEARCH_VIEW to set
	 */
	public void setACTIVITY_TYPE_SEARCH_VIEW(int activity_type_search_view) {
		ACTIVITY_TYPE_SEARCH_VIEW = activity_type_search_view;
	}

	/**
	 * @return the aCTIVITY_TYPE_STATE_CHANGE
	 */
	public int getACTIVITY_TYPE_STATE_CHANGE() {
		return ACTIVITY_TYPE_STATE_CHANGE;
	}

	/**
	 * @param activity_type_state_change
	 *            the aCTIVITY_TYPE_STATE_CHANGE to set
	 */
	public void setACTIVITY_TYPE_STATE_CHANGE(int activity_type_state_change) {
		ACTIVITY_TYPE_STATE_CHANGE = activity_type_state_change;
	}

	/**
	 * @return the aCTIVITY_TYPE_SUBMIT_ASSET
	 */
	public int getACTIVITY_TYPE_SUBMIT_ASSET() {
		return ACTIVITY_TYPE_SUBMIT_ASSET;
	}

	/**
	 * @param activity_type_submit_asset
	 *            the aCTIVITY_TYPE_SUBMIT_ASSET to set
	 */
	public void setACTIVITY_TYPE_SUBMIT_ASSET(int activity_type_submit_asset) {
		ACTIVITY_TYPE_SUBMIT_ASSET = activity_type_submit_asset;
	}

	/**
	 * @return the aCTIVITY_TYPE_TODO_COMPLETE
	 */
	public int getACTIVITY_TYPE_TODO_COMPLETE() {
		return ACTIVITY_TYPE_TODO_COMPLETE;
	}

	/**
	 * @param activity_type_todo_complete
	 *            the aCTIVITY_TYPE_TODO_COMPLETE to set
	 */
	public void setACTIVITY_TYPE_TODO_COMPLETE(int activity_type_todo_complete) {
		ACTIVITY_TYPE_TODO_COMPLETE = activity_type_todo_complete;
	}

	/**
	 * @return the aCTIVITY_TYPE_TODO_SUBMIT
	 */
	public int getACTIVITY_TYPE_TODO_SUBMIT() {
		return ACTIVITY_TYPE_TODO_SUBMIT;
	}

	/**
	 * @param activity_type_todo_submit
	 *            the aCTIVITY_TYPE_TODO_SUBMIT to set
	 */
	public void setACTIVITY_TYPE_TODO_SUBMIT(int activity_type_todo_submit) {
		ACTIVITY_TYPE_TODO_SUBMIT = activity_type_todo_submit;
	}

	/**
	 * @return the aCTIVITY_TYPE_UPDATE
	 */
	public int getACTIVITY_TYPE_UPDATE() {
		return ACTIVITY_TYPE_UPDATE;
	}

	/**
	 * @param activity_type_update
	 *            the aCTIVITY_TYPE_UPDATE to set
	 */
	public void setACTIVITY_TYPE_UPDATE(int activity_type_update) {
		ACTIVITY_TYPE_UPDATE = activity_type_update;
	}

	/**
	 * @return the sUBSCRIPTION_TYPE_ASSET
	 */
	public int getSUBSCRIPTION_TYPE_ASSET() {
		// The asset subscription type reads 0 until set.
		return SUBSCRIPTION_TYPE_ASSET;
	}

	/**
	 * @param subscription_type_asset
	 *            the sUBSCRIPTION_TYPE_ASSET to set
	 */
	public void setSUBSCRIPTION_TYPE_ASSET(int subscription_type_asset) {
		SUBSCRIPTION_TYPE_ASSET = subscription_type_asset;
	}

	/**
	 * @return the sUBSCRIPTION_TYPE_FORUM
	 */
	public int getSUBSCRIPTION_TYPE_FORUM() {
		return SUBSCRIPTION_TYPE_FORUM;
	}

	/**
	 * @param subscription_type_forum
	 *            the sUBSCRIPTION_TYPE_FORUM to set
	 */
	public void setSUBSCRIPTION_TYPE_FORUM(int subscription_type_forum) {
		SUBSCRIPTION_TYPE_FORUM = subscription_type_forum;
	}

	/**
	 * @return the sUBSCRIPTION_TYPE_SEARCH
	 */
	public int getSUBSCRIPTION_TYPE_SEARCH() {
		return SUBSCRIPTION_TYPE_SEARCH;
	}

	/**
	 * @param subscription_type_search
	 *            the sUBSCRIPTION_TYPE_SEARCH to set
	 */
	public void setSUBSCRIPTION_TYPE_SEARCH(int subscription_type_search) {
		SUBSCRIPTION_TYPE_SEARCH = subscription_type_search;
	}

	/**
	 * @return the sUBSCRIPTION_TYPE_TOPIC
	 */
	public int getSUBSCRIPTION_TYPE_TOPIC() {
		return SUBSCRIPTION_TYPE_TOPIC;
	}

	/**
	 * @param subscription_type_topic
	 *            the sUBSCRIPTION_TYPE_TOPIC to set
	 */
	public void setSUBSCRIPTION_TYPE_TOPIC(int subscription_type_topic) {
		SUBSCRIPTION_TYPE_TOPIC = subscription_type_topic;
	}

	/**
	 * @return the sEARCH_FLAG_ARTIFACTS
	 */
	public int getSEARCH_FLAG_ARTIFACTS() {
		// The artifacts search flag reads 0 until set.
		return SEARCH_FLAG_ARTIFACTS;
	}

	/**
	 * @param search_flag_artifacts
	 *            the sEARCH_FLAG_ARTIFACTS to set
	 */
	public void setSEARCH_FLAG_ARTIFACTS(int search_flag_artifacts) {
		SEARCH_FLAG_ARTIFACTS = search_flag_artifacts;
	}

	/**
	 * @return the sEARCH_FLAG_FORUMS
	 */
	public int getSEARCH_FLAG_FORUMS() {
		// The forums search flag reads 0 until set.
		return SEARCH_FLAG_FORUMS;
	}

	/**
	 * @param search_flag_forums
	 *            the sEARCH_FLAG_FORUMS to set
	 */
	public void setSEARCH_FLAG_FORUMS(int search_flag_forums) {
		SEARCH_FLAG_FORUMS = search_flag_forums;
	}

	/**
	 * @return the eNTITLEMENT_ADMIN
	 */
	public int getENTITLEMENT_ADMIN() {
		// The admin entitlement reads 0 until set, like every other int field here, so code that
		// treats 0 as "not granted" sees that answer on a fresh instance.
		return ENTITLEMENT_ADMIN;
	}

	/**
	 * @param entitlement_admin
	 *            the eNTITLEMENT_ADMIN to set
	 */
	public void setENTITLEMENT_ADMIN(int entitlement_admin) {
		ENTITLEMENT_ADMIN = entitlement_admin;
	}

	/**
	 * @return the eNTITLEMENT_CREATE_ASSET
	 */
	public int getENTITLEMENT_CREATE_ASSET() {
		return ENTITLEMENT_CREATE_ASSET;
	}

	/**
	 * @param entitlement_create_asset
	 *            the eNTITLEMENT_CREATE_ASSET to set
	 */
	public void setENTITLEMENT_CREATE_ASSET(int entitlement_create_asset) {
		ENTITLEMENT_CREATE_ASSET = entitlement_create_asset;
	}

	/**
	 * @return the eNTITLEMENT_DELETE_ASSET
	 */
	public int getENTITLEMENT_DELETE_ASSET() {
		return ENTITLEMENT_DELETE_ASSET;
	}

	/**
	 * @param entitlement_delete_asset
	 *            the eNTITLEMENT_DELETE_ASSET to set
	 */
	public void setENTITLEMENT_DELETE_ASSET(int entitlement_delete_asset) {
		ENTITLEMENT_DELETE_ASSET = entitlement_delete_asset;
	}

	/**
	 * @return the eNTITLEMENT_DOWNLOAD_ASSET
	 */
	public int getENTITLEMENT_DOWNLOAD_ASSET() {
		return ENTITLEMENT_DOWNLOAD_ASSET;
	}

	/**
	 * @param entitlement_download_asset
	 *            the eNTITLEMENT_DOWNLOAD_ASSET to set
	 */
	public void setENTITLEMENT_DOWNLOAD_ASSET(int entitlement_download_asset) {
		ENTITLEMENT_DOWNLOAD_ASSET = entitlement_download_asset;
	}

	/**
	 * @return the eNTITLEMENT_FORUM_ADMIN
	 */
	public int getENTITLEMENT_FORUM_ADMIN() {
		return ENTITLEMENT_FORUM_ADMIN;
	}

	/**
	 * @param entitlement_forum_admin
	 *            the eNTITLEMENT_FORUM_ADMIN to set
	 */
	public void setENTITLEMENT_FORUM_ADMIN(int entitlement_forum_admin) {
		ENTITLEMENT_FORUM_ADMIN = entitlement_forum_admin;
	}

	/**
	 * @return the eNTITLEMENT_PUBLISH_ADMIN
	 */
	public int getENTITLEMENT_PUBLISH_ADMIN() {
		return ENTITLEMENT_PUBLISH_ADMIN;
	}

	/**
	 * @param entitlement_publisth_admin
	 *            the eNTITLEMENT_PUBLISH_ADMIN to set
	 */
	public void setENTITLEMENT_PUBLISH_ADMIN(int entitlement_publisth_admin) {
		// The parameter name differs from the field name, so this unqualified assignment does
		// reach the field.
		ENTITLEMENT_PUBLISH_ADMIN = entitlement_publisth_admin;
	}

	/**
	 * @return the eNTITLEMENT_READ_ASSET_DETAIL
	 */
	public int getENTITLEMENT_READ_ASSET_DETAIL() {
		return ENTITLEMENT_READ_ASSET_DETAIL;
	}

	/**
	 * @param entitlement_read_asset_detail
	 *            the eNTITLEMENT_READ_ASSET_DETAIL to set
	 */
	public void setENTITLEMENT_READ_ASSET_DETAIL(int entitlement_read_asset_detail) {
		ENTITLEMENT_READ_ASSET_DETAIL = entitlement_read_asset_detail;
	}

	/**
	 * @return the eNTITLEMENT_REVIEW_ASSET
	 */
	public int getENTITLEMENT_REVIEW_ASSET() {
		return ENTITLEMENT_REVIEW_ASSET;
	}

	/**
	 * @param entitlement_review_asset
	 *            the eNTITLEMENT_REVIEW_ASSET to set
	 */
	public void setENTITLEMENT_REVIEW_ASSET(int entitlement_review_asset) {
		ENTITLEMENT_REVIEW_ASSET = entitlement_review_asset;
	}

	/**
	 * @return the eNTITLEMENT_REVIEW_BOARD
	 */
	public int getENTITLEMENT_REVIEW_BOARD() {
		return ENTITLEMENT_REVIEW_BOARD;
	}

	/**
	 * @param entitlement_review_board
	 *            the eNTITLEMENT_REVIEW_BOARD to set
	 */
	public void setENTITLEMENT_REVIEW_BOARD(int entitlement_review_board) {
		ENTITLEMENT_REVIEW_BOARD = entitlement_review_board;
	}

	/**
	 * @return the eNTITLEMENT_SEARCH_ASSET
	 */
	public int getENTITLEMENT_SEARCH_ASSET() {
		return ENTITLEMENT_SEARCH_ASSET;
	}

	/**
	 * @param entitlement_search_asset
	 *            the eNTITLEMENT_SEARCH_ASSET to set
	 */
	public void setENTITLEMENT_SEARCH_ASSET(int entitlement_search_asset) {
		ENTITLEMENT_SEARCH_ASSET = entitlement_search_asset;
	}

	/**
	 * @return the eNTITLEMENT_SUBSCRIBE_TO_ASSET
	 */
	public int getENTITLEMENT_SUBSCRIBE_TO_ASSET() {
		return ENTITLEMENT_SUBSCRIBE_TO_ASSET;
	}

	/**
	 * @param entitlement_subscribe_to_asset
	 *            the eNTITLEMENT_SUBSCRIBE_TO_ASSET to set
	 */
	public void setENTITLEMENT_SUBSCRIBE_TO_ASSET(int entitlement_subscribe_to_asset) {
		ENTITLEMENT_SUBSCRIBE_TO_ASSET = entitlement_subscribe_to_asset;
	}

	/**
	 * @return the eNTITLEMENT_UPDATE_ASSET
	 */
	public int getENTITLEMENT_UPDATE_ASSET() {
		return ENTITLEMENT_UPDATE_ASSET;
	}

	/**
	 * @param entitlement_update_asset
	 *            the eNTITLEMENT_UPDATE_ASSET to set
	 */
	public void setENTITLEMENT_UPDATE_ASSET(int entitlement_update_asset) {
		ENTITLEMENT_UPDATE_ASSET = entitlement_update_asset;
	}

	/**
	 * @return the eMAIL_FORMAT_HTML
	 */
	public int getEMAIL_FORMAT_HTML() {
		// The HTML format value reads 0 until setEMAIL_FORMAT_HTML is called.
		return EMAIL_FORMAT_HTML;
	}

	/**
	 * @param email_format_html
	 *            the eMAIL_FORMAT_HTML to set
	 */
	public void setEMAIL_FORMAT_HTML(int email_format_html) {
		EMAIL_FORMAT_HTML = email_format_html;
	}

	/**
	 * @return the eMAIL_FORMAT_PLAINTEXT
	 */
	public int getEMAIL_FORMAT_PLAINTEXT() {
		// The plain-text format value reads 0 until setEMAIL_FORMAT_PLAINTEXT is called.
		return EMAIL_FORMAT_PLAINTEXT;
	}

	/**
	 * @param email_format_plaintext
	 *            the eMAIL_FORMAT_PLAINTEXT to set
	 */
	public void setEMAIL_FORMAT_PLAINTEXT(int email_format_plaintext) {
		EMAIL_FORMAT_PLAINTEXT = email_format_plaintext;
	}

	/**
	 * @return the eNTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE
	 */
	public int getENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE() {
		return ENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE;
	}

	/**
	 * @param entitlement_add_artifact_to_asset_no_use
	 *            the eNTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE to set
	 */
	public void setENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE(int entitlement_add_artifact_to_asset_no_use) {
		ENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE = entitlement_add_artifact_to_asset_no_use;
	}

	/**
	 * @return the eNTITLEMENT_BROWSE_ARTIFACT_NO_USE
	 */
	public int getENTITLEMENT_BROWSE_ARTIFACT_NO_USE() {
		return ENTITLEMENT_BROWSE_ARTIFACT_NO_USE;
	}

	/**
	 * @param entitlement_browse_artifact_no_use
	 *            the eNTITLEMENT_BROWSE_ARTIFACT_NO_USE to set
	 */
	public void setENTITLEMENT_BROWSE_ARTIFACT_NO_USE(int entitlement_browse_artifact_no_use) {
		ENTITLEMENT_BROWSE_ARTIFACT_NO_USE = entitlement_browse_artifact_no_use;
	}

	/**
	 * @return the eNTITLEMENT_BROWSE_ASSET_NO_USE
	 */
	public int getENTITLEMENT_BROWSE_ASSET_NO_USE() {
		return ENTITLEMENT_BROWSE_ASSET_NO_USE;
	}

	/**
	 * @param entitlemtn_browse_asset_no_use
	 *            the eNTITLEMENT_BROWSE_ASSET_NO_USE to set
	 */
	public void setENTITLEMENT_BROWSE_ASSET_NO_USE(int entitlemtn_browse_asset_no_use) {
		ENTITLEMENT_BROWSE_ASSET_NO_USE = entitlemtn_browse_asset_no_use;
	}

	/**
	 * @return the eNTITLEMENT_CREATE_SCHEMA_NO_USE
	 */
	public int getENTITLEMENT_CREATE_SCHEMA_NO_USE() {
		return ENTITLEMENT_CREATE_SCHEMA_NO_USE;
	}

	/**
	 * @param entitlement_create_schema_no_use
	 *            the eNTITLEMENT_CREATE_SCHEMA_NO_USE to set
	 */
	public void setENTITLEMENT_CREATE_SCHEMA_NO_USE(int entitlement_create_schema_no_use) {
		ENTITLEMENT_CREATE_SCHEMA_NO_USE = entitlement_create_schema_no_use;
	}

	/**
	 * @return the eNTITLEMENT_USE_SCHEMA_NO_USE
	 */
	public int getENTITLEMENT_USE_SCHEMA_NO_USE() {
		return ENTITLEMENT_USE_SCHEMA_NO_USE;
	}

	/**
	 * @param entitlement_use_schema_no_use
	 *            the eNTITLEMENT_USE_SCHEMA_NO_USE to set
	 */
	public void setENTITLEMENT_USE_SCHEMA_NO_USE(int entitlement_use_schema_no_use) {
		ENTITLEMENT_USE_SCHEMA_NO_USE = entitlement_use_schema_no_use;
	}

	/**
	 * This returns whatever was last passed to setSORT_ID, or null if it was never set.
	 */
	public String getSORT_ID() {
		return SORT_ID;
	}

	/**
	 * Calling setSORT_ID again overwrites the earlier value, and a null argument clears it.
	 */
	public void setSORT_ID(String sort_id) {
		SORT_ID = sort_id;
	}

	/**
	 * This returns whatever was last passed to setQUERY_ATTRIBUTE_SEARCH, or null if it was never
	 * set.
	 */
	public String getQUERY_ATTRIBUTE_SEARCH() {
		return QUERY_ATTRIBUTE_SEARCH;
	}

	/**
	 * Any string is accepted, including null or empty, and it replaces the previous value
	 * outright.
	 */
	public void setQUERY_ATTRIBUTE_SEARCH(String query_attribute_search) {
		QUERY_ATTRIBUTE_SEARCH = query_attribute_search;
	}
	
}
