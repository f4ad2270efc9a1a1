package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.RAMURLDecoder;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.SearchResultEntry;
import com.ibm.ram.internal.jaxb.SimpleLiteral;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.ContentType;
import com.ibm.ram.internal.jaxb.atom.DateTimeType;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.atom.IdType;
import com.ibm.ram.internal.jaxb.atom.LinkType;
import com.ibm.ram.internal.jaxb.atom.TextType;
import com.ibm.ram.internal.rest.RestContext;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Static helpers for the JAXB resource classes: URL decoding, literals, calendars, the identity of
 * links and workflow objects, and Atom feeds.
 */
public class JAXButil {

	/**
	 * Created on first use by getXMLCalendar and then shared.
	 */
	private static DatatypeFactory DATATYPE_FACTORY;

	public static boolean isEmptyString(String s) {
		return UtilitiesCommon.isEmptyString(s);
	}

	/**
	 * Decodes a URL-encoded string as UTF-8. A literal plus stays a plus, and null stays null.
	 */
	public static String urlDecode(String s) {
		return RAMURLDecoder.decode(s);
	}

	/**
	 * Encodes each segment of a slash-separated path on its own, so the slashes stay separators.
	 * For example, "a b/c" gives "a%20b/c".
	 */
	public static String urlEncodePathSegments(String path) {
		return RAMURLEncoder.encode(path, '/');
	}

	/**
	 * Decodes each segment of a slash-separated path on its own. Empty segments are kept, so
	 * "a%20b//c/" gives "a b//c/".
	 */
	public static String urlDecodePathSegments(String path) {
		if (path == null) {
			return null;
		}
		String[] segments = path.split("/", -1); //$NON-NLS-1$
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < segments.length; i++) {
			if (i > 0) {
				ret.append('/');
			}
			ret.append(urlDecode(segments[i]));
		}
		return ret.toString();
	}

	/**
	 * Null gives null, so a link built from it has no title.
	 */
	public static SimpleLiteral getSimpleLiteral(String value) {
		if (value == null) {
			return null;
		}
		SimpleLiteral literal = new SimpleLiteral();
		literal.getContent().add(value);
		return literal;
	}

	/**
	 * The text of a literal, or null for a null literal.
	 */
	public static String toString(SimpleLiteral literal) {
		return literal == null ? null : literal.toString();
	}

	/**
	 * Null gives null. The calendar is in the default time zone.
	 */
	public static XMLGregorianCalendar getXMLCalendar(Date date) {
		if (date == null) {
			return null;
		}
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return getDatatypeFactory().newXMLGregorianCalendar(calendar);
	}

	private static synchronized DatatypeFactory getDatatypeFactory() {
		if (DATATYPE_FACTORY == null) {
			try {
				DATATYPE_FACTORY = DatatypeFactory.newInstance();
			} catch (DatatypeConfigurationException e) {
				throw new RAMRuntimeException(e);
			}
		}
		return DATATYPE_FACTORY;
	}

	/*
	 * Identity of links and workflow objects. A link is identified by its href alone: title, rel,
	 * image and value are ignored. Lifecycles, states and workflows are identified by their
	 * identifier. An object without href or identifier equals only itself. Each getHashCode
	 * matches its equals; change them together.
	 */

	public static int getHashCode(Link link) {
		return hashCode(link, link.getHref());
	}

	public static boolean equals(Link link, Object obj) {
		return obj instanceof Link && keysEqual(link, link.getHref(), obj, ((Link) obj).getHref());
	}

	public static int getHashCode(Lifecycle lifecycle) {
		return hashCode(lifecycle, lifecycle.getIdentifier());
	}

	public static boolean equals(Lifecycle lifecycle, Object obj) {
		return obj instanceof Lifecycle && keysEqual(lifecycle, lifecycle.getIdentifier(), obj, ((Lifecycle) obj).getIdentifier());
	}

	public static int getHashCode(State state) {
		return hashCode(state, state.getIdentifier());
	}

	public static boolean equals(State state, Object obj) {
		return obj instanceof State && keysEqual(state, state.getIdentifier(), obj, ((State) obj).getIdentifier());
	}

	public static int getHashCode(Workflow workflow) {
		return hashCode(workflow, workflow.getIdentifier());
	}

	public static boolean equals(Workflow workflow, Object obj) {
		return obj instanceof Workflow && keysEqual(workflow, workflow.getIdentifier(), obj, ((Workflow) obj).getIdentifier());
	}

	private static int hashCode(Object o, String key) {
		return key == null ? System.identityHashCode(o) : key.hashCode();
	}

	private static boolean keysEqual(Object o1, String key1, Object o2, String key2) {
		return o1 == o2 || (key1 != null && key1.equals(key2));
	}

	/**
	 * Builds the REST user for a client-side user. The uid becomes the identifier; href is left
	 * for JAXBLinksUtil.getLink(User) to set.
	 */
	public static User getUser(UserInformation userInfo) {
		User user = new User();
		user.setIdentifier(userInfo.getUid());
		user.setName(userInfo.getName());
		user.setEmail(userInfo.getEmail());
		user.setPhone(userInfo.getPhone());
		user.setImageURL(userInfo.getImageURL());
		user.setAnonymous(userInfo.isAnonymous());
		user.setRegistered(userInfo.isRegistered());
		return user;
	}

	/**
	 * Builds the Atom entry of one search result. An asset with an href gives the entry its id
	 * and a "text/xml" link to the asset's XML, relative to base. For the ATOM format the
	 * asset is also carried inline as the entry content; other formats get the link only.
	 * 
	 * @param searchEntry the result, whose asset must be set
	 * @param base the xml:base of the entry, may be null
	 * @param format the format the feed is written in
	 */
	public static EntryType createAtomEntry(SearchResultEntry searchEntry, String base, RestContext.SerializationFormat format) {
		Asset asset = searchEntry.getAsset();
		EntryType entry = new EntryType();
		entry.setBase(base);
		entry.setTitle(getAtomText(toString(asset.getTitle())));
		entry.setUpdated(getAtomDate(new Date()));
		if (asset.getHref() != null) {
			entry.setId(getAtomId(asset.getHref()));
			entry.getLink().add(getAtomLink(asset.getHref(), "alternate", "text/xml")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (RestContext.SerializationFormat.ATOM.equals(format)) {
			ContentType content = new ContentType();
			content.setType("application/xml"); //$NON-NLS-1$
			content.getContent().add(new ObjectFactory().createAsset(asset));
			entry.setContent(content);
		}
		return entry;
	}

	/**
	 * Builds an Atom feed of the given entries, in their order. url is the feed's id and its
	 * "self" link; a non-null next adds a "next" link to the following page.
	 */
	public static FeedType createAtomFeed(EntryType[] entries, String title, String url, String base, String next) {
		FeedType feed = new FeedType();
		feed.setBase(base);
		feed.setId(getAtomId(url));
		feed.setTitle(getAtomText(title));
		feed.setUpdated(getAtomDate(new Date()));
		feed.getLink().add(getAtomLink(url, "self", null)); //$NON-NLS-1$
		if (next != null) {
			feed.getLink().add(getAtomLink(next, "next", null)); //$NON-NLS-1$
		}
		if (entries != null) {
			for (EntryType entry : entries) {
				feed.getEntry().add(entry);
			}
		}
		return feed;
	}

	private static IdType getAtomId(String value) {
		IdType id = new IdType();
		id.setValue(value);
		return id;
	}

	private static TextType getAtomText(String value) {
		TextType text = new TextType();
		if (value != null) {
			text.getContent().add(value);
		}
		return text;
	}

	private static DateTimeType getAtomDate(Date date) {
		DateTimeType dateTime = new DateTimeType();
		dateTime.setValue(getXMLCalendar(date));
		return dateTime;
	}

	private static LinkType getAtomLink(String href, String rel, String type) {
		LinkType link = new LinkType();
		link.setHref(href);
		link.setRel(rel);
		link.setType(type);
		return link;
	}
}
