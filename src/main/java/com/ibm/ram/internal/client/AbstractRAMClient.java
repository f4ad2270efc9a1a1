/*
 * Base for clients that talk to a RAM server over web services and HTTP. Transport, download,
 * upload, timeout and disconnect work is left abstract for subclasses, while this class holds the
 * tables that turn service version strings into product labels and ServerVersion constants. Each
 * upload overload that takes a zipped file reads that file's manifest.rmd entry and passes it,
 * with fixed defaults for options it does not expose, down to the one abstract uploadAsset.
 * Version checks combine the subclass's getServerVersion with the declaration order of
 * ServerVersion. The version tables and webServiceConstants are static and shared by every
 * instance, while each instance keeps its own error log level.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.client.RAMClientContext;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.common.util.WriteServerDataCallback;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.eclipse.emf.ecore.resource.ResourceSet;

public abstract class AbstractRAMClient {

	/**
	 * isServerVersionCompatible compares these constants with compareTo, which follows declaration
	 * order, so they run oldest to newest and a new release belongs at the end of the list.
	 */
	public static enum ServerVersion {
		VERSION_70, // RAM v7.0
		VERSION_71, // RAM v7.1
		VERSION_711, // RAM v7.1.1
		VERSION_72, // RAM v7.2
		VERSION_75, // RAM v7.5
		VERSION_751, // RAM v7.5.1
		VERSION_7511, // RAM v7.5.1.1
		VERSION_752, // RAM v7.5.2,
		VERSION_7521, // RAM v7.5.2.1,
		VERSION_7522, // RAM v7.5.2.2,
		VERSION_7524, // RAM v7.5.2.4
		VERSION_753,

	}

	// Default level for error logging
	public static Level ERROR_LOG_LEVEL_DEFAULT = Level.WARN;
	
	// Level currently used for error logging
	public Level ERROR_LOG_LEVEL = ERROR_LOG_LEVEL_DEFAULT;

	/**
	 * Used by the zipped-file upload when the caught IOException has no message, so the thrown
	 * RAMServiceException always carries text.
	 */
	public static final String DEFAULT_HTTP_ERROR_MESSAGE = "Error in transport medium trying to communicate with server"; //$NON-NLS-1$
	public static final int TIMEOUT_NEVER = 0;
	public static final int TIMEOUT_DEFAULT_HTTP = 120000;
	
	public static final String CLIENT_LOGOUT_PARM_NAME = "clientLogout"; //$NON-NLS-1$

	
	/**
	 * Static, so one value is shared by all client instances; it starts as null and nothing in
	 * this class assigns it.
	 */
	protected static Constants webServiceConstants = null;
	
	/**
	 * These strings are the keys of both lookup tables below. The static blocks copy their values
	 * while the class initializes, so reassigning one of these public fields later does not change
	 * the tables.
	 */
	public static String RICH_CLIENT_VERSION_70  = "10.0.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_71  = "11.0.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7101 = "11.0.1.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_711  = "11.1.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7111 = "11.1.0.1"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_72 = "12.0.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7201 = "12.0.0.1"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7202 = "12.0.0.2"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7500 = "15.0.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7501 = "15.0.0.1";
	public static String RICH_CLIENT_VERSION_7502 = "15.0.0.2";
	public static String RICH_CLIENT_VERSION_751 = "15.1.0.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_7511 = "15.1.1.0"; //$NON-NLS-1$
	public static String RICH_CLIENT_VERSION_752 = "15.1.1.1";
	public static String RICH_CLIENT_VERSION_7521 = "15.1.1.2";
	public static String RICH_CLIENT_VERSION_7522 = "15.1.1.3";
	public static String RICH_CLIENT_VERSION_7524 = "15.1.2.0";
	public static String RICH_CLIENT_VERSION_753 = "15.1.2.1";

	// The client version defaults to the newest known version
	public static String RICH_CLIENT_VERSION_CURRENT = RICH_CLIENT_VERSION_753;

	/**
	 * Built once in the static block that follows. Static initializers run in text order, so the
	 * version strings above already hold their values when it runs.
	 */
	protected static Map<String, String> serviceToProductVersionMap = new HashMap<String, String>();
	static {
		// mapping of RAM services version to product version
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_70, "v7.0.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_71, "v7.1.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7101, "v7.1.0.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_711, "v7.1.1.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7111, "v7.1.1.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_72, "v7.2.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7201, "v7.2.0.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7202, "v7.2.0.2");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7500, "v7.5.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7501, "v7.5.0.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7502, "v7.5.0.2");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_751, "v7.5.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7511, "v7.5.1.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_752, "v7.5.2.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7521, "v7.5.2.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7522, "v7.5.2.2");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7524, "v7.5.2.4");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_753, "v7.5.3");
	}
	
	protected static Map<String, ServerVersion> serviceToServerReleaseVersion = new HashMap<String, ServerVersion>();
	static {
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_70, AbstractRAMClient.ServerVersion.VERSION_70);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_71, AbstractRAMClient.ServerVersion.VERSION_71);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7101, AbstractRAMClient.ServerVersion.VERSION_71);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_711, AbstractRAMClient.ServerVersion.VERSION_711);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7111, AbstractRAMClient.ServerVersion.VERSION_711);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_72, AbstractRAMClient.ServerVersion.VERSION_72);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7201, AbstractRAMClient.ServerVersion.VERSION_72);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7202, AbstractRAMClient.ServerVersion.VERSION_72);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7500, AbstractRAMClient.ServerVersion.VERSION_75);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7501, AbstractRAMClient.ServerVersion.VERSION_75);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7502, AbstractRAMClient.ServerVersion.VERSION_75);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_751, AbstractRAMClient.ServerVersion.VERSION_751);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7511, AbstractRAMClient.ServerVersion.VERSION_7511);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_752, AbstractRAMClient.ServerVersion.VERSION_752);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7521, AbstractRAMClient.ServerVersion.VERSION_7521);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7522, AbstractRAMClient.ServerVersion.VERSION_7522);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_7524, AbstractRAMClient.ServerVersion.VERSION_7524);
		serviceToServerReleaseVersion.put(RICH_CLIENT_VERSION_753, AbstractRAMClient.ServerVersion.VERSION_753);
	}

	/**
	 * A handle for one download. getException hands any failure back as a value rather than
	 * throwing it, so a caller has to check it after the request.
	 */
	public static abstract class DownloadRequest {
		public abstract InputStream getInputStream() throws IOException;
		public abstract void releaseConnection();
		public abstract long getContentLength();
		public abstract RAMServiceException getException();
	
	}
	public boolean isAnonymous;

	public AbstractRAMClient() {

	}
	
	public abstract void initialize() throws RAMServiceException;

	/**
	 * Holds the result of an upload. lastModified starts at -1, so a value of -1 means no time was
	 * filled in.
	 */
	public static class UploadResponse {
		public int newRevisionCount;
		public long lastModified = -1;
		public boolean pendingAsset;
	}
	
	public static class Response {
		public InputStream is;
		public int code;
		public String message;
		public Map<String, String> headers;
		public List<String> cookies;
		public Object content;
	}

	/**
	 * Progress monitor for uploads, which can also cancel the upload.
	 */
	public interface IUploadProgress {
		void setProgress(int percentage);
		boolean isCanceled();
	}

	public abstract RAM1 getRAM1Webservice() throws RAMServiceException;

	public abstract String getWebServicesPath();

	public abstract int getWebServicesTimeout();
	
	public abstract int getUploadDownloadTimeout();

	public abstract void setWebServicesTimeout(int webServicesTimeout);
	
	public abstract void setUploadDownloadTimeout(int uploadDownloadTimeout);

	
	/**
	 * The headers parameter is varargs, so a caller may pass any number of header maps, including
	 * none.
	 */
	public abstract InputStream request(URL url, String method, Map<String, String>... headers)
			throws IOException, RAMServiceException;
	
	public abstract URL getArtifactDownloadURL(String assetGUID, String assetVersion,
			String artifactName, boolean isPrivate) throws MalformedURLException,
			RAMServiceException;

	public abstract URL getAssetDownloadURL(String assetGUID, String assetVersion, boolean isPrivate) throws MalformedURLException, RAMServiceException;
	
	public abstract boolean disconnect();
	
	/**
	 * Disconnect the HTTP client.
	 * 
	 * @param closedListener
	 *            - a callback to run when client is closed or null if no callback needed
	 */
	public abstract boolean disconnect(Runnable closedListener);
	
	/**
	 * Disconnect the HTTP client.
	 * 
	 * @param isWIF
	 * @param closedListener
	 *            - a callback to run when client is closed or null if no callback needed
	 */
	public abstract boolean disconnect(boolean isWIF, Runnable closedListener);
	
	public abstract String getWebServerPath();

	/**
	 * isServerVersionCompatible relies on this method. A null result, or a thrown
	 * RAMServiceException, makes that check return false.
	 */
	public abstract ServerVersion getServerVersion() throws RAMServiceException;
	
	public abstract Constants getWebServiceConstants() throws RAMException, RemoteException, MalformedURLException, RAMServiceException;

	public abstract boolean areClientsDisconnected();
	
	public abstract InputStream getInputStream(URL url) throws IOException, RAMServiceException;

	public abstract InputStream getInputStream(URL url, WriteServerDataCallback wsdCallback) throws IOException, RAMServiceException;
	
	public abstract String getOnBehalfOfUserID();

	public abstract String getUserName();
	
	public abstract UploadResponse uploadAsset(String serializedAsset,
			File artifacts, int assetGroupID, String stateOption, String userAssetTags,
			boolean isDelta, boolean isUpdate,
			String updateComment, String updateOriginalGUID,
			String updateOriginalVersion, boolean keepOlderAssetVersion,
			boolean updatePendingAsset, boolean overrideValidation, String[] newOwnerIDs,
			int managementStyle,
			boolean isTagOnly, IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException;
	
	// Same as the method above, without tag-only upload
	public UploadResponse uploadAsset(String serializedAsset,
		File artifacts, int assetGroupID, String stateOption, String userAssetTags,
		boolean isDelta, boolean isUpdate,
		String updateComment, String updateOriginalGUID,
		String updateOriginalVersion, boolean keepOlderAssetVersion,
		boolean updatePendingAsset, boolean overrideValidation, String[] newOwnerIDs,
		int managementStyle,
		IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException {
		// Passes every argument through unchanged and sets isTagOnly to false in its slot before
		// the progress monitor.
		return uploadAsset(serializedAsset, artifacts, assetGroupID, stateOption, userAssetTags, isDelta, isUpdate,
						updateComment, updateOriginalGUID, updateOriginalVersion, keepOlderAssetVersion, updatePendingAsset, overrideValidation,
						newOwnerIDs, managementStyle,
						false, // not a tag-only upload
						uploadProgressMonitor);
	}
	
	// Uploads an asset directly from a zipped file
	public UploadResponse uploadAsset(File zippedFile, int assetGroupID, String stateOption,
			String userAssetTags, boolean isDelta, boolean isUpdate,
			String updateComment, String updateOriginalGUID,
			String updateOriginalVersion, boolean keepOlderAssetVersion,
			boolean updatePendingAsset, String[] newOwnerIDs, IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException{
		// Forwards to the zipped-file overload below with isTagOnly set to false, so both
		// zipped-file overloads end in the same manifest read.
		return uploadAsset(zippedFile, assetGroupID, stateOption, userAssetTags, isDelta, isUpdate, updateComment, updateOriginalGUID, updateOriginalVersion, keepOlderAssetVersion, 
				updatePendingAsset, newOwnerIDs, false, uploadProgressMonitor);
	}
		
	// Reads the manifest from the zipped file and uploads it together with the file
	public UploadResponse uploadAsset(File zippedFile, int assetGroupID, String stateOption,
			String userAssetTags, boolean isDelta, boolean isUpdate,
			String updateComment, String updateOriginalGUID,
			String updateOriginalVersion, boolean keepOlderAssetVersion,
			boolean updatePendingAsset, String[] newOwnerIDs,
			boolean isTagOnly, IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException{
		
		
		// The manifest is read before the upload so it can be sent as the serialized asset, and
		// the same zip goes along as the artifacts file. overrideValidation is fixed to false and
		// managementStyle to ManagementStyle.STANDARD.
		try {
			String serializedAsset = getAssetManifest(zippedFile);
			return uploadAsset(serializedAsset, zippedFile, assetGroupID, stateOption, userAssetTags, isDelta, isUpdate, updateComment, updateOriginalGUID, updateOriginalVersion, keepOlderAssetVersion,
					updatePendingAsset, false, newOwnerIDs, // overrideValidation
					ManagementStyle.STANDARD, // managementStyle
					isTagOnly, uploadProgressMonitor);
		} catch (IOException e) {
			String message = e.getMessage();
			if (message == null){
				message = DEFAULT_HTTP_ERROR_MESSAGE;
			}
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION, message, e);
		}
	}
	
	/**
	 * Returns the whole text of the manifest.rmd entry, decoded as UTF-8. It reads in blocks of up
	 * to 4096 chars until read returns -1, so a 10000-char manifest arrives as 4096, 4096 and
	 * 1808.
	 */
	private String getAssetManifest(File assetFile) throws IOException {
		ZipFile zipFile = new ZipFile(assetFile);
		InputStream is = null;
		try {
			ZipEntry manifestEntry = zipFile.getEntry("manifest.rmd");
			is = zipFile.getInputStream(manifestEntry);
			InputStreamReader reader = new InputStreamReader(is, "UTF-8");
			StringBuffer buff = new StringBuffer();
			char[] content = new char[4096];
			for (int read = reader.read(content); read > -1; read = reader.read(content)) {
				buff.append(content, 0, read);
			}
			return buff.toString();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} finally {
				zipFile.close();
			}
		}
	}
	
	/**
	 * Download the file that represents the content of the artifact
	 * 
	 * @param assetGUID
	 * @param assetVersion
	 * @param artifactName
	 * @param isPrivate
	 * @return a Response object
	 * @throws IOException 
	 * @throws RAMServiceException 
	 */
	public abstract Response downloadArtifact(String assetGUID, String assetVersion, String artifactName,
			boolean isPrivate) throws IOException, RAMServiceException;

	public abstract DownloadRequest download(String url) throws RAMServiceException;
	
	/**
	 * get the inputStream for accessing the asset.
	 * 
	 * @param assetGUID
	 * @param assetVersion
	 * @param isPrivate
	 * @return InputStream is the response
	 * @throws RAMServiceException 
	 * @throws IOException
	 */
	public abstract InputStream getInputStream(String assetGUID, String assetVersion, boolean isPrivate) throws IOException, RAMServiceException;

	public abstract DownloadRequest downloadAsset(URL url, boolean mustExist) throws RAMServiceException;
	
	public abstract void cleanResourceSet(ResourceSet resourceSet);
	
	public abstract Response getURL(URL url, boolean includeHeaders, int status) throws IOException, RAMServiceException;
	
	/**
	 * Copy the given schema files from the RAM server to the local filesystem.
	 * 
	 * @param schemaNames
	 * @param localCacheDir
	 * @return String[]
	 * @throws IOException
	 * @throws RAMRuntimeException
	 */
	public abstract String[] copySchemasToLocalOS(String[] schemaNames, File localCacheDir)
			throws IOException, RAMRuntimeException;
	
	/**
	 * Creates a resource set using the specified local cache directory and content type
	 * options.
	 * 
	 * @param options
	 * @param tempCacheDirectory
	 * @return ResourceSet
	 */
	public abstract ResourceSet createCachedResourceSet(Map options, File tempCacheDirectory);

	/**
	 * Utility to validate the server version
	 * @param minVersion desired minimum version to match
	 */
	public boolean isServerVersionCompatible(ServerVersion minVersion) {
		// Returns false when minVersion is null, when the server version is null, or when
		// getServerVersion throws. Otherwise the result comes from declaration order: a
		// VERSION_752 server against a minimum of VERSION_75 gives a positive compareTo and true,
		// and against VERSION_753 gives a negative one and false.
		if (minVersion != null) {
			try {
				ServerVersion server = getServerVersion();
				if (server != null && server.compareTo(minVersion) >= 0) {
					return true;
				}
				return false;
			} catch (RAMServiceException e) {
				return false;
			}
		}
		return false;

	}
	
	public abstract String getServerVersionString() throws RemoteException, RAMServiceException, RAMException;

	public abstract RAMClientContext getHttpClientContext();
	
	public abstract String getStatusText(int responseCode);
	
	/**
	 * @return the restClient
	 */
	public abstract AbstractRESTClient getRestClient() throws RAMServiceException;

}
