package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * An abstract class that is implemented by concrete parser elements.
 * 
 *
 */
public abstract class XmlParser {

	/**
	 * Message class that encapsulates the minimum required properties for suggested relationships.
	 * 
	 *
	 */
	public static class SuggestedRelationship {
		private String assetName;
		private String assetGuid;
		private String assetVersion;
		private String resourceUri;
		private List<String> artifactPaths = new ArrayList<String>();

		/**
		 * Constructor for creating a default suggested relationship.
		 */
		public SuggestedRelationship() {

		}

		/**
		 * Constructor for creating a suggested relationship based on the inputs for assetName, assetGUID and
		 * assetVersion.
		 *
		 * @param assetName
		 *            the name of the asset.
		 * @param assetGuid
		 *            the guid for the asset
		 * @param assetVersion
		 *            the version of the asset
		 */
		public SuggestedRelationship(String assetName, String assetGuid, String assetVersion) {
			this(assetName, assetGuid, assetVersion, null);
		}

		/**
		 * Constructor for creating a suggested relationship based on the inputs for assetName, assetGUID,
		 * assetVersion, and resourceURI.
		 * 
		 * @param assetName
		 *            the name of the asset.
		 * @param assetGuid
		 *            the guid for the asset
		 * @param assetVersion
		 *            the version of the asset
		 * @param resourceURI
		 *            the URI of the artifact.
		 */
		public SuggestedRelationship(String assetName, String assetGuid, String assetVersion, String resourceURI) {
			this.setAssetName(assetName);
			this.setAssetGuid(assetGuid);
			this.setAssetVersion(assetVersion);
			this.setResourceUri(resourceURI);
		}

		/**
		 * Adds an artifact path to the list of artifact paths.
		 * 
		 * @param path
		 *            the path to be added.
		 */
		public void addArtifactPath(String path) {
			if (!getArtifactPaths().contains(path)) {
				getArtifactPaths().add(path);
			}
		}

		/**
		 * Retrieves the artifacts assetGuid.
		 * 
		 * @return the assetGuid.
		 */
		public String getAssetGuid() {
			return assetGuid;
		}

		/**
		 * Retrieves the artifacts assetName.
		 * 
		 * @return the assetName.
		 */
		public String getAssetName() {
			return assetName;
		}

		/**
		 * Retrieves the artifacts assetVersion.
		 * 
		 * @return the assetVersion.
		 */
		public String getAssetVersion() {
			return assetVersion;
		}

		/**
		 * Removes an artifact path from the list of artifact paths.
		 * 
		 * @param path
		 *            the path to be removed.
		 */
		public void removeArtifactPath(String path) {
			getArtifactPaths().remove(path);
		}

		/**
		 * Sets the artifact's assetName.
		 * 
		 * @param assetName
		 *            the assetName to be set.
		 */
		public void setAssetName(String assetName) {
			this.assetName = assetName;
		}

		/**
		 * Sets the artifact's assetGuid.
		 * 
		 * @param assetGuid
		 *            the assetGuid to be set.
		 */
		public void setAssetGuid(String assetGuid) {
			this.assetGuid = assetGuid;
		}

		/**
		 * Sets the artifact's assetVersion.
		 * 
		 * @param assetVersion
		 *            the assetVersion to be set.
		 */
		public void setAssetVersion(String assetVersion) {
			this.assetVersion = assetVersion;
		}

		/**
		 * Set the artifact paths.
		 * 
		 * @param artifactPaths
		 *            list of artifact paths to be set.
		 */
		public void setArtifactPaths(List<String> artifactPaths) {
			this.artifactPaths = artifactPaths;
		}

		/**
		 * Get the artifact paths.
		 * 
		 * @return artifactPaths the paths.
		 */
		public List<String> getArtifactPaths() {
			return artifactPaths;
		}

		/**
		 * Set the resource URI of the suggested relationship.
		 * 
		 * @param resourceUri
		 *            URI to be set.
		 */
		public void setResourceUri(String resourceUri) {
			this.resourceUri = resourceUri;
		}

		/**
		 * Get the resource URI of the suggested relationship
		 * 
		 * @return resourceUri the URI for the relationship
		 */
		public String getResourceUri() {
			return resourceUri;
		}

	}

	/**
	 * the logger for this class.
	 */
	private Logger logger = Logger.getLogger(XmlParser.class);

	/**
	 * List of recognized XML Extensions.
	 */
	private static final String[] XML_EXTENSIONS = { ".xml", // XML 
			".wsdl", // wsdl
			".xsd", // XML Schema
			".bpel", // Business Process Execution Language 
			".emx", // Eclipse Model File 
			".rdf", // Resource Description Framework
			".xsl", // Extensible Stylesheet Language 
			".xslt", // Extensible Stylesheet Language Transformations
			".xul", // XUL 
			".xhtml", // Extensible Hypertext Markup Language
			".ent", // XMLEntity 
			".dtd", // Document Type Definition
			".atom", // Atom Syndication Format
			".owl", // Web Ontology language 
			".vxml", // Voice Extensible Markup Language
			".fo", // Extensible Stylesheet Language Formatting Objects 
			".rng", // RELAX-NG
			".sch", // XML Schematron 
			".svg", // Scalable Vector Graphics 
			".rss", // Really Simple Syndication, also: RDF Site Summary
			".plist", // (originally NeXT/Apple) XML property list files
			".xht", // XHTML
			".mathml" };

	protected static final String WSDL_EXTENSION = ".wsdl";
	protected static final String XSD_EXTENSION = ".xsd";

	protected static final String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";
	protected static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	protected static final String DEFINITIONS_ELEMENT = "definitions";
	protected static final String SCHEMA_ELEMENT = "schema";

	protected static final String IMPORT_ELEMENT = "import";
	protected static final String INCLUDE_ELEMENT = "include";

	protected static final String NAMESPACE_ATTRIBUTE = "namespace";
	protected static final String LOCATION_ATTRIBUTE = "location";
	protected static final String SCHEMA_LOCATION_ATTRIBUTE = "schemaLocation";
	protected static final String TARGET_NAMESPACE_ATTRIBUTE = "targetNamespace";

	/**
	 * Mapping between the repository path of a file and a list of suggested relationships for that file.
	 */
	private Map<String, List<SuggestedRelationship>> filePathsMap = new HashMap<String, List<SuggestedRelationship>>();

	/**
	 * Temporary store for the path where the artifact is being parsed.
	 */
	private String currentArtifactPath;

	/**
	 * Map of SuggestedRelationship objects, where the key is the AssetGuid and AssetVersion concatenated together.
	 */
	private Map<String, SuggestedRelationship> suggestedRelationshipsMap = new HashMap<String, SuggestedRelationship>();

	/**
	 * Close input stream.
	 * 
	 * @param in
	 *            the stream to close, may be null.
	 */
	protected void closeInputStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Extract File Name from the file path.
	 * 
	 * @param location
	 *            the path of the file.
	 * @return the part after the last '/', or the location itself if it has none.
	 */
	protected String extractFileName(String location) {
		if (location != null) {
			int i = location.lastIndexOf('/');
			if (i != -1) {
				return location.substring(i + 1);
			}
		}
		return location;
	}

	/**
	 * Find suggestions based on the properties: namespace and fileName
	 * 
	 * @param namespace
	 *            the target namespace of the artifact.
	 * @param fileName
	 *            the name of the artifact.
	 * @return a list of Suggestion objects.
	 */
	protected abstract List<SuggestedRelationship> findSuggestions(String namespace, String fileName);

	/**
	 * Find suggestions based on the properties: namespace, location, and elementPath
	 * 
	 * @param namespace
	 *            the target namespace of the artifact.
	 * @param location
	 *            the location of the suggested relationship's artifact.
	 * @param elementPath
	 *            the root element expected in the referenced document.
	 * @return a list of Suggestion objects.
	 */

	protected abstract List<SuggestedRelationship> findSuggestions(String namespace, String location,
			String elementPath);

	/**
	 * Get the current artifact path that is being parsed.
	 * 
	 * @return currentArtifactPath.
	 */
	protected String getCurrentArtifactPath() {
		return currentArtifactPath;
	}

	/**
	 * Get the list of all suggested relationships.
	 * 
	 * @return the list of suggested relationships.
	 */
	public List<SuggestedRelationship> getSuggestedRelationshipList() {
		return new ArrayList<SuggestedRelationship>(suggestedRelationshipsMap.values());
	}

	/**
	 * Return true If the file is likely to be an XML file
	 * 
	 * @param filename
	 *            the name of the file.
	 * @return true if the file extension is a recognized XML extension.
	 */
	public static boolean isXml(String filename) {
		int dot = filename.lastIndexOf('.');
		if (dot > -1) {
			String ext = filename.substring(dot);

			for (int i = 0; i < XML_EXTENSIONS.length; i++) {
				if (XML_EXTENSIONS[i].equals(ext)) {
					return true;
				}
			}

			return false;

		} else {
			return false;
		}
	}

	/**
	 * Parse an XSD or WSDL import element for suggested relationships.
	 * 
	 * @param node
	 *            the node that contains the import.
	 */
	private void parseImport(Node node) {
		NamedNodeMap attributes = node.getAttributes();

		String namespace = null;
		String location = null;
		String elementPath = null;

		Attr attr = (Attr) attributes.getNamedItem(NAMESPACE_ATTRIBUTE);
		if (attr != null) {
			namespace = attr.getNodeValue();
		}
		attr = (Attr) attributes.getNamedItem(LOCATION_ATTRIBUTE);
		if (attr != null) {
			location = attr.getNodeValue();
			elementPath = DEFINITIONS_ELEMENT;
		}
		attr = (Attr) attributes.getNamedItem(SCHEMA_LOCATION_ATTRIBUTE);
		if (attr != null) {
			location = attr.getNodeValue();
			elementPath = SCHEMA_ELEMENT;
		}

		List<SuggestedRelationship> suggestions = findSuggestions(namespace, location, elementPath);

		addSuggestions(suggestions);

	}

	private void parseInclude(Node node) {
		NamedNodeMap attributes = node.getAttributes();

		String location = null;

		Attr attr = (Attr) attributes.getNamedItem(SCHEMA_LOCATION_ATTRIBUTE);
		if (attr != null) {
			location = attr.getNodeValue();
		}
		if (location != null) {
			List<SuggestedRelationship> suggestions = findSuggestions(null, location, null);
			addSuggestions(suggestions);
		}

	}

	/**
	 * Given an inputStream, parse the document for suggested relationships.
	 * 
	 * @param in
	 *            the inputStream to be parsed
	 * @param fileName
	 *            the name of the parsed file
	 */
	protected void parseXML(InputStream in, String fileName) {
		if (in != null) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				factory.setFeature("http://xml.org/sax/features/validation", false); //$NON-NLS-1$
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false); //$NON-NLS-1$
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
				// do not resolve external entities
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$

				DocumentBuilder documentBuilder = factory.newDocumentBuilder();
				Document document = documentBuilder.parse(in);

				String targetNamespace = document.getDocumentElement().getAttribute(TARGET_NAMESPACE_ATTRIBUTE);

				// get suggestions for the targetNamespace
				if (targetNamespace != null && targetNamespace.length() > 0) {
					List<SuggestedRelationship> suggestions = findSuggestions(targetNamespace, fileName);
					addSuggestions(suggestions);
				}
				NodeList appNodes;
				// get suggestions for xsd:import nodes
				appNodes = document.getElementsByTagNameNS(XSD_NAMESPACE, IMPORT_ELEMENT);
				for (int i = 0; i < appNodes.getLength(); i++) {
					parseImport(appNodes.item(i));
				}

				// get suggestions for xsd:include nodes
				appNodes = document.getElementsByTagNameNS(XSD_NAMESPACE, INCLUDE_ELEMENT);
				for (int i = 0; i < appNodes.getLength(); i++) {
					parseInclude(appNodes.item(i));
				}

				// wsdl suggestions 
				// get suggestions for wsdl:import nodes
				appNodes = document.getElementsByTagNameNS(WSDL_NAMESPACE, IMPORT_ELEMENT);
				for (int i = 0; i < appNodes.getLength(); i++) {
					parseImport(appNodes.item(i));
				}

				// get suggestions for attributes with xmlns*
				NamedNodeMap attributes = document.getDocumentElement().getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					Attr attr = (Attr) attributes.item(i);
					if (attr.getName().startsWith("xmlns")) { //$NON-NLS-1$
						String namespace = attr.getValue();
						List<SuggestedRelationship> suggestions = findSuggestions(namespace, null, SCHEMA_ELEMENT);
						addSuggestions(suggestions);
					}
				}

			} catch (ParserConfigurationException e) {
				logger.info("XML Parse ignored", e);
			} catch (SAXException e) {
				logger.info("XML Parse ignored", e);
			} catch (IOException e) {
				logger.info("XML Parse ignored", e);
			}
		}
	}

	/**
	 * Add suggestions to the mapping structures.
	 * 
	 * @param suggestions
	 *            list of suggestions generated pertaining to the current artifact.
	 */
	private void addSuggestions(List<SuggestedRelationship> suggestions) {
		if (suggestions == null || suggestions.isEmpty())
			return;
		List<SuggestedRelationship> sugs = filePathsMap.get(currentArtifactPath);
		if (sugs == null) {
			sugs = new ArrayList<SuggestedRelationship>();
			filePathsMap.put(currentArtifactPath, sugs);
		}
		Iterator<SuggestedRelationship> iter = suggestions.iterator();
		while (iter.hasNext()) {
			SuggestedRelationship sug = iter.next();
			String key = sug.getAssetGuid() + '/' + sug.getAssetVersion();

			// always check if there is an existing suggestion...
			// if yes, use that one to preserve any modifications on that object.
			SuggestedRelationship s = suggestedRelationshipsMap.get(key);

			if (s == null) {
				s = sug;
			}
			suggestedRelationshipsMap.put(key, s);
			s.addArtifactPath(currentArtifactPath);

			sugs.add(s);
		}

	}

	/**
	 * Removes any suggestions from the map that are relative to the specified path and artifact.
	 * 
	 * @param artifact
	 *            that needs to be removed
	 * @param path
	 *            the path in the repository where this artifact is stored
	 */
	public void remove(Artifact artifact, String path) {
		// add the folder path to the current artifact file path
		path = path + artifact.getName();

		// if the artifact is a folder we need to get all of the suggested relationship paths
		if (ManifestAccessor.isFolder(artifact)) {
			Iterator<String> iter = filePathsMap.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();

				if (key.startsWith(path) && (key.length() == path.length() || path.endsWith("/") || key.charAt(path.length()) == '/')) { //$NON-NLS-1$
					// the key is within the selected artifact
					// update all the suggestions for that key
					Iterator<SuggestedRelationship> suggestions = filePathsMap.get(key).iterator();
					while (suggestions.hasNext()) {
						SuggestedRelationship suggestion = suggestions.next();
						suggestion.removeArtifactPath(key);

						// if this is now empty, remove it from the internal map
						if (suggestion.getArtifactPaths().isEmpty()) {
							suggestedRelationshipsMap.remove(suggestion.getAssetGuid() + '/'
									+ suggestion.getAssetVersion());
						}
					}

					// remove the key from the suggestions map
					iter.remove();
				}
			}
		} else {
			// remove the mapping of suggestions from the filePath Map
			List<SuggestedRelationship> suggestionList = filePathsMap.remove(path);

			// for each suggestion, remove the artifact path
			if (suggestionList != null) {
				Iterator<SuggestedRelationship> iter = suggestionList.iterator();
				while (iter.hasNext()) {
					SuggestedRelationship suggestion = iter.next();
					suggestion.removeArtifactPath(path);

					// if this is now empty, remove it from the internal map
					if (suggestion.getArtifactPaths().isEmpty()) {
						suggestedRelationshipsMap.remove(suggestion.getAssetGuid() + '/'
								+ suggestion.getAssetVersion());
					}
				}
			}
		}

	}

	/**
	 * Utility method for setting the current artifact path.
	 * 
	 * @param currentPath
	 *            the current artifact path being parsed.
	 */
	protected void setCurrentArtifactPath(String currentPath) {
		currentArtifactPath = currentPath;
	}

}
