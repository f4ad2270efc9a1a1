/*
 * Converts repository model objects (artifacts, attributes, classification schemas and their node
 * descriptors) into JAXB transfer objects, and uses JAXBLinksUtil to attach links to them.
 * Artifact conversion walks the solution's artifact tree depth-first and flattens every nested
 * artifact into one list of detail links, with ArtifactPropOptions deciding which optional fields
 * are filled. Category lookup searches a schema's descriptor tree recursively, comparing each
 * node's URI, which is the localized schema URI plus "#" plus the node's fragment. Every method is
 * static, and no state is kept apart from the logger.
 */
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.jaxb.Artifact;
import com.ibm.ram.internal.jaxb.ArtifactReference;
import com.ibm.ram.internal.jaxb.ArtifactType;
import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AttributeType;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;
import com.ibm.ram.internal.jaxb.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class JAXBRichLinksUtil {

	protected static Logger LOGGER = Logger.getLogger(JAXBRichLinksUtil.class);
	
	/**
	 * 	
		    <atom:link href="http://host:port/ram/assets/{uuid}/version/{uuid}/artifact/{path}/{name}"
			    rel="RAMAssetArtifactCollection" title="Artifacts"/>
			<atom:link href="http://host:port/ram/assets/{uuid}/version/{uuid}/artifact/{path}"
			    rel="RAMAssetArtifacts" title="Artifacts in folder"/>
	 *
	 * @param asset
	 * @param artifactProps
	 * @param baseURL
	 */
	public static List<Link<Artifact>> getArtifactLinks(Asset asset, ArtifactPropOptions artifactProps, String baseURL) {
		// An asset without a solution yields the shared empty Collections.EMPTY_LIST. Otherwise
		// the recursive overload fills a fresh list.
		if (asset.getSolution() != null) {
			return getArtifactLinks(asset, asset.getSolution().getArtifact(), new ArrayList(), artifactProps, baseURL);
		} else {
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Get teh proper index into an artifact path where we should cut off the artifact name, and get the enclosing folder.
	 * Be sure that we don't cut off a path such as foo/bar/One://three at the "://" separator.
	 * @param artifactPath
	 */
	public static int getArtifactLastSlashIndex(String artifactPath) {
		int lastSlashIndex = artifactPath.lastIndexOf("/");
		if ((lastSlashIndex > 1) && (artifactPath.charAt(lastSlashIndex-1) == '/') && (artifactPath.charAt(lastSlashIndex-2) == ':')) {
			// :/ Let's go back a little more.
			lastSlashIndex= artifactPath.lastIndexOf("/", lastSlashIndex-2);
		}
		return lastSlashIndex;		
	}
	
	/**
	 * Appends to ret and returns that same list. Each artifact is added before its children are
	 * visited, so parents precede their descendants.
	 */
	private static List<Link<Artifact>> getArtifactLinks(Asset asset, List<com.ibm.ram.defaultprofile.Artifact> artifacts, List<Link<Artifact>> ret, ArtifactPropOptions artifactProps, String baseURL) {
		if(artifacts != null){
			ArtifactAdapter adapter = ArtifactAdapter.getAdapter(asset);
			for(Iterator<com.ibm.ram.defaultprofile.Artifact> i = artifacts.iterator(); i.hasNext();){
				com.ibm.ram.defaultprofile.Artifact artifactSDO = i.next();
				Artifact artifact = new Artifact();
				
				String pathIncludingName = artifactSDO.computePathInSolution("/");
				int lastSlashIndex = getArtifactLastSlashIndex(pathIncludingName);
				String path = pathIncludingName.substring(0, lastSlashIndex);	
				//Fix incorrectly extracted paths.
				if (path.startsWith("/") ) {
					path = path.substring(1);
				}
				artifact.setPath(path);
				
				artifact.setName(adapter.getFileName(artifactSDO));
				
				// Both the label and the description depend on shouldLoadSubject, and a blank
				// label is left unset.
				if (artifactProps.shouldLoadSubject()) {
					String label = ManifestAccessor.getArtifactLabel(artifactSDO);
					if (!UtilitiesCommon.isEmptyString(label)) {
						artifact.setLabel(ManifestAccessor.getArtifactLabel(artifactSDO));
					}
				}
				
				if (artifactProps.shouldLoadSubject()) {
					String description = (artifactSDO.getDescription() != null) ?
						artifactSDO.getDescription().getValue() : null;
					
					artifact.setDescription(description);
				}
				
				// "folder" and "url" map directly, and "url_cache" is also reported as URL. Any
				// other type string is treated as a file, and that string becomes the MIME type
				// when it is requested.
				if("folder".equals(artifactSDO.getType())){ //$NON-NLS-1$
					artifact.setType(ArtifactType.FOLDER);
				} else if ("url".equals(artifactSDO.getType())) { //$NON-NLS-1$					
					artifact.setType(ArtifactType.URL);
				} else if ("url_cache".equals(artifactSDO.getType())) { //$NON-NLS-1$
					// Cached URLs are reported as plain URLs
					artifact.setType(ArtifactType.URL);
				} else {
					artifact.setType(ArtifactType.FILE);
					
					if (artifactProps.shouldLoadMimeType()) {
						if (!UtilitiesCommon.isEmptyString(artifactSDO.getType())) {
							artifact.setMimeType(artifactSDO.getType());
						}
					}

					// The detail supplies the modified date, size and Adler-32 checksum. Without a
					// detail, the asset's date or else the current time is used, the size is 0,
					// and no checksum is set.
					ArtifactDetail artifactDetail = adapter.getArtifactDetail(artifactSDO);
					if (artifactDetail != null) {
						artifact.setLastModified(JAXButil.getXMLCalendar(new Date(artifactDetail.getLastModifiedDate().getTime())));
						if ( artifactProps.shouldLoadSize()) {
							artifact.setSize(artifactDetail.getSize());
						}
						artifact.setChecksum(artifactDetail.getAdler32CRC());
					} else {
						LOGGER.debug("Artifact missing an ArtifactDetail: "+artifact.getName());
						//Set Artifact mod date = Asset mod date.
						if(asset.getDataAsDate() != null){
							artifact.setLastModified(JAXButil.getXMLCalendar(asset.getDataAsDate()));
						} else {
							// very unlikely we don't have the time that the asset was created on.  Use the current time.
							artifact.setLastModified(JAXButil.getXMLCalendar(new Date()));
						}
						if ( artifactProps.shouldLoadSize()) {
							artifact.setSize(0L);
						}
						
					}
					// Files only: the etag is the last-modified time in milliseconds written as a
					// decimal string.
					if (artifact.getLastModified() != null && artifact.getLastModified().toGregorianCalendar() != null) {
						artifact.setEtag(String.valueOf(artifact.getLastModified().toGregorianCalendar().getTimeInMillis()));
					}
				}
				
				if (artifactProps.shouldLoadReference() &&
						(artifactSDO.getReference() != null)) {
					ArtifactReference ref = new ArtifactReference();
					if (artifactSDO.getReference().getDescription() != null) {
						ref.setDescription(artifactSDO.getReference().getDescription().getValue());
					}
					if (artifactSDO.getReference().getReferenceKind() != null) {
						ref.setKind(artifactSDO.getReference().getReferenceKind().getName());
					}
					ref.setValue(artifactSDO.getReference().getValue());
					
					artifact.setReference(ref);
				}
				
				// The artifact's href is taken from a detail link built on the asset's
				// id-and-version link, and that same link is what the list receives.
				Link<com.ibm.ram.internal.jaxb.Asset> assetRef = JAXBLinksUtil.getAssetLink(new AssetIdentification(asset.getId(), asset.getVersion()));
				Link<Artifact> artifactDetail = JAXBLinksUtil.getArtifactDetailLink(assetRef, artifact);
				artifact.setHref(artifactDetail.getHref());
				ret.add(artifactDetail);
				
				// Recurses with the same ret list, so nested artifacts are flattened into the
				// caller's result.
				if(artifactSDO.getArtifact() != null && !artifactSDO.getArtifact().isEmpty()){
					getArtifactLinks(asset, artifactSDO.getArtifact(), ret, artifactProps, baseURL);
				}
			}
			return ret;
		} else {
			return ret;
		}
	}
	
	public static AssetAttribute getAttribute(Attribute attribute, ResourceSet rSet) {
		return getAttribute(attribute, rSet, new AssetAttribute());
	}
	
	/**
	 * Fills the instance passed in, so that subclasses of AssetAttribute can be populated and
	 * returned with their own type. The identifier is the attribute URI as localized by Utilities
	 * against rSet. Attribute types that are not listed leave the type unset.
	 */
	public static <T extends AssetAttribute> T getAttribute(Attribute attribute, ResourceSet rSet, T into) {
		into.setName(attribute.getName());
		into.setDescription(attribute.getDescription());
		
		String localizedURI = Utilities.getClassificationSchemaURIString(attribute.getUriString(), rSet);
		
		into.setIdentifier(localizedURI);

		AttributeConstants.Type type = attribute.getAttributeType();
		switch(type){
		case text: into.setType(AttributeType.TEXT); break;
		case bool: into.setType(AttributeType.BOOLEAN); break;
		case date: into.setType(AttributeType.DATE); break;
		case link: into.setType(AttributeType.LINK); break;
		case number: into.setType(AttributeType.NUMBER); break;
		case user: into.setType(AttributeType.USER); break;
		case xml: into.setType(AttributeType.XML); break;
		case resource: into.setType(AttributeType.RESOURCE); break;
		}
		
		JAXBLinksUtil.getLink(into);
		return into;
		
	}
	
	public static CategorySchema getCategorySchema(ClassificationSchema cs, String baseURI){
		CategorySchema schema = new CategorySchema();
		schema.setBase(baseURI);
		// One trailing "/" is removed and then one trailing "#", so "uri#/" and "uri#" both become
		// "uri".
		String id = getURI(cs);
		if(id.endsWith("/")){  //$NON-NLS-1$
			id = id.substring(0, id.length() - 1);
		}
		if(id.endsWith("#")){ //$NON-NLS-1$
			id = id.substring(0, id.length() - 1);
		}
		schema.setIdentifier(id);
		schema.setName(cs.getName());
		schema.setSource(JAXBLinksUtil.getResourceRef(id, "XMI Source")); //$NON-NLS-1$
		JAXBLinksUtil.getLink(schema);
		return schema;
	}
	
	/**
	 * Builds a schema reference the same way as getCategorySchema and attaches it to the found
	 * category. Returns null when no node in the schema matches uri.
	 */
	public static Category getCategory(ClassificationSchema cs, String uri, String baseURI){
		CategorySchema schema = new CategorySchema();
		schema.setBase(baseURI);
		String id = getURI(cs);
		if(id.endsWith("/")){ //$NON-NLS-1$
			id = id.substring(0, id.length() - 1);
		}
		if(id.endsWith("#")){ //$NON-NLS-1$
			id = id.substring(0, id.length() - 1);
		}		
		schema.setIdentifier(id);
		schema.setName(cs.getName());
		Link<CategorySchema> schemaRef = JAXBLinksUtil.getLink(schema);
		
		EList<Descriptor> nodes = cs.getDescriptor();
		NodeDescriptor target = findCategory(uri, nodes);
		Category category = null;
		if(target != null){
			category = new Category();
			category.setBase(baseURI);
			category.setCategorySchema(schemaRef);
			category.setName(target.getName());
			category.setIdentifier(getURI(target));
			
			// Prepends each ancestor reached through getGeneral and then the schema name, so node
			// "B" under "A" in schema "S" gets "S/A/B". Nodes that are proxies or have no name get
			// no display path.
			if ((target.getName()!=null) && !target.eIsProxy()){
				StringBuffer path = new StringBuffer(target.getName());
				NodeDescriptor parent = target.getGeneral();
				while(parent != null){
					path.insert(0, parent.getName() + "/"); //$NON-NLS-1$
					parent = parent.getGeneral();
				}
				path.insert(0, schema.getName() + "/"); //$NON-NLS-1$
				category.setDisplayPath(path.toString());
			}
		}
		schema.setSource(JAXBLinksUtil.getResourceRef(id, "XMI Source")); //$NON-NLS-1$
		return category;
	}
	
	/**
	 * Depth-first, first match wins: each NodeDescriptor is compared, and then its specific
	 * children are searched before the next sibling is tried. Descriptors that are not
	 * NodeDescriptors are skipped along with their subtrees.
	 */
	private static NodeDescriptor findCategory(String uri, EList<Descriptor> nodes){
		NodeDescriptor target = null;
		if(nodes != null){
			for(Iterator<Descriptor> i = nodes.iterator(); i.hasNext();){
				Descriptor descriptor = i.next();
				if (descriptor instanceof NodeDescriptor) {
					NodeDescriptor node = (NodeDescriptor)descriptor;
					if(uri.equals(getURI(node))){
						target = node;
						break;
					} else {
						if(node.getSpecific() != null){
							target = findCategory(uri, node.getSpecific());
							if(target != null){
								break;
							}
						}
					}
				}
			}
		}
		return target;
	}
	
	/**
	 * The result is the localized schema URI, then "#", then the node's fragment. It is null when
	 * the node has no resource or resource URI.
	 */
	private static String getURI(NodeDescriptor node){
		String uri = null;
		if(node != null && node.eResource() != null && node.eResource().getURI() != null){
			String fragment = node.eResource().getURIFragment(node);
			uri = Utilities.getClassificationSchemaURIString(node.eResource().getURI().toString(), node) + "#"  + fragment; //$NON-NLS-1$
		}
		return uri;
	}
	
	/**
	 * Returns the localized resource URI, or null when the schema is not in a resource with a URI.
	 */
	private static String getURI(ClassificationSchema cs){
		if(cs != null && cs.eResource() != null && cs.eResource().getURI() != null){
			return Utilities.getClassificationSchemaURIString(cs.eResource().getURI().toString(), cs);
		} else {
			return null;
		}
	}
	
}
