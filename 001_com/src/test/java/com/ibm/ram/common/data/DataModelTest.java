package com.ibm.ram.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ibm.ram.common.data.ResourceAttribute.ResourceLink;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The rules the client data model rests on: resource link identity, forums as discussion objects
 * the artifact path and type rules and when a runtime exception logs its trace.
 */
public class DataModelTest {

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
		attribute.getLinks().add(link("http://cm/wi/1", cr, "first"));
		attribute.getLinks().add(link("http://cm/wi/1", cr, "renamed"));
		attribute.getLinks().add(link("http://cm/wi/1", null, null));
		assertEquals(2, attribute.getLinks().size());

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
		assertEquals("2000", doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "lastUpdateDate").item(0).getTextContent());

		DiscussionObject back = context.createUnmarshaller().unmarshal(doc, Forum.class).getValue();
		assertEquals("Questions", back.getTitle());
		assertEquals("Ann", back.getSubmitter().getName());
		assertEquals(1000L, back.getSubmissionDate());
		assertEquals(2000L, back.getLastUpdatedDate());
		assertEquals("open", back.getState());
		assertEquals(4, ((Forum) back).getId());
	}

	@Test
	public void folderGivesChildrenItsPathAndUrlArtifactsAreOfTypeUrl() {
		URLArtifact url = new URLArtifact();
		url.setName("site");
		url.setType(Artifact.TYPE_FILE);
		FolderArtifact folder = new FolderArtifact();
		folder.setPath("docs");
		folder.setName("web");
		folder.setChildren(new Artifact[] { url });
		assertEquals("docs/web", url.getPath());
		assertEquals("[url] docs/web/site", url.toString());
	}

	@Test
	public void runtimeExceptionLogsItsTraceUnlessRepunched() {
		final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) { events.add(event); }
			public void close() {}
			public boolean requiresLayout() { return false; }
		};
		Logger logger = Logger.getLogger(RAMRuntimeException.class);
		logger.addAppender(appender);
		try {
			Exception cause = new Exception("cause");
			new RAMRuntimeException(cause, true);
			new RAMRuntimeException("message", cause, true);
			assertEquals(0, events.size());
			RAMRuntimeException logged = new RAMRuntimeException("message", cause, false);
			new RAMRuntimeException(cause, false);
			assertEquals(2, events.size());
			assertEquals(logged, events.get(0).getThrowableInformation().getThrowable());
			assertEquals(cause, logged.getCause());
		} finally {
			logger.removeAppender(appender);
		}
	}
}
