package com.ibm.ram.common.data;

/**
 * Points to the contents of an artifact: the value (such as a URL or a path), the kind of
 * reference and a description.
 */
public class ArtifactReference {

	private String description;
	private String kind;
	private String value;

	public ArtifactReference() {
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
