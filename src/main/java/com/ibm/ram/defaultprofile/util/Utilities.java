package com.ibm.ram.defaultprofile.util;

import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.RAMURIConverter;
import com.ibm.ram.common.util.RAMURLDecoder;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.Checksum;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.xml.sax.InputSource;

public class Utilities {
	private static final Logger LOGGER = Logger.getLogger(Utilities.class);

	/**
	 * This field is not final. The *_LEGACY_ID constants are built from its value once, at class
	 * initialization, while formStateWorkflowId reads it on every call.
	 */
	public static String LEGACY_WFID = JAXBLinksUtil.LEGACY_WORKFLOW_ID;

	public static final int STATE_DELETED_ID = 102;

	// Asset states
	public static final int ASSET_STATE_DRAFT = 1;

	public static final String STATE_DRAFT = "Draft"; //$NON-NLS-1$

	public static final String STATE_DRAFT_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_DRAFT;

	public static final int ASSET_STATE_PLANREVIEW = 2;

	public static final String STATE_PLAN_REVIEW = "Plan review"; //$NON-NLS-1$

	/**
	 * Spaces become '_' here, which matches formStateWorkflowId for the legacy workflow. The
	 * result is LEGACY_WFID + "/Plan_review".
	 */
	public static final String STATE_PLAN_REVIEW_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_PLAN_REVIEW.replace(' ', '_');

	public static final int ASSET_STATE_REVIEW = 3;

	public static final String STATE_REVIEW = "Review"; //$NON-NLS-1$

	public static final String STATE_REVIEW_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_REVIEW;

	public static final int ASSET_STATE_EVALUATEREVIEW = 4;

	public static final String STATE_EVALUATE_REVIEW = "Evaluate review"; //$NON-NLS-1$

	public static final String STATE_EVALUATE_REVIEW_LEGACY_ID = LEGACY_WFID
			+ '/' + STATE_EVALUATE_REVIEW.replace(' ', '_');

	public static final int ASSET_STATE_APPROVED = 5;

	public static final String STATE_APPROVED = "Approved"; //$NON-NLS-1$

	public static final String STATE_APPROVED_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_APPROVED;

	public static final int ASSET_STATE_RETIRED = 6;

	public static final String STATE_RETIRED = "Retired"; //$NON-NLS-1$

	public static final String STATE_RETIRED_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_RETIRED;

	public static final int ASSET_STATE_ASIS = 7;

	public static final String STATE_ASIS = "As is"; //$NON-NLS-1$

	public static final String STATE_ASIS_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_ASIS.replace(' ', '_');

	public static final int ASSET_STATE_ARCHIVED = 8;

	public static final String STATE_ARCHIVED = "Archived"; //$NON-NLS-1$

	public static final String STATE_ARCHIVED_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_ARCHIVED;

	public static final int LIBRARY_STATE_LOADED = 9;

	public static final String STATE_LOADED = "Loaded"; //$NON-NLS-1$

	public static final String STATE_LOADED_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_LOADED;

	public static final int LIBRARY_STATE_UNLOADED = 10;

	public static final String STATE_UNLOADED = "Unloaded"; //$NON-NLS-1$

	public static final String STATE_UNLOADED_LEGACY_ID = LEGACY_WFID + '/'
			+ STATE_UNLOADED;

	/**
	 * This shares the value 10 with LIBRARY_STATE_UNLOADED. A switch cannot list both, and
	 * isSubmittedState returns false for it as well.
	 */
	public static final int ASSET_STATE_PREDEFINED = 10;

	public static final String TAGS_DESCRIPTORGROUP_NAME = "Tags"; //$NON-NLS-1$

	public static final String PARM_SCHEMA_URI = "suri"; //$NON-NLS-1$
	public static final String PARM_GROUP_ID = "gid"; //$NON-NLS-1$
	public static final String PARM_ROLE_ID = "rid"; //$NON-NLS-1$
	public static final String PARM_USER_ID = "uid"; //$NON-NLS-1$
	public static final String PARM_USER_DBID = "userDBID"; //$NON-NLS-1$
	public static final String PARM_USER_GROUP_ID = "ugid"; //$NON-NLS-1$
	public static final String PARM_REVIEW_PROCESS_ID = "rpid"; //$NON-NLS-1$
	public static final String PARM_EXTENSION_ID = "extid"; //$NON-NLS-1$
	public static final String PARM_ASSET_GUID = "guid"; //$NON-NLS-1$
	public static final String PARM_LIBRARY_ID = "lid"; //$NON-NLS-1$
	public static final String PARM_TOPIC_ID = "tid"; //$NON-NLS-1$
	public static final String PARM_FORUM_ID = "fid"; //$NON-NLS-1$
	public static final String PARM_PAGE_ID = "pid"; //$NON-NLS-1$
	public static final String PARM_WIDGET_ID = "wid"; //$NON-NLS-1$
	public static final String PARM_DEFECT_TRACKING_REPO_ID = "dtid"; //$NON-NLS-1$
	public static final String PARM_DEFECT_QUERY_CONFIGURATION_ID = "qid"; //$NON-NLS-1$
	public static final String PARM_PROBLEMS_CONFIGURATION_ID = "pcid"; //$NON-NLS-1$
	public static final String PARM_POST_ID = "post"; //$NON-NLS-1$
	public static final String PARM_ASSET_TYPE_ID = "atid"; //$NON-NLS-1$
	public static final String PARM_TIME = "t"; //$NON-NLS-1$

	public static final String PARM_VERSION = "v"; //$NON-NLS-1$

	public static final String PARM_SUBMISSION = "submission"; //$NON-NLS-1$

	public static final String PARM_SUBMISSION_TRUE = "true"; //$NON-NLS-1$
	public static final String PARM_SEARCH_NODE = "n"; //$NON-NLS-1$
	public static final String PARM_SORT_DIRECTION = "d"; //$NON-NLS-1$
	public static final String PARM_SORT = "s"; //$NON-NLS-1$
	public static final String PARM_START_DATE = "sdt"; //$NON-NLS-1$
	public static final String PARM_END_DATE = "edt"; //$NON-NLS-1$
	public static final String PARM_LIST = "lst"; //$NON-NLS-1$
	public static final String PARM_TAB = "tab"; //$NON-NLS-1$
	public static final String PARM_ACTION = "action"; //$NON-NLS-1$

	public static final String PARM_LICENSE_FEATURE = "licfeature"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_DEPENDS_ON_NAME = "dependency"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_DEPENDED_BY_NAME = "dependent"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_CONTAINS_NAME = "aggregation"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_CONTAINER_NAME = "parent"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_NEW_VERSION_NAME = "nextversion"; //$NON-NLS-1$
	public static final String ASSET_RELATIONSHIP_PREVIOUS_VERSION_NAME = "previousversion"; //$NON-NLS-1$
	public final static String ASSET_TYPE_SCHEMAS_PREFIX = "assetTypesSchema"; //$NON-NLS-1$

	public final static String ASSET_TYPE_CONTAINER_PATH_PREFIX = "classif/" //$NON-NLS-1$
			+ ASSET_TYPE_SCHEMAS_PREFIX;
	public final static String ASSET_TYPE_SCHEMA_URI = ASSET_TYPE_CONTAINER_PATH_PREFIX
			+ ".xmi"; //$NON-NLS-1$

	public final static String ASSET_TYPE_CONTAINER_PATH_PART = ASSET_TYPE_CONTAINER_PATH_PREFIX
			+ '/';

	public final static String ASSET_TYPE_CONTAINER_PATH_FILE = "container.xmi";

	// DBIDs of global classification objects
	public final static int GLOBAL_ASSETTYPE_CONTAINER_DBID = 20;

	public final static String CUSTOM_EXTENSION_ASSET_TYPE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#comibmramcustomextension";

	public final static int CUSTOM_EXTENSION_ASSET_TYPE_ID = 21;
	public final static String LIBRARY_ASSET_TYPE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#comibmramlibrary";

	public final static int LIBRARY_ASSET_TYPE_ID = 22;
	public final static String CUSTOM_MAIL_ASSET_TYPE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#comibmramcustomemail";

	public final static int CUSTOM_MAIL_ASSET_TYPE_ID = 23;

	/**
	 * This is "classif/assetTypesSchema.xmi#com.ram.owners"; the other attribute URIs follow the
	 * same form.
	 */
	public final static String OWNERS_ATTRIBUTE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#com.ram.owners";

	public final static String COMMUNITY_ATTRIBUTE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#com.ram.community";

	public final static String TYPE_ATTRIBUTE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#com.ram.type";

	public final static String GUID_ATTRIBUTE_URI = ASSET_TYPE_SCHEMA_URI
			+ "#com.ram.guid";

	/**
	 * Filled once at class initialization. Being private, it is only read after that.
	 */
	private static final Set<String> DEFINED_ATTRIBUTES = new HashSet<String>();
	static {
		DEFINED_ATTRIBUTES.add(OWNERS_ATTRIBUTE_URI);
		DEFINED_ATTRIBUTES.add(COMMUNITY_ATTRIBUTE_URI);
		DEFINED_ATTRIBUTES.add(TYPE_ATTRIBUTE_URI);
		DEFINED_ATTRIBUTES.add(GUID_ATTRIBUTE_URI);
	}

	public static boolean isDefinedAttribute(Attribute attr) {
		return isDefinedAttributeURI(attr.getUriString());
	}

	public static boolean isDefinedAttributeURI(String uri) {
		return DEFINED_ATTRIBUTES.contains(uri);
	}

	private Utilities() {
	}

	/**
	 * Any value above 10 counts as a review state, in addition to ASSET_STATE_REVIEW.
	 */
	public static boolean isReviewState(int statenum) {
		// States above 10 are also treated as review states
		if ((statenum == Utilities.ASSET_STATE_REVIEW) || (statenum > Utilities.ASSET_STATE_PREDEFINED)) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param stateId
	 * @return false for the approved, retired, as is, archived, loaded and
	 *         unloaded states, otherwise true
	 */
	public static boolean isSubmittedState(int stateId) {
		boolean ret = true;

		switch (stateId) {
		case Utilities.ASSET_STATE_APPROVED:
		case Utilities.ASSET_STATE_RETIRED:
		case Utilities.ASSET_STATE_ASIS:
		case Utilities.ASSET_STATE_ARCHIVED:
		case Utilities.LIBRARY_STATE_LOADED:
		case Utilities.LIBRARY_STATE_UNLOADED:
			ret = false;
			break;
		default:
			break;

		}

		return ret;
	}

	public static int indexOfIgnoreCase(String searchIn, String searchForASCII,
			int startIndex) {
		// lastStart is the last index where a full match can still begin. Stopping there keeps
		// charAt in range. An empty search string, or a start past lastStart, gives -1.
		int lastStart = searchIn.length() - searchForASCII.length();

		// Quick check -- invalid start index or 0 length search string
		if ((searchForASCII.length() == 0) || (startIndex > lastStart))
			return -1;

		// Set up upper and lower case translation
		char[] upperCase = searchForASCII.toUpperCase().toCharArray();
		// The upper and lower arrays are compared index by index against the search string. Only
		// ASCII text keeps both the same length, since toUpperCase can lengthen a string ("ß"
		// becomes "SS"). Example: ("xAbC", "abc", 0) gives 1.
		char[] lowerCase = searchForASCII.toLowerCase().toCharArray();

		int currentChar = startIndex;
		int currentMatchChar = 0;
		int prevStart = startIndex;
		char charAt;
		while (true) {
			if (((charAt = searchIn.charAt(currentChar)) == upperCase[currentMatchChar])
					|| (charAt == lowerCase[currentMatchChar])) {
				if (currentMatchChar == 0)
					prevStart = currentChar;
				currentMatchChar++;
				if (currentMatchChar >= lowerCase.length) {
					return prevStart;
				}
				currentChar++;
			} else {
				// On a mismatch the scan restarts one past the previous start, so overlapping
				// candidates such as "aab" in "aaab" are still found.
				currentChar = ++prevStart;
				if (currentChar > lastStart) // overrun -- quick check
					return -1;
				currentMatchChar = 0;
			}
		}
	}

	/**
	 * Get the AssetType URI string for the given asset
	 * 
	 * @param asset
	 *            referenced asset that exists within a resource set
	 * @return String the asset type URI if this asset has one
	 */
	public static String getAssetTypeURI(Asset asset) {
		// Uses the first descriptor of the first non-empty "AssetType" group. basicList keeps the
		// proxy unresolved, so only its URI is read. Returns null when there is no classification
		// or no descriptor.
		Classification cl = asset.getClassification();

		if (cl != null) {
			List descgroups = cl.getDescriptorGroup();
			Iterator iter = descgroups.iterator();
			while (iter.hasNext()) {
				DescriptorGroup dg = (DescriptorGroup) iter.next();
				if ("AssetType".equals(dg.getName())) { //$NON-NLS-1$
					List nodesraw = ((EcoreEList) dg.getNodeDescriptor())
							.basicList();

					if (!nodesraw.isEmpty()) {
						return getClassificationSchemaURIString(
								EcoreUtil.getURI((EObject) nodesraw.get(0)),
								asset);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Set or remove the AssetType URI string on the given asset
	 * 
	 * @param asset
	 *            asset that exists within a resource set
	 * @param uriString
	 *            AssetType URI assigned to the given asset. May be null to
	 *            clear the AssetType URI
	 * @return the old AssetType URI value, null if one did not exist
	 */
	public static String setAssetTypeURI(Asset asset, String uriString) {
		// Throws IllegalArgumentException unless the asset is in a resource that belongs to a
		// resource set.
		Resource res = asset.eResource();
		if (res != null) {
			ResourceSet rset = res.getResourceSet();
			if (rset != null) {
				return setAssetTypeURI(asset, uriString, rset);
			}
		}
		throw new IllegalArgumentException(
				"Asset not within a resource set connected to a server."); //$NON-NLS-1$
	}

	/**
	 * Set or remove the AssetType URI string on the given asset
	 * 
	 * @param asset
	 *            referenced asset that exists within a resource set
	 * @param uriString
	 *            AssetType URI assigned to the given asset. May be null to
	 *            clear the AssetType URI
	 * @return the old AssetType URI value, null if one did not exist
	 */
	public static String setAssetTypeURI(Asset asset, String uriString,
			ResourceSet rset) {
		// Only the first group named "AssetType" is changed, and the return value is the type URI
		// that was there before.
		Classification cl = asset.getClassification();

		DescriptorGroup dg;
		DescriptorGroup assetTypeGroup = null;
		String oldAssetType = null;
		boolean existingAssetTypeDescriptor = false;

		if (cl != null) {
			List descgroups = cl.getDescriptorGroup();
			Iterator iter = descgroups.iterator();
			while (iter.hasNext()) {
				dg = (DescriptorGroup) iter.next();
				if ("AssetType".equals(dg.getName())) { //$NON-NLS-1$
					// basicList reads the descriptors without resolving proxies, so getting the
					// old type URI does not load the schema resource.
					List nodesraw = ((EcoreEList) dg.getNodeDescriptor())
							.basicList();
					if (!nodesraw.isEmpty()) {
						oldAssetType = getClassificationSchemaURIString(
								EcoreUtil.getURI((EObject) nodesraw.get(0)),
								asset);

						// The first descriptor of this group gets replaced
						existingAssetTypeDescriptor = true;
					}

					// A null uriString removes the whole AssetType group from the classification,
					// not only its first descriptor, and returns the old value.
					if (uriString == null) {
						// Clearing the AssetType
						iter.remove();

						return oldAssetType;
					}

					assetTypeGroup = dg;
					break;
				}
			}

			// A blank non-null uriString on an existing classification changes nothing and returns
			// the old value.
			if ((uriString == null) || (uriString.trim().length() == 0)) {
				return oldAssetType;
			}
		} else {
			if (uriString == null) {
				return null;
			}

			// A classification is created only when uriString is non-null.
			cl = DefaultprofileFactory.eINSTANCE.createClassification();
			asset.setClassification(cl);
		}

		if (assetTypeGroup == null) {
			assetTypeGroup = DefaultprofileFactory.eINSTANCE
					.createDescriptorGroup();
			assetTypeGroup.setName("AssetType"); //$NON-NLS-1$

			cl.getDescriptorGroup().add(assetTypeGroup);
		}

		InternalEObject newType = (InternalEObject) DefaultprofileFactory.eINSTANCE
				.createNodeDescriptor();
		// The new descriptor is an unresolved proxy for the converted schema URI. A relative
		// result throws IllegalArgumentException, and by then the classification and group may
		// already have been added.
		newType.eSetProxyURI(createClassificationSchemaURI(uriString, rset));

		// Position 0 matters because getAssetTypeURI reads only the first descriptor of the group.
		if (existingAssetTypeDescriptor) {
			assetTypeGroup.getNodeDescriptor().set(0, newType);
		} else {
			assetTypeGroup.getNodeDescriptor().add(0, newType);
		}

		return oldAssetType;
	}

	/**
	 * Resolve the given URI to the object it references within the resource
	 * set of the given object.
	 * 
	 * @param uri
	 * @param fromObject
	 * @return the object referenced by the URI, or null if it cannot be
	 *         resolved
	 */
	public static EObject loadClassificationSchemaObjectFromURI(URI uri,
			EObject fromObject) {
		Resource res = fromObject.eResource();
		if (res != null) {
			ResourceSet rset = res.getResourceSet();
			if (rset != null) {
				try {
					// Loading the target resource on demand can throw. That is logged at debug
					// level only and reported as null.
					return rset.getEObject(uri, true);
				} catch (RuntimeException e) {
					if (LOGGER.isDebugEnabled())
						LOGGER.debug("Error getting schema object", e);
					return null;
				}
			}
		}

		return null;
	}

	public static String createClassificationSchemaURIString(String uriString,
			ResourceSet rset) {
		// The string is converted only when the set's URIConverter is a RAMURIConverter; otherwise
		// it is passed through unchanged.
		if ((uriString == null) || (rset == null)) {
			return uriString;
		}

		URIConverter uriconv = rset.getURIConverter();

		if (uriconv instanceof RAMURIConverter) {
			// Convert schema uri
			RAMURIConverter ramuriconv = (RAMURIConverter) uriconv;

			return ramuriconv.createClassificationSchemaURIString(uriString);
		}

		return uriString;
	}

	/**
	 * Create a URI with the local schema prefix if that is present in a default
	 * profile resource set.
	 * 
	 * @param uriString
	 *            connected to an RAM server.
	 * 
	 * @return URI with local schema prefix removed, or otherwise the same URI
	 */
	public static URI createClassificationSchemaURI(String uriString,
			EObject fromObject) {
		// An object outside any resource set uses uriString unconverted. A relative result throws
		// IllegalArgumentException.
		Resource res = fromObject.eResource();
		String uriText = uriString;

		if (res != null) {
			ResourceSet rset = res.getResourceSet();
			if (rset != null) {
				uriText = createClassificationSchemaURIString(uriString, rset);
			}
		}

		URI uri = URI.createURI(uriText);
		if (uri.isRelative()) {
			throw new IllegalArgumentException(
					"Could not convert to an absolute uri=\"" + uriText + '"'); //$NON-NLS-1$
		}

		return uri;
	}

	/**
	 * Create a URI with the local schema prefix if that is present in a default
	 * profile resource set.
	 * 
	 * @param uriString
	 *            connected to an RAM server.
	 * 
	 * @return URI with local schema prefix removed, or otherwise the same URI
	 */
	public static URI createClassificationSchemaURI(String uriString,
			ResourceSet rset) {
		// A null uriString or a null conversion result gives null here, not an exception.
		String uriText = createClassificationSchemaURIString(uriString, rset);

		if (uriText != null) {
			URI uri = URI.createURI(uriText);
			if (uri.isRelative()) {
				throw new IllegalArgumentException(
						"Could not convert to an absolute uri=\"" + uriText //$NON-NLS-1$
								+ '"');
			}

			return uri;
		}

		return null;
	}

	public static String getClassificationSchemaURIString(URI uri,
			EObject fromObject) {
		// An object outside a resource gives the plain URI string.
		Resource res = fromObject.eResource();

		if (res != null) {
			return getClassificationSchemaURIString(uri, res.getResourceSet());
		}

		return uri.toString();
	}

	/**
	 * Get a URI string with possible part of the URI replaced with the default
	 * profile local resource name.
	 * 
	 * @param uri
	 * @param rset
	 *            resource set associated with an RAM server
	 * @return URI string with the schema URI translated conditionally with the
	 *         default-profile.xmi name
	 */
	public static String getClassificationSchemaURIString(URI uri,
			ResourceSet rset) {
		if ((uri == null) || (rset == null)) {
			return uri != null ? uri.toString() : null;
		}

		URIConverter uriconv = rset.getURIConverter();

		if (uriconv instanceof RAMURIConverter) {
			// Convert schema uri
			return ((RAMURIConverter) uriconv)
					.getClassificationSchemaURIString(uri);
		}

		return uri.toString();
	}

	/**
	 * Convert the provided URI to a correct schema URI to be stored in the
	 * asset's resource within the EMF resource set.
	 * 
	 * @param uriString
	 *            AssetType URI
	 * 
	 * @return URI corrected and with the local prefix if needed.
	 */
	public static String getClassificationSchemaURIString(String uriString,
			EObject fromObject) {
		Resource res = fromObject.eResource();

		if (res != null) {
			return getClassificationSchemaURIString(uriString,
					res.getResourceSet());
		}

		return uriString;
	}

	/**
	 * Convert the provided URI to a correct schema URI to be stored in the
	 * asset's resource within the EMF resource set.
	 * 
	 * @param uriString
	 *            AssetType URI
	 * 
	 * @return URI corrected and with the local prefix if needed.
	 */
	public static String getClassificationSchemaURIString(String uriString,
			ResourceSet rset) {
		if ((uriString == null) || (rset == null)) {
			return uriString;
		}

		URIConverter uriconv = rset.getURIConverter();

		if (uriconv instanceof RAMURIConverter) {
			// Convert schema uri
			RAMURIConverter ramuriconv = (RAMURIConverter) uriconv;

			return getClassificationSchemaURIString(uriString, ramuriconv);
		}

		return uriString;
	}

	public static String getClassificationSchemaURIString(String uriString,
			RAMURIConverter uriConverter) {
		return uriConverter.getClassificationSchemaURIString(uriString);
	}

	public static boolean objectsEqual(Object before, Object after) {
		return UtilitiesCommon.objectsEqual(before, after);
	}

	public static boolean isEmptyString(String teststring) {
		return UtilitiesCommon.isEmptyString(teststring);
	}

	public static boolean isEmptyStringTrimmed(String teststring) {
		return UtilitiesCommon.isEmptyStringTrimmed(teststring);
	}

	/**
	 * Trims leading and trailing whitespace and collapses inner runs; incoming must not be null.
	 * Example: "  a   b " gives "a b". All-whitespace input gives "".
	 */
	public static String normalizeString(String incoming) {
		final int inLength = incoming.length();
		if (inLength == 0) {
			return incoming;
		}

		int start = -1;
		int startWhite = -1;
		char[] normalized = null;
		int normalNext = 0;
		// A run containing any U+3000 is written as a single U+3000; any other run becomes one '
		// '. Both values are reset after each run.
		char whiteSpace = ' ';
		for (int i = 0; i < inLength; i++) {
			char c = incoming.charAt(i);
			if (Character.isWhitespace(c)) {
				if (startWhite == -1) {
					startWhite = i;
				}
				// Preserve ideographic space (U+3000)
				if (c == '\u3000') {
					whiteSpace = c;
				}
				continue;
			}

			if (start == -1) {
				start = i;
				startWhite = -1;
				whiteSpace = ' ';
			} else if (startWhite != -1) {
				// A buffer is built only at the first run of two or more whitespace characters.
				// Before that, a single separator is kept as it is in the returned substring, so
				// "a\tb" comes back unchanged. Once the buffer exists, each later separator is
				// written as one space or one U+3000.
				if (i > startWhite + 1) {
					// more than a single separator, need to create a normalized
					// string
					if (normalized == null) {
						// Output can never be longer than the input from the first non-whitespace
						// character on, so inLength - start is always enough room.
						normalized = new char[inLength - start];
						normalNext = startWhite - start;
						incoming.getChars(start, startWhite, normalized, 0);
					}
				}
				if (normalized != null) {
					normalized[normalNext++] = whiteSpace;
				}
				startWhite = -1;
				whiteSpace = ' ';
			}

			if (normalized != null) {
				normalized[normalNext++] = c;
			}
		}

		// No buffer means the result is a plain substring. startWhite still set at the end marks
		// trailing whitespace, which is cut off.
		if (normalized == null) {
			if (start == -1) { // full of whitespace
				return ""; //$NON-NLS-1$
			}

			if (startWhite == -1) {
				return start == 0 ? incoming : incoming.substring(start);
			} else {
				return incoming.substring(start, startWhite);
			}
		}

		return new String(normalized, 0, normalNext);

	}

	public static String normalizeFilename(String incomingFilename) {
		String retVal = null;
		if (incomingFilename != null) {
			String normalizeFilename = incomingFilename;
			// first get rid of any mixed up slashes
			normalizeFilename = normalizeFilename.replace('\\',
					java.io.File.separatorChar);
			// Both separator styles are mapped to the platform separator first, so getName returns
			// the last element. For example, "dir\sub/file.txt" gives "file.txt".
			normalizeFilename = normalizeFilename.replace('/',
					java.io.File.separatorChar);

			// keep only the last name element of the path
			java.io.File normalizeFile = new java.io.File(normalizeFilename);
			java.io.File file = new java.io.File(normalizeFile.getName());
			retVal = file.getName();
		}

		return retVal;
	}

	public static boolean eObjectsCollectionsEqual(
			Collection<? extends EObject> before,
			Collection<? extends EObject> after) {
		// The comparison is order-sensitive and uses EcoreUtil.equals, which compares structure,
		// not identity.
		final int size = before.size();
		if (size != after.size()) {
			return false;
		}

		if (size == 0) {
			return true;
		}

		// RandomAccess collections are read by index as lists, and others are walked with
		// iterators. The sizes are already equal, so afterItr never runs out first.
		if ((before instanceof RandomAccess)
				&& (after instanceof RandomAccess)) {
			List<EObject> beforeList = (List<EObject>) before;
			List<EObject> afterList = (List<EObject>) after;
			final int n = beforeList.size();
			for (int i = 0; i < n; i++) {
				if (!EcoreUtil.equals(beforeList.get(i), afterList.get(i))) {
					return false;
				}
			}
			return true;
		}

		Iterator<? extends EObject> beforeItr = before.iterator();
		Iterator<? extends EObject> afterItr = after.iterator();

		while (beforeItr.hasNext()) {
			if (!EcoreUtil.equals(beforeItr.next(), afterItr.next())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * This method tests to see if a URL contains a query part.
	 * 
	 * @param url
	 * @return true if a '?' is found in the URL
	 */
	public static boolean isQueryPartFound(String url) {
		if (url.indexOf('?') > -1) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * This method takes the query parms of a URL and returns a map containing
	 * the names and values of the query parms.
	 * 
	 * @param url
	 * @return a map of query parms with the keys being the names for the query
	 *         parm and the values of the map the values of the query parm.
	 */
	public static Map<String, String> createQueryMapFromUrl(String url) {
		Map<String, String> m = new HashMap<String, String>();
		if (isQueryPartFound(url)) {
			String s = url.substring(url.indexOf('?') + 1);
			StringTokenizer st = new StringTokenizer(s, "&"); //$NON-NLS-1$
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (token.indexOf('=') != -1) {
					m.put(token.substring(0, token.indexOf('=')),
							token.substring(token.indexOf('=') + 1));
				}
			}
			return m;
		}

		// no query part, so get the parms from the constant URL form
		String s = RAMURLDecoder.decode(url);

		// now get the nth element from the list of parts of the URL
		m.put(PARM_ASSET_GUID, s.split("/")[6]); //$NON-NLS-1$
		m.put(PARM_VERSION, s.split("/")[7]);//$NON-NLS-1$
		return m;
	}

	/**
	 * Create an URL query from a map of parameters. The query part should be
	 * placed on the end of the server/path part of the URL that is normally
	 * created before the query part.
	 * <p>
	 * The provided parameters will be made into a set of parameter name and
	 * value pairs of the form ?{parmName=parmValue} with additional name and
	 * value pairs preceded by '&'. The parameter values will be URL encoded.
	 * <p>
	 * Nothing is appended if the map is empty.
	 * 
	 * @param queryParms
	 *            map of String parmName key to a parmValue value.
	 * @param urlBuffer
	 *            buffer the query part is appended to
	 */
	public static void createQueryPart(Map<String, ? extends Object> queryParms,
			StringBuilder urlBuffer) {
		if (queryParms.isEmpty()) {
			return;
		}

		// Parameters appear in the map's iteration order.
		boolean first = true;
		for (Map.Entry<String, ? extends Object> entry : queryParms.entrySet()) {
			appendQueryParm(entry.getKey(), entry.getValue(), first, urlBuffer);
			first = false;
		}
	}

	/**
	 * Append the first or subsequent query parameters to the buffer. The
	 * parameter value will be converted to a string and then URL encoded.
	 * 
	 * @param parmId
	 * @param longParmValue
	 * @param firstParm
	 *            true if this is the first parameter
	 * @param urlBuffer
	 *            buffer to which '?' or '&' and the parameter are appended
	 */
	public static void appendQueryParm(String parmId, long longParmValue,
			boolean firstParm, StringBuilder urlBuffer) {
		appendQueryParm(parmId, String.valueOf(longParmValue), firstParm,
				urlBuffer);
	}

	/**
	 * Append the first or subsequent query parameters to the buffer. The
	 * parameter value will be converted to a string using toString() and then
	 * URL encoded.
	 * 
	 * @param parmId
	 * @param parmValue
	 * @param firstParm
	 *            true if this is the first parameter
	 * @param urlBuffer
	 *            buffer to which '?' if firstParm is true or '&' if false,
	 *            followed by the parameter, is appended
	 */
	public static void appendQueryParm(String parmId, Object parmValue,
			boolean firstParm, StringBuilder urlBuffer) {
		// The name is appended without encoding, and only the value is URL-encoded. A null value
		// gives "name=".
		if (firstParm) {
			urlBuffer.append('?');
		} else {
			urlBuffer.append('&');
		}

		urlBuffer.append(parmId);
		urlBuffer.append("="); //$NON-NLS-1$
		if (parmValue != null) {
			parmValue = RAMURLEncoder.encode(parmValue.toString());
			urlBuffer.append(parmValue.toString());
		}
	}

	/**
	 * Append the query parameters to the buffer. The parameter values will be
	 * URL encoded.
	 * <p>
	 * The provided parameters will be made into a set of parameter name and
	 * value pairs of the form ?{parmName=parmValue} with additional name and
	 * value pairs preceded by '&'.
	 * <p>
	 * Nothing is appended if no parameters are given.
	 * 
	 * @param buffer
	 *            buffer the query part is appended to
	 * @param params
	 *            alternating parameter names and values
	 */
	public static void appendQueryParams(StringBuilder buffer, String ... params) {
		// Must have an even number of parms passed in
		if(params.length == 0)
			return;
		// An odd count throws IllegalArgumentException before anything is appended.
		if(params.length % 2 != 0)
			throw new IllegalArgumentException("There must be an even number of params (e.g. name1, value1, name2, value2)");
		
			// Only the first pair starts with '?', giving "?n1=v1&n2=v2".
			appendQueryParm(params[0], params[1], true, buffer);
			if(params.length > 2) {
				for(int z = 2; z < params.length; z+=2) {
					appendQueryParm(params[z], params[z+1], false, buffer);
				}
			}
	}

	/**
	 * Copy the input to the output optionally closing the streams. The
	 * checksumProvider will have its update(byte[], int, int) method called to
	 * update the checksum value with each stream block read.
	 * 
	 * @param in
	 *            input stream
	 * @param output
	 *            output stream
	 * @param buffer
	 *            cannot be null, best if this is one extent
	 * @param closeInput
	 *            close the input stream if true
	 * @param closeOutput
	 *            close the output stream if true
	 * @param checksumProvider
	 *            if not null, this instance will have its update(byte[], int,
	 *            int) method called for each block read and before writing each
	 *            block.
	 * @throws IOException
	 */
	public static void copyStreams(InputStream in, OutputStream output,
			byte[] buffer, boolean closeInput, boolean closeOutput,
			Checksum checksumProvider) throws IOException {
		UtilitiesCommon.copyStreams(in, output, buffer, closeInput,
				closeOutput, checksumProvider);
	}

	/**
	 * Copy the input to the output optionally closing the streams.
	 * 
	 * @param in
	 *            input stream
	 * @param output
	 *            output stream
	 * @param buffer
	 *            cannot be null, best is this is one extent
	 * @param closeInput
	 *            close the input stream if true
	 * @param closeOutput
	 *            close the output stream if true
	 * @throws IOException
	 */
	public static void copyStreams(InputStream in, OutputStream output,
			byte[] buffer, boolean closeInput, boolean closeOutput)
			throws IOException {
		UtilitiesCommon.copyStreams(in, output, buffer, closeInput, closeOutput);
	}

	/**
	 * Copy the input to the output optionally closing the streams.
	 * 
	 * @param in
	 *            input reader
	 * @param output
	 *            output writer
	 * @param buffer
	 *            cannot be null, best is this is one extent
	 * @param closeInput
	 *            close the input stream if true
	 * @param closeOutput
	 *            close the output stream if true
	 * @throws IOException
	 */
	public static void copyReader(Reader in, Writer output, char[] buffer,
			boolean closeInput, boolean closeOutput) throws IOException {
		UtilitiesCommon.copyReader(in, output, buffer, closeInput, closeOutput);
	}

	/**
	 * Start or append to a StringBuffer for the URL for the container of asset
	 * type data objects.
	 * 
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formAssetTypeContainerURI(StringBuilder sb) {
		if (sb == null) {
			sb = new StringBuilder(100);
		}

		sb.append(ASSET_TYPE_SCHEMA_URI);
		return sb;
	}

	/**
	 * Append the formatted asset type URI to a StringBuffer for the URL for the
	 * asset type data objects.
	 * 
	 * @param assetTypeID
	 *            URI fragment ID within the connected asset type schema file
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formAssetTypeURI(String assetTypeID,
			StringBuilder sb) {
		// Type T gives "classif/assetTypesSchema.xmi#T". Global attributes use this same container
		// and form.
		sb = formAssetTypeContainerURI(sb);
		sb.append('#');
		sb.append(assetTypeID);
		return sb;
	}

	/**
	 * Start or append to a StringBuffer for the URL for the container of global
	 * attribute data objects.
	 * 
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formGlobalAttributeContainerURI(StringBuilder sb) {
		return formAssetTypeContainerURI(sb);
	}

	/**
	 * Append the formatted attribute URI to a StringBuffer for the URL for the
	 * global attribute data objects.
	 * 
	 * @param attributeID
	 *            URI fragment ID within the connected global attribute schema
	 *            file
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formGlobalAttributeURI(String attributeID,
			StringBuilder sb) {
		return formAssetTypeURI(attributeID, sb);
	}

	/**
	 * Start or append to a StringBuffer for the URL for the container of asset
	 * type attribute data objects.
	 * 
	 * @param assetTypeID
	 *            URI fragment ID within the connected asset type schema file
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formScopedAttributeContainerURI(
			String assetTypeID, StringBuilder sb) {
		if (sb == null) {
			sb = new StringBuilder(100);
		}

		// ASSET_TYPE_CONTAINER_PATH_PREFIX has no trailing '/', so type T gives
		// "classif/assetTypesSchema/T/container.xmi".
		sb.append(ASSET_TYPE_CONTAINER_PATH_PREFIX);
		sb.append('/');
		sb.append(assetTypeID);
		sb.append('/');
		sb.append(ASSET_TYPE_CONTAINER_PATH_FILE);
		return sb;
	}

	/**
	 * Append the formatted attribute URI to a StringBuffer for the URL for the
	 * attribute data objects.
	 * 
	 * @param attributeID
	 *            URI fragment ID of the attribute
	 * @param assetTypeID
	 *            URI fragment ID within the connected asset type schema file
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formScopedAttributeURI(String attributeID,
			String assetTypeID, StringBuilder sb) {
		sb = formScopedAttributeContainerURI(assetTypeID, sb);
		sb.append('#');
		sb.append(attributeID);
		return sb;
	}

	/**
	 * Start or append to a StringBuffer for the URL for the container of asset
	 * type attribute data objects.
	 * 
	 * @param assetTypeID
	 *            URI fragment ID within the connected asset type schema file
	 * @param communityID
	 *            DBID for the community containing the attributes
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formScopedAttributeContainerURI(
			String assetTypeID, int communityID, StringBuilder sb) {
		if (sb == null) {
			sb = new StringBuilder(100);
		}

		// Type T and community 5 give "classif/assetTypesSchema/T/5/container.xmi".
		sb.append(ASSET_TYPE_CONTAINER_PATH_PREFIX);
		sb.append('/');
		sb.append(assetTypeID);
		sb.append('/');
		sb.append(communityID);
		sb.append('/');
		sb.append(ASSET_TYPE_CONTAINER_PATH_FILE);
		return sb;
	}

	/**
	 * Append the formatted attribute URI to a StringBuffer for the URL for the
	 * attribute data objects.
	 * 
	 * @param attributeID
	 *            URI fragment ID of the attribute
	 * @param assetTypeID
	 *            URI fragment ID within the connected asset type schema file
	 * @param communityID
	 *            DBID for the community containing the attributes
	 * @param sb
	 *            StringBuffer to append the container location to. If null, then
	 *            a new StringBuffer will be created
	 * 
	 * @return the provided or a new StringBuilder
	 */
	public static StringBuilder formScopedAttributeURI(String attributeID,
			String assetTypeID, int communityID, StringBuilder sb) {
		sb = formScopedAttributeContainerURI(assetTypeID, communityID, sb);
		sb.append('#');
		sb.append(attributeID);
		return sb;
	}

	/**
	 * Create an EMF input source for the reader.
	 * 
	 * @param resource
	 *            that is parsed
	 * @param reader
	 * @return the source to parse
	 */
	public static InputSource createEMFInputSource(XMLResource resource,
			Reader reader) {
		InputSource is = new InputSource(reader);

		// A null resource URI leaves the public ID, system ID and encoding unset. The system ID
		// lets the parser report locations and resolve relative references.
		if (resource.getURI() != null) {
			String resourceURI = resource.getURI().toString();

			is.setPublicId(resourceURI);
			is.setSystemId(resourceURI);
			is.setEncoding(resource.getEncoding());
		}

		return is;
	}

	/**
	 * Order the attributes per the server defined order.
	 * 
	 * @param <C>
	 * @param constraintGroupings
	 * @param unorderedAttributes
	 * @param rSet
	 * @return new list of attributes optionally same as provided, but in order
	 */
	public static <C extends ManifestAccessor.CustomAttribute> List<C> orderAttributes(
			List<? extends ConstraintGrouping> constraintGroupings,
			Collection<C> unorderedAttributes, ResourceSet rSet) {
		// Attributes named by constraints come first, in constraint order. An attribute is added
		// once for each constraint that names its URI. All other attributes then follow in their
		// original order, and any URI already in the list is skipped. Relative constraint names
		// throw IllegalArgumentException.
		List<C> orderedList = new ArrayList<C>();
		for (Iterator<? extends ConstraintGrouping> cgcIt = constraintGroupings
				.iterator(); cgcIt.hasNext();) {
			ConstraintGrouping cg = cgcIt.next();

			if (cg instanceof Attribute751Grouping) {
				for (AttributeConstraint ac : ((Attribute751Grouping) cg)
						.getConstraintsIterator(false)) {
					String uri = createClassificationSchemaURI(
							ac.getAttributeName(), rSet).toString();
					for (C ca : unorderedAttributes) {
						if (uri.equals(ca.getURIString())) {
							orderedList.add(ca);
						}
					}
				}
			} else if (cg instanceof AttributeGrouping) {
				for (Iterator<AttributeConstraint> it = ((AttributeGrouping) cg)
						.getConstraints().iterator(); it.hasNext();) {
					AttributeConstraint ac = it.next();
					String uri = createClassificationSchemaURI(
							ac.getAttributeName(), rSet).toString();
					for (C ca : unorderedAttributes) {
						if (uri.equals(ca.getURIString())) {
							orderedList.add(ca);
						}
					}
				}
			}
		}

		// Add any attributes that did not have to be ordered.
		for (C ca : unorderedAttributes) {
			// Check if it's in order list
			boolean added = false;
			// The match is on URI string, so every attribute sharing a URI that was already
			// ordered is left out here.
			for (C oca : orderedList) {
				if (ca.getURIString().equals(oca.getURIString())) {
					added = true;
					break;
				}
			}

			if (!added) {
				orderedList.add(ca);
			}
		}

		return orderedList;

	}

	/**
	 * Encode the id using rules that match the id encoding standard for the CN
	 * server.
	 * 
	 * @param id
	 * @return id that is encoded, with trailing/leading spaces removed
	 */
	public static String encoded(String id) {
		return encoded(id, true);
	}

	/**
	 * Encode the id using rules that match the id encoding standard for the CN
	 * server.
	 * 
	 * @param id
	 * @param lowercase
	 * @return id that is encoded, with trailing/leading spaces removed
	 */
	public static String encoded(String id, boolean lowercase) {
		return encodePath(id, lowercase, null, null);
	}

	/**
	 * Encode the id using rules that match the id encoding standard for the CN
	 * server.
	 * 
	 * @param id
	 * @param lowercaseAlphas
	 * @param pathSegmentDefault
	 *            if non-null, the id is a path with default values provided if
	 *            they are missing.
	 * @param lastPathSegmentDefault
	 *            if non-null and not a path, this last segment name default is
	 *            provided when the name is empty. pathSegmentDefault must be
	 *            non-null
	 * @return id that is encoded, with trailing/leading spaces removed
	 */
	public static String encodePath(String id, boolean lowercaseAlphas,
			String pathSegmentDefault, String lastPathSegmentDefault) {
		// Remove trailing/leading spaces
		if (id != null) {
			id = id.trim();
		}

		// Return an empty string if null or empty
		boolean pathEncoding = (pathSegmentDefault != null);
		// "" is returned for a null or blank id only when neither default is given. With either
		// default, the id is still encoded, so an empty id can come back as the file default.
		if (!pathEncoding && (lastPathSegmentDefault == null)
				&& UtilitiesCommon.isEmptyString(id)) {
			return ""; //$NON-NLS-1$
		}

		// encodeSegNdx is the output length at the most recent '/', taken before that '/' is
		// appended, and it is -1 before any '/'. The current output segment is empty when the
		// output length minus encodeSegNdx is at most 1.
		int encodeSegNdx = -1;
		int inSegmentNdx = -1; // Initialize so the inSegmentNdx+1 skip the '/'
		// for the first segment and also tests for
		// empty segments
		final int idlen = id.length();
		String emptySegment = null;
		// sb stays null while the output is still identical to the input read so far. getSB copies
		// that prefix at the first difference, so an id that needs no change is returned as the
		// same String.
		StringBuilder sb = null;

		boolean trimLeadingUnderscores = true;
		int consequetiveUnderscoreCount = 0;
		for (int i = 0; i < idlen; i++) {
			char c = id.charAt(i);

			// lowercase characters or just characters are appended
			switch (c) {
			case '_':
				consequetiveUnderscoreCount++;
				// The run count is checked before the leading-underscore rule. A third or later
				// consecutive underscore is always dropped, and one or two leading underscores are
				// dropped too. Examples: "a___b" gives "a__b", "___x" gives "x", and "__Foo Bar"
				// with lowercasing gives "foo_bar".
				if (consequetiveUnderscoreCount > 2) {
					// next if -- start or continue replacing
					sb = getSB(sb, id, i);
				} else {
					if (!trimLeadingUnderscores) {
						// Keep one or two underscores after other characters
						if (sb != null) {
							sb.append(c);
						}
						break;
					}

					// Ignore one or two leading underscores
					// next if -- start or continue replacing
					sb = getSB(sb, id, i);
				}
				break;
			case '-':
			case '.':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case 'a':
			case 'b':
			case 'c':
			case 'd':
			case 'e':
			case 'f':
			case 'g':
			case 'h':
			case 'i':
			case 'j':
			case 'k':
			case 'l':
			case 'm':
			case 'n':
			case 'o':
			case 'p':
			case 'q':
			case 'r':
			case 's':
			case 't':
			case 'u':
			case 'v':
			case 'w':
			case 'x':
			case 'y':
			case 'z':
				consequetiveUnderscoreCount = 0;
				trimLeadingUnderscores = false;
				if (sb != null) {
					sb.append(c);
				}
				break;

			// Uppercase optionally converted to lowercase, or else added
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
			case 'G':
			case 'H':
			case 'I':
			case 'J':
			case 'K':
			case 'L':
			case 'M':
			case 'N':
			case 'O':
			case 'P':
			case 'Q':
			case 'R':
			case 'S':
			case 'T':
			case 'U':
			case 'V':
			case 'W':
			case 'X':
			case 'Y':
			case 'Z':
				consequetiveUnderscoreCount = 0;
				trimLeadingUnderscores = false;
				if (lowercaseAlphas) {
					// next if -- start replacing with '_' from the beginning
					sb = getSB(sb, id, i).append(Character.toLowerCase(c));
				} else if (sb != null) {
					sb.append(c);
				}
				break;
			// Spaces always encoded as '_'
			case ' ':
				consequetiveUnderscoreCount = 0;
				// next if -- start replacing with '_' from the beginning
				sb = getSB(sb, id, i).append('_');
				break;
			// Paths require validation of segment rules
			case '/':
				trimLeadingUnderscores = false;
				// Without path encoding every '/' is dropped, so encoded("My/Id") gives "myid".
				if (pathEncoding) {
					// After first, an empty segment is replaces the segment
					// default
					if ((i - inSegmentNdx) > 1) { // 1 is the '/' character
						if (getEncodeLength(sb, i) - encodeSegNdx <= 1) {
							// Append the default segment for an empty segment
							sb = getSB(sb, id, i).append(
									emptySegment = getSegmentDefault(
											emptySegment, pathSegmentDefault,
											"path", lowercaseAlphas)); //$NON-NLS-1$
						}
					}
					encodeSegNdx = getEncodeLength(sb, i);
					inSegmentNdx = i;
					if (sb != null) {
						sb.append('/');
					}
				} else {
					// Drop the '/' since not a path -- start copying into the
					// buffer without it
					sb = getSB(sb, id, i);
				}
				break;
			// By default most characters are dropped
			default:
				consequetiveUnderscoreCount = 0;
				trimLeadingUnderscores = false;
				sb = getSB(sb, id, i);
				break;
			}
		}

		// && binds tighter than ||. The file default is appended when the id is empty, or when the
		// id does not end in '/' and its last segment encoded to nothing. This also applies
		// without path encoding: encodePath("%%", true, null, "x") gives "x", while an id ending
		// in '/' never gets it.
		if ((lastPathSegmentDefault != null)
				&& ((idlen == 0) || (id.charAt(idlen - 1) != '/') && // not
																		// after
																		// '/'
				(getEncodeLength(sb, idlen) - encodeSegNdx <= 1))) { // empty
																		// segment
			// Append the file segment default for the last segment in a path
			sb = getSB(sb, id, idlen)
					.append(
							getSegmentDefault(null, lastPathSegmentDefault,
									"file", lowercaseAlphas)); //$NON-NLS-1$
		}

		return ((sb == null) ? id : sb.toString());
	}

	/**
	 * The encoded path default is computed once and cached in emptySegment by the caller. If a
	 * default encodes to nothing, the literal "path" or "file" is used instead.
	 */
	private static String getSegmentDefault(String segment,
			String initialValue, String defaultValue, boolean lowercase) {
		// Return non-empty segment
		if (segment != null) {
			return segment;
		}

		segment = encoded(initialValue, lowercase);
		if (segment.length() == 0) {
			return defaultValue;
		}

		// If not empty, then return it
		return segment;
	}

	/**
	 * Creates the buffer only at the first output difference, seeded with id[0, len). When len
	 * equals the id length, the whole id is copied; this is used for appending after the last
	 * character.
	 */
	private static StringBuilder getSB(StringBuilder sb, String id, int len) {
		if (sb != null) {
			return sb;
		}

		if (len != id.length()) {
			sb = new StringBuilder(id.length());
			if (len > 0) {
				sb.append(id.substring(0, len));
			}
		} else {
			sb = new StringBuilder(id);
		}

		return sb;
	}

	/**
	 * While no buffer exists, the output so far equals the input up to inNdx, so its length is
	 * inNdx.
	 */
	private static int getEncodeLength(StringBuilder sb, int inNdx) {
		if (sb == null) {
			return inNdx;
		}
		return sb.length();
	}

	/**
	 * Create a unique id based on the provided one that accounts for other id of
	 * the resource already used.
	 * 
	 * @param id
	 *            to use or make unique
	 * @param res
	 * @return uniqueID
	 */
	public static String makeUniqueID(String id, XMLResource res) {
		// Appends ".1", ".2" and so on until an ID is free. For example, "foo" and "foo.1" taken
		// gives "foo.2".
		if (res.getEObject(id) == null) {
			return id;
		}

		int cnt = 1;
		StringBuilder sb = new StringBuilder(id);
		sb.append('.');
		int baseLen = sb.length();
		sb.append(cnt++);
		String newId = ""; //$NON-NLS-1$

		while (res.getEObject(newId = sb.toString()) != null) {
			// Truncating back to baseLen replaces only the counter, so "foo.1" is never followed
			// by "foo.12".
			sb.setLength(baseLen);
			sb.append(cnt++);
		}

		return newId;
	}

	/**
	 * Form the state workflow ID based on the workflow and state IDs.
	 * 
	 * @param workflowid
	 * @param stateIdWithinWorkflow
	 * @return stateWorkflowId containing the workflow ID and the within workflow
	 *         state ID
	 */
	public static String formStateWorkflowId(String workflowid,
			String stateIdWithinWorkflow) {
		// Replacing spaces only for the legacy workflow keeps the result equal to the *_LEGACY_ID
		// constants. For example, "As is" becomes LEGACY_WFID + "/As_is".
		if (LEGACY_WFID.equals(workflowid)) {
			stateIdWithinWorkflow = stateIdWithinWorkflow.replace(' ', '_');
		}
		return workflowid + '/' + stateIdWithinWorkflow;
	}

	/**
	 * Extract and return the value for the named query parameter
	 * 
	 * @param url
	 * @param key
	 * @return null if the key is not found, an empty value if the key value is
	 *         not set, otherwise the found value
	 */
	public static String getQueryParm(String url, String key) {
		if ((url.length() == 0) || (key.length() == 0)) {
			return null;
		}

		// Start at the first query location
		int qstart = url.indexOf('?') + 1;

		// With no '?', indexOf gives -1, so the search starts at index 0.
		while (true) {
			// Find the next occurrence of the keystring
			int keyndx = url.indexOf(key, qstart);
			if (keyndx == -1) {
				return null;
			}

			// Example: for "?a=1&b&c=3", key "b" gives "", key "c" gives "3", and key "d" gives
			// null. An empty url or key gives null.
			int keyendndx = keyndx + key.length();

			// Is it not really the key parameter? -- next set qstart to search
			// again
			if ((keyndx > qstart)
					&& (url.charAt(keyndx - 1) != '&')) {
				qstart = keyendndx;
				continue;
			}

			// String ends with the key - nothing left
			if (keyendndx >= url.length()) {
				return ""; //$NON-NLS-1$
			}

			// If it's a key-value pair test for the = sign after the key
			if (url.charAt(keyendndx) == '=') {
				++keyendndx;

				// find the new end, either the next parameter separator, or
				// the end of the string
				int pend = url.indexOf('&', keyendndx);
				if (pend != -1) {
					return url.substring(keyendndx, pend);
				} else {
					return url.substring(keyendndx);
				}
			} else if (url.charAt(keyendndx) == '&') {
				return ""; // no value specified //$NON-NLS-1$
			} else {
				qstart = keyendndx;
				continue;
			}
		}
	}

}
