package com.ibm.ram.scm.clearcase;

import com.ibm.ram.common.bundles.CommonMessages;

import java.util.Properties;

/**
 * ClearCaseReference
 * 
 * This class represents a subclass of BaseClearCaseReference that
 * includes the original version-path.
 * 
 *
 */
public class ClearCaseReference extends BaseClearCaseReference {

	/** The key used to identify the version path for this reference. */
	public static final String VERSION_PATH = "VERSION_PATH"; //$NON-NLS-1$

	/**
	 * The original CC path to the resolved element version for this reference.
	 */
	private String versionPath;
	
	/**
	 * Returns the path segment between the last two separators of the version path, or null.
	 */
	public static String getLastBranchName(String versionPath) {
		// Returns the segment between the last two separators. "/vobs/p/f.c@@/main/dev/3" gives
		// "dev". A path with fewer than two separators gives null.
		String branchName = null;
		if (versionPath != null) {
			int lastSeperator = versionPath.lastIndexOf('/');
			// Backslashes are searched only when the whole path has no '/'. "a\\b\\c" gives "b".
			if (lastSeperator < 0)
				lastSeperator = versionPath.lastIndexOf('\\');
				
			if (lastSeperator > -1) {
				int last1Seperator = versionPath.lastIndexOf('/',lastSeperator-1);
				// The same rule applies to the earlier separator, which is searched only before
				// lastSeperator.
				if (last1Seperator < 0)
					last1Seperator = versionPath.lastIndexOf('\\',lastSeperator-1);
				if (last1Seperator > -1) {
					branchName = versionPath.substring(last1Seperator+1, lastSeperator);
				}
			}
		}
		
		return branchName; 
	}
	
	/**
	 * Constructs a new ClearCaseReference.
	 * 
	 * @param versionUniversalSelector The version universal selector for this reference.
	 * @param elementUniversalSelector The element universal selector for this reference.
	 * @param label The label for this reference.
	 * @param versionPath The CC path to the resolved element-version for this reference.
	 * @param vob The VOB to which this element belongs.<p><blockquote>
	 * 
	 * <i>It should be noted that it is possible under ClearCase to generate
	 * references to elements without an associated VOB, which is why VOB is optional.
	 * Most elements, however, do have an associated VOB, so it is expected that
	 * all elements will have VOBs obtained from this type (the SCM plug-in).</i>
	 * 
	 * </blockquote><p>
	 * @param registryHost The name of the registry server for the region used to resolve this reference.
	 * @param isFolder Whether this reference represents a folder.
	 * @param artifactFileRelativePath The path to the modeled file from the root of this reference's folder.
	 */
	public ClearCaseReference(String versionUniversalSelector, String elementUniversalSelector, String label, String versionPath, VOB vob, String registryHost, boolean isFolder, String artifactFileRelativePath) {
		// The branch is always derived from versionPath, so callers cannot supply it separately.
		super(versionUniversalSelector, elementUniversalSelector, label, getLastBranchName(versionPath), vob, registryHost, isFolder, artifactFileRelativePath);
		
		// Assigned after super() has finished, so the superclass constructor never sees
		// versionPath.
		setVersionPath(versionPath);
	}

	/**
	 * Returns the CC path to the resolved element-version for this reference.
	 * @return The version path for this reference.
	 */
	public String getVersionPath() {
		return versionPath;
	}

	/**
	 * Sets the CC path to the resolved element-version for this reference.
	 * @param versionPath The CC path to the version for this reference.
	 */
	public void setVersionPath(String versionPath) {
		this.versionPath = versionPath;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.scm.SCMReference#getDisplayProperties()
	 */
	public Properties getDisplayProperties() {
		Properties props = super.getDisplayProperties();

		// add in our version path.
		if (getVersionPath() != null)
			props.setProperty(CommonMessages.getString("ClearCaseReference_DisplayVersion"), getVersionPath()); //$NON-NLS-1$
		
		return props;
	}
	
	 /**
	 * Returns the Properties that correspond to whatever we want to track that, although useful, is 
	 * not required to resolve the real reference. 
	 * @return Properties the descriptive values.
	 */
	public Properties getDescriptiveProperties() {
		Properties p = super.getDescriptiveProperties();
		
		// Hashtable.put rejects null, so a null versionPath is omitted.
		if (getVersionPath() != null)
			p.put(VERSION_PATH, getVersionPath());
		
		return p;
	}
}
