package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.internal.client.AbstractRAMClient;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Class to get an inputstream for an artifact on the manifest, either through
 * the asset of a session or through the common client.
 */
public class ClientArtifactAccessor implements ArtifactAccessor {
    
    /**
     * client
     */
    AbstractRAMClient fClient;
    
    /**
     * assetID
     */
    String assetID;
    
    /**
     * asset version
     */
    String assetVersion;
    
    /**
     * When non-null, content is read from this asset's artifact tree. When null, it is downloaded
     * through fClient using assetID and assetVersion.
     */
    private RAMAsset asset;
    
    /**
     * @param asset the asset
     * @param client the client used to download artifacts
     */
    public ClientArtifactAccessor(Asset asset, AbstractRAMClient client) {
        this(asset.getGUID(), asset.getVersion(), client);
    }
    
    /**
     * @param assetID 
     * @param assetVersion 
     */
    public ClientArtifactAccessor(
    			String assetID, String assetVersion, AbstractRAMClient client) {
        fClient = client;
        this.assetID = assetID;
        this.assetVersion = assetVersion;
        this.asset = null;
    }
    
    public ClientArtifactAccessor(RAMAsset asset) {
        this(asset.getGUID(), asset.getVersion(), asset);
    }
    
    /**
     * fClient is left null here, so content for this accessor always comes from the given asset's
     * artifact tree.
     */
    public ClientArtifactAccessor(String assetID, String assetVersion, RAMAsset asset) {
        this.assetID = assetID;
        this.assetVersion = assetVersion;
        this.asset = asset;
    }

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ArtifactAccessor#getArtifactContent(com.ibm.ram.defaultprofile.Artifact)
	 */
	@Override
	public InputStream getArtifactContent(Artifact artifact) 
		throws RAMRuntimeException {
		
		InputStreamInformation isinfo = getArtifactContentInformation(artifact);
		// A null artifact, a folder or an unknown path yields a null stream rather than an
		// exception.
		return isinfo != null ? isinfo.getIs() : null;
	}
    
    /**
     * Get content information for an artifact.
     * 
     * @param artifact the artifact to get the content information for.
     * @return input stream information, or null if the content information is not available.
     * @throws RAMRuntimeException if an error occurs trying to get the 
     * content information for the artifact.
     */
    @Override
	public InputStreamInformation getArtifactContentInformation(Artifact artifact)
		throws RAMRuntimeException {
    	
		return asset != null ? getContentFromSession(artifact) : getContentFromClient(artifact);
	}

	/**
	 * @param artifact
	 * @return
	 * @throws RAMRuntimeException
	 */
	private InputStreamInformation getContentFromSession(Artifact artifact)
			throws RAMRuntimeException 
	{
		try{
			if (artifact == null || ManifestAccessor.isFolder(artifact))
			    return null;
			
			String path = "";
			// Manifest paths always use "/" separators, whatever the local platform.
			path = artifact.computePathInSolution(AssetConstants.FILE_DELIM);
			
			if (asset == null)
				return null;
			RAMFolderArtifact root = (RAMFolderArtifact) asset.getArtifactsRoot();
			RAMArtifact ramArtifact = (RAMArtifact) root.getChild(path);
			if (ramArtifact == null)
				return null;

			// A local file artifact is read from disk rather than downloaded.
			if (ramArtifact instanceof LocalFileArtifact)
				return ((LocalFileArtifact)ramArtifact).getContents(false);

			return ramArtifact.downloadContentInformation();
		}
		catch(RAMRuntimeException ex){
			// Rethrown unchanged so the generic handler below does not wrap it a second time.
			throw ex;
		}
		catch (Exception e){
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			
		}
	}


	private InputStreamInformation getContentFromClient(Artifact artifact)
			throws RAMRuntimeException {
		try{
			if (artifact == null || ManifestAccessor.isFolder(artifact))
			    return null;
			
			String path = "";
			path = artifact.computePathInSolution(AssetConstants.FILE_DELIM);
			 
			AbstractRAMClient.Response response = fClient.downloadArtifact(assetID, assetVersion, path, false);
			// Any status other than 200 becomes an exception with text such as "404: " followed by
			// the client's status text.
			if (response.code != HttpURLConnection.HTTP_OK) {
				throw new RAMRuntimeException(new StringBuilder(Integer
						.toString(response.code)).append(": ").append(
						fClient.getStatusText(response.code)).toString());
			}
			
			// The size counts as exact only when the server sent Content-Length. For example,
			// "1024" gives size 1024 with exactSize true; without the header the size is 0 and
			// exactSize is false.
			boolean exactSize = response.headers != null && response.headers.containsKey("Content-Length");
			
			return new InputStreamInformation(
					response.is, 
					exactSize ? Long.valueOf(response.headers.get("Content-Length")).longValue() : 0L, 
					exactSize, 
					artifact.getName(), 
					0L, null, null);
		}
		catch (Exception e){
			// This also wraps the status exception thrown above and any NumberFormatException from
			// a malformed Content-Length, so callers find the original as the cause.
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			
		}
	}
}
