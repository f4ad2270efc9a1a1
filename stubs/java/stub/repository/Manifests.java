/*
 * A stand-in for the repository server, which can't be had here: the EMF side of the stand-in.
 * It builds the manifests (.rmd) of the assets and the schema files (classif/*.xmi) from the
 * repository it holds, with the project's defaultprofile model and ManifestBuilder.
 */
package stub.repository;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.util.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Schema files live under <code>classif/</code>: one file per category schema, and
 * {@link Utilities#ASSET_TYPE_SCHEMA_URI} whose node descriptors are the asset types and whose
 * free-form descriptors are the attributes. An object of a schema file has its id as XMI id, so
 * its URI is <code>&lt;serverPath&gt;classif/&lt;file&gt;#&lt;id&gt;</code>. The server path is
 * the URL a request came in on, so every URI is the one the client knows the server by.
 */
public class Manifests {

	private final Repository fRepository;
	private final String fServerPath;

	/**
	 * @param serverPath the server URL the client uses, ending with /
	 */
	public Manifests(Repository repository, String serverPath) {
		fRepository = repository;
		fServerPath = serverPath;
	}

	/**
	 * @return the URI of a schema file, e.g. <code>classif/domains.xmi</code>
	 */
	public String uri(String classifPath) {
		return fServerPath + classifPath;
	}

	public String schemaURI(Repository.CategorySchema schema) {
		return uri(ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART + schema.file);
	}

	public String typeURI(Repository.AssetType type) {
		return uri(Utilities.formAssetTypeURI(type.id, null).toString());
	}

	public String attributeURI(Repository.Attribute attribute) {
		return uri(Utilities.formGlobalAttributeURI(attribute.id, null).toString());
	}

	/**
	 * @param uri a schema file URI, absolute or starting with classif/
	 * @return the path from classif/ on, without fragment, or null if it names no schema file
	 */
	public static String classifPath(String uri) {
		int start = uri.indexOf(ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART);
		int end = uri.indexOf('#');
		return start < 0 ? null : uri.substring(start, end < 0 ? uri.length() : end);
	}

	/**
	 * @param uri a schema file URI, absolute or starting with classif/
	 * @return the XMI text of the schema file, or null if there is no such file
	 */
	public String schemaContent(String uri) throws IOException {
		String path = classifPath(uri);
		Resource res = path == null ? null : createResourceSet().getResource(URI.createURI(uri(path)), false);
		return res == null ? null : save(res);
	}

	/**
	 * @return the manifest of the asset: identification, descriptions, state, asset type,
	 *         categories, attribute values, related assets and artifacts
	 */
	public String manifest(Repository.Asset asset) throws IOException {
		ResourceSet rset = createResourceSet();
		ManifestBuilder builder = new ManifestBuilder(rset, false, RepositoryPort.communityInformation(fRepository.community(asset.community)));
		builder.setId(asset.guid);
		builder.setName(asset.name);
		builder.setVersion(asset.version);
		builder.setShortDescription(asset.shortDescription);
		builder.setDescription(asset.description);
		builder.setState(fRepository.state(Repository.current(asset).state).name);
		builder.setAssetTypeURI(URI.createURI(typeURI(fRepository.assetType(asset.type))));

		List<URI> schemaURIs = new ArrayList<>();
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			schemaURIs.add(URI.createURI(schemaURI(schema) + "#/"));
		}
		builder.initializeClassifications(false, schemaURIs, false);
		for (String path : asset.categories) {
			String uri = categoryURI(path);
			NodeDescriptor node = uri == null ? null : (NodeDescriptor) rset.getEObject(URI.createURI(uri), false);
			if (node != null) {
				builder.addNodeDescriptorToManifest(node);
			}
		}

		builder.initializeCustomAttributes(true, Collections.<String>emptyList(), false);
		for (Map.Entry<String, List<String>> value : asset.attributes.entrySet()) {
			if (fRepository.attribute(value.getKey()) != null) {
				builder.addCustomAttribute(attributeURI(fRepository.attribute(value.getKey()))).getUnrestrictedAttributeValues().addAll(value.getValue());
			}
		}

		for (Repository.Relationship relationship : asset.relationships) {
			Repository.Asset related = fRepository.asset(relationship.guid, relationship.version);
			builder.addRelatedAsset(related != null ? related.name : null, relationship.guid, relationship.version, relationship.type);
		}

		Timestamp time = new Timestamp(Repository.lastModified(asset));
		for (Repository.Artifact artifact : asset.artifacts) {
			String[] segments = artifact.path.split("/");
			Artifact folder = null;
			for (int i = 0; i < segments.length - 1; i++) {
				folder = folder(builder, folder, segments[i]);
			}
			if (artifact.url != null) {
				builder.addArtifactUrl(folder, segments[segments.length - 1], artifact.url).setDescription(description(artifact.description));
			}
			else {
				builder.addArtifact(folder, segments[segments.length - 1], artifact.description, artifact.data.length, time);
			}
		}
		builder.setRevisionCount(asset.revisionCount);
		return save(builder.getManifestResource());
	}

	/**
	 * @param path a category path: schema name, then category names, separated by /
	 * @return the URI of the node descriptor of the category, or null if the repository has no
	 *         such schema
	 */
	String categoryURI(String path) {
		String schemaName = path.substring(0, path.indexOf('/'));
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			if (schema.name.equals(schemaName)) {
				return schemaURI(schema) + "#" + nodeId(path.substring(schemaName.length() + 1));
			}
		}
		return null;
	}

	/**
	 * The reverse of {@link #categoryURI(String)}.
	 * @param uri the URI of a node descriptor of a category schema file, absolute or from classif/
	 *            on
	 * @return its category path (schema name, then the category names, separated by /), or null
	 *         if it names no category the repository holds
	 */
	public String categoryPath(String uri) {
		String path = classifPath(uri);
		int hash = uri.indexOf('#');
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			if (hash >= 0 && (ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART + schema.file).equals(path)) {
				String ret = categoryPath(schema.categories, "", uri.substring(hash + 1));
				return ret == null ? null : schema.name + "/" + ret;
			}
		}
		return null;
	}

	private static String categoryPath(List<Repository.Category> categories, String parentPath, String nodeId) {
		for (Repository.Category category : categories) {
			String path = parentPath + category.name;
			String ret = nodeId(path).equals(nodeId) ? path : categoryPath(category.categories, path + "/", nodeId);
			if (ret != null) {
				return ret;
			}
		}
		return null;
	}

	/**
	 * @param uri a URI of the asset types schema file, absolute or from classif/ on
	 * @return the id of the asset type or attribute it names, or null if it names none
	 */
	public static String typeSchemaId(String uri) {
		int hash = uri.indexOf('#');
		return hash >= 0 && Utilities.ASSET_TYPE_SCHEMA_URI.equals(classifPath(uri)) ? uri.substring(hash + 1) : null;
	}

	/**
	 * @param categoryPath category names separated by /
	 * @return the XMI id of the node descriptor of the category
	 */
	static String nodeId(String categoryPath) {
		return categoryPath.toLowerCase().replaceAll("[^a-z0-9/]+", "_").replace('/', '.');
	}

	private static Artifact folder(ManifestBuilder builder, Artifact parent, String name) {
		List<Artifact> children = parent != null ? parent.getArtifact() : builder.getSolution() != null ? builder.getSolution().getArtifact() : Collections.<Artifact>emptyList();
		for (Artifact child : children) {
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return builder.addArtifactFolder(parent, name);
	}

	/**
	 * @return a resource set holding every schema file of the repository at its URI
	 */
	private ResourceSet createResourceSet() {
		ResourceSet rset = ManifestAccessor.createResourceSet(fServerPath);
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			XMLResource res = (XMLResource) rset.createResource(URI.createURI(schemaURI(schema)));
			ClassificationSchema eSchema = createSchema(schema.name, schema.description);
			res.getContents().add(eSchema);
			for (Repository.Category category : schema.categories) {
				eSchema.addDescriptor(createNode(res, category, ""));
			}
		}
		XMLResource res = (XMLResource) rset.createResource(URI.createURI(uri(Utilities.ASSET_TYPE_SCHEMA_URI)));
		ClassificationSchema types = createSchema("Asset types and attributes", null);
		res.getContents().add(types);
		for (Repository.AssetType type : fRepository.assetTypes) {
			types.addDescriptor(withId(res, DefaultprofileFactory.eINSTANCE.createNodeDescriptor(), type.id, type.name, type.description));
		}
		for (Repository.Attribute attribute : fRepository.attributes) {
			FreeFormDescriptor descriptor = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
			types.getDescriptor().add(descriptor);
			withId(res, descriptor, attribute.id, attribute.name, attribute.description);
		}
		return rset;
	}

	private static ClassificationSchema createSchema(String name, String description) {
		ClassificationSchema ret = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		ret.setName(name);
		ret.setDescription(description(description));
		return ret;
	}

	private static NodeDescriptor createNode(XMLResource res, Repository.Category category, String parentPath) {
		String path = parentPath + category.name;
		NodeDescriptor ret = withId(res, DefaultprofileFactory.eINSTANCE.createNodeDescriptor(), nodeId(path), category.name, category.description);
		for (Repository.Category child : category.categories) {
			ret.getSpecific().add(createNode(res, child, path + "/"));
		}
		return ret;
	}

	private static <T extends com.ibm.ram.defaultprofile.Descriptor> T withId(XMLResource res, T descriptor, String id, String name, String description) {
		descriptor.setName(name);
		descriptor.setDescription(description(description));
		res.setID(descriptor, id);
		return descriptor;
	}

	private static Description description(String text) {
		Description ret = null;
		if (text != null) {
			ret = DefaultprofileFactory.eINSTANCE.createDescription();
			ret.setValue(text);
		}
		return ret;
	}

	private static String save(Resource res) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		res.save(out, ManifestAccessor.SAVE_OPTIONS);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
