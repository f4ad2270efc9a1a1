/*
 * Checked exception naming a missing asset by ID and version; all three values sit in settable
 * fields, so a handler can read or change them after the exception is built.
 */
package com.ibm.ram.common.data.exception;

public class AssetNotFoundException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private String assetID;
	private String assetVersion;
	private String message;

	public AssetNotFoundException() {

	}
	
	public AssetNotFoundException(String assetID, String assetVersion, String message) {
		setAssetID(assetID);
		setAssetVersion(assetVersion);
		setMessage(message);
	}
	
	public String getAssetID() {
		return this.assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetVersion() {
		return this.assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}
	
	/**
	 * Overrides Throwable.getMessage with this field, which stays null after the no-argument
	 * constructor.
	 */
	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
