/*
 * A stand-in for the repository server, which can't be had here: the asset uploads of the
 * stand-in. It stores the asset a client posts (its manifest with its artifacts, or with the delta
 * of its artifacts) in the repository it holds, as a new asset, a new version or a change of an
 * asset.
 */
package stub.repository;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.access.ws.RAM1Proxy;
import com.ibm.ram.internal.client.AbstractRAMClient.UploadResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * POST assetUpload with the parameters of <code>RAMClient.uploadAsset</code> (communityId, tags,
 * delta, update, originalGuid, originalVersion, keepOld, owners, managementStyle, tagOnly, ...)
 * and one zip as the body: manifest.rmd, then the artifacts at their paths; for a delta only the
 * added or changed ones, and {@link DeltaAssetFileBuilder#DELETE_FILE} listing the removed ones.
 * <p>
 * The manifest names the asset (GUID, version) and gives everything it holds afterwards: name,
 * descriptions, asset type, categories, attribute values, related assets and the list of its
 * artifacts. An artifact's bytes come from the zip, else from the artifact at the same path of
 * the asset it is based on (originalGuid/originalVersion, else the asset with its own GUID and
 * version), less the removed ones; an artifact that has no bytes anywhere is left out. URL
 * artifacts are in the manifest only.
 * <p>
 * An asset the repository holds with the manifest's GUID and version is changed, and counts one
 * revision more. Else an update whose original asset is not kept (keepOld false) moves that
 * asset to the new GUID or version; any other upload stores a new asset with one revision, in the
 * initial state of the workflow. The answer is the JSON of an {@link UploadResponse}.
 */
public class Uploads {

	private final Repository fRepository;
	private final Repository.User fUser;
	private final Manifests fManifests;
	private final String fServerPath;

	public Uploads(Repository repository, Repository.User user, String serverPath) {
		fRepository = repository;
		fUser = user;
		fServerPath = serverPath;
		fManifests = new Manifests(repository, serverPath);
	}

	public Reply upload(Call call) {
		Map<String, byte[]> entries;
		Asset manifest;
		try {
			entries = entries(call.body);
			byte[] manifestBytes = entries.remove(ManifestAccessor.MANIFEST_NAME);
			if (manifestBytes == null) {
				return Reply.text(400, "The zip holds no " + ManifestAccessor.MANIFEST_NAME);
			}
			manifest = manifest(manifestBytes);
		}
		catch (IOException e) {
			return Reply.text(400, "Unreadable upload: " + e.getMessage());
		}
		if (manifest == null || manifest.getId() == null || manifest.getVersion() == null) {
			return Reply.text(400, "The manifest names no asset GUID and version");
		}
		Map<String, String> parameters = call.parameters;
		String originalGuid = parameters.getOrDefault("originalGuid", manifest.getId());
		String originalVersion = parameters.getOrDefault("originalVersion", manifest.getVersion());
		synchronized (fRepository) {
			Repository.Asset original = fRepository.asset(originalGuid, originalVersion);
			Repository.Asset asset = fRepository.asset(manifest.getId(), manifest.getVersion());
			if (flag(parameters, "tagOnly")) {
				Repository.Asset tagged = original != null ? original : asset;
				if (tagged == null || !mayChange(tagged.community)) {
					return Reply.notFound(call);
				}
				new Collaboration(fRepository, fUser).retag(tagged, parameters.get("tags"));
				return answer(tagged);
			}
			boolean update = flag(parameters, "update");
			boolean keepOld = flag(parameters, "keepOld");
			Repository.Asset base = original != null ? original : asset;
			int communityId = parameters.containsKey("communityId") ? Integer.parseInt(parameters.get("communityId")) : 0;
			if (communityId <= 0 && base != null) {
				communityId = base.community;
			}
			if (fRepository.community(communityId) == null) {
				return Reply.text(400, "No community " + communityId);
			}
			if (!mayChange(communityId) || base != null && !mayChange(base.community)) {
				return Reply.text(403, fUser.uid + " may not submit assets to community " + communityId);
			}
			Repository.Asset stored = new Repository.Asset();
			String failure = read(manifest, stored, base);
			failure = failure != null ? failure : owners(parameters.get("owners"), stored, base);
			if (failure != null) {
				return Reply.text(400, failure);
			}
			stored.community = communityId;
			stored.artifacts = artifacts(manifest, entries, base);
			stored.managementStyle = parameters.containsKey("managementStyle") ? Integer.parseInt(parameters.get("managementStyle")) : base != null ? base.managementStyle : ManagementStyle.STANDARD;
			if (asset == null && update && original != null && !keepOld) {
				asset = original;
			}
			if (asset != null) {
				stored.revisionCount = asset.revisionCount + 1;
				if (update && original != null && original != asset && !keepOld) {
					fRepository.assets.remove(original);
				}
				copy(stored, asset);
			}
			else {
				asset = stored;
				Repository.HistoryEntry entry = new Repository.HistoryEntry();
				entry.state = fRepository.workflow.initialState;
				entry.start = Instant.now().toString();
				asset.history.add(entry);
				fRepository.assets.add(asset);
			}
			asset.modified = Instant.now().toString();
			new Collaboration(fRepository, fUser).retag(asset, parameters.get("tags"));
			return answer(asset);
		}
	}

	/**
	 * @return true if the user may submit assets to the community: as its administrator or
	 *         submitter, or as a repository administrator
	 */
	private boolean mayChange(int communityId) {
		Repository.Community community = fRepository.community(communityId);
		return fUser.administrator || community != null && Repository.canSubmit(community, fUser.uid);
	}

	private static boolean flag(Map<String, String> parameters, String name) {
		return Boolean.parseBoolean(parameters.get(name));
	}

	private static Reply answer(Repository.Asset asset) {
		UploadResponse ret = new UploadResponse();
		ret.newRevisionCount = asset.revisionCount;
		ret.lastModified = Repository.lastModified(asset);
		ret.pendingAsset = false;
		return new Reply(200, "application/json; charset=UTF-8", RAM1Proxy.getGson().toJson(ret).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * @return the entries of the zip by their path (without a leading /), folders left out
	 */
	private static Map<String, byte[]> entries(byte[] zip) throws IOException {
		Map<String, byte[]> ret = new LinkedHashMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				if (!entry.isDirectory()) {
					ret.put(entry.getName().startsWith("/") ? entry.getName().substring(1) : entry.getName(), in.readAllBytes());
				}
			}
		}
		return ret;
	}

	/**
	 * @return the asset of the manifest; its references to the schema files stay unresolved
	 */
	private Asset manifest(byte[] manifest) throws IOException {
		DefaultprofilePackage.eINSTANCE.getAsset();
		Resource res = ManifestAccessor.createResourceSet(fServerPath).createResource(URI.createURI(fServerPath + ManifestAccessor.MANIFEST_NAME));
		res.load(new ByteArrayInputStream(manifest), ManifestAccessor.LOAD_OPTIONS);
		return (Asset) EcoreUtil.getObjectByType(res.getContents(), DefaultprofilePackage.eINSTANCE.getAsset());
	}

	/**
	 * Reads the manifest into the asset: identification, name, descriptions, asset type (else the
	 * one of the base), categories, attribute values and related assets.
	 * @return why the manifest cannot be stored, or null
	 */
	private String read(Asset manifest, Repository.Asset asset, Repository.Asset base) {
		asset.guid = manifest.getId();
		asset.version = manifest.getVersion();
		asset.name = manifest.getName();
		asset.shortDescription = manifest.getShortDescription();
		asset.description = value(manifest.getDescription());
		asset.type = base != null ? base.type : null;
		for (DescriptorGroup group : manifest.getClassification() == null ? new ArrayList<DescriptorGroup>() : manifest.getClassification().getDescriptorGroup()) {
			for (String href : hrefs(group.getNodeDescriptor())) {
				String typeId = Manifests.typeSchemaId(href);
				String category = fManifests.categoryPath(href);
				if (ManifestAccessor.ASSETTYPE_DESCRIPTORGROUP_NAME.equals(group.getName()) && typeId != null) {
					asset.type = typeId;
				}
				else if (category != null && !asset.categories.contains(category)) {
					asset.categories.add(category);
				}
			}
			for (FreeFormValue value : group.getFreeFormValue()) {
				EObject descriptor = (EObject) value.eGet(DefaultprofilePackage.eINSTANCE.getFreeFormValue_FreeFormDescriptor(), false);
				String attributeId = descriptor == null ? null : Manifests.typeSchemaId(EcoreUtil.getURI(descriptor).toString());
				if (attributeId != null && fRepository.attribute(attributeId) != null && value.getValue() != null) {
					asset.attributes.computeIfAbsent(attributeId, id -> new ArrayList<>()).add(value.getValue());
				}
			}
		}
		for (RelatedAsset related : manifest.getRelatedAsset()) {
			Repository.Relationship relationship = new Repository.Relationship();
			relationship.type = related.getRelationshipType();
			relationship.guid = related.getAssetId();
			relationship.version = related.getAssetVersion();
			asset.relationships.add(relationship);
		}
		return asset.type == null || fRepository.assetType(asset.type) == null ? "The manifest names no asset type of the repository" : null;
	}

	/**
	 * Gives the asset the owners of the owners parameter (comma separated uids), else the owners
	 * of the base, else the user.
	 * @return why the owners cannot be stored, or null
	 */
	private String owners(String owners, Repository.Asset asset, Repository.Asset base) {
		if (owners != null && !owners.isBlank()) {
			for (String uid : owners.split(",")) {
				if (fRepository.user(uid.trim()) == null) {
					return "No user " + uid.trim();
				}
				asset.owners.add(uid.trim());
			}
		}
		else if (base != null) {
			asset.owners.addAll(base.owners);
		}
		else {
			asset.owners.add(fUser.uid);
		}
		return null;
	}

	/**
	 * @return the artifacts the manifest lists, in its order, with their bytes from the zip, else
	 *         from the base less the removed ones
	 */
	private static List<Repository.Artifact> artifacts(Asset manifest, Map<String, byte[]> entries, Repository.Asset base) {
		Map<String, byte[]> kept = new LinkedHashMap<>();
		for (Repository.Artifact artifact : base == null ? new ArrayList<Repository.Artifact>() : base.artifacts) {
			if (artifact.url == null) {
				kept.put(artifact.path, artifact.data);
			}
		}
		byte[] deleted = entries.remove(DeltaAssetFileBuilder.DELETE_FILE);
		for (String path : deleted == null ? new String[0] : new String(deleted, StandardCharsets.UTF_8).split("\r?\n")) {
			kept.remove(path.startsWith("/") ? path.substring(1) : path);
		}
		kept.putAll(entries);
		List<Repository.Artifact> ret = new ArrayList<>();
		if (manifest.getSolution() != null) {
			artifacts(manifest.getSolution().getArtifact(), "", kept, ret);
		}
		return ret;
	}

	private static void artifacts(EList<Artifact> artifacts, String folder, Map<String, byte[]> contents, List<Repository.Artifact> ret) {
		for (Artifact artifact : artifacts) {
			Repository.Artifact stored = new Repository.Artifact();
			stored.path = folder + artifact.getName();
			stored.description = value(artifact.getDescription());
			if (ManifestAccessor.isFolder(artifact)) {
				artifacts(artifact.getArtifact(), stored.path + "/", contents, ret);
				continue;
			}
			if (ManifestAccessor.isURLArtifact(artifact)) {
				stored.url = artifact.getReference() == null ? null : artifact.getReference().getValue();
				stored.data = new byte[0];
			}
			else {
				stored.data = contents.get(stored.path);
			}
			if (stored.data != null) {
				ret.add(stored);
			}
		}
	}

	/**
	 * @return the URIs of the objects of a reference list, without resolving them
	 */
	private static List<String> hrefs(EList<?> list) {
		List<String> ret = new ArrayList<>();
		for (Object object : ((InternalEList<?>) list).basicList()) {
			ret.add(EcoreUtil.getURI((EObject) object).toString());
		}
		return ret;
	}

	private static String value(Description description) {
		return description == null ? null : description.getValue();
	}

	/**
	 * Puts what the upload gives in place of what the asset held: identification, names,
	 * descriptions, type, community, owners, categories, attributes, relationships, artifacts,
	 * management style and revision count.
	 */
	private static void copy(Repository.Asset from, Repository.Asset to) {
		to.guid = from.guid;
		to.version = from.version;
		to.name = from.name;
		to.shortDescription = from.shortDescription;
		to.description = from.description;
		to.type = from.type;
		to.community = from.community;
		to.owners = from.owners;
		to.categories = from.categories;
		to.attributes = from.attributes;
		to.relationships = from.relationships;
		to.artifacts = from.artifacts;
		to.managementStyle = from.managementStyle;
		to.revisionCount = from.revisionCount;
	}
}
