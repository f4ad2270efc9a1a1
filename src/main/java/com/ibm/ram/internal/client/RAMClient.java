package com.ibm.ram.internal.client;

import com.ibm.ram.client.RAMClientContext;
import com.ibm.ram.client.RAMCredentials;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.CachedRAMURIConverter;
import com.ibm.ram.common.util.RAMResourceSet;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.access.ws.RAM1Proxy;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetConstants;
import com.ibm.ram.internal.common.util.WriteServerDataCallback;
import com.ibm.ram.internal.jaxb.util.Base64;
import com.ibm.ram.internal.jaxb.util.RestUrls;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The client of a repository server over HTTP with basic authentication. The web services and
 * the web server share the server URL; the {@link RAM1} port is a {@link RAM1Proxy}, the REST
 * transport a {@link RESTClient}.
 */
public class RAMClient extends AbstractRAMClient {

	private String fServerPath;
	private String fUserId;
	private String fAuthorization;
	private int fWebServicesTimeout = TIMEOUT_DEFAULT_HTTP;
	private int fUploadDownloadTimeout = TIMEOUT_DEFAULT_HTTP;
	private boolean fDisconnected;

	private RAM1 fRAM1;
	private AbstractRESTClient fRestClient;
	private String fServicesVersion;

	/** the local copies of the category schemas of the server, by schema URI */
	private Map<URI, URI> fSchemaCopies = Collections.synchronizedMap(new HashMap<URI, URI>());

	/**
	 * @param serverURL the URL of the repository, such as http://host:8080/ram
	 * @param credentials the user id and password
	 */
	public RAMClient(String serverURL, RAMCredentials credentials) {
		fServerPath = serverURL.endsWith("/") ? serverURL : serverURL + "/"; //$NON-NLS-1$ //$NON-NLS-2$
		fUserId = credentials.getuserID();
		fAuthorization = createCredential(credentials);
	}

	/**
	 * @return the value of the basic authentication header for the credentials
	 */
	private String createCredential(RAMCredentials credentials) {
		return "Basic " + Base64.stringToBase64(credentials.getuserID() + ":" + credentials.getPassword()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Checks the server and the login.
	 * @throws RAMServiceException if the server cannot be reached, or if it refuses the user id or
	 *         the password
	 */
	public void initialize() throws RAMServiceException {
		fDisconnected = false;
		try {
			getRAM1Webservice().getUser();
		}
		catch (RemoteException e) {
			int status = e.getCause() instanceof IOException ? RAMServiceException.STATUS_CODE_NO_SERVER : RAMServiceException.STATUS_CODE_UNKNOWN_SERVER_EXCEPTION;
			throw new RAMServiceException(status, e.getMessage(), e);
		}
		catch (RAMException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_SERVER_EXCEPTION, e.getMessage(), e);
		}
	}

	/**
	 * Opens a connection to the server with the authentication of this client.
	 * @param url a URL of the server
	 * @param method the HTTP method
	 * @param timeout the connect and read timeout in milliseconds
	 * @return the connection, not yet connected
	 * @throws IOException
	 */
	public HttpURLConnection openConnection(URL url, String method, int timeout) throws IOException {
		HttpURLConnection ret = (HttpURLConnection) url.openConnection();
		ret.setRequestMethod(method);
		ret.setRequestProperty(RestUrls.HEADER_AUTHORIZATION, fAuthorization);
		ret.setConnectTimeout(timeout);
		ret.setReadTimeout(timeout);
		ret.setUseCaches(false);
		return ret;
	}

	/**
	 * @return the message of a response the server refused, and null for a successful response
	 */
	public String getFailure(HttpURLConnection connection) throws IOException {
		int code = connection.getResponseCode();
		if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
			return MessageFormat.format(ClientMessages.getString("RAMClient.WRONG_USER_OR_PASSWORD"), fUserId, fServerPath); //$NON-NLS-1$
		}
		if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
			return code + " " + connection.getResponseMessage() + ": " + connection.getURL(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/**
	 * @return the stream of a successful response
	 * @throws RAMServiceException if the server refused the request
	 */
	private InputStream getResponseStream(HttpURLConnection connection) throws IOException, RAMServiceException {
		String failure = getFailure(connection);
		if (failure != null) {
			connection.disconnect();
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_SERVER_EXCEPTION, failure);
		}
		return connection.getInputStream();
	}

	public RAM1 getRAM1Webservice() throws RAMServiceException {
		if (fRAM1 == null) {
			fRAM1 = RAM1Proxy.create(this);
		}
		return fRAM1;
	}

	public String getWebServicesPath() {
		return fServerPath;
	}

	public String getWebServerPath() {
		return fServerPath;
	}

	public int getWebServicesTimeout() {
		return fWebServicesTimeout;
	}

	public int getUploadDownloadTimeout() {
		return fUploadDownloadTimeout;
	}

	public void setWebServicesTimeout(int webServicesTimeout) {
		fWebServicesTimeout = webServicesTimeout;
	}

	public void setUploadDownloadTimeout(int uploadDownloadTimeout) {
		fUploadDownloadTimeout = uploadDownloadTimeout;
	}

	public InputStream request(URL url, String method, Map<String, String>... headers) throws IOException, RAMServiceException {
		HttpURLConnection connection = openConnection(url, method, fUploadDownloadTimeout);
		for (Map<String, String> map : headers) {
			for (Map.Entry<String, String> header : map.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		return getResponseStream(connection);
	}

	public URL getArtifactDownloadURL(String assetGUID, String assetVersion, String artifactName, boolean isPrivate) throws MalformedURLException,
			RAMServiceException {
		return new URL(fServerPath + "artifactDownload/" + RAMURLEncoder.encode(assetGUID) + "/" + RAMURLEncoder.encode(assetVersion) + "?path=" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ RAMURLEncoder.encode(artifactName));
	}

	public URL getAssetDownloadURL(String assetGUID, String assetVersion, boolean isPrivate) throws MalformedURLException, RAMServiceException {
		return new URL(fServerPath + "assetDownload/" + RAMURLEncoder.encode(assetGUID) + "/" + RAMURLEncoder.encode(assetVersion)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean disconnect() {
		fDisconnected = true;
		return true;
	}

	public boolean disconnect(Runnable closedListener) {
		return disconnect(false, closedListener);
	}

	public boolean disconnect(boolean isWIF, Runnable closedListener) {
		boolean ret = disconnect();
		if (closedListener != null) {
			closedListener.run();
		}
		return ret;
	}

	public boolean areClientsDisconnected() {
		return fDisconnected;
	}

	/**
	 * @return the release of the services version of the server, or null for a version this client
	 *         does not know
	 */
	public ServerVersion getServerVersion() throws RAMServiceException {
		try {
			return serviceToServerReleaseVersion.get(getServerVersionString());
		}
		catch (RemoteException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION, e.getMessage(), e);
		}
		catch (RAMException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_SERVER_EXCEPTION, e.getMessage(), e);
		}
	}

	public String getServerVersionString() throws RemoteException, RAMServiceException, RAMException {
		if (fServicesVersion == null) {
			fServicesVersion = getRAM1Webservice().getServicesVersion();
		}
		return fServicesVersion;
	}

	public Constants getWebServiceConstants() throws RAMException, RemoteException, MalformedURLException, RAMServiceException {
		if (webServiceConstants == null) {
			webServiceConstants = getRAM1Webservice().getConstants();
		}
		return webServiceConstants;
	}

	public InputStream getInputStream(URL url) throws IOException, RAMServiceException {
		return request(url, "GET"); //$NON-NLS-1$
	}

	/**
	 * Posts the data the callback writes to the URL.
	 * @return the stream of the response
	 */
	public InputStream getInputStream(URL url, WriteServerDataCallback wsdCallback) throws IOException, RAMServiceException {
		HttpURLConnection connection = openConnection(url, "POST", fUploadDownloadTimeout); //$NON-NLS-1$
		connection.setDoOutput(true);
		connection.setRequestProperty(RestUrls.HEADER_CONTENT_TYPE, wsdCallback.getContentMimeType());
		OutputStream out = connection.getOutputStream();
		try {
			wsdCallback.writeDataToServer(out);
		}
		finally {
			out.close();
		}
		return getResponseStream(connection);
	}

	/**
	 * @return null: the client acts for its own user only
	 */
	public String getOnBehalfOfUserID() {
		return null;
	}

	public String getUserName() {
		return fUserId;
	}

	/**
	 * Posts the asset as one zip: the manifest as manifest.rmd, then the entries of the artifact
	 * archive or delta zip.
	 * @param artifacts the archive or delta zip, or null when only the manifest goes
	 */
	public UploadResponse uploadAsset(String serializedAsset, File artifacts, int assetGroupID, String stateOption, String userAssetTags, boolean isDelta,
			boolean isUpdate, String updateComment, String updateOriginalGUID, String updateOriginalVersion, boolean keepOlderAssetVersion,
			boolean updatePendingAsset, boolean overrideValidation, String[] newOwnerIDs, int managementStyle, boolean isTagOnly,
			IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException {
		StringBuilder owners = new StringBuilder();
		for (int i = 0; newOwnerIDs != null && i < newOwnerIDs.length; i++) {
			owners.append(i > 0 ? "," : "").append(newOwnerIDs[i]); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Object[] parameters = { "communityId", assetGroupID, "stateOption", stateOption, "tags", userAssetTags, "delta", isDelta, "update", isUpdate, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"comment", updateComment, "originalGuid", updateOriginalGUID, "originalVersion", updateOriginalVersion, "keepOld", keepOlderAssetVersion, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"updatePending", updatePendingAsset, "overrideValidation", overrideValidation, "owners", owners, "managementStyle", managementStyle, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tagOnly", isTagOnly }; //$NON-NLS-1$
		StringBuilder url = new StringBuilder(fServerPath).append("assetUpload"); //$NON-NLS-1$
		for (int i = 0; i < parameters.length; i += 2) {
			if (parameters[i + 1] != null) {
				url.append(i == 0 ? '?' : '&').append(parameters[i]).append('=').append(RAMURLEncoder.encode(String.valueOf(parameters[i + 1])));
			}
		}
		try {
			HttpURLConnection connection = openConnection(new URL(url.toString()), "POST", fUploadDownloadTimeout); //$NON-NLS-1$
			connection.setDoOutput(true);
			connection.setRequestProperty(RestUrls.HEADER_CONTENT_TYPE, RestUrls.MIME_TYPE_ZIP);
			connection.setChunkedStreamingMode(8192);
			ZipOutputStream out = new ZipOutputStream(connection.getOutputStream());
			try {
				// The manifest goes first, as manifest.rmd; the entries of the archive follow but
				// its own manifest, which may be older than the one passed.
				out.putNextEntry(new ZipEntry(AssetConstants.MANIFEST_RMD_FILE_NAME));
				out.write(serializedAsset.getBytes("UTF-8")); //$NON-NLS-1$
				out.closeEntry();
				if (artifacts != null) {
					ZipFile zip = new ZipFile(artifacts);
					try {
						List<ZipEntry> entries = Collections.list(zip.entries());
						byte[] buffer = new byte[8192];
						for (int i = 0; i < entries.size(); i++) {
							if (uploadProgressMonitor != null && uploadProgressMonitor.isCanceled()) {
								connection.disconnect();
								return null;
							}
							if (!AssetConstants.MANIFEST_RMD_FILE_NAME.equals(entries.get(i).getName())) {
								out.putNextEntry(new ZipEntry(entries.get(i).getName()));
								UtilitiesCommon.copyStreams(zip.getInputStream(entries.get(i)), out, buffer, true, false);
								out.closeEntry();
							}
							if (uploadProgressMonitor != null) {
								uploadProgressMonitor.setProgress(100 * (i + 1) / entries.size());
							}
						}
					}
					finally {
						zip.close();
					}
				}
			}
			finally {
				out.close();
			}
			InputStreamReader reader = new InputStreamReader(getResponseStream(connection), "UTF-8"); //$NON-NLS-1$
			try {
				return RAM1Proxy.getGson().fromJson(reader, UploadResponse.class);
			}
			finally {
				reader.close();
			}
		}
		catch (RAMServiceException e) {
			throw e;
		}
		catch (IOException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION, e.getMessage() != null ? e.getMessage() : DEFAULT_HTTP_ERROR_MESSAGE, e);
		}
	}

	public Response downloadArtifact(String assetGUID, String assetVersion, String artifactName, boolean isPrivate) throws IOException, RAMServiceException {
		return getURL(getArtifactDownloadURL(assetGUID, assetVersion, artifactName, isPrivate), true, HttpURLConnection.HTTP_OK);
	}

	public DownloadRequest download(String url) throws RAMServiceException {
		try {
			return downloadAsset(new URL(url), true);
		}
		catch (MalformedURLException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_INVALID_SERVER_LOCATION, e.getMessage(), e);
		}
	}

	public InputStream getInputStream(String assetGUID, String assetVersion, boolean isPrivate) throws IOException, RAMServiceException {
		return getInputStream(getAssetDownloadURL(assetGUID, assetVersion, isPrivate));
	}

	/**
	 * Starts a download. A URL the server does not know gives an exception only if it must exist;
	 * else the download has no stream.
	 */
	public DownloadRequest downloadAsset(URL url, final boolean mustExist) throws RAMServiceException {
		try {
			final HttpURLConnection connection = openConnection(url, "GET", fUploadDownloadTimeout); //$NON-NLS-1$
			final int code = connection.getResponseCode();
			final String failure = getFailure(connection);
			return new DownloadRequest() {

				public InputStream getInputStream() throws IOException {
					return failure == null ? connection.getInputStream() : null;
				}

				public void releaseConnection() {
					connection.disconnect();
				}

				public long getContentLength() {
					return connection.getContentLengthLong();
				}

				public RAMServiceException getException() {
					if (failure == null || !mustExist && code == HttpURLConnection.HTTP_NOT_FOUND) {
						return null;
					}
					return new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_SERVER_EXCEPTION, failure);
				}
			};
		}
		catch (IOException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION, e.getMessage(), e);
		}
	}

	/**
	 * Unloads and drops every resource of the set.
	 */
	public void cleanResourceSet(ResourceSet resourceSet) {
		for (Resource resource : resourceSet.getResources()) {
			resource.unload();
		}
		resourceSet.getResources().clear();
	}

	/**
	 * Gets a URL. The response holds the stream if the server answers with the given status.
	 */
	public Response getURL(URL url, boolean includeHeaders, int status) throws IOException, RAMServiceException {
		HttpURLConnection connection = openConnection(url, "GET", fUploadDownloadTimeout); //$NON-NLS-1$
		Response ret = new Response();
		ret.code = connection.getResponseCode();
		ret.message = connection.getResponseMessage();
		if (includeHeaders) {
			// the names of the headers are compared ignoring case
			ret.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null && !header.getValue().isEmpty()) {
					ret.headers.put(header.getKey(), header.getValue().get(0));
				}
			}
		}
		if (ret.code == status) {
			ret.is = connection.getInputStream();
		}
		else {
			connection.disconnect();
		}
		return ret;
	}

	/**
	 * Copies each schema from the server into the folder, which a resource set of
	 * {@link #createCachedResourceSet(Map, File)} then reads for the schema URI.
	 * @return the paths of the copies
	 */
	public String[] copySchemasToLocalOS(String[] schemaNames, File localCacheDir) throws IOException, RAMRuntimeException {
		String[] ret = new String[schemaNames.length];
		for (int i = 0; i < schemaNames.length; i++) {
			URI uri = URI.createURI(schemaNames[i]);
			String content;
			try {
				content = getRAM1Webservice().getCategorySchemaContent(schemaNames[i]);
			}
			catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
			if (content == null) {
				throw new FileNotFoundException(schemaNames[i]);
			}
			File copy = new File(localCacheDir, Integer.toHexString(schemaNames[i].hashCode()) + "_" + uri.lastSegment()); //$NON-NLS-1$
			OutputStream out = new FileOutputStream(copy);
			try {
				out.write(content.getBytes("UTF-8")); //$NON-NLS-1$
			}
			finally {
				out.close();
			}
			copy.deleteOnExit();
			fSchemaCopies.put(uri, URI.createFileURI(copy.getAbsolutePath()));
			ret[i] = copy.getAbsolutePath();
		}
		return ret;
	}

	/**
	 * Creates a resource set that reads the category schemas of the server from their copies in
	 * the folder, and copies a schema there the first time it meets its URI.
	 * @param options URI mappings (server URI to local URI) to add to those of the schemas
	 */
	public ResourceSet createCachedResourceSet(Map options, File tempCacheDirectory) {
		SchemaURIConverter converter = new SchemaURIConverter(tempCacheDirectory);
		converter.getURIMap().putAll(options);
		return new RAMResourceSet(converter);
	}

	/**
	 * @return null: this client keeps no context
	 */
	public RAMClientContext getHttpClientContext() {
		return null;
	}

	public String getStatusText(int responseCode) {
		return "HTTP " + responseCode; //$NON-NLS-1$
	}

	public AbstractRESTClient getRestClient() throws RAMServiceException {
		if (fRestClient == null) {
			fRestClient = new RESTClient(this);
		}
		return fRestClient;
	}

	/**
	 * Resolves the schema URIs of the server to the local copies of the schemas.
	 */
	private class SchemaURIConverter extends CachedRAMURIConverter {

		private File fFolder;

		SchemaURIConverter(File folder) {
			super(fServerPath);
			fFolder = folder;
		}

		public URI normalize(URI uri) {
			URI schema = uri.trimFragment();
			URI copy = fSchemaCopies.get(schema);
			if (copy == null && schema.toString().startsWith(getClassificationPrefix())) {
				try {
					copySchemasToLocalOS(new String[] { schema.toString() }, fFolder);
					copy = fSchemaCopies.get(schema);
				}
				catch (IOException e) {
					// not a schema of the server
				}
			}
			return copy != null ? (uri.hasFragment() ? copy.appendFragment(uri.fragment()) : copy) : super.normalize(uri);
		}
	}

}
