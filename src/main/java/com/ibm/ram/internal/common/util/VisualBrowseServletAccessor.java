package com.ibm.ram.internal.common.util;

/** 
 * Acts as an extension of the AppletServerAccess class and provides
 * server/client unique capabilities that the Browse Tool requires.
 */
public abstract class VisualBrowseServletAccessor extends AppletServerAccess
{
	public static final String ASSETS_URI = "/findAssets/"; //$NON-NLS-1$
	public static final String SCHEMA_URI = ASSETS_URI + "schema"; //$NON-NLS-1$
	public static final String USER_URI = ASSETS_URI + "user"; //$NON-NLS-1$
	public static final String SAVE_FAVORITE_URI = ASSETS_URI + "favorite/save"; //$NON-NLS-1$
	public static final String DELETE_FAVORITE_URI = ASSETS_URI + "favorite/delete"; //$NON-NLS-1$
	public static final String GET_FAVORITE_URI = ASSETS_URI + "favorite"; //$NON-NLS-1$
	public static final String MY_FAVORITES_URI = ASSETS_URI + "myFavorites"; //$NON-NLS-1$
	public static final String REST_SEARCH_URI = "/rest/search"; //$NON-NLS-1$
	public static final String LOGIN_URI = "/RAMSecure"; //$NON-NLS-1$
	public static final String REPOSITORY_INFO = "/internal/repository"; //$NON-NLS-1$
		
	public VisualBrowseServletAccessor()
	{
		super(null);
	}
	
	/**
	 * Retrieves the URL string representation of the server's end point for the client and server communication.
	 * 
	 * @return the URL string representation of the server's end point for the client and server communication.
	 */
	public abstract String getServerPath();
	
	/**
	 * Retrieves the URL string representation of the server's end point for the client.
	 * 
	 * @return the URL string representation of the server's end point for the client.
	 */
	public abstract String getWebServerPath();
	
	/**
	 * Launch the detail page for the specified asset
	 * 
	 * @param guid The asset GUID
	 * @param version The asset version
	 * @param name The name of the asset
	 * @param pendingAsset Whether the asset is pending
	 * @param assetType The asset type
	 */
	public abstract void browseAsset(String guid, String version, String name, boolean pendingAsset, String assetType);
	
	/**
	 * Retrieve whether the Asset Index key is compatible with the new format
	 * @return boolean to determine whether the Asset Index key is compatible
	 */
	public abstract boolean isNewAssetIndexKeyCompatible();

}
