/*
 * Exposes LibraryInformation's enabled flag under the name loaded; both accessors delegate to it.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.LibraryInformation;

public class LibraryInformationSO extends LibraryInformation {

	public boolean isLoaded() {
		return isEnabled();
	}

	public void setLoaded(boolean loaded) {
		setEnabled(loaded);
	}
	
	
	
}
