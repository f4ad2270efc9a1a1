package com.ibm.ram.internal.scm.clearcase.ucm;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.clearcase.ClearCaseException;
import com.ibm.ram.internal.scm.clearcase.ClearCaseReference;
import com.ibm.ram.internal.scm.clearcase.VOB;

import java.util.Properties;

/**
 * A ClearCase reference that also carries a comma-separated baseline selector. It is exposed
 * through the display, descriptive and core properties.
 */
public class ClearcaseUCMReference extends ClearCaseReference {

	/**
	 * Comma-separated. getBaselineNames treats each entry as a UUID for lookup.
	 */
	private String baselineSelector = null;

	//The key to look for in the reference properties
	public static final String REFERENCE_KIND_NAME = "com.ibm.ram.clearcase.ucm";

	/**
	 * Key for the selector in getDescriptiveProperties.
	 */
	public static final String BASELINE_NAME = "BASELINE_NAME";
	/**
	 * Key for the selector in getCoreProperties.
	 */
	public static final String KEY_BASELINE = "BASELINE_UUIDS";

	/**
	 * Creates a clearcase UCM reference for the given selector.
	 * 
	 * @param baselineSelector
	 *            A selector string for non composite baselines. Following is
	 *            the selector format: baseline-name@PVOB-name Multiple
	 *            selectors are seperated by ","
	 * @param branchName
	 *            if not set this will be assumed to be the last branch name
	 *            found in the version path
	 * @param artifactFileRelativePath
	 *            an artifact file relative path to be set on the remote adapter
	 *            id for remote reference types
	 */
	public ClearcaseUCMReference(String baselineSelector,
			String versionUniversalSelector, String elementUniversalSelector,
			String label, String versionPath, String branchName, VOB vob,
			String registryHost, boolean isFolder,
			String artifactFileRelativePath) {
		// Only a null branchName falls back to getLastBranchName(versionPath). An empty string is
		// passed through as given.
		super(versionUniversalSelector, elementUniversalSelector, label,
				versionPath, (branchName == null ? getLastBranchName(versionPath)
						: branchName), vob, registryHost, isFolder, artifactFileRelativePath);
		this.baselineSelector = baselineSelector;
	}

	@Override
	protected ReferenceKind getReferenceKind() {
		// A fresh ReferenceKind is created on every call. Only its name identifies the kind.
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE
				.createReferenceKind();
		refKind.setName(REFERENCE_KIND_NAME);
		return refKind;
	}

	/**
	 * Get the reference kind name that will indicate that a reference is a
	 * clearcase UCM reference.
	 * 
	 * @return reference kind name found in a reference coming from the
	 *         repository
	 */
	public static String getReferenceKindName() {
		return REFERENCE_KIND_NAME;
	}

	/**
	 * Gets the baseline selector for this reference. A reference can have
	 * multiple baselines per reference.
	 * <p>
	 * Multiple baseline selectors are separated by a comma.
	 * </p>
	 * <p>
	 * Format: <baseline_name>@PVOB
	 * </p>
	 * 
	 * @return the baseline selector or multiple selectors
	 */
	public String getBaselineSelector() {
		return baselineSelector;
	}

	/**
	 * Sets the baseline string
	 * 
	 * @param baselineSelector
	 */
	public void setBaselineSelector(String baselineSelector) {
		this.baselineSelector = baselineSelector;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.ClearCaseReference#getDisplayProperties()
	 */
	@Override
	public Properties getDisplayProperties() {
		Properties props = super.getDisplayProperties();
		//display the names of all baselines in the selector list.
		props.setProperty(
				CommonMessages.getString("ClearCaseUCMReference_DisplayBaseline"),
				getBaselineNames());
		return props;
	}

	@Override
	public Properties getDescriptiveProperties() {
		Properties p = super.getDescriptiveProperties();
		// Properties rejects null values, so a null selector throws NullPointerException here.
		p.put(BASELINE_NAME, getBaselineSelector());
		return p;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.ClearCaseReference#getCoreProperties()
	 */
	@Override
	public Properties getCoreProperties() {
		Properties baseProps = super.getCoreProperties();
		if (baseProps != null) {
			// Skipped when the parent returns null. A null selector throws here for the same
			// reason as above.
			baseProps.put(KEY_BASELINE, getBaselineSelector());
		}
		return baseProps;
	}

	/**
	 * Gets a comma separated string of baseline names.
	 * 
	 * @return - a string of comma separated baseline names, if the baselines
	 *         could not be looked up in ClearCase then the baseline selector
	 *         (UUID) is returned
	 */
	private String getBaselineNames() {
		try {
			String baselinesSelector = getBaselineSelector();
			ClearcaseUCMManager manager = ClearcaseUCMManager.getInstance();
			// A null selector throws NullPointerException, which is not caught below.
			String[] baselineUUIDs = baselinesSelector.split(",");
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < baselineUUIDs.length; i++) {
				// Entries that are not found are left out, so fewer names than entries may be
				// shown.
				BaseLine currentBL = manager.getBaselineByUUID(baselineUUIDs[i]);
				//found a baseline
				if (currentBL != null) {
					buffer.append(currentBL.getBaselineName());
					buffer.append(",");
				}
			}

			String unFinishedBLs = buffer.toString();

			//remove trailing comma
			int index = unFinishedBLs.lastIndexOf(",");
			if (index != -1) {
				return unFinishedBLs.substring(0, index);
			}

			return unFinishedBLs;

		} catch (ClearCaseException e) {
			//TODO add in logging
		}

		//default return the values
		return getBaselineSelector();
	}

}
