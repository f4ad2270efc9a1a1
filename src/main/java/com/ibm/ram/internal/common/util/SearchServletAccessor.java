package com.ibm.ram.internal.common.util;

import java.io.InputStream;

/**
 * Provides an interface for making calls to the asset search at a particular
 * server.
 */
public interface SearchServletAccessor {

	/**
	 * Interface fields are implicitly public, static and final, so "final" adds nothing here. The
	 * trailing slash matters because the constants below append to it directly; removing it would
	 * give "/findAssetsschema".
	 */
	final String ASSETS_URI = "/findAssets/";
	/**
	 * Resolves to "/findAssets/schema" and follows any change to ASSETS_URI.
	 */
	final String SCHEMA_URI = ASSETS_URI + "schema";
	/**
	 * Resolves to "/findAssets/user".
	 */
	final String USER_URI = ASSETS_URI + "user";

	/**
	 * Retrieves an inputstream for the specified URI.
	 * 
	 * @param strUri
	 *            the URI to query
	 * @param callback
	 *            The {@link WriteServerDataCallback} to use during the call.
	 *            This should internally be called on the
	 *            WriteServerDataCallback during the call with a OutputStream if
	 *            applicable.
	 * @return an {@link InputStream} for the returned data
	 */
	public abstract InputStream getInputStream(String strUri, WriteServerDataCallback callback);

	/**
	 * Retrieves an inputstream for the specified URI.
	 * 
	 * @param strUri
	 *            the URI to query
	 * @return an {@link InputStream} for the returned data
	 */
	public abstract InputStream getInputStream(String strUri);

	/**
	 * Returns the root path of the server
	 * 
	 * @return the server's root path
	 */
	public abstract String getServerPath();

	/**
	 * Browses a specified asset to the client's OS native browser.
	 * 
	 * @param assetUuid
	 *            the UUID of the asset to browse
	 * @param refType
	 *            the type of the reference to browse
	 * @param refPath
	 *            the path of the reference to browse
	 */
    public abstract void browseAsset(String assetUuid, String refType, String refPath);
}
