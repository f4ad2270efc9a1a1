/*
 * Checks the Gson instances from JsonUtil on JAXB-generated classes. The instance from
 * getGsonWithDefaultNamespacePrefixMapper keys values by prefixed XML element names, while plain
 * getGson keys them by Java field names. Round trips are judged by marshalling both objects to XML
 * with AssetXmlTest.write and comparing the text, or by comparing fields read back. The fields
 * checked include Atom entries and their other-attributes map, a missing primitive, and state
 * action links.
 */
package com.ibm.ram.internal.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetXmlTest;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.rest.OSLCVersion;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;

import org.junit.Test;

public class JsonUtilTest {

	@Test
	public void assetWritesToJsonAndReadsBack() throws Exception {
		Asset asset = AssetXmlTest.read(AssetXmlTest.ASSET_XML);
		Gson gson = JsonUtil.getGsonWithDefaultNamespacePrefixMapper(OSLCVersion.OSLC_VERSION_2);

		String json = gson.toJson(asset);
		// The prefix mapper prefixes the Dublin Core title; the JAXB element names are the keys.
		assertTrue(json, json.contains("\"dce:title\":{\"content\":[\"Parser\"]"));
		assertTrue(json, json.contains("\"id\":{\"guid\":\"G1\""));

		// The same prefix-mapping gson has to read the text back, because its key names differ
		// from those of getGson.
		Asset back = JsonUtil.readJsonObjectFromStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)),
				Asset.class, true, gson);
		// Comparing the marshalled XML checks every bound field at once, not only the ones
		// asserted above.
		assertEquals(AssetXmlTest.write(new ObjectFactory().createAsset(asset)),
				AssetXmlTest.write(new ObjectFactory().createAsset(back)));
	}

	@Test
	public void withoutPrefixMapperKeysAreFieldNames() {
		Asset asset = new Asset();
		asset.setTitle(com.ibm.ram.internal.jaxb.util.JAXButil.getSimpleLiteral("Parser"));
		String json = JsonUtil.getGson().toJson(asset);
		// The plain Gson uses the field name title as the key; toString of the read literal gives
		// its text back.
		assertTrue(json, json.contains("\"title\":{\"content\":[\"Parser\"]"));
		assertEquals("Parser", JsonUtil.getGson().fromJson(json, Asset.class).getTitle().toString());
	}

	@Test
	public void feedWritesToJsonAndReadsBack() {
		FeedType feed = new FeedType();
		feed.getEntry().add(new EntryType());
		feed.getEntry().add(new EntryType());
		feed.getEntry().get(0).setBase("http://host/ram/");
		// The other-attributes map is keyed by QName, so the assertion checks that an equal QName,
		// with the same namespace and local part, comes back and not just the value.
		feed.getOtherAttributes().put(new QName("urn:x", "total"), "2");
		String json = JsonUtil.getGson().toJson(feed);
		FeedType back = JsonUtil.getGson().fromJson(json, FeedType.class);
		assertEquals(2, back.getEntry().size());
		assertEquals("http://host/ram/", back.getEntry().get(0).getBase());
		assertEquals("2", back.getOtherAttributes().get(new QName("urn:x", "total")));
	}

	@Test
	public void missingPrimitiveKeepsItsDefault() {
		com.ibm.ram.internal.jaxb.Artifact artifact = JsonUtil.getGson().fromJson("{\"name\":\"readme.txt\"}",
				com.ibm.ram.internal.jaxb.Artifact.class);
		assertEquals("readme.txt", artifact.getName());
		// A field absent from the JSON keeps the Java default, 0 for the long size.
		assertEquals(0L, artifact.getSize());
	}

	@Test
	public void stateActionLinksKeepTheirValuesAfterJson() {
		State state = new State();
		Link<Action> link = new Link<Action>();
		link.setHref("http://host/ram/action/1");
		link.setValue(new Action());
		state.getActions().add(link);
		String json = JsonUtil.getGson().toJson(state);
		assertTrue(json, json.contains("http://host/ram/action/1"));
		// Serializing leaves the value in place on the original link.
		assertNotNull(link.getValue());
	}
}
