/*
 * Library entry holding an asset type's name and a loaded URI string, with plain accessors and no
 * validation.
 */
package com.ibm.ram.internal.common.data;

public class LibraryAssetTypeEntrySO extends LibraryEntrySO {

	private String name;
	private String loadedURI;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLoadedURI() {
		return loadedURI;
	}
	public void setLoadedURI(String loadedURI) {
		this.loadedURI = loadedURI;
	}
	
}
