/*
 * Holds a library's descriptive data as independent fields with no XML mapping and no checks;
 * primitive fields start at 0 or false on a new instance.
 */
package com.ibm.ram.common.data;

/**
 * A library of the repository, known by GUID and version. The modified time is in milliseconds.
 */
public class LibraryInformation {

	private String name;
	private String description;
	private String GUID;
	private String version;
	/**
	 * Only stored here; nothing in this class sets it from the clock or updates it when modified
	 * changes.
	 */
	private long modifiedTime;
	private boolean enabled;
	private boolean modified;

	public LibraryInformation() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGUID() {
		return GUID;
	}

	/**
	 * The value is stored as given, so the GUID keeps whatever case and format the caller used.
	 */
	public void setGUID(String guid) {
		this.GUID = guid;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}
}
