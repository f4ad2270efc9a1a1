/*
 * Turns an OSLC RDF/JSON document into an Artifact or Asset model object, chosen by the class the
 * caller asks for. decode parses the stream and hands the tree to decodeArtifact or decodeAsset,
 * which read known keys into setters. decodeAsset also decodes each nested artifact and removes
 * most handled keys from the parsed object as it goes, so its closing attribute loop sees mostly
 * leftover fields. Every resource link is made relative by stripping the base URL, so each URL in
 * the data must begin with that base.
 */
package com.ibm.ram.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.InputStream;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Relation;
import org.melmezo.asset.internal.ResourceRef;
import org.melmezo.asset.internal.Tag;
import org.melmezo.asset.internal.v2.OSLCDecoder;

/**
 * JSON decoder for a subset of the OSLC RDF/JSON syntax mapping.
 */
public class OSLCJsonDecoder {

  public OSLCJsonDecoder() {
    super();
  }

  /**
   * Decodes the json input for the given resource
   * 
   * @param is
   * @param baseUrl the base url of the oslcs resource
   * @param clazz the expected type resource class from the data
   * @return the object created from the decoded data
   */
  public Object decode(InputStream is, String baseUrl, Class clazz) {
    // The stream is parsed before the class is checked, so it is consumed even when the class is
    // unsupported.
    JsonElement raw = JsonUtil.parseJson(is);
    // Classes are compared by identity, so a subclass of Artifact or Asset is not matched and
    // falls through to null.
    if(Artifact.class == clazz) {
      return decodeArtifact(raw, baseUrl);
    } else if(Asset.class == clazz) {
      return decodeAsset(raw, baseUrl);
    }

    // Any class other than Artifact or Asset yields null, as does a JSON root that is not an
    // object.
    return null;
  }

  /**
   * Each key is optional and is read only when present, so missing keys leave the Artifact's
   * defaults untouched.
   */
  protected Artifact decodeArtifact(JsonElement json, String baseUrl) throws JsonParseException {
    if(!json.isJsonObject()) {
      return null;
    }

    JsonObject rawArtifact = json.getAsJsonObject();

    Artifact artifact = new Artifact();
    artifact.setBase(baseUrl);

    if(rawArtifact.has("oslc_asset:content")) {
      artifact.setContent(getResourceRef(baseUrl, rawArtifact.getAsJsonObject("oslc_asset:content")));
    }

    if(rawArtifact.has("dcterms:title")) {
      artifact.setTitle(rawArtifact.get("dcterms:title").getAsString());
    }

    if(rawArtifact.has("oslc:label")) {
      artifact.setSubject(rawArtifact.get("oslc:label").getAsString());
    }

    if(rawArtifact.has("dcterms:format")) {
      artifact.setMimeType(rawArtifact.get("dcterms:format").getAsString());
    }

    if(rawArtifact.has("oslc_asset:size")) {
      // getAsLong fails with an exception if the size value is not numeric.
      artifact.setSize(rawArtifact.get("oslc_asset:size").getAsLong());
    }

    if(rawArtifact.has("dcterms:modified")) {
      artifact.setModified(OSLCDecoder.decode(rawArtifact.get("dcterms:modified").getAsString()));
    }

    return artifact;
  }

  /**
   * Keys are removed once read so that the attribute loop at the end does not see most of them
   * again; this mutates the caller's parsed tree.
   */
  protected Asset decodeAsset(JsonElement json, String baseUrl) throws JsonParseException {
    if(!json.isJsonObject()) {
      return null;
    }

    JsonObject rawJson = json.getAsJsonObject();
    rawJson.remove("prefixes");  // Ignore
    
    Asset asset = new Asset();
    asset.setBase(baseUrl);

    if(rawJson.has("rdf:about")) {
      asset.setAbout(getRelativeLocation(baseUrl, rawJson.get("rdf:about").getAsString()));
      rawJson.remove("rdf:about");
    }

    if(rawJson.has("dcterms:title")) {
      asset.setTitle(rawJson.get("dcterms:title").getAsString());
      rawJson.remove("dcterms:title");
    }

    if(rawJson.has("dcterms:description")) {
      asset.setDescription(rawJson.get("dcterms:description").getAsString());
      rawJson.remove("dcterms:description");
    }

    if(rawJson.has("dcterms:abstract")) {
      asset.setSubject(rawJson.get("dcterms:abstract").getAsString());
      rawJson.remove("dcterms:abstract");
    }

    if(rawJson.has("dcterms:contributor")) {
      JsonArray contributors = rawJson.getAsJsonArray("dcterms:contributor");
      for(int i = 0; i < contributors.size(); i++) {
        asset.getContributors().add(getResourceRef(baseUrl, contributors.get(i).getAsJsonObject()));
      }
      rawJson.remove("dcterms:contributor");
    }

    if(rawJson.has("ram_asset:community")) {
      asset.setRAMCommunity(getResourceRef(baseUrl, rawJson.getAsJsonObject("ram_asset:community")));
      rawJson.remove("ram_asset:community");
    }

    // oslc:instanceShape takes precedence; dcterms:type is used only when no instance shape is
    // present.
    if(rawJson.has("oslc:instanceShape")) {
      JsonObject rawType = rawJson.getAsJsonObject("oslc:instanceShape");
      asset.setType(getResourceRef(baseUrl, rawType));
    } else if(rawJson.has("dcterms:type")) {
      JsonObject rawType = rawJson.getAsJsonObject("dcterms:type");
      asset.setType(getResourceRef(baseUrl, rawType));
    }
    // Both type keys are removed whether or not either was present or used.
    rawJson.remove("oslc:instanceShape");
    rawJson.remove("dcterms:type");
    
    if(rawJson.has("ram_asset:revisionCount")) {
      asset.setEtag(rawJson.get("ram_asset:revisionCount").getAsString());
      rawJson.remove("ram_asset:revisionCount");
    }

    if(rawJson.has("dcterms:modified")) {
      asset.setModified(OSLCDecoder.decode(rawJson.get("dcterms:modified").getAsString()));
      rawJson.remove("dcterms:modified");
    }

    /*
     * RAM Constants
     */
    if(rawJson.has("oslc_asset:guid") || rawJson.has("oslc_asset:version")) {
      // An AssetID is created only when a guid or a version exists, so an asset with neither keeps
      // no id.
      AssetID id = new AssetID();
      if(rawJson.has("oslc_asset:guid")) {
        id.setGUID(rawJson.get("oslc_asset:guid").getAsString());
        rawJson.remove("oslc_asset:guid");
      }

      if(rawJson.has("oslc_asset:version")) {
        id.setVersion(rawJson.get("oslc_asset:version").getAsString());
        rawJson.remove("oslc_asset:version");
      }

      asset.setId(id);
    }

    if(rawJson.has("oslc_asset:state")) {
      asset.setState(getResourceRef(baseUrl, rawJson.getAsJsonObject("oslc_asset:state")));
      rawJson.remove("oslc_asset:state");
    }

    if(rawJson.has("oslc_asset:categorization")) {
      JsonArray categorization = rawJson.getAsJsonArray("oslc_asset:categorization");
      for(int i = 0; i < categorization.size(); i++) {
        asset.getRAMCategories().add(getResourceRef(baseUrl, categorization.get(i).getAsJsonObject()));
      }
      rawJson.remove("oslc_asset:categorization");
    }

    if(rawJson.has("oslc_asset:tag")) {
      JsonArray tags = rawJson.getAsJsonArray("oslc_asset:tag");
      for(int i = 0; i < tags.size(); i++) {
        // Each tag object must carry both "value" and "oslc:readOnly"; if either is missing, get
        // returns null and the following call throws.
        JsonObject rawTag = tags.get(i).getAsJsonObject();
        asset.getTagsList().add( //
                new Tag( //
                        rawTag.get("value").getAsString(), //
                        rawTag.get("oslc:readOnly").getAsBoolean()));
      }
      rawJson.remove("ram_asset:tag");
    }
    
    /*
     * Relationships
     */
    if(rawJson.has("dcterms:relation")) {
      // Each relation needs an rdf:resource URL under the base and an oslc_asset:relationshipType
      // object.
      JsonArray relations = rawJson.getAsJsonArray("dcterms:relation");
      for(int i = 0; i < relations.size(); i++) {
        JsonObject rawRelation = relations.get(i).getAsJsonObject();

        Relation relation = new Relation();
        relation.setResource(getRelativeLocation(baseUrl, rawRelation.get("rdf:resource").getAsString()));
        relation.setType(getResourceRef(baseUrl, rawRelation.getAsJsonObject("oslc_asset:relationshipType")));

        asset.getRelationships().add(relation);
      }

      rawJson.remove("dcterms:relation");
    }

    if (rawJson.has("oslc_asset:artifact")) {
      JsonArray artifacts = rawJson.getAsJsonArray("oslc_asset:artifact");
      for (int i = 0; i < artifacts.size(); i++) {
        // Non-object entries make decodeArtifact return null, and that null is still added to the
        // list.
        asset.getArtifacts().add(decodeArtifact(artifacts.get(i), baseUrl));
      }
    }

    
    /*
     * Attributes
     */
    Set<Map.Entry<String, JsonElement>> jsonFields = rawJson.entrySet();
    // Iterates the fields left after the removals above; keys without a colon are skipped.
    for (Map.Entry<String,JsonElement> field : jsonFields){
    	// Only the text before the first colon and between the first and second colon is used;
    	// anything after a second colon is ignored.
    	String[] parts = field.getKey().split(":");
    	if (parts.length < 2){
    		continue;
    	}
    	
    	String nsPrefix = parts[0];
    	String attribute = parts[1];
        // Custom-property keys are handled only when the name after the prefix starts with an
        // underscore; other names under this prefix are ignored.
        if ("ram_asset_custom_properties".equals(nsPrefix)){
        	if (attribute.startsWith("_")){
        		String calculatedID = null;
        		String attributeID = attribute.substring(1);
        		// The name is split on "___" separators: two separators mark a community and
        		// asset-type attribute, one marks an asset-type attribute, and none marks a global
        		// one.
        		int sep1 = attributeID.indexOf("___");
        		int sep2 = -1;
        		boolean communityAssetTypeAttribute = false;
        		boolean assetTypeAttribute = false;
        		boolean globalAttribute = false;

        		if (sep1 > -1){
        			sep2 = attributeID.indexOf("___", sep1 + 3);
        		}

        		if (sep1 > -1 && sep2 > -1){
        			communityAssetTypeAttribute = true;
        		}

        		if (!communityAssetTypeAttribute){
        			if (sep1 > -1 ){
        				assetTypeAttribute = true;
        			}
        		}

        		if (!communityAssetTypeAttribute && !assetTypeAttribute){
        			globalAttribute = true;
        		}

        		// For "_A___B___C", sep1 is 1 and sep2 is 5, giving
        		// "classif/assetTypesSchema/B/A/container.xmi#C".
        		if (communityAssetTypeAttribute){
        			calculatedID = new StringBuilder("classif/assetTypesSchema/")
        					.append(attributeID.substring(sep1 + 3, sep2))
        					.append("/")
        					.append(attributeID.substring(0, sep1))
        					.append("/").append("container.xmi#").append(attributeID.substring(sep2 + 3)).toString();;
        		}

        		// For "_A___C", sep1 is 1 and sep2 stays -1, giving
        		// "classif/assetTypesSchema/A/container.xmi#C".
        		if (assetTypeAttribute){
        			calculatedID = new StringBuilder(
        					"classif/assetTypesSchema/")
        					.append(attributeID.substring(0, sep1))
        					.append("/").append("container.xmi#")
        					.append(attributeID.substring(sep1 + 3)).toString();
        		}

        		// For "_X", no separator is found, giving "classif/assetTypesSchema.xmi#X".
        		if (globalAttribute){
        			calculatedID = new StringBuilder(
        					"classif/assetTypesSchema.xmi#").append(attributeID).toString();
        		} 

    			// Exactly one of the three flags is set above, so an ID is always built at this
    			// point.
    			if (calculatedID != null){
              		AttributeValue av = new AttributeValue();
            		av.setAttribute(JAXBLinksUtil.getLink(calculatedID));
            		
                    // a linked resource is an object and has no string value
                    JsonElement rawValue = rawJson.get(field.getKey());
                    // A null value here routes the field into the linked-resource branch below.
                    String value = rawValue.isJsonObject() ? null : rawValue.getAsString();
            		
            		// A string containing "http" and USERS_PATH is read as a user URL and reduced
            		// to its identifier. The cut starts at USERS_PATH.
            		if (value == null || (value.contains("http") && value.contains(JAXBLinksUtil.USERS_PATH))) {
                        if (value != null) {
                            //user value
                            value = JAXBLinksUtil.getUserIdentifier(value.substring(value
                                .indexOf(JAXBLinksUtil.USERS_PATH)));
                        } else {
                            //else its a linked resource; so we have to get the link.
                            JsonObject url = rawJson.getAsJsonObject(field.getKey());
                            // The URL is escaped because it is written both into the href
                            // attribute and into the anchor text.
                            value = escapeHtml(url.get("rdf:resource").getAsString());
                            value = new StringBuilder("<a href=\"").append(value).append(
                                "\">").append(value).append("</a>").toString();
                        }
                        av.getValues().add(value);
            		}else{
            			//Check if the value is a date, in which case it is reformatted.
            			Date date = OSLCDecoder.decode(value);
                        // OSLCDecoder.decode returns null for text it cannot read as a date, and
                        // the raw string is then kept unchanged.
                        if (date == null) {
                            av.getValues().add(value);
                        } else {
                            // The shared format object is locked so concurrent decoders do not
                            // format through it at the same time.
                            synchronized (AttributeConstants.DATE_FORMAT) {
                                av.getValues().add(AttributeConstants.DATE_FORMAT.format(date));
                            }
                        }
            		}

              		asset.getRAMAttributeValues().add(av);
    			}
        	}
        } else if (attribute.startsWith("ca.")){
        	// replace removes every occurrence of "ca.", not only the leading one.
        	attribute = attribute.replace("ca.", "");
            // The field must be a JSON object with a "value" member; a plain string here makes
            // getAsJsonObject throw.
            JsonObject rawAttribute = rawJson.getAsJsonObject(field.getKey());
            AttributeValue av = new AttributeValue();

            av.setAttribute(JAXBLinksUtil.getLink(attribute));
            av.getValues().add(rawAttribute.get("value").getAsString());
      		asset.getRAMAttributeValues().add(av);        	
        }
    }

    return asset;
  }
  
  private ResourceRef getResourceRef(String baseUrl, JsonObject object) {
    // The referenced object must contain rdf:resource; its URL is made relative before the link is
    // built.
    return JAXBLinksUtil.getResourceRef(getRelativeLocation(baseUrl, object.get("rdf:resource").getAsString()), null);
  }
  
  /**
   * The base URL's length is cut from the front without checking that it matches; a URL shorter
   * than the base throws StringIndexOutOfBoundsException.
   */
  private String getRelativeLocation(String baseUrl, String fullUrl) {
    return fullUrl.substring(baseUrl.length());
  }

  private static String escapeHtml(String text) {
    // Escapes the five HTML-significant characters one at a time, so "a&b" becomes "a&amp;b" and a
    // double quote becomes "&quot;".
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
}
