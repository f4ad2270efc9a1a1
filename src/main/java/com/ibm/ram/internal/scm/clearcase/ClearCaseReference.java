package com.ibm.ram.internal.scm.clearcase;

import com.ibm.ram.internal.common.bundles.CommonMessages;

import java.util.Properties;

/**
 * Class representing a default ClearCase ReferenceArtifact, this class being a more specific
 * representation of an analogous BaseClearCaseReference
 *
 */
public class ClearCaseReference extends BaseClearCaseReference {	
	
	/**
	 * Returns the path segment preceding the last '/' or '\' separator of the version path,
	 * or null if there is none.
	 */
	public static String getLastBranchName(String versionPath) {
		// Examples: "/vobs/x/main/dev/3" and "\main\dev\3" both give "dev". "/3" and "3" give
		// null. A backslash is searched only when no '/' lies in the range, so '/' wins in mixed
		// paths.
		String branchName = null;
		if (versionPath != null) {
		int lastSeperator = versionPath.lastIndexOf('/');
		if (lastSeperator < 0)
			lastSeperator = versionPath.lastIndexOf('\\');
	
		if (lastSeperator > -1) {
			int last1Seperator = versionPath.lastIndexOf('/', lastSeperator - 1);
			if (last1Seperator < 0)
				last1Seperator = versionPath.lastIndexOf('\\', lastSeperator - 1);
			if (last1Seperator > -1)
				branchName = versionPath.substring(last1Seperator + 1, lastSeperator);
		}
		}
		return branchName;
	
	}

	// ClearCase specific key strings
	public static final String VERSION_PATH = "VERSION_PATH"; //$NON-NLS-1$
	/**
	 * Stored only in the descriptive properties under VERSION_PATH. Its presence makes
	 * parseReferenceValue build this class or its UCM subtype.
	 */
	private String versionPath;	
	
    public ClearCaseReference( String versionUniversalSelector, String elementUniversalSelector, String label, String versionPath, String branchName, VOB vob, String registryHost, boolean isFolder, String artifactFileRelativePath)  {
		// A null branch name is derived from the version path. It stays null if the path has fewer
		// than two separators.
		super(versionUniversalSelector, elementUniversalSelector, label, branchName == null ? getLastBranchName(versionPath) : branchName, vob, registryHost, isFolder, artifactFileRelativePath);
		this.setVersionPath(versionPath);		
	}
    
	
	/**
	 * Gets the version path of the ReferenceArtifact
	 * @return The version path string associated with the ClearCase object
	 */
	public String getVersionPath() {
		return versionPath;
	}

	/**
	 * Sets the version path of the ReferenceArtifact
	 * @param versionPath
	 */
	public void setVersionPath(String versionPath) {
		this.versionPath = versionPath;
	}

	public java.util.Properties getDisplayProperties() {
		Properties props = super.getDisplayProperties();
		props.setProperty(CommonMessages.getString("ClearCaseReference_DisplayVersion"), getVersionPath()); //$NON-NLS-1$
		return props;
	}
	
	public Properties getDescriptiveProperties() {
		Properties p = super.getDescriptiveProperties();
		p.put(VERSION_PATH, getVersionPath());
		return p;
	}
	
}
