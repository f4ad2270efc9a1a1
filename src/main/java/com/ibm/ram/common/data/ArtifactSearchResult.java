package com.ibm.ram.common.data;

/**
 * An artifact that matched a search, with the matching text.
 */
public class ArtifactSearchResult {

	private Artifact artifact;
	/**
	 * Null until set; the array is stored as given.
	 */
	private String[] matches;

	public ArtifactSearchResult() {
	}

	public Artifact getArtifact() {
		return artifact;
	}

	public void setArtifact(Artifact artifact) {
		this.artifact = artifact;
	}

	public String[] getMatches() {
		return matches;
	}

	public void setMatches(String[] matches) {
		this.matches = matches;
	}
}
