package com.ibm.ram.common.data;

/**
 * A kind of relationship between assets. Each type names its reverse type; the preferred end is
 * the one a relationship is stored under.
 */
public class RelationshipType {

	private String name;
	private String displayName;
	private String reverseName;
	private boolean preferredEnd;

	public RelationshipType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getReverseName() {
		return reverseName;
	}

	public void setReverseName(String reverseName) {
		this.reverseName = reverseName;
	}

	public boolean isPreferredEnd() {
		return preferredEnd;
	}

	public void setPreferredEnd(boolean preferredEnd) {
		this.preferredEnd = preferredEnd;
	}
}
