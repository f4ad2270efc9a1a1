/*
 * Before each test, writes a classification schema into a temporary server folder. Each test then
 * builds an asset manifest with ManifestBuilder, saves it as a file and reads it back through
 * ManifestAccessor. Every resource set comes from ManifestAccessor.createResourceSet with the same
 * server location, and that is how the schema at classif/colors.xmi is found. The tests cover a
 * new asset, a manifest in an older namespace, and a saved manifest reopened for update, for a new
 * version or as a duplicate. These three modes differ in the id, the original version and which
 * relationships they keep.
 */
package com.ibm.ram.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.common.util.ManifestAccessor.ClassificationInfo;
import com.ibm.ram.common.util.ManifestAccessor.CustomAttribute;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Building a manifest with ManifestBuilder, saving it and reading it back with ManifestAccessor.
 */
public class ManifestBuilderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * URI text of the server folder, used as the base of every resource set.
	 */
	private String server;
	/**
	 * The schema resource with the fragment '/', which addresses its root object, the schema
	 * itself.
	 */
	private URI schemaURI;

	/** A server folder holding classif/colors.xmi, a schema with the node "Blue". */
	@Before
	public void writeSchema() throws Exception {
		File dir = tmp.newFolder("server");
		server = dir.toURI().toString();
		schemaURI = URI.createURI(server + "classif/colors.xmi#/");
		ResourceSet rset = ManifestAccessor.createResourceSet(server);
		// trimFragment drops '#/' to give the file of the schema. The schema is saved there so
		// that later lookups through schemaURI load it.
		Resource res = rset.createResource(schemaURI.trimFragment());
		ClassificationSchema schema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		schema.setName("Colors");
		NodeDescriptor blue = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		blue.setName("Blue");
		schema.addDescriptor(blue);
		res.getContents().add(schema);
		res.save(ManifestAccessor.SAVE_OPTIONS);
	}

	private XMLResource load(File f) {
		ResourceSet rset = ManifestAccessor.createResourceSet(server);
		// A fresh resource set for each load, so the manifest is parsed from disk and not taken
		// from the builder's own set.
		return (XMLResource) rset.getResource(URI.createFileURI(f.getAbsolutePath()), true);
	}

	private File save(ManifestBuilder b, String name) throws Exception {
		File f = new File(tmp.getRoot(), name);
		// The builder's resource gets the file URI before saving, so the save writes that file and
		// later loads read the same path.
		b.setURI(URI.createFileURI(f.getAbsolutePath()));
		b.getManifestResource().save(ManifestAccessor.SAVE_OPTIONS);
		return f;
	}

	private ManifestBuilder newAsset() {
		ManifestBuilder b = new ManifestBuilder(ManifestAccessor.createResourceSet(server), true, null);
		b.setName("Sample");
		b.setVersion("1.0");
		b.setDescription("A sample asset");
		b.setShortDescription("sample");
		return b;
	}

	@Test
	public void newAssetSavedAndReadBack() throws Exception {
		ManifestBuilder b = newAsset();
		// The builder generates the id; it is read before saving so it can be compared with the
		// reloaded manifest.
		String id = b.getId();
		// A fixed millisecond value, which getDateAsDate must bring back exactly.
		b.setDate(new Date(1234567890123L));
		// Classifications are set up for the one schema before a node is added. The schema is then
		// loaded through the builder's own resource set, and its first descriptor, Blue, is added.
		b.initializeClassifications(false, Collections.singletonList(schemaURI), false);
		ClassificationSchema schema = (ClassificationSchema) b.getManifestResourceSet().getEObject(schemaURI, true);
		b.addNodeDescriptorToManifest((NodeDescriptor) schema.getDescriptor().get(0));
		// Custom attributes are initialized before color is added. Color is not in the empty list
		// of attributes, so it goes in as self-defined.
		b.initializeCustomAttributes(true, Collections.<String>emptyList(), false);
		b.addSelfDefinedCustomAttribute("color", "red");
		// A folder named docs is added at the root (null parent) and a file inside it, which gives
		// the file the parent path /docs.
		Artifact docs = b.addArtifactFolder(null, "docs");
		b.addArtifact(docs, "readme.txt", "the read me", 5, new Timestamp(1000));
		b.addRelatedAsset("Other", "{other-guid}", "2.0", "dependency");
		File f = save(b, "asset.rmd");

		ManifestAccessor a = new ManifestAccessor(load(f), null, null);
		assertEquals("Sample", a.getName());
		assertEquals(id, a.getId());
		assertEquals("1.0", a.getVersion());
		assertEquals("A sample asset", a.getDescription());
		assertEquals("sample", a.getShortDescription());
		assertEquals(new Date(1234567890123L), a.getDateAsDate());

		// The accessor needs the same initialize calls as the builder before classifications and
		// custom attributes can be read.
		ClassificationInfo ci = a.initializeClassifications(false, Collections.singletonList(schemaURI)).get(schemaURI);
		assertEquals(1, ci.getNodeDescriptors().size());
		assertEquals("Blue", ci.getNodeDescriptors().iterator().next().getName());

		a.initializeCustomAttributes(true, Collections.<String>emptyList());
		CustomAttribute ca = a.getSelfDefinedCustomAttribute("color");
		assertEquals(Collections.singletonList("red"), ca.getUnrestrictedAttributeValues());

		// Artifacts are found by parent path and name: the folder under '/', the file under
		// '/docs'.
		Artifact folder = a.getArtifact("/", "docs");
		assertTrue(ManifestAccessor.isFolder(folder));
		Artifact file = a.getArtifact("/docs", "readme.txt");
		assertTrue(ManifestAccessor.isFileArtifact(file));
		assertEquals("the read me", file.getDescription().getValue());

		List<RelatedAsset> related = a.getRelatedAssets();
		assertEquals(1, related.size());
		assertEquals("{other-guid}", related.get(0).getAssetId());
		assertEquals("2.0", related.get(0).getAssetVersion());
		assertEquals("dependency", related.get(0).getRelationshipType());
	}

	@Test
	public void manifestUnderOldNamespaceLoads() throws Exception {
		File f = new File(tmp.getRoot(), "old.rmd");
		FileOutputStream out = new FileOutputStream(f);
		// A minimal manifest in the older defaultprofile namespace. The resource set must map it
		// to the current model for the accessor to read its name, id, version and description.
		out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<defaultprofile:Asset xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:defaultprofile=\"http:///defaultprofile.ecore\" name=\"Old\" id=\"{old}\" version=\"3.1\">\n"
				+ "  <description value=\"from an old server\"/>\n"
				+ "</defaultprofile:Asset>\n").getBytes("UTF-8"));
		out.close();

		ManifestAccessor a = new ManifestAccessor(load(f), null, null);
		assertEquals("Old", a.getName());
		assertEquals("{old}", a.getId());
		assertEquals("3.1", a.getVersion());
		assertEquals("from an old server", a.getDescription());
	}

	/** An asset 1.0 with a reverse range relationship and a forward one it is the source of. */
	private File savedAssetWithRelations() throws Exception {
		ManifestBuilder b = newAsset();
		// The reverse relationship is marked by REVERSE_RANGE_RELATIONSHIP in its description. The
		// forward one stores a RelationshipInfo with id 7 and no range.
		b.addRelatedAsset("Reverse", "{r}", "1.0", "dependency", RelationshipRangeUtility.REVERSE_RANGE_RELATIONSHIP);
		b.addRelatedAsset("Forward", "{f}", "1.0", "dependency",
				RelationshipRangeUtility.convertToString(new RelationshipInfo(7, null, true, false)));
		return save(b, "asset.rmd");
	}

	@Test
	public void updateKeepsIdAndRelationsAndSavesChanges() throws Exception {
		File f = savedAssetWithRelations();
		// Opened with UPDATE_MANIFEST: no new version is required, the original version is 1.0,
		// and both relationships are kept.
		ManifestBuilder b = new ManifestBuilder(load(f), null, ManifestBuilder.UPDATE_MANIFEST, null);
		String id = b.getId();
		assertEquals(ManifestBuilder.UPDATE_MANIFEST, b.getUpdateType());
		assertFalse(b.getNewVersionRequired());
		assertEquals("1.0", b.getOriginalVersion());
		assertEquals(2, b.getRelatedAssets().size());
		b.setName("Renamed");
		// Saved to the resource's own URI, which is the file just loaded, so the reload sees the
		// new name with the same id.
		b.getManifestResource().save(ManifestAccessor.SAVE_OPTIONS);

		ManifestAccessor a = new ManifestAccessor(load(f), null, null);
		assertEquals("Renamed", a.getName());
		assertEquals(id, a.getId());
		assertEquals(2, a.getRelatedAssets().size());
	}

	@Test
	public void newVersionDropsReverseRangesAndClearsSourceInfo() throws Exception {
		File f = savedAssetWithRelations();
		XMLResource res = load(f);
		String id = new ManifestAccessor(res, null, null).getId();
		// NEW_VERSION_MANIFEST keeps the id and the original version but requires a new version.
		// Of the two relationships only the forward one stays, and its description, which held the
		// stored info, is cleared.
		ManifestBuilder b = new ManifestBuilder(res, null, ManifestBuilder.NEW_VERSION_MANIFEST, null);
		assertTrue(b.getNewVersionRequired());
		assertEquals("1.0", b.getOriginalVersion());
		assertEquals(id, b.getId());
		List<RelatedAsset> related = b.getRelatedAssets();
		assertEquals(1, related.size());
		assertEquals("{f}", related.get(0).getAssetId());
		assertNull(related.get(0).getDescription());
	}

	@Test
	public void duplicateGetsANewId() throws Exception {
		XMLResource res = load(savedAssetWithRelations());
		String id = new ManifestAccessor(res, null, null).getId();
		// DUPLICATE_MANIFEST gives a different id and no original version, so the copy becomes a
		// separate asset.
		ManifestBuilder b = new ManifestBuilder(res, null, ManifestBuilder.DUPLICATE_MANIFEST, null);
		assertFalse(id.equals(b.getId()));
		assertNull(b.getOriginalVersion());
	}
}
