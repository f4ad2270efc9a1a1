/*
 * A stand-in for the repository server, which can't be had here: the repository metadata side of
 * the stand-in. It keeps the changes a client commits to asset types, community asset types,
 * category schemas, attributes, relationship types and users in the repository it holds, and
 * renders the asset types' configurations from it.
 */
package stub.repository;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Only a repository administrator changes the metadata; a user may also change the own name,
 * e-mail and phone. New asset types, attributes and category schema files get an id (file name)
 * made from their name, unique among their kind (types and attributes share the asset types
 * schema file, so among both). An asset type without a stored configuration gets one made of
 * its constraints: an AssetTypeConfiguration holding one Attribute751Grouping with an
 * AttributeConstraint per attribute, as RAMAssetType writes it.
 */
public class Metadata {

	private final Repository fRepository;
	private final Repository.User fUser;
	private final Manifests fManifests;
	private final String fServerPath;

	public Metadata(Repository repository, Repository.User user, String serverPath) {
		fRepository = repository;
		fUser = user;
		fServerPath = serverPath;
		fManifests = new Manifests(repository, serverPath);
	}

	/**
	 * Gives the bean the settings of the type: private, restricted, configuration and the
	 * community asset types (with the ids of the type and the community, neither object).
	 */
	public void fill(AssetTypeSO so, Repository.AssetType type) {
		so.setPrivate(type.hidden);
		so.setRestricted(type.restricted);
		so.setConfiguration(configuration(type));
		List<AssetTypeCommunityRelationshipSO> relationships = new ArrayList<>();
		for (Repository.CommunityAssetType communityType : type.communityTypes) {
			AssetTypeCommunityRelationshipSO relationship = new AssetTypeCommunityRelationshipSO();
			relationship.setAssetTypeID(type.number);
			relationship.setCommunityID(communityType.community);
			relationship.setConfiguration(communityType.configuration);
			relationship.setDescription(communityType.description);
			relationship.setLocal(communityType.local);
			relationships.add(relationship);
		}
		so.setCommunityRelationships(relationships.toArray(new AssetTypeCommunityRelationshipSO[0]));
	}

	/**
	 * @return the configuration a client stored for the type, else the one of its constraints,
	 *         null if it has none
	 */
	private String configuration(Repository.AssetType type) {
		if (type.configuration != null || type.constraints.isEmpty()) {
			return type.configuration;
		}
		EMFPackage.eINSTANCE.getAttributeConstraint();
		ResourceSet rset = ManifestAccessor.createResourceSet(fServerPath);
		Resource res = rset.createResource(URI.createURI("config:/config/" + type.number));
		AssetTypeConfiguration configuration = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
		Attribute751Grouping grouping = EMFFactory.eINSTANCE.createDefaultAttribute751Grouping();
		for (Repository.AttributeConstraint constraint : type.constraints) {
			Repository.Attribute attribute = fRepository.attribute(constraint.attribute);
			if (attribute != null) {
				AttributeConstraint emfConstraint = EMFFactory.eINSTANCE.createAttributeConstraint();
				emfConstraint.setAttributeName(Utilities.getClassificationSchemaURIString(fManifests.attributeURI(attribute), rset));
				emfConstraint.setRequired(constraint.required);
				grouping.getColumn1().add(emfConstraint);
			}
		}
		configuration.getConstraints().add(grouping);
		res.getContents().add(configuration);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			res.save(out, ManifestAccessor.SAVE_OPTIONS);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private void administrator() throws RAMException {
		if (!fUser.administrator) {
			throw new RAMException(fUser.uid + " is no repository administrator, who alone may change the repository's metadata", true);
		}
	}

	/**
	 * Creates the asset type if its id is -1 (or below 1), else changes the type with its id:
	 * name, description, private, restricted, configuration (stored as it comes; none means no
	 * constraints), and the community asset types if the bean has any list of them.
	 */
	public void updateAssetType(AssetTypeSO so) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.AssetType type = so.getId() < 1 ? new Repository.AssetType() : assetType(so.getId());
			if (so.getName() == null || so.getName().isBlank()) {
				throw new RAMException("An asset type needs a name", true);
			}
			if (so.getId() < 1) {
				type.id = schemaId(so.getName());
				type.number = fRepository.assetTypes.stream().mapToInt(t -> t.number).max().orElse(0) + 1;
				fRepository.assetTypes.add(type);
			}
			type.name = so.getName();
			type.description = so.getDescription();
			type.hidden = so.isPrivate();
			type.restricted = so.isRestricted();
			type.configuration = so.getConfiguration();
			if (so.getConfiguration() == null) {
				type.constraints.clear();
			}
			if (so.getCommunityRelationships() != null) {
				type.communityTypes.clear();
				for (AssetTypeCommunityRelationshipSO relationship : so.getCommunityRelationships()) {
					type.communityTypes.add(communityType(relationship));
				}
			}
		}
	}

	/**
	 * Deletes an asset type that no asset has.
	 */
	public void deleteAssetType(int assetTypeId) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.AssetType type = assetType(assetTypeId);
			if (fRepository.assets.stream().anyMatch(a -> a.type.equals(type.id))) {
				throw new RAMException("Assets of the type " + type.name + " remain", true);
			}
			fRepository.assetTypes.remove(type);
		}
	}

	/**
	 * Creates or changes the settings of an asset type in a community (the pair of its ids).
	 */
	public void updateCommunityAssetType(AssetTypeCommunityRelationshipSO so) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.AssetType type = assetType(so.getAssetTypeID());
			type.communityTypes.removeIf(c -> c.community == so.getCommunityID());
			type.communityTypes.add(communityType(so));
		}
	}

	public void deleteCommunityAssetType(int assetTypeId, int communityId) throws RAMException {
		administrator();
		synchronized (fRepository) {
			if (!assetType(assetTypeId).communityTypes.removeIf(c -> c.community == communityId)) {
				throw new RAMException("The asset type " + assetTypeId + " has no settings in the community " + communityId, true);
			}
		}
	}

	private Repository.CommunityAssetType communityType(AssetTypeCommunityRelationshipSO so) throws RAMException {
		if (fRepository.community(so.getCommunityID()) == null) {
			throw new RAMException("No community " + so.getCommunityID(), true);
		}
		Repository.CommunityAssetType ret = new Repository.CommunityAssetType();
		ret.community = so.getCommunityID();
		ret.configuration = so.getConfiguration();
		ret.description = so.getDescription();
		ret.local = so.isLocal();
		return ret;
	}

	private Repository.AssetType assetType(int number) throws RAMException {
		for (Repository.AssetType type : fRepository.assetTypes) {
			if (type.number == number) {
				return type;
			}
		}
		throw new RAMException("No asset type " + number, true);
	}

	/**
	 * Replaces the name, description and categories of the schema at the URI with those of the
	 * schema file (the categories are the node descriptors, by name); a URI that names no schema
	 * of the repository creates one. Assets lose the categories of the schema that are gone.
	 */
	public void updateCategorySchema(String schemaURI, String schemaContent) throws RAMException {
		administrator();
		ClassificationSchema content = schema(schemaContent);
		if (content == null || content.getName() == null) {
			throw new RAMException("The schema file holds no named classification schema", true);
		}
		synchronized (fRepository) {
			Repository.CategorySchema schema = schemaURI == null ? null : fRepository.categorySchema(fileName(schemaURI));
			if (schema == null) {
				schema = new Repository.CategorySchema();
				schema.file = schemaFile(content.getName());
				fRepository.categorySchemas.add(schema);
			}
			String oldName = schema.name;
			schema.name = content.getName();
			schema.description = content.getDescription() == null ? null : content.getDescription().getValue();
			schema.categories = categories(content.getDescriptor());
			for (Repository.Asset asset : fRepository.assets) {
				for (int i = 0; i < asset.categories.size(); i++) {
					String path = asset.categories.get(i);
					if (oldName != null && path.startsWith(oldName + "/")) {
						asset.categories.set(i, schema.name + path.substring(oldName.length()));
					}
				}
				asset.categories.removeIf(path -> path.startsWith(content.getName() + "/") && fManifests.categoryPath(fManifests.categoryURI(path)) == null);
			}
		}
	}

	public void deleteCategorySchema(String schemaURI) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.CategorySchema schema = schemaURI == null ? null : fRepository.categorySchema(fileName(schemaURI));
			if (schema == null) {
				throw new RAMException("No category schema " + schemaURI, true);
			}
			fRepository.categorySchemas.remove(schema);
			fRepository.assets.forEach(a -> a.categories.removeIf(path -> path.startsWith(schema.name + "/")));
		}
	}

	/**
	 * @return the file name of a schema URI (after classif/), or null
	 */
	private static String fileName(String schemaURI) {
		String path = Manifests.classifPath(schemaURI);
		return path == null ? null : path.substring(ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART.length());
	}

	private static ClassificationSchema schema(String content) throws RAMException {
		DefaultprofilePackage.eINSTANCE.getClassificationSchema();
		Resource res = ManifestAccessor.createResourceSet("http://localhost/").createResource(URI.createURI("ram:/schema.xmi"));
		try {
			res.load(new ByteArrayInputStream(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8)), ManifestAccessor.LOAD_OPTIONS);
		}
		catch (IOException e) {
			throw new RAMException("Unreadable schema file: " + e.getMessage(), true);
		}
		return (ClassificationSchema) EcoreUtil.getObjectByType(res.getContents(), DefaultprofilePackage.eINSTANCE.getClassificationSchema());
	}

	private static List<Repository.Category> categories(List<?> descriptors) {
		List<Repository.Category> ret = new ArrayList<>();
		for (Object descriptor : descriptors) {
			if (descriptor instanceof NodeDescriptor && ((Descriptor) descriptor).getName() != null) {
				Repository.Category category = new Repository.Category();
				category.name = ((Descriptor) descriptor).getName();
				category.description = ((Descriptor) descriptor).getDescription() == null ? null : ((Descriptor) descriptor).getDescription().getValue();
				category.categories = categories(((NodeDescriptor) descriptor).getSpecific());
				ret.add(category);
			}
		}
		return ret;
	}

	/**
	 * Creates the attribute if its URI is null, else changes the attribute with its URI: name,
	 * description, type (if the bean has one), single and restricted setting, valid values.
	 */
	public void updateAttribute(AssetAttribute so) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.Attribute attribute;
			if (so.getURI() == null) {
				if (so.getName() == null || so.getName().isBlank()) {
					throw new RAMException("An attribute needs a name", true);
				}
				attribute = new Repository.Attribute();
				attribute.id = schemaId(so.getName());
				fRepository.attributes.add(attribute);
			}
			else {
				attribute = attribute(so.getURI());
			}
			attribute.name = so.getName() != null ? so.getName() : attribute.name;
			attribute.description = so.getDescription();
			attribute.type = so.getType() != null ? so.getType() : attribute.type;
			attribute.singleSetting = so.isSingleSetting();
			attribute.restrictedSetting = so.isRestrictedSetting();
			attribute.validValues = so.getValidValues() == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(so.getValidValues()));
		}
	}

	/**
	 * Deletes the attribute, its values on the assets and its constraints in the asset types.
	 */
	public void deleteAttribute(String attributeURI) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.Attribute attribute = attribute(attributeURI);
			fRepository.attributes.remove(attribute);
			fRepository.assets.forEach(a -> a.attributes.remove(attribute.id));
			fRepository.assetTypes.forEach(t -> t.constraints.removeIf(c -> c.attribute.equals(attribute.id)));
		}
	}

	private Repository.Attribute attribute(String uri) throws RAMException {
		String id = uri == null ? null : Manifests.typeSchemaId(uri);
		Repository.Attribute ret = id == null ? null : fRepository.attribute(id);
		if (ret == null) {
			throw new RAMException("No attribute " + uri, true);
		}
		return ret;
	}

	/**
	 * Creates the relationship type, or changes the one of its name: display name, reverse name.
	 */
	public void createRelationshipType(RelationshipType so) throws RAMException {
		administrator();
		if (so.getName() == null || so.getName().isBlank()) {
			throw new RAMException("A relationship type needs a name", true);
		}
		synchronized (fRepository) {
			Repository.RelationshipType type = relationshipType(so.getName());
			if (type == null) {
				type = new Repository.RelationshipType();
				type.name = so.getName();
				fRepository.relationshipTypes.add(type);
			}
			type.displayName = so.getDisplayName() != null ? so.getDisplayName() : so.getName();
			type.reverseName = so.getReverseName();
		}
	}

	public void deleteRelationshipType(String name) throws RAMException {
		administrator();
		synchronized (fRepository) {
			Repository.RelationshipType type = relationshipType(name);
			if (type == null) {
				throw new RAMException("No relationship type " + name, true);
			}
			fRepository.relationshipTypes.remove(type);
		}
	}

	private Repository.RelationshipType relationshipType(String name) {
		for (Repository.RelationshipType type : fRepository.relationshipTypes) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Changes the name, e-mail and phone of the user with the bean's uid, or creates that user,
	 * who has no password to log in with until the data file gives one.
	 */
	public void updateUser(UserInformation so) throws RAMException {
		if (so.getUid() == null || !so.getUid().equals(fUser.uid)) {
			administrator();
		}
		synchronized (fRepository) {
			Repository.User user = fRepository.user(so.getUid());
			if (user == null) {
				user = new Repository.User();
				user.uid = so.getUid();
				fRepository.users.add(user);
			}
			user.name = so.getName();
			user.email = so.getEmail();
			user.phone = so.getPhone();
		}
	}

	/**
	 * @return an id made of the name, unique among the asset types and attributes
	 */
	private String schemaId(String name) {
		String base = Manifests.nodeId(name).replace('.', '_');
		String ret = base;
		for (int i = 2; fRepository.assetType(ret) != null || fRepository.attribute(ret) != null; i++) {
			ret = base + "_" + i;
		}
		return ret;
	}

	/**
	 * @return a file name made of the schema name, unique among the category schemas
	 */
	private String schemaFile(String name) {
		String base = Manifests.nodeId(name).replace('.', '_');
		String ret = base + ".xmi";
		for (int i = 2; fRepository.categorySchema(ret) != null || (ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART + ret).equals(Utilities.ASSET_TYPE_SCHEMA_URI); i++) {
			ret = base + "_" + i + ".xmi";
		}
		return ret;
	}

	/**
	 * @return the attribute as the web service gives it, with its settings and valid values
	 */
	public AssetAttribute attribute(Repository.Attribute attribute) {
		AssetAttribute ret = new AssetAttribute();
		ret.setName(attribute.name);
		ret.setDescription(attribute.description);
		ret.setType(attribute.type);
		ret.setURI(fManifests.attributeURI(attribute));
		ret.setSingleSetting(attribute.singleSetting);
		ret.setRestrictedSetting(attribute.restrictedSetting);
		ret.setValidValues(attribute.validValues.toArray(new String[0]));
		return ret;
	}
}
