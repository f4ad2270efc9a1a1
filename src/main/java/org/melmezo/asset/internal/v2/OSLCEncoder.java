/*
 * Builds an RDF graph, using Jena, out of the repository's asset, catalog, service, feed and
 * tracked-resource-set objects. Each public encode overload adds statements for one input type to
 * a single shared model and returns the main resource it created. Nested parts are built by
 * calling the narrower overloads, such as an asset's artifacts or a feed's entries. encode(Object)
 * dispatches on the runtime type and is the general entry point. The model keeps growing across
 * calls, and relationIndex carries relation numbering from one asset to the next. Callers read the
 * finished graph through getModel.
 */
package org.melmezo.asset.internal.v2;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.ReifiedStatement;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.AttributeType;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.atom.LinkType;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.ServiceContributionResource;
import com.ibm.ram.internal.rest.trs.Base;
import com.ibm.ram.internal.rest.trs.ChangeEvent;
import com.ibm.ram.internal.rest.trs.ChangeLog;
import com.ibm.ram.internal.rest.trs.TrackedResourceSet;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.bind.JAXBElement;

import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Assets;
import org.melmezo.asset.internal.CompactRendering;
import org.melmezo.asset.internal.Dialog;
import org.melmezo.asset.internal.Factory;
import org.melmezo.asset.internal.ObjectFactory;
import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.ResourceRef;
import org.melmezo.asset.internal.Shapes;
import org.melmezo.asset.internal.SimpleQuery;
import org.melmezo.asset.internal.Tag;

public class OSLCEncoder
{
	/**
	 * The 'Z' is literal text, not a zone pattern, so the output is only correct because
	 * encode(Date) forces the formatter to UTC.
	 */
	final public static String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	/**
	 * Fixed prefix for the URIs of reified relation statements in abbreviated mode. It is used
	 * instead of the asset's own base, so those URIs are the same on every server.
	 */
	final public static String BASE = "http://someserver/ram";

	/**
	 * Custom attribute identifiers that start with this prefix get a derived id under the shared
	 * custom_properties namespace. Any other identifier becomes a property local to the asset's
	 * URI.
	 */
	final public static String ATTR_PREFIX = "classif/assetTypesSchema";

	/**
	 * Chooses how relations are written. When true, each relation statement is asserted and
	 * reified under a numbered URI; when false, it is reified as a blank node.
	 */
	private boolean renderAbbreviatedOutput = true;

	/**
	 * Every encode call writes into this one model, so encoding several objects with one encoder
	 * yields one combined graph.
	 */
	private final Model model;

	private final Request request;

	/**
	 * Created lazily by getPrettyTypes; never read directly.
	 */
	private ArrayList<Resource> prettyTypes;

	/**
	 * Next free number for "#relation" reification URIs. It persists between encode(Asset) calls
	 * on the same encoder.
	 */
	private int relationIndex = 0;

	/**
	 * Registers the three prefixes every output uses. Other prefixes (ram_asset, acc, jd, trs,
	 * rdfs, custom properties) are added only by the encode paths that need them.
	 */
	public OSLCEncoder(Request request, boolean abbrev){

		this.renderAbbreviatedOutput = abbrev;
		this.model = ModelFactory.createDefaultModel();
		this.request = request;

		// namespace prefixes for pretty printing
		model.setNsPrefix("oslc", "http://open-services.net/ns/core#");
		model.setNsPrefix("oslc_asset", "http://open-services.net/ns/asset#");
		model.setNsPrefix("dcterms", "http://purl.org/dc/terms/");
	}

	public Model getModel(){ return model; }

	/** encode a compact rendering **/

	public Resource encode(CompactRendering compact)
	{
		// The resource URI is base plus about. Title, icon and smallPreview are added without null
		// checks, so the compact rendering must supply all of them.
		Resource resource = model.createResource(compact.getBase()+compact.getAbout(), OSLCVocabulary.Core.Compact);
		resource.addProperty(DCTerms.title, compact.getTitle());		
		resource.addProperty(OSLCVocabulary.Core.icon,model.createResource(compact.getIcon().getResource()));		

		// The preview is a blank node of type Preview that hangs off the compact resource through
		// smallPreview.
		Resource previewRes = model.createResource(OSLCVocabulary.Core.Preview);
		previewRes.addProperty(OSLCVocabulary.Core.document, model.createResource(compact.getSmallPreview().getResource()));
		// Height and width become plain string literals, for example 200 becomes "200", rather
		// than typed integers.
		previewRes.addProperty(OSLCVocabulary.Core.hintHeight, model.createLiteral(String.valueOf(compact.getSmallPreview().getPreferredHeight())));
		previewRes.addProperty(OSLCVocabulary.Core.hintWidth, model.createLiteral(String.valueOf(compact.getSmallPreview().getPreferredWidth())));
		resource.addProperty(OSLCVocabulary.Core.smallPreview, previewRes);
		return resource;

	}
	
	/**
	 * Each entry is encoded with the catalog's base, because entries carry only relative service
	 * paths.
	 */
	public Resource encode(org.melmezo.asset.internal.ServiceProviderCatalog catalog)
	{
		Resource resource = model.createResource(catalog.getBase()+catalog.getAbout(), OSLCVocabulary.Core.ServiceProviderCatalog);
		resource.addProperty(DCTerms.title, catalog.getTitle());		
		// With no entries, the catalog is returned with just its type and title.
		if(catalog.getEntries() != null){
		   for (org.melmezo.asset.internal.ServiceProviderEntry serviceProviderResource : catalog.getEntries())
		
				resource.addProperty(OSLCVocabulary.Core.serviceProvider, encode(serviceProviderResource, catalog.getBase()));
		   return resource;
		}else{
			return resource;
		}
	}
	
	public Resource encode(org.melmezo.asset.internal.ServiceProviderEntry provider,String base)
	{
		// The provider's URI comes from the relative path of its services document, joined to the
		// caller's base.
		Resource resource = model.createResource(base + provider.getServiceProvider().getServices().getResource(), OSLCVocabulary.Core.ServiceProvider);
		resource.addProperty(DCTerms.title, provider.getServiceProvider().getTitle());		
		return resource;
	}
	
	public Resource encode(org.melmezo.asset.internal.ServiceDescriptor serviceDescriptor)
	{
		// Title, description, contributor and assets are all read without null checks.
		Resource resource = model.createResource(serviceDescriptor.getBase()+serviceDescriptor.getAbout(), OSLCVocabulary.Core.ServiceProvider);
		resource.addProperty(DCTerms.title, serviceDescriptor.getTitle());		
		resource.addProperty(DCTerms.description, serviceDescriptor.getDescription());		
		
		// The publisher's URI and its dcterms:identifier both come from the contributor
		// identifier; the URI adds the base in front.
		Resource publisher = model.createResource(serviceDescriptor.getBase()+serviceDescriptor.getContributor().getIdentifier(), OSLCVocabulary.Core.Publisher);
		publisher.addProperty(DCTerms.title, serviceDescriptor.getContributor().getTitle());
		publisher.addProperty(DCTerms.identifier, serviceDescriptor.getContributor().getIdentifier());
		
		publisher.addProperty(OSLCVocabulary.Core.icon, model.createResource(serviceDescriptor.getBase()+serviceDescriptor.getContributor().getIcon()));
		
		resource.addProperty(DCTerms.publisher, publisher);
	
		// The single oslc:service is built by encode(Assets, String) with the descriptor's base.
		resource.addProperty(OSLCVocabulary.Core.service, encode(serviceDescriptor.getAssets(),serviceDescriptor.getBase()));
		
		return resource;
	}
	
	/**
	 * Writes only blank nodes and returns nothing, so encode(Object) gives null for this type.
	 */
	public void encode(ServiceContributionResource scr){
		for (ServiceContributionResource.Application app : scr.getApplications()){
			      // The jd prefix is set inside the loop, so it is registered only when at least
			      // one application exists.
			      this.model.setNsPrefix("jd", "http://jazz.net/xmlns/prod/jazz/discovery/1.0/");
			      Resource appResource = this.model.createResource(OSLCVocabulary.JazzDiscovery.Application);
			      appResource.addProperty(OSLCVocabulary.JazzDiscovery.contextRoot, app.getContextRoot());
			      // The root services location goes in as a string literal, not as a resource.
			      appResource.addProperty(OSLCVocabulary.JazzDiscovery.rootServices, app.getRootServices().getResource());
		}

		for (ServiceContributionResource.Service service : scr.getServices()){
			// Only tracked-resource-set services produce output; other service kinds are skipped.
			if (service instanceof ServiceContributionResource.TrackedResourceSetService){
			      this.model.setNsPrefix("trs", "http://jazz.net/ns/trs#");
			      Resource svc = this.model.createResource(OSLCVocabulary.TRS.TrackedResourceSetProvider);
			      svc.addProperty(OSLCVocabulary.TRS.trackedResourceSet, service.getLocation());
			}
		}
	}
	
	/** encode a Date into an ISO 8601 date string */

	public static String encode(Date date){

		// Each call makes its own formatter, so no SimpleDateFormat instance, which is not
		// thread-safe, is shared. For example, new Date(0) gives "1970-01-01T00:00:00.000Z".
		SimpleDateFormat format = new SimpleDateFormat(ISO_8601);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	/**
	 * Writes an asset and everything attached to it. Most properties are optional and skipped when
	 * null, but contributor, category and artifact references are resolved against the asset's
	 * base. The relation and tag handling at the end depends on the steps above having run first.
	 */
	public Resource encode(Asset asset)
	{
		final Resource assetResource = model.createResource(asset.getBase() + asset.getAbout(), OSLCVocabulary.Asset.Asset);
		if(asset.getTitle()!=null)            assetResource.addProperty(DCTerms.title, asset.getTitle()); 
		if(asset.getDescription()!=null)      assetResource.addProperty(DCTerms.description, asset.getDescription()); 
		if(asset.getSubject()!=null)          assetResource.addProperty(DCTerms.abstract_, asset.getSubject()); 

		if(asset.getContributors()!=null)
		{
			for(ResourceRef contributor: asset.getContributors())
			{
				assetResource.addProperty(DCTerms.contributor, model.createResource(asset.getBase()+contributor.getResource()));
			}
		}

		// The etag is written as ram_asset:revisionCount only if it parses as an int. For example,
		// "007" becomes "7".
		if(asset.getEtag()!=null)             
		{
			try {
				model.setNsPrefix("ram_asset", "http://jazz.net/xmlns/prod/ram/2.0/");
				// A non-numeric etag throws here and the catch below drops it quietly. The
				// ram_asset prefix is registered in any case.
				int rc = Integer.parseInt(asset.getEtag());
				assetResource.addProperty(OSLCVocabulary.RAMAsset.revisionCount, Integer.toString(rc));
			} catch (Exception e) {
				//Format not valid.
			}
		}

		if(asset.getModified() != null)
		{
			// Going through Calendar lets Jena make an xsd:dateTime typed literal instead of a
			// plain string.
			Calendar cal = Calendar.getInstance();
			cal.setTime(asset.getModified());			
			final Literal value = this.model.createTypedLiteral(cal);
			assetResource.addProperty(DCTerms.modified, value);
		}

		if(asset.getType()!=null)             
		{
			// The asset type URI serves both as dcterms:type and as the instance shape, so the
			// type resource doubles as its shape.
			assetResource.addProperty(DCTerms.type, model.createResource(asset.getBase()+ asset.getType().getResource())); 
			assetResource.addProperty(OSLCVocabulary.Core.instanceShape, model.createResource(asset.getBase() + asset.getType().getResource()));
		}


		if(asset.getRAMCommunity()!=null)  
		{
			model.setNsPrefix("ram_asset", "http://jazz.net/xmlns/prod/ram/2.0/");
			assetResource.addProperty(OSLCVocabulary.RAMAsset.community, model.createResource(asset.getBase()+ asset.getRAMCommunity().getResource())); 

		}


		// GUID and version are added together from the same id object.
		if(asset.getId()!=null)
		{
			assetResource.addProperty(OSLCVocabulary.Asset.guid, asset.getId().getGUID());
			assetResource.addProperty(OSLCVocabulary.Asset.version, asset.getId().getVersion());
		}

		
		if(asset.getDbid()!=null)
		{
			// The database id is written as a decimal string identifier.
			assetResource.addProperty(DCTerms.identifier, Integer.toString(asset.getDbid().intValue())); 
			this.model.setNsPrefix("acc", "http://open-services.net/ns/core/acc#");

			// The access context needs both the dbid and the community. Its URI is base +
			// "acclist#" + the URL-encoded community value.
			if(asset.getRAMCommunity()!=null)
				assetResource.addProperty(OSLCVocabulary.ACC2.accessContext, model.createResource(asset.getBase()+"acclist"+"#"+RAMURLEncoder.encode(asset.getRAMCommunity().getValue()))); 

		}

		// State, categories and artifacts are links built from base plus each relative reference.
		if(asset.getState()!=null)
			assetResource.addProperty(OSLCVocabulary.Asset.state, model.createResource(asset.getBase()+asset.getState().getResource())); 

		if(asset.getRAMCategories()!=null)
			for(ResourceRef ref: asset.getRAMCategories())
				assetResource.addProperty(OSLCVocabulary.Asset.categorization, model.createResource(asset.getBase()+ref.getResource())); 

		if(asset.getArtifacts()!=null)
			for(Artifact artifact: asset.getArtifacts())
				assetResource.addProperty(OSLCVocabulary.Asset.artifact, encode(artifact,asset.getBase()));
		
		// Added for every asset, whatever the input: base + "oslc/assetServices".
		assetResource.addProperty(OSLCVocabulary.Core.serviceProvider, model.createResource(asset.getBase() + "oslc" + "/" + "assetServices"));

		if(asset.getArtifactFactory()!=null) 
			assetResource.addProperty(OSLCVocabulary.Asset.artifactFactory, model.createResource(asset.getBase()+asset.getArtifactFactory().getResource()));

		// These ram_asset:tag values are removed again near the end of this method and replaced by
		// oslc_asset:tag statements.
		if(!asset.getTagsList().isEmpty()){
			for (final Tag tag : asset.getTagsList())
			{
				assetResource.addProperty(OSLCVocabulary.RAMAsset.tag, tag.getValue());
			}
		}
		//----------------------------------------- Custom Attributes
		if (!asset.getRAMAttributeValues().isEmpty())
		{
			final String customPropertiesNSURL = MessageFormat.format("{0}custom_properties#", asset.getBase()); //$NON-NLS-1$
			this.model.setNsPrefix("ram_asset_custom_properties", customPropertiesNSURL);
			for (final AttributeValue av : asset.getRAMAttributeValues())
			{
				// The identifier comes from the attribute's href and decides below between a local
				// property and a derived custom_properties id.
				String attributeIdentifier = JAXBLinksUtil.getAttributeIdentifier(av.getAttribute().getHref());


				final StringBuilder oslcID = new StringBuilder();

				if(!attributeIdentifier.startsWith(ATTR_PREFIX)){
					
					// The property URI is the asset URI + "#" + identifier. A matching
					// rdf:Property resource with the attribute title is declared at the same URI.
					// oslcID stays empty here, so the typed handling below is skipped.
					Property p = this.model.createProperty(asset.getBase() + asset.getAbout() + "#" + attributeIdentifier);
					Resource res = this.model.createResource(asset.getBase() + asset.getAbout() + "#" + attributeIdentifier, RDF.Property);
					res.addProperty(DCTerms.title, av.getAttribute().getTitle().toString());
					
					for(String attributeValue: av.getValues()){
						assetResource.addProperty(p, attributeValue);
					}
					
					if(!av.getValues().isEmpty())
						assetResource.addProperty(p, av.getValues().get(0));
					
				}else {
					
					// ".xmi#" is 5 characters, so "classif/assetTypesSchema.xmi#abc" gives the id
					// "_abc".
					if (attributeIdentifier.substring(ATTR_PREFIX.length()).startsWith(".xmi#")){
						oslcID.append("_");
						oslcID.append(attributeIdentifier.substring(ATTR_PREFIX.length() + 5));
					} 
					else if (attributeIdentifier.charAt(ATTR_PREFIX.length()) == '/'){
						// index is the first character after "prefix/". index2 and index3 find the
						// next two slashes, and index4 is the last '#', whose tail becomes the
						// attribute name.
						int index = ATTR_PREFIX.length()+1;
						int index2 = index>-1 ? attributeIdentifier.indexOf("/", index+1): -1;
						int index3 = index2 > -1 ? attributeIdentifier.indexOf("/", index2+1): -1;
						int index4 = attributeIdentifier.lastIndexOf("#");
						// One segment, for example ".../T1/attr#x", gives "_T1___x": the segment,
						// then the text after the last '#'.
						if (index2 > -1 && index3< 0){
							oslcID.append("_");
							oslcID.append(attributeIdentifier.substring(index, index2));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(index4+1));
						} else if (index2 > -1 && index3> -1){
							oslcID.append("_");
							oslcID.append(attributeIdentifier.substring(index2+1, index3));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(index, index2));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(index4+1));

						}
					}
				}

				// Only identifiers that produced an id get a custom property in the shared
				// namespace, with values converted by attribute type.
				if (oslcID.length() > 0){
					final Property customProperty = this.model.createProperty(customPropertiesNSURL + oslcID );

					// When the attribute is absent, no label is written and every value is treated
					// as TEXT.
					final AssetAttribute attribute = av.getAttribute().getValue();
					if(attribute!=null)
						customProperty.addProperty(OSLCVocabulary.Core.label, attribute.getName());

					AttributeType type = attribute==null?AttributeType.TEXT:attribute.getType();
					
					//search for any date type attributes and convert each object in the av list
					for(String val : av.getValues()){
						// Each value of a multi-valued attribute is handled on its own, so one
						// attribute can add several statements.
						switch (type){
						case TEXT:
						case BOOLEAN:
						case NUMBER:
						case RESOURCE:
							assetResource.addProperty(customProperty,val);
							break;
							
						case USER:
							// A user value becomes a link to the users path under the asset base,
							// with the value URL-encoded.
							assetResource.addProperty(customProperty, model.createResource(asset.getBase() + JAXBLinksUtil.USERS_PATH+RAMURLEncoder.encode(val)));
							break;
							
						case DATE:
							// The stored string is parsed to a Date and then written back as an
							// ISO 8601 UTC string literal, not a typed date.
							assetResource.addProperty(customProperty, encode(AttributeConstants.getDate(val)));
							break;
							
						case LINK:
							int startIndex = val.indexOf("href=\"");  //$NON-NLS-1$
							if (startIndex >-1) {
								startIndex = startIndex+6;
							}
							int lastIndex = val.indexOf("\"", startIndex); //$NON-NLS-1$
							
							// When there is no quoted href, this case falls through to default,
							// which stores the raw value as a literal.
							if(lastIndex >-1 && startIndex > -1){
								assetResource.addProperty(customProperty, model.createResource(val.substring(startIndex, lastIndex)));
								break;
							}
						
						default:
							assetResource.addProperty(customProperty,val);
							
						}
					}
					//-------- end of type check
				}	
				
			}
		}

		// The counter runs on into addRelationshipProperty. Related resources therefore continue
		// the numbering after the explicit relationships and do not reuse their reification URIs.
		// Numbering also continues from assets already encoded into this model. For the first
		// such asset with two relationships the URIs end in "#relation0" and "#relation1", and
		// related resources start at "#relation2".
		int relationCount = relationIndex;
		// A null relationship list writes nothing here, and relationCount stays at relationIndex
		// for the related resources.
		if(asset.getRelationships()!=null)
		{
			// Asset is recorded once in the pretty-types list, whichever encoder instance renders
			// it.
			if(isRenderAbbreviatedOutput()){
				//handle pretty print
				//Reification based statement generation
				if(!getPrettyTypes().contains(OSLCVocabulary.Asset.Asset))
					getPrettyTypes().add(OSLCVocabulary.Asset.Asset);

				// DCTerms.relation's local name is "relation", so the reification URIs look like
				// BASE + "#relation3".
				String relativePart = "#"+DCTerms.relation.getLocalName().toString();
				for(Relation relation: asset.getRelationships()){
					String relativePartFinal = relativePart+relationCount++;
					String relationReifiedURI = BASE + relativePartFinal;
					Statement statement = model.createStatement(assetResource, DCTerms.relation,
							model.createResource(asset.getBase()+relation.getResource()));
					model.add(statement);
					// The statement is asserted first and then reified under its numbered URI. The
					// relationshipType is attached to that URI on the next lines, which says which
					// kind of relation the triple is.
					statement.createReifiedStatement(relationReifiedURI);
					//create resource for Reification test
					Resource reifiedResource = model.createResource(relationReifiedURI);
					reifiedResource.addProperty(OSLCVocabulary.Asset.relationshipType, model.createResource(asset.getBase()+ relation.getType().getResource())); 
				}
			} else {
				//create one statement
			for(Relation relation: asset.getRelationships())
			  {
			    // The plain dcterms:relation triple is asserted. The relatedAsset statement below
			    // is only reified, as a blank node that carries the relationship type, without the
			    // explicit model.add used in the abbreviated branch.
			    assetResource.addProperty(DCTerms.relation, model.createResource(asset.getBase()+relation.getResource()));
			    //TODO  what to do when more than one relation type? (possible ambiguity with type name?
				Statement statement = model.createStatement(assetResource, OSLCVocabulary.Asset.relatedAsset, model.createResource(asset.getBase()+relation.getResource()));
			    ReifiedStatement reifiedStatement = statement.createReifiedStatement();
			    reifiedStatement.addProperty(OSLCVocabulary.Asset.relationshipType, model.createResource(asset.getBase()+ relation.getType().getResource())); 
			  }
			}
		}

		// Add the related resources of the asset as relations.

		List<RelatedResource> resources = RelationshipUtil.getRelatedResources(asset);

		// The related resources continue the numbering from relationCount, which the loop above
		// has already moved past the explicit relationships.
		addRelationshipProperty(assetResource, DCTerms.relation, resources, asset.getBase(), relationCount);
		// The next asset starts after every number used here. For example, relationIndex 0 with
		// two relationships and three related resources gives 5.
		relationIndex = relationCount + (resources != null ? resources.size() : 0);
		
		// Drops the ram_asset:tag values added earlier, so tags appear only under oslc_asset:tag,
		// each with a reified readOnly flag.
		assetResource.removeAll(OSLCVocabulary.RAMAsset.tag);
		for(Tag tag:asset.getTagsList()){
		    assetResource.addProperty(OSLCVocabulary.Asset.tag, tag.getValue());
		    Statement statement = model.createStatement(assetResource, OSLCVocabulary.Asset.tag, model.createLiteral(tag.getValue()));
		    ReifiedStatement reifiedStatement = statement.createReifiedStatement();

		    // The readOnly value goes on the reified statement, so it describes this particular
		    // tag and not the asset.
		    reifiedStatement.addLiteral(OSLCVocabulary.Core.readOnly, tag.getReadOnly());
		}
	    
		return assetResource;
	}

	/**
	 * Shared by encode(Asset) for related resources. relationStart must be the first unused
	 * relation number, or the reification URIs would collide with ones already in the model. A
	 * null list writes nothing.
	 */
	protected void addRelationshipProperty(Resource interrimAssetResource, Property relType, List<RelatedResource> resource, String base, int relationStart){

		if(resource != null) {
			if(isRenderAbbreviatedOutput()){
				//handle pretty print
				//Reification based statement generation
				int relationCount = relationStart;

				// The URI fragment comes from relType's local name, so a different property gives
				// a different fragment family.
				String relativePart = "#"+relType.getLocalName().toString();
				for(RelatedResource cr: resource){
					String relativePartFinal = relativePart+relationCount++;
					String relationReifiedURI = BASE + relativePartFinal;
					// The target is cr.getUrl() as it stands, with no base in front, unlike asset
					// relations. The relationship type is still resolved against base.
					Statement statement = model.createStatement(interrimAssetResource, relType,
							model.createResource(cr.getUrl()));
					model.add(statement);
					statement.createReifiedStatement(relationReifiedURI);
					//create resource for Reification test
					Resource reifiedResource = model.createResource(relationReifiedURI);
					reifiedResource.addProperty(OSLCVocabulary.Asset.relationshipType, model.createResource(base + cr.getAttributeUri())); 
				}
			} else {
				//create one statement
				for(RelatedResource cr: resource)
				{
					// In the non-abbreviated branch the reified blank-node statement uses relType
					// itself, not relatedAsset as in encode(Asset).
					interrimAssetResource.addProperty(relType, model.createResource(cr.getUrl()));
					//TODO  what to do when more than one relation type? (possible ambiguity with type name?
					Statement statement =  model.createStatement(interrimAssetResource, relType, model.createResource(cr.getUrl()));
					ReifiedStatement reifiedStatement = statement.createReifiedStatement();
					reifiedStatement.addProperty(OSLCVocabulary.Asset.relationshipType, model.createResource(base + cr.getAttributeUri())); 
				}
			}
		} 
	}
	public Resource encode(Artifact artifact, String base)
	{
		// The artifact's v1 "about" path is turned into its v2 path before the base is added. The
		// title is written without a null check.
		String v2Path = JAXBLinksUtil.getOSLCv2ArtifactPathFromV1Path(artifact.getAbout());
		final Resource artifactResource = model.createResource(base + v2Path, OSLCVocabulary.Asset.Artifact);
		artifactResource.addProperty(DCTerms.title, artifact.getTitle()); 

		if(artifact.getSubject()!=null)  
			artifactResource.addProperty(OSLCVocabulary.Core.label, artifact.getSubject()); 

		if(artifact.getContent()!=null)
			artifactResource.addProperty(OSLCVocabulary.Asset.content, model.createResource(base+artifact.getContent().getResource())); 

		if(artifact.getMimeType()!=null)       artifactResource.addProperty(DCTerms.format, artifact.getMimeType()); 

		// The size is written as a decimal string literal.
		if(artifact.getSize()!=null)
			artifactResource.addProperty(OSLCVocabulary.Asset.size, Long.toString(artifact.getSize().longValue())); 

		if(artifact.getModified() != null)
		{
			// Same Calendar route as for assets, which gives an xsd:dateTime literal.
			Calendar cal = Calendar.getInstance();
			cal.setTime(artifact.getModified());			
			final Literal value = this.model.createTypedLiteral(cal);
			artifactResource.addProperty(DCTerms.modified, value);
		}

		return artifactResource;
	}

	public Resource encode(Assets service, String base)
	{
		// The service is a blank node declaring the asset domain. The four capability lists below
		// are built the same way, each from its own relative URLs against base.
		final Resource serviceResource = model.createResource(OSLCVocabulary.Core.Service);

		serviceResource.addProperty(OSLCVocabulary.Core.domain, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 

		// Only the first factory in the list also gets usage oslc:default. The flag is reset for
		// each capability kind, so each kind has its own default.
		if(service.getFactory()!=null) {
			boolean isDefaultSet = false;
			for(Factory factory: service.getFactory())
			{
				final Resource creationFR = model.createResource(OSLCVocabulary.Core.CreationFactory);
				creationFR.addProperty(DCTerms.title, factory.getTitle()); 
				creationFR.addProperty(OSLCVocabulary.Core.creation, model.createResource(base+factory.getAbout()));
				creationFR.addProperty(OSLCVocabulary.Core.resourceShape, model.createResource(base + JAXBLinksUtil.getOSLCAssetShapeURL()));
				creationFR.addProperty(OSLCVocabulary.Core.resourceType, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 
				creationFR.addProperty(OSLCVocabulary.Core.usage, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 
				if(!isDefaultSet){
					creationFR.addProperty(OSLCVocabulary.Core.usage, model.createResource("http://open-services.net/ns/core#default"));
					isDefaultSet = true;

				}
				serviceResource.addProperty(OSLCVocabulary.Core.creationFactory, creationFR);

			}
		}
		// Query capabilities use the same asset shape URL and the same rule that only the first
		// one is the default.
		if(service.getSimpleQuery()!=null)
		{
			boolean isDefaultSet = false;
			for(SimpleQuery query: service.getSimpleQuery())
			{
				final Resource queryResource = model.createResource(OSLCVocabulary.Core.QueryCapability);
				queryResource.addProperty(DCTerms.title, query.getTitle()); 
				queryResource.addProperty(OSLCVocabulary.Core.queryBase, model.createResource(base+query.getAbout()));
				queryResource.addProperty(OSLCVocabulary.Core.resourceShape, model.createResource(base + JAXBLinksUtil.getOSLCAssetShapeURL()));
				queryResource.addProperty(OSLCVocabulary.Core.resourceType, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 

				queryResource.addProperty(OSLCVocabulary.Core.usage, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 

				if(!isDefaultSet){
					queryResource.addProperty(OSLCVocabulary.Core.usage, model.createResource("http://open-services.net/ns/core#default"));
					isDefaultSet = true;

				}
				serviceResource.addProperty(OSLCVocabulary.Core.queryCapability, queryResource);
			}
		}
		// Dialog hint width and height are passed through as they stand, while the URL is resolved
		// against base.
		if(service.getSelectionDialog()!=null)
		{
			boolean isDefaultSet = false;
			for(Dialog dialog: service.getSelectionDialog())
			{
				final Resource dialogResource = model.createResource(OSLCVocabulary.Core.Dialog);
				dialogResource.addProperty(DCTerms.title, dialog.getTitle());
				dialogResource.addProperty(OSLCVocabulary.Core.label, dialog.getLabel());	
				dialogResource.addProperty(OSLCVocabulary.Core.dialog, model.createResource(base+dialog.getUrl()));
				dialogResource.addProperty(OSLCVocabulary.Core.hintWidth, dialog.getHintWidth());
				dialogResource.addProperty(OSLCVocabulary.Core.hintHeight, dialog.getHintHeight());
				dialogResource.addProperty(OSLCVocabulary.Core.resourceType, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 
				
				dialogResource.addProperty(OSLCVocabulary.Core.usage, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 

				if(!isDefaultSet){
					dialogResource.addProperty(OSLCVocabulary.Core.usage, model.createResource("http://open-services.net/ns/core#default"));
					isDefaultSet = true;

				}

				serviceResource.addProperty(OSLCVocabulary.Core.selectionDialog, dialogResource);
			}
		}
		// Creation dialogs follow the selection dialog layout exactly but are linked through
		// creationDialog.
		if(service.getCreationDialog()!=null)
		{
			boolean isDefaultSet = false;
			for(Dialog dialog: service.getCreationDialog())
			{
				final Resource dialogResource = model.createResource(OSLCVocabulary.Core.Dialog);
				dialogResource.addProperty(DCTerms.title, dialog.getTitle());
				dialogResource.addProperty(OSLCVocabulary.Core.label, dialog.getLabel());	
				dialogResource.addProperty(OSLCVocabulary.Core.dialog, model.createResource(base+dialog.getUrl()));
				dialogResource.addProperty(OSLCVocabulary.Core.hintWidth, dialog.getHintWidth());
				dialogResource.addProperty(OSLCVocabulary.Core.hintHeight, dialog.getHintHeight());
				dialogResource.addProperty(OSLCVocabulary.Core.resourceType, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 
				
				dialogResource.addProperty(OSLCVocabulary.Core.usage, model.createResource(OSLCVocabulary.Asset.Asset.getURI())); 
				if(!isDefaultSet){
					dialogResource.addProperty(OSLCVocabulary.Core.usage, model.createResource("http://open-services.net/ns/core#default"));
					isDefaultSet = true;

				}
				serviceResource.addProperty(OSLCVocabulary.Core.creationDialog, dialogResource);
			}
		}

		// Each call makes a new blank PrefixDefinition, so every service resource has its own four
		// prefix nodes.
		serviceResource.addProperty(OSLCVocabulary.Core.prefixDefinition, encodePrefixDefinition("rdf", RDF.getURI()));
		serviceResource.addProperty(OSLCVocabulary.Core.prefixDefinition, encodePrefixDefinition("dcterms", "http://purl.org/dc/terms/"));
		serviceResource.addProperty(OSLCVocabulary.Core.prefixDefinition, encodePrefixDefinition("oslc", "http://open-services.net/ns/core#"));
		serviceResource.addProperty(OSLCVocabulary.Core.prefixDefinition, encodePrefixDefinition("oslc_asset", "http://open-services.net/ns/asset#"));

		return serviceResource;
	}

	private Resource encodePrefixDefinition(String prefix, String uri)
	{
		// A blank node that pairs a prefix string with its namespace as a resource.
		Resource resource = model.createResource(OSLCVocabulary.Core.PrefixDefinition);
		resource.addProperty(OSLCVocabulary.Core.prefix, prefix);
		resource.addProperty(OSLCVocabulary.Core.prefixBase, model.createResource(uri));
		return resource;
	}

	/**
	 * Writes a query result feed. First a ResponseInfo resource is written, and then a container
	 * for the request URI without parameters, which lists each entry through rdfs:member. Without
	 * a request URI the container is a blank node.
	 */
	public Resource encode(FeedType atomFeed){

		//Jena model
		encodeResponseInfo(atomFeed);

		String uri = null;

		try {
			// A request URI that cannot be parsed is treated the same as a missing one.
			uri = this.request != null  && this.request.getRequestURI() != null ?   this.request.getRequestURI().toString() : null;
		} catch (URISyntaxException e) {
			uri = null;
		}

		Resource resource = null;//anonymous resource
		if(uri != null){
			resource = model.createResource(uri);
		}else {
			resource = model.createResource();
		}

		if(atomFeed.getEntry()!= null){
			model.setNsPrefix("rdfs", RDFS.getURI());

			for(EntryType entry: atomFeed.getEntry()){
				// Entries with inline content are encoded recursively through encode(Object),
				// using only the first content element.
				if(entry.getContent() != null && entry.getContent().getContent() != null && entry.getContent().getContent().size() > 0){
				  resource.addProperty(RDFS.member, encode(entry.getContent().getContent().get(0)));
				} else {
					LinkType xmlLink = null;
					List<LinkType> links = entry.getLink();
					// Otherwise the first link with type "text/xml" names the member, resolved
					// against the entry's base.
					for(LinkType linkType: links){
						if ("text/xml".equals(linkType.getType())){ //$NON-NLS-1$
							xmlLink = linkType;
							break;
						}
					}
					resource.addProperty(RDFS.member, model.createResource(entry.getBase() + xmlLink.getHref()));
				}
			}
			return resource;
		} else {
			return resource;
		}
	}

	/**
	 * Builds the paging description. Its URI is the request URI with the query parameters appended
	 * again, so it differs from the container URI in encode(FeedType).
	 */
	private Resource encodeResponseInfo(FeedType atomFeed){

		String uri = null;
		try {
			uri = this.request != null  && this.request.getRequestURI() != null ?   this.request.getRequestURI().toString() : null;
			Map<String, String> paramMap = request != null ? request.getParameterMap() : null;
			if (uri != null && paramMap != null && !paramMap.isEmpty()){
				char firstParam='?';
				for (String key:paramMap.keySet()){
					uri = uri + firstParam +URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(paramMap.get(key), "UTF-8");
					firstParam='&';
				}
			}
		} catch (URISyntaxException e) {
			uri = null;
		} catch (UnsupportedEncodingException e) {
			uri = null;
		} 

		Resource resource = null;
		// If the URI could not be built, the ResponseInfo becomes a blank node.
		if(uri != null){
			resource = model.createResource(uri, OSLCVocabulary.Core.ResponseInfo);
		}else {
			resource = model.createResource(OSLCVocabulary.Core.ResponseInfo);
		}

		// Only the first title content item is used, through its toString.
		if(atomFeed.getTitle() != null && atomFeed.getTitle().getContent() != null && atomFeed.getTitle().getContent().size() > 0){
			resource.addProperty(DCTerms.title, atomFeed.getTitle().getContent().get(0).toString());
		}

		// totalCount is copied from the feed's extra attribute only when the key is present.
		if(atomFeed.getOtherAttributes().containsKey(ObjectFactory.TOTAL_COUNT_QNAME)){
			resource.addProperty(OSLCVocabulary.Core.totalCount, atomFeed.getOtherAttributes().get(ObjectFactory.TOTAL_COUNT_QNAME));
		}

		//find next page link and add it as a nextPage
		LinkType nextPageLink = null;

		// The first link with rel "next" becomes oslc:nextPage. Later "next" links are ignored.
		if(atomFeed.getLink() != null){
			for(LinkType lt:atomFeed.getLink()){
				if ("next".equals(lt.getRel())){
					nextPageLink = lt;
					break;
				}
			}

			if(nextPageLink != null)
				resource.addProperty(OSLCVocabulary.Core.nextPage, model.createResource(nextPageLink.getHref()));
			return resource;
		} else {
			return resource;
		}
	}
	
	public Resource encode(TrackedResourceSet trs) {
		// The changeLog is encoded inline through encode(ChangeLog), so the whole log ends up in
		// the same model.
		Resource res = model.createResource(trs.getBase()+ trs.getAbout(), OSLCVocabulary.TRS.TrackedResourceSet);
		this.model.setNsPrefix("trs", "http://jazz.net/ns/trs#");		
		res.addProperty(OSLCVocabulary.TRS.base, model.createResource(trs.getBase()+trs.getBaseResource().getResource()));
		res.addProperty(OSLCVocabulary.TRS.changeLog, encode(trs.getChangeLog()));
		return res;
	}
	
	public Resource encode(Base base) {
		// Lists each base member with rdfs:member, resolved against the base's own base URL.
		Resource res = model.createResource(base.getBase()+ base.getAbout(), OSLCVocabulary.TRS.Base);
		this.model.setNsPrefix("trs", "http://jazz.net/ns/trs#");
		if (base.getCutOffEvent()!= null ) {
			res.addProperty(OSLCVocabulary.TRS.cutoffEvent, model.createResource(base.getCutOffEvent().getId()));
		}
		if (base.getResources() != null) {
			for(ResourceRef ref: base.getResources()){
				res.addProperty(RDFS.member, model.createResource(base.getBase()+ref.getResource()));
			}
		}
		
		// The page resource is keyed by the start DBID's base URL, and paging is recorded on it.
		Resource pageResource = model.createResource(base.getBase()+JAXBLinksUtil.getTRSBaseURL(base.getStartAssetDBID()));
		
		// A next DBID of -1 or less means the last page, marked with rdf:nil. For example, 40
		// points at getTRSBaseURL(40).
		if (base.getNextBaseAssetDBID() > -1){
			pageResource.addProperty(OSLCVocabulary.TRS.nextPage, 
						model.createResource(base.getBase()+JAXBLinksUtil.getTRSBaseURL(base.getNextBaseAssetDBID())));
		} else {
			pageResource.addProperty(OSLCVocabulary.TRS.nextPage,RDF.nil);			
		}
		
		
		return res;
	}
	
	public Resource encode(Category category) {
	    // Category URI is base plus href; the display path is stored as dcterms:abstract.
	    Resource res = this.model.createResource(category.getBase() + category.getHref());
	    res.addProperty(DCTerms.title, category.getName());
	    res.addProperty(DCTerms.abstract_, category.getDisplayPath());
	    return(res);
	}
	
	/**
	 * Writes a change log page. previous is rdf:nil when there is no earlier page. When the
	 * changes list is present, it becomes an RDF collection in the same order.
	 */
	public Resource encode(ChangeLog changelog)
	{
	    //Jena model
	    Resource res = this.model.createResource(changelog.getBase()+ changelog.getAbout(), OSLCVocabulary.TRS.ChangeLog);
		this.model.setNsPrefix("trs", "http://jazz.net/ns/trs#");
		if (changelog.getPrevious() != null) {
			res.addProperty(OSLCVocabulary.TRS.previous, model.createResource(changelog.getBase()+changelog.getPrevious().getResource()));
		} else {
			res.addProperty(OSLCVocabulary.TRS.previous, RDF.nil);
		}
		List<RDFNode> ceList = new ArrayList<RDFNode>();
		List<ChangeEvent> changes = changelog.getChanges();
		if (changes != null) {
			for (ChangeEvent changeEvent : changes) {
				Resource cer = null;
				// Each event's id is used as its URI, and its rdf:type follows the kind.
				switch (changeEvent.getType()) {
				case CREATION:
					cer = this.model.createResource(changeEvent.getId(), OSLCVocabulary.TRS.Creation);
					break;
				case MODIFICATION:
					cer = this.model.createResource(changeEvent.getId(), OSLCVocabulary.TRS.Modification);
					break;
				case DELETION:
					cer = this.model.createResource(changeEvent.getId(), OSLCVocabulary.TRS.Deletion);
					break;
				// Events of any other kind are skipped, so they do not enter the list.
				default:
					continue;
				}
				cer.addProperty(OSLCVocabulary.TRS.changed, this.model.createResource(changelog.getBase()+changeEvent.getResource().getResource()));
				// The order number is written as a decimal string.
				cer.addProperty(OSLCVocabulary.TRS.order, Long.toString(changeEvent.getOrder()));
				ceList.add(cer);
			}
			// An empty but non-null changes list still writes trs:changes, as an empty collection.
			// A null list writes none.
			res.addProperty(OSLCVocabulary.TRS.changes, this.model.createList(ceList.toArray(new RDFNode[ceList.size()])));
		}
		return res;
	}

    /**
     * Community and asset type resources both carry just a title at base plus href.
     */
    public Resource encode(Community community) {
	    Resource res = this.model.createResource(community.getBase() + community.getHref());
	    res.addProperty(DCTerms.title, community.getName());
		return(res);
	}

    public Resource encode(AssetType assetType) {
	    Resource res = this.model.createResource(assetType.getBase() + assetType.getHref());
	    res.addProperty(DCTerms.title, assetType.getName());
		return(res);
	}
    
    /**
     * Dispatches on the runtime type to the matching overload. It returns null for an unknown
     * type, for ServiceContributionResource, which returns nothing, and for any Shapes value other
     * than ASSET.
     */
    public Resource encode(Object o){

		if(o instanceof org.melmezo.asset.internal.ServiceProviderCatalog){
		   org.melmezo.asset.internal.ServiceProviderCatalog spc = (org.melmezo.asset.internal.ServiceProviderCatalog) o;
		   return encode(spc);
		}else if (o instanceof org.melmezo.asset.internal.ServiceDescriptor){
		   org.melmezo.asset.internal.ServiceDescriptor sd = (org.melmezo.asset.internal.ServiceDescriptor) o;
		   return encode(sd);
		} else if(o instanceof Asset){
			Asset asset = (Asset) o;
			return encode(asset);
		} else if(o instanceof Artifact){

			Artifact artifact = (Artifact) o;
			return encode (artifact,artifact.getBase());
		} else if(o instanceof FeedType){
			FeedType feed = (FeedType) o;
			return encode(feed);
		} else if(o instanceof JAXBElement){
			// A JAXB wrapper is unwrapped and dispatched again on its value.
			final JAXBElement jb = (javax.xml.bind.JAXBElement) o;
			return encode(jb.getValue());
		} else if(o instanceof com.ibm.ram.internal.jaxb.Artifact){			
			// A JAXB artifact is converted to the internal Artifact and encoded with the JAXB
			// object's base.
			com.ibm.ram.internal.jaxb.Artifact jaxbArtifact = (com.ibm.ram.internal.jaxb.Artifact)o;
			return encode(jaxbArtifact.toOSLCArtifact(),jaxbArtifact.getBase());
		} else if(o instanceof ServiceContributionResource){
			ServiceContributionResource scr = (ServiceContributionResource)o;
			encode(scr);
		} else if(o instanceof TrackedResourceSet) {
			TrackedResourceSet trs = (TrackedResourceSet)o;
			return encode (trs);
		} else if(o instanceof ChangeLog) {
		    ChangeLog cl =  (ChangeLog)o;
		    return(encode(cl));
		} else if(o instanceof Base) {
			Base base = (Base)o;
			return (encode(base));	
		} else if(o instanceof Community) {
		    Community comm =  (Community)o;
		    return(encode(comm));
		} else if(o instanceof AssetType) {
		    AssetType at =  (AssetType)o;
		    return(encode(at));
		} else if(o instanceof Shapes){
			Shapes shape = (Shapes)o;
			// Only the ASSET shape has an encoding; other values fall through to the final return
			// null.
			switch(shape){
			   case ASSET:
				   return encodeAssetShape();
			}
		} else if(o instanceof Category){
		    Category c = (Category)o;
		    return(encode(c));
		} else if(o instanceof CompactRendering){
		    CompactRendering cr = (CompactRendering)o;
		    return(encode(cr));
		}
		return null;
	}
    
    /**
     * Describes the asset resource shape at the request URI, one Property node for each supported
     * property. The request must be set, as it is read without a null check.
     */
    private Resource encodeAssetShape(){
		String uri;
		try {
			uri = this.request.getRequestURI().toString();
		} catch (URISyntaxException e) {
			uri = null;
		}
		
		Resource r = null;//anonymous resource
		if(uri != null){
			r = model.createResource(uri, OSLCVocabulary.Core.ResourceShape);
		}else {
			r = model.createResource(OSLCVocabulary.Core.ResourceShape);
		}
		
		r.addProperty(DCTerms.title, "Asset Management V2 Asset");
		r.addProperty(OSLCVocabulary.Core.describes, OSLCVocabulary.Asset.Asset);
		// Free-text fields are declared as optional XMLLiterals.
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.title, 
				OSLCVocabulary.RDFSyntax.XMLLiteral, OSLCVocabulary.Core.ZeroOrOne, null,null,null,null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.description, 
				OSLCVocabulary.RDFSyntax.XMLLiteral, OSLCVocabulary.Core.ZeroOrOne, null,null,null,null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.abstract_, 
				OSLCVocabulary.RDFSyntax.XMLLiteral, OSLCVocabulary.Core.ZeroOrOne, null,null,null,null));
		// The Person range and value shape here are fixed external URIs passed as strings.
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.creator, 
				OSLCVocabulary.Core.AnyResource, OSLCVocabulary.Core.ZeroOrOne,"http://xmlns.com/foaf/0.1/Person", "http://example.com/oslc/shapes/Person",OSLCVocabulary.Core.Either, null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.contributor, 
				OSLCVocabulary.Core.AnyResource,OSLCVocabulary.Core.ZeroOrOne,"http://xmlns.com/foaf/0.1/Person", "http://example.com/oslc/shapes/Person",OSLCVocabulary.Core.Either, null));
 		// Dates are marked readOnly true. Most other properties pass null, so they get no readOnly
 		// statement.
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.created, 
				OSLCVocabulary.XMLSchema.DateTime, OSLCVocabulary.Core.ZeroOrOne,null,null,null,true));
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
 				DCTerms.modified, 
 				OSLCVocabulary.XMLSchema.DateTime, OSLCVocabulary.Core.ZeroOrOne,null,null,null,true));
		
 		// rdf:type is the one property declared OneOrMany.
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
 				RDF.type, 
 				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.OneOrMany,null,null,OSLCVocabulary.Core.Reference, null));   				 
		
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
 				OSLCVocabulary.Core.serviceProvider, 
 				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.ZeroOrOne,OSLCVocabulary.Core.ServiceProvider.getURI(),null,OSLCVocabulary.Core.Reference, null));   				 
		
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
 				OSLCVocabulary.Core.instanceShape, 
 				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.ZeroOrMany,OSLCVocabulary.Core.ResourceShape.getURI(),null,OSLCVocabulary.Core.Reference, null));   				 
		
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.identifier, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));
		
 		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.guid, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));    
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.version, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.type, 
				OSLCVocabulary.Core.AnyResource, OSLCVocabulary.Core.ZeroOrOne,null,null,OSLCVocabulary.Core.Either, null));

		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.state, 
				OSLCVocabulary.Core.AnyResource, OSLCVocabulary.Core.ZeroOrOne,null,null,OSLCVocabulary.Core.Either, null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.categorization, 
				OSLCVocabulary.Core.AnyResource, OSLCVocabulary.Core.ZeroOrMany,null,null,OSLCVocabulary.Core.Either, null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.manufacturer, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null, null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.model,
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null, null));
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.serialNumber, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null, null));
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.artifact, 
				OSLCVocabulary.Core.LocalResource, OSLCVocabulary.Core.ZeroOrMany,OSLCVocabulary.Asset.Artifact.getURI(),null,OSLCVocabulary.Core.Inline, null));
		
		// artifactFactory is declared ExactlyOne, although encode(Asset) writes it only when the
		// asset has one.
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.artifactFactory, 
				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.ExactlyOne,null,null,OSLCVocabulary.Core.Reference, null));
	
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Core.label, 
				OSLCVocabulary.RDFSyntax.XMLLiteral, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.content, 
				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.ZeroOrOne,null,null,OSLCVocabulary.Core.Reference, null));
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.format, 
				OSLCVocabulary.XMLSchema.String, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));

		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.size, 
				OSLCVocabulary.XMLSchema.Integer, OSLCVocabulary.Core.ZeroOrOne,null,null,null,null));

		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				DCTerms.relation, 
				OSLCVocabulary.Core.Resource, OSLCVocabulary.Core.ZeroOrMany, null,null,null,null));
		
		r.addProperty(OSLCVocabulary.Core.property,createShapePropertyResource(
				OSLCVocabulary.Asset.relationshipType, 
				OSLCVocabulary.Core.AnyResource, OSLCVocabulary.Core.ZeroOrOne, null,null,OSLCVocabulary.Core.Either, null));

		return r;
		
	}
    
	/**
	 * Builds one blank oslc:Property node. The name, definition, valueType and occurs are always
	 * set; the last four arguments are optional and omitted when null.
	 */
	private Resource createShapePropertyResource(Property propertyDefined,
												 Resource valueType,
												 Resource occurs,
												 String range,
												 String valueShape,
												 Resource representation,
												 Boolean readOnly){
		Resource r = this.model.createResource(OSLCVocabulary.Core.Property);
		// The name is the property's local name, for example "title" for dcterms:title.
		r.addProperty(OSLCVocabulary.Core.name, propertyDefined.getLocalName().toString());
		r.addProperty(OSLCVocabulary.Core.propertyDefinition, propertyDefined);
		
		r.addProperty(OSLCVocabulary.Core.valueType, valueType);
        
	
		r.addProperty(OSLCVocabulary.Core.occurs, occurs);
		
		if (range != null){
			r.addProperty(OSLCVocabulary.Core.range, model.createResource(range));
		}
		if (valueShape != null){
			r.addProperty(OSLCVocabulary.Core.valueShape, model.createResource(valueShape));
		}
		if (representation != null){
			r.addProperty(OSLCVocabulary.Core.representation, representation);
		}
		if(readOnly !=null){
			// readOnly is written as the string "true" or "false", not as a typed boolean.
			r.addProperty(OSLCVocabulary.Core.readOnly, readOnly.toString());
		}
		return r;
	}

	/**
	 * Lazily creates the list, so callers always get a non-null, mutable list that is shared with
	 * encode(Asset).
	 */
	public List<Resource> getPrettyTypes() {
		if(prettyTypes == null){
			prettyTypes = new ArrayList<Resource>();
		}
		return prettyTypes;
	}

	public boolean isRenderAbbreviatedOutput() {
		return renderAbbreviatedOutput;
	}
}
