/*
 * Library entry that records an asset's name, ID and version as plain strings, alongside whatever
 * LibraryEntrySO supplies; nothing here checks or links the three values.
 */
package com.ibm.ram.internal.common.data;

public class LibraryAssetEntrySO extends LibraryEntrySO {

	private String name;
	private String assetID;
	private String assetVersion;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAssetID() {
		return assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetVersion() {
		return assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

}
