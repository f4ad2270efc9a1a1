package com.ibm.ram.policy;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ManifestAccessor;

/**
 * Policy ResultDetail specific to artifacts
 *
 */
public class ArtifactResultDetail extends ResultDetail {
	
	/**
	 * Both stay null for a null artifact or the no-argument constructor until setName and setPath
	 * are called.
	 */
	private String fPath;
	private String fName;
	
	/**
	 * Creates ArtifactResultDetail for given artifact, returnCode and message.
	 * Copies name from artifact for policy detail. If artifact is a URL artifact
	 * uses the reference value otherwise just uses the path.
	 * 
	 * @param artifact
	 * @param returnCode
	 * @param message
	 */
	public ArtifactResultDetail(Artifact artifact, int returnCode, String message){
		super(returnCode, message);
		if (artifact != null){
			fName = artifact.getName();
			
			//Path for URL artifact is the reference uri.
			if (artifact != null && "url".equals(artifact.getType())){
				if (artifact.getReference() != null){
					fPath = artifact.getReference().getValue();
				} else {
					fPath = artifact.getPath();
				}
			} else {
				fPath = artifact.getPath();
			}
		}
	}
	
	/**
	 * 
	 * @param name Name to be used in policy detail
	 * @param path Path to be used in policy detail
	 * @param returnCode 
	 * @param message
	 */
	public ArtifactResultDetail(String name, String path, int returnCode, String message){
		super(returnCode, message);
		fName = name;
		fPath = path;
	}
	
	/**
	 * Used by extension points to create ArtifactResultDetails before properties are truly set.
	 */
	public ArtifactResultDetail(){
		
	}
	
	public ArtifactResultDetail(ArtifactDetail artifact, int returnCode, String message) {
		super(returnCode, message);
		if (artifact != null) {
			fName = artifact.getName();

			// Path for URL artifact is the reference uri.
			com.ibm.ram.defaultprofile.Artifact artifactValue = artifact.getArtifact();
			// Here both URL and URL cache artifacts use the reference. The fallback path comes
			// from the ArtifactDetail, not from the wrapped artifact.
			if (artifactValue != null
					&& (ManifestAccessor.isURLArtifact(artifactValue) || ManifestAccessor
							.isURLCacheArtifact(artifactValue))) {
				if (artifactValue.getReference() != null) {
					fPath = artifactValue.getReference().getValue();
				} else {
					fPath = artifact.getPath();
				}
			} else {
				fPath = artifact.getPath();
			}
		}
	}

	public String getName() {
		return fName;
	}
	public void setName(String name) {
		fName = name;
	}
	public String getPath() {
		return fPath;
	}
	public void setPath(String path) {
		fPath = path;
	}
}
