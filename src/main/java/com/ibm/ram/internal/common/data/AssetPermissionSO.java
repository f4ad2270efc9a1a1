package com.ibm.ram.internal.common.data;

/**
 * The Service Object for AssetPermission.
 */
public class AssetPermissionSO{

    	/**
    	 * These three strings say which user and which asset version the flags below apply to; all
    	 * are null after the no-argument constructor.
    	 */
    	private String userID;
	private String assetID;
	private String assetVersion;
	
	/**
	 * The flags are stored independently. Nothing here makes one permission imply or exclude
	 * another; for example, delete may be true while browse is false.
	 */
	private boolean browseArtifactsAllowed;
	private boolean addArtifactAllowed;
	private boolean browseAssetAllowed;
	private boolean readAssetDetailAllowed;
	private boolean deleteAssetAllowed;
	private boolean downloadAssetAllowed;
	private boolean reviewAssetAllowed;
	private boolean subscribeAssetAllowed;
	private boolean forumAdministrationAllowed;
	private boolean discussionsAllowed;
        private boolean createNewVersionAllowed;
        
	
	/**
	 * Every flag is false after this constructor, so an unfilled object grants nothing.
	 */
	public AssetPermissionSO() {
		super();
	}
	/**
	 * Constructs an AssetPermission
	 * 
	 * @param userID The user's ID
	 * @param assetID The asset's ID
	 * @param assetVersion The asset's version
	 * @param canBrowseArtifacts Whether or not the user is allowed to browse artifacts
	 * @param canBrowseAsset Whether or not the user is allowed to browse an asset
	 * @param canDeleteAsset Whether or not the user is allowed to delete an asset
	 * @param canDownloadAsset Whether or not the user is allowed to download an asset
	 * @param canReviewAsset Whether or not the user is allowed to review an asset
	 * @param canSubscribeAsset Whether or not the user is allowed to subscribe an asset
	 * @param canReadAssetDetail Whether or not the user is allowed to read asset detail
	 * @param canAddArtifact Checks if the user can add artifacts to this asset
	 * @param forumAdministrationAllowed Checks if the user can administrate the forum for this asset
	 * @param discussionsAllowed Checks if the asset is configured for supporting discussions
         * @param createNewVersionAllowed Checks if the asset is configured for supporting creating a new version
	 */	
	public AssetPermissionSO(String userID, String assetID,String assetVersion, boolean canBrowseArtifacts, boolean canBrowseAsset, boolean canDeleteAsset,
			boolean canDownloadAsset, boolean canReviewAsset,
           boolean canSubscribeAsset, boolean canReadAssetDetail, boolean canAddArtifact,
           boolean forumAdministrationAllowed, boolean discussionsAllowed, boolean createNewVersionAllowed) {
		// The flags are taken in parameter order, not field order: browse artifacts, browse asset,
		// delete, download, review, subscribe, read detail, add artifact, forum admin,
		// discussions, new version. Eleven booleans sit in a row, so swapping two still compiles
		// and silently grants the wrong permission.
		super();
		
	    this.userID = userID;
	    this.assetID = assetID;
	    this.assetVersion = assetVersion;	    
		browseArtifactsAllowed = canBrowseArtifacts;		
		browseAssetAllowed = canBrowseAsset;
		deleteAssetAllowed = canDeleteAsset;
		downloadAssetAllowed = canDownloadAsset;
		reviewAssetAllowed = canReviewAsset;
		subscribeAssetAllowed = canSubscribeAsset;
		readAssetDetailAllowed = canReadAssetDetail;
		addArtifactAllowed = canAddArtifact;
		this.forumAdministrationAllowed = forumAdministrationAllowed;
		this.discussionsAllowed = discussionsAllowed;
                this.createNewVersionAllowed = createNewVersionAllowed;
	}	
	   /**
     * Returns the user ID
     * 
     * @return The user's ID
     */
	public String getUserID() {
		return userID;
	}

	/**
	 * Returns the ID of the asset which the permission applies to
	 * 
	 * @return The asset's ID
	 */
	public String getAssetID() {
		return assetID;
	}
        
        /**
	 * Returns the version of the asset which the permission applies to
	 * 
	 * @return The asset's version
	 */
	public String getAssetVersion() {
		return assetVersion;
	}        
        
      /**
	 * Sets the asset ID
	 * 
         * @param assetID The asset's ID
	 */
	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}
        
            /**
	 * Sets the asset version
	 * 
         * @param assetVersion The assets version to set
	 */
	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

      /**
	 * Sets the user ID
	 * 
	 * @param userID The user ID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
        /**
	 * Checks if the user can add artifacts to this asset
	 * 
	 * @return true if can add artifacts
	 * @return false if cannot add artifacts
	 */	
	public boolean isAddArtifactAllowed() {
		return addArtifactAllowed;
	}
        
        public void setAddArtifactAllowed(boolean addArtifactAllowed) {
    		this.addArtifactAllowed = addArtifactAllowed;
    	}
	
	/**
	 * Checks if the user can browse the artifacts within this asset
	 * 
	 * @return true if can browse artifacts
	 * @return false if cannot can browse artifacts
	 */	
	public boolean isBrowseArtifactsAllowed() {
		return browseArtifactsAllowed;
	}
        public void setBrowseArtifactsAllowed(boolean browseArtifactsAllowed) {
    		this.browseArtifactsAllowed = browseArtifactsAllowed;
    	}	

	/**
	 * Checks if the user can browse this asset
	 * 
	 * @return true if can browse asset
	 * @return false if cannot can browse asset
	 */	
	public boolean isBrowseAssetAllowed() {
		return browseAssetAllowed;
	}
       public void setBrowseAssetAllowed(boolean browseAssetAllowed) {
    		this.browseAssetAllowed = browseAssetAllowed;
    	}	
	/**
	 * Checks if the user can delete this asset
	 * 
	 * @return true if can delete asset
	 * @return false if cannot can delete asset
	 */	
	public boolean isDeleteAssetAllowed() {
		return deleteAssetAllowed;
	}
	 public void setDeleteAssetAllowed(boolean deleteAssetAllowed) {
	    		this.deleteAssetAllowed = deleteAssetAllowed;
	    	}	

	
	/**
	 * Checks if the user can download this asset
	 * 
	 * @return true if can download asset
	 * @return false if cannot can download asset
	 */	
	public boolean isDownloadAssetAllowed() {
		return downloadAssetAllowed;
	}
        public void setDownloadAssetAllowed(boolean downloadAssetAllowed) {
    		this.downloadAssetAllowed = downloadAssetAllowed;
    	}

	/**
	 * Checks if the user can read this asset's detail
	 * 
	 * @return true if can read asset detail
	 * @return false if cannot can read asset detail
	 */
	public boolean isReadAssetDetailAllowed() {
		return readAssetDetailAllowed;
	}
      /**
     * Set the flag for the allowing of reading asset detail
     * 
     * @param readAssetDetailAllowed Flag for whether reading asset detail is allowed
     */
    public void setReadAssetDetailAllowed(boolean readAssetDetailAllowed) {
        this.readAssetDetailAllowed = readAssetDetailAllowed;
    }

	/**
	 * Checks if the user can review this asset
	 * 
	 * @return true if can review asset
	 * @return false if cannot can review asset
	 */	
	public boolean isReviewAssetAllowed() {
		return reviewAssetAllowed;
	}
        public void setReviewAssetAllowed(boolean reviewAssetAllowed) {
    		this.reviewAssetAllowed = reviewAssetAllowed;
    	}

	/**
	 * Checks if the user can subscribe to this asset
	 * 
	 * @return true if can subscribe to this asset
	 * @return false if cannot can subscribe to this asset
	 */	
	public boolean isSubscribeAssetAllowed() {
		return subscribeAssetAllowed;
	}
    	public void setSubscribeAssetAllowed(boolean subscribeAssetAllowed) {
    		this.subscribeAssetAllowed = subscribeAssetAllowed;
    	}

	/**
	 * Checks if this user is an administrator who
	 * can modify discussions or delete posts
	 * 
	 * @return true if can administer discussions
	 * @return false if cannot can administer discussions
	 */	
	public boolean isForumAdministrationAllowed() {
		return forumAdministrationAllowed;
	}
       public void setForumAdministrationAllowed(boolean forumAdministrationAllowed) {
    		this.forumAdministrationAllowed = forumAdministrationAllowed;
    	}


	/**
	 * Check if this asset has discussions allowed
	 * or not
	 * 
	 * @return true if discussions are allowed
	 * @return false if discussions are not allowed
	 */	
	public boolean isDiscussionsAllowed() {
		return discussionsAllowed;
	}
	       public void setDiscussionsAllowed(boolean discussionsAllowed) {
    		this.discussionsAllowed = discussionsAllowed;
    	}
               
    /**
     * This defaults to false like the other flags and is set only by the full constructor or the
     * setter below.
     */
    public boolean isCreateNewVersionAllowed() {
        return createNewVersionAllowed;
    }

    /**
     * Every flag has a public setter, so an instance can be changed after it is built.
     */
    public void setCreateNewVersionAllowed(boolean createNewVersionAllowed) {
        this.createNewVersionAllowed = createNewVersionAllowed;
    }        
        

  }
