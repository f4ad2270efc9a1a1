/*
 * Lists the known OSLC versions, each carrying its version string, such as "2.0" for
 * OSLC_VERSION_2.
 */
package com.ibm.ram.internal.rest;

public enum OSLCVersion {

	OSLC_VERSION_1("1.0"), OSLC_VERSION_2("2.0");
	
	private final String versionString;
	
	OSLCVersion(String versionString) {
		this.versionString = versionString;
	}
	
	public String getVersionString() {
		return this.versionString;
	}
}
