/*
 * Declares how callers get an artifact's content as an input stream, and information about that
 * stream.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Artifact;

import java.io.InputStream;

public interface ArtifactAccessor {
	public InputStream getArtifactContent(Artifact artifact);
	public InputStreamInformation getArtifactContentInformation(Artifact artifact);
}
