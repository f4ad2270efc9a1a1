/*
 * Collects the path segments, file extensions, media types, header names and folder names used to
 * build and recognize REST URLs, on top of those inherited from the parent RestUrls class. The
 * only logic is isRestPrefix, which checks a first path segment against REST_URIS.
 */
package com.ibm.ram.internal.jaxb.util;

public class RestUrls extends org.melmezo.asset.internal.util.RestUrls {
	
	/**
	 * Lists the first path segments that mark a request as REST traffic; isRestPrefix searches
	 * this array in order, so adding a segment here is enough to have it recognized.
	 */
	public static final String[] REST_URIS = {
		"internal", //$NON-NLS-1$
		"rootservices", //$NON-NLS-1$
		"oslc", //$NON-NLS-1$
		"scr", //$NON-NLS-1$
		"trs", //$NON-NLS-1$
		"acc", //$NON-NLS-1$
		"acclist", //$NON-NLS-1$
		"accessToken", //$NON-NLS-1$
		};

	/**
	 * Matches exactly and case-sensitively, since compareTo returns zero only for equal strings:
	 * internal matches, but Internal and /internal do not. A null prefix makes compareTo throw
	 * NullPointerException.
	 */
	public static boolean isRestPrefix(String prefix) {
		for(int i = 0; i < REST_URIS.length; i++) {
			if(REST_URIS[i].compareTo(prefix) == 0)
				return true;
		}
		return false;
	}
	public static final String ASSETRATING = "assetRating"; //$NON-NLS-1$
	public static final String ACTIONS = "actions"; //$NON-NLS-1$
    public static final String APPROVALS = "approvals"; //$NON-NLS-1$
    public static final String APPROVERS = "approvers"; //$NON-NLS-1$
	public static final String ARTIFACT_DETAILS = "artifactDetails"; //$NON-NLS-1$
	public static final String ATTRIBUTES = "attributes"; //$NON-NLS-1$
	public static final String AVAILABLE_ACTIONS = "availableActions"; //$NON-NLS-1$
	public static final String CATEGORY_SCHEMAS = "categorySchemas"; //$NON-NLS-1$
	public static final String CATEGORIES = "categories"; //$NON-NLS-1$
	public static final String COMMUNITIES = "communities"; //$NON-NLS-1$
	public static final String COMMUNITY_ASSET_FACTORY = "communityAssetFactory"; //$NON-NLS-1$
	public static final String CURRENT = "current"; //$NON-NLS-1$
    public static final String DRAFTS = "drafts"; //$NON-NLS-1$
    public static final String GOVERNORS = "governors"; //$NON-NLS-1$
	public static final String ICONS = "icons"; //$NON-NLS-1$
	public static final String INTERNAL = "internal"; //$NON-NLS-1$
	/**
	 * Same segment as INTERNAL, but with a leading slash.
	 */
	public static final String INTERNAL_SERVLET = "/internal"; //$NON-NLS-1$
	public static final String LIFECYCLE = "lifecycle"; //$NON-NLS-1$
	public static final String LIFECYCLES = "lifecycles"; //$NON-NLS-1$
	public static final String MANIFESTS = "manifests"; //$NON-NLS-1$
	public static final String MASTER_LIFECYCLES = "masterLifecycles"; //$NON-NLS-1$
	public static final String MY_APPROVALS = "myApprovals"; //$NON-NLS-1$
	public static final String POLICIES = "policies"; //$NON-NLS-1$
	public static final String POLICY_CONFIGURATIONS = "policyConfigurations"; //$NON-NLS-1$
	public static final String COMMENTS = "comments"; //$NON-NLS-1$
	/**
	 * The value is relationshipURI, not a form of the constant's name, so URLs built with it
	 * contain that text.
	 */
	public static final String RELATED_ASSETS = "relationshipURI"; //$NON-NLS-1$
	public static final String RELATIONSHIP_TYPES = "relationshipTypes"; //$NON-NLS-1$
	public static final String REPOSITORY = "repository"; //$NON-NLS-1$
	public static final String ASSETDOWNLOAD = "assetdownload"; //$NON-NLS-1$
	/**
	 * Holds the same text as INTERNAL and as the first entry of REST_URIS, so all three compare
	 * equal.
	 */
	public static final String REST = "internal"; //$NON-NLS-1$
	public static final String SEARCH = "search"; //$NON-NLS-1$
	public static final String STATE_CONFIGURATION = "stateConfiguration"; //$NON-NLS-1$
	public static final String STATE_CONFIGURATIONS = "stateConfigurations"; //$NON-NLS-1$
	public static final String STATE_HISTORIES = "stateHistories"; //$NON-NLS-1$
	public static final String STATES = "states"; //$NON-NLS-1$
	public static final String SUBSCRIPTIONS = "subscriptions"; //$NON-NLS-1$
	public static final String TYPES = "types"; //$NON-NLS-1$
	public static final String USERS = "users"; //$NON-NLS-1$
	public static final String USER_GROUPS = "userGroups"; //$NON-NLS-1$
	public static final String WORKFLOWS = "workflows"; //$NON-NLS-1$
	public static final String LOGS = "logs"; //$NON-NLS-1$
	public static final String STATESTATISTICS = "stateStatistics"; //$NON-NLS-1$
	public static final String ASSETS_DISK_SPACE = "assetsDiskSpace"; //$NON-NLS-1$
	public static final String GET_PATH = "getPath"; //$NON-NLS-1$

	public static final String DB = "database"; //$NON-NLS-1$

	public static final String JNLP = "jnlp"; //$NON-NLS-1$


	public static final String ARTIFACT_CONTENTS = "artifactContents"; //$NON-NLS-1$

	public static final String UPLOAD_ID = "uploadID"; //$NON-NLS-1$

	/**
	 * File extensions include their leading dot, so they can be appended directly to a resource
	 * name.
	 */
	public static final String EXTENSION_XML = ".xml"; //$NON-NLS-1$
	public static final String EXTENSION_JSON = ".json"; //$NON-NLS-1$
	public static final String EXTENSION_WML = ".wml"; //$NON-NLS-1$
    /**
     * Uses the three-letter .htm form, so a .html suffix will not equal this constant.
     */
    public static final String EXTENSION_HTML = ".htm"; //$NON-NLS-1$
    public static final String EXTENSION_XHTML = ".xhtml"; //$NON-NLS-1$
	public static final String EXTENSION_ZIP = ".zip"; //$NON-NLS-1$
	public static final String EXTENSION_RAS = ".ras"; //$NON-NLS-1$
	public static final String EXTENSION_NEUTRAL = ""; //$NON-NLS-1$
	public static final String EXTENSION_COMPACT_RENDERING = ".jcr"; //$NON-NLS-1$
	public static final String EXTENSION_RAM_PERMISSIONS = ".perm"; //$NON-NLS-1$

	/**
	 * A single forward slash, the same slash that is built into INTERNAL_SERVLET and
	 * CHECK_SUM_FOLDER_PATH.
	 */
	public static final String SEPERATOR = "/"; //$NON-NLS-1$
	public static final String MIME_TYPE_HTML = "text/html"; //$NON-NLS-1$
	public static final String MIME_TYPE_XML = "text/xml"; //$NON-NLS-1$
	public static final String MIME_TYPE_TEXT = "text/plain"; //$NON-NLS-1$
	/**
	 * Wildcard media type that an Accept header uses to accept any type.
	 */
	public static final String MIME_TYPE_ANY = "*/*"; //$NON-NLS-1$

    
	public static final String MIME_TYPE_XHTML = "application/xhtml+xml"; //$NON-NLS-1$
	public static final String MIME_TYPE_WAP_XHTML = "application/vnd.wap.xhtml+xml"; //$NON-NLS-1$
    public static final String MIME_TYPE_ATOM = "application/atom+xml"; //$NON-NLS-1$
    public static final String MIME_TYPE_JSON = "application/json"; //$NON-NLS-1$
    public static final String MIME_TYPE_JSON_LD = "application/ld+json"; //$NON-NLS-1$
    /**
     * Has the same value as MIME_TYPE_XHTML, so a media type comparison cannot tell the two apart.
     */
    public static final String MIME_TYPE_WML = "application/xhtml+xml"; //$NON-NLS-1$
    public static final String MIME_TYPE_OSLC_XML = "application/oslc+xml"; //$NON-NLS-1$
    public static final String MIME_TYPE_OSLC_JSON = "application/oslc+json"; //$NON-NLS-1$
    public static final String MIME_TYPE_APP_XML = "application/xml"; //$NON-NLS-1$
	public static final String MIME_TYPE_ZIP = "application/zip"; //$NON-NLS-1$
	public static final String MIME_TYPE_RAS = "application/ras"; //$NON-NLS-1$
    public static final String MIME_TYPE_RDF = "application/rdf+xml"; //$NON-NLS-1$
	public static final String MIME_TYPE_JAZZ_COMPACT_RENDERING = "application/x-jazz-compact-rendering"; //$NON-NLS-1$
	public static final String MIME_TYPE_OSLC_COMPACT = "application/x-oslc-compact+xml"; //$NON-NLS-1$
	public static final String MIME_TYPE_RAM_PERMISSIONS = "application/x-ram-permissions"; //$NON-NLS-1$

	public static final String HEADER_ACCEPT = "Accept"; //$NON-NLS-1$
    public static final String HEADER_AUTHORIZATION = "Authorization"; //$NON-NLS-1$
	public static final String HEADER_CACHE_CONTROL = "Cache-Control"; //$NON-NLS-1$
	public static final String HEADER_CONTENT_TYPE = "Content-Type"; //$NON-NLS-1$
	public static final String HEADER_VARY = "Vary"; //$NON-NLS-1$
	/**
	 * Comma-separated value for a Vary header that names four request headers the response may
	 * differ by.
	 */
	public static final String HEADER_VARY_ON = "Accept, Accept-Language, Accept-Charset, OSLC-CORE-VERSION"; //$NON-NLS-1$

    public static final String HEADER_START_TRANS = "startTransaction"; //$NON-NLS-1$
    public static final String HEADER_TRANS_ID = "transactionId"; //$NON-NLS-1$
	
    /**
     * These header names are lower-cased once, at class initialization, so the stored values are
     * is-asset-pending, if-asset-exist, upload-path, upload-id, total-size and range. Matching
     * them needs the incoming name in lower case or a case-insensitive compare.
     */
    public static final String HEADER_IS_PENDING = "Is-Asset-Pending".toLowerCase(); //$NON-NLS-1$
    public static final String HEADER_IF_ASSET_EXIST = "If-Asset-Exist".toLowerCase(); //$NON-NLS-1$
    public static final String HEADER_UPLOAD_PATH = "Upload-Path".toLowerCase(); //$NON-NLS-1$
    public static final String HEADER_UPLOAD_ID = "Upload-ID".toLowerCase(); //$NON-NLS-1$
    /**
     * Despite the constant's name, the stored header is total-size, not Content-Length.
     */
    public static final String HEADER_CONTENT_LENGTH = "Total-Size".toLowerCase(); //$NON-NLS-1$
    public static final String HEADER_RANGE = "Range".toLowerCase(); //$NON-NLS-1$
    /**
     * Differs from HEADER_TRANS_ID only in the case of the final letter (transactionID versus
     * transactionId), so an exact string compare treats them as two different headers.
     */
    public static final String HEADER_TRANS_ID_2 = "transactionID"; //$NON-NLS-1$

    public static final String HEADER_COMMIT_TRANS = "commitTransaction"; //$NON-NLS-1$

    public static final String HEADER_LOCATION = "Location"; //$NON-NLS-1$
	public static final String HEADER_MEDIA_TYPE = "Media-type"; //$NON-NLS-1$
	
	public static final String POST_FORM = "postForm"; //$NON-NLS-1$

	public static final String JSON_PREFIX_PARAMTER = "prefixes"; //$NON-NLS-1$

	public static final String JSON_PREFIX_PARAMETER_TRUE_VALUE = "true"; //$NON-NLS-1$
	
	public static final String BAR_SEARCH = "barSearch"; //$NON-NLS-1$
	public static final String RULE = "rule"; //$NON-NLS-1$
	/**
	 * The four checksum values share one stem: the folder path is CHECK_SUM_FOLDER plus a slash,
	 * the prefix adds an underscore, and the file form adds a leading dot. None is derived from
	 * another, so renaming the stem means editing all four by hand.
	 */
	public static final String CHECK_SUM_FOLDER_PREFIX = "checksum_"; //$NON-NLS-1$
	public static final String CHECK_SUM_FOLDER = "checksum"; //$NON-NLS-1$
	public static final String CHECK_SUM_FOLDER_PATH = "checksum/"; //$NON-NLS-1$
	public static final String CHECK_SUM_FILE_FORMAT = ".checksum"; //$NON-NLS-1$

	
    
}
