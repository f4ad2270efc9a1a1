/*
 * Wraps an EMF-loaded asset manifest (an Asset, plus optional ArtifactDetails, held in a resource
 * set) and gives read access to its name, descriptions, classification groups, custom attributes
 * and artifacts. Static helpers build a resource set whose URI converter joins classification
 * schema URIs to a server path. localizeManifest re-points the manifest's proxies when that server
 * path changes. After construction, callers fill the classification cache with
 * initializeClassifications and the custom attribute cache with initializeCustomAttributes; each
 * fills an insertion-ordered map and returns an unmodifiable view of it. The inner
 * ClassificationInfo and CustomAttribute objects read and update those maps and the manifest's
 * CustomAttributes descriptor group. destroyManifest detaches the manifest's resource and nulls
 * the accessor's state through manifestCleared.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.io.zip.ZipEntry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.RandomAccess;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

/**
 * Holds one manifest with its classification and custom attribute caches; subclasses can supply
 * their own info objects by overriding createClassificationInfo and createCustomAttribute.
 */
public class ManifestAccessor {
	/**
	 * Prepended to a self-defined attribute name before createSelfDefinedURIString encodes it and
	 * makes it a unique XMI ID.
	 */
	public static final String SELF_DEFINED_ATTRIBUTE_ID_PREFIX = "ca."; //$NON-NLS-1$

	/**
	 * An IOException that carries the wrapped exception's message and keeps that exception as its
	 * cause.
	 */
	public static class RAMXMIDiagnosticException extends IOException {

		private static final long serialVersionUID = -7363297142091898951L;

		/**
		 * super(String) leaves the cause unset, so initCause can attach the wrapped exception;
		 * initCause throws if a cause is already present.
		 */
		RAMXMIDiagnosticException(IOException exp) {
			super(exp.getMessage());
			initCause(exp);
		}

	}
	
	/**
	 * Resource factory that creates a RAMXMIResource for every URI it is given.
	 */
	static class ResFactory implements Resource.Factory {
		
		static class RAMXMIResource extends XMIResourceImpl {

			/**
			 * Each new resource writes UTF-8 and starts with the entries of SAVE_OPTIONS and
			 * LOAD_OPTIONS as its defaults; putAll copies the entries at creation, so later edits
			 * to the static maps do not reach resources that already exist.
			 */
			public RAMXMIResource(URI uri) {
				super(uri);
				setEncoding("UTF-8"); //$NON-NLS-1$
				getDefaultSaveOptions().putAll(SAVE_OPTIONS);
				getDefaultLoadOptions().putAll(LOAD_OPTIONS);
			}

			/**
			 * Returning false stops the resource from treating model attributes flagged as IDs as
			 * object identifiers when it builds URI fragments and looks objects up.
			 */
			protected boolean useIDAttributes() {
				return false;
			}

			/**
			 * The anonymous subclass adds no members, so loading behaves like XMILoadImpl built on
			 * this resource's XML helper.
			 */
			protected XMLLoad createXMLLoad() {
				return new XMILoadImpl(createXMLHelper()) {
				};
			}

			/**
			 * Saving likewise behaves like XMISaveImpl built on this resource's XML helper.
			 */
			protected XMLSave createXMLSave() {
				return new XMISaveImpl(createXMLHelper()) {
				};
			}

		}

		/**
		 * Called by a resource set each time it needs a new resource for a URI.
		 */
		public Resource createResource(URI uri) {
			return new RAMXMIResource(uri);
		}
		
	}
	
	/**
	 * Save defaults shared by every RAMXMIResource: UTF-8 output, references to objects that sit
	 * in no resource dropped on save instead of raising an error, and output lines wrapped at 100
	 * characters.
	 */
	public final static Map<Object,Object> SAVE_OPTIONS = new HashMap<Object,Object>();
	
	static {
		SAVE_OPTIONS.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		SAVE_OPTIONS.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		SAVE_OPTIONS.put(XMLResource.OPTION_LINE_WIDTH, new Integer(100));
	}

	/**
	 * Load defaults; lax feature processing lets the loader accept elements whose feature names do
	 * not exactly match the model instead of failing.
	 */
	public final static Map<Object,Object> LOAD_OPTIONS = new HashMap<Object,Object>();
	
	static {
		LOAD_OPTIONS.put(XMLResource.OPTION_LAX_FEATURE_PROCESSING, Boolean.TRUE);
	}
	
	/**
	 * Implemented by URI converters whose server path can be read and replaced; the static
	 * setServerPath and getServerPath helpers act only on converters of this type.
	 */
	public static interface SetServerPath {
		public void setServerPath(String path);
		
		public String getServerPath();
	}
	
	/**
	 * Converts between server-relative classification schema URIs, which start with classif/, and
	 * absolute ones, by adding or stripping the server path that subclasses supply.
	 */
	public static abstract class BaseRAMURIConverterImpl extends URIConverterImpl implements RAMURIConverter {
		
		protected abstract String getServerPath();
		
		protected static URI createClassificationSchemaURI(String uriString, String serverPath) {
			return URI.createURI(createClassificationSchemaURIString(uriString, serverPath));
		}
		
		/**
		 * Only strings that start with classif/ get the server path in front. For example, server
		 * path "srv/" turns "classif/t.xmi" into "srv/classif/t.xmi", while "other/t.xmi" comes
		 * back unchanged.
		 */
		protected static String createClassificationSchemaURIString(String uriString, String serverPath) {
			if (uriString.startsWith(ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART)) {
				return serverPath + uriString;
			}
			return uriString; //unmodified string
		}
		
		protected static String getClassificationSchemaURIString(URI uri, String serverPath) {
			return getClassificationSchemaURIString(uri.toString(), serverPath);
		}
		
		/**
		 * The inverse of createClassificationSchemaURIString: the server path is stripped only
		 * when classif/ follows it directly. With server path "srv/", "srv/classif/t.xmi" becomes
		 * "classif/t.xmi", but "srv/other/t.xmi" is returned as is. regionMatches returns false
		 * when the string is too short to hold classif/ after the server path.
		 */
		protected static String getClassificationSchemaURIString(String uriString, String serverPath) {
			if (uriString.startsWith(serverPath) 
					&& ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART.regionMatches(0, uriString, serverPath.length(), ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART.length())) {
				return uriString.substring(serverPath.length());
			}
			return uriString;
		}
		
		public String createClassificationSchemaURIString(String uriString) {
			return createClassificationSchemaURIString(uriString, getServerPath());
		}

		public String getClassificationSchemaURIString(URI uri) {
			return getClassificationSchemaURIString(uri, getServerPath());
		}

		public String getClassificationSchemaURIString(String uri) {
			return getClassificationSchemaURIString(uri, getServerPath());
		}
	}
	
	/**
	 * Converter that keeps a replaceable server path and caches the prefix made from that path
	 * followed by classif/.
	 */
	protected static class ManifestBuilderRAMURIConverter extends BaseRAMURIConverterImpl implements SetServerPath {
		
		private String serverPath;
		
		/**
		 * Cached value of getClassificationPrefix; null means it must be rebuilt.
		 */
		private String classificationPrefix;
		
		public ManifestBuilderRAMURIConverter(String serverPath) {
			this.serverPath = serverPath;
		}

		public String getServerPath() {
			return serverPath;
		}
		
		/**
		 * Clearing the cached prefix makes the next getClassificationPrefix call build it from the
		 * new path.
		 */
		public void setServerPath(String serverPath) {
			this.serverPath = serverPath;
			classificationPrefix = null; //clear the cache
		}
		
		/**
		 * Supplies no resource for any schema URI.
		 */
		public Resource delegatedGetResource(URI schemaURI, boolean loadOnDemand) {
			return null;
		}
		
		/**
		 * Built on first use and reused until setServerPath runs; server path "srv/" gives
		 * "srv/classif/".
		 */
		public String getClassificationPrefix() {
			if (classificationPrefix == null) {
				classificationPrefix = getServerPath() + ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART;
			}
			return classificationPrefix;
		}
	}
	
	/**
	 * Creates a resource set whose URI converter resolves classification schema
	 * URIs against the given server path.
	 * @param serverPath
	 */
	public static ResourceSet createResourceSet(String serverPath) {
		// Creates a set backed by a ManifestBuilderRAMURIConverter, so its server path can later
		// be changed through setServerPath.
		return createResourceSet(new ManifestBuilderRAMURIConverter(serverPath));
	}
	
	/**
	 * Returns true and stores the new path only when the set's converter implements SetServerPath;
	 * any other converter is left untouched and false is returned.
	 */
	public static boolean setServerPath(ResourceSet rset, String newServerPath) {
		URIConverter converter = rset.getURIConverter();
		if (converter instanceof SetServerPath) {
			((SetServerPath)converter).setServerPath(newServerPath);
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null when the set's converter does not implement SetServerPath.
	 */
	public static String getServerPath(ResourceSet rset) {
		URIConverter converter = rset.getURIConverter();
		if (converter instanceof SetServerPath) {
			return ((SetServerPath)converter).getServerPath();
		}
		return null;
	}
	
	/**
	 * True only for the five built-in group names collected in STANDARD_GROUP_NAMES.
	 */
	public static boolean isStandardDescriptorGroup(String descriptorGroupName) {
		return STANDARD_GROUP_NAMES.contains(descriptorGroupName);
	}
	
	/**
	 * An artifact without a name is never a folder; a named one is a folder when it has child
	 * artifacts or its type is "folder".
	 */
	public static boolean isFolder(Artifact artifact) {
		return (artifact.getName() != null && (artifact.getArtifact().size() > 0 || FOLDER_ARTIFACT_TYPE.equals(artifact.getType())));  
	}

	public static boolean isURLArtifact(Artifact artifact) {
		return (artifact == null) ? false : URL_ARTIFACT_TYPE.equals(artifact.getType());
	}
	
	/**
	 * Anything that is not a folder, URL or URL cache artifact counts as a file.
	 */
	public static boolean isFileArtifact(Artifact artifact) {
		return !isFolder(artifact) && !isURLArtifact(artifact) && !isURLCacheArtifact(artifact);
	}
	
	public static boolean isURLCacheArtifact(Artifact artifact) {
		return (artifact == null) ? false : URL_CACHE_ARTIFACT_TYPE.equals(artifact.getType());
	}
	
	/**
	 * The file-cache flag is read from the artifact's description through ArtifactCacheUtil, not
	 * from its type field.
	 */
	public static boolean isFileCacheArtifact(Artifact artifact) {
		return (artifact == null) ? false : FILE_CACHE_ARTIFACT_TYPE.equals(ArtifactCacheUtil.getArtifactTypeFromDescription(artifact));
	}
	
	/**
	 * Matches any name that begins with the metadata folder name, including longer names that
	 * share that prefix.
	 */
	public static boolean isRAMMetadataArtifactFolder(Artifact artifact) {
		return (artifact == null) ? false : (artifact.getName() != null && artifact.getName().startsWith(RAM_METADATA_FOLDER));
	}
	
	/**
	 * Decided from the path of the parent artifact, so an artifact whose container is not an
	 * Artifact (for example one held directly by the solution) returns false.
	 */
	public static boolean isRAMMetadataArtifact(Artifact artifact) {
		if (artifact != null) {
			EObject container = artifact.eContainer();
			if (container instanceof Artifact) {
				return isRAMMetadataArtifact(((Artifact)container).computePathInSolution("/"));
			}
		}
		return false;
	}
	
	/**
	 * Null paths return false; other paths must start with "/.com.ibm.ram.data".
	 */
	public static boolean isRAMMetadataArtifact(String path) {
		return (path == null) ? false : path.startsWith(RAM_METADATA_FOLDER_FULL_PATH);
	}
	
	/**
	 * Re-points classification proxies at the server path of the manifest's current URI converter.
	 * The old prefix is found from the first node descriptor of the first descriptor group, and
	 * only when that group is named AssetType. It is everything in that descriptor's URI up to and
	 * including classif/. The method returns that old prefix, or null when there is no
	 * classification, the first group is something else or empty, or the URI holds no classif/
	 * part.
	 */
	public static String localizeManifest(Asset manifest) {
		String oldPrefix = null;
		Classification cl = manifest.getClassification();
		if (cl != null) {
			List<DescriptorGroup> dgs = cl.getDescriptorGroup();
			if (!dgs.isEmpty()) {
				Iterator iterator = dgs.iterator();
				if (iterator.hasNext()) {
					DescriptorGroup dg = (DescriptorGroup) iterator.next();
					if (ManifestAccessor.ASSETTYPE_DESCRIPTORGROUP_NAME.equals(dg.getName())
							&& !dg.getNodeDescriptor().isEmpty()) {
						// basicGet reads the stored reference without resolving it, so the URI
						// still holds the old location instead of triggering a load from it.
						NodeDescriptor typeProxy = (NodeDescriptor) 
							((InternalEList)dg.getNodeDescriptor()).basicGet(0);
						String uri = EcoreUtil.getURI(typeProxy).toString();
						int typepart = uri.indexOf(ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART);
						if (typepart != -1) {
							URIConverter uriCvtr = 
								manifest.eResource().getResourceSet().getURIConverter();
							// Only a RAMURIConverter knows the new prefix; with any other
							// converter nothing is changed, though the method still returns null.
							if (uriCvtr instanceof RAMURIConverter) {
								String newPrefix = ((RAMURIConverter) uriCvtr).getClassificationPrefix();
								oldPrefix = uri.substring(0,
										typepart + ManifestAccessor.CLASSIFICATION_SCHEMA_URI_PATH_PART.length());
								// When the prefixes match, no proxy is touched, but the old prefix
								// is still returned.
								if (!newPrefix.equals(oldPrefix)) {
									// Collects the proxy objects referenced from the manifest;
									// each one whose URI starts with the old prefix keeps its tail
									// after the prefix. For example, "old/classif/t.xmi#x" with
									// new prefix "new/classif/" becomes "new/classif/t.xmi#x".
									Set<EObject> proxies = EcoreUtil.ProxyCrossReferencer.find(manifest)
										.keySet();
									for (Iterator iter = proxies.iterator(); iter.hasNext();) {
										InternalEObject proxy = (InternalEObject) iter.next();
										String uriString = EcoreUtil.getURI(proxy).toString();
										if (uriString.startsWith(oldPrefix)) {
											int splitPoint = oldPrefix.length();
											String localURI = uriString.substring(splitPoint);
											String newURI = newPrefix + localURI;
											if (proxy.eIsProxy()) {
												proxy.eSetProxyURI(URI.createURI(newURI));
											} else {
												// For an object that is already resolved, unloading
												// its resource turns it back into a proxy before its
												// proxy URI is replaced, so the next access resolves
												// against the new location.
												proxy.eResource().unload();
												proxy.eSetProxyURI(URI.createURI(newURI));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return oldPrefix;
	}

	/**
	 * Creates a RAMResourceSet that uses the given URI converter.
	 * @param uriConverter
	 */
	public static ResourceSet createResourceSet(RAMURIConverter uriConverter) {
		// The returned set uses the given converter for all of its URI conversions.
		return new RAMResourceSet(uriConverter);
	}
	
	/**
	 * Created on first use by getArtifactAdapter and closed by destroyManifest.
	 */
	protected ArtifactAdapter artifactAdapter;
	protected Asset manifest;
	protected ArtifactDetails artifactDetails;
	/**
	 * When set, its non-empty name, shortDescription and longDescription values take the place of
	 * the manifest's own values.
	 */
	protected Properties languageProps;
	public final static String NAME = "name"; //$NON-NLS-1$
	public final static String SHORT_DESCRIPTION = "shortDescription"; //$NON-NLS-1$
	public final static String DESCRIPTION = "longDescription"; //$NON-NLS-1$
	public static final String CLASSIFICATION_SCHEMA_URI_PATH_SEGMENT = "classif"; //$NON-NLS-1$
	/**
	 * Evaluates to "classif/"; classification schema URIs are split on this part throughout the
	 * class.
	 */
	public static final String CLASSIFICATION_SCHEMA_URI_PATH_PART = CLASSIFICATION_SCHEMA_URI_PATH_SEGMENT + '/';
	/**
	 * Name of the free-form descriptor in the StandardInfo group whose value holds the revision
	 * count.
	 */
	public static final String REVISION_COUNT_FFD_NAME = "revisionCount"; //$NON-NLS-1$

	/**
	 * Insertion-ordered map of schema URI to info; it and schemaToInfo stay null until the first
	 * initializeClassifications call and are cleared, not replaced, on later calls.
	 */
	protected Map<URI, ClassificationInfo> schemaURIToInfo;
	
	/**
	 * Map keyed by the schema object itself; reloadSchema and removeInfo update it when a schema
	 * proxy resolves or fails.
	 */
	protected Map<ClassificationSchema, ClassificationInfo> schemaToInfo;
	
	/**
	 * Read-only view of schemaURIToInfo that is handed to callers; because the backing map is
	 * reused, an earlier view shows the contents of later initializations.
	 */
	protected Map<URI, ClassificationInfo> unmodSchemaURIToInfo;
	
	protected boolean includeOtherSchemas;
	
	/**
	 * Sentinel proxy schema that removeInfo places in a ClassificationInfo whose schema could not
	 * be resolved. getSchema and reloadSchema compare against it by identity and skip resolving
	 * it, so a schema that has failed once is not tried again.
	 */
	private static final ClassificationSchema DEAD_SCHEMA = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
	static {
		((InternalEObject)DEAD_SCHEMA).eSetProxyURI(URI.createURI("NO_GOOD_TO_RESOLVE")); //$NON-NLS-1$
	}

	public static final String SCALE_PERSON_HOURS = "person hours"; //$NON-NLS-1$
	public static final String SCALE_PERSON_DAYS = "person days"; //$NON-NLS-1$
	public static final String SCALE_PERSON_MONTHS  = "person months"; //$NON-NLS-1$
	public static final String SCALE_PERSON_YEARS = "person years"; //$NON-NLS-1$

	// keys to look up scale translations in property files
	public static final String SCALE_PERSON_HOURS_KEY = "person_hours"; //$NON-NLS-1$
	public static final String SCALE_PERSON_DAYS_KEY = "person_days"; //$NON-NLS-1$
	public static final String SCALE_PERSON_MONTHS_KEY  = "person_months"; //$NON-NLS-1$
	public static final String SCALE_PERSON_YEARS_KEY = "person_years"; //$NON-NLS-1$
	
	
	
	/**
	 * Maps a scale value to its property key, for example "person days" to "person_days"; any
	 * value that is not one of the four scales gives null.
	 */
	public static String getNLSKey(String value){
		if(value.equals(SCALE_PERSON_HOURS)){
			return SCALE_PERSON_HOURS_KEY;
		}
		if(value.equals(SCALE_PERSON_DAYS)){
			return SCALE_PERSON_DAYS_KEY;
		}
		if(value.equals(SCALE_PERSON_MONTHS)){
			return SCALE_PERSON_MONTHS_KEY;
		}
		if(value.equals(SCALE_PERSON_YEARS)){
			return SCALE_PERSON_YEARS_KEY;
		}
		return null;	// unknown scale value
	}
	
	/**
	 * Insertion-ordered map of attribute URI string to attribute; it is created once and cleared
	 * on later initializations, so the unmodifiable view below stays current.
	 */
	protected Map<String, CustomAttribute> uriStringsToCustomAttributes;
	
	/**
	 * The manifest's CustomAttributes group, found during initialization; set to null when
	 * removals leave that group empty and it is taken out of the classification.
	 */
	protected DescriptorGroup customAttributeGroup;
	
	protected Map<String, CustomAttribute> unmodUriStringToCustomAttributes;
	
	protected boolean includeOtherCustomAttributes;
	
	/**
	 * Self-defined attributes keyed by their free-form descriptor name, for lookup through
	 * getSelfDefinedCustomAttribute.
	 */
	protected Map<String, CustomAttribute> selfDefinedCustomAttributeNamesToCustomAttributes;
	
	protected CommunityInformation community;
	/**
	 * Set only through setAuxInfo or copied from another accessor; null otherwise.
	 */
	protected Integer assetDbid;
	protected String stateId;
	
	public final static String STANDARD_INFO_DESCRIPTORGROUP_NAME = "StandardInfo"; //$NON-NLS-1$
	public final static String ASSETTYPE_DESCRIPTORGROUP_NAME = "AssetType"; //$NON-NLS-1$
	public final static String CREATIONTIME_DESCRIPTORGROUP_NAME = "CreationTime"; //$NON-NLS-1$
	public final static String USAGETIME_DESCRIPTORGROUP_NAME = "UsageTime"; //$NON-NLS-1$
	public final static String CUSTOMATTRIBUTES_DESCRIPTORGROUP_NAME = "CustomAttributes"; //$NON-NLS-1$
	
	public final static String FOLDER_ARTIFACT_TYPE = "folder"; //$NON-NLS-1$
	public final static String URL_ARTIFACT_TYPE = "url"; //$NON-NLS-1$
	public static final String REFERENCE_KIND_URL = "url"; //$NON-NLS-1$
	public static final String URL_CACHE_ARTIFACT_TYPE = "url_cache"; //$NON-NLS-1$
	/** This artifact type is a flag. It will be serialized into the description attribute of artifacts*/
	public final static String FILE_CACHE_ARTIFACT_TYPE = "com.ibm.ram.url.cache"; //$NON-NLS-1$
	
	public final static String MANIFEST_NAME = "manifest.rmd"; //$NON-NLS-1$
	public final static String RAM_METADATA_FOLDER = ".com.ibm.ram.data"; //$NON-NLS-1$
	public final static String RAM_METADATA_FOLDER_FULL_PATH = "/.com.ibm.ram.data"; //$NON-NLS-1$
	public final static String RAM_METADATA_FOLDER_TRANSIENT_PATH = ".com.ibm.ram.data/.transient"; //$NON-NLS-1$
	
	/**
	 * Built-in group names; these groups are skipped when classification groups are matched to
	 * schemas.
	 */
	protected final static Set<String> STANDARD_GROUP_NAMES = new HashSet<String>();
	
	static {
		STANDARD_GROUP_NAMES.add(STANDARD_INFO_DESCRIPTORGROUP_NAME);
		STANDARD_GROUP_NAMES.add(CREATIONTIME_DESCRIPTORGROUP_NAME);
		STANDARD_GROUP_NAMES.add(USAGETIME_DESCRIPTORGROUP_NAME);
		STANDARD_GROUP_NAMES.add(CUSTOMATTRIBUTES_DESCRIPTORGROUP_NAME);
		STANDARD_GROUP_NAMES.add(ASSETTYPE_DESCRIPTORGROUP_NAME);
	}
	
	/**
	 * Links one classification schema and its URI to the manifest descriptor group classified by
	 * it. It keeps the group's node descriptors and free-form values as sets. As an inner class,
	 * it updates the enclosing accessor's schemaToInfo when its schema resolves or fails.
	 */
	public class ClassificationInfo {
		private ClassificationSchema schema;
		
		/**
		 * The URI the info was registered under; it never changes, even when the schema object is
		 * swapped or marked dead.
		 */
		private final URI uri;
		
		private String localizedURIString;
		
		protected DescriptorGroup group;
		
		protected final Set<NodeDescriptor> nodeDescriptors;
		
		protected final Set<FreeFormValue> freeformValues;
		
		private Set<NodeDescriptor> unmodNodeDescriptors;
		
		private Set<FreeFormValue> unmodFreeformValues;
		
		private boolean other;
	
		/**
		 * Shares the group and both value sets, with their read-only views, with the source
		 * object, so changes made through either info are seen by both.
		 */
		ClassificationInfo (ClassificationInfo ci) {
			schema = ci.schema;
			uri = ci.uri;
			localizedURIString = ci.localizedURIString;
			group = ci.group;
			nodeDescriptors = ci.nodeDescriptors;
			freeformValues = ci.freeformValues;
			unmodNodeDescriptors = ci.unmodNodeDescriptors;
			unmodFreeformValues = ci.unmodFreeformValues;
			other = ci.other;
		}
		
		/**
		 * other is true for schemas found only in the manifest, as opposed to those the caller
		 * asked for.
		 */
		protected ClassificationInfo (ClassificationSchema schema, 
				URI uri, boolean other) {
			this.schema = schema;
			this.uri = uri;
			this.other = other;
			
			nodeDescriptors = new HashSet<NodeDescriptor>();
			unmodNodeDescriptors = Collections.unmodifiableSet(nodeDescriptors);
			freeformValues = new HashSet<FreeFormValue>();
			unmodFreeformValues = Collections.unmodifiableSet(freeformValues);
		}
		
		/**
		 * Takes a snapshot of the group's current node descriptors and free-form values; later
		 * changes to the group are not seen until this runs again, and a null group leaves both
		 * sets empty.
		 */
		protected void setDescriptorGroup(DescriptorGroup group) {
			this.group = group;
			nodeDescriptors.clear();
			freeformValues.clear();
			if (group != null) {
				nodeDescriptors.addAll(group.getNodeDescriptor());
				freeformValues.addAll(group.getFreeFormValue());
			}
		}
		
		/**
		 * Runs only for an unresolved schema other than DEAD_SCHEMA. On success it swaps in the
		 * resolved schema, refreshes the sets from the same group and re-keys schemaToInfo. If the
		 * proxy stays unresolved, or resolves to something that is not a ClassificationSchema,
		 * removeInfo drops the group and marks the info dead. The entry in schemaURIToInfo is kept
		 * in that case.
		 */
		public void reloadSchema() {
			if (schema.eIsProxy() && schema != DEAD_SCHEMA) {
				try {
					ClassificationSchema newSchema = (ClassificationSchema) 
						EcoreUtil.resolve(schema, getManifestResourceSet());
					if (!newSchema.eIsProxy()) {
						ClassificationSchema oldSchema = schema;
						schema = newSchema;
						setDescriptorGroup(group);
						replaceInfo(this, oldSchema, schema);
					} else {
						removeInfo(this);
					}
				} catch (ClassCastException e) {
					removeInfo(this);
				}
				
			}
		}
		
		/**
		 * A resolved schema is valid at once; an unresolved one gets one reload attempt. A dead
		 * info always answers false because DEAD_SCHEMA is a proxy.
		 */
		public boolean isValid() {
			if (schema.eIsProxy()) {
				reloadSchema();
				return !schema.eIsProxy();
			}
			return true;
		}
		
		/**
		 * Calls getSchema first so the sets reflect a resolved schema, or are emptied if resolving
		 * fails.
		 */
		public Set<FreeFormValue> getFreeformValues() {
			getSchema(); //resolve the schema
			return unmodFreeformValues;
		}
		
		public Set<NodeDescriptor> getNodeDescriptors() {
			getSchema(); //resolve the schema
			return unmodNodeDescriptors;
		}
		
		public URI getURI() {
			return uri;
		}
		
		/**
		 * Computed once from the URI and the manifest through Utilities, then served from the
		 * field.
		 */
		public String getURILocalized() {
			String localizedURIString;
			
			if (this.localizedURIString != null) {
				localizedURIString = this.localizedURIString;
			} else {
				this.localizedURIString = localizedURIString = 
					Utilities.getClassificationSchemaURIString(uri, manifest);
			}
			return localizedURIString;
		}
		
		/**
		 * True once setDescriptorGroup has bound a non-null group; initialization uses this so
		 * that only the first matching group is bound to each schema.
		 */
		public boolean isSchemaSet() {
			if (group != null) return true;
			else return false;
		}
		
		public DescriptorGroup getGroup() {
			return group;
		}
		
		/**
		 * Tries to resolve a proxy schema on every call until it either resolves or is replaced by
		 * DEAD_SCHEMA.
		 */
		public ClassificationSchema getSchema() {
			if (schema.eIsProxy() && schema != DEAD_SCHEMA) {
				reloadSchema();
			}
			return schema;
		}
		
		public boolean isOtherSchema() {
			return other;
		}
		
	}
	
	/**
	 * Public entry to classification setup; see internalInitializeClassifications for how the map
	 * is filled.
	 */
	public Map<URI, ClassificationInfo> initializeClassifications(boolean includeOthers,
			Collection<URI> classificationSchemaURIs) throws IllegalStateException {
		return internalInitializeClassifications(includeOthers, classificationSchemaURIs);
	}
	
	/**
	 * Loads each requested schema URI, then binds descriptor groups in the manifest to the loaded
	 * schemas. With includeOthers, groups for schemas that were not requested are added as "other"
	 * infos. For example, with requested URIs [A] and manifest groups for schemas A and B,
	 * includeOthers false yields only A bound to its group; true adds B with other set. With no
	 * URIs and includeOthers false, the maps are left empty.
	 */
	protected Map<URI, ClassificationInfo> internalInitializeClassifications(boolean includeOthers,
			Collection<URI> classificationSchemaURIs) {
		includeOtherSchemas = includeOthers;
		if(schemaURIToInfo != null){
			schemaURIToInfo.clear();
			schemaToInfo.clear();
		}
		else{
			unmodSchemaURIToInfo = Collections.unmodifiableMap(schemaURIToInfo =
				new LinkedHashMap<URI, ClassificationInfo>(classificationSchemaURIs.size()));
			schemaToInfo = new HashMap<ClassificationSchema, ClassificationInfo>(classificationSchemaURIs.size());
		}
		if (!classificationSchemaURIs.isEmpty() || includeOthers) {
			// if includeOthers is select ClassificationInfo for all found DescriptorGroups
			// in the manifest
			for (URI uri : classificationSchemaURIs) {
				try {
					ClassificationSchema schema;
					// getEObject with loading on demand may add a resource to the manifest's set,
					// so the lookup holds the set's monitor to exclude other code that locks the
					// same set.
					synchronized(getManifestResourceSet()) {
						schema = (ClassificationSchema) 
						getManifestResourceSet().getEObject(uri, true);
					}
					if (schema != null) {
						ClassificationInfo cinfo = createClassificationInfo(schema, uri, false);
						schemaToInfo.put(schema, cinfo);
						schemaURIToInfo.put(uri, cinfo);
					}
				} catch (WrappedException e) {
					// a missing schema is skipped
					if (e.exception() instanceof FileNotFoundException) {
						//then don't do anything and continue
					} else {
						throw e;
					}
				}
			}
			Classification clsf = manifest.getClassification();
			if (clsf != null) {
				for (DescriptorGroup group : clsf.getDescriptorGroup()) {
					// A group qualifies when its name is not a standard one, it contains no nested
					// groups, it names exactly one schema, and either includeOthers is set or that
					// schema's URI was requested. The URI is read through basicGet so that
					// checking does not resolve the schema.
					if (!STANDARD_GROUP_NAMES.contains(group.getName())
							&& group.getContains().isEmpty() 
							&& group.getClassificationSchema().size() == 1
							&& (includeOthers || schemaURIToInfo.containsKey(
									EcoreUtil.getURI((EObject)((InternalEList.Unsettable)
											group.getClassificationSchema()).basicGet(0))))) {
						//add it to the list because either it was already present, or because
						// includeOthers was selected
						ClassificationSchema schema = group.getClassificationSchema().get(0);
						
						// The lookup uses the schema resolved by get(0); a group whose schema
						// resolves to a different object than the one loaded for its URI finds no
						// info here.
						ClassificationInfo cinfo = schemaToInfo.get(schema);
						if (cinfo == null && includeOthers) {
							URI uri = EcoreUtil.getURI(schema);
							cinfo = createClassificationInfo(schema, uri, true);
							schemaURIToInfo.put(uri, cinfo);
							schemaToInfo.put(schema, cinfo);
						}
						// Only the first qualifying group for a schema is bound; later groups for
						// the same schema are ignored.
						if (cinfo != null && !cinfo.isSchemaSet()) {
							cinfo.setDescriptorGroup(group);
						}
					}
				}
			}
		}
		return unmodSchemaURIToInfo;
	}
	
	/**
	 * Factory hook for subclasses that need richer info objects; each info created during
	 * initialization comes from here.
	 */
	protected ClassificationInfo createClassificationInfo(ClassificationSchema schema, 
			URI uri, boolean other) {
		return new ClassificationInfo(schema, uri, other);
	}
	
	/**
	 * Null until initializeClassifications has run at least once.
	 */
	public Map<URI,ClassificationInfo> getClassificationInfos() {
		return unmodSchemaURIToInfo;
	}
	
	/**
	 * Re-keys the info under its newly resolved schema object so that lookups by schema find it.
	 */
	private void replaceInfo(ClassificationInfo ci, ClassificationSchema oldSchema, ClassificationSchema newSchema) {
		schemaToInfo.remove(oldSchema);
		schemaToInfo.put(newSchema, ci);
	}
	
	/**
	 * Marks the info dead: it leaves schemaToInfo, loses its group and values, and its schema
	 * becomes DEAD_SCHEMA.
	 */
	private void removeInfo(ClassificationInfo ci) {
		schemaToInfo.remove(ci.schema);
		ci.setDescriptorGroup(null);
		ci.schema = DEAD_SCHEMA;
	}
	
	/**
	 * Returns the descriptor itself when resolved, or its resolved form. Returns null when the
	 * proxy stays unresolved or resolves to an object of the wrong type; callers must check for
	 * null.
	 */
	protected Descriptor resolveDescriptor(Descriptor descriptor) {
		if (descriptor.eIsProxy()) {
			try {
				descriptor = (Descriptor) EcoreUtil.resolve(descriptor, getManifestResourceSet());
				if (!descriptor.eIsProxy()) {
					return descriptor;
				} // else dangle
			} catch (ClassCastException e) {
				// dangle (otherwise this exception would just get thrown again.
				// it is the caller's responsibility to check for dangling descriptors
			}
		} else {
			return descriptor;
		}
		return null;
	}
	
	/**
	 * Same contract as the Descriptor overload, for node descriptors.
	 */
	protected NodeDescriptor resolveDescriptor(NodeDescriptor descriptor) {
		if (descriptor.eIsProxy()) {
			try {
				descriptor = (NodeDescriptor) EcoreUtil.resolve(descriptor, getManifestResourceSet());
				if (!descriptor.eIsProxy()) {
					return descriptor;
				} // else dangle
			} catch (ClassCastException e) {
				// dangle (otherwise this exception would just be thrown again.
				// it is the caller's responsibility to check for dangling descriptors
			}
		} else {
			return descriptor;
		}
		return null;
	}
	
	/**
	 * Same contract again; a null descriptor also yields null, through the else branch.
	 */
	protected FreeFormDescriptor resolveDescriptor(FreeFormDescriptor descriptor) {
		if (descriptor != null && descriptor.eIsProxy()) {
			try {
				descriptor = (FreeFormDescriptor) EcoreUtil.resolve(descriptor, getManifestResourceSet());
				if (!descriptor.eIsProxy()) {
					return descriptor;
				} // else dangle
			} catch (ClassCastException e) {
				// dangle (otherwise this exception would just get thrown again.
				// it is the caller's responsibility to check for dangling descriptors
			}
		} else {
			return descriptor;
		}
		return null;
	}
	
	/**
	 * Walks the general links up to the root node and returns that node's schema, because only the
	 * root node refers to its schema; an unresolved descriptor gives null.
	 */
	protected ClassificationSchema getClassificationSchema(NodeDescriptor descriptor) {
		descriptor = resolveDescriptor(descriptor);
		if (descriptor == null) return null;
		else {
			NodeDescriptor parent = descriptor;
			while (parent.getGeneral() != null) {
				parent = parent.getGeneral();
			}
			return parent.getClassificationSchema();
		}
	}
	
	/**
	 * Picks the overload by runtime type; a descriptor that is neither free-form nor node gives
	 * null.
	 */
	protected ClassificationSchema getClassificationSchema(Descriptor descriptor) {
		return descriptor instanceof FreeFormDescriptor ? 
			getClassificationSchema((FreeFormDescriptor) descriptor) :
			(descriptor instanceof NodeDescriptor ? 
				getClassificationSchema((NodeDescriptor) descriptor) : 
				null);
	}
	
	protected ClassificationSchema getClassificationSchema(FreeFormDescriptor ffd) {
		ffd = resolveDescriptor(ffd);
		return ffd != null ? ffd.getClassificationSchema() : null;
	}
	
	/**
	 * For a resolved descriptor, the info is looked up by its schema object. For a proxy, a
	 * temporary schema proxy is built from the descriptor's URI with its fragment replaced by "/",
	 * the root-object path in EMF. For example, "t.xmi#//n" becomes "t.xmi#/". That proxy is then
	 * matched by URI in getClassificationInfo(ClassificationSchema).
	 */
	public ClassificationInfo getClassificationInfo(NodeDescriptor desc) {
		if (!desc.eIsProxy()) {
			return getClassificationInfo(getClassificationSchema(desc), false);			
		} else {
			ClassificationSchema cs = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
			URI csuri = EcoreUtil.getURI(desc);
			if (csuri != null) {
				csuri = csuri.trimFragment().appendFragment("/"); //$NON-NLS-1$
				((InternalEObject) cs).eSetProxyURI(csuri);
				return getClassificationInfo(cs);
			}
		}
		return null;
	}
	
	/**
	 * flag is passed on only for a resolved descriptor; for a proxy this behaves like the
	 * one-argument form.
	 */
	public ClassificationInfo getClassificationInfo(NodeDescriptor desc, boolean flag) {
		if (!desc.eIsProxy()) {
			return getClassificationInfo(getClassificationSchema(desc), flag);			
		} else {
			ClassificationSchema cs = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
			URI csuri = EcoreUtil.getURI(desc);
			if (csuri != null) {
				csuri = csuri.trimFragment().appendFragment("/"); //$NON-NLS-1$
				((InternalEObject) cs).eSetProxyURI(csuri);
				return getClassificationInfo(cs);
			}
		}
		return null;
	}
	
	/**
	 * Looks the info up by schema object; when checkURI is set and that misses, it falls back to
	 * the URI map. A temporary proxy schema is never a key in schemaToInfo, since EObjects compare
	 * by identity. A found info is then asked to reload so its schema resolves.
	 */
	protected ClassificationInfo getClassificationInfo(ClassificationSchema schema, boolean checkURI) {
		    
			if (schema != null ){
				ClassificationInfo info = schemaToInfo.get(schema);
				if(info == null && checkURI){
					info = schemaURIToInfo.get(EcoreUtil.getURI(schema));
				}
				if (info != null && checkURI) {
					info.reloadSchema();
				}
				return info;
			}
			return null;
	}
	
	/**
	 * The URI fallback and reload are used exactly when the given schema is still a proxy.
	 */
	public ClassificationInfo getClassificationInfo(ClassificationSchema schema) {
		return getClassificationInfo(schema, schema.eIsProxy());
	}
	
	/**
	 * Provides the classification info for a particular FreeFormValue
	 * @param ffv
	 */
	public ClassificationInfo getClassificationInfo(FreeFormValue ffv) {
		// A value without a free-form descriptor has no info; otherwise the lookup checks URIs
		// when that descriptor is a proxy.
		FreeFormDescriptor ffd = ffv.getFreeFormDescriptor();
		return ffd != null ? getClassificationInfo(getClassificationSchema(ffd), 
				ffd.eIsProxy()) : null;
	}
	
	// metadata of an asset	
	public Asset getManifest() {
		return manifest;
	}

	public int getRevisionCount() {
		
		return getRevisionCount(manifest);
	}
	
	/**
	 * Returns the revision count on the given manifest
	 * @param manifest
	 */
	public static int getRevisionCount(Asset manifest) {
		Classification cl = manifest.getClassification();
		if (cl != null) {
			for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) iter.next();
				if (STANDARD_INFO_DESCRIPTORGROUP_NAME.equals(group.getName())) {
					for (Iterator iterator = group.getFreeFormValue().iterator(); iterator.hasNext();) {
						FreeFormValue ffv = (FreeFormValue) iterator.next();
						if (ffv.getFreeFormDescriptor() != null
								&& REVISION_COUNT_FFD_NAME.equals(ffv.getFreeFormDescriptor().getName())) {
							try {
								return Integer.parseInt(ffv.getValue());
							} catch (NumberFormatException e) {
								return 0;
							}
						}
					}
					// The search stops after the first StandardInfo group even when it holds no
					// revision count.
					return 0;
				}
			}
		} 
		return 0;
	}
	
	/**
	 * The language property is used only when it is non-empty; otherwise the manifest's own name
	 * is returned.
	 */
	public String getName() {
		if (languageProps != null) {
			String name = (String) languageProps.get(NAME);
			if (name != null && name.length() > 0) return name;
		}
		return manifest.getName();
	}
	
	public String getDate() {
		return manifest.getDate();
	}

	/**
	 * Reads the manifest's date through getDataAsDate.
	 */
	public Date getDateAsDate() {
		return manifest.getDataAsDate();
	}
	
	/**
	 * Same fallback as getName; a manifest without a Description element gives null.
	 */
	public String getDescription() {
		if (languageProps != null) {
			String description = (String) languageProps.get(DESCRIPTION);
			if (description != null && description.length() > 0) return description;
		}
		Description d = manifest.getDescription();
		return d != null ? d.getValue() : null;
	}
	
	public String getId() {
		return manifest.getId();
	}
	
	public String getVersion() {
		return manifest.getVersion();
	}
	
	public String getState() {
		return manifest.getState();
	}
	
	public String getStateId() {
		return stateId;
	}
	
	public List<RelatedAsset> getRelatedAssets() {
		return manifest.getRelatedAsset();
	}
	
	/**
	 * Same fallback as getName, using the shortDescription property.
	 */
	public String getShortDescription() {
		if (languageProps != null) {
			String shortDesc = (String) languageProps.get(SHORT_DESCRIPTION);
			if (shortDesc != null && shortDesc.length() > 0) return shortDesc;
		}
		return manifest.getShortDescription();
	}
	
	/**
	 * The constructors require the manifest to sit in a resource that belongs to a resource set,
	 * so this lookup has both to work with.
	 */
	public ResourceSet getManifestResourceSet() {
		return getManifestResource().getResourceSet();
	}
	
	public XMLResource getManifestResource() {
		return (XMLResource) manifest.eResource();
	}
	
	/**
	 * Null when the accessor was built without artifact details.
	 */
	public ResourceSet getArtifactDetailsResourceSet() {
		XMLResource res = getArtifactDetailsResource();
		return res != null ? res.getResourceSet() : null;
	}
	
	public XMLResource getArtifactDetailsResource() {
		return artifactDetails != null ? 
				(XMLResource) artifactDetails.eResource() : null;
	}
	
	public Integer getAssetDBID(){
		return assetDbid;
	}
	
	/**
	 * Returns the asset type URI as a classification schema URI string
	 * relative to the server path of the manifest's resource set.
	 */
	public String getAssetTypeLocalized() {
		// The localized form is relative to the server path of the manifest's resource set.
		return Utilities.getClassificationSchemaURIString(getAssetTypeURI(), 
				getManifestResourceSet());
	}
	
	/**
	 * Returns the URI of the first node descriptor in the AssetType group,
	 * or <code>null</code> if there is none.
	 */
	public URI getAssetTypeURI() {
		Classification cl = manifest.getClassification();
		if (cl != null) {
			List descriptorGroups = cl.getDescriptorGroup();
			for (Iterator iter = descriptorGroups.iterator(); iter.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) iter.next();
				if (ASSETTYPE_DESCRIPTORGROUP_NAME.equals(group.getName())) {
					List nodes = ((EcoreEList)group.getNodeDescriptor()).basicList();
					if (!nodes.isEmpty()) {
						return EcoreUtil
								.getURI((EObject) nodes.get(0));
					}
				}
			}
		} 
		return null;
	}
	
	/**
	 * Only the first CreationTime group counts, and it must hold exactly two free-form values; any
	 * other count gives null.
	 */
	public String[] getCreationTime() {
		Classification cl = manifest.getClassification();
		if (cl != null) {
			for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) iter.next();
				if (CREATIONTIME_DESCRIPTORGROUP_NAME.equals(group.getName())) {
					if (group.getFreeFormValue().size() == 2) {
						return new String[] { 
								group.getFreeFormValue().get(0).getValue(),
								group.getFreeFormValue().get(1).getValue()
						};
					} 
					return null;
				}
			}
		} 
		return null;
	}
	
	/**
	 * Only the first UsageTime group counts; two or more values give the first two, fewer give
	 * null.
	 */
	public String[] getUsageTime() {
		Classification cl = manifest.getClassification();
		if (cl != null) {
			for (Iterator iter = cl.getDescriptorGroup().iterator(); iter.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) iter.next();
				if (USAGETIME_DESCRIPTORGROUP_NAME.equals(group.getName())) {
					if (group.getFreeFormValue().size() > 1) {
						return new String[] { 
								group.getFreeFormValue().get(0).getValue(),
								group.getFreeFormValue().get(1).getValue()
						};
					} 
					return null;
				}
			}
		} 
		return null;
	}

	/**
	 * One custom attribute, identified by the URI string of its descriptor. Its values are kept
	 * either as free-form values (unrestricted) or as chosen node descriptors (restricted, when
	 * the descriptor is a NodeDescriptor). The add, remove and set hooks throw
	 * UnsupportedOperationException here, so ValueList changes fail unless a subclass overrides
	 * them.
	 */
	public class CustomAttribute {
		protected boolean selfDefined;
		protected boolean other;
		protected boolean required;
		protected final String uriString;
		private List<String> authorizedUserIds;
		
		protected Descriptor descriptor;
		/**
		 * Set once the descriptor has been loaded or assigned, so the URI load in getDescriptor
		 * happens at most once.
		 */
		private boolean triedDescriptor;
		protected ArrayList<FreeFormValue> ffvSet;
		protected ValueList values;
		
		protected NodeDescriptor[] nodesSet;
		
		/**
		 * Index value that tells the remove hooks to drop every value instead of one position.
		 */
		protected static final int REMOVE_ALL = -23;
		
		protected static final int ADD_AT_END = -1;
		
		/**
		 * Live String view of ffvSet: reads go straight to the free-form values, and every change
		 * goes through the enclosing attribute's hooks. It is marked RandomAccess because ffvSet
		 * is an ArrayList.
		 */
		class ValueList extends AbstractList<String> implements RandomAccess {
		
			/**
			 * Iterates ffvSet with a list iterator and records in lastRet the index of the element
			 * last returned, which set and remove use.
			 */
			protected class Itr implements Iterator<String> {
				protected ListIterator<FreeFormValue> ffvItr;
				protected int lastRet;
				
				public Itr(int i) {
					ffvItr = ffvSet.listIterator(i);
				}

				public boolean hasNext() {
					return ffvItr.hasNext();
				}

				public String next() {
					lastRet = ffvItr.nextIndex();
					return ffvItr.next().getValue();
				}

				/**
				 * Passes the iterator itself so the hook can remove through ffvItr; the index
				 * argument is not used in that mode. A lastRet of -2 marks that there is no
				 * current element to act on.
				 */
				public void remove() {
					removeUnrestrictedSetting(0, this);
					lastRet = -2; // if no more values remaining, this prohibits next call to remove
				}
				
				protected int lastRet() {
					return lastRet;
				}
				
			}
			
			protected class LItr extends Itr implements ListIterator<String> {
				public LItr() {
					super(0);
				}
				
				public LItr(int n) {
					super(n);
				}
				/**
				 * Inserts at the iterator's cursor by handing ffvItr to the add hook.
				 */
				public void add(String o) {
					addUnrestrictedSetting(0, ffvItr, o);
					lastRet = -2; //prevent immediate removal after adding
				}

				public int nextIndex() {
					return ffvItr.nextIndex();
				}

				public boolean hasPrevious() {
					return ffvItr.hasPrevious();
				}

				/**
				 * Moving backwards records the previous index as well, so set and remove act on
				 * the element just returned in either direction.
				 */
				public String previous() {
					lastRet = ffvItr.previousIndex();
					return ffvItr.previous().getValue();
				}

				public int previousIndex() {
					return ffvItr.previousIndex();
				}

				/**
				 * Replaces the value at the position last returned by next or previous, then
				 * clears that position.
				 */
				public void set(String o) {
					setUnrestrictedSetting(lastRet, o);
					lastRet = -2; // so we don't call the same one repeatedly
				}

			}

			public String get(int index) {
				return ffvSet.get(index).getValue();
			}
			
			@Override
			public int size() {
				return ffvSet.size();
			}
			
			/**
			 * AbstractList.add(E) calls this with size() as the index, so a plain add appends at
			 * the current size rather than passing ADD_AT_END.
			 */
			@Override
			public void add(int index, String element) {		
				addUnrestrictedSetting(index, null, element);
			}

			/**
			 * Clearing asks the hook to remove every value in one call.
			 */
			@Override
			public void clear() {
				removeUnrestrictedSetting(REMOVE_ALL,  null);
			}

			/**
			 * Compares each value through UtilitiesCommon.objectsEqual rather than equals.
			 */
			@Override
			public boolean contains(Object o) {
				for (int i = 0; i < ffvSet.size(); ++i) {
					if (UtilitiesCommon.objectsEqual(o,
							ffvSet.get(i).getValue())) {
						return true;
					}
				}
				return false;
			}

			@Override
			public int indexOf(Object o) {
				for (int i = 0; i < ffvSet.size(); ++i) {
					if (UtilitiesCommon.objectsEqual(ffvSet.get(i).getValue(), o)) {
						return i;
					}
				}
				return -1;
			}

			@Override
			public boolean isEmpty() {
				return ffvSet.isEmpty();
			}

			@Override
			public Iterator<String> iterator() {
				return new Itr(0);
			}

			@Override
			public int lastIndexOf(Object o) {
				for (int i = ffvSet.size() - 1; i >= 0; --i) {
					if (UtilitiesCommon.objectsEqual(ffvSet.get(i).getValue(), o)) {
						return i;
					}
				}
				return -1;
			}

			@Override
			public ListIterator<String> listIterator() {
				return new LItr(0);
			}

			@Override
			public ListIterator<String> listIterator(int index) {
				return new LItr(index);
			}

			/**
			 * Removes only the first matching value; false when nothing matches.
			 */
			@Override
			public boolean remove(Object o) {
				int ndx = indexOf(o);
				if (ndx != -1) {
					removeUnrestrictedSetting(ndx, null);
					return true;
				} else {
					return false;
				}
			}

			@Override
			public String remove(int index) {
				return removeUnrestrictedSetting(index, null);
			}

			@Override
			public String set(int index, String element) {
				return setUnrestrictedSetting(index, element);
			}

		}
		
		/**
		 * Shares the source's ffvSet list and nodesSet array, so values changed through either
		 * attribute are seen by both; the values view is rebuilt on first use.
		 */
		CustomAttribute(CustomAttribute ca) {
			descriptor = ca.descriptor;
			ffvSet = ca.ffvSet;
			nodesSet = ca.nodesSet;
			other = ca.other;
			required = ca.required;
			selfDefined = ca.selfDefined;
			triedDescriptor = ca.triedDescriptor;
			uriString = ca.uriString;
		}
		
		/**
		 * selfDefined marks attributes whose free-form descriptor lives in the manifest's own
		 * CustomAttributes group.
		 */
		protected CustomAttribute(String uriString, boolean other, boolean required, boolean selfDefined) {
			this.other = other;
			this.required = required;
			this.uriString = uriString;
			this.selfDefined = selfDefined;
		}
		
		/**
		 * Removal hook; ndx is a position or REMOVE_ALL, or vItr is the iterator whose current
		 * element goes.
		 */
		protected String removeUnrestrictedSetting(int ndx, ValueList.Itr vItr) {
			throw new UnsupportedOperationException();	
		}
		
		protected void addUnrestrictedSetting(int index, ListIterator<FreeFormValue> ffvItr, String value) {
			throw new UnsupportedOperationException();
		}
		
		protected String setUnrestrictedSetting(int index, String value) {
			throw new UnsupportedOperationException();
		}
		
		public boolean isSelfDefined() {
			return selfDefined;
		}
		
		/**
		 * True only when the descriptor has loaded and is no longer a proxy.
		 */
		public boolean isResolved() {
			Descriptor desc = getDescriptor();
			if (desc == null || desc.eIsProxy()) {
				return false;
			} else {
				return true;
			}
		}
		
		/**
		 * The first call loads the descriptor from the URI string, turned into a classification
		 * schema URI for the manifest. Later calls only retry resolving a stored proxy, keeping
		 * the old proxy if that fails. A null result from the first load stays null.
		 */
		protected Descriptor getDescriptor() {
			if (!triedDescriptor) {
				triedDescriptor = true;
				descriptor = (Descriptor) Utilities.loadClassificationSchemaObjectFromURI(
						Utilities.createClassificationSchemaURI(uriString, manifest), manifest
					);
			} else if (descriptor != null && descriptor.eIsProxy()) {
				Descriptor d = resolveDescriptor(descriptor);
				if (d != null) descriptor = d;
			}
			return descriptor;
		}
		
		/**
		 * Marks the descriptor as known, so getDescriptor never loads it from the URI string.
		 */
		void setDescriptor(Descriptor descriptor) {
			triedDescriptor = true;
			this.descriptor = descriptor;
		}
		
		/**
		 * Restricted means the resolved descriptor is a NodeDescriptor, whose specific children
		 * are the allowed values; an unresolved descriptor counts as unrestricted.
		 */
		public boolean isRestrictedValues() {
			Descriptor desc = getDescriptor();
			if (desc == null || desc.eIsProxy()) {
				return false;
			} else {
				return desc instanceof NodeDescriptor;
			}
		}
	
		/**
		 * Falls back to the URI string while the descriptor is missing or unresolved.
		 */
		public String getName() {
			Descriptor desc = getDescriptor();
			return desc == null || desc.eIsProxy() ? uriString : desc.getName();
		}

		/**
		 * Returns an empty string, never null, when there is no usable description.
		 */
		public String getDescription() {
			Descriptor desc = getDescriptor();
			if (desc != null && !desc.eIsProxy()) {
				Description ds = desc.getDescription();
				if (ds != null && !UtilitiesCommon.isEmptyString(ds.getValue())) {
					return ds.getValue();
				}
			}
			return ""; //$NON-NLS-1$
		}
		
		/**
		 * Also reconciles stored values with the descriptor kind, and changes the manifest while
		 * doing so. Free-form values under a restricted descriptor are removed and false is
		 * returned; node settings under an unrestricted descriptor are removed the same way. An
		 * empty free-form list returns false.
		 */
		public boolean isAttributeSet() { 
			if (ffvSet != null) {
				if (!isRestrictedValues()) {
					return !ffvSet.isEmpty();
				} else {
					if (!ffvSet.isEmpty()) primRemoveUnrestrictedSetting(REMOVE_ALL, null);
					return false;
				}
			} else if (nodesSet != null) {
				if (isRestrictedValues()) {
					return true;
				} else {
					primRemoveRestrictedAttribute();
					return false;
				}
			} else {
				return false;
			}
		}
		
		/**
		 * Removes this attribute's node settings from the group. If any were removed and no
		 * remaining free-form value or root node in the group uses the same schema, that schema is
		 * dropped from the group's schema list. A group left empty is taken out of the
		 * classification and the shared customAttributeGroup becomes null.
		 */
		protected final void primRemoveRestrictedAttribute() {
			ClassificationSchema schema = getClassificationSchema(getDescriptor());
			if (customAttributeGroup.getNodeDescriptor().removeAll(Arrays.asList(nodesSet))) {
				// cleanup the group if necessary
				boolean noneFound = true;
				for (Iterator iter = customAttributeGroup.getFreeFormValue().iterator(); iter.hasNext();) {
					FreeFormValue ffv = (FreeFormValue) iter.next();
					// Schemas are compared by identity, so only the same loaded schema object
					// counts as still in use.
					if (ffv.getFreeFormDescriptor().getClassificationSchema() == schema) {
						noneFound = false;
						break;
					}
				}
				if (noneFound) {
					for (Iterator iter = customAttributeGroup.getNodeDescriptor().iterator(); iter.hasNext();) {
						NodeDescriptor node = (NodeDescriptor) iter.next();
						while (node.getGeneral() != null) node = node.getGeneral();
						if (node.getClassificationSchema() == schema) {
							noneFound = false;
							break;
						}
					}
				}
				if (noneFound) {
					customAttributeGroup.getClassificationSchema().remove(schema);
				}
			}
			if (customAttributeGroup.getFreeFormValue().isEmpty()
					&& customAttributeGroup.getNodeDescriptor().isEmpty()) {
				manifest.getClassification().getDescriptorGroup().remove(customAttributeGroup);
				customAttributeGroup = null;
			}
			nodesSet = null;
		}
	
		/**
		 * Removes one free-form value by index, all of them for REMOVE_ALL, or the iterator's
		 * current element. It returns the removed value, or null for REMOVE_ALL. Emptying the list
		 * also removes a self-defined attribute's descriptor and, when nothing else uses the
		 * schema, the schema reference, following the same cleanup as
		 * primRemoveRestrictedAttribute.
		 */
		protected final String primRemoveUnrestrictedSetting(int ndx, ValueList.Itr vItr) {
			String result = null;
			Descriptor freeFormD = getDescriptor();
			ClassificationSchema schema = getClassificationSchema(freeFormD);
			if (vItr == null) {
				if (ndx != REMOVE_ALL) {
					FreeFormValue ffv = ffvSet.remove(ndx);
					result = ffv.getValue();
					customAttributeGroup.getFreeFormValue().remove(ffv);
				} else {
					customAttributeGroup.getFreeFormValue().removeAll(ffvSet);
					ffvSet.clear();
					result = null;
				}
			} else {
				int position = vItr.lastRet(); 
				FreeFormValue ffv = ffvSet.get(position);
				customAttributeGroup.getFreeFormValue().remove(ffv);
				// Removing through the iterator keeps its cursor valid; removing from ffvSet
				// directly would make its next step throw ConcurrentModificationException.
				vItr.ffvItr.remove();
				result = ffv.getValue();
			}
			if (ffvSet.isEmpty()) {
				if (isSelfDefined()) {
					// A self-defined descriptor lives in this group, so it is removed together
					// with its last value.
					customAttributeGroup.getFreeFormDescriptor().remove(freeFormD);
				}
				// drop the schema from the group if nothing else refers to it
				boolean noneFound = true;
				for (Iterator iter = customAttributeGroup.getFreeFormValue().iterator(); iter.hasNext();) {
					FreeFormValue ffv = (FreeFormValue) iter.next();
					if (ffv.getFreeFormDescriptor().getClassificationSchema() == schema) {
						noneFound = false;
						break;
					}
				}
				if (noneFound) {
					for (Iterator iter = customAttributeGroup.getNodeDescriptor().iterator(); iter.hasNext();) {
						NodeDescriptor node = (NodeDescriptor) iter.next();
						while (node.getGeneral() != null) node = node.getGeneral();
						if (node.getClassificationSchema() == schema) {
							noneFound = false;
							break;
						}
					}
				}
				if (noneFound) {
					customAttributeGroup.getClassificationSchema().remove(schema);
				}
			}
			if (customAttributeGroup.getFreeFormValue().isEmpty()
					&& customAttributeGroup.getNodeDescriptor().isEmpty()) {
				manifest.getClassification().getDescriptorGroup().remove(customAttributeGroup);
				customAttributeGroup = null;
			}
			return result;
		}
		
		public boolean isRequired() {
			return required;
		}
		
		public void setRequired(boolean required) {
			this.required = required;
		}
		
		public boolean isOtherAttribute() {
			return other;
		}
		
		public String getURIString() {
			return uriString;
		}
		
		/**
		 * Created on demand with room for one value, the common single-value case.
		 */
		ArrayList<FreeFormValue> getFreeFormValues() {
			if (ffvSet == null) {
				ffvSet = new ArrayList<FreeFormValue>(1);
			}
			return ffvSet;
		}
		
		/**
		 * isAttributeSet runs first so stale values of the wrong kind are removed before the first
		 * value is read; null when there is none.
		 */
		public String getUnrestrictedAttributeValue() {

			//register the fact that we've been called and build the set
			isAttributeSet();
			
			return ffvSet != null && !ffvSet.isEmpty()
					? getUnrestrictedAttributeValues().get(0) : null;
		}
		
		/**
		 * True for zero or one value in whichever storage matches the descriptor kind.
		 */
		public boolean isSingleValueSet() {
			//there is only one value set
			return !isRestrictedValues() ? 
					(ffvSet == null || ffvSet.size() <= 1) : ((nodesSet == null) || nodesSet.length <= 1);
		}
		
		/**
		 * Null for restricted attributes; the ValueList is created once and reused, and it stays
		 * backed by ffvSet.
		 */
		public List<String> getUnrestrictedAttributeValues() {
			if (isRestrictedValues()) return null;
			
			isAttributeSet();
			
			if (values == null) {
				if (ffvSet == null) getFreeFormValues();
				values = new ValueList();
			}
			return values;
		}

		/**
		 * Live, lazily created list; an empty list means no user restriction.
		 */
		public List<String> getAuthorizedUpdateUserIds() {
			if (authorizedUserIds == null) {
				authorizedUserIds = new ArrayList<String>();
			}
			return authorizedUserIds;
		}

		/**
		 * Any user may edit when the list is empty; otherwise only an exact ID match may, and a
		 * null userId never matches.
		 */
		public boolean isEditable(String userId) {
			if (getAuthorizedUpdateUserIds().isEmpty()) {
				return true;
			} else {
				for (String uid : getAuthorizedUpdateUserIds()) {
					if (uid.equals(userId)) {
						return true;
					}
				}
				return false;
			}
		}
		
		/**
		 * Runs isAttributeSet first, so node settings that no longer fit the descriptor are
		 * removed before they are returned.
		 */
		public NodeDescriptor[] getRestrictedAttributeValues() {
			
			isAttributeSet();

			return nodesSet;
		}
		
		/**
		 * The allowed choices are the specific children of the descriptor node; an empty array is
		 * returned when it is not a resolved NodeDescriptor.
		 */
		public NodeDescriptor[] getRestrictedValidAttributeValues() {
			Descriptor parent = getDescriptor();
			if (parent instanceof NodeDescriptor && !parent.eIsProxy()) {
				return (NodeDescriptor[]) ((NodeDescriptor) parent).getSpecific().toArray(
						new NodeDescriptor[((NodeDescriptor) parent).getSpecific().size()])
					;
			}
			return new NodeDescriptor[0];
		}
		
		
		/**
		 * Grows the array by one slot per call, copying the existing settings each time.
		 */
		void addNodeDescriptorSetting(NodeDescriptor setting) {
			if (nodesSet == null) {
				nodesSet = new NodeDescriptor[] { setting };
			} else {
				NodeDescriptor[] newGuy = new NodeDescriptor[nodesSet.length + 1];
				System.arraycopy(nodesSet, 0, newGuy, 0, nodesSet.length);
				newGuy[nodesSet.length] = setting;
				nodesSet = newGuy;
			}
		}
		
		/**
		 * Many values may be chosen when the descriptor node is not exclusive; unresolved or
		 * free-form descriptors give false.
		 */
		public boolean isManySelect() {
			Descriptor parent = getDescriptor();
			if (parent instanceof NodeDescriptor && !parent.eIsProxy()) {
				return !((NodeDescriptor) parent).isExclusive();
			} else {
				return false;
			}
		}

	}

	/**
	 * Initializes the attribute cache with the given custom attributes. After
	 * calling this method, the accessor maintains the attributes in that
	 * list along with any attributes that the manifest already contains if includeOthers
	 * is <code>true</code>.
	 * @param includeOthers
	 * @param customAttributeURIStrings
	 * @return the unmodifiable map of uri strings to custom attributes.
	 */
	public Map<String, CustomAttribute> initializeCustomAttributes(boolean includeOthers, 
			Collection<String> customAttributeURIStrings) 
		throws IllegalStateException {
		// No attribute is marked required and none gets an authorized user list on this path.
		Collection<String> e = Collections.emptyList();
		return internalInitializeCustomAttributes(includeOthers, customAttributeURIStrings, e,
				Collections.<String, List<String>>emptyMap());
	}
	
	/**
	 * Creates an attribute for each requested URI, marks the required ones and sets authorized
	 * users, then reads the first CustomAttributes group of the manifest. That group's free-form
	 * values are attached to attributes keyed by their descriptor URI; node descriptors are keyed
	 * by their parent node's URI. With includeOthers, attributes found only in the manifest are
	 * added as "other". With no URIs and includeOthers false, the maps are left empty.
	 */
	protected Map<String, CustomAttribute> internalInitializeCustomAttributes(boolean includeOthers, 
			Collection<String> customAttributeURIStrings, 
			Collection<String> requiredURIStrings, Map<String, List<String>> authorizedUsersMap) {
		includeOtherCustomAttributes = includeOthers;
		if (uriStringsToCustomAttributes != null) {
			uriStringsToCustomAttributes.clear();
		} else {
			unmodUriStringToCustomAttributes = Collections.unmodifiableMap(
					uriStringsToCustomAttributes =
				new LinkedHashMap<String, CustomAttribute>(customAttributeURIStrings.size())
				);
		}
		if (selfDefinedCustomAttributeNamesToCustomAttributes != null) {
			selfDefinedCustomAttributeNamesToCustomAttributes.clear();
		} else {
			selfDefinedCustomAttributeNamesToCustomAttributes = 
				new HashMap<String, ManifestAccessor.CustomAttribute>();
		}
		if (!customAttributeURIStrings.isEmpty() || includeOthers) {
			for (String uriString : customAttributeURIStrings) {
				uriStringsToCustomAttributes.put(uriString, 
						createCustomAttribute(uriString, false, false, false));
			}
			for (String uriString : requiredURIStrings) {
				CustomAttribute ca = uriStringsToCustomAttributes.get(uriString);
				if (ca != null) {
					ca.setRequired(true);
				}
			}
			for (String uriString : authorizedUsersMap.keySet()) {
				CustomAttribute ca = uriStringsToCustomAttributes.get(uriString);
				if (ca != null) {
					List<String> authorizedUsers = authorizedUsersMap.get(uriString);
					if (authorizedUsers != null) {
						// A listed user set replaces any earlier list; URIs that were not
						// requested are ignored.
						ca.getAuthorizedUpdateUserIds().clear();
						ca.getAuthorizedUpdateUserIds().addAll(authorizedUsers);
					}
				}
			}
			Classification clsf = manifest.getClassification();
			XMLResource mres = (XMLResource) manifest.eResource();
			if (clsf != null) {
				for (DescriptorGroup group : clsf.getDescriptorGroup()) {
					if (CUSTOMATTRIBUTES_DESCRIPTORGROUP_NAME.equals(group.getName())) {
						customAttributeGroup = group;
						// Each free-form descriptor in the group becomes a self-defined attribute
						// keyed by its XMI ID, so values that point to it are found by that ID in
						// the loop below.
						if (includeOthers && !group.getFreeFormDescriptor().isEmpty()) {
							//grab the freeformdescriptors (if they haven't been bound to
							// free form values)
							for (FreeFormDescriptor ffd : group.getFreeFormDescriptor()) {
								String uriString = mres.getID(ffd);
								// A descriptor without an XMI ID gets one built from its name, for
								// example "ca." plus the encoded name, made unique within the
								// resource.
								if (uriString == null) {
									uriString = createSelfDefinedURIString(ffd.getName(), mres);
									mres.setID(ffd, uriString);
								} 
								CustomAttribute ca = createCustomAttribute(uriString, true, false, true);
								ca.setDescriptor(ffd);
								uriStringsToCustomAttributes.put(uriString, ca);
								selfDefinedCustomAttributeNamesToCustomAttributes.put(ffd.getName(), ca);
							}
						}
						for (FreeFormValue ffv : group.getFreeFormValue()) {
							//first reformulate the uriString from the XmiId
							FreeFormDescriptor ffdProxy = (FreeFormDescriptor) ffv
								.eGet(DefaultprofilePackage
										.eINSTANCE.getFreeFormValue_FreeFormDescriptor(), false);
							String uriString = null;
							if (ffdProxy != null) {
								// A resolved descriptor held in the same group is keyed by its
								// local XMI ID, matching the self-defined keys above; any other
								// descriptor is keyed by its full URI.
								if (!ffdProxy.eIsProxy() && ffdProxy.eContainer() == ffv.eContainer()) {
									//its not cross document
									uriString = ((XMLResource) ffdProxy.eResource()).getID(ffdProxy);
								}
								if (uriString == null) uriString = EcoreUtil.getURI(ffdProxy).toString();
								CustomAttribute ca = uriStringsToCustomAttributes.get(uriString);
								if (ca == null && includeOthers) {
									//create a new custom attribute - no need for it to be self-defined
									//because if it were self-defined, its uri would be to this
									(ca = createCustomAttribute(uriString, true, false, false))
										.setDescriptor(ffdProxy);
										uriStringsToCustomAttributes.put(uriString, ca);
								}
								if (ca != null) {
									ca.getFreeFormValues().add(ffv);
								}
							} else {
								//then its probably self-defined where the ffd has not been attached
								//we need to create a new uri for it
								uriString = createSelfDefinedURIString("unknown attribute", mres); //$NON-NLS-1$
								//attach it to this group
								ffdProxy = DefaultprofileFactory.eINSTANCE.createFreeFormDescriptor();
								ffdProxy.setName(uriString);
								group.getFreeFormDescriptor().add(ffdProxy);
								mres.setID(ffdProxy, uriString);
								ffv.setFreeFormDescriptor(ffdProxy);
								//now, well, we need a custom attribute
								CustomAttribute ca = createCustomAttribute(uriString, true, false, true);
								ca.setDescriptor(ffdProxy);
								ca.getFreeFormValues().add(ffv);
								uriStringsToCustomAttributes.put(uriString, ca);
								selfDefinedCustomAttributeNamesToCustomAttributes.put(ffdProxy.getName(), ca);
							}
						}
						// Unresolved node settings are skipped; a resolved setting is filed under
						// the URI of its general node, the attribute it was chosen for.
						for (NodeDescriptor node : (List<NodeDescriptor>) group.getNodeDescriptor()) {
							if (!node.eIsProxy()) {
								String uriString = EcoreUtil.getURI(node.getGeneral()).toString();
								CustomAttribute ca = uriStringsToCustomAttributes.get(uriString);
								if (ca == null && includeOthers) {
									ca = createCustomAttribute(uriString, true, false, false);
									uriStringsToCustomAttributes.put(uriString, ca);
								}
								if (ca != null) {
									ca.addNodeDescriptorSetting(node);
								}
							}
						}
						// Only the first group named CustomAttributes is read.
						break;
					}
				}
			}
		}
		return unmodUriStringToCustomAttributes;
	}
	
	protected String createSelfDefinedURIString(String name, XMLResource xmlres) {
		// The name is prefixed with "ca.", encoded, and made unique among the resource's IDs.
		return Utilities.makeUniqueID(Utilities.encoded(
				SELF_DEFINED_ATTRIBUTE_ID_PREFIX + name), xmlres);
	}
	
	protected<C extends CustomAttribute> C createCustomAttribute(String uriString, boolean other,
			boolean required, boolean selfDefined) {
		// Factory hook for subclasses; the cast to C is unchecked, so callers must expect the type
		// this method really creates.
		return (C) new CustomAttribute(uriString, other, required, selfDefined);
	}
	
	/**
	 * Null until initializeCustomAttributes has run at least once.
	 */
	public Map<String, CustomAttribute> getCustomAttributes() {
		return unmodUriStringToCustomAttributes;
	}
	
	public CustomAttribute getSelfDefinedCustomAttribute(String name) {
		return selfDefinedCustomAttributeNamesToCustomAttributes.get(name);
	}
	
	/**
	 * By default, the ArtifactAdapter is created automatically when it is referenced.
	 */
	public ArtifactAdapter getArtifactAdapter() {
		
		if (artifactAdapter == null) {
			artifactAdapter = ArtifactAdapter.getAdapter(getManifest());
			if (artifactDetails != null) {
				ArtifactAdapter.setupArtifactDetails(artifactDetails, getManifest());
			}
		}
		
		return artifactAdapter;
	}
	
	public Artifact getArtifact(String path, String name) {
		return getArtifactAdapter().getArtifact(path, name);
	}
	
	public Artifact getArtifact(ZipEntry ze) {
		return getArtifact(ze, null);
	}
	
	/**
	 * Splits the normalized entry name into folder and file, then puts the optional base path in
	 * front. For example, entry "dir/f.txt" with path "base/" gives folder "/base/dir" and name
	 * "f.txt"; entry "f.txt" gives folder "/base". Path "/" trims to "" and leaves the folder
	 * unchanged.
	 */
	public Artifact getArtifact(ZipEntry ze, String path) {
		String[] pathName = getPathName(normalize(ze.getName()));
		
		if (path != null && path.length() > 0) {
			if (!path.startsWith("/")) { //$NON-NLS-1$
				path = '/' + path;
			}
			if (path.endsWith("/")) { //$NON-NLS-1$
				path = path.substring(0, path.length()-1);
			}
			pathName[0] = "/".equals(pathName[0]) && path.length() > 0 ? path : path + pathName[0]; //$NON-NLS-1$
		}
		
		return getArtifact(pathName[0] != null ? pathName[0] : "/" , pathName[1]); //$NON-NLS-1$
	}
	
	/**
	 * Backslashes and a trailing slash are normalized first; see getPathName for the split.
	 */
	public Artifact getArtifact(String fullPathName) {
		String[] pathName = getPathName(normalize(fullPathName));
		
		return getArtifact(pathName[0], pathName[1]);
	}
	
	public Solution getSolution() {
		// make sure the artifact adapter is created before the solution is read
		getArtifactAdapter();
		return manifest.getSolution();
	}
	
	/**
	 * A manifest with no solution counts as having no artifacts.
	 */
	public boolean isArtifactsEmpty() {
		if (manifest.getSolution() == null) return true;
		return manifest.getSolution().getArtifact().isEmpty();
	}
	
	public ArtifactDetails getArtifactDetails() {
		return artifactDetails;
	}
	
	/**
	 * Detaches the manifest resource from its set and closes the artifact adapter. The maps are
	 * cleared before manifestCleared nulls the fields, so views handed out earlier now show empty
	 * maps.
	 */
	public void destroyManifest() {
		Resource r = manifest.eResource();
		r.getResourceSet().getResources().remove(r);
		if (artifactAdapter != null) {
			artifactAdapter.closeArtifactAdapter();
			artifactAdapter = null;
		}
		if (schemaURIToInfo != null) schemaURIToInfo.clear();
		if (uriStringsToCustomAttributes != null) uriStringsToCustomAttributes.clear();
		
		manifestCleared();
	}
	
	public ManifestAccessor(Asset inputManifest,
			ArtifactDetails artifactDetails,
			CommunityInformation community) {
		// The manifest, and any artifact details, must already sit in a resource that belongs to a
		// resource set; later methods reach the set through them.
		if (inputManifest == null) throw new IllegalArgumentException("Manifest cannot be null."); //$NON-NLS-1$
		XMLResource m = (XMLResource) inputManifest.eResource();
		if (m == null || m.getResourceSet() == null) throw new IllegalArgumentException("Manifest must be contained in a resource and the resource must be in a resource set."); //$NON-NLS-1$
		if (artifactDetails != null) {
			m = (XMLResource) artifactDetails.eResource();
			if (m == null || m.getResourceSet() == null) throw new IllegalArgumentException("ArtifactDetails must be contained in a resource and the resource must be in a resource set."); //$NON-NLS-1$
		}	
		this.community = community;
		
		// setContents also gives the artifact details a reference back to the manifest.
		setContents(inputManifest, artifactDetails);
	}
	
	public ManifestAccessor(Asset inputManifest,
			ArtifactDetails artifactDetails,
			CommunityInformation community,
			Integer assetDbid,
			String stateId) {
		this(inputManifest, artifactDetails, community);
		setAuxInfo(assetDbid, stateId);
	}
	
	protected void setAuxInfo(Integer assetDbid, String stateId) {
		this.assetDbid = assetDbid;
		this.stateId = stateId;
	}
	
	/**
	 * Replaces the manifest and details without the resource checks the public constructors
	 * perform.
	 */
	protected void setContents(Asset inputManifest,
			ArtifactDetails artifactDetails) {
		this.manifest = inputManifest;
		this.artifactDetails = artifactDetails;
		if (this.artifactDetails != null) {
			this.artifactDetails.setManifest(manifest);
		}
	}
	
	/**
	 * Create a manifest accessor from an xml resource and an artifact details resource
	 * @param res
	 * @param detailsResource
	 */
	public ManifestAccessor(XMLResource res, 
			XMLResource detailsResource,
			CommunityInformation community) {
		
		// Uses the first Asset among the resource's contents and the first ArtifactDetails in the
		// details resource; a resource without an Asset reaches the null check and raises
		// IllegalArgumentException.
		this((Asset) 
				EcoreUtil.getObjectByType( 
					res.getContents(), 
					DefaultprofilePackage.eINSTANCE.getAsset()
				),
			detailsResource != null ? 
					(ArtifactDetails) EcoreUtil.getObjectByType(
						detailsResource.getContents(),
						EMFPackage.eINSTANCE.getArtifactDetails()
					)
					: null
			,community
			);
	}
	
	public ManifestAccessor(XMLResource res, XMLResource detailsResource,
			CommunityInformation community,
			Integer assetDbid,
			String stateId){
		this(res, detailsResource, community);
		setAuxInfo(assetDbid, stateId);
	}
	
	/**
	 * Leaves every field null; subclasses must set the contents themselves before using the
	 * accessor.
	 */
	protected ManifestAccessor() {
		
	}
	
	protected static Logger LOGGER = Logger.getLogger(ManifestAccessor.class);

	/**
	 * Nulls the manifest and every cache; community, asset ID, state ID and language properties
	 * are kept.
	 */
	protected void manifestCleared() {
		artifactAdapter = null;
		artifactDetails = null;
		manifest = null;
		schemaURIToInfo = null;
		schemaToInfo = null;
		customAttributeGroup = null;
		uriStringsToCustomAttributes = null;
		unmodSchemaURIToInfo = null;
		unmodUriStringToCustomAttributes = null;
		selfDefinedCustomAttributeNamesToCustomAttributes = null;
	}
	
	/**
	 * Takes over the builder's manifest and caches, then clears the builder so it no longer refers
	 * to them.
	 */
	public ManifestAccessor(ManifestBuilder builder) {
		copyOver(builder);
		builder.manifestCleared();
	}
	
	/**
	 * Create a new ManifestAccessor from an existing manifest accessor, I.E. -
	 * the copy constructor.  The source manifest accessor must be an 
	 * instance of ManifestAccessor, not a subclass, such as ManifestBuilder
	 * @param accessor
	 */
	public ManifestAccessor(ManifestAccessor accessor) {
		// Only an object of exactly this class is accepted; any subclass instance is rejected.
		if (accessor.getClass() != ManifestAccessor.class) {
			throw new IllegalArgumentException("It must be a ManifestAccessor. ManifestBuilder is invalid."); //$NON-NLS-1$
		}
		copyOver(accessor);
	}
	
	/**
	 * Shares the manifest, adapter, details and custom attribute group, but gives this accessor
	 * its own map copies. Each info and attribute is cloned once, and both maps that refer to it
	 * point at the same clone. The clones are inner objects of this accessor, so they use its
	 * fields from then on.
	 */
	private void copyOver(ManifestAccessor accessor) {
		this.artifactAdapter =  accessor.artifactAdapter;
		this.manifest = accessor.manifest;
		this.artifactDetails = accessor.artifactDetails;
		if (accessor.schemaToInfo != null) {
			Map<ClassificationInfo, ClassificationInfo> cloneCI = clonedClassificationInfo(accessor.schemaURIToInfo.values());
			schemaURIToInfo = new LinkedHashMap<URI, ClassificationInfo>(accessor.schemaURIToInfo.size());
			for (Map.Entry<URI, ClassificationInfo> entry : accessor.schemaURIToInfo.entrySet()) {
				schemaURIToInfo.put(entry.getKey(), cloneCI.get(entry.getValue()));
			}
			unmodSchemaURIToInfo = Collections.unmodifiableMap(schemaURIToInfo);
			schemaToInfo = new HashMap<ClassificationSchema, ClassificationInfo>(accessor.schemaToInfo.size());
			for (Map.Entry<ClassificationSchema, ClassificationInfo> entry : accessor.schemaToInfo.entrySet()) {
				schemaToInfo.put(entry.getKey(), cloneCI.get(entry.getValue()));
			}
		}
		customAttributeGroup = accessor.customAttributeGroup;
		if (accessor.uriStringsToCustomAttributes != null) {
			Map<CustomAttribute, CustomAttribute> cloneCA = clonedCustomAttributes(accessor.uriStringsToCustomAttributes.values());
			uriStringsToCustomAttributes = new LinkedHashMap<String, CustomAttribute>(
					accessor.uriStringsToCustomAttributes.size());
			// The read-only view is iterated; it holds the same entries as the source's backing
			// map.
			for (Map.Entry<String,CustomAttribute> entry : accessor.unmodUriStringToCustomAttributes.entrySet()) {
				uriStringsToCustomAttributes.put(entry.getKey(), cloneCA.get(entry.getValue()));
			}
			unmodUriStringToCustomAttributes = Collections.unmodifiableMap(uriStringsToCustomAttributes);
			selfDefinedCustomAttributeNamesToCustomAttributes = new HashMap<String, ManifestAccessor.CustomAttribute>(
					accessor.selfDefinedCustomAttributeNamesToCustomAttributes.size());
			for (Map.Entry<String, CustomAttribute> entry : accessor.selfDefinedCustomAttributeNamesToCustomAttributes.entrySet()) {
				selfDefinedCustomAttributeNamesToCustomAttributes.put(entry.getKey(), cloneCA.get(entry.getValue()));
			}
		}
		this.includeOtherCustomAttributes = accessor.includeOtherCustomAttributes;
		this.includeOtherSchemas = accessor.includeOtherSchemas;
		this.community = accessor.getCommunity();
		this.assetDbid = accessor.getAssetDBID();
		this.stateId = accessor.getStateId();
	}
	
	private Map<CustomAttribute,CustomAttribute> clonedCustomAttributes(Collection<? extends CustomAttribute> 
	customAttributes) {
		Map<CustomAttribute, CustomAttribute> clone = new HashMap<CustomAttribute, ManifestAccessor.CustomAttribute>
			(customAttributes.size());
		for (CustomAttribute customAttribute : customAttributes) {
			// Clones are always plain CustomAttribute objects, even when the source attribute came
			// from a subclass factory.
			clone.put(customAttribute, new CustomAttribute(customAttribute));
		}
		return clone;
	}
	
	private Map<ClassificationInfo,ClassificationInfo> clonedClassificationInfo(
			Collection<? extends ClassificationInfo> classificationInfos) {
		Map<ClassificationInfo, ClassificationInfo> clone = new HashMap<ClassificationInfo, ManifestAccessor.ClassificationInfo>
			(classificationInfos.size());
		for (ClassificationInfo ci : classificationInfos) {
			clone.put(ci, new ClassificationInfo(ci));
		}
		return clone;
	}
	
	/**
	 * Splits at the last slash: "/a/b/c" gives ["/a/b", "c"]; "/c" and "c" both give ["/", "c"];
	 * "" gives ["/", ""].
	 */
	protected String[] getPathName(String name) {
		String path;
		
		int pathSep = name.lastIndexOf('/');
		if (pathSep > 0) {
			path = name.substring(0, pathSep);
		} else {
			path = "/"; //$NON-NLS-1$
		}
		if (pathSep != -1) {
			name = name.substring(pathSep + 1);
		}
		return new String[] {path, name};
	}

	public String getPrimaryType(Artifact artifact) {
		return getFormat(artifact);
	}
	
	/**
	 * Empty string for a null artifact or a missing type, so callers need not check for null.
	 */
	public String getFormat(Artifact artifact) {
		if (artifact != null) {
			String type = artifact.getType();
			return type != null ? type : ""; //$NON-NLS-1$
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	public String getPrimaryType(ArtifactDetail detail) {
		return getFormat(detail);
	}
	
	public String getFormat(ArtifactDetail detail) {
		return getFormat(detail.getArtifact());
	}

	public String getSecondaryType(Artifact artifact) {
		return getLabel(artifact);
	}
	
	/**
	 * The label is the type of the first secondary artifact type; an empty string is returned when
	 * there is none.
	 */
	public static String getArtifactLabel(Artifact artifact) {
		if (artifact != null) {
			List secTypes = artifact.getArtifactType();
			if (!secTypes.isEmpty()) {
				String type =  ((ArtifactType) secTypes.get(0)).getType();
				return type != null ? type : ""; //$NON-NLS-1$
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	public String getLabel(Artifact artifact) {
		return getArtifactLabel(artifact);
	}

	public String getSecondaryType(ArtifactDetail detail) {
		return getLabel(detail);
	}

	public String getLabel(ArtifactDetail detail) {
		return getLabel(detail.getArtifact());
	}
	
	/**
	 * Adds a leading slash and drops one trailing slash, so the directory entry "dir/" becomes
	 * "/dir".
	 */
	protected String getZipEntryName(ZipEntry artifactZipEntry) {
		String zipname = artifactZipEntry.getName();
		if (zipname.charAt(0) != '/') {
			zipname = '/' + zipname;
		}
		if (zipname.charAt(zipname.length()-1) == '/') {
			zipname = zipname.substring(0, zipname.length()-1);
		}
		
		return zipname;
	}
	
	/**
	 * Empty input gives "". Otherwise backslashes turn into slashes, a leading slash is added and
	 * one trailing slash is dropped: "dir\f.txt/" becomes "/dir/f.txt", and "/" becomes "".
	 */
	protected String normalize(String path) {
		if (UtilitiesCommon.isEmptyString(path)) return "";
		path = path.replace('\\', '/');
		if (path.length() == 0 || path.charAt(0) != '/') {
			path = '/' + path;
		}
		if (path.charAt(path.length()-1) == '/') {
			path = path.substring(0, path.length()-1);
		}
		return path;
	}
	
	public CommunityInformation getCommunity(){
		return this.community;
	}
	
	/**
	 * Sets language properties to use when getting name, shortDescription and description,
	 * instead of the values saved in the ManifestAccessor.manifest field
	 * @param props
	 */
	public void setLanguageProperties(Properties props){
		// Passing null makes the getters return the manifest's own values again.
		this.languageProps = props;
	}
	
	/**
	 * Gets the set of properties that is used when getting name, shortDescription and description
	 * instead of the values saved in the ManifestAccessor.manifest field
	 * @return Properties
	 */
	public Properties getLanguageProperties(){
		return this.languageProps;
	}
}
