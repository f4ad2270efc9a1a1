/*
 * Extends Activity with the name, GUID and version of one asset and a flag for whether the
 * activity was an asset submission. Each field is a plain get and set pair with no checks, so
 * unset fields stay null or false.
 */
package com.ibm.ram.common.data;

public class AssetActivity extends Activity {

	private String assetName;
	
	private String assetGUID;
	
	private String assetVersion;
	
	private boolean assetSubmission;
	
	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getAssetGUID() {
		return assetGUID;
	}

	public void setAssetGUID(String assetGuid) {
		assetGUID = assetGuid;
	}

	public String getAssetVersion() {
		return assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	public void setAssetSubmission(boolean assetSubmission) {
		this.assetSubmission = assetSubmission;
	}

	public boolean isAssetSubmission() {
		return assetSubmission;
	}
	
}
