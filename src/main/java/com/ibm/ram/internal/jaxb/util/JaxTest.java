/*
 * Builds a sample asset with a description, an identifier, links, a relationship, a tag and a
 * rating, wraps it in a search result entry, and puts that entry twice into an Atom feed. It then
 * writes the asset and then the feed to standard output as formatted XML. Both writes use one JAXB
 * context that covers the internal and Atom packages, and one namespace mapper whose default
 * namespace is switched between the two writes.
 */
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.RelationshipLink;
import com.ibm.ram.internal.jaxb.SearchResultEntry;
import com.ibm.ram.internal.jaxb.SimpleLiteral;
import com.ibm.ram.internal.jaxb.Tag;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.rest.RestContext;

import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class JaxTest {

	/**
	 * Wraps one string as the only content item of a new literal, the form used below for titles
	 * and descriptions.
	 */
	private static SimpleLiteral getLiteral(String value)
	{
		SimpleLiteral l = new SimpleLiteral();
		l.getContent().add(value);
		return l;
	}
	
	/**
	 * Makes a plain link whose title goes through getLiteral, so the title is a literal rather
	 * than a raw string.
	 */
	private static Link getLink(String title, String href, String rel)
	{
		Link r = new Link();
		r.setTitle(getLiteral(title));
		r.setHref(href);
		r.setRel(rel);
		return r;
	}
	
	public static void main(String[] args) {
		
		Asset a = new Asset();
		a.setDescription(getLiteral("Description"));
		a.setCommunity(JAXBLinksUtil.getLink("Community Reference", "http://Community", "via",null));
		AssetID id = new AssetID();
		id.setGUID("GUID");
		id.setVersion("Version");
		a.setId(id);
		a.setTitle(getLiteral("Asset's Name"));
		a.setType(JAXBLinksUtil.getLink("Type","http://asset/type","related"));
        RelationshipLink rlink = new RelationshipLink();
        rlink.setTitle(getLiteral("Related Assets"));
        rlink.setRel("related");
        rlink.setHref("http://asset/related");
		a.getRelationships().add(rlink);
		a.getArtifacts().add(getLink("Artifacts", "http://asset/artifacts","related"));
		a.setAvgRating(3.0);
		a.setRatings(getLink("Ratings", "http://asset/ratings","related"));
		a.setForums(getLink("Forums", "http://asset/forums", "related"));
		a.getTags().add(new Tag(getLink("Tags", "http://asset/tags","related"),false));
		a.getCategories().add(getLink("Categories", "http://asset/categories","related"));
		a.setRatings(getLink("Ratings", "http://asset/ratings","related"));
		
		SearchResultEntry e = new SearchResultEntry();
		e.setAsset(a);
		e.setRelevance(new BigInteger("1"));
		
		EntryType entry = JAXButil.createAtomEntry(e, null, RestContext.SerializationFormat.ATOM);
		// The same entry object appears twice in the array, so the feed carries two identical
		// entries.
		EntryType[]entries = {entry,entry};
		FeedType feed = JAXButil.createAtomFeed(entries, "Feed Name", "Feed URL", "Base URL",null);
		
	    try {
            // The colon-separated package list lets one context handle both the asset types and
            // the Atom types, and the asset's class loader is used to find them.
            JAXBContext context = JAXBContext.newInstance("com.ibm.ram.internal.jaxb:com.ibm.ram.internal.jaxb.atom", a.getClass().getClassLoader());
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            RAMJaxbNameSpaceMapper mapper = new RAMJaxbNameSpaceMapper();
            mapper.setDefaultNameSpace("http://jazz.net/xmlns/ecalm/ram/internal/v7.2");
            // This property name is read by the JAXB reference implementation to choose namespace
            // prefixes.
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", mapper );
            ObjectFactory f = new ObjectFactory();
            
            JAXBElement<Asset> jaxa = f.createAsset(a);
            marshaller.marshal(jaxa , System.out);

            JAXBElement<FeedType> fe = new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed);
            // The marshaller keeps the mapper instance registered above, so changing its default
            // namespace here makes Atom the default namespace for the feed output.
            mapper.setDefaultNameSpace("http://www.w3.org/2005/Atom");
            marshaller.marshal(fe,System.out);
            
        } catch (JAXBException ex) {
            ex.printStackTrace();
        }

	}

}
