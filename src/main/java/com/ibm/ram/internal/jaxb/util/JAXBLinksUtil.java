/*
 * Builds and parses the relative href strings that name repository resources in the internal REST
 * API and the OSLC and TRS views, and wraps them in generic Link objects that carry a title, a
 * rel, an optional image and an optional payload value. Builders join a path-prefix constant to
 * encoded identifiers, and many of them also write the href back into the model object they are
 * given, so the caller's object is changed as a side effect. Parsers reverse this: they prefer the
 * payload when a Link has its value set, and otherwise cut off the matching prefix, strip one
 * trailing .xml, .json or .wml, and URL-decode what is left. Nested resources such as state
 * histories, comments, policy configurations and artifacts take their parent's href after
 * removeExtension, so the parent's href must be set before the child link is built. The public,
 * non-final path fields are static, and every builder and parser that reads them shares them.
 */
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.common.util.RAMURLDecoder;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.util.LifecycleUtilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Artifact;
import com.ibm.ram.internal.jaxb.ArtifactReference;
import com.ibm.ram.internal.jaxb.ArtifactType;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Policy;
import com.ibm.ram.internal.jaxb.PolicyConfiguration;
import com.ibm.ram.internal.jaxb.PolicyGovernor;
import com.ibm.ram.internal.jaxb.RelationshipLink;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Workflow;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

/**
 * Every member is static and no field is written at run time, so the helpers keep no state between
 * calls beyond the shared path strings.
 */
public class JAXBLinksUtil {

	/**
	 * Slashes on both sides let the segment join a community href to a lifecycle id, and let
	 * getLifecycleIdentifier find where the id starts when it parses an href.
	 */
	private static final String LIFECYCLES_PATH_SEGMENT = "/lifecycles/"; //$NON-NLS-1$

	/**
	 * Uses the fixed rel "related" and leaves the payload null.
	 */
	public static Link getLink(String title, String ref) {
		return JAXBLinksUtil.getLink(title, ref, "related", null); //$NON-NLS-1$
	}

	/**
	 * A null or empty params string adds no "?". For example, params "q=x" gives the href
	 * "oslc/simpleQuery?q=x", and null gives "oslc/simpleQuery".
	 */
	public static Link getSimpleQueryLink(String params) {
		return JAXBLinksUtil.getLink("simpleQuery", "oslc/simpleQuery" + (params != null && !params.isEmpty() ? "?" + params : "")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * Sets a placeholder title, so callers that only know an href still get a non-null title.
	 */
	public static Link getLink(String href) {
		return JAXBLinksUtil.getLink("Unnamed Link", href, "related", null); //$NON-NLS-1$
	}

	/**
	 * Generic form that attaches a payload. Callers pass casts such as (Asset)null so that the
	 * compiler binds T and does not pick a String-typed overload.
	 */
	public static <T> Link<T> getLink(String href, T value) {
		return JAXBLinksUtil.getLink("Unnamed Link", href, "related", value); //$NON-NLS-1$
	}

	/**
	 * The third String is the rel here. Overloads with a third generic argument treat that
	 * argument as the payload, which is why callers cast null values explicitly.
	 */
	public static Link getLink(String title, String ref, String rel) {
		return JAXBLinksUtil.getLink(title, ref, rel, null);
	}

	public static <T> Link<T> getLink(String title, String ref, String rel, T value) {
		return JAXBLinksUtil.getLink(title, ref, rel, null, value);
	}

	/**
	 * Same as the four-argument form but with rel fixed to "related". It is chosen when the third
	 * argument is not a String, which explains the typed null casts used across this class.
	 */
	public static <T> Link<T> getLink(String title, String ref, T value) {
		return JAXBLinksUtil.getLink(title, ref, "related", null, value); //$NON-NLS-1$
	}

	/**
	 * Every other overload ends here. A null title is replaced with "Unknown" so the title is
	 * never null. The href, image, rel and value are stored exactly as given, including nulls.
	 */
	public static <T> Link<T> getLink(String title, String ref, String rel, String imgRef, T value) {
		Link<T> link = new Link<T>();
		if (title != null) {
			link.setTitle(JAXButil.getSimpleLiteral(title));
		} else {
			link.setTitle(JAXButil.getSimpleLiteral("Unknown")); //$NON-NLS-1$
		}
		link.setHref(ref);
		link.setValue(value);
		link.setImage(imgRef);
		link.setRel(rel);
		return link;
	}

	/**
	 * Copies only title, href, image and rel into a fresh Link. The payload is never set on the
	 * copy, so a link can be sent as a bare reference without its embedded object.
	 */
	public static <T> Link<T> copyLinkRemoveValue(Link<T> link) {
		Link<T> r = new Link<T>();
		r.setTitle(link.getTitle());
		r.setHref(link.getHref());
		r.setImage(link.getImage());
		r.setRel(link.getRel());
		return r;
	}

	/**
	 * Converts a community summary into a JAXB Community. The numeric id serves as both dbid and
	 * decimal identifier, and lastModified is stamped with the current time rather than read from
	 * the source. The getLink(Community) call then assigns the href, so id 7 ends up at
	 * "internal/communities/7".
	 */
	public static Link<Community> getLink(CommunityInformation community) {
		Community jaxbCommunity = new Community();
		jaxbCommunity.setDbid(community.getId());
		jaxbCommunity.setDescription(community.getDescription());
		jaxbCommunity.setIdentifier(Integer.toString(community.getId()));
		jaxbCommunity.setLastModified(JAXButil.getXMLCalendar(new Date()));
		jaxbCommunity.setName(community.getName());
		return getLink(jaxbCommunity);
	}

	/**
	 * The history must already point at an asset link whose href is set. For example,
	 * "internal/assets/G/V.xml" with identifier H gives "internal/assets/G/V/stateHistories/H".
	 * The identifier is appended without encoding, and the title embeds the start date's string
	 * form.
	 */
	public static <T extends StateHistory> Link<T> getLink(T history) {
		String href = removeExtension(history.getAsset().getHref()) + "/" + "stateHistories" + "/" + history.getIdentifier(); //$NON-NLS-1$ 
		history.setHref(href);
		return getLink("State History " + history.getStartDate(), href, history); //$NON-NLS-1$
	}

	/**
	 * Encodes the path segments of filePart before it is resolved against the base.
	 */
	public static String createURL(String baseURL, String filePart) {
		return createURL(baseURL, filePart, false);
	}

	public static String createURL(String baseURL, String filePart, boolean skipFileEncode) {
		String url = null;
		try {
			StringBuilder sbBaseUrl = new StringBuilder(baseURL);
			if (!baseURL.endsWith("/")) //$NON-NLS-1$
				sbBaseUrl.append('/');
			sbBaseUrl.append("index"); //$NON-NLS-1$
			if (filePart.startsWith("/")) //$NON-NLS-1$
				filePart = filePart.substring(1);
			if (!skipFileEncode)
				filePart = JAXButil.urlEncodePathSegments(filePart);
			if (filePart.endsWith("/")) //$NON-NLS-1$
				filePart = filePart.substring(0, filePart.length() - 1);
			URI base = new URI(sbBaseUrl.toString());
			url = base.resolve(filePart).toString();
		} catch (Exception e) {
			// When building or resolving the URI fails, the code falls back to plain
			// concatenation. No separator is inserted, and filePart has already been trimmed and
			// possibly encoded by this point.
			url = baseURL + filePart;
		}
		return url;
	}

	/**
	 * Lowercases the id and removes all whitespace and curly braces, so "{AB-C d}" becomes
	 * "ab-cd".
	 */
	private static String cleanIdentifier(String id) {
		id = id.toLowerCase();
		id = id.replaceAll("\\s|\\{|\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return id;
	}

	/**
	 * When the policy configuration has no identifier, it gets a generated unique id passed
	 * through cleanIdentifier, and that id is stored back on it. The configuration is then bound
	 * to its state configuration and given the href "<stateConfigHref without
	 * extension>/policyConfigurations/<encoded id>". getPolicy() must be non-null, because its
	 * title forms the link name.
	 */
	public static Link<PolicyConfiguration> getPolicyConfigurationLink(Link<StateConfiguration> stateConfig, PolicyConfiguration policyConfig) {
		String id = policyConfig.getIdentifier();
		if (JAXButil.isEmptyString(id)) {
			id = cleanIdentifier(UniqueIDGenerator.getUniqueID());
			policyConfig.setIdentifier(id);
		}
		policyConfig.setStateConfiguration(stateConfig);

		String href = removeExtension(stateConfig.getHref()) + "/" + "policyConfigurations" + "/" + RAMURLEncoder.encode(id); //$NON-NLS-1$ //$NON-NLS-2$
		policyConfig.setHref(href);
		String name = "Policy Configuration : " + JAXButil.toString(policyConfig.getPolicy().getTitle()); //$NON-NLS-1$
		return getLink(name, href, policyConfig);
	}

    /**
     * Collection link for all state histories of an asset. The payload is left null, so only the
     * href is meaningful.
     */
    public static Link<List<StateHistory>> getStateHistoriesLink(Link<Asset> asset) {
        String href = removeExtension(asset.getHref()) + "/" + "stateHistories"; //$NON-NLS-1$
        return getLink("State Histories", href, (List<StateHistory>)null); //$NON-NLS-1$
    }
    
    /**
     * Unlike getLink(StateHistory), this encodes the identifier before appending it.
     */
    public static Link<StateHistory> getStateHistoryLink(Link<Asset> asset, String identifier) {
        String href = removeExtension(asset.getHref()) + "/" + "stateHistories" + "/" + RAMURLEncoder.encode(identifier); //$NON-NLS-1$
        return getLink("State History " + identifier, href, (StateHistory)null); //$NON-NLS-1$
    }

    /**
     * The fixed last segment "current" addresses the asset's current history rather than a
     * numbered one.
     */
    public static Link<StateHistory> getCurrentStateHistoryLink(Link<Asset> asset) {
        String href = removeExtension(asset.getHref()) + "/" + "stateHistories" + "/" + "current"; //$NON-NLS-1$
        return getLink("Current Review History", href, (StateHistory)null); //$NON-NLS-1$
    }

	/**
	 * Public and non-final, and shared by the community builders and parsers below.
	 * getCommunityIdentifier cuts this prefix off by its length.
	 */
	public static String COMMUNITIES_PATH = "internal/communities/"; //$NON-NLS-1$

	/**
	 * Encodes the community identifier, writes the href back into the community, and uses its name
	 * as the title.
	 */
	public static Link<Community> getLink(Community community) {
		String href = COMMUNITIES_PATH + RAMURLEncoder.encode(community.getIdentifier());
		community.setHref(href);
		return getLink(community.getName(), href, community);
	}
	
	/**
	 * Appends the numeric id as is, with no encoding and no extension, so 7 gives
	 * "internal/communities/7".
	 */
	public static String getCommunityAbout(int communityId) {
		StringBuilder href = new StringBuilder(COMMUNITIES_PATH).append(communityId);
		return href.toString();
	}

	/**
	 * Precondition: a non-null href must start with COMMUNITIES_PATH. The prefix is cut by its
	 * length without being checked, so a shorter string throws StringIndexOutOfBoundsException.
	 * For example, "internal/communities/7/lifecycles/x.xml" becomes "7/lifecycles/x.xml" and then
	 * "7" after the cut at the first slash.
	 */
	public static String getCommunityIdentifier(String href) {
		String ret = href;
		if (href != null) {
			ret = href.substring(COMMUNITIES_PATH.length());
			int sndx;
			if ((sndx = ret.indexOf("/")) != -1) { //$NON-NLS-1$
				ret = ret.substring(0, sndx);
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}

	/**
	 * Reads the identifier from the payload when one is set, and parses the href only as a
	 * fallback.
	 */
	public static String getCommunityIdentifier(Link<Community> community) {
		String id = null;
		if (community.isValueSet()) {
			id = community.getValue().getIdentifier();
		} else {
			id = getCommunityIdentifier(community.getHref());
		}
		return id;
	}

	/**
	 * The identifier is path plus name, neither encoded here. Path "docs" and name "a.txt" under
	 * "internal/assets/G/V.xml" give "internal/assets/G/V/artifactDetails/docs/a.txt", which is
	 * also written into the artifact.
	 */
	public static Link<Artifact> getLink(Link<Asset> assetRef, Artifact artifact) {
		String id = getArtifactIdentifier(artifact);
		String href = removeExtension(assetRef.getHref()) + "/" + "artifactDetails" + "/" + id; //$NON-NLS-1$
		artifact.setHref(href);
		return getLink(getArtifactLinkTitle(artifact), href, artifact);
	}

	/**
	 * A null or empty path contributes nothing, so the identifier is then the name alone.
	 */
	public static String getArtifactIdentifier(Artifact artifact) {
		String path = getPath(artifact);
		String id = path + artifact.getName();
		return id;
	}

	/**
	 * Normalizes the path to either "" or a string ending in one slash: "docs" becomes "docs/",
	 * "docs/" stays unchanged, and null or empty becomes "".
	 */
	private static String getPath(Artifact artifact) {
		return JAXButil.isEmptyString(artifact.getPath()) ? "" : (artifact.getPath().endsWith("/") ? artifact.getPath() : artifact.getPath() + "/"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Gives the same string as getArtifactIdentifier(Artifact), because a path that getPath
	 * returns is either empty or already ends in a slash.
	 */
	public static String getArtifactLinkTitle(Artifact artifact) {
		String path = getPath(artifact);
		return JAXButil.isEmptyString(path) ? artifact.getName() : path + artifact.getName();
	}

	/**
	 * Prefers the embedded artifact and falls back to parsing the href.
	 */
	public static String getArtifactIdentifier(Link<Artifact> artifactRef) {
		if (artifactRef.isValueSet()) {
			return getArtifactIdentifier(artifactRef.getValue());
		}
		return getArtifactIdentifier(artifactRef.getHref());
	}

	/**
	 * Takes whatever follows the earliest of the markers "artifacts/", "artifactDetails/" and
	 * "artifactContents/". The branches below only decide which marker appears first when several
	 * occur. For example, "oslc/assets/G/V/artifacts/docs/a.txt" gives "docs/a.txt". If no marker
	 * is found, the whole href is kept and passed through path-segment decoding.
	 */
	public static String getArtifactIdentifier(String href) {
		String ret = href;
		String artifactDetailsPath = "artifactDetails/";
		String artifactsPath = "artifacts/";
		String artifactsContentsPath = "artifactContents/";
		
		if (href != null) {
			int artMatch = href.indexOf(artifactsPath);
			int artDetailsMatch = href.indexOf(artifactDetailsPath);
			int artifactsContentsMatch = href.indexOf(artifactsContentsPath);
			if (artMatch != -1 || artDetailsMatch!= -1 || artifactsContentsMatch != -1) {
				String firstMatch = null;
				if(artifactsContentsMatch != -1 && artDetailsMatch== -1 && artMatch == -1) {
					firstMatch = artifactsContentsPath;
				} else if(artifactsContentsMatch == -1 && artDetailsMatch!= -1 && artMatch == -1) {
					firstMatch = artifactDetailsPath;
				} else if(artifactsContentsMatch == -1 && artDetailsMatch== -1 && artMatch != -1) {
					firstMatch = artifactsPath;
				} else if(artifactsContentsMatch != -1 && artDetailsMatch!= -1 && artMatch == -1) {
					firstMatch = artifactsContentsMatch < artDetailsMatch ? artifactsContentsPath : artifactDetailsPath;
				} else if(artifactsContentsMatch == -1 && artDetailsMatch!= -1 && artMatch != -1) {
					firstMatch = artMatch < artDetailsMatch ? artifactsPath : artifactDetailsPath;
				} else if(artifactsContentsMatch != -1 && artDetailsMatch== -1 && artMatch != -1) {
					firstMatch = artifactsContentsMatch < artMatch ? artifactsContentsPath : artifactsPath;
				} else {//all are != -1
					firstMatch = artifactsContentsMatch < artDetailsMatch && artifactsContentsMatch < artMatch ? artifactsContentsPath : 
								artDetailsMatch < artifactsContentsMatch && artDetailsMatch < artMatch ? artifactDetailsPath : artifactsPath;
				}
				
				// href.indexOf(firstMatch) is the same first occurrence measured above, so the cut
				// starts just after the winning marker.
				ret = href.substring(href.indexOf(firstMatch) + firstMatch.length());
			}
		}
		if (ret != null) {
			ret = JAXButil.urlDecodePathSegments(ret);
		}
		return ret;
	}
	
	/**
	 * Returns everything before the index that JAXBRichLinksUtil.getArtifactLastSlashIndex gives
	 * for the decoded identifier. An identifier with no slash, or a negative index, yields "".
	 */
	public static String getArtifactPath(String href) {
		String id = getArtifactIdentifier(href);
		if (id != null && id.contains("/")) { //$NON-NLS-1$
			int lastIndex = JAXBRichLinksUtil.getArtifactLastSlashIndex(id);
			if (lastIndex > -1) {
				return id.substring(0, lastIndex);
			} else {
				return ""; //$NON-NLS-1$
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Complement of getArtifactPath: the text after that same index. An identifier with no slash,
	 * including a null one, is returned unchanged.
	 */
	public static String getArtifactName(String href) {
		String id = getArtifactIdentifier(href);
		if (id != null && id.contains("/")) { //$NON-NLS-1$
			int lastIndex = JAXBRichLinksUtil.getArtifactLastSlashIndex(id);
			if (lastIndex > -1) {
				return id.substring(lastIndex + 1);
			} else {
				return id;
			}
		}
		return id;
	}
	
	/**
	 * The title appends " Artifacts" to the asset title. The payload list stays null.
	 */
	public static Link<List<Artifact>> getArtifactsLinks(Link<Asset> assetRef) {
		String href = removeExtension(assetRef.getHref()) + "/" + "artifactDetails"; //$NON-NLS-1$
		return getLink(JAXButil.toString(assetRef.getTitle()) + " Artifacts", href, (List<Artifact>)null); //$NON-NLS-1$
	}
	
	/**
	 * Builds a query-string URL with the encoded GUID in "guid" and the encoded version in "v". It
	 * is not an internal/ path.
	 */
	public static Link getAssetDownloadLink(Asset asset) {
		String href = "assetDetail/downloadRelated.faces?guid=" + RAMURLEncoder.encode(asset.getId().getGUID()) + "&v=" + RAMURLEncoder.encode(asset.getId().getVersion());
		return getLink( JAXButil.toString(asset.getTitle()), href);
	}

	/**
	 * Starts the recursive walk from the asset's artifact root with a fresh list. The result is
	 * flat and in depth-first order.
	 */
	public static List<Link<Artifact>> getArtifactLinks(com.ibm.ram.common.data.Asset asset) {
		FolderArtifact root = asset.getArtifactsRoot();
		return getArtifactLinks(asset, root, new ArrayList<Link<Artifact>>());
	}

	/**
	 * Builds a stub Asset holding only GUID and version, so the link's title comes from an unset
	 * asset title.
	 */
	public static Link<Asset> getAssetLink(AssetIdentification assetId) {
		Asset asset = new Asset();
		asset.setId(new AssetID());
		asset.getId().setGUID(assetId.getGUID());
		asset.getId().setVersion(assetId.getVersion());
		return getLink(asset);
	}

	/**
	 * The given AssetID object itself is attached to the new stub Asset.
	 */
	public static Link<Asset> getAssetLink(AssetID assetId) {
		Asset asset = new Asset();
		asset.setId(assetId);
		return getLink(asset);
	}

	/**
	 * Same stub as getAssetLink, but the href goes through getOSLCAssetURL. A null GUID or version
	 * therefore raises RAMRuntimeException.
	 */
	public static Link<Asset> getOSLCAssetLink(AssetIdentification assetId) {
		Asset asset = new Asset();
		asset.setId(new AssetID());
		asset.getId().setGUID(assetId.getGUID());
		asset.getId().setVersion(assetId.getVersion());
		return getOSLCLink(asset);
	}
	
    /**
     * Collection link without a trailing slash or payload.
     */
    public static Link<List<Asset>> getAssetsLink() {
    	String filePart = "internal/assets"; //$NON-NLS-1$
		return getLink("Assets", filePart, (List<Asset>)null); //$NON-NLS-1$
    }

	/**
	 * Rejects a null GUID or version before building "oslc/assets/<GUID>/<version>", each part
	 * encoded. GUID "abc" with version "1" gives "oslc/assets/abc/1".
	 */
	public static String getOSLCAssetURL(AssetID assetId) {
		if (assetId.getGUID() == null) {
			throw new RAMRuntimeException("Could not create Asset URL : GUID is null"); 
		}
		if (assetId.getVersion() == null) {
			throw new RAMRuntimeException("Could not create Asset URL : Version is null"); 
		}
		return new StringBuilder("oslc/assets/") 
					.append(RAMURLEncoder.encode(assetId.getGUID()))
					.append("/") 
					.append(RAMURLEncoder.encode(assetId.getVersion()))
					.toString();
	}
	
	public static String getTRSURL() {
		return "trs"; 
	}

	public static String getOSLCAssetShapeURL() {
		return "oslc/shapes/asset"; 
	}
	
	/**
	 * Any id of -1 or below leaves the id segment off. So 5 gives "trs/base/5", 0 gives
	 * "trs/base/0", and -1 gives "trs/base".
	 */
	public static String getTRSBaseURL(long assetDBId) {
		String url = getTRSURL() + "/" +  "base"; //$NON-NLS-1$ //$NON-NLS-2$
		if (assetDBId > (-1)) {
			url += "/" + Long.toString(assetDBId); //$NON-NLS-1$
		}
		return url;
	}
	
	/**
	 * Follows the same rule as getTRSBaseURL, but for the changelog. A timestamp of -1 or below
	 * gives "trs/changelog".
	 */
	public static String getTRSChangelogURL(long lastChangeEventTimestamp) {
		String url = getTRSURL() + "/" +  "changelog"; //$NON-NLS-1$ //$NON-NLS-2$
		if (lastChangeEventTimestamp > (-1)) {
			url += "/" + Long.toString(lastChangeEventTimestamp); //$NON-NLS-1$
		}
		return url;
	}

	public static String getAccessControlURL() {
		return "acc"; //$NON-NLS-1$
	}
	public static String getAccessContextListURL() {
		return "acclist"; //$NON-NLS-1$
	}

	/**
	 * Returns a simple reference to an asset given it's id
	 * @param assetId
	 * @return
	 */
	public static Link<Asset> getOSLCAssetsLink(AssetIdentification assetId) {
		// The href comes from getLink(Asset), so it is the internal "internal/assets/..." form,
		// not an oslc/ path.
		Asset asset = new Asset();
		asset.setId(new AssetID());
		asset.getId().setGUID(assetId.getGUID());
		asset.getId().setVersion(assetId.getVersion());
		return getLink(asset);
	}

	/**
	 * Returns only the Href, for a given oslc Asset
	 */
	public static String getURL(org.melmezo.asset.internal.Asset oslcAsset) {
		// Checks id, GUID and version in that order, so the exception message names the first
		// missing part. The URL has the same shape as getOSLCAssetURL.
		if (oslcAsset.getId() == null) {
			throw new RAMRuntimeException("Could not create Asset URL : ID is null"); //$NON-NLS-1$
		}
		if (oslcAsset.getId().getGUID() == null) {
			throw new RAMRuntimeException("Could not create Asset URL : GUID is null"); //$NON-NLS-1$
		}
		if (oslcAsset.getId().getVersion() == null) {
			throw new RAMRuntimeException("Could not create Asset URL : Version is null"); //$NON-NLS-1$
		}
		return new StringBuilder("oslc/assets/").append(RAMURLEncoder.encode(oslcAsset.getId().getGUID())).append("/").append(RAMURLEncoder.encode(oslcAsset.getId().getVersion())).toString(); //$NON-NLS-1$
	}

	/**
	 * Precondition: the URI starts with "oslc/assets/" and has at least two segments after it. The
	 * prefix is removed by length alone, and a single segment throws
	 * ArrayIndexOutOfBoundsException. For "oslc/assets/abc/1/artifacts/x", GUID is "abc" and
	 * version is "1", and the later segments are ignored.
	 */
	public static AssetID getAssetID(String oslcResourceURI) {
		String href = oslcResourceURI;
		String identifier = href.substring("oslc/assets/".length()); //$NON-NLS-1$
		String[] parts = identifier.split("/"); //$NON-NLS-1$
		
		AssetID id = new AssetID();
		id.setGUID(JAXButil.urlDecode(parts[0]));
		id.setVersion(JAXButil.urlDecode(parts[1]));
		
		return id;
	}

	/**
	 * Returns the reference to a given relationship type
	 * @param relLink
	 * @return
	 */
	public static String getRelationshipTypesURL(RelationshipLink relLink) {
		// The relationship title, encoded as a whole, is the last segment.
		return "internal/relationshipTypes/" +  RAMURLEncoder.encode(JAXButil.toString(relLink.getTitle())); //$NON-NLS-1$
	}

	/**
	 * Extracts the identifier of a relationship type from the type resource of an org.melmezo.asset.internal.Relation
	 * @param relation
	 * @return String identifier
	 */
	public static String getRelationshipTypeId(Relation relation) {
		// Returns null when the relation, its type or the type's resource is missing, so callers
		// must handle a null id.
		if (relation == null || relation.getType() == null ||  relation.getType().getResource() == null) {
			return null;
		}
		// Assumes the resource starts with the relationship-types prefix built by
		// getRelationshipTypesURL. Only its length is used.
		String id = relation.getType().getResource().substring("internal/relationshipTypes/".length()); //$NON-NLS-1$
		return RAMURLDecoder.decode(id);
	}
	
	/**
	 * Returns the internal (jaxb) URL given an oslc artifact href
	 * @param oslcArtifactHref
	 * @return 
	 */
	public static String getInternalArtifactURL(String oslcArtifactHref) {
		// replaceFirst takes regular expressions, but these patterns contain only letters and
		// slashes, so they match literally. Only the first match of each is changed. For example,
		// "oslc/assets/G/V/artifacts/a" becomes "internal/assets/G/V/artifactDetails/a".
		String href = new String(oslcArtifactHref);
		href = href.replaceFirst("oslc/", "internal/"); //$NON-NLS-1$ //$NON-NLS-2$
		href = href.replaceFirst("/artifacts/", "/artifactDetails/"); //$NON-NLS-1$ //$NON-NLS-2$
		return href;
	}
	
	/**
	 * Returns the oslc URL given an asset id and an org.melmezo.asset.internal artifact
	 */
	public static String getOSLCArtifactURL(AssetID assetId, org.melmezo.asset.internal.Artifact oslcArtifact) {
		// The OSLC artifact title is appended as the tail of the URL without encoding.
		String href = getOSLCAssetURL(assetId) + "/" + "artifacts" + "/" + oslcArtifact.getTitle();
		return href;
	}
	
	public static String getOSLCArtifactURL(AssetID assetId, Artifact jaxbArtifact) {
		// A blank path contributes nothing. Otherwise the path is followed by one slash and then
		// the name, and neither part is encoded.
		String href = getOSLCAssetURL(assetId) + "/" + "artifacts" + "/" + (StringUtils.isBlank(jaxbArtifact.getPath()) ? "" :  (jaxbArtifact.getPath() + "/")) + jaxbArtifact.getName(); //$NON-NLS-1$
		return href;
	}
	
	/**
	 * The leading slash is stripped first so the join below does not produce a double slash.
	 */
	public static String getOSLCArtifactContentURL(AssetID assetId, String artifactPath) {
		artifactPath = StringUtils.stripSlashPrefix(artifactPath);
		String href = getOSLCAssetURL(assetId) + "/" + "artifactContents" + "/" + artifactPath;
		return href;
	}
	
	/**
	 * Returns the oslc URL given an internal artifact href
	 * @param internalArtifactHref
	 * @return
	 */
	public static String getOSLCArtifactURL(String internalArtifactHref) {
		// Inverse of getInternalArtifactURL: the first "internal/" becomes "oslc/" and the first
		// "/artifactDetails/" becomes "/artifacts/".
		String href = new String(internalArtifactHref);
		href = href.replaceFirst("internal/", "oslc/"); //$NON-NLS-1$ //$NON-NLS-2$
		href = href.replaceFirst("/artifactDetails/", "/artifacts/"); //$NON-NLS-1$ //$NON-NLS-2$
		return href;
	}

	/**
	 * Returns the oslc URL for the Content of an Artifact given the URL of the ArtifactDetails
	 * @param internalArtifactHref
	 * @return
	 */
	public static String getOSLCArtifactContentURL(String internalArtifactHref) {
		// Only an href starting with the internal assets path has its prefix switched.
		// "internal/assets/G/V/artifactDetails/a" becomes "oslc/assets/G/V/artifactContents/a".
		String href = new String(internalArtifactHref);
		href = href.replaceFirst("internal/assets/", "oslc/assets/"); //$NON-NLS-1$ //$NON-NLS-2$
		href = href.replaceFirst("/artifactDetails/", "/artifactContents/"); //$NON-NLS-1$ //$NON-NLS-2$
		return href;
	}

	/**
	 * Copies only the href (as "about") and the title text. A null link gives null.
	 */
	public static Resource getResource(Link link) {
		if (link == null) {
			return null;
		}
		Resource res = new Resource();
		res.setAbout(link.getHref());
		res.setTitle(JAXButil.toString(link.getTitle()));
		return res;
	}
	
	/**
	 * Like getResource, but fills a reference: the href becomes the resource and the title text
	 * becomes the value.
	 */
	public static ResourceRef getResourceRef(Link link) {
		if (link == null) {
			return null;
		}
		ResourceRef res = new ResourceRef();
		res.setResource(link.getHref());
		res.setValue(JAXButil.toString(link.getTitle()));
		return res;
	}
	
	public static ResourceRef getResourceRef(String href, String label) {
		ResourceRef res = new ResourceRef();
		res.setResource(href);
		res.setValue(label);
		return res;
	}
	

	/**
	 * Inverse of getResource. The rel, image and payload are left unset, so the rel is not the
	 * "related" that the String builders assign.
	 */
	public static Link getLink(Resource resource) {
		if (resource == null) {
			return null;
		}
		Link link = new Link();
		link.setHref(resource.getAbout());
		link.setTitle(JAXButil.getSimpleLiteral(resource.getTitle()));
		return link;
	}
	
	/**
	 * Inverse of getResourceRef, with the same fields left unset as in getLink(Resource).
	 */
	public static Link getLink(ResourceRef resource) {
		if (resource == null) {
			return null;
		}
		Link link = new Link();
		link.setHref(resource.getResource());
		link.setTitle(JAXButil.getSimpleLiteral(resource.getValue()));
		return link;
	}

	/**
	 * Walks from any folder, not only the asset root, and collects into a new list.
	 */
	public static List<Link<Artifact>> getArtifactLinks(com.ibm.ram.common.data.Asset asset, FolderArtifact root) {
		List<Link<Artifact>> ret = new ArrayList<Link<Artifact>>();
		return getArtifactLinks(asset, root, ret);
	}
	
	public static Link<List<Action>> getAvailableActionsLink(AssetIdentification assetId) {
		return JAXBLinksUtil.getAvailableActionsLink(JAXBLinksUtil.getAssetLink(assetId));
	}
	
	/**
	 * The asset href loses its extension before "/availableActions" is added, so
	 * "internal/assets/G/V.json" becomes "internal/assets/G/V/availableActions".
	 */
	public static Link<List<Action>> getAvailableActionsLink(Link<Asset> assetRef) {
		String href = assetRef.getHref();
		href = removeExtension(href) + "/" + "availableActions"; //$NON-NLS-1$
		return getLink("Available Actions", href); //$NON-NLS-1$
	}


	/**
	 * Prefix for every internal asset href. getAssetIdentifier strips it and getAssetHref prepends
	 * it.
	 */
	public static String ASSETS_PATH = "internal/assets/"; //$NON-NLS-1$
	
	/**
	 * Each child becomes a JAXB Artifact, with a leading slash removed from its path and its
	 * creation date used as lastModified. It is added to ret before its own children, so a folder
	 * always comes before its contents. Anything that does not match the "folder" or "url"
	 * literals is mapped to FILE. getArtifactDetailLink then sets both the artifact's content href
	 * and its detail href.
	 */
	private static List<Link<Artifact>> getArtifactLinks(com.ibm.ram.common.data.Asset asset, FolderArtifact root, List<Link<Artifact>> ret) {
		com.ibm.ram.common.data.Artifact[] children = root.getChildren();

		for (int i=0; children != null && i<children.length; i++) {
			Artifact artifact = new Artifact();
			String path = children[i].getPath();
			if (path.startsWith("/")) { //$NON-NLS-1$
				path = path.substring(1);
			}
			artifact.setPath(path);
			artifact.setLabel(children[i].getLabel());
			artifact.setMimeType(children[i].getMimeType());
			artifact.setLastModified( JAXButil.getXMLCalendar( new Date(children[i].getCreationDate()) ) );
			artifact.setSize(children[i].getSize());
			
			if ("folder" == children[i].getType()) { //$NON-NLS-1$
				artifact.setType(ArtifactType.FOLDER);
			} else if ("url" == children[i].getType()) { //$NON-NLS-1$
				artifact.setType(ArtifactType.URL);
			} else {
				artifact.setType(ArtifactType.FILE);
			}
			
			if (children[i].getReference() != null) {
				ArtifactReference ref = new ArtifactReference();
				ref.setDescription(children[i].getReference().getDescription());
				ref.setKind(children[i].getReference().getKind());
				ref.setValue(children[i].getReference().getValue());
				artifact.setReference(ref);
			}
			// The asset link is rebuilt for every child, so each artifact link starts from the
			// same "internal/assets/<GUID>/<version>" href.
			Link<Asset> assetRef = JAXBLinksUtil.getLink(asset);
			Link artifactRef = JAXBLinksUtil.getArtifactDetailLink(assetRef, artifact);
			ret.add(artifactRef);

			if (children[i] instanceof FolderArtifact) {
				FolderArtifact folderArtifact = (FolderArtifact)children[i];
				JAXBLinksUtil.getArtifactLinks(asset, folderArtifact, ret);
			}
		}
		return ret;
	}

	/**
	 * Unlike getLink(Link<Community>, Lifecycle), the community href is used without
	 * removeExtension, so it must already be free of an extension.
	 */
	public static Link<Lifecycle> getCommunityLifecycleLink(Lifecycle lifecycle) {
		String href = lifecycle.getCommunity().getHref() + LIFECYCLES_PATH_SEGMENT + RAMURLEncoder.encode(lifecycle.getIdentifier()); 
		lifecycle.setHref(href);
		return getLink(lifecycle.getName(), href, lifecycle);
	}

	/**
	 * Prefers the embedded lifecycle and falls back to the href parser.
	 */
	public static String getLifecycleIdentifier(Link <Lifecycle> lifecycleRef) {
		if (lifecycleRef.isValueSet()) {
			return lifecycleRef.getValue().getIdentifier();
		}			
		return getLifecycleIdentifier(lifecycleRef.getHref());
	}
	
	/**
	 * A community-scoped href yields the text after "/lifecycles/", without extension and decoded.
	 * For example, "internal/communities/7/lifecycles/lc1.xml" gives "lc1". If the segment is
	 * missing, the whole href is cleaned instead. Any href that does not start with the
	 * communities path is handed to the master-lifecycle parser.
	 */
	public static String getLifecycleIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(COMMUNITIES_PATH)) {
				if (href != null) {
					int lcNdx = href.indexOf(LIFECYCLES_PATH_SEGMENT);
					if (lcNdx != -1) {
						ret = href.substring(lcNdx + LIFECYCLES_PATH_SEGMENT.length());
					} 
					ret = removeExtension(ret);
					ret = JAXButil.urlDecode(ret);
				}
			} else {
				ret = getMasterLifecycleIdentifer(href);
			}
		}
		return ret;
	}
		
	
	/**
	 * Builds "<community href without extension>/lifecycles/<encoded id>" and writes it into the
	 * lifecycle.
	 */
	public static Link<Lifecycle> getLink(Link<Community> communityRef, Lifecycle lifecyle) {
		String href = removeExtension(communityRef.getHref()) + LIFECYCLES_PATH_SEGMENT + RAMURLEncoder.encode(lifecyle.getIdentifier()); 
		lifecyle.setHref(href);
		return getLink(lifecyle.getName(), href, lifecyle);
	}

	/**
	 * Public and non-final, and read by getMasterLifecycleIdentifer. The draft constants below are
	 * final.
	 */
	public static String MASTER_LIFECYCLES_PATH = "internal/masterLifecycles/"; //$NON-NLS-1$
	public static final String DRAFT_ASSETS_PATH = "internal/drafts/assets/"; //$NON-NLS-1$
	public static final String DRAFT_ARTIFACTS_PATH = "internal/drafts/artifacts/"; //$NON-NLS-1$
	public static final String DRAFT_ARTIFACTS = "internal/drafts/artifacts"; //$NON-NLS-1$

	
	/**
	 * After the master prefix, only the first segment is dropped when a slash follows it. So
	 * "internal/masterLifecycles/a/b.json" becomes "a/b.json", then "b.json", and after extension
	 * removal "b". Any other href is cleaned and decoded unchanged.
	 */
	public static String getMasterLifecycleIdentifer(String href) {
		String ret = href;
		if (href != null && href.startsWith(MASTER_LIFECYCLES_PATH)) {
			ret = href.substring(MASTER_LIFECYCLES_PATH.length());			
			int sndx;
			if ((sndx = ret.indexOf("/")) != -1) { //$NON-NLS-1$
				ret = ret.substring(sndx+1);
			}
		}
		ret = removeExtension(ret);
		ret = JAXButil.urlDecode(ret);
		return ret;
	}
	
	/**
	 * The href has no extension and the identifier is encoded, so getMasterLifecycleIdentifer can
	 * read it back after decoding.
	 */
	public static Link<Lifecycle> getMasterLifecycleLink(Lifecycle lifecyle) {
		String filePart = "internal/masterLifecycles"; //$NON-NLS-1$		
		String href = filePart + "/" + RAMURLEncoder.encode(lifecyle.getIdentifier()); 
		lifecyle.setHref(href);
		return getLink(lifecyle.getName(), href, lifecyle);
	}

	/**
	 * Builds a stub lifecycle holding only the identifier. Its name is unset, so the link title
	 * comes from a null name.
	 */
	public static Link<Lifecycle> getLifecycleLink(Link<Community> communityRef, String lifecyleIdentifier) {
		Lifecycle lifecycle = new Lifecycle();
		lifecycle.setIdentifier(lifecyleIdentifier);
		return JAXBLinksUtil.getLink(communityRef, lifecycle);
	}
	
	/**
	 * The lifecycle id is appended without encoding, so community 7 with lifecycle "lc1" gives
	 * "internal/communities/7/lifecycles/lc1".
	 */
	public static String getLifecycleAbout(int communityId, String lifecycleId) {
		StringBuilder sb = new StringBuilder();
		sb.append(JAXBLinksUtil.getCommunityAbout(communityId))
			.append("/")
	     	.append("lifecycles")
	     	.append("/")
	     	.append(lifecycleId);
		return sb.toString();
	}
	
	/**
	 * The title reuses the community's title text, not a fixed label.
	 */
	public static Link<List<Lifecycle>> getLifecylesLink(Link<Community> communityRef) {
		String href = removeExtension(communityRef.getHref()) + "/" + "lifecycles"; 
		return getLink(JAXButil.toString(communityRef.getTitle()), href, (List<Lifecycle>)null); 
	}

	/**
	 * The raw Link type and an Object null value leave the payload untyped.
	 */
	public static Link getMasterLifecycles() {
		String filePart = "internal/masterLifecycles"; //$NON-NLS-1$
    	return getLink("Lifecyles", filePart, (Object)null);  //$NON-NLS-1$
    }

	public static Link getAssetLifecycles() {
		String filePart = "internal/lifecycles"; //$NON-NLS-1$
    	return getLink("Lifecyles", filePart, (Object)null);  //$NON-NLS-1$
    }

	
    /**
     * Reuses the asset href's GUID/version tail as already encoded, so "internal/assets/G/V.xml"
     * gives "internal/lifecycles/G/V".
     */
    public static Link<Lifecycle> getLifecyleLink(Link<Asset> assetRef) {
        String id = getAssetIdentifier(assetRef.getHref());        
        String href = "internal/lifecycles/" + id;
        return JAXBLinksUtil.getLink("Lifecyles", href, (Lifecycle)null); //$NON-NLS-1$
    }
    
    /**
     * Builds the same href shape as the Link<Asset> overload, but encodes the GUID and version
     * here.
     */
    public static Link<Lifecycle> getLifecyleLink(AssetIdentification assetId) {        
        String href = "internal/lifecycles/" + RAMURLEncoder.encode(assetId.getGUID())+ "/" + RAMURLEncoder.encode(assetId.getVersion());
        return JAXBLinksUtil.getLink("Lifecyles", href, (Lifecycle)null); //$NON-NLS-1$
    }

	/**
	 * Takes the first segment after the draft-assets prefix. If the prefix is absent, the first
	 * segment of the href is used. For example, "internal/drafts/assets/T1/artifacts/x" gives
	 * "T1". When there is no further slash, the extension is stripped first, so
	 * "internal/drafts/assets/T1.xml" also gives "T1".
	 */
	public static String getDraftAssetIdentifier(String href) {
		String ret = null;
		if (href != null) {
			int aid = 0;
			if (href.startsWith(DRAFT_ASSETS_PATH)) {
				aid = DRAFT_ASSETS_PATH.length();
			} 
			int aidend = href.indexOf('/',aid);
			if (aidend == -1) {
				ret = JAXButil.urlDecode(removeExtension(href.substring(aid)));
			} else {			
				ret = JAXButil.urlDecode(href.substring(aid,aidend));
			}
		}
		return ret;
	}	
	
	public static String getDraftAssetIdentifier(Link<Asset> link) {
		if (link == null) return null;
		return getDraftAssetIdentifier(link.getHref());
	}
	

	/**
	 * Both wrappers return null for a null link. Otherwise they return the three-part split of
	 * getDraftArtifactIdentifiers.
	 */
	public static String[] getDraftArtifactIdentifiersFromInputInfo(Link<InputStreamInformation> link) {
		if (link == null) return null;
		return getDraftArtifactIdentifiers(link.getHref());
	}
	
	public static String[] getDraftArtifactIdentifiersFromInputStream(Link<? extends InputStream> link) {
		if (link == null) return null;
		return getDraftArtifactIdentifiers(link.getHref());
	}
	
	/**
	 * Returns two elements: a draft-artifacts path and the name. A path with or without a leading
	 * slash gives the same prefix joining, so "docs" and "/docs" both give
	 * "internal/drafts/artifacts/docs". The path must be non-null.
	 */
	public static String[] getDraftArtifactIndentifiersFromArtifact(Artifact artifact, boolean dummyArtifactPathNeeded) {
		String path = artifact.getPath();
		if (!path.startsWith("/")) //$NON-NLS-1$
			path = DRAFT_ARTIFACTS_PATH + path;
		else
			path = DRAFT_ARTIFACTS + path;
		String fileName = artifact.getName();
		return new String[] { path, fileName };
	}
	
	/**
	 * Returns {asset id, folder path, file name}, or null for an empty href or one with fewer than
	 * two slashes after the prefix. For "internal/drafts/assets/T1/artifacts/docs/a.txt",
	 * artTypendx points at "artifacts", artndx at "docs" and fnndx at "a.txt", giving
	 * {"T1","docs","a.txt"}. When the file sits directly under the type segment, artndx equals
	 * fnndx and the path is "".
	 */
	public static String[] getDraftArtifactIdentifiers(String href) {
		if (JAXButil.isEmptyString(href)) return null;
		int aidndx = 0;
		if (href.startsWith(DRAFT_ASSETS_PATH)) {
			aidndx = DRAFT_ASSETS_PATH.length();
		} else if (href.startsWith(DRAFT_ARTIFACTS_PATH)) {
			aidndx = DRAFT_ARTIFACTS_PATH.length();		
		}
		
		int artTypendx = href.indexOf('/',aidndx) + 1;
		if (artTypendx == 0) return null;
		int artndx = href.indexOf('/',artTypendx) + 1;
		if (artndx == 0) return null;
		
		int fnndx = href.lastIndexOf('/') + 1;
		
		return new String[] { 
				JAXButil.urlDecode(href.substring(aidndx,artTypendx-1)),
				artndx == fnndx ? "" : JAXButil.urlDecodePathSegments(href.substring(artndx,fnndx-1)),
				JAXButil.urlDecode(href.substring(fnndx))
		};
		
	}
	
	

    /**
     * The href is the encoded unique id alone, with no path prefix. The asset's own href is
     * overwritten with it.
     */
    public static Link<Asset> getDraftArtifactLink(Asset asset, String uniqueID) {
    	String filePart = RAMURLEncoder.encode(uniqueID);
    	asset.setHref(filePart);
		return JAXBLinksUtil.getLink(new StringBuilder("Draft Asset - " ).append(uniqueID).toString(), filePart, asset); //$NON-NLS-1$ 
    }

    
    /**
     * Gives the draft asset the href "internal/drafts/assets/<encoded id>", which
     * getDraftAssetIdentifier and getDraftArtifactIdentifiers parse back.
     */
    public static Link<Asset> getDraftAssetLink(Asset asset, String uniqueID) {
    	String filePart = DRAFT_ASSETS_PATH + RAMURLEncoder.encode(uniqueID); 
    	asset.setHref(filePart);
		return JAXBLinksUtil.getLink(new StringBuilder("Draft Asset - " ).append(uniqueID).toString(), filePart, asset); //$NON-NLS-1$ 
    }
    
    /**
     * Builds the same href as the two-argument overload but attaches no asset payload.
     */
    public static Link<Asset> getDraftAssetLink(String uniqueID) {
    	String filePart = DRAFT_ASSETS_PATH + RAMURLEncoder.encode(uniqueID); 
		return JAXBLinksUtil.getLink(new StringBuilder("Draft Asset - " ).append(uniqueID).toString(), filePart, (Asset)null); //$NON-NLS-1$ 
    }
    
    public static Link<List<Asset>> getDraftAssetsLink() {
    	String filePart = "internal/drafts/assets"; //$NON-NLS-1$
    	return getLink("Draft Assets", filePart, (List<Asset>)null); //$NON-NLS-1$
    }

    
    /**
     * The transaction id is encoded as one segment, and the artifact path is encoded per segment
     * so its slashes survive.
     */
    public static String getDraftArtifactURL(String transId, String artifactPath) {
    	return DRAFT_ASSETS_PATH + RAMURLEncoder.encode(transId) + "/" + "artifacts" + "/" + JAXButil.urlEncodePathSegments(artifactPath); 
    }
    


	/**
	 * Each non-empty path segment is encoded separately and ends with a slash, so "/a//b/" becomes
	 * "a/b/". With asset href "internal/drafts/assets/T1" and path "docs", the file a.txt gives
	 * ".../T1/artifacts/docs/a.txt" when the encoder leaves those names unchanged. The artifact's
	 * href is set to this download URL.
	 */
	public static Link<InputStreamInformation> getDraftArtifactDownloadLink(Link<Asset> assetRef, Artifact artifact) {
    	String segments[] = getPath(artifact).split("/"); //$NON-NLS-1$
    	StringBuilder path = new StringBuilder();
    	for(String segment : segments) {
    		if(!JAXButil.isEmptyString(segment))
    			path.append(RAMURLEncoder.encode(segment)).append('/');
    	}
    	String filePart = removeExtension(assetRef.getHref()) + "/" + "artifacts" + "/" +  path + RAMURLEncoder.encode(artifact.getName()); 
    	artifact.setHref(filePart);
		return JAXBLinksUtil.getLink(JAXBLinksUtil.getArtifactLinkTitle(artifact), filePart, (InputStreamInformation)null);
	}
	
	/**
	 * The asset part comes from getAssetIdentifier, which strips the prefix and extension but does
	 * not decode. So "internal/assets/G/V.xml" with path "docs" and name "a.txt" gives
	 * "artifact/G/V/docs/a.txt". The artifact's href is overwritten with this URL.
	 */
	public static Link getArtifactDownloadLink(Link<Asset> assetRef, Artifact artifact) {
		String segments[] = getPath(artifact).split("/"); //$NON-NLS-1$
	    StringBuffer path = new StringBuffer();
	    for(String segment : segments) {
	    	if(!JAXButil.isEmptyString(segment))
	    		path.append(RAMURLEncoder.encode(segment) + "/"); //$NON-NLS-1$
	    }
		String assetId = getAssetIdentifier(assetRef.getHref());

		String filePart = "artifact/" + assetId + "/" + path.toString() + RAMURLEncoder.encode(artifact.getName());
		artifact.setHref(filePart);
		return JAXBLinksUtil.getLink(JAXBLinksUtil.getArtifactLinkTitle(artifact), filePart);
	}
	
	
	/**
	 * The download link is built first because it also writes the artifact's href. Setting the
	 * detail href afterwards makes the detail URL the one that stays, while the download URL is
	 * kept as content.
	 */
	public static Link<Artifact> getDraftArtifactDetailLink(Link<Asset> assetRef, Artifact artifact) {
    	String segments[] = getPath(artifact).split("/"); //$NON-NLS-1$
    	StringBuffer path = new StringBuffer();
    	for(String segment : segments) {
    		if(!JAXButil.isEmptyString(segment))
    			path.append(RAMURLEncoder.encode(segment) + "/"); //$NON-NLS-1$
    	}
        String filePart = removeExtension(assetRef.getHref()) + "/" + "artifactDetails" + "/" +  path.toString() + RAMURLEncoder.encode(artifact.getName()); 
		Link<InputStreamInformation> artifactContentLink = getDraftArtifactDownloadLink(assetRef, artifact);
		artifact.setContent(artifactContentLink.getHref());
		artifact.setHref(filePart);
		return JAXBLinksUtil.getLink(JAXBLinksUtil.getArtifactLinkTitle(artifact), filePart, artifact);
	}
	
	
	/**
	 * Unlike the Artifact overloads, this joins the non-empty encoded segments with single slashes
	 * and adds no trailing slash. The asset's own href must already be set, for instance by
	 * getLink(Asset).
	 */
	public static Link<Artifact> getArtifactDetailLink(Asset asset, String artifactTitle) {
    	String segments[] = artifactTitle.split("/"); //$NON-NLS-1$
    	StringBuffer path = new StringBuffer();
    	boolean first = true;
    	for(String segment : segments) {
    		if(!JAXButil.isEmptyString(segment)) {
    			if(!first) {
    				path.append("/"); //$NON-NLS-1$
    			}
    			first = false;
    			path.append(RAMURLEncoder.encode(segment));
    		}
    	}
        String filePart = removeExtension(asset.getHref()) + "/" + "artifactDetails" + "/" +  path.toString();
		return JAXBLinksUtil.getLink(artifactTitle, filePart);
	}
	
	/**
	 * Same order as the draft variant: getArtifactDownloadLink writes the href first, the content
	 * field keeps that URL, and then the href is replaced with the detail URL.
	 */
	public static Link<Artifact> getArtifactDetailLink(Link<Asset> assetRef, Artifact artifact) {
    	String segments[] = getPath(artifact).split("/"); //$NON-NLS-1$
    	StringBuffer path = new StringBuffer();
    	for(String segment : segments) { 
    		if(!JAXButil.isEmptyString(segment))
    			path.append(RAMURLEncoder.encode(segment) + "/"); //$NON-NLS-1$
    	}
        String filePart = removeExtension(assetRef.getHref()) + "/" + "artifactDetails" + "/" +  path.toString() + RAMURLEncoder.encode(artifact.getName()); 
		Link<File> artifactContentLink = getArtifactDownloadLink(assetRef, artifact);
		artifact.setContent(artifactContentLink.getHref());
		artifact.setHref(filePart);
		return JAXBLinksUtil.getLink(JAXBLinksUtil.getArtifactLinkTitle(artifact), filePart, artifact);
	}
	

	/**
	 * Writes "internal/assets/<GUID>/<version>" into the asset before wrapping it, so later child
	 * builders can read asset.getHref().
	 */
	public static Link<Asset> getLink(Asset asset) {
    	String filePart = getAssetHref(asset);
    	asset.setHref(filePart);
		return getLink(JAXButil.toString(asset.getTitle()), filePart, asset);
    }

    /**
     * Same shape as getLink(Asset) but with the OSLC href, which throws when the GUID or version
     * is null.
     */
    public static Link<Asset> getOSLCLink(Asset asset) {
    	String filePart = getOSLCAssetHref(asset);
    	asset.setHref(filePart);
		return JAXBLinksUtil.getLink(JAXButil.toString(asset.getTitle()), filePart, asset);
    }
    
    public static String getAssetSubscriptionsHref(AssetID id) {
        return getAssetHref(id) + "/" + "subscriptions"; //$NON-NLS-1$  
    }

    
	public static String getAssetHref(Asset asset) {
    	String filePart = getAssetHref(asset.getId());
    	return filePart;
    }
    
	public static String getAssetGeneralDetailsURL(AssetID asset) {
		String filePart = "assetDetail/generalDetails.faces?guid=" + RAMURLEncoder.encode(asset.getGUID()) + "&v=" + RAMURLEncoder.encode(asset.getVersion());
    	return filePart;
    }

	/**
	 * Encodes GUID and version as separate segments, so GUID "abc" and version "1" give
	 * "internal/assets/abc/1".
	 */
	public static String getAssetHref(AssetID id) {
		String identifier = RAMURLEncoder.encode(id.getGUID()) + "/" + RAMURLEncoder.encode(id.getVersion()); //$NON-NLS-1$
    	String filePart = ASSETS_PATH + identifier;
    	return filePart;
    }
    
	
	public static String getOSLCAssetHref(Asset asset) {
    	return getOSLCAssetURL(asset.getId());
    }
    
	
	/**
	 * Builds the same href as getAssetHref from the common asset's identification. The title is
	 * the asset name and no payload is attached.
	 */
	public static Link<Asset> getLink(com.ibm.ram.common.data.Asset asset) {
		String identifier = RAMURLEncoder.encode(asset.getIdentification().getGUID()) + "/" + RAMURLEncoder.encode(asset.getIdentification().getVersion()); //$NON-NLS-1$
		String href = ASSETS_PATH + identifier;
		return getLink(asset.getName(), href, (Asset)null);
	}

	
	/**
	 * Strips the assets prefix when present and then any extension, but does not decode.
	 * "internal/assets/G/V.xml" gives "G/V", with GUID and version still encoded.
	 */
	public static String getAssetIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(ASSETS_PATH)) {
				ret = href.substring(ASSETS_PATH.length());
			}
			ret = removeExtension(ret); 
		}
		return ret;
	}

	
	public static String WORKFLOWS_PATH = "internal/workflows/"; //$NON-NLS-1$
	
	/**
	 * Encodes the workflow identifier as one segment and writes the href back into the workflow.
	 */
	public static Link<Workflow> getLink(Workflow workflow) {
		String href = WORKFLOWS_PATH + RAMURLEncoder.encode(workflow.getIdentifier());
		workflow.setHref(href);
		return getLink(workflow.getName(), href, workflow);
	}

	/**
	 * Resolves from the payload when possible. An Action or a State defers to its own workflow
	 * link, recursing once more, and any other payload type falls back to parsing the href.
	 */
	public static String getWorkflowIdentifier(Link link) {
	    if (link == null) {
	        return null;
	    }
		if (link.isValueSet() && link.getValue() instanceof Workflow) {
			return ((Workflow)(link.getValue())).getIdentifier();
		} else if (link.isValueSet() && link.getValue() instanceof Action) {
			return getWorkflowIdentifier(((Action)(link.getValue())).getWorkflow());
		} else if (link.isValueSet() && link.getValue() instanceof State) {
			return getWorkflowIdentifier(((State)(link.getValue())).getWorkflow());
		} else {
			return getWorkflowIdentifier(link.getHref());
		}
	}
	
	/**
	 * Under the workflows prefix the whole remainder is the id. Under the actions or states prefix
	 * only the first segment is kept, so "internal/actions/wf1/approve" gives "wf1". Other hrefs
	 * are cleaned and decoded as they are.
	 */
	public static String getWorkflowIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(WORKFLOWS_PATH)) {
				ret = href.substring(WORKFLOWS_PATH.length());
			} else if (href.startsWith(ACTIONS_PATH)) {
				ret = href.substring(ACTIONS_PATH.length());
				int sndx;
				if ((sndx = ret.indexOf("/")) != -1) { //$NON-NLS-1$
					ret = ret.substring(0, sndx);
				}
			} else if (href.startsWith(STATES_PATH)) {
				ret = href.substring(STATES_PATH.length());
				int sndx;
				if ((sndx = ret.indexOf("/")) != -1) { //$NON-NLS-1$
					ret = ret.substring(0, sndx);
				}
			}
		}
		ret = removeExtension(ret);
		ret = JAXButil.urlDecode(ret);
		return ret;
	}

	public static Link<Repository> getRepositoryLink() {
		String filePart = "internal/repository"; //$NON-NLS-1$
		return JAXBLinksUtil.getLink("Repository Information", filePart, (Repository)null); //$NON-NLS-1$
	}

	
	public static Link<List<Workflow>> getWorkflowsLink() {
		String href = "internal/workflows"; //$NON-NLS-1$
		return JAXBLinksUtil.getLink("Workflows", href); //$NON-NLS-1$
	}

	
	public static String STATES_PATH = "internal/states/"; //$NON-NLS-1$
	
	/**
	 * An href that is already set is reused unchanged. Otherwise an identifier containing a slash
	 * supplies its own workflow part and is cut to the part after the last slash, so "wf1/s1"
	 * gives "internal/states/wf1/s1" and identifier "s1". Without a slash, the workflow comes from
	 * the state or falls back to LEGACY_WORKFLOW_ID. The identifier must be non-null.
	 */
	public static Link<State> getLink(State state) {
	    if (state == null) {
	        return null;
	    }
	    if (state.getHref()==null) {
    		StringBuilder href = new StringBuilder(STATES_PATH);
    		String sid = state.getIdentifier();
    		int sndx = sid.lastIndexOf('/');
    		if (sndx == -1) {
        		if (state.getWorkflow() == null) {  
    		    	href.append(LEGACY_WORKFLOW_ID).append("/"); //$NON-NLS-1$
        		} else {
        			String id = getWorkflowIdentifier(state.getWorkflow());
        			href.append(id).append("/"); //$NON-NLS-1$
        		}
    		} else {
    			href.append(sid.substring(0, sndx+1));
    			state.setIdentifier(sid.substring(sndx+1));
    		}
    		href.append(state.getIdentifier());
    		state.setHref(href.toString());
	    }
		return getLink(state.getName(), state.getHref(), "related", state.getIconUrl(), state); //$NON-NLS-1$
	}
	
	/**
	 * When the identifier is empty, it comes from the state's href through getStateIdentifier and
	 * is stored back. The configuration is then bound to the lifecycle and its href is placed
	 * under "stateConfigurations". getState() must be non-null.
	 */
	public static Link<StateConfiguration> getStateConfigurationLink(Link <Lifecycle> lifecycleRef, StateConfiguration stateConfig) {
		String id = stateConfig.getIdentifier();
		if (JAXButil.isEmptyString(id)) {
			id = getStateIdentifier(stateConfig.getState().getHref());
			stateConfig.setIdentifier(id);
		}
		stateConfig.setLifecycle(lifecycleRef);
		
		String href = removeExtension(lifecycleRef.getHref()) + "/" + "stateConfigurations" + "/" + RAMURLEncoder.encode(id); //$NON-NLS-1$ //$NON-NLS-2$
		stateConfig.setHref(href);
		String name = "State Configuration : " + JAXButil.toString(stateConfig.getState().getTitle()); //$NON-NLS-1$
		return getLink(name, href, stateConfig);
	}
	
    /**
     * Unlike getStateConfigurationLink, the href is the single fixed segment "stateConfiguration"
     * under the history, and the lifecycle field is left untouched.
     */
    public static Link<StateConfiguration> getStateHistoryConfigurationLink(Link<StateHistory> stateHistoryRef, StateConfiguration stateConfig) {
        String id = stateConfig.getIdentifier();
        if (JAXButil.isEmptyString(id)) {
            id = getStateIdentifier(stateConfig.getState().getHref());
            stateConfig.setIdentifier(id);
        }
        
        String href = removeExtension(stateHistoryRef.getHref()) + "/" + "stateConfiguration"; //$NON-NLS-1$ 
        stateConfig.setHref(href);
        String name = "State Configuration"; //$NON-NLS-1$
        return getLink(name, href, stateConfig);
    }
	
	public static String getStateIdentifier(Link<State> link) {
	    if (link == null) {
	        return null;
	    }
		if (link.isValueSet()) {
			return link.getValue().getIdentifier();
		}
		
		return getStateIdentifier(link.getHref());
	}

	/**
	 * With a payload, the state's workflow id and state id are combined by
	 * Utilities.formStateWorkflowId. Otherwise the href's "<workflow>/<state>" remainder is
	 * returned.
	 */
	public static String getStateFullIdentifier(Link<State> link) {
	    if (link == null) {
	        return null;
	    }
	    if (link.isValueSet()) {
	    	State v = link.getValue();
	    	return Utilities.formStateWorkflowId(getWorkflowIdentifier(v.getWorkflow()), v.getIdentifier());
	    }
		return getStateFullIdentifier(link.getHref());
	}

	
	/**
	 * Drops the workflow segment by cutting at the first slash after the states prefix, so
	 * "internal/states/wf1/s1.xml" gives "s1". An id with further slashes keeps them: "wf1/a/b"
	 * gives "a/b".
	 */
	public static String getStateIdentifier(String href) {
		String ret = href;
		if (href != null && href.startsWith(STATES_PATH)) {
			ret = href.substring(STATES_PATH.length());
			if(ret.indexOf("/") != -1) { //$NON-NLS-1$
				ret = ret.substring(ret.indexOf("/") + 1); //$NON-NLS-1$
			}
		}
		ret = removeExtension(ret);
		ret = JAXButil.urlDecode(ret);
		return ret;
	}
	
	/**
	 * Keeps both workflow and state parts, so "internal/states/wf1/s1.xml" gives "wf1/s1".
	 */
	public static String getStateFullIdentifier(String href) {
		String ret = href;
	    if (href != null && href.startsWith(STATES_PATH)) {
	        ret = href.substring(STATES_PATH.length());
	    }
		ret = removeExtension(ret);
		ret = JAXButil.urlDecode(ret);
		return ret;    
	}
	

	public static String ACTIONS_PATH = "internal/actions/"; //$NON-NLS-1$
	/**
	 * Workflow id used for states and actions that have no workflow. getStateIconURL also compares
	 * against it to choose the built-in icons.
	 */
	public static String LEGACY_WORKFLOW_ID = "com.ibm.ram.legacy"; //$NON-NLS-1$

	/**
	 * Unlike getLink(State), this always rebuilds the href and never splits the identifier. So
	 * action "approve" with no workflow gets "internal/actions/com.ibm.ram.legacy/approve", and
	 * the action id is appended without encoding.
	 */
	public static Link<Action> getLink(Action action) {
		StringBuilder href = new StringBuilder(ACTIONS_PATH);
		if (action.getWorkflow() == null) {  // Actions without a workflow use the built-in legacy workflow identifier
		    href.append(LEGACY_WORKFLOW_ID).append("/"); //$NON-NLS-1$
		} else {
			String id = getWorkflowIdentifier(action.getWorkflow());
			href.append(id).append("/"); //$NON-NLS-1$
		}
		href.append(action.getIdentifier());
    	action.setHref(href.toString());
		return getLink(action.getName(), href.toString(), "related", action.getIconUrl(), action); //$NON-NLS-1$
	}
	
	/**
	 * Prefers the embedded action's identifier, falls back to the href, and returns null for a
	 * null link.
	 */
	public static String getActionIdentifier(Link<Action> link) {
	    if (link == null) {
	        return null;
	    }
		if (link.isValueSet()) {
			return link.getValue().getIdentifier();
		}
		
		return getActionIdentifier(link.getHref());
	}

	
	/**
	 * Drops the first segment after the actions prefix, so "internal/actions/wf1/approve.xml"
	 * gives "approve".
	 */
	public static String getActionIdentifier(String href) {
		String ret = href;
		if (href != null && href.startsWith(ACTIONS_PATH)) {
			ret = href.substring(ACTIONS_PATH.length());
			int sndx;
			if ((sndx = ret.indexOf("/")) != -1) { //$NON-NLS-1$
				ret = ret.substring(sndx+1);
			}
		}
		ret = removeExtension(ret);
		ret = JAXButil.urlDecode(ret);
		return ret;
	}


	public static String CATEGORY_SCHEMAS_PATH = "internal/categorySchemas/"; //$NON-NLS-1$
	
	/**
	 * Category schemas, categories, attributes and types share one pattern. The identifier is
	 * encoded per path segment so its slashes survive, and the matching parser below strips the
	 * prefix and extension and then decodes the whole remainder.
	 */
	public static Link<CategorySchema> getLink(CategorySchema categorySchema) {
		String path = JAXButil.urlEncodePathSegments(categorySchema.getIdentifier());
		String href = CATEGORY_SCHEMAS_PATH + path;
		categorySchema.setHref(href);
		return getLink(categorySchema.getName(), href, categorySchema);
	}
	
	public static String getCategorySchemaIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(CATEGORY_SCHEMAS_PATH)) {
				ret = href.substring(CATEGORY_SCHEMAS_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}


	public static String CATEGORIES_PATH = "internal/categories/"; //$NON-NLS-1$
	
	/**
	 * The link title is the category's display path, not its name.
	 */
	public static Link<Category> getLink(Category category) {
		String path = JAXButil.urlEncodePathSegments(category.getIdentifier());
		String href = CATEGORIES_PATH + path;
		category.setHref(href);
		return getLink(category.getDisplayPath(), href, category);
	}
	
	public static String getCategoryIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(CATEGORIES_PATH)) {
				ret = href.substring(CATEGORIES_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}


	public static String ATTRIBUTES_PATH = "internal/attributes/"; //$NON-NLS-1$
	
	public static Link<AssetAttribute> getLink(AssetAttribute attribute) {
		String path = JAXButil.urlEncodePathSegments(attribute.getIdentifier());
		String href = ATTRIBUTES_PATH + path;
		attribute.setHref(href);
		return getLink(attribute.getName(), href, attribute);
	}
	
	public static String getAttributeIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(ATTRIBUTES_PATH)) {
				ret = href.substring(ATTRIBUTES_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}


	public static String TYPES_PATH = "internal/types/"; //$NON-NLS-1$
	
	public static Link<AssetType> getLink(AssetType assetType) {
		String path = JAXButil.urlEncodePathSegments(assetType.getIdentifier());
		String href = TYPES_PATH + path;
		assetType.setHref(href);
		return getLink(assetType.getName(), href, assetType);
	}
	
	public static String getAssetTypeIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(TYPES_PATH)) {
				ret = href.substring(TYPES_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}
	
	/**
	 * The common type's URI becomes the identifier, and getLink(AssetType) then derives the href
	 * from it.
	 */
	public static Link<AssetType> getLink(com.ibm.ram.common.data.AssetType assetType) {
		AssetType type = new AssetType();
		type.setDbid(assetType.getId());
		type.setIdentifier(assetType.getURI());
		type.setName(assetType.getName());
		return getLink(type);
	}
	
	/**
	 * Calling getLink(assetType) also writes the type's href as a side effect. For type id T and
	 * community 7, the resource is "internal/types/T/communities/7" and the value is the community
	 * name.
	 */
	public static ResourceRef getCommunityAssetTypeRef(AssetType assetType, String communityName, int communityId) {
		
		ResourceRef ref = new ResourceRef();
		
		Link<AssetType> type = getLink(assetType);

		StringBuffer href = new StringBuffer(type.getHref())
				.append("/").append("communities").append("/").append(communityId); //$NON-NLS-1$ //$NON-NLS-2$

		ref.setResource(href.toString());
		ref.setValue(communityName);
		return ref;
		
	}
	
	/**
	 * Builds the same string as the resource of getCommunityAssetTypeRef, but from a raw type URI
	 * and without touching any object.
	 */
	public static String getCommunityAssetTypeAbout(String typeURI, int communityId) {
	
		StringBuffer href = new StringBuffer(getAssetTypeAbout(typeURI))
				.append("/").append("communities").append("/").append(communityId); //$NON-NLS-1$ //$NON-NLS-2$
		
		return href.toString();
	
	}

	
	public static String getAssetTypeAbout(String typeURI) {
	
		StringBuffer href = new StringBuffer(TYPES_PATH).append(JAXButil.urlEncodePathSegments(typeURI)); 
		
		return href.toString();
	
	}

	/**
	 * A relative segment with no internal/ prefix. It is resolved against a history href by
	 * createURL and searched for anywhere by getCommentIdentifier.
	 */
	public static String COMMENTS_PATH = "comments/"; //$NON-NLS-1$
	
	/**
	 * The history href without its extension acts as the base. For example,
	 * "internal/assets/G/V/stateHistories/H" with comment "c1" resolves to
	 * "internal/assets/G/V/stateHistories/H/comments/c1". The title embeds the lastModified
	 * value's string form.
	 */
	public static Link<Comment> getLink(Link<StateHistory> historyRef, Comment comment) {
		String base = removeExtension(historyRef.getHref());
		String filePart = COMMENTS_PATH + RAMURLEncoder.encode(comment.getIdentifier());
		String url = createURL(base, filePart);
		comment.setHref(url);
		return getLink("Comment " + comment.getLastModified(), url, comment); //$NON-NLS-1$
	}
	
	/**
	 * The collection href is resolved the same way, with "comments" as the last segment.
	 */
	public static Link<List<Comment>> getCommentsLink(Link<StateHistory> historyRef) {
		String base = removeExtension(historyRef.getHref());
		String filePart = "comments"; //$NON-NLS-1$
		String url = createURL(base, filePart);
		return getLink("Comments", url, (List<Comment>)null); //$NON-NLS-1$
	}
	
	/**
	 * Takes whatever follows the first "comments/", whether it is at the start or deeper in the
	 * href, so ".../H/comments/c1.xml" gives "c1".
	 */
	public static String getCommentIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(COMMENTS_PATH)) {
				ret = href.substring(COMMENTS_PATH.length());
			} else if (href.indexOf(COMMENTS_PATH) > -1) {
				ret = href.substring(href.indexOf(COMMENTS_PATH) + COMMENTS_PATH.length());				
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}
	/**
	 * Prefers the embedded comment and falls back to the href parser.
	 */
	public static String getCommentIdentifier(Link<Comment> comment) {
		String id = null;
		if (comment.isValueSet()) {
			id = comment.getValue().getIdentifier();
		} else {
			id = getCommentIdentifier(comment.getHref());
		}
		return id;
	}
	
	public static String POLICY_GOVERNOR_PATH = "internal/governors/"; //$NON-NLS-1$
	
	public static Link<PolicyGovernor> getLink(PolicyGovernor policyGovernor) {
		String href = POLICY_GOVERNOR_PATH + RAMURLEncoder.encode(policyGovernor.getIdentifier());
		policyGovernor.setHref(href);
		return getLink(policyGovernor.getName(), href, policyGovernor);
	}
	
	/**
	 * Decodes first and then keeps only the first segment, so "internal/governors/g1/policies/p1"
	 * gives "g1". This lets a policy href yield its governor.
	 */
	public static String getPolicyGovernorIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(POLICY_GOVERNOR_PATH)) {
				ret = href.substring(POLICY_GOVERNOR_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
			if (ret.indexOf("/") != -1) { //$NON-NLS-1$
				ret = ret.substring(0, ret.indexOf("/"));
			}
		}
		return ret;
	}

	/**
	 * The policy's governor link must have an href. The policy's href is nested beneath it under
	 * "policies".
	 */
	public static Link<Policy> getLink(Policy policy) {
		Link<PolicyGovernor> policyGovernor = policy.getGovernor();
		String govRef = removeExtension(policyGovernor.getHref());
		String href = govRef + "/" + "policies" + "/" + RAMURLEncoder.encode(policy.getIdentifier()); //$NON-NLS-1$ //$NON-NLS-2$
		policy.setHref(href);
		return getLink(policy.getName(), href, policy);
	}
	
	/**
	 * Takes the text after the first "policies/", so ".../governors/g1/policies/p1.xml" gives
	 * "p1". Without that segment, the href is only cleaned and decoded.
	 */
	public static String getPolicyIdentifier(String href) {
		String ret = href;
		String policiesPath = "policies/"; //$NON-NLS-1$
		if (href != null) {
			if (href.indexOf(policiesPath) != -1) {
				ret = href.substring(href.indexOf(policiesPath) + policiesPath.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}

	public static String USERS_PATH = "internal/users/"; //$NON-NLS-1$
	
	/**
	 * The user's image URL becomes the link image.
	 */
	public static Link<User> getLink(User user) {
		String href = USERS_PATH + RAMURLEncoder.encode(user.getIdentifier());
		user.setHref(href);
		return getLink(user.getName(), href, "related", user.getImageURL(), user); //$NON-NLS-1$
	}
	
	public static String getUserIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(USERS_PATH)) {
				ret = href.substring(USERS_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}

	/**
	 * The uid is appended as is, with no encoding.
	 */
	public static String getUserResourceURL(String uid) {
		return USERS_PATH + uid;
	}

	public static String USER_GROUP_PATH = "internal/userGroups/"; //$NON-NLS-1$
	
	/**
	 * Absolute icon path used by getStateIconURL. STATE_URL repeats the value of STATES_PATH but
	 * is final.
	 */
	public static final String STATE_ICON_URL = "/internal/icons/states/"; //$NON-NLS-1$
	public static final String STATE_URL = "internal/states/"; //$NON-NLS-1$
	private static final String ASSETVERSIONQUERY = "internal/search/database/";

	public static Link<UserGroup> getLink(UserGroup userGroup) {
		String href = USER_GROUP_PATH + RAMURLEncoder.encode(userGroup.getIdentifier());
		userGroup.setHref(href);
		return getLink(userGroup.getName(), href, userGroup);
	}

	/**
	 * Appends the numeric id unencoded, with a fixed title and no payload.
	 */
	public static Link<UserGroup> getUserGroupLink(int userGroupId) {
		String href = USER_GROUP_PATH + userGroupId ;
		return getLink("User Group", href, (UserGroup)null);
	}
	
	public static String getUserGroupIdentifier(String href) {
		String ret = href;
		if (href != null) {
			if (href.startsWith(USER_GROUP_PATH)) {
				ret = href.substring(USER_GROUP_PATH.length());
			}
			ret = removeExtension(ret);
			ret = JAXButil.urlDecode(ret);
		}
		return ret;
	}
	
	
	/**
	 * Rewrites each non-null link's href in place to a base-relative form without extension. Null
	 * entries are skipped.
	 */
	public static void normalizeLinks(String baseURI, Link ... links) {
		for ( Link link : links ) {
			if (link != null) {
				link.setHref(getNormalizedLinkRef(link, baseURI));
			}
		}
	}

	
	/**
	 * Makes each non-null link's href absolute again in place. Null entries are skipped.
	 */
	public static void denormalizeLinks(String baseURI, Link ... links) {
		for ( Link link : links ) {
			if (link != null) {
				link.setHref(getDenormalizedLinkRef(link, baseURI));
			}
		}
	}
	
	
	public static String getNormalizedLinkRef(Link link, String baseURI) {
		if (link.getHref() == null) return null;
		String href = link.getHref();
		if (href.startsWith(baseURI)) {
			href = href.substring(baseURI.length());
		}
		
		href = removeExtension(href);

		return href;
	}

	/**
	 * Removes at most one suffix, checked in the order .xml, .json, .wml and case-sensitively. So
	 * "a.xml.json" gives "a.xml" and "a.XML" is unchanged. A null href gives null.
	 */
	public static String removeExtension(String href) {
		if (href == null) return null;
		if (href.endsWith(".xml")) { //$NON-NLS-1$
			href = href.substring( 0, href.length()-(".xml").length());
		} else if (href.endsWith(".json")) { //$NON-NLS-1$
			href = href.substring( 0, href.length()-(".json").length());
		} else if (href.endsWith(".wml")) { //$NON-NLS-1$
			href = href.substring( 0, href.length()-(".wml").length());
		}
		return href;
	}

	public static String getDenormalizedLinkRef(Link link, String baseURI) {
		if (link.getHref() == null) return null;
		String href = link.getHref();
		if (!href.startsWith(baseURI)) {
			href = JAXBLinksUtil.createURL(baseURI, href, true);
		}
		return href;
	}
	
	/**
	 * The combined id is split by LifecycleUtilities.getWorkflowAndStateId, and the first two
	 * elements are used as the workflow and state ids.
	 */
	public static String getStateIconURL(String datatebaseStateWFId) {
		String[] ids = LifecycleUtilities.getWorkflowAndStateId(datatebaseStateWFId);
        return getStateIconURL(ids[0], ids[1]);
    }
	

	/**
	 * A null or empty id returns "". The legacy workflow delegates to LifecycleUtilities, and any
	 * other workflow gets "/internal/icons/states/<workflow>/<state>", with both parts encoded.
	 */
	public static String getStateIconURL(String workflowIdentifier, String stateIdentifier) {
		if( workflowIdentifier!=null && stateIdentifier!=null && workflowIdentifier.length() >0 && stateIdentifier.length()>0){

			if (workflowIdentifier.equals(JAXBLinksUtil.LEGACY_WORKFLOW_ID)) {  // States of the legacy workflow use built-in icons
				return LifecycleUtilities.getLegacyStateIcon(stateIdentifier);
			} else {
				return JAXBLinksUtil.STATE_ICON_URL + RAMURLEncoder.encode(workflowIdentifier) + "/" + RAMURLEncoder.encode(stateIdentifier); //$NON-NLS-1$
			}
		}
		return ""; //$NON-NLS-1$
	}

	
	/**
	 * Returns the literal "[no state]" for a null link, a null href, or an href outside the states
	 * prefix. Otherwise it returns the extension-free remainder without decoding, so
	 * "internal/states/wf1/s1.xml" gives "wf1/s1".
	 */
	public static String getDatabaseStateWorkflowId(Link<State> stateLink) {
		String dbId = "[no state]"; //$NON-NLS-1$
		if (stateLink != null) {
			String href = stateLink.getHref();
			if (href != null && href.startsWith(JAXBLinksUtil.STATE_URL)) {
				dbId = href.substring(JAXBLinksUtil.STATE_URL.length());
				dbId = JAXBLinksUtil.removeExtension(dbId);
			}
		}
		return dbId;
	}
	

	/**
	 * Returns the legacy workflow id and the encoded state name joined by a slash, or "" for a
	 * null name.
	 */
	public static String getLegacyDatabaseStateWorkflowId(String stateName) {
		String id = ""; //$NON-NLS-1$
		if (stateName != null) {
			id = JAXBLinksUtil.LEGACY_WORKFLOW_ID + "/" + RAMURLEncoder.encode(stateName); //$NON-NLS-1$
		}
		return id;
	}

	
	public static String getOSLCv2ArtifactPathFromV1Path(String oslcV1ArtifactPath) {
		String v2Path = oslcV1ArtifactPath;
		if (oslcV1ArtifactPath != null) {
			String assetsPrefix = "oslc/assets/";	//$NON-NLS-1$
			if (oslcV1ArtifactPath.startsWith(assetsPrefix)) {
				// find the second slash, it should be guid/version/artifacts/...
				int guidEndSlashIndex = oslcV1ArtifactPath.indexOf("/", assetsPrefix.length() + 1);	//$NON-NLS-1$
				int versionEndSlashIndex = ((guidEndSlashIndex >= 0) && (guidEndSlashIndex < oslcV1ArtifactPath.length())) ? 
						oslcV1ArtifactPath.indexOf("/", guidEndSlashIndex + 1) : -1;		//$NON-NLS-1$
				// check that the version end slash is in bounds (don't fail on malformed paths, just continue), there may be other paths that start with "oslc/assets/<guid>/<version>, so also make sure the version end slash is followed by "artifacts/"
				if( (versionEndSlashIndex + 1 < oslcV1ArtifactPath.length()) && (oslcV1ArtifactPath.substring(versionEndSlashIndex + 1).startsWith("artifacts/")) ) { 	//$NON-NLS-1$
					// replace the '/' after the version with an anchor '#'
					v2Path = oslcV1ArtifactPath.substring(0, versionEndSlashIndex) + "#" + oslcV1ArtifactPath.substring(versionEndSlashIndex + 1);	//$NON-NLS-1$
				}
			}
		}
		return v2Path;	
	}	

	
	public static String getOSLCv1ArtifactPathFromV2Path(String oslcV2ArtifactPath) {
		String v1Path = oslcV2ArtifactPath;
		if (oslcV2ArtifactPath != null) {
			// The prefix has no trailing slash here, so adding one to its length skips the slash
			// after "assets" and the search finds the slash ending the GUID.
			String assetsPrefix = "oslc/assets";	//$NON-NLS-1$
			if (oslcV2ArtifactPath.startsWith(assetsPrefix)) {
				// find the second slash, it should be guid/version#artifacts/...
				int guidSlashIndex = oslcV2ArtifactPath.indexOf("/", assetsPrefix.length() + 1);		//$NON-NLS-1$
				int versionSlashIndex = ((guidSlashIndex >= 0) && (guidSlashIndex < oslcV2ArtifactPath.length())) ? 
						oslcV2ArtifactPath.indexOf("#", guidSlashIndex + 1) : -1;	//$NON-NLS-1$
				// check that the version slash is in bounds (don't fail on malformed paths, just continue), then tack the "artifacts/..." on by skipping the # anchor char
				if( (versionSlashIndex + 1 < oslcV2ArtifactPath.length()) && (oslcV2ArtifactPath.substring(versionSlashIndex + 1).startsWith("artifacts/")) ) { //$NON-NLS-1$
					v1Path = oslcV2ArtifactPath.substring(0, versionSlashIndex) + "/" + oslcV2ArtifactPath.substring(versionSlashIndex + 1);	//$NON-NLS-1$
				}
			}
		}
		return v1Path;
	}


	/**
	 * The href is the internal asset href plus "/assetRating", so GUID G and version V give
	 * "internal/assets/G/V/assetRating".
	 */
	public static Link getAssetRatingLink(AssetIdentification assetId) {
		Link<Asset> assetLink = JAXBLinksUtil.getAssetLink(assetId);
		String hrf = assetLink.getHref()+"/assetRating";
		
		return JAXBLinksUtil.getLink("AssetRating",hrf,null);
	}
	
	
	/**
	 * The href is built from the encoded uid and GUID, ends in a slash and leaves out the version.
	 * So uid "u1" and GUID "abc" give "internal/search/database/u1/abc/".
	 */
	public static Link getAssetVersionsQuery(String uid, AssetIdentification assetId) {
		String hrf = ASSETVERSIONQUERY + RAMURLEncoder.encode(uid)+ "/"+RAMURLEncoder.encode(assetId.getGUID())+ "/";  //$NON-NLS-1$//$NON-NLS-2$
		return JAXBLinksUtil.getLink("AssetVersionsQuery",hrf,null);
	}
	
	
}
