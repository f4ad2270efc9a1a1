package com.ibm.ram.common.data;

/**
 * An artifact whose contents are at a URL.
 */
public class URLArtifact extends Artifact {

	private String URL;

	public URLArtifact() {
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String url) {
		this.URL = url;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getType()
	 */
	public String getType() {
		// The type is always "url".
		return TYPE_URL;
	}
}
