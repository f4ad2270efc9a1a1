/*
 * Builds and reads Description objects whose value is a serialized map of cache metadata, for two
 * kinds of artifact. URL-cache maps hold the owner, the credential, a downloadable flag and the
 * cache file name. File-cache maps hold a URL name and a URL reference. Writers fill a HashMap and
 * serialize it through SerializationHelper. Readers call deserialize and look up one key. The
 * typed getters first check the artifact kind through ManifestAccessor and throw
 * IllegalArgumentException on a mismatch. A description that cannot be decoded reads as an empty
 * map, so getters then return null, or false for the flag.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.internal.common.util.SerializationHelper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class ArtifactCacheUtil {
	
	private final static Logger LOGGER = Logger.getLogger(ArtifactCacheUtil.class);
	
	/**
	 * Keys into the serialized description map; a value is found on read-back only if the writer
	 * and the reader use the same constant.
	 */
	public final static String DESCRIPTION_USER_KEY = "CACHE_OWNER";
	public final static String DESCRIPTION_CREDENTIAL_KEY = "CACHE_CREDS";
	public final static String DESCRIPTION_CACHE_DOWNLOADABLE = "CACHE_DOWNLOADABLE";
	public final static String DESCRIPTION_FILE_KEY = "CACHE_FILE";
	public final static String DESCRIPTION_URL_NAME_KEY = "CACHE_URL_NAME";
	public final static String DESCRIPTION_URL_REF_KEY = "CACHE_URL_REF";
	public final static String DESCRIPTION_ARTIFACT_TYPE = "CACHE_ARTIFACT_TYPE";
	
	public static Description createCachedArtifactDescription(String userId, String credential, File cacheFile, boolean isDownloadable) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The type marker that getArtifactTypeFromDescription reads back; the file-cache map
		// stores a different marker under the same key.
		map.put(DESCRIPTION_ARTIFACT_TYPE, "url_cache");
		map.put(DESCRIPTION_USER_KEY, userId);
		map.put(DESCRIPTION_CREDENTIAL_KEY, credential);
		// Autoboxed to Boolean, which getCacheDownloadableForURLArtifact reads back as a Boolean.
		map.put(DESCRIPTION_CACHE_DOWNLOADABLE, isDownloadable);
		// Only the file's name is stored, not its path; a null file still puts the key, with a
		// null value.
		if(cacheFile != null) {
			map.put(DESCRIPTION_FILE_KEY, cacheFile.getName());
		}else {
			map.put(DESCRIPTION_FILE_KEY, null);
		}
			
	    String serializedMap;
		try {
			serializedMap = new SerializationHelper(map).serialize();
		} catch (Exception e) {
			// Any serialization failure is swallowed, and the description is still created, with
			// an empty value.
			serializedMap = "";
		}
		
		Description desc = DefaultprofileFactory.eINSTANCE.createDescription();
		desc.setValue(serializedMap);
		
		return desc;
	}
	
	public static Description createArtifactCacheDescription(String cacheURLName, String cacheURLRef) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(DESCRIPTION_ARTIFACT_TYPE, "com.ibm.ram.url.cache");
		map.put(DESCRIPTION_URL_NAME_KEY, cacheURLName);
		map.put(DESCRIPTION_URL_REF_KEY, cacheURLRef);
		
	    String serializedMap;
		try {
			serializedMap = new SerializationHelper(map).serialize();
		} catch (Exception e) {
			serializedMap = "";
		}
		
		Description desc = DefaultprofileFactory.eINSTANCE.createDescription();
		desc.setValue(serializedMap);
		
		return desc;
	}
	
	/**
	 * The cast is unchecked, so the caller picks K and V; a wrong choice fails at the caller's
	 * get, not here. A null description, or a value that fails the XML check, skips decoding.
	 * Every exception thrown while decoding is logged. All three cases return the empty map.
	 */
	public static <K, V> Map<K, V> deserialize(Description description) {
		if (description != null && SerializationHelper.isValidXMLToDecode(description.getValue())) {
			try {
				return (Map)new SerializationHelper(description.getValue()).deserialize();
			} catch (ParserConfigurationException e) {
				LOGGER.error("Error deserializing artifact description: ", e);
			} catch (SAXException e) {
				LOGGER.error("Error deserializing artifact description: ", e);
			} catch (IOException e) {
				LOGGER.error("Error deserializing artifact description: ", e);
			} catch (Exception e) {
				LOGGER.error("Error deserializing artifact description: ", e);
			}
		}
		// Collections.emptyMap is immutable, so callers must only read the result.
		return Collections.emptyMap();
	}
	
	/**
	 * For example, ("a.txt", 2) gives "_cache2_a.txt", while ("a.txt", 0) or any negative number
	 * gives "_cache_a.txt".
	 */
	public static String getCacheFileName(String urlName, int cacheNum) {
		if(cacheNum > 0) {
			return new StringBuilder("_cache").append(cacheNum).append("_").append(urlName).toString();
		}
		
		return new StringBuilder("_cache_").append(urlName).toString();
	}
	
	public static String getCacheNameForURLArtifact(Artifact urlCacheArtifact) {
		if (!ManifestAccessor.isURLCacheArtifact(urlCacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type url cache.");
		}
		// Returns null when the description is missing, could not be decoded, or lacks the key.
		Map<String, String> urlDescMap = ArtifactCacheUtil.deserialize(urlCacheArtifact.getDescription());
		String cacheFileName = urlDescMap.get(ArtifactCacheUtil.DESCRIPTION_FILE_KEY);
		return cacheFileName;
	}
	
	public static String getCacheUserForURLArtifact(Artifact urlCacheArtifact) {
		if (!ManifestAccessor.isURLCacheArtifact(urlCacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type url cache.");
		}
		Map<String, String> urlDescMap = ArtifactCacheUtil.deserialize(urlCacheArtifact.getDescription());
		String cacheUserName = urlDescMap.get(ArtifactCacheUtil.DESCRIPTION_USER_KEY);
		return cacheUserName;
	}
	
	public static String getCacheCredentialForURLArtifact(Artifact urlCacheArtifact) {
		if (!ManifestAccessor.isURLCacheArtifact(urlCacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type url cache.");
		}
		Map<String, String> urlDescMap = ArtifactCacheUtil.deserialize(urlCacheArtifact.getDescription());
		String cacheCredentialName = urlDescMap.get(ArtifactCacheUtil.DESCRIPTION_CREDENTIAL_KEY);
		return cacheCredentialName;
	}
	
	public static boolean getCacheDownloadableForURLArtifact(Artifact urlCacheArtifact) {
		if (!ManifestAccessor.isURLCacheArtifact(urlCacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type url cache.");
		}
		Map<String, Boolean> urlDescMap = ArtifactCacheUtil.deserialize(urlCacheArtifact.getDescription());
		// The containsKey check keeps an absent key from being unboxed; an absent key means false.
		if(urlDescMap.containsKey(DESCRIPTION_CACHE_DOWNLOADABLE))
			return urlDescMap.get(ArtifactCacheUtil.DESCRIPTION_CACHE_DOWNLOADABLE);
		return false;
	}
	
	public static String getArtifactTypeFromDescription(Artifact artifact) {
		// Has no kind check, so it works for both URL-cache and file-cache descriptions; it
		// returns null when no type marker is stored.
		Map<String, String> artifactDescMap = ArtifactCacheUtil.deserialize(artifact.getDescription());
		String type = artifactDescMap.get(DESCRIPTION_ARTIFACT_TYPE);
		return type;
	}
	
	public static String getURLNameForCacheArtifact(Artifact cacheArtifact) {
		// These two getters accept only file-cache artifacts, unlike the URL-cache getters above.
		if (!ManifestAccessor.isFileCacheArtifact(cacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type file cache.");
		}
		Map<String, String> cacheDescMap = ArtifactCacheUtil.deserialize(cacheArtifact.getDescription());
		String url = cacheDescMap.get(ArtifactCacheUtil.DESCRIPTION_URL_NAME_KEY);
		return url;
	}
	
	public static String getURLReferenceForCacheArtifact(Artifact cacheArtifact) {
		if (!ManifestAccessor.isFileCacheArtifact(cacheArtifact)) {
			throw new IllegalArgumentException("Artifact must be of type file cache.");
		}
		Map<String, String> cacheDescMap = ArtifactCacheUtil.deserialize(cacheArtifact.getDescription());
		String url = cacheDescMap.get(ArtifactCacheUtil.DESCRIPTION_URL_REF_KEY);
		return url;
	}
}
