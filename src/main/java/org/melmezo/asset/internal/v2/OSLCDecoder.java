/*
 * Reads an RDF document from a stream into a Jena model once, in the constructor, then turns
 * resources of known OSLC classes into the application's asset, artifact, service descriptor,
 * catalog and response-info objects. Each public no-argument decode method lists the subjects
 * typed with one class and hands them to decodeSubject, which dispatches on the subject's own
 * rdf:type values. URIs that begin with the server base are stored relative to it through
 * getRelativeLocation, and the base itself is copied onto several result objects. Asset decoding
 * also maps custom-property predicates to attribute links and splits dcterms relation statements
 * into relationships and related resources. The model and server base are the only shared state,
 * and both are set before any decode call can run.
 */
package org.melmezo.asset.internal.v2;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RSIterator;
import com.hp.hpl.jena.rdf.model.ReifiedStatement;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Assets;
import org.melmezo.asset.internal.Contributor;
import org.melmezo.asset.internal.Dialog;
import org.melmezo.asset.internal.Factory;
import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.ResourceRef;
import org.melmezo.asset.internal.ServiceDescriptor;
import org.melmezo.asset.internal.ServiceProvider;
import org.melmezo.asset.internal.ServiceProviderCatalog;
import org.melmezo.asset.internal.ServiceProviderEntry;
import org.melmezo.asset.internal.SimpleQuery;
import org.melmezo.asset.internal.Tag;

public class OSLCDecoder {

    /**
     * Holds every statement parsed from the input. All decoding queries it, and its namespace
     * prefix map is what identifies custom-property predicates in decodeAsset.
     */
    private Model model;
    /**
     * Prefix stripped from URIs by getRelativeLocation and copied onto results through setBase. It
     * must be non-null, because String.startsWith throws on a null argument.
     */
    private final String serverBase;

    /**
     * Parses timestamps with millisecond precision and a literal Z suffix, read as UTC. A new
     * formatter is built on every call, so calls share no formatter state. Returns null on a
     * ParseException, and decodeAsset relies on that null to tell date literals from plain text.
     */
    public static Date decode(String s) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads the whole stream into a default in-memory model. The fixed base URI given to read only
     * resolves relative URIs inside the document and is unrelated to serverBase. The stream is not
     * closed here.
     */
    public OSLCDecoder(InputStream is, String serverBase) {
        this.serverBase = serverBase;
        
        model = ModelFactory.createDefaultModel();
        model = model.read(is, "http://someserver/ram");
    }

    /**
     * Lists every subject whose rdf:type is the given class and returns the first one that
     * decodeSubject turns into a non-null object, in the model iterator's order. Returns null when
     * no subject has that type or none of them decodes.
     */
    protected Object decode(Resource rdfType) {
        Object  result = null;
        ResIterator subjects = model.listSubjectsWithProperty(RDF.type, rdfType);

        while (subjects.hasNext()) {
            Resource s = subjects.next();

            result = decodeSubject(s);
            
            if (result != null) {
            	break;
            }
        }   
        
        return result;
    }

    /**
     * Returns null when the document has no subject typed as an asset.
     */
    public Asset decodeAsset() {
    	return (Asset)decode(OSLCVocabulary.Asset.Asset);
    }

    public Artifact decodeArtifact() {
    	return (Artifact)decode(OSLCVocabulary.Asset.Artifact);
    }

    /**
     * Walks the subject's rdf:type values and decodes by the first one that equals one of five
     * known classes. Unknown types are skipped, and null is returned when none match, which lets
     * decode try the next subject.
     */
    protected Object decodeSubject(Resource subject) {    	
        StmtIterator typeStmtsItr = subject.listProperties(RDF.type);

        while (typeStmtsItr.hasNext()) {
        	Statement stmt = typeStmtsItr.next();
	        Resource type = stmt.getObject().asResource();
	        
	        if (OSLCVocabulary.Asset.Asset.equals(type)) {
	            return decodeAsset(subject);
	        } else if (OSLCVocabulary.Asset.Artifact.equals(type)) {
	            return decodeArtifact(subject);
	        } else if (OSLCVocabulary.Core.ServiceProviderCatalog.equals(type)) {
	            return decodeServiceProviderCatalog(subject);
	        } else if (OSLCVocabulary.Core.ServiceProvider.equals(type)) {
	            return decodeServiceProvider(subject);
	        } else if (OSLCVocabulary.Core.ResponseInfo.equals(type)) {
	        	return decodeResponseInfo(subject);
	        } 
        }

        return null;
    }

    /**
     * Treats title, description, publisher and service as required. getProperty returns null for a
     * missing property, so the chained calls throw NullPointerException if any of them is absent.
     */
    private ServiceDescriptor decodeServiceProvider(Resource subject) {
        ServiceDescriptor sd = new ServiceDescriptor();

        // Base element of the request URL
        sd.setBase(serverBase);

        // Exclude the base element of the request URL when setting the 'About'
        sd.setAbout(getRelativeLocation(subject.getURI()));
        sd.setTitle(subject.getProperty(DCTerms.title).getObject().asLiteral().getString());
        sd.setDescription(subject.getProperty(DCTerms.description).getObject().asLiteral().getString());
        sd.setContributor(decodeContributor(subject.getPropertyResourceValue(DCTerms.publisher)));
        sd.setAssets(decodeAssets(subject.getPropertyResourceValue(OSLCVocabulary.Core.service)));

        return sd;
    }

    /**
     * Reads one creation factory, one query capability, one selection dialog and one creation
     * dialog from the service resource, each assumed present, so each list in the returned Assets
     * gets exactly one entry. Only one value of each property is read even if the service has
     * several.
     */
    private Assets decodeAssets(Resource subject) {
        Assets a = new Assets();
        Resource cfr = subject.getPropertyResourceValue(OSLCVocabulary.Core.creationFactory);
        Factory cf = new Factory();

        // The factory's About is the target of its creation property, not the factory resource's
        // own URI.
        cf.setAbout(getRelativeLocation(cfr.getProperty(OSLCVocabulary.Core.creation).getObject().asResource().getURI()));
        cf.setTitle(cfr.getProperty(DCTerms.title).getObject().asLiteral().getString());
        a.getFactory().add(cf);

        Resource sqr = subject.getPropertyResourceValue(OSLCVocabulary.Core.queryCapability);
        SimpleQuery sq = new SimpleQuery();

        // Likewise, the query's About comes from queryBase rather than from the capability
        // resource.
        sq.setAbout(getRelativeLocation(sqr.getProperty(OSLCVocabulary.Core.queryBase).getObject().asResource().getURI()));
        sq.setTitle(sqr.getProperty(DCTerms.title).getObject().asLiteral().getString());
        a.getSimpleQuery().add(sq);

        Resource sdr = subject.getPropertyResourceValue(OSLCVocabulary.Core.selectionDialog);
        Dialog sd = new Dialog();

        sd.setUrl(getRelativeLocation(sdr.getProperty(OSLCVocabulary.Core.dialog).getObject().asResource().getURI()));
        sd.setTitle(sdr.getProperty(DCTerms.title).getObject().asLiteral().getString());
        sd.setLabel(sdr.getProperty(OSLCVocabulary.Core.label).getObject().asLiteral().getString());
        // Hint width and height stay strings, as read from the literals, with no numeric check.
        sd.setHintWidth(sdr.getProperty(OSLCVocabulary.Core.hintWidth).getObject().asLiteral().getString());
        sd.setHintHeight(sdr.getProperty(OSLCVocabulary.Core.hintHeight).getObject().asLiteral().getString());
        a.getSelectionDialog().add(sd);

        Resource cdr = subject.getPropertyResourceValue(OSLCVocabulary.Core.creationDialog);
        Dialog cd = new Dialog();

        // The creation dialog is read the same way as the selection dialog, with the same required
        // properties.
        cd.setUrl(getRelativeLocation(cdr.getProperty(OSLCVocabulary.Core.dialog).getObject().asResource().getURI()));
        cd.setTitle(cdr.getProperty(DCTerms.title).getObject().asLiteral().getString());
        cd.setLabel(cdr.getProperty(OSLCVocabulary.Core.label).getObject().asLiteral().getString());
        cd.setHintWidth(cdr.getProperty(OSLCVocabulary.Core.hintWidth).getObject().asLiteral().getString());
        cd.setHintHeight(cdr.getProperty(OSLCVocabulary.Core.hintHeight).getObject().asLiteral().getString());
        a.getCreationDialog().add(cd);

        return a;
    }

    /**
     * Icon, identifier and title are all required. The icon must be a URI resource, and its
     * location is made relative like other links.
     */
    private Contributor decodeContributor(Resource subject) {
        Contributor c = new Contributor();

        c.setIcon(getRelativeLocation(subject.getProperty(OSLCVocabulary.Core.icon).getObject().asResource().getURI()));
        c.setIdentifier(subject.getProperty(DCTerms.identifier).getObject().asLiteral().getString());
        c.setTitle(subject.getProperty(DCTerms.title).getObject().asLiteral().getString());

        return c;
    }

    /**
     * The title is required. Each serviceProvider value becomes one entry, in the model's
     * iteration order, and each value must be a resource.
     */
    private ServiceProviderCatalog decodeServiceProviderCatalog(Resource subject) {
        ServiceProviderCatalog catalog = new ServiceProviderCatalog();
        catalog.setTitle(subject.getProperty(DCTerms.title).getObject().asLiteral().getString());
        StmtIterator svcProvidersItr = subject.listProperties(OSLCVocabulary.Core.serviceProvider);
        if (svcProvidersItr != null) {
            while (svcProvidersItr.hasNext()) {
            	Statement svcProviderStmt = svcProvidersItr.next();
                catalog.getEntries().add(decodeServiceProviderEntry(svcProviderStmt.getObject().asResource()));
            }
        }
        return catalog;
    }

    /**
     * The provider's services reference is built from the provider resource's own URI, made
     * relative. Its title is required.
     */
    private ServiceProviderEntry decodeServiceProviderEntry(Resource resource) {
        ServiceProviderEntry entry = new ServiceProviderEntry();
        ServiceProvider provider = new ServiceProvider();
        
        provider.setServices(getResourceRef(resource.getURI()));
        provider.setTitle(resource.getProperty(DCTerms.title).getObject().asLiteral().getString());
        entry.setServiceProvider(provider);
        
        return entry;
    }

    /**
     * Strips serverBase by plain string prefix comparison. For example, with serverBase "base/"
     * the URI "base/assets/1" gives "assets/1", while "other/assets/1" is returned unchanged. A
     * null URI, such as that of a blank node, throws here.
     */
    private String getRelativeLocation(String uri) {
        if (uri.startsWith(serverBase)) {
            return uri.substring(serverBase.length());
        }
        return uri;
    }

    /**
     * Wraps the relative location in a ResourceRef through JAXBLinksUtil, passing null as the
     * second argument.
     */
    private ResourceRef getResourceRef(String uri) {
        return JAXBLinksUtil.getResourceRef(getRelativeLocation(uri), null);
    }

    /**
     * Lower-cases with Locale.ROOT so the scheme check does not depend on the default locale, then
     * accepts only the http and https schemes.
     */
    private static boolean isWebLink(String uri) {
        String lower = uri.toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character as
     * is. Each character is examined once, so an ampersand produced by an earlier replacement is
     * never escaped again; for example a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Unlike the service decoders, every single-valued property here is guarded by hasProperty, so
     * a missing one just leaves the field unset. Multi-valued properties are appended in model
     * order. Two later passes add custom attributes and relations.
     */
    protected Asset decodeAsset(Resource s) {


        Asset asset = new Asset();
        asset.setBase(serverBase);
        // Guards blank-node subjects, whose URI is null and would make getRelativeLocation throw.
        if (s.getURI() != null) {
            asset.setAbout(getRelativeLocation(s.getURI()));
        }
        
        if (s.hasProperty(DCTerms.title)) {
            asset.setTitle(s.getProperty(DCTerms.title).getObject().asLiteral().getString());
        }
        
        if (s.hasProperty(DCTerms.description)) {
            asset.setDescription(s.getProperty(DCTerms.description).getObject().asLiteral().getString());
        }
        
        if (s.hasProperty(DCTerms.abstract_)) {
            asset.setSubject(s.getProperty(DCTerms.abstract_).getObject().asLiteral().getString());
        }
        
        // Each contributor value must be a URI resource, because asResource fails on a literal.
        StmtIterator contribsItr = s.listProperties(DCTerms.contributor);
        if (contribsItr != null) {
            while (contribsItr.hasNext()) {
            	Statement cs = contribsItr.next();
                asset.getContributors().add(getResourceRef(cs.getObject().asResource().getURI()));
            }
        }
        
        if (s.hasProperty(OSLCVocabulary.RAMAsset.community)) {
        	asset.setRAMCommunity(getResourceRef(s.getProperty(OSLCVocabulary.RAMAsset.community).getObject().asResource().getURI()));
        }
        
        if (s.hasProperty(DCTerms.type)) {
        	asset.setType(getResourceRef(s.getProperty(DCTerms.type).getObject().asResource().getURI()));
        }

        if (s.hasProperty(OSLCVocabulary.RAMAsset.revisionCount)) {
        	asset.setEtag(s.getProperty(OSLCVocabulary.RAMAsset.revisionCount).getObject().asLiteral().getString());
        }

        if (s.hasProperty(DCTerms.modified)) {
        	// decode yields null for text that does not match the timestamp pattern, so modified
        	// can end up set to null.
        	asset.setModified(decode(s.getProperty(DCTerms.modified).getObject().asLiteral().getString()));
        }

        // An AssetID is attached only when a guid or a version exists, and whichever of the two is
        // missing stays unset.
        if (s.hasProperty(OSLCVocabulary.Asset.guid) || s.hasProperty(OSLCVocabulary.Asset.version)) {
        	AssetID id = new AssetID();
        	if (s.hasProperty(OSLCVocabulary.Asset.guid)) {
            	id.setGUID(s.getProperty(OSLCVocabulary.Asset.guid).getObject().asLiteral().getString());        		
        	}
        	if (s.hasProperty(OSLCVocabulary.Asset.version)) {
        		id.setVersion(s.getProperty(OSLCVocabulary.Asset.version).getObject().asLiteral().getString());
        	}
            asset.setId(id);
        }
        
        if (s.hasProperty(OSLCVocabulary.Asset.state)) {
            asset.setState(getResourceRef(s.getProperty(OSLCVocabulary.Asset.state).getObject().asResource().getURI()));
        }
        
        StmtIterator catStmtItr = s.listProperties(OSLCVocabulary.Asset.categorization);
        while (catStmtItr.hasNext()) {
        	Statement catStmt = catStmtItr.next();
            asset.getRAMCategories().add(getResourceRef(catStmt.getObject().asResource().getURI()));
        }
        
        // Artifacts are decoded inline from the linked resources, using the same rules as
        // decodeArtifact.
        StmtIterator artifactStmtItr = s.listProperties(OSLCVocabulary.Asset.artifact);
        while (artifactStmtItr.hasNext()) {
            Statement artifactStmt = artifactStmtItr.next();
            asset.getArtifacts().add(decodeArtifact(artifactStmt.getObject().asResource()));
        }
        StmtIterator tagStmtItr = s.listProperties(OSLCVocabulary.Asset.tag);
        while (tagStmtItr.hasNext()){
        	Statement tagStmt = tagStmtItr.next();
        	asset.getTagsList().add(new Tag(tagStmt.getObject().asLiteral().getString(), false));
        }
        // Second pass over every property of the subject. Predicates in the namespace bound to the
        // prefix ram_asset_custom_properties are consumed here and end with continue. Other
        // predicates are self-defined attributes only if their namespace lies under the subject's
        // own URI plus "#".
        StmtIterator listProperties = s.listProperties();
        if (listProperties != null) {
        	while (listProperties.hasNext()) {
        		Statement statement = listProperties.nextStatement();
        		String nsURI = statement.getPredicate().getNameSpace();
        		// Recognition depends on the prefix declared in the input document. The same
        		// namespace declared under another prefix is not treated as a custom property.
        		String nsPrefix = model.getNsURIPrefix(nsURI);
        		
        		if ("ram_asset_custom_properties".equals(nsPrefix)) {
        			String predicateURI = statement.getPredicate().getURI();
        			
        			int index = predicateURI.indexOf(nsURI);
        			// The local part after the namespace must start with an underscore, and
        			// attributeID is everything after that underscore. For example, the local part
        			// "_T___C___A" gives attributeID "T___C___A".
        			if (index > -1 && predicateURI.charAt(index+nsURI.length()) == '_') {
        				String calculatedID = null;
        				String attributeID = predicateURI.substring(nsURI.length()+1);
        				
        				// Triple underscores separate the parts. With attributeID "T___C___A",
        				// sep1 is 1 and sep2 is 5.
        				int sep1 = attributeID.indexOf("___");
        				int sep2 = sep1 > -1 ? attributeID.indexOf("___", sep1+3) : -1;
        				boolean communityAssetTypeAttribute = false, assetTypeAttribute = false, globalAttribute = false;
        				
        				// Exactly one of the three flags ends up true. Two separators mean a
        				// community attribute, one separator means an asset-type attribute, and
        				// none means a global attribute, so calculatedID is always set.
        				if (sep1 > -1 && sep2 > -1) {
        					communityAssetTypeAttribute = true;
        				}
        				if (!communityAssetTypeAttribute && sep1 > -1) {
        					assetTypeAttribute = true;
        				}
        				if (!communityAssetTypeAttribute && !assetTypeAttribute) {
        					globalAttribute = true;
        				}
        				
        				// With "T___C___A" this gives
        				// "classif/assetTypesSchema/C/T/container.xmi#A", so the middle part comes
        				// before the first part.
        				if (communityAssetTypeAttribute) {
            				calculatedID = new StringBuilder("classif/assetTypesSchema/")
            				.append(attributeID.substring(sep1+3, sep2))
            				.append("/")
            				.append(attributeID.substring(0,sep1))
            				.append("/container.xmi#")
            				.append(attributeID.substring(sep2+3)).toString();;
            				
        				}
        				
        				// With "T___A" this gives "classif/assetTypesSchema/T/container.xmi#A".
        				if (assetTypeAttribute) {
        					calculatedID = new StringBuilder("classif/assetTypesSchema/")
            				.append(attributeID.substring(0,sep1))
            				.append("/container.xmi#")
            				.append(attributeID.substring(sep1+3)).toString();
        				}
        				
        				// With "A" this gives "classif/assetTypesSchema.xmi#A".
        				if (globalAttribute) {
        					calculatedID = new StringBuilder("classif/assetTypesSchema.xmi#").append(attributeID).toString();
        				}
        				
        				if (calculatedID != null) {
        					AttributeValue av = new AttributeValue();
        					av.setAttribute(JAXBLinksUtil.getLink(calculatedID));
        					if(statement.getObject().isLiteral()) {
        						//Check if the string is a date, if so transform it in the correct format
        						String literalValue = statement.getObject().asLiteral().getString();
        						Date date = decode(literalValue);
        						// Literals that parse as timestamps are re-rendered with the
        						// shared AttributeConstants formatter, and all other literals are
        						// kept verbatim.
        						if(date == null) {
        							av.getValues().add(literalValue);
        						} else {
        							// Formatting locks the shared formatter object, so concurrent
        							// decoders never use it at the same time.
        							synchronized (AttributeConstants.DATE_FORMAT) {
        								av.getValues().add(AttributeConstants.DATE_FORMAT.format(date));
        							}
        						}
        						
                			} else if (statement.getObject().isURIResource()) {
                				String uri = statement.getObject().asResource().getURI();
                				if (uri.startsWith(serverBase) && uri.contains(JAXBLinksUtil.USERS_PATH)) {
                					uri = JAXBLinksUtil.getUserIdentifier(uri.substring(uri.indexOf(JAXBLinksUtil.USERS_PATH)));
                				} else if (isWebLink(uri)) {
                					String escapedUri = escapeHtml(uri);
                					uri = new StringBuilder("<a href=\"").append(escapedUri).append("\">").append(escapedUri).append("</a>").toString();
                				} else {
                					uri = escapeHtml(uri);
                				}
                				av.getValues().add(uri);
                			}
        					// Added even when the object is a blank node, which is neither literal
        					// nor URI, so the AttributeValue can carry no values.
        					asset.getRAMAttributeValues().add(av);
        				}
        				
        			}
        			continue;
        		}
        		
        		// Self-defined attributes live in a namespace formed by the subject's URI plus
        		// "#". Their object must be a literal, because asLiteral is called without a
        		// check.
        		if (nsURI != null && nsURI.startsWith(s.getURI()+"#")) {

            		String predicateURI = statement.getPredicate().getURI();
            		String object = statement.getObject().asLiteral().getString();
            		String localName = statement.getPredicate().getLocalName();
            		
            		if (predicateURI != null) {
            			// Scans every statement in the model for a dcterms:title whose subject is
            			// the predicate itself. For each title found, the value joins an existing
            			// AttributeValue whose link href equals the predicate's local name, or
            			// else starts a new one labelled with that title.
            			StmtIterator iter = statement.getPredicate().getModel().listStatements();
            			while (iter.hasNext()) {
            				Statement selfDefinedAttributeStatement = iter.next();
            				String subject = selfDefinedAttributeStatement.getSubject().getURI();
            				if (predicateURI.equals(subject) && DCTerms.title.getURI().equals(selfDefinedAttributeStatement.getPredicate().getURI())
            						&& selfDefinedAttributeStatement.getObject().isLiteral()) {
            					String attributeTitle = selfDefinedAttributeStatement.getObject().asLiteral().getString();
            					//Attributes having the same name are added to the same set
            					boolean found = false;
                				for(AttributeValue av : asset.getRAMAttributeValues()){
                					if(av.getAttribute().getHref().equals(localName)){
                						av.getValues().add(object);
                						found = true;
                						break;
                					}
                				}
                				if (!found) {
        							AttributeValue av = new AttributeValue();
        							av.setAttribute(JAXBLinksUtil.getLink(attributeTitle, localName));
        							av.getValues().add(object);
        							asset.getRAMAttributeValues().add(av);
                				}
            				}
            			}
            		}
        		}
	        }
        }

        // Relation objects must be URI resources. Targets whose URI contains ".xmi#" are gathered
        // as related resources typed "any", all others become Relation entries, and the gathered
        // list is handed to RelationshipUtil with the asset.
        StmtIterator relatedStatementIter = s.listProperties(DCTerms.relation);
        String relationshipTypeName = OSLCVocabulary.Asset.relationshipType.toString();
        List<RelatedResource> relatedList = new ArrayList<RelatedResource>();

        while(relatedStatementIter.hasNext()){
            Statement relatedStatement = relatedStatementIter.next();

            String relationURI = relatedStatement.getObject().asResource().getURI();

            /*Mapping data is collected as related resources*/
            if(relationURI.contains(".xmi#")){
                relatedList.add(getRelatedResource(relatedStatement, "any"));
            }else{
                asset.getRelationships().add(getRelationship(relatedStatement, relationURI, relationshipTypeName));
            }
        }
        RelationshipUtil.setRelatedResources(asset, relatedList);

        return asset;
    }

    /**
     * Looks for a relationshipType statement that belongs to this relation. If no statement
     * matches, the relation keeps only its resource and its type stays unset.
     */
    private Relation getRelationship(Statement relatedStatement, String relationURI, String relationshipTypeName){

        Relation relation = new Relation();
        relation.setResource(getRelativeLocation(relationURI));

        // Scans the whole model on each call, so cost grows with model size times the number of
        // relations.
        StmtIterator statementIter = relatedStatement.getObject().getModel().listStatements();
        while(statementIter.hasNext()){
            Statement statement = statementIter.next();
            if(relationshipTypeName.equals(statement.getPredicate().getURI())){
                /*Match by URI value*/
                String uri = null, targetUri = null;
                // For a reified relation, the first reification's URI must equal the subject of
                // the relationshipType statement.
                if(relatedStatement.isReified()){
                    /*Target Relation URI value on reified statement*/
                    uri = relatedStatement.listReifiedStatements().nextRS().getURI();
                    targetUri = statement.getSubject().asResource().getURI();
                }else{
                    /*Target Relation URI value on object*/
                    uri = relatedStatement.getObject().asResource().getURI();
                    // Otherwise the relationshipType subject must carry an rdf:object equal to the
                    // relation target. The subject needs at least one rdf:object, or next() throws
                    // NoSuchElementException.
                    targetUri = statement.getSubject().listProperties(RDF.object).next().getObject().asResource().getURI();
                }

                if(uri != null && uri.equals(targetUri)){
                    // The first match wins, and its relationshipType value is stored as the type,
                    // made relative.
                    relation.setType(getResourceRef(statement.getResource().getURI()));
                    break;
                }
            }
        }
        return relation;
    }

    /**
     * Requires the relation statement to be reified, with a relationshipType on its first
     * reification. Otherwise next() or the chained calls throw.
     */
    private RelatedResource getRelatedResource(Statement relatedStmt, String relationshipType){
        RSIterator reifiedStatmentItr = relatedStmt.listReifiedStatements();
        ReifiedStatement reifiedStatement = reifiedStatmentItr.next();
        Statement relTypeStmt = reifiedStatement.getProperty(OSLCVocabulary.Asset.relationshipType);
        String relType = relTypeStmt.getObject().asResource().getURI();
		// The target URI is passed absolute, while only the relationship type is made relative to
		// serverBase.
		return new RelatedResource(relatedStmt.getObject().asResource().getURI(),null, null, null, relationshipType, getRelativeLocation(relType));
    }

    /**
     * Every artifact field is optional. The label goes into subject, the format into the MIME
     * type, and size is read with getLong, which fails on a literal that is not numeric.
     */
    protected Artifact decodeArtifact(Resource s) {
        Artifact artifact = new Artifact();
        artifact.setBase(serverBase);

        if (s.hasProperty(OSLCVocabulary.Asset.content)) {
            artifact.setContent(getResourceRef(s.getProperty(OSLCVocabulary.Asset.content).getObject().asResource().getURI()));
        }
        if (s.hasProperty(DCTerms.title)) {
        	artifact.setTitle(s.getProperty(DCTerms.title).getObject().asLiteral().getString());
        }
        if (s.hasProperty(OSLCVocabulary.Core.label)) {
        	artifact.setSubject(s.getProperty(OSLCVocabulary.Core.label).getObject().asLiteral().getString());
        }
        if (s.hasProperty(DCTerms.format)) {
        	artifact.setMimeType(s.getProperty(DCTerms.format).getObject().asLiteral().getString());
        }
        if (s.hasProperty(OSLCVocabulary.Asset.size)) {
        	artifact.setSize(s.getProperty(OSLCVocabulary.Asset.size).getObject().asLiteral().getLong());
        }
        if (s.hasProperty(DCTerms.modified)) {
        	artifact.setModified(decode(s.getProperty(DCTerms.modified).getObject().asLiteral().getString()));
        }
        
        return artifact;
    }

    /**
     * Like decodeAsset, these entry points return null when no subject of the class decodes. The
     * cast assumes the first decoded object matches the requested class.
     */
    public ServiceProviderCatalog decodeServiceProviderCatalog() {
 		return (ServiceProviderCatalog)decode(OSLCVocabulary.Core.ServiceProviderCatalog);
    }

    public ServiceDescriptor decodeServiceProvider() {
    	return (ServiceDescriptor) decode(OSLCVocabulary.Core.ServiceProvider);
    }

    public ResponseInfo decodeResponseInfo() {
    	return (ResponseInfo)decode(OSLCVocabulary.Core.ResponseInfo);
    }
    
    /**
     * About is taken unconditionally, so the subject must have a URI. The remaining fields are
     * optional, totalCount stays a string, and nextPage must be a URI resource, stored relative.
     */
    private ResponseInfo decodeResponseInfo(Resource subject) {
    	ResponseInfo rInfo = new ResponseInfo();
    	rInfo.setBase(serverBase);
        
    	rInfo.setAbout(getRelativeLocation(subject.getURI()));
    	if (subject.hasProperty(DCTerms.title)) {
    		rInfo.setTitle(subject.getProperty(DCTerms.title).getObject().asLiteral().getString());
    	}
    	if (subject.hasProperty(DCTerms.description)) {
    		rInfo.setDescription(subject.getProperty(DCTerms.description).getObject().asLiteral().getString());
    	}
    	if (subject.hasProperty(OSLCVocabulary.Core.totalCount)) {
            rInfo.setCount(subject.getProperty(OSLCVocabulary.Core.totalCount).getObject().asLiteral().getString());    		
    	}
    	if (subject.hasProperty(OSLCVocabulary.Core.nextPage)) {
            rInfo.setNextPage(
            	getRelativeLocation(subject.getProperty(OSLCVocabulary.Core.nextPage).getObject().asResource().getURI()));
    	}

        return rInfo;
    }
}
