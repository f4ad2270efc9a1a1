/*
 * Checks a round trip of related links kept as JSON in a resource attribute value: it reads one
 * change-request link, appends a second, writes the list back, then inspects the stored string and
 * reads again.
 */
package org.melmezo.asset.internal.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AttributeType;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.List;

import org.junit.Test;
import org.melmezo.asset.internal.Asset;

/**
 * Related links kept as JSON in a resource attribute of an asset.
 */
public class RelationshipUtilTest {

	private static final String ATTR = "classif/assetTypesSchema.xmi#links";

	@Test
	public void readsChangeRequestsAndWritesASecondLinkBack() {
		AssetAttribute attribute = new AssetAttribute();
		attribute.setName("Links");
		attribute.setType(AttributeType.RESOURCE);
		AttributeValue value = new AttributeValue();
		// Each link read from this value reports ATTR as its attribute URI, as the assertion below
		// checks.
		value.setAttribute(JAXBLinksUtil.getLink("Links", ATTR, attribute));
		value.getValues().add("{\"links\":[{\"url\":\"http://cm/wi/1\",\"type\":\"" + RelationshipUtil.TYPE_CHANGE_REQUEST + "\"}]}");
		Asset asset = new Asset();
		asset.getRAMAttributeValues().add(value);

		List<RelatedResource> links = RelationshipUtil.getRelatedChangeRequests(asset);
		assertEquals(1, links.size());
		assertEquals("http://cm/wi/1", links.get(0).getUrl());
		assertEquals(ATTR, links.get(0).getAttributeUri());
		// The link's type field sets its kind, so no requirements come from the same value.
		assertEquals(0, RelationshipUtil.getRelatedRequirements(asset).size());

		links.add(new RelatedResource("http://cm/wi/2", null, null, null, RelationshipUtil.TYPE_CHANGE_REQUEST, ATTR));
		RelationshipUtil.setRelatedChangeRequests(asset, links);

		// The write-back goes into the first string of this same value object.
		String json = value.getValues().get(0);
		assertTrue(json, json.contains("\"url\":\"http://cm/wi/2\""));
		// The attribute URI is kept on each RelatedResource but not written into the JSON.
		assertTrue(json, !json.contains("attributeUri"));
		assertEquals(2, RelationshipUtil.getRelatedChangeRequests(asset).size());
	}
}
