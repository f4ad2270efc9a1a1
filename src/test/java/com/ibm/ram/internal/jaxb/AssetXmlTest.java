/*
 * Round-trips the REST asset through JAXB and builds an Atom feed of assets. ASSET_XML, context,
 * read and write are public statics that the lifecycle, JAXButil and JSON tests reuse as their
 * sample and codec. context covers both the asset and the atom packages, so one unmarshaller reads
 * either an asset or a feed. The feed test takes each asset through SearchResultEntry, Atom entry,
 * feed and XML and back, then walks the entries with FeedIterator.
 */
package com.ibm.ram.internal.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.rest.RestContext;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * XML binding of the REST asset and of an Atom feed of assets.
 */
public class AssetXmlTest {

	/** An asset with id, title, type, state, two categories, an artifact and a tag. */
	public static final String ASSET_XML = "<ram:asset xmlns:ram=\"http://jazz.net/xmlns/ecalm/ram/internal/v7.2\""
			+ " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" href=\"internal/assets/G1/1.0\">"
			+ "<id><guid>G1</guid><version>1.0</version></id>"
			+ "<dc:title>Parser</dc:title>"
			+ "<type href=\"internal/types/Component\"><dc:title>Component</dc:title></type>"
			+ "<state href=\"internal/states/wf1/review\"><dc:title>Review</dc:title></state>"
			+ "<category href=\"internal/categories/cs%23Python\"><dc:title>Languages/Python</dc:title></category>"
			+ "<category href=\"internal/categories/cs%23Tools\"><dc:title>Tools</dc:title></category>"
			+ "<artifact href=\"internal/assets/G1/1.0/artifactDetails/src/Main.java\"><dc:title>src/Main.java</dc:title></artifact>"
			+ "<tag><value href=\"internal/tags/parsing\"><dc:title>parsing</dc:title></value><canDelete>true</canDelete></tag>"
			+ "</ram:asset>";

	/**
	 * A new context is built on every call. The colon separates the two package names in the JAXB
	 * context path.
	 */
	public static JAXBContext context() throws Exception {
		return JAXBContext.newInstance("com.ibm.ram.internal.jaxb:com.ibm.ram.internal.jaxb.atom");
	}

	/**
	 * Declared-type unmarshalling returns the Asset even though the root is the namespaced
	 * ram:asset element; getValue drops the JAXBElement wrapper.
	 */
	public static Asset read(String xml) throws Exception {
		return context().createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), Asset.class).getValue();
	}

	/**
	 * Callers pass a JAXBElement from an ObjectFactory, which supplies the element name to marshal
	 * under.
	 */
	public static String write(Object element) throws Exception {
		Marshaller marshaller = context().createMarshaller();
		StringWriter out = new StringWriter();
		marshaller.marshal(element, out);
		return out.toString();
	}

	@Test
	public void assetMarshalsAndUnmarshalsBackEqual() throws Exception {
		Asset asset = read(ASSET_XML);
		assertEquals("Parser", JAXButil.toString(asset.getTitle()));
		assertEquals("internal/states/wf1/review", asset.getState().getHref());
		assertEquals(2, asset.getCategories().size());
		assertTrue(asset.getTags().get(0).getCanDelete());

		// createAsset wraps the read asset in its root element so write can marshal it.
		String xml = write(new ObjectFactory().createAsset(asset));
		Asset back = read(xml);
		assertEquals("G1", back.getId().getGUID());
		assertEquals("1.0", back.getId().getVersion());
		assertEquals(asset.getType(), back.getType());
		assertEquals(asset.getState(), back.getState());
		assertEquals(asset.getCategories(), back.getCategories());
		assertEquals(asset.getArtifacts(), back.getArtifacts());
		assertEquals("parsing", JAXButil.toString(back.getTags().get(0).getTitle()));
		// Writing the read-back asset must give exactly the text of the first write, so a second
		// round trip neither loses nor reorders anything.
		assertEquals(xml, write(new ObjectFactory().createAsset(back)));
	}

	@Test
	public void atomFeedOfTwoAssetsReadsBackThroughFeedIterator() throws Exception {
		Asset first = read(ASSET_XML);
		// Every G1 changes, in the guid and in each href, giving a second asset G2 that is
		// otherwise identical.
		Asset second = read(ASSET_XML.replace("G1", "G2"));
		EntryType[] entries = new EntryType[2];
		// The base URL becomes each entry's xml:base. ATOM format, unlike the XML format in
		// JAXButilTest, gives the entry content, from which FeedIterator later reads the whole
		// asset back.
		entries[0] = JAXButil.createAtomEntry(entry(first), "http://host/ram/", RestContext.SerializationFormat.ATOM);
		entries[1] = JAXButil.createAtomEntry(entry(second), "http://host/ram/", RestContext.SerializationFormat.ATOM);
		FeedType feed = JAXButil.createAtomFeed(entries, "Assets", "internal/assets", "http://host/ram/", null);

		String xml = write(new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed));
		// The feed is read with declared type FeedType through the same context, which also knows
		// the atom package.
		JAXBElement<FeedType> read = context().createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), FeedType.class);

		// getSize already counts the two entries before the first next call, and each next returns
		// a typed Asset in entry order.
		FeedIterator<Asset> assets = new FeedIterator<Asset>(read.getValue());
		assertEquals(2, assets.getSize());
		assertEquals("G1", assets.next().getId().getGUID());
		Asset last = assets.next();
		assertEquals("G2", last.getId().getGUID());
		assertEquals("internal/states/wf1/review", last.getState().getHref());
		assertFalse(assets.hasNext());
		// Each entry also links to the asset's XML, which is what a reader without content uses.
		EntryType entry = read.getValue().getEntry().get(1);
		// The first link of an entry is the asset's own href with type text/xml.
		assertEquals("internal/assets/G2/1.0", entry.getLink().get(0).getHref());
		assertEquals("text/xml", entry.getLink().get(0).getType());
		assertEquals("http://host/ram/", entry.getBase());
	}

	/**
	 * Wraps an asset in the SearchResultEntry that createAtomEntry takes.
	 */
	private static SearchResultEntry entry(Asset asset) {
		SearchResultEntry e = new SearchResultEntry();
		e.setAsset(asset);
		return e;
	}
}
