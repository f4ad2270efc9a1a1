package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.util.NullOutputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.Adler32;
import java.util.zip.Checksum;

import org.apache.log4j.Logger;

/**
 * Utility class for manipulating artifacts 
 *
 */
public class ArtifactUtilities {
	
	private static final Logger LOGGER = Logger.getLogger(ArtifactUtilities.class);
		
	public static final String PATH_SEPARATOR_PATTERN = "(\\\\|/)";
	
	
	/**
	 * Pattern which detects and rejects paths that could escape the artifacts folder
	 * paths like, "..", "../boo.xsd", foo/../bar", "foo/bar.xml/..", "fol:der"
	 */
	public static final Pattern INVALID_ARTIFACT_PATH = Pattern.compile(
			"(\\.\\.|^\\.\\.(\\\\|/).*|.*(\\\\|/)\\.\\.$|.*(\\\\|/)\\.\\.(\\\\|/).*|.*:.*)");

	/**
	 * Returns every descendant depth-first, each child followed by its own descendants. The
	 * artifact itself is left out, and null yields an empty list.
	 */
	public static List<Artifact> getChildArtifacts(Artifact artifact) {
		List<Artifact> children = new ArrayList<Artifact>();
		
		if (artifact != null) {
			List childrenList = artifact.getArtifact();
			
			for (Iterator childItr = childrenList.iterator(); childItr.hasNext();) {
				Artifact child = (Artifact) childItr.next();
				
				children.add(child);
				
				children.addAll(getChildArtifacts(child));
			}
			return children;
		} else {
			return children;
		}
	}
	
	/**
	 * <p>
	 * Path will be split to its subfolders using the folder delimiter, then each folder will be encoded individually. The 
	 * folder delimiter will then be added back to the path. When no folder delimiter is found, the entire path will be encoded.
	 * </p>
	 * <p>
	 * If the path ends with the delimiter i.e. "foo/" the trailing delimiter will be preserved and appended after encoding.
	 * </p>
	 * @param path
	 * @param folderDelimiter
	 * @return Encoded path
	 */
	public static String encodeArtifactPath(String path, String folderDelimiter) {
		// split takes a regular expression and drops trailing empty strings, which is why a
		// trailing delimiter is added back below. For example, "my dir/a.txt/" with "/" splits
		// into "my dir" and "a.txt"; each part is encoded, the parts are joined with "/", and a
		// final "/" is appended. A delimiter that means something in a regex, such as ".", does
		// not split literally.
		String[] folders = path.split(folderDelimiter);
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < folders.length; i++) {
			String folder = folders[i];
			sb.append(RAMURLEncoder.encode(folder));
			if (i < folders.length - 1) {
				sb.append(folderDelimiter);
			}
		}
		if (path.endsWith(folderDelimiter)){
			sb.append(folderDelimiter);
		}
		
		return sb.toString();
	}
	
	/**
	 * Checks if the specified artifact path contains any patterns which could allow the 
	 * path to escape the artifact folder.  For example, "foo/../bar" relies on separators and "..".  
	 * This could be tested as follows:
	 * <ul>
	 * <li>artifactPath = "foo/../bar"
	 * <li>artifactFolder = "/var/artifacs/123/"
	 * <li>new File(artifactFolder, artifactPath).getCanonicalPath().startsWith(artifactFolder) 
	 * <li>The artificatFolder in this scenario is "/var/artifacts/123", however because
	 * artifactPath tries to go up one level, the artifactPath becomes "/var/artifacts".  The startsWith
	 * check would fail because "/var/artifacts" does not start with "/var/artifacts/123"
	 * </ul>
	 * @param path to be tested
	 * @return true if the path is valid 
	 */
	public static boolean isValidArtifactPath(String path) {
		// Null and empty paths count as valid. matches() needs the whole path to fit one
		// alternative, so the first alternative rejects only a bare "..", and "a..b" passes.
		boolean valid = true;;
		
		if (path != null && path.length() > 0) {
			valid = !INVALID_ARTIFACT_PATH.matcher(path).matches();
		}
		
		return valid;
	}
	
	/**
	 * Checks if the specified file path contains any patterns which could allow the the file
	 * to access a path that it shouldn't.  For example, specifying "foo.zip" would be valid and
	 * specifying "../foo.zip" would not be valid.
	 * @param basePath 
	 * @param file 
	 * @return true if the path is valid 
	 */
	public static boolean isValidArtifactPath(File basePath, File file) {
		boolean valid = false;
		
		if (file != null && basePath != null) {
			try {
				// getCanonicalPath resolves ".." and symbolic links, so the comparison is made on
				// the real location.
				String baseCanonical = basePath.getCanonicalPath();
				String fileCanonical = file.getCanonicalPath();
				// Compare on whole path segments so a sibling folder sharing the prefix is not accepted
				String basePrefix = baseCanonical.endsWith(File.separator) ? baseCanonical : baseCanonical + File.separator;
				// For example, base "/var/a/123" gives the prefix "/var/a/123/". "/var/a/123/x"
				// passes and "/var/a/1234/x" fails.
				valid = fileCanonical.equals(baseCanonical) || fileCanonical.startsWith(basePrefix);
			} catch (IOException e) {
				LOGGER.error("Inavlid file path found when determining if artifact file path is valid", e);
				valid = false;
			}
		}

		return valid;
	}
	
	/**
	 * Calculates the checksum of the specified URL artifact
	 * 
	 * @param artifact The URL artifact to use when calculating the checksum
	 * 
	 * @return the Adler-32 checksum of the {@link Artifact}, or -1 if the specified artifact is not a URL Cache or URL Artifact
	 */
	public static long calculateURLArtifactChecksum(Artifact artifact) {
		// -1 means no checksum was computed. Adler-32 values lie in 0..2^32-1, so -1 never equals
		// a real checksum.
		long checksum = -1;
		
		if (ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact)){
			//start with the name, since for URL artifacts and URL caches, the name is the URL
			String content = artifact.getName();
			
			//If the artifact is a URL Cache, we need to include the description as well												                                          
			if("url_cache".equals(artifact.getType()) && artifact.getDescription() != null && artifact.getDescription().getValue() != null) {
				content += artifact.getDescription().getValue();
			}
			
			//Append the properties for URL artifacts if they exist
			if (artifact.getReference() != null){
				//check for reference value
				if (artifact.getReference().getValue() != null){
					content += artifact.getReference().getValue();
				}
				//check for reference kind
				ReferenceKind  referenceKind = artifact.getReference().getReferenceKind();
				if(referenceKind != null && referenceKind.getName() != null){
					content += referenceKind.getName();
				}
			}
			
			String artifactLabel = ManifestAccessor.getArtifactLabel(artifact);
			
			if (artifactLabel != null){
				content += artifactLabel;
			}
		
			if (artifact.getType() != null){
				content += artifact.getType();
			}
			
			// The value depends on the append order: name, cache description, reference value,
			// reference kind, label, type. Any reordering changes every checksum.
			try {
		        Checksum cs = new Adler32();	            
		        // UTF-8 is available on every Java platform, so the first catch is not expected to
		        // run. An IOException also leaves -1.
		        UtilitiesCommon.copyStreams(new ByteArrayInputStream(content.getBytes("UTF-8")), new NullOutputStream(), null, true, true, cs);
		        checksum = cs.getValue();
			} catch (UnsupportedEncodingException e){
				LOGGER.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
			} catch (IOException e) {
				LOGGER.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
			}
		}
		
		return checksum;
	}
}
