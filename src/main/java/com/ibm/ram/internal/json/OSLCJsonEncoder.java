/*
 * Converts asset-repository model objects into OSLC-style JSON trees for Gson: serialize hands an
 * Asset, ServiceDescriptor or Artifact to its own encoder, and each encoder fills a JsonObject
 * whose keys are prefixed RDF terms. The encoders share small private helpers that skip null or
 * empty input and wrap links as {"rdf:resource": url} objects. Most links are built by joining
 * strings onto the source's base URL. An asset embeds its artifacts by copying its base URL onto
 * each one and calling encodeArtifact without prefixes. No state is kept on the instance between
 * calls.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AttributeType;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Assets;
import org.melmezo.asset.internal.Dialog;
import org.melmezo.asset.internal.Factory;
import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.ResourceRef;
import org.melmezo.asset.internal.ServiceDescriptor;
import org.melmezo.asset.internal.SimpleQuery;
import org.melmezo.asset.internal.Tag;
import org.melmezo.asset.internal.v2.OSLCEncoder;

/**
 * Generic over T so one instance can be registered for several model types; the runtime class of
 * src, not T, picks the encoder.
 */
public class OSLCJsonEncoder<T> implements JsonSerializer<T> {

	
	/* (non-Javadoc)
	 * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
	 */
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context)
	{
		// Checks run in this order, and any other type yields null instead of a JSON element.
		if (src instanceof Asset)
		{
			// A top-level asset carries its own prefixes block.
			return encodeAsset((Asset) src, true);
		}
		else if (src instanceof ServiceDescriptor)
		{
			return encodeServiceDescriptor((ServiceDescriptor) src);
		}
		else if (src instanceof Artifact)
		{
			return encodeArtifact((Artifact) src, true);
		}
		
		return null;
	}

	
	/**
	 * Builds one asset's JSON; includePrefix controls both the "prefixes" object and whether the
	 * j0 prefix for self-defined attributes can be registered in it.
	 */
	public JsonElement encodeAsset(Asset src, boolean includePrefix)
	{
		JsonObject json = new JsonObject();

		// Relative links below are made by plain string joining, e.g. base + "oslc/assetServices"
		// for the service provider.
		String baseUrl = src.getBase();
		
		// Stays null when includePrefix is false; later code writes to it only under the same
		// flag.
		JsonObject prefixes = null;
		if(includePrefix)
		{
			// A fresh base object is returned, so adding the RAM namespaces here leaves other
			// outputs untouched.
			prefixes = encodeBasePrefixes();
			// RAM acc
			prefixes.addProperty("acc", "http://jazz.net/ns/acp#");
			// RAM namespace to make question when required
			prefixes.addProperty("ram_asset", "http://jazz.net/xmlns/prod/ram/2.0/");
			// RAM custom properties namespace, to be discovered via ODM
			prefixes.addProperty("ram_asset_custom_properties", baseUrl + "custom_properties" + "#");
			
			// Added before custom attributes are read, so the j0 entry put into the same object
			// later still shows up in the output.
			json.add("prefixes", prefixes);
		}
		
		// Asset Type
		encodeRdfResource(json, baseUrl, "oslc:instanceShape", src.getType());
		// Community
		encodeRdfResource(json, baseUrl, "ram_asset:community", src.getRAMCommunity());
		// Contributors
		encodeRdfResources(json, baseUrl, "dcterms:contributor", src.getContributors());

		// Title/Modified/Service Provider
		encodeProperty(json, "dcterms:title", src.getTitle());
		// A null modified date leaves the key out; otherwise OSLCEncoder formats it.
		encodeTime(json, "dcterms:modified", src.getModified());
		encodeRdfResource(json, "oslc:serviceProvider", baseUrl + "oslc" + "/" + "assetServices");
		// ACC dbid
		if (src.getDbid() != null){
			// The database id is written as a string identifier and also builds the access-control
			// link, e.g. dbid 42 gives base + "acc/assets/42".
			json.addProperty("dcterms:identifier",Integer.toString(src.getDbid()));
			encodeRdfResource(json,"acc:accessControl",baseUrl+"acc/assets"+"/"+src.getDbid());
		}
		// Asset type
		encodeRdfResource(json, baseUrl, "dcterms:type", src.getType());
		// Description
		encodeProperty(json, "dcterms:description", src.getDescription());
		// Subject
		encodeProperty(json, "dcterms:abstract", src.getSubject());
		// Asset Factory
		encodeRdfResource(json, baseUrl, "oslc_asset:artifactFactory", src.getArtifactFactory());
		// Asset State
		encodeRdfResource(json, baseUrl, "oslc_asset:state", src.getState());
		// rdf:type
		encodeRdfResource(json,"rdf:type","http://open-services.net/ns/asset#Asset");
		
		// eTag
		encodeProperty(json, "ram_asset:revisionCount", src.getEtag());
		
		// Add in ID stuff
		if (src.getId() != null)
		{
			encodeProperty(json, "oslc_asset:guid", src.getId().getGUID());
			encodeProperty(json, "oslc_asset:version", src.getId().getVersion());
			// The asset's own URI has the form base + "oslc/assets/<guid>/<version>".
			json.addProperty("rdf:about",baseUrl+"oslc"+"/"+"assets"+"/"+ src.getId().getGUID()+"/"+src.getId().getVersion());

		}
		
		// Category
		encodeRdfResources(json, baseUrl, "oslc_asset:categorization", src.getRAMCategories());
		
		// Tags
		JsonArray tags = new JsonArray();
		// Tags are gathered first, and the array is attached only when at least one tag exists.
		for (Tag tag : src.getTagsList())
		{
			JsonObject jsonTag = new JsonObject();
			jsonTag.addProperty("value", tag.getValue());
			jsonTag.addProperty("oslc:readOnly", tag.isReadOnlye());
			tags.add(jsonTag);
		}
		if(tags.size()!=0)
			json.add("oslc_asset:tag", tags);
		
		/**
		 * Relationships
		 */
		if (src.getRelationships() != null && ! src.getRelationships().isEmpty())
		{
			JsonArray relations = new JsonArray();
			for (Relation relation : src.getRelationships())
			{
				JsonObject jsonRelation = new JsonObject();
				// Both the related resource and its relationship type are resolved against the
				// asset's base.
				jsonRelation.addProperty("rdf:resource", baseUrl + relation.getResource());
				encodeRdfResource(jsonRelation, "oslc_asset:relationshipType", baseUrl + relation.getType().getResource());
				relations.add(jsonRelation);
			}
			json.add("dcterms:relation", relations);
		}
		
		/**
		 * Custom properties
		 */
		if (src.getRAMAttributeValues() != null && ! src.getRAMAttributeValues().isEmpty())
		{
			// Identifiers starting with this prefix are standard schema attributes mapped to
			// ram_asset_custom_properties names; all others are self-defined and written under the
			// j0 prefix.
			final String attrPrefix = "classif/assetTypesSchema";
			// Makes sure the j0 prefix is registered at most once per asset, however many
			// self-defined attributes it has.
			boolean addedSelfDefinedPrefix = false;

			for (AttributeValue av : src.getRAMAttributeValues())
			{
				// extract the attribute identifier
				String attributeIdentifier = JAXBLinksUtil.getAttributeIdentifier(av.getAttribute().getHref());
				// Stays empty when a standard identifier fits none of the shapes below; such an
				// attribute is then skipped at the length check.
				StringBuilder oslcID = new StringBuilder();
				if(attributeIdentifier.startsWith(attrPrefix)) 
				{
					/*
					 * STANDARD ATTRIBUTE WAS FOUND - WE ADD THE PRECENDING 
					 * UNDERSCORES TO THE ATTRIBUTE LABEL
					 */
					
					int firstSlashIndex;
					int secondSlashIndex;
					int thirdSlashIndex;
					int fragmentIndex;
					
					// For example "classif/assetTypesSchema.xmi#owner" becomes "_owner": the five
					// characters of ".xmi#" are skipped.
					if (attributeIdentifier.substring(attrPrefix.length()).startsWith(".xmi#")) 
					{
						oslcID.append("_");
						oslcID.append(attributeIdentifier.substring(attrPrefix.length()+5));
					} 
					else if (attributeIdentifier.charAt(attrPrefix.length()) == '/') 
					{
						// Index just past the slash that follows the prefix, i.e. the start of the
						// first path segment.
						firstSlashIndex = attrPrefix.length() + 1 ;
						secondSlashIndex =  firstSlashIndex > -1 ? attributeIdentifier.indexOf("/", firstSlashIndex + 1) : -1;
						thirdSlashIndex =  secondSlashIndex > -1 ? attributeIdentifier.indexOf("/", secondSlashIndex + 1) : -1;
						fragmentIndex = attributeIdentifier.lastIndexOf("#");
						// One segment, e.g. "classif/assetTypesSchema/A/s.xmi#attr" gives
						// "_A___attr", the part after the last '#' being the attribute name.
						if (secondSlashIndex > -1 && thirdSlashIndex < 0) 
						{
							oslcID.append("_");
							oslcID.append(attributeIdentifier.substring(firstSlashIndex, secondSlashIndex));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(fragmentIndex + 1));
						} 
						else if ((secondSlashIndex > -1 && thirdSlashIndex > -1)) 
						{
							// Two segments, e.g. "classif/assetTypesSchema/A/B/s.xmi#attr" gives
							// "_B___A___attr", the second segment coming first.
							oslcID.append("_");
							oslcID.append(attributeIdentifier.substring(secondSlashIndex + 1, thirdSlashIndex));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(firstSlashIndex, secondSlashIndex));
							oslcID.append("___");
							oslcID.append(attributeIdentifier.substring(fragmentIndex + 1));
						} 
					}
				} 
				else 
				{
					/*
					 * SELF-DEFINED ATTRIBUTE WAS FOUND -  
					 * WE DEFINE A NEW PREFIX AND ADD IT TO THE LABEL
					 */
					
					// Add self-defined prefix
					if (includePrefix && !addedSelfDefinedPrefix) {
						addedSelfDefinedPrefix = true;
						// j0 is bound to the asset's own URI, so self-defined property names
						// resolve relative to this asset.
						prefixes.addProperty("j0", 
								baseUrl + "oslc" + "/" + "assets" + 
								"/" + src.getId().getGUID() + "/" + src.getId().getVersion());
					}

					// Set each self-defined attribute
					JsonObject customAttr = new JsonObject();
					// Values go into an array under "value"; with no values the key is left out.
					encodeProperties(customAttr, "value", av.getValues());
					customAttr.addProperty("dcterms:title", av.getAttribute().getTitle().toString());
					encodeRdfResource(customAttr, "rdf:type", "http://www.w3.org/1999/02/22-rdf-syntax-ns#Property");

					// The key keeps the raw identifier behind "j0:ca.", so these attributes never
					// get the underscore form.
					json.add("j0:ca." + attributeIdentifier, customAttr);
				}
				
				if(oslcID.length()>0) 
				{
					String propertyName = "ram_asset_custom_properties:" + oslcID.toString();
				
					AssetAttribute attribute = av.getAttribute().getValue();
					// Without a resolved attribute definition every value is written as plain
					// text.
					AttributeType type = (attribute == null ? AttributeType.TEXT : attribute.getType());
					for(String val : av.getValues())
					{
						switch(type)
						{
							case TEXT:
							case RESOURCE:
								json.addProperty(propertyName,val);
								break;
							case LINK:
								int startIndex = val.indexOf("href=\"");
								if (startIndex > -1)
									startIndex += 6;
								
								int lastIndex = val.indexOf("\"", startIndex);
								if (lastIndex > -1 && startIndex > -1)
									encodeRdfResource(json, propertyName, val.substring(startIndex, lastIndex));
								else
									json.addProperty(propertyName,val);
								break;
							case USER:
								// User values become links to the users path, URL-encoded so names
								// with spaces or slashes stay one path segment.
								encodeRdfResource(json, propertyName, baseUrl + JAXBLinksUtil.USERS_PATH + RAMURLEncoder.encode(val));
								break;
							case DATE:
								// If AttributeConstants.getDate returns null, encodeTime leaves
								// the key out.
								encodeTime(json, propertyName, AttributeConstants.getDate(val));
								break;
							default: // treat all other types as text
								json.addProperty(propertyName,val);
								break;	
						}
					}
					
				}
			}
		}
		
		/**
		 * Add the artifacts
		 */
		if (src.getArtifacts() != null && ! src.getArtifacts().isEmpty())
		{
			JsonArray artifacts = new JsonArray();
			for (Artifact artifact : src.getArtifacts())
			{
				// Changes the artifact object itself so its content links resolve against the
				// asset's base.
				artifact.setBase(baseUrl);
				// false keeps the prefixes block at the asset level only.
				artifacts.add(encodeArtifact(artifact,false));
			}
			
			json.add("oslc_asset:artifact", artifacts);
		}
		return json;
	}
	
	/**
	 * Builds an OSLC service provider: publisher, prefix definitions and one service listing
	 * creation factories, query capabilities and creation and selection dialogs, with links
	 * resolved against the descriptor's base.
	 */
	protected JsonElement encodeServiceDescriptor(ServiceDescriptor src) 
	{
		final JsonObject json = new JsonObject();
		
		// Base Prefixes
		json.add("prefixes", encodeBasePrefixes());

		String baseUrl = src.getBase();
		
		// Description & title
		json.addProperty("dcterms:description", src.getDescription());
		json.addProperty("dcterms:title", src.getTitle());
		json.addProperty("rdf:about", baseUrl + src.getAbout());
		// rdf:type
		encodeRdfResource(json,"rdf:type","http://open-services.net/ns/core#ServiceProvider");
		// Contributor
		JsonObject publisher = new JsonObject();
		// Attached while still empty; Gson objects are mutable, so the fields filled in below
		// appear in the output.
		json.add("dcterms:publisher", publisher);
		encodeRdfResource(publisher, "oslc:icon", baseUrl + src.getContributor().getIcon());
		publisher.addProperty("dcterms:identifier", src.getContributor().getIdentifier());
		publisher.addProperty("dcterms:title", src.getContributor().getTitle());
		encodeRdfResource(publisher,"rdf:type","http://open-services.net/ns/core#Publisher");
		
		// Prefixes
		JsonArray prefixDefs = new JsonArray();
		// Lists the four namespaces of encodeBasePrefixes as oslc:prefix and oslc:prefixBase
		// pairs.
		prefixDefs.add(encodePrefix("dcterms", "http://purl.org/dc/terms/"));
		prefixDefs.add(encodePrefix("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#"));
		prefixDefs.add(encodePrefix("oslc", "http://open-services.net/ns/core#"));
		prefixDefs.add(encodePrefix("oslc_asset", "http://open-services.net/ns/asset#"));
		json.add("oslc:prefixDefinition", prefixDefs);
		
		// OSLC Service & Domain
		JsonObject service = new JsonObject();
		json.add("oslc:service", service);
		encodeRdfResource(service, "oslc:domain", "http://open-services.net/ns/asset#Asset");
		encodeRdfResource(service,"rdf:type","http://open-services.net/ns/core#Service");
		
		Assets assets = src.getAssets();
		// Creation factory
		JsonArray factories = new JsonArray();
		// Each factory posts to base + its about path and points to the shared asset shape at base
		// + "oslc/shapes/assets".
		for (Factory factory : assets.getFactory())
		{
			JsonObject creationFact = new JsonObject();
			encodeRdfResource(creationFact,"rdf:type","http://open-services.net/ns/core#CreationFactory");
			creationFact.addProperty("dcterms:title", factory.getTitle());
			encodeRdfResource(creationFact,"oslc:creation",baseUrl + factory.getAbout());
			encodeRdfResource(creationFact,"oslc:resourceShape",baseUrl+"oslc"+"/"+"shapes"+"/"+"assets");
			encodeRdfResource(creationFact, "oslc:usage", "http://open-services.net/ns/core#default");
			encodeRdfResource(creationFact, "oslc:usage", "http://open-services.net/ns/asset#Asset");
			encodeRdfResource(creationFact, "oslc:resourceType", "http://open-services.net/ns/asset#Asset");

			factories.add(creationFact);
		}
		
		service.add("oslc:creationFactory", factories);
		
		/*
		 *  Query capability
		 */

		
		JsonArray queries = new JsonArray();
		// Each query capability takes its query base from the query's about path, joined onto the
		// base.
		for (SimpleQuery query : assets.getSimpleQuery())
		{
			JsonObject queryCap = new JsonObject(); 
			encodeRdfResource(queryCap, "oslc:usage", "http://open-services.net/ns/core#default");
			encodeRdfResource(queryCap, "oslc:usage", "http://open-services.net/ns/asset#Asset");
			encodeRdfResource(queryCap, "oslc:resourceType", "http://open-services.net/ns/asset#Asset");
			encodeRdfResource(queryCap,"rdf:type","http://open-services.net/ns/core#QueryCapability");
			encodeRdfResource(queryCap,"oslc:resourceShape",baseUrl+"oslc"+"/"+"shapes"+"/"+"assets");
			
			encodeRdfResource(queryCap,"oslc:queryBase",baseUrl + query.getAbout());
			queryCap.addProperty("dcterms:title", query.getTitle());				
			
			queries.add(queryCap);
		}
		
		service.add("oslc:queryCapability", queries);

		/*
		 *  Creation dialog
		 */	
		JsonArray createDialogs = new JsonArray();
		// encodeDialog appends to the array passed in, so an empty dialog list still yields an
		// empty array that is added.
		encodeDialog(createDialogs, assets.getCreationDialog(), baseUrl);
		service.add("oslc:creationDialog", createDialogs);

		/*
		 *  Selection dialog
		 */		
		JsonArray selectionDialogs = new JsonArray();
		encodeDialog(selectionDialogs, assets.getSelectionDialog(), baseUrl);
		service.add("oslc:selectionDialog", selectionDialogs);
		
		return json;
	}


	/**
	 * Appends one OSLC Dialog object per entry, with the size hints and label taken from the
	 * dialog and its URL joined onto the base.
	 */
	private void encodeDialog(JsonArray jsonParent, List<Dialog> dialogs, String baseUrl) 
	{		
		for(Dialog dialog : dialogs)
		{
			JsonObject jsonDialog = new JsonObject();
			encodeRdfResource(jsonDialog, "oslc:usage", "http://open-services.net/ns/core#default");
			encodeRdfResource(jsonDialog, "oslc:usage", "http://open-services.net/ns/asset#Asset");
			encodeRdfResource(jsonDialog, "oslc:resourceType", "http://open-services.net/ns/asset#Asset");
			jsonDialog.addProperty("oslc:hintHeight", dialog.getHintHeight());
			jsonDialog.addProperty("oslc:hintWidth", dialog.getHintWidth());
			encodeRdfResource(jsonDialog, "oslc:dialog", baseUrl + dialog.getUrl());
			jsonDialog.addProperty("oslc:label", dialog.getLabel());
			jsonDialog.addProperty("dcterms:title", dialog.getTitle());
			encodeRdfResource(jsonDialog, "rdf:type", "http://open-services.net/ns/core#Dialog");
			
			jsonParent.add(jsonDialog);
		}
	}


	/**
	 * Builds one prefix definition entry: the short name as text and the namespace as a resource
	 * link.
	 */
	private JsonObject encodePrefix(String prefix, String base) 
	{
		JsonObject jsonPre = new JsonObject();
		jsonPre.addProperty("oslc:prefix", prefix);
		encodeRdfResource(jsonPre,"oslc:prefixBase",base);
		return jsonPre;
	}
	

	/**
	 * Builds one artifact's JSON; content whose reference kind is "url" is written as given (empty
	 * base), while other references, or no reference at all, get the artifact's base prefixed.
	 */
	protected JsonElement encodeArtifact(Artifact artifact, boolean includePrefixes) 
	{
		JsonObject json = new JsonObject();

		// Prefixes
		if(includePrefixes)
			json.add("prefixes", encodeBasePrefixes());
		
		// Title & label
		encodeProperty(json, "dcterms:title", artifact.getTitle());
		encodeProperty(json, "oslc:label", artifact.getSubject());
		// Content, link or doc
		if (artifact.getReference()!= null)
			encodeRdfResource(json, "url".equals(artifact.getReference().getKind()) ? "" : artifact.getBase(), "oslc_asset:content", artifact.getContent());
		else 
			encodeRdfResource(json, artifact.getBase(), "oslc_asset:content", artifact.getContent());
		// Format
		encodeProperty(json, "dcterms:format", artifact.getMimeType());
		// rdf:type
		encodeRdfResource(json, "rdf:type", "http://open-services.net/ns/asset#Artifact");
		// Size
		if (artifact.getSize() != null)
			encodeProperty(json, "oslc_asset:size", artifact.getSize().toString());
		// Modified
		if (artifact.getModified() != null)
			encodeProperty(json, "dcterms:modified", OSLCEncoder.encode(artifact.getModified()));

		// Size and modified date are omitted when null, so the object may hold only title, format
		// and type.
		return json;
	}


	/**
	 * Holds the four namespaces that every top-level document declares; a new object is made on
	 * each call.
	 */
	private JsonObject encodeBasePrefixes() 
	{
		JsonObject prefixes = new JsonObject();
		prefixes.addProperty("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
		prefixes.addProperty("dcterms", "http://purl.org/dc/terms/");
		prefixes.addProperty("oslc_asset", "http://open-services.net/ns/asset#");
		prefixes.addProperty("oslc", "http://open-services.net/ns/core#");
		return prefixes;
	}


	/**
	 * Writes a list of references as an array of rdf:resource objects joined onto baseUrl; a null
	 * or empty list leaves the key out.
	 */
	private void encodeRdfResources(JsonObject json, String baseUrl, String property, List<ResourceRef> refs)
	{
		if (refs == null || refs.isEmpty())
			return;
			
		JsonArray array = new JsonArray();
		for (ResourceRef ref : refs)
		{
			JsonObject encodedProp = new JsonObject();
			encodedProp.addProperty("rdf:resource", baseUrl + ref.getResource());
			array.add(encodedProp);
		}
		json.add(property, array);
	}

	/**
	 * A null reference leaves the key out; otherwise the reference is joined onto baseUrl.
	 */
	private void encodeRdfResource(JsonObject json, String baseUrl, String property, ResourceRef ref)
	{
		if (ref == null)
			return;
		
		encodeRdfResource(json, property, baseUrl + ref.getResource());
	}

	/**
	 * Lowest-level link helper: the resource string is used exactly as given, with no base added.
	 */
	private void encodeRdfResource(JsonObject json, String property, String resource)
	{
		JsonObject encodedProp = new JsonObject();
		encodedProp.addProperty("rdf:resource", resource);
		json.add(property, encodedProp);
	}

	private void encodeTime(JsonObject json, String property, Date date)
	{
		if (date != null)
			json.addProperty(property, OSLCEncoder.encode(date));	
	}
	
	private void encodeProperty(JsonObject json, String property, String value)
	{
		if (value != null)
			json.addProperty(property, value);
	}
	
	/**
	 * Turns a string list into a JSON array of primitives; a null or empty list leaves the key
	 * out.
	 */
	private void encodeProperties(JsonObject json, String property, List<String> values)
	{
		if (values == null || values.isEmpty())
			return;
			
		JsonArray array = new JsonArray();
		for (String value : values)
		{
			array.add(new JsonPrimitive(value));
		}
		json.add(property, array);
	}
}
