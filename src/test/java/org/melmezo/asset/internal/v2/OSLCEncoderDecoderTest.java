/*
 * Writes asset and service descriptor objects with OSLCEncoder into a Jena model, serialises the
 * model as RDF/XML and reads it back with OSLCDecoder; the JSON encoder and decoder are tried in
 * the same way. sampleAsset builds an asset with one item of each nested kind (category, tag,
 * relation, artifact), and assertSameAsset checks each of them after a round trip, so a field
 * dropped on either side shows up as a failure. The decoder is given BASE, and the checks expect
 * about and resource values back in the same relative form they were set in.
 */
package org.melmezo.asset.internal.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.json.OSLCJsonDecoder;
import com.ibm.ram.internal.json.OSLCJsonEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Assets;
import org.melmezo.asset.internal.Contributor;
import org.melmezo.asset.internal.Dialog;
import org.melmezo.asset.internal.Factory;
import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.ResourceRef;
import org.melmezo.asset.internal.ServiceDescriptor;
import org.melmezo.asset.internal.SimpleQuery;
import org.melmezo.asset.internal.Tag;

/**
 * OSLC resources written as RDF/XML or JSON and read back.
 */
public class OSLCEncoderDecoderTest {

	/**
	 * Base set on the written objects and passed to every decoder, so relative values resolve to
	 * the same absolute URIs when written and when read.
	 */
	private static final String BASE = "http://host/ram/";

	/**
	 * Only one item of each list is added, so the size checks in assertSameAsset also catch items
	 * that are read twice.
	 */
	static Asset sampleAsset() {
		Asset asset = new Asset();
		asset.setBase(BASE);
		asset.setAbout("oslc/assets/G1/1.0");
		asset.setTitle("Logging component");
		asset.setId(new AssetID("G1", "1.0"));
		asset.setType(new ResourceRef("oslc/types/Component"));
		asset.setState(new ResourceRef("oslc/states/Approved"));
		asset.getRAMCategories().add(new ResourceRef("oslc/categories/Java"));
		// The second argument comes back through getReadOnly; only the JSON test checks it.
		asset.getTagsList().add(new Tag("java", false));
		Relation relation = new Relation();
		relation.setResource("oslc/assets/G2/1.0");
		// The relation carries both its target and its type, and the RDF form reifies it as a
		// separate node.
		relation.setType(new ResourceRef("internal/relationshipTypes/uses"));
		asset.getRelationships().add(relation);
		Artifact artifact = new Artifact();
		artifact.setAbout("oslc/assets/G1/1.0/artifacts/readme.txt");
		artifact.setTitle("readme.txt");
		artifact.setMimeType("text/plain");
		// The size is a Long, which the check reads with longValue().
		artifact.setSize(12L);
		asset.getArtifacts().add(artifact);
		return asset;
	}

	/**
	 * Compares each value against what sampleAsset set, including the list sizes.
	 */
	static void assertSameAsset(Asset back) {
		assertEquals("oslc/assets/G1/1.0", back.getAbout());
		assertEquals("Logging component", back.getTitle());
		assertEquals("G1", back.getId().getGUID());
		assertEquals("1.0", back.getId().getVersion());
		assertEquals("oslc/types/Component", back.getType().getResource());
		assertEquals("oslc/states/Approved", back.getState().getResource());
		assertEquals("oslc/categories/Java", back.getRAMCategories().get(0).getResource());
		assertEquals(1, back.getTagsList().size());
		assertEquals("java", back.getTagsList().get(0).getValue());
		assertEquals(1, back.getRelationships().size());
		assertEquals("oslc/assets/G2/1.0", back.getRelationships().get(0).getResource());
		assertEquals("internal/relationshipTypes/uses", back.getRelationships().get(0).getType().getResource());
		assertEquals(1, back.getArtifacts().size());
		assertEquals("readme.txt", back.getArtifacts().get(0).getTitle());
		assertEquals("text/plain", back.getArtifacts().get(0).getMimeType());
		assertEquals(12L, back.getArtifacts().get(0).getSize().longValue());
	}

	/**
	 * Abbreviated output names its reified relations "#relation0"...; the writer must let these
	 * relative URIs through so that the decoder resolves them against OSLCEncoder.BASE.
	 */
	private static OSLCDecoder writeAndRead(OSLCEncoder encoder, Object o) {
		// encode fills the encoder's model, which is then written out below.
		encoder.encode(o);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		RDFWriter writer = encoder.getModel().getWriter("RDF/XML");
		writer.setProperty("allowBadURIs", "true");
		writer.write(encoder.getModel(), os, null);
		// The decoder gets BASE so that the relative names resolve against the same base as when
		// they were written.
		return new OSLCDecoder(new ByteArrayInputStream(os.toByteArray()), BASE);
	}

	@Test
	public void assetRoundTripsThroughRdfXml() {
		// true selects the abbreviated form with named relations; both forms must give back the
		// same asset.
		assertSameAsset(writeAndRead(new OSLCEncoder(null, true), sampleAsset()).decodeAsset());
		// Without abbreviation the relation is reified anonymously and still finds its type.
		assertSameAsset(writeAndRead(new OSLCEncoder(null, false), sampleAsset()).decodeAsset());
	}

	@Test
	public void serviceDescriptorRoundTripsThroughRdfXml() {
		// Builds a descriptor with a contributor and one service of each kind: factory, simple
		// query and both kinds of dialog.
		ServiceDescriptor sd = new ServiceDescriptor();
		sd.setBase(BASE);
		sd.setAbout("oslc/assetServices");
		sd.setTitle("Asset services");
		sd.setDescription("Assets of the repository");
		Contributor contributor = new Contributor();
		contributor.setTitle("Repository");
		contributor.setIdentifier("ram");
		contributor.setIcon("images/icon.gif");
		sd.setContributor(contributor);
		Assets assets = new Assets();
		Factory factory = new Factory();
		factory.setTitle("New asset");
		factory.setAbout("oslc/assets");
		assets.getFactory().add(factory);
		SimpleQuery query = new SimpleQuery();
		query.setTitle("Search");
		query.setAbout("oslc/simpleQuery");
		assets.getSimpleQuery().add(query);
		assets.getSelectionDialog().add(dialog("Pick", "oslc/pick"));
		assets.getCreationDialog().add(dialog("Create", "oslc/create"));
		sd.setAssets(assets);

		ServiceDescriptor back = writeAndRead(new OSLCEncoder(null, true), sd).decodeServiceProvider();

		assertEquals("oslc/assetServices", back.getAbout());
		assertEquals("Asset services", back.getTitle());
		assertEquals("Assets of the repository", back.getDescription());
		assertEquals("ram", back.getContributor().getIdentifier());
		assertEquals("images/icon.gif", back.getContributor().getIcon());
		assertEquals("oslc/assets", back.getAssets().getFactory().get(0).getAbout());
		assertEquals("oslc/simpleQuery", back.getAssets().getSimpleQuery().get(0).getAbout());
		Dialog first = back.getAssets().getSelectionDialog().get(0);
		assertEquals("Pick", first.getTitle());
		assertEquals("oslc/pick", first.getUrl());
		// Dialog size hints come back as the strings that dialog() set.
		assertEquals("400", first.getHintWidth());
		// A single selection dialog shows that the creation dialog is not mixed into the selection
		// list on reading.
		assertEquals(1, back.getAssets().getSelectionDialog().size());
		assertEquals("Create", back.getAssets().getCreationDialog().get(0).getTitle());
	}

	private static Dialog dialog(String title, String url) {
		Dialog d = new Dialog();
		d.setTitle(title);
		d.setLabel(title);
		d.setUrl(url);
		d.setHintWidth("400");
		d.setHintHeight("300");
		return d;
	}

	@Test
	public void assetRoundTripsThroughJson() {
		// The JSON output uses prefixed keys such as dcterms:title, as the contains check
		// requires.
		String json = new OSLCJsonEncoder<Asset>().encodeAsset(sampleAsset(), true).toString();
		assertTrue(json, json.contains("\"dcterms:title\":\"Logging component\""));
		// decode takes the stream, the base for relative names and the class to build.
		Asset back = (Asset) new OSLCJsonDecoder().decode(new ByteArrayInputStream(json.getBytes()), BASE, Asset.class);
		assertSameAsset(back);
		// The tag's read-only flag comes back from JSON as false.
		assertFalse(back.getTagsList().get(0).getReadOnly());
	}

	@Test
	public void textAttributeHoldingAUrlIsReadAsText() {
		// A custom property whose text contains a URL must come back as one plain text value, not
		// as a resource.
		String json = "{\"ram_asset_custom_properties:_Doc\":\"see http://example.com/doc\"}";
		Asset back = (Asset) new OSLCJsonDecoder().decode(new ByteArrayInputStream(json.getBytes()), BASE, Asset.class);
		// The custom property becomes the first RAM attribute value.
		assertEquals("see http://example.com/doc", back.getRAMAttributeValues().get(0).getValues().get(0));
	}

	@Test
	public void assetWithRelationIsWrittenByTheDefaultRdfXmlWriter() {
		// Unlike writeAndRead, this uses the model's own write method with no allowBadURIs
		// property, and the asset with its relation must still read back intact.
		OSLCEncoder encoder = new OSLCEncoder(null, true);
		encoder.encode(sampleAsset());
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		encoder.getModel().write(os, "RDF/XML");
		assertSameAsset(new OSLCDecoder(new ByteArrayInputStream(os.toByteArray()), BASE).decodeAsset());
	}
}
