/*
 * Checks three rules of the client data model. ResourceAttribute keeps its links as a set keyed by
 * URL and type, and still does so after a Gson round trip. A Forum marshals through JAXB with its
 * discussion-object fields and reads back as a DiscussionObject. An AssetIdentification without a
 * repository matches an equal one that has a repository in a hash set.
 */
package com.ibm.ram.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ibm.ram.common.data.ResourceAttribute.ResourceLink;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The rules the client data model rests on: resource link and asset identity, and forums as
 * discussion objects.
 */
public class DataModelTest {

	/**
	 * Builds a link from the three fields the equality rule is tested against; the type and title
	 * may be null.
	 */
	private static ResourceLink link(String url, String type, String title) {
		ResourceLink link = new ResourceLink();
		link.setUrl(url);
		link.setType(type);
		link.setTitle(title);
		return link;
	}

	@Test
	public void resourceLinksWithSameUrlAndTypeAreOneEntryAlsoAfterJson() {
		String cr = "http://open-services.net/ns/cm#ChangeRequest";
		ResourceAttribute attribute = new ResourceAttribute();
		// Three adds, two entries: the second link differs only in title, so it collapses into the
		// first. The third link has a null type and stays separate, hence size 2.
		attribute.getLinks().add(link("http://cm/wi/1", cr, "first"));
		attribute.getLinks().add(link("http://cm/wi/1", cr, "renamed"));
		attribute.getLinks().add(link("http://cm/wi/1", null, null));
		assertEquals(2, attribute.getLinks().size());

		// After writing to JSON and parsing back, the links must still behave as a set. Removing a
		// link with the same URL and type but a null title succeeds, which leaves only the
		// null-type link. Parsing an empty object must still give an empty link collection, not
		// null.
		ResourceAttribute parsed = new Gson().fromJson(new Gson().toJson(attribute), ResourceAttribute.class);
		assertTrue(parsed.getLinks().remove(link("http://cm/wi/1", cr, null)));
		assertEquals(1, parsed.getLinks().size());
		assertEquals(0, new Gson().fromJson("{}", ResourceAttribute.class).getLinks().size());
	}

	@Test
	public void forumCarriesDiscussionObjectFieldsInTheRamNamespace() throws Exception {
		UserInformation submitter = new UserInformation();
		submitter.setName("Ann");
		Forum forum = new Forum();
		forum.setId(4);
		forum.setTitle("Questions");
		forum.setSubmitter(submitter);
		forum.setSubmissionDate(1000L);
		forum.setLastUpdatedDate(2000L);
		forum.setState("open");

		JAXBContext context = JAXBContext.newInstance(Forum.class);
		DOMResult result = new DOMResult();
		context.createMarshaller().marshal(new JAXBElement<Forum>(new QName(CommonConstants.RAM_URI, "forum"), Forum.class, forum), result);
		Document doc = (Document) result.getNode();
		// The last updated date is marshalled as the element lastUpdateDate, not lastUpdatedDate,
		// with the long value 2000 as its text.
		assertEquals("2000", doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "lastUpdateDate").item(0).getTextContent());

		// The object is unmarshalled as a Forum but held as a DiscussionObject, so the inherited
		// fields are read through the base type.
		DiscussionObject back = context.createUnmarshaller().unmarshal(doc, Forum.class).getValue();
		assertEquals("Questions", back.getTitle());
		assertEquals("Ann", back.getSubmitter().getName());
		assertEquals(1000L, back.getSubmissionDate());
		assertEquals(2000L, back.getLastUpdatedDate());
		assertEquals("open", back.getState());
		assertEquals(4, ((Forum) back).getId());
	}

	@Test
	public void identificationWithoutRepositoryFindsTheOneWithIt() {
		Set<AssetIdentification> ids = new HashSet<AssetIdentification>();
		// Equality and hash code must leave the repository out: the stored id has one, the probe
		// has none, and contains must still find it.
		ids.add(new AssetIdentification("G1", "1.0", false, new RepositoryIdentification("r1", "http://host/ram", "ann")));
		assertTrue(ids.contains(new AssetIdentification("G1", "1.0")));
	}
}
