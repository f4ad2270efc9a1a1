/*
 * Checks three JAXButil and JAXBLinksUtil behaviours on their own: URL decoding and path-segment
 * encoding, equality of Link objects, and the Atom entry produced when the serialization format is
 * not ATOM.
 */
package com.ibm.ram.internal.jaxb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ibm.ram.internal.jaxb.AssetXmlTest;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.SearchResultEntry;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.rest.RestContext;

import org.junit.Test;

public class JAXButilTest {

	@Test
	public void urlDecodingKeepsPlusAndPathSeparators() {
		// Unlike form decoding, a plus sign stays a literal plus instead of becoming a space, and
		// null passes through as null.
		assertEquals("a b+c", JAXButil.urlDecode("a%20b+c"));
		assertNull(JAXButil.urlDecode(null));
		// An encoded slash inside a segment decodes, the separators and empty segments stay.
		assertEquals("docs/a b//x/y", JAXButil.urlDecodePathSegments("docs/a%20b//x%2Fy"));
		// Encoding goes segment by segment, so the slashes stay and only the space becomes %20.
		assertEquals("docs/a%20b/c", JAXButil.urlEncodePathSegments("docs/a b/c"));
	}

	@Test
	public void linksAreEqualByHrefAlone() {
		Link<Object> a = JAXBLinksUtil.getLink("Review", "internal/states/wf1/review", "related", null);
		// b differs from a in every argument but the href and still equals it, with the same hash
		// code.
		Link<Object> b = JAXBLinksUtil.getLink("Other title", "internal/states/wf1/review", "via", "value");
		Link<Object> c = JAXBLinksUtil.getLink("Review", "internal/states/wf1/done", "related", null);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertFalse(a.equals(c));
		// Without an href a link equals only itself.
		Link<Object> noHref = new Link<Object>();
		assertEquals(noHref, noHref);
		// Two distinct links without an href are unequal, so equality falls back to identity.
		assertFalse(noHref.equals(new Link<Object>()));
	}

	@Test
	public void entryOutsideAtomFormatOnlyLinksToTheAsset() throws Exception {
		SearchResultEntry result = new SearchResultEntry();
		result.setAsset(AssetXmlTest.read(AssetXmlTest.ASSET_XML));
		EntryType entry = JAXButil.createAtomEntry(result, null, RestContext.SerializationFormat.XML);
		// XML format leaves the entry without content; its first link still points at the asset.
		assertNull(entry.getContent());
		assertEquals("internal/assets/G1/1.0", entry.getLink().get(0).getHref());
	}
}
