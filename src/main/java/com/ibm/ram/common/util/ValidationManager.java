package com.ibm.ram.common.util;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.CategoryGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.emf.XMLArtifactCategoryConstraint;
import com.ibm.ram.common.emf.XMLArtifactConstraintGrouping;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.common.data.XMLArtifactAttributeConstraint;
import com.ibm.ram.internal.common.util.RAMDateFormat;
import com.ibm.ram.internal.common.util.XMLUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public abstract class ValidationManager {
	/**
	 * MAX_XML_PARSE_FILE_SIZE when xml matching is done only files of size upto 2Mbytes are parsed
	 */
	public static final int MAX_XML_PARSE_FILE_SIZE = 2 * 1024 * 1024;

	private static final String NOT_SET = "*****NOT SET******"; //$NON-NLS-1$
	public static final String ARTIFACT_CONSTRAINTS_ERRORS = "artifact_constraints_errors"; //$NON-NLS-1$
	public static final String CUSTOM_ATTRIBUTES_ERRORS = "custom_attributes_errors"; //$NON-NLS-1$
	public static final String RELATIONSHIP_CONSTRAINTS_ERRORS = "relationship_constraints_errors"; //$NON-NLS-1$
	public static final String FIELD_ERRORS = "field_errors"; //$NON-NLS-1$
	public static final String CATEGORIZATION_ERRORS = "categorization_errors"; //$NON-NLS-1$

	private static final String ANY_ERRORS_FLAG = "any_errors_boolean_flag"; //$NON-NLS-1$
	private static final String ANY_BLOCKERS_FLAG = "any_blockers_boolean_flag"; //$NON-NLS-1$

	/**
	 * A map without the flag, such as the empty map from a nested validate call, counts as having
	 * no errors. When present, the value must be a Boolean.
	 */
	public static boolean isAnyErrors(final Map<String, Object> validationMap) {
		if (validationMap.containsKey(ANY_ERRORS_FLAG) && ((Boolean) validationMap.get(ANY_ERRORS_FLAG)).booleanValue()) {
			return true;
		}
		return false;
	}

	public static boolean isAnyBlockers(final Map<String, Object> validationMap) {
		if (validationMap.containsKey(ANY_BLOCKERS_FLAG) && ((Boolean) validationMap.get(ANY_BLOCKERS_FLAG)).booleanValue()) {
			return true;
		}
		return false;
	}

	public static final char[] RESTRICTED_CHARACTERS = { '#', '%', '+', '/', '*', '&' };
 
	/**
	 * Display form of RESTRICTED_CHARACTERS, passed as a message argument. Keep both in step.
	 */
	private static String RESTRICTED_CHARACTERS_FOR_MESSAGEFORMAT = "'#' '%' '+' '/' '*' '&'"; //$NON-NLS-1$ 	
		

	/**
	 * Pattern for catching '\' at the end of the string
	 */
	public final static Pattern RESTRICTED_PATTERN = Pattern.compile(".*\\\\$"); //$NON-NLS-1$ 

	private ManifestBuilder manifestBuilder;

	/**
	 * The asset type. This is the URI, as a String, of the current asset type (may be {@link #NOT_SET}).
	 */
	private String assetType = NOT_SET;

	/**
	 * The current community.
	 */
	private CommunityInformation currentCommunity;

	/**
	 * The artifact constraints for the current asset type or null if not initialized. Can be empty.
	 */
	private List<ArtifactConstraint> artifactConstraints;

	/**
	 * The XML constraints for the current asset type or null if not initialized.
	 */
	private List<XMLArtifactCategoryConstraint> fXMLArtifactCategoryConstaints;
	
	/**
	 * The XML custom attribute constraints for the current asset type or null if not initialized.
	 * This is initialized per validate call
	 */
	private List<ManifestBuilder.CustomAttributeUpdate> fXMLArtifactBoundAttributes = new ArrayList<ManifestBuilder.CustomAttributeUpdate>();

	/**
	 * The XML attribute configs, this list tracks fXMLArtifactBoundAttributes, i.e. both list are the item from the same constraint
	 * This is initialized per validate call
	 */	
	private List<XMLArtifactAttributeConstraint> fXMLArtifactBoundAttributesConstaints = new ArrayList<XMLArtifactAttributeConstraint>(); 
	
	/**
	 * The custom attributes for the current asset type or null if not initialized. Can be empty.
	 */
	private List<AttributeConstraint> customAttributes;

	/**
	 * The attributes from the profile that are used by this editor
	 */
	private List<Attribute> fValidAttributes;


	/**
	 * The relationship constraints for the current asset type or null if not initialized. Can be empty.
	 */
	private List<RelationshipConstraint> relationshipContraints;

	/**
	 * Map of required custom attributes where the key is the URI of the custom attribute and the value is the AttributeConstraint. Can be empty. Can not
	 * be null.
	 */
	private Map<String, AttributeConstraint> requiredAttributes;

	/**
	 * True if the |Related| is |Only| these.
	 */
	private boolean isRelationshipConstraintsOnlyThese = false;

	/**
	 * When computing the relationship constraints this is the set of relationship types that are not listed in the constraints.
	 */
	private Set<String> extraRelationships = new HashSet<String>();

	/**
	 * Guards against recursive validation.
	 */
	private boolean inValidation;

	/**
	 * Result of setAssetType for the current type. It is refreshed only when the asset type
	 * changes and is reported by validateFields.
	 */
	private FieldValidationError assetTypeError;

	/**
	 * Returns the Manifest Builder associated with this ValidationManager. A ValidationManager should not exist without a Manifest Builder.
	 * @return ManifestBuiler
	 */
	protected ManifestBuilder getBuilder() {
		return manifestBuilder;
	}

	/**
	 * Return the ArtifactAccessor that this ValidationManager can use to read artifacts. This is required for XML validation.
	 * @return ArtifactAccessor
	 */
	protected abstract ArtifactAccessor getArtifactAccessor();

	/**
	 * Return a List of the attributes for the given custom attribute uris
	 * @param	uris	An array of all custom attribute uris to be returned
	 * @return List
	 */
	protected List<Attribute> getAttributes(String uris[]) {
		return Collections.emptyList();
	}

	protected void unsetAssetType() {
		this.assetType = NOT_SET;
	}

	/**
	 * In this mode, artifact, custom attribute and relationship constraint checks return no
	 * errors, and the field checks leave out the asset-type-required and short-description errors.
	 */
	public Map<String, Object> validateBlockerOnly() {
		return validate(true);
	}

	/**
	 * Cycle through all validation types (Artifact Constraints, Custom Attributes, Relationship Constraints, etc) and aggregate all of the errors and
	 * put them in a map with all of the arrays. Use the Static field constants to retrieve the proper arrays.
	 * @return Map
	 */
	public final Map<String, Object> validate() {
		return validate(false);
	}

	/**
	 * A call made while a validation is already running gets an empty map, which isAnyErrors and
	 * isAnyBlockers read as false. The flag is reset in finally, so an exception does not leave
	 * validation switched off.
	 */
	protected final Map<String, Object> validate(final boolean blockerOnly) {
		if (inValidation) {
			return Collections.emptyMap();
		}
		inValidation = true;
		try {
			initialize();
			final Map<String, Object> result = new HashMap<String, Object>(5);

			final ValidateErrorFlags valErrorFlags = new ValidateErrorFlags();

			ArtifactConstraintValidationError[] validateArtifactConstraints = validateArtifactConstraints(blockerOnly);
			valErrorFlags.markError(validateArtifactConstraints.length > 0);
			// Once a blocker is known, the per-error scan is skipped. Flags only ever turn on, so
			// later groups cannot clear them.
			if (!valErrorFlags.isAnyBlockers() && validateArtifactConstraints.length > 0) {
				for (int i = 0; !valErrorFlags.isAnyBlockers() && i < validateArtifactConstraints.length; i++) {
					valErrorFlags.markBlocker(validateArtifactConstraints[i].isBlocker());
				}
			}
			result.put(ARTIFACT_CONSTRAINTS_ERRORS, validateArtifactConstraints);

			CustomAttributeValidationError[] validateCustomAttributes = validateCustomAttributes(blockerOnly);
			valErrorFlags.markError(validateCustomAttributes.length > 0);
			if (!valErrorFlags.isAnyBlockers() && validateCustomAttributes.length > 0) {
				for (int i = 0; !valErrorFlags.isAnyBlockers() && i < validateCustomAttributes.length; i++) {
					valErrorFlags.markBlocker(validateCustomAttributes[i].isBlocker());
				}
			}
			result.put(CUSTOM_ATTRIBUTES_ERRORS, validateCustomAttributes);

			RelationshipConstraintValidationError[] validateRelationshipConstraints = validateRelationshipConstraints(blockerOnly);
			valErrorFlags.markError(validateRelationshipConstraints.length > 0);
			if (!valErrorFlags.isAnyBlockers() && validateRelationshipConstraints.length > 0) {
				for (int i = 0; !valErrorFlags.isAnyBlockers() && i < validateRelationshipConstraints.length; i++) {
					valErrorFlags.markBlocker(validateRelationshipConstraints[i].isBlocker());
				}
			}
			result.put(RELATIONSHIP_CONSTRAINTS_ERRORS, validateRelationshipConstraints);

			FieldValidationError[] fieldValidationErrors = validateFields(blockerOnly);
			valErrorFlags.markError(fieldValidationErrors.length > 0);
			if (!valErrorFlags.isAnyBlockers() && fieldValidationErrors.length > 0) {
				for (int i = 0; !valErrorFlags.isAnyBlockers() && i < fieldValidationErrors.length; i++) {
					valErrorFlags.markBlocker(fieldValidationErrors[i].isBlocker());
				}
			}
			result.put(FIELD_ERRORS, fieldValidationErrors);

			CategorizationConstraintValidationError[] categoryValidationErrors = validateCategorizationConstraints(blockerOnly);
			valErrorFlags.markError(categoryValidationErrors.length > 0);
			if (!valErrorFlags.isAnyBlockers() && categoryValidationErrors.length > 0) {
				for (int i = 0; !valErrorFlags.isAnyBlockers() && i < categoryValidationErrors.length; i++) {
					valErrorFlags.markBlocker(categoryValidationErrors[i].isBlocker());
				}
			}
			result.put(CATEGORIZATION_ERRORS, categoryValidationErrors);

			// Runs after all built-in groups and before the summary flags are stored. A subclass
			// can therefore add entries and raise the flags that end up in the map.
			doValidate(blockerOnly, result, valErrorFlags);

			result.put(ANY_ERRORS_FLAG, valErrorFlags.isAnyErrors());
			result.put(ANY_BLOCKERS_FLAG, valErrorFlags.isAnyBlockers());
			return result;
		} finally {
			inValidation = false;
		}
	}

	/**
	 * Perform any additional validation that the subclass may want to do. Will be called at the end of the #validate(boolean) method.
	 * @param blockerOnly is this invocation for blockers only
	 * @param errors	the map of errors that will be returned
	 * @param errorFlags	the error flags object
	 */
	protected void doValidate(final boolean blockerOnly, final Map<String, Object> errors, final ValidateErrorFlags errorFlags) {
	}

	/**
	 * Both flags only go from false to true. markError(false) or markBlocker(false) leaves an
	 * earlier true unchanged.
	 */
	public static final class ValidateErrorFlags {
		private boolean anyErrors;
		private boolean anyBlockers;

		public boolean isAnyErrors() {
			return this.anyErrors;
		}

		public void markError(final boolean error) {
			this.anyErrors |= error;
		}

		public boolean isAnyBlockers() {
			return this.anyBlockers;
		}

		public void markBlocker(final boolean blocker) {
			this.anyBlockers |= blocker;
		}

	}

	/**
	 * This returns the list of all possible categories URIs for the NodeDescriptors If all possible categories are allowed then this needs to return all
	 * of the categories.
	 * @return Collection of URIs for the categories.
	 */
	protected abstract Collection<URI> getAllCategoryURIs();

	/**
	 * Set the Builder for this ValidationManager
	 * @param builder
	 */
	void setBuilder(final ManifestBuilder builder) {
		this.manifestBuilder = builder;
	}

	/**
	 * Compute (or recompute) the current state of the ValidationManager so that it can perform validations. This will use the ManifestBuilder to do some
	 * of the load and storage. The following changes will be done to the ManifestBuilder: new value for allValidCategories boolean
	 * allValidCategories new value for setValidCategoryURIs Collection of URIs validCategoryURIs new value for setValidCustomAttributeURIs Collection
	 * of URIs validCustomAttributeURIs new value for setRequiredCustomAttributeURIs Collection of URIs requiredCustomAttributeURIs new value for
	 * authorizedUpdateUserMap Map of List of Strings indexed by the Custom Attribute URI.
	 */
	void initialize() {
		boolean communityChanged = false;
		final CommunityInformation community = getCommunity();

		if (community != null) {
			// Communities are compared by id only. setCommunity runs just when the id changes or
			// one side becomes null.
			communityChanged = currentCommunity == null || community.getId() != currentCommunity.getId();
		} else {
			communityChanged = currentCommunity != null;
		}

		if (communityChanged) {
			//	Load the new community constraints
			setCommunity(community);
			currentCommunity = community;
		}

		final URI assetTypeURI = getBuilder().getAssetTypeURI();
		// A missing asset type URI is represented by NOT_SET, so dropping the type also counts as
		// a change.
		final String currentType = assetTypeURI != null ? assetTypeURI.toString() : NOT_SET;

		// If the assetType has not changed then return. We don't need to initialize again.
		if (UtilitiesCommon.objectsEqual(assetType, currentType)) {
			return;
		}

		// Realize assetType type and assetType errors
		assetTypeError = setAssetType(currentType);
		assetType = currentType;

		//reset local state
		requiredAttributes = Collections.emptyMap();
		artifactConstraints = null;
		customAttributes = null;
		fValidAttributes = null;		
		relationshipContraints = null;
		fXMLArtifactCategoryConstaints = null;

		List<String> categories = null;

		if (currentType != null) {
			// If several groupings of the same kind are present, the last one wins.
			for (final ConstraintGrouping cg : getAssetTypeGroupings()) {
				if (cg instanceof ArtifactGrouping) {
					artifactConstraints = ((ArtifactGrouping) cg).getConstraints();
				} else if (cg instanceof AttributeGrouping) {
					customAttributes = ((AttributeGrouping) cg).getConstraints();
				} else if (cg instanceof Attribute751Grouping) {
					Attribute751Grouping grouping = ((Attribute751Grouping) cg);
					customAttributes = new ArrayList<AttributeConstraint>();
					for (AttributeConstraint ac : grouping.getConstraintsIterator(false)) {
						customAttributes.add(ac);
					}
				} else if (cg instanceof RelationshipGrouping) {
					relationshipContraints = ((RelationshipGrouping) cg).getConstraints();
					isRelationshipConstraintsOnlyThese = ((RelationshipGrouping) cg).isOnlyThese();
				} else if (cg instanceof CategoryGrouping) {
					categories = ((CategoryGrouping) cg).getClassificationSchemaURIs();
				} else if (cg instanceof XMLArtifactConstraintGrouping)
				{
					fXMLArtifactCategoryConstaints = ((XMLArtifactConstraintGrouping) cg).getConstraints();
				} 
			}
		}

		final ResourceSet rset = getBuilder().getManifestResourceSet();

		Collection<URI> allValidCategories = Collections.emptyList();
		boolean allClassifications;
		// No CategoryGrouping (null) means every classification is allowed. An empty list means
		// none is, which leaves allValidCategories empty.
		if (categories != null) {
			allClassifications = false;
			if (!categories.isEmpty()) {
				allValidCategories = new ArrayList<URI>(categories.size());
				for (String schema : categories) {
					// A schema given without a fragment gets "#/" appended, so "myschema" becomes
					// "myschema#/".
					if (schema.indexOf('#') == -1) {
						schema += "#/"; //$NON-NLS-1$
					}
					allValidCategories.add(Utilities.createClassificationSchemaURI(schema, rset));
				}
			}
		} else {
			allClassifications = true;
		}

		List<String> allValidCustomAttributes = Collections.emptyList();
		Map<String, List<String>> authorizedUserMap = Collections.emptyMap();

		if (customAttributes != null) {

			requiredAttributes = new HashMap<String, AttributeConstraint>(customAttributes.size());
			authorizedUserMap = new HashMap<String, List<String>>(customAttributes.size());
			allValidCustomAttributes = new ArrayList<String>(customAttributes.size());

			for (final AttributeConstraint constraint : customAttributes) {
				final String uri = Utilities.createClassificationSchemaURIString(constraint.getAttributeName(), rset);
				allValidCustomAttributes.add(uri);
				// The keys of requiredAttributes and authorizedUserMap are the same URI strings
				// collected in allValidCustomAttributes.
				if (constraint.isRequired()) {
					requiredAttributes.put(uri, constraint);
				}
				if (!constraint.getAuthorizedUpdateUserIds().isEmpty()) {
					authorizedUserMap.put(uri, constraint.getAuthorizedUpdateUserIds());
				}
			}

		}

		// The initialized() hook runs before the full category list is fetched and before the
		// builder is updated.
		initialized();
		if (allClassifications) {
			allValidCategories = getAllCategoryURIs();
		}
		getBuilder().validationManagerReinit(allValidCategories, allClassifications, allValidCustomAttributes, requiredAttributes.keySet(), authorizedUserMap);
	}

	/**
	 * This gets called after the state for the current asset type has been computed. Subclasses can override if they want to set other state or modify the state set
	 * by this class.
	 */
	protected void initialized() {

	}

	/**
	 * Get all of the constraint groupings for this asset type. This will include the ArtifactGroupings, AttributeGroupings, RelationshipGroupings, and
	 * CategoryGroupings.
	 * @param assetTypeURI
	 *            the String form of the asset type URI.
	 * @return List of ConstraintGroup for all of the constraints
	 */
	protected List<ConstraintGrouping> getAssetTypeGroupings(final String assetTypeURI) {
		return Collections.emptyList();
	}

	/**
	 * Set the asset type. Perform any loading of state related to that asset type and return any error.
	 * @param assetTypeURI
	 *            the String form of the asset type URI.
	 * @return FieldValidationError with the error.
	 */
	protected abstract FieldValidationError setAssetType(String assetTypeURI);

	/**
	 * Get the current community associated with this asset. Usually this is specified on the ManifestBuilder.
	 * @return the current CommunityInformation for this asset. The getCommunity().getId() will be used.
	 * @see CommunityInformation#getId()
	 */
	protected CommunityInformation getCommunity() {
		return getBuilder().getCommunity();
	}

	/**
	 * Set the community under which this asset will be submitted. This should set the community specific configurations for this submisssion. This will
	 * only be called when the community changes.
	 * @param community
	 *            the new community for the asset. The community.getId() will be used.
	 * @return FieldValidationError which will be the error
	 * @see CommunityInformation#getId()
	 */
	protected abstract FieldValidationError setCommunity(CommunityInformation community);

	/**
	 * Return all of the constraint groupings for this asset type. This will include the ArtifactGroupings, AttributeGroupings, the
	 * RelationshipGroupings and the CategoryGroupings.
	 * @return List of ConstraintGroup for all of the constraints for this asset type
	 */
	protected abstract List<ConstraintGrouping> getAssetTypeGroupings();

	/**
	 * Two nulls are equal and one null is not; otherwise equal ids make the communities equal.
	 */
	private boolean isCommunityEqual(final CommunityInformation o1, final CommunityInformation o2) {
		if (o1 == o2)
			return true;
		if (o1 == null || o2 == null)
			return false;
		return o1.getId() == o2.getId();
	}

	private void validateCommunity(final List<FieldValidationError> fieldErrors, final CommunityInformation community) {
		if (community == null) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_COMMUNITY_FIELD, CommonMessages.getString("validation.community.required"), //$NON-NLS-1$
				true, true));
		} else {
			// Same rule as for the asset type: with update type 0 the original community is
			// accepted, types 1 to 3 require a listed community, and a null list accepts any.
			switch (getBuilder().getUpdateType()) {
				case ManifestBuilder.UPDATE_MANIFEST:
					if (!isCommunityEqual(community, getBuilder().getOriginalCommunity()) && !isValidCommunity(getValidSubmitCommunities(), community)) {
						fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_COMMUNITY_FIELD, CommonMessages.getString("validation.community.invalid"), false, true)); //$NON-NLS-1$
					}
					break;
				case ManifestBuilder.DUPLICATE_MANIFEST:
				case ManifestBuilder.NEW_VERSION_MANIFEST:
				case ManifestBuilder.NEW_MANIFEST:
					if (!isValidCommunity(getValidSubmitCommunities(), community)) {
						fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_COMMUNITY_FIELD, CommonMessages.getString("validation.community.invalid"), false, true)); //$NON-NLS-1$
					}
					break;
			}
		}
	}

	private boolean isValidCommunity(final List<? extends CommunityInformation> communities, final CommunityInformation current) {
		if (communities == null) {
			return true;
		}

		for (final Iterator iterator = communities.iterator(); iterator.hasNext();) {
			final CommunityInformation communityInformation = (CommunityInformation) iterator.next();
			if (isCommunityEqual(current, communityInformation)) {
				return true;
			}

		}
		return false;
	}

	private void validateAssetType(final List<FieldValidationError> fieldErrors, final String assetTypeURL) {
		// assetType already validated if any errors
		if (assetTypeURL == NOT_SET)
			return;
	
		
		
		switch (getBuilder().getUpdateType()) {
			// For update type 0, keeping the original asset type is accepted even when it is not
			// in the create list. Types 1 to 3 always require the type to be in the list, and any
			// other value adds no error. A null list accepts any type.
			case ManifestBuilder.UPDATE_MANIFEST:
				if (!UtilitiesCommon.objectsEqual(assetTypeURL, getBuilder().getOriginalAssetType()) && !isValidAssetType(getValidAssetTypesForCreate(), assetTypeURL)) {
					fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_TYPE_FIELD, CommonMessages.getString("validation.assettype.invalid"), false, true)); //$NON-NLS-1$
				}
				break;
			case ManifestBuilder.DUPLICATE_MANIFEST:
			case ManifestBuilder.NEW_VERSION_MANIFEST:
			case ManifestBuilder.NEW_MANIFEST:
				if (!isValidAssetType(getValidAssetTypesForCreate(), assetTypeURL)) {
					fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_TYPE_FIELD, CommonMessages.getString("validation.assettype.invalid"), false, true)); //$NON-NLS-1$
				}
				break;
		}
	}

	private boolean isValidAssetType(final List<String> assetTypeURLs, final String current) {
		if (assetTypeURLs == null) {
			return true;
		}

		for (final Iterator iterator = assetTypeURLs.iterator(); iterator.hasNext();) {
			final String url = (String) iterator.next();
			if (UtilitiesCommon.objectsEqual(url, current)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Get any errors related to the AssetId.
	 * @param errorMsg
	 *            what is the error message
	 * @return array holding the FieldValidationError for the given message
	 */
	public FieldValidationError[] getGuidError(final String errorMsg) {
		final List<FieldValidationError> fieldErrors = new ArrayList<FieldValidationError>();
		// Uses field code 6, the same code as the id checks in validateFields.
		fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_ID_FIELD, errorMsg, false, false));
		return fieldErrors.toArray(new FieldValidationError[fieldErrors.size()]);
	}

	public FieldValidationError[] validateFields() {
		return validateFields(false);
	}

	protected FieldValidationError[] validateFields(final boolean blockerOnly) {
		initialize();
		final List<FieldValidationError> fieldErrors = new ArrayList<FieldValidationError>();

		// The asset-type-required error is added only when setAssetType reported nothing, and is
		// left out in blocker-only mode.
		if (assetTypeError != null) {
			if (!blockerOnly || assetTypeError.isBlocker()) {
				fieldErrors.add(assetTypeError);
			}
		} else if (!blockerOnly && assetType == NOT_SET) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_TYPE_FIELD, CommonMessages.getString("validation.assettype.required"), true)); //$NON-NLS-1$
		}

		validateAssetType(fieldErrors, assetType);

		final ManifestBuilder builder = getBuilder();

		final CommunityInformation community = builder.getCommunity();
		validateCommunity(fieldErrors, community);

		final String name = builder.getName();
		if (UtilitiesCommon.isEmptyString(name)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_NAME_FIELD, CommonMessages.getString("validation.name.required"), true, true)); //$NON-NLS-1$
		}

		final String shortDescription = builder.getShortDescription();
		if (!blockerOnly && UtilitiesCommon.isEmptyString(shortDescription)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_SHORT_DESCRIPTION_FIELD, CommonMessages.getString("validation.shortDescription.required"), true)); //$NON-NLS-1$
		}

		final String version = builder.getVersion();
		// These checks form a chain, so at most one version error is reported, in this order:
		// missing, restricted characters, same as the original, already existing. The last two
		// apply only when a new version is required.
		if (UtilitiesCommon.isEmptyString(version)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_VERSION_FIELD, CommonMessages.getString("validation.version.required"), true, true)); //$NON-NLS-1$
		} else if (containsRestrictedCharacter(version)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_VERSION_FIELD, MessageFormat.format(
					CommonMessages.getString("validation.version.invalidchars"), RESTRICTED_CHARACTERS_FOR_MESSAGEFORMAT), //$NON-NLS-1$
					false, true));

		} else if (builder.newVersionRequired && UtilitiesCommon.objectsEqual(version, builder.getOriginalVersion())) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_VERSION_FIELD, CommonMessages.getString("validation.version.newversion"), false)); //$NON-NLS-1$
		} else if( builder.newVersionRequired && builder.getAssetVersions().contains(version)){
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_VERSION_FIELD, CommonMessages.getString("validation.version.versionExists"), false)); //$NON-NLS-1$
		}

		final String id = builder.getId();
		if (UtilitiesCommon.isEmptyString(id)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_ID_FIELD, CommonMessages.getString("validation.id.required"), true, true)); //$NON-NLS-1$
		} else if (containsRestrictedCharacter(id)) {
			fieldErrors.add(new FieldValidationError(FieldValidationError.ASSET_ID_FIELD, MessageFormat.format(CommonMessages.getString("validation.id.invalidchars"), RESTRICTED_CHARACTERS_FOR_MESSAGEFORMAT), false, true)); //$NON-NLS-1$
		}

		return fieldErrors.toArray(new FieldValidationError[fieldErrors.size()]);

	}

	/**
	 * Rejects a string that ends with '\' or contains any of RESTRICTED_CHARACTERS. "1.0\" and
	 * "1#0" fail, while "1.0" passes.
	 */
	private boolean containsRestrictedCharacter(final String s) {
		final Matcher restrictedMatcher = RESTRICTED_PATTERN.matcher(s);
		if (restrictedMatcher.matches())
			return true;
		for (char c : RESTRICTED_CHARACTERS) {
			if (s.indexOf(c) >= 0) {
				return true;
			}
		}
		return false;
	}

	public ArtifactConstraintValidationError[] validateArtifactConstraints() {
		return validateArtifactConstraints(false);
	}

	//method to check for already applied categories
	private boolean categoriesAlreadyApplied(XMLArtifactCategoryConstraint constaint)
	{
		
		// True only if every category of the rule resolves and is already among the builder's node
		// descriptors. It stops at the first missing one, and a category that throws is logged and
		// counts as missing. A rule with no categories counts as applied, so applyCategoryRules
		// never evaluates it.
		List cats = constaint.getCategoryURIs();
		DefaultprofileFactory factory = DefaultprofileFactory.eINSTANCE;
		int count = 0;
		for(int j=0; j<cats.size();j++){
			String categoryURI = (String)cats.get(j);
			try{
				URI uri = Utilities.createClassificationSchemaURI(categoryURI, getBuilder().getManifestResourceSet());
				NodeDescriptor node = factory.createNodeDescriptor();
				InternalEObject eObject = (InternalEObject)node;
				eObject.eSetProxyURI(uri);
				NodeDescriptor resNode = getBuilder().resolveDescriptor(node);
				ManifestAccessor.ClassificationInfo ci = getBuilder().getClassificationInfo(resNode);
				if (ci != null && ci.getNodeDescriptors().contains(resNode))
				{
					count++;
				}
				else
				{
					break;
				}
			}
			catch (Exception e)
			{
				Logger.getLogger(ValidationManager.class.getName()).error("Category Schema " + categoryURI + " not found", e); //$NON-NLS-1$ //$NON-NLS-2$
			}	
		}
		if (count == cats.size())
			return true;
		else 
			return false;
	}

	/**
	 * The array has one slot per entry in the builder's map. Null entries are skipped, which
	 * leaves null slots at the end.
	 */
	private String[] getValidAttributeURIs()
	{
		if (customAttributes != null && !customAttributes.isEmpty()) {
			
			Map<String, ManifestAccessor.CustomAttribute> attrMap = manifestBuilder.getCustomAttributes();
			String[] uris = new String[attrMap.size()];
			int i = 0;			
			for (ManifestAccessor.CustomAttribute ca : attrMap.values())
			{
				if( ca != null )
					uris[i++] = ca.getURIString();
			}
			return uris;
		}
		return new String[0];
	}
	
	private List<Attribute> getValidAttributes()
	{
		// Cached until initialize clears it on an asset type change.
		if( fValidAttributes == null ){
			fValidAttributes = getAttributes(getValidAttributeURIs());
		}
		return	fValidAttributes;
	}
	
	/**
	 * Recursive method which traverse whole solution from top to bottom to identify artifacts 
	 * 	
	 * @param artifacts - a list the artifacts
	 * @param newXMLValues - a map between attribute value URIs and new values from new XML attribute values	
	 */
	private void bindXMLArtifactContent(List<Artifact> artifacts, Map<String, SortedSet<String>> newXMLValues )
	{
		/*
		*	If there are no category constraints then we do not need to verify starting rules 
		*	If there are now categories, then we may or may not create any new categories, but we will
		* 	still need to validate the attributes.
		*/
		if (artifacts == null || fXMLArtifactCategoryConstaints == null || fXMLArtifactCategoryConstaints.isEmpty() )
			if(fXMLArtifactBoundAttributes.isEmpty())
				return;


		// The walk goes on whenever there are XML-bound attributes, or there are category rules
		// and artifacts. It returns early only when both are absent.
		for (int cnt = 0; cnt < artifacts.size(); cnt++)
		{
			Artifact artifact = artifacts.get(cnt);
			// apply category rules
			applyCategoryRules(artifact);
			//validate XML attribute constaints
			if( artifact != null ){
				for(int i=0; i < fXMLArtifactBoundAttributes.size(); i++){
					ManifestBuilder.CustomAttributeUpdate cAttribute = fXMLArtifactBoundAttributes.get(i);
					XMLArtifactAttributeConstraint constraint = fXMLArtifactBoundAttributesConstaints.get(i); 
					if( XMLUtility.matchesFileTypes(constraint, artifact)){
						InputStreamInformation is = null;
						try
						{
							// Folders and URL artifacts are not parsed. The continue still runs
							// the finally block.
							if( ManifestAccessor.isFolder(artifact) || ManifestAccessor.isURLArtifact(artifact) )
								continue;

							is = getArtifactAccessor().getArtifactContentInformation(artifact);
							if (is == null || !is.isExactSize() || is.getSize() > MAX_XML_PARSE_FILE_SIZE)
								continue;
	
							Object result = XMLUtility.evaluateXPathExpression(is.getIs(), constraint.getXPath(), constraint.getNamespaceMappingsArray());
							boolean match = false;
							String path = artifact.computePathInSolution("/"); //$NON-NLS-1$
							if (result instanceof List) {
								List resultList = (List) result;
								// match is never set here, so every result is collected.
								for (int j = 0; !match && j < resultList.size(); j++) {
									Object jthResult = resultList.get(j);
									// Each XPath result is stored as "<path>#<value>", e.g.
									// "docs/a.xml#v1", in a sorted set keyed by attribute URI.
									// Duplicates across artifacts collapse, and the final order is
									// string order.
									String jthResultPath = path + "#" + XMLUtility.getStringValue(jthResult);//$NON-NLS-1$
	
									SortedSet<String> list = newXMLValues.get(cAttribute.getURIString());
									if( list == null ){
										list = new TreeSet<String>(new Comparator<String>(){
	
											public int compare(String o1, String o2)
											{
												return o1.compareTo(o2);
											}
										});
										newXMLValues.put(cAttribute.getURIString(), list);
									}
									list.add(jthResultPath);								
								}
							} else {
								String valuePath = path + "#" + XMLUtility.getStringValue(result);//$NON-NLS-1$								

								SortedSet<String> list = newXMLValues.get(cAttribute.getURIString());
								if( list == null ){
									list = new TreeSet<String>(new Comparator<String>(){

										public int compare(String o1, String o2)
										{
											return o1.compareTo(o2);
										}
									});
									newXMLValues.put(cAttribute.getURIString(), list);
								}
								list.add(valuePath);								
							}												
						}catch (Exception e){
							Logger.getLogger(ValidationManager.class ).warn("Error validating XML", e); //$NON-NLS-1$
						} finally {
							if( is != null ){
								// The stream is closed even when the loop continues or the XPath
								// evaluation throws.
								is.closeIs();
								is = null;
							}
						}
					}
				}
			}
		}

		// Children are handled after the whole current level, so a parent's category rules are
		// applied before its children's.
		for(Artifact artifact : artifacts){
			List<Artifact> children = artifact.getArtifact();
			if(!children.isEmpty() ){
				bindXMLArtifactContent(children, newXMLValues);
			}			
		}
		
	}
	
	private void initXMLAttributeConstaints()
	{
		// The two lists are parallel: entry i of one belongs to entry i of the other. They are
		// always cleared and filled together.
		fXMLArtifactBoundAttributes.clear();
		fXMLArtifactBoundAttributesConstaints.clear();
		
		List<Attribute> attributes= getValidAttributes();
		
		for(int i=0; i<attributes.size(); i++){
			Attribute attribute = attributes.get(i);

			// Only xml-type attributes are bound, and only if their configuration parses and they
			// exist in the builder without restricted values. A configuration that fails to parse
			// is skipped silently.
			if (attribute.getAttributeType() != AttributeConstants.Type.xml)
				continue;
			String config = attribute.getConfiguration();
			if (UtilitiesCommon.isEmptyString(config)){
				continue;
			}
				
			
			try
			{
				XMLArtifactAttributeConstraint constraint = new XMLArtifactAttributeConstraint(config);
				URI uri = Utilities.createClassificationSchemaURI(attribute.getUriString(), getBuilder().getManifestResourceSet());				
				ManifestBuilder.CustomAttributeUpdate cAttribute = (ManifestBuilder.CustomAttributeUpdate) getBuilder().getCustomAttributes().get(uri.toString());
				if (cAttribute == null || cAttribute.isRestrictedValues())
					continue;
				fXMLArtifactBoundAttributes.add(cAttribute);
				fXMLArtifactBoundAttributesConstaints.add(constraint);
			}
			catch (Exception e)
			{
			}
		}
	}
		
	/*
	 * 	Apply the category rules that match the artifact
	 */
	private void applyCategoryRules(Artifact artifact)
	{
		//If there is no artifact or no  category constraints then exit right away
		if(artifact == null || fXMLArtifactCategoryConstaints == null)
			return;

		for(int i=0; i<fXMLArtifactCategoryConstaints.size();i++){
			XMLArtifactCategoryConstraint constraint = fXMLArtifactCategoryConstaints.get(i);
			//If the category rule filetype matches the artifact and the categories are not already
			//applied, we will apply the rules.
			if( XMLUtility.matchesFileTypes(constraint, artifact) && !categoriesAlreadyApplied(constraint))
			{
				InputStreamInformation isInfo = null;
				try
				{
					isInfo = getArtifactAccessor().getArtifactContentInformation(artifact);
					if (isInfo == null || !isInfo.isExactSize() || isInfo.getSize() > MAX_XML_PARSE_FILE_SIZE){
						continue;
					}					

					NamespaceMapping[] mappings = (NamespaceMapping []) constraint.getNamespaces().toArray(new NamespaceMapping[constraint.getNamespaces().size()]);							
					Object result = XMLUtility.evaluateXPathExpression(isInfo.getIs(), constraint.getXpath(), mappings);
					// find() accepts a match anywhere in the value, unlike the whole-value match
					// used for text attributes. For a list result, the first matching item ends
					// the scan.
					Pattern pattern = Pattern.compile(constraint.getXMatchPattern());					
					boolean match = false;							
					if( result instanceof List ){
						List resultList = (List) result;
						for (int j = 0; !match && j < resultList.size(); ++j) {
							Object jthResult = resultList.get(j);
							String jthString = XMLUtility.getStringValue(jthResult);
							{
								Matcher  matcher = pattern.matcher(jthString);
								match = matcher.find();
							}
						}
					}
					else{
						//convert result to string
						String resultValue = XMLUtility.getStringValue(result);	
						Matcher  matcher = pattern.matcher(resultValue);
						match = matcher.find();
					}							

					if (match)
					{
						List cats = constraint.getCategoryURIs();
						DefaultprofileFactory factory = DefaultprofileFactory.eINSTANCE;
						for(int j=0; j<cats.size();j++){
							String categoryURI = (String)cats.get(j);
							URI uri = Utilities.createClassificationSchemaURI(categoryURI, getBuilder().getManifestResourceSet());
							NodeDescriptor node = factory.createNodeDescriptor();
							InternalEObject eObject = (InternalEObject)node;
							eObject.eSetProxyURI(uri);
							// Every category of the rule is added once any XPath value matches.
							getBuilder().addNodeDescriptorToManifest(node);
						}										
					}					
				}catch (Exception ex){
					Logger.getLogger(ValidationManager.class ).error("Error validating XML", ex); //$NON-NLS-1$
				} finally {
					if( isInfo != null ){
						isInfo.closeIs();
						isInfo = null;
					}
				}
			}
		}
	}

	protected ArtifactConstraintValidationError[] validateArtifactConstraints(final boolean blockerOnly) {
		if( blockerOnly)
			return new ArtifactConstraintValidationError[0];

		initialize();
		List<ArtifactConstraintValidationError> errors = new ArrayList<ArtifactConstraintValidationError>();
		// Seeded with the first constraint so that an exception thrown before the result loop
		// still yields an error entry carrying the exception message. With no constraints, the
		// exception is only printed.
		ArtifactConstraint lastConstratint = (artifactConstraints != null && !artifactConstraints.isEmpty()) ? artifactConstraints.get(0) : null;

		try {
			final Solution sol = getBuilder().getSolution();
			//initialize XML attribute constraints
			if( sol != null ){
				List<Artifact> details = sol.getArtifact();
				//user defined XML attributes map to the attribute based on XML values
				initXMLAttributeConstaints();
				HashMap<String, SortedSet<String>> newXMLValues = new HashMap<String, SortedSet<String>>();				
				
				bindXMLArtifactContent(details, newXMLValues );
				//update the builder with xml artifact driven attributes
				for(ManifestBuilder.CustomAttributeUpdate update: fXMLArtifactBoundAttributes){
					if(!newXMLValues.containsKey(update.getURIString()))
						update.getUnrestrictedAttributeValues().clear(); 
				}
				// Bring each bound attribute's values in line with what the XML produced. If the
				// sizes agree and every existing value is among the new ones, the list is left
				// untouched. Otherwise it is replaced by the new values in sorted order, e.g.
				// existing [a, b] and new {a, c} become [a, c].
				for(ManifestBuilder.CustomAttributeUpdate update: fXMLArtifactBoundAttributes){
					SortedSet<String> newValues = newXMLValues.get(update.getURIString());
					List<String> existingValues = update.getUnrestrictedAttributeValues();
					if(newValues != null && existingValues.size() == newValues.size()){
						for(String string : existingValues){
							if(!newValues.contains(string)){
								existingValues.clear();
								existingValues.addAll(newValues);
								break;
							}							
						}
					}
					else{
						existingValues.clear();
						if(newValues != null)
							existingValues.addAll(newValues);
					}
				}
			}
			//end of initialization of XML attributes
			
			if( artifactConstraints != null && !artifactConstraints.isEmpty() ){
				List<ArtifactConstraintValidationError> initialErrs = new ArrayList<ArtifactConstraintValidationError>(artifactConstraints.size());
				for (ArtifactConstraint artConst : artifactConstraints) {
					initialErrs.add(new ArtifactConstraintValidationError(artConst));
				}
				if (sol != null) {
					List<Artifact> details = sol.getArtifact();
					validateArtifactConstraints(initialErrs, details);
				}

				for ( ArtifactConstraintValidationError constraintError : initialErrs) {
					ArtifactConstraint constraint = constraintError.getConstraint();
					lastConstratint = constraint;
	
					// Count type 0 requires exactly getCount() matches, 1 at least that many and 2
					// at most that many.
					switch (constraint.getCountType().getValue()) {
						case ConstraintMatch.EXACTLY:
							if (constraint.getCount() != constraintError.totalCount) {
								constraintError.setErrorMessage(MessageFormat.format(
										CommonMessages.getString(ARTIFACT_ERRORS[constraint.getMatchType().getValue()][0]), new Integer(
												constraint.getCount()), constraint.getType()));
								errors.add(constraintError);
							}
							break;
						case ConstraintMatch.SAME_OR_MORE:
							if (constraintError.totalCount < constraint.getCount()) {
								constraintError.setErrorMessage(MessageFormat.format(
										CommonMessages.getString(ARTIFACT_ERRORS[constraint.getMatchType().getValue()][1]), new Integer(
												constraint.getCount()), constraint.getType()));
								errors.add(constraintError);
							}
							break;
						case ConstraintMatch.SAME_OR_LESS:
							if (constraintError.totalCount > constraint.getCount()) {
								constraintError.setErrorMessage(MessageFormat.format(
										CommonMessages.getString(ARTIFACT_ERRORS[constraint.getMatchType().getValue()][2]), new Integer(
												constraint.getCount()), constraint.getType()));
								errors.add(constraintError);
							}
							break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (lastConstratint != null) {
				ArtifactConstraintValidationError error = new ArtifactConstraintValidationError(lastConstratint);
				error.setErrorMessage(ex.getLocalizedMessage());
				errors.add(error);
			}
		}
		return errors.toArray(new ArtifactConstraintValidationError[errors.size()]);
	}

	/**
	 * Rows are indexed by the match type value (0 format, 1 label, 2 extension, 3 file name) and
	 * columns by the count type value (0 exactly, 1 at least, 2 up to). Both orders must stay in
	 * step with the switches in validateArtifactConstraints.
	 */
	private static final String[][] ARTIFACT_ERRORS = {
			{ "validation.format.exactly", "validation.format.atleast", "validation.format.upto" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "validation.label.exactly", "validation.label.atleast", "validation.label.upto" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "validation.ext.exactly", "validation.ext.atleast", "validation.ext.upto" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "validation.fn.exactly", "validation.fn.atleast", "validation.fn.upto" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Counts matches depth first over the whole artifact tree. Folders are never counted
	 * themselves, but their children are visited. A null entry is skipped together with its
	 * subtree.
	 */
	private void validateArtifactConstraints(final List<ArtifactConstraintValidationError> constraints, final List<Artifact> artifacts) {
		if (artifacts.isEmpty())
			return;

		for (final Artifact artifact : artifacts) {
			if (artifact != null) {
				if (!ManifestAccessor.isFolder(artifact)) {
					for (final ArtifactConstraintValidationError constraintError : constraints) {
						final ArtifactConstraint constraint = constraintError.getConstraint();
						final String constraintType = constraint.getType();
						// A constraint with an empty type never counts anything, so an exactly-N
						// or at-least-N rule with N above zero always fails.
						if (constraintType.length() == 0)
							continue;

						switch (constraint.getMatchType().getValue()) {
							case ArtifactConstraintType.FORMAT:
								if (constraintType.equals(getBuilder().getFormat(artifact))) {
									++constraintError.totalCount;
								}
								break;
							case ArtifactConstraintType.TYPE:
								if (constraintType.equals(getBuilder().getLabel(artifact))) {
									++constraintError.totalCount;
								}
								break;

							case ArtifactConstraintType.FILE_EXTENSION:
								String extName = artifact.getName();
								// Without a name, the reference value is used. With neither, the
								// artifact is not counted for this constraint.
								if (extName == null) {
									final Reference ref = artifact.getReference();
									if (ref == null || ref.getValue() == null)
										continue;
									extName = ref.getValue();
								}
								// The extension is the text after the last '.', compared ignoring
								// case. "Report.XML" matches "xml", while a name with no '.' or
								// ending in '.' has the extension "".
								int periodIndex = extName.lastIndexOf('.');
								if (periodIndex != -1) {
									extName = extName.substring(periodIndex + 1);
								} else {
									extName = ""; //$NON-NLS-1$
								}
								if (constraintType.equalsIgnoreCase(extName)) {
									++constraintError.totalCount;
								}
								break;
							case ArtifactConstraintType.FILENAME:
								String fname = artifact.getName();
								if (fname == null) {
									final Reference ref = artifact.getReference();
									if (ref == null || ref.getValue() == null)
										continue;
									fname = ref.getValue();
								}
								// The type must end with the artifact's own name before the full
								// path is built. The path joins ancestor artifact names with '/',
								// so "b.txt" inside "a" must match "a/b.txt" exactly. Ancestors
								// end at the first container that is not an Artifact. An ancestor
								// with neither a name nor a reference value adds only its '/'.
								if (constraintType.endsWith(fname)) {
									final StringBuffer fullname = new StringBuffer(fname);
									Object artifactParent = artifact.eContainer();
									while (artifactParent != null && artifactParent instanceof Artifact) {
										fullname.insert(0, '/');
										final Artifact parent = (Artifact) artifactParent;
										fname = parent.getName();
										if (fname == null) {
											final Reference ref = parent.getReference();
											if (ref == null || ref.getValue() == null) {
												artifactParent = parent.eContainer();
												continue;
											}
											fname = ref.getValue();
										}
										fullname.insert(0, fname);
										artifactParent = parent.eContainer();
									}

									if (constraintType.equals((fullname.toString()))) {
										++constraintError.totalCount;
									}
								}
								break;
						}
					}
				}
				validateArtifactConstraints(constraints, artifact.getArtifact());
			}
		}
	}

	public CustomAttributeValidationError[] validateCustomAttributes() {
		return validateCustomAttributes(false);
	}

	protected CustomAttributeValidationError[] validateCustomAttributes(final boolean blockerOnly) {
		// Custom attribute checks produce nothing in blocker-only mode.
		if( blockerOnly ){
			return new CustomAttributeValidationError[0];
		}

		initialize();
		List<CustomAttributeValidationError> errors = new ArrayList<CustomAttributeValidationError>();
		
		if( customAttributes != null && ! customAttributes.isEmpty() ) {
		
			Map<String, ManifestAccessor.CustomAttribute> attrMap = getBuilder().getCustomAttributes();
			
	
			// Only attributes of this asset type that also appear in the builder's map are
			// checked. Set values are checked by type, and unset ones are checked only if
			// required.
			for (Attribute attr : getValidAttributes()) {
				if (attr != null) {
					final String uriString = Utilities.createClassificationSchemaURIString(attr.getUriString(),  getBuilder().getManifestResourceSet());				
					ManifestAccessor.CustomAttribute ca = attrMap.get(uriString);
					if (ca != null) {
						if (ca.isAttributeSet()) {
							if (!ca.isRestrictedValues()) {
								final Map config = !UtilitiesCommon.isEmptyString(attr.getConfiguration()) ? com.ibm.ram.internal.common.util.Utilities.decodeXML(attr.getConfiguration()) : Collections.EMPTY_MAP; 	 
								String value = ca.getUnrestrictedAttributeValue();
								switch (attr.getAttributeType()) {
									case text:
										if (!ca.isRestrictedValues()) {
											final String pattern = (String) config.get("pattern"); //$NON-NLS-1$
											// String.matches needs the whole value to fit the
											// pattern; "[0-9]+" rejects "12a".
											if (!UtilitiesCommon.isEmptyString(pattern) && !value.matches(pattern)) {
												String msg = (String) config.get("pattern error message"); //$NON-NLS-1$
												if (UtilitiesCommon.isEmptyString(msg)) {
													msg = MessageFormat.format(CommonMessages.getString("attribute_pattern_error_msg"), new Object[] {  }); //$NON-NLS-1$
												}
												errors.add(new CustomAttributeValidationError(null, msg, ca.getURIString()));
											}
										}
										break;
									case date:
										Date d = AttributeConstants.getDate(value);
										if (d == null) {
											errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
													.getString("validation.customattribute.InvalidDateFormat"), new Object[] { ca.getName(), value }), //$NON-NLS-1$
													ca.getURIString()));
										} else {
											final Calendar date = Calendar.getInstance();
											date.setTime(d);
											Object minDateValue = config.get("minimum date"); //$NON-NLS-1$
											d = AttributeConstants.getDate(minDateValue);
											if (d != null) {
												final Calendar minDate = Calendar.getInstance();
												minDate.setTime(d);
												// The message shows the day before the configured
												// minimum; for the maximum below, it shows the day
												// after.
												if (date.before(minDate)) {
													minDate.add(Calendar.DATE, -1);
													String dateStr = RAMDateFormat.getDateInstance().format(minDate.getTime());
													errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
															.getString("validation.customattibute.mindate"), new Object[] { ca.getName(), dateStr }), //$NON-NLS-1$
															ca.getURIString()));
												}
											}
											Object maxDateValue = config.get("maximum date"); //$NON-NLS-1$
											d = AttributeConstants.getDate(maxDateValue);
											if (d != null) {
												final Calendar maxDate = Calendar.getInstance();
												maxDate.setTime(d);
												if (date.after(maxDate)) {
													maxDate.add(Calendar.DATE, 1);
													String dateStr = RAMDateFormat.getDateInstance().format(maxDate.getTime());
													errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
															.getString("validation.customattibute.maxdate"), new Object[] { ca.getName(), dateStr }), //$NON-NLS-1$
															ca.getURIString()));
												}
											}
										}
										break;
									case number:
										try {
											// Commas are dropped as grouping separators, so
											// "1,234.5" is read as 1234.5. "12.", ",5" and "5,"
											// are rejected as invalid numbers.
											String replaceStr = value.replace(",", ""); //$NON-NLS-1$ //$NON-NLS-2$
											if (!replaceStr.endsWith(".") && !value.startsWith(",") && !value.endsWith(",")) { //$NON-NLS-1$ //$NON-NLS-2$
												Double dbl = new Double(replaceStr);
												// Bounds must be stored as Double in the decoded
												// configuration.
												final Double minValue = (Double) config.get("minimum number"); //$NON-NLS-1$
												if (minValue != null && dbl.compareTo(minValue) < 0) {
													errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
															.getString("validation.customattibute.minnumber"), new Object[] { ca.getName(), //$NON-NLS-1$
															minValue.toString() }), ca.getURIString()));
												}
												final Double maxValue = (Double) config.get("maximum number"); //$NON-NLS-1$
												if (maxValue != null && dbl.compareTo(maxValue) > 0) {
													errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
															.getString("validation.customattibute.maxnumber"), new Object[] { ca.getName(), //$NON-NLS-1$
															maxValue.toString() }), ca.getURIString()));
												}
											} else {
												throw new NumberFormatException();
											} 
										} catch (final NumberFormatException e) {
											errors.add(new CustomAttributeValidationError(null, MessageFormat.format(CommonMessages
													.getString("validation.customattribute.InvalidNumberFormat"), new Object[] { ca.getName(), value }), //$NON-NLS-1$
													ca.getURIString()));
										}
										break;
								}
							}							
						} else {
							if(ca.isRequired() ) {
								errors.add(new CustomAttributeValidationError(requiredAttributes.get(ca.getURIString()), MessageFormat.format(CommonMessages
										.getString("validation.customattibute"), ca.getName()), ca.getURIString())); //$NON-NLS-1$
							}
						}

					}
				}
			}
		}
		return errors.toArray(new CustomAttributeValidationError[errors.size()]);
	}

	/**
	 * Given a asset id and version get the URI of it's type as a String.
	 * @param assetId
	 * @param assetVersion
	 * @return the asset type URI as a String
	 */
	protected abstract String getAssetTypeURIString(String assetId, String assetVersion);

	/**
	 * Given a asset type return the name.
	 * @param assetTypeURI
	 * @return the name of the asset type
	 */
	protected abstract String getAssetTypeName(String assetTypeURI);

	/**
	 * Return the display name of the relationship type.
	 * @param relationshipType
	 * @return the display name
	 */
	protected abstract String getRelationshipDisplayName(String relationshipType);

	public RelationshipConstraintValidationError[] validateRelationshipConstraints() {
		return validateRelationshipConstraints(false);
	}

	protected RelationshipConstraintValidationError[] validateRelationshipConstraints(final boolean blockerOnly) {
		if( blockerOnly )
			return new RelationshipConstraintValidationError[0];

		initialize();
		final List<RelationshipConstraintValidationError> errors = new ArrayList<RelationshipConstraintValidationError>();
		if( relationshipContraints != null && !relationshipContraints.isEmpty() ){
			final ResourceSet rset = getBuilder().getManifestResourceSet();

			List<RelationshipConstraintValidationError> initialErrs = new ArrayList<RelationshipConstraintValidationError>(relationshipContraints.size());
			for (final RelationshipConstraint constraint : relationshipContraints) {
				initialErrs.add(new RelationshipConstraintValidationError(constraint, Utilities.createClassificationSchemaURIString(constraint
						.getRequiredAssetType(), rset)));
			}

			final List relatedAssets = manifestBuilder.getRelatedAssets();
			if (relatedAssets.size() > 0) {
				for (final Iterator iter = relatedAssets.iterator(); iter.hasNext();) {
					final RelatedAsset ra = (RelatedAsset) iter.next();
					// Each related asset is counted against every constraint with the same
					// relationship type. When a required asset type is set, the related asset's
					// type URI must match it as well.
					boolean notMatchFlag = Boolean.TRUE;
					for (final RelationshipConstraintValidationError constraintError : initialErrs) {
						final RelationshipConstraint constraint = constraintError.getConstraint();
						if (constraint.getRelationship().equals(ra.getRelationshipType())) {
							notMatchFlag = Boolean.FALSE;
							if (constraint.getRequiredAssetType() != null) {
								if (constraintError.getConstraintAssetTypeURI().equals(getAssetTypeURIString(ra.getAssetId(), ra.getAssetVersion()))) {
									++constraintError.totalCount;
								}
							} else {
								++constraintError.totalCount;
							}
						}
					}
					// Relationship types that no constraint names are collected only when the
					// grouping allows only these.
					if (notMatchFlag && isRelationshipConstraintsOnlyThese) {
						extraRelationships.add(ra.getRelationshipType());
					}
				}
			}
			String rqdAssetType = null;
			for (final RelationshipConstraintValidationError constraintError : initialErrs) {
				final RelationshipConstraint constraint = constraintError.getConstraint();
				if (constraint.getRequiredAssetType() != null) {
					rqdAssetType = getAssetTypeName(constraintError.getConstraintAssetTypeURI());
					// An empty type name falls back to the message without an asset type.
					if (rqdAssetType.length() == 0)
						rqdAssetType = null;
				} else {
					rqdAssetType = null;
				}
	
				// Count type values 0, 1 and 2 mean exactly, at least and at most, as for artifact
				// constraints.
				switch (constraint.getCountType().getValue()) {
					case ConstraintMatch.EXACTLY:
						if (constraint.getCount() != constraintError.totalCount) {
							if (rqdAssetType == null) {
								constraintError.setErrorMessage(MessageFormat.format(CommonMessages.getString("validation.related.exactly"), //$NON-NLS-1$
										new Integer(constraint.getCount()), getRelationshipDisplayName(constraint.getRelationship())));
							} else {
								constraintError.setErrorMessage(MessageFormat.format(CommonMessages
										.getString("validation.related.exactly.reqAsset"), new Integer(constraint.getCount()), //$NON-NLS-1$
										getRelationshipDisplayName(constraint.getRelationship()), rqdAssetType));
							}
							errors.add(constraintError);
						}
						break;
					case ConstraintMatch.SAME_OR_MORE:
						if (constraintError.totalCount < constraint.getCount()) {
							if (rqdAssetType == null) {
								constraintError.setErrorMessage(MessageFormat.format(CommonMessages.getString("validation.related.atleast"), //$NON-NLS-1$
										String.valueOf(constraint.getCount()), getRelationshipDisplayName(constraint.getRelationship())));
							} else {
								constraintError.setErrorMessage(MessageFormat.format(CommonMessages
										.getString("validation.related.atleast.reqAsset"), String.valueOf(constraint.getCount()), //$NON-NLS-1$
										getRelationshipDisplayName(constraint.getRelationship()), rqdAssetType));
							}
							errors.add(constraintError);
						}
						break;
					case ConstraintMatch.SAME_OR_LESS:
						if (constraintError.totalCount > constraint.getCount()) {
							if (rqdAssetType == null) {
								constraintError.setErrorMessage(MessageFormat.format(CommonMessages.getString("validation.related.upto"), //$NON-NLS-1$
										String.valueOf(constraint.getCount()), getRelationshipDisplayName(constraint.getRelationship())));
							} else {
								constraintError.setErrorMessage(MessageFormat.format(
										CommonMessages.getString("validation.related.upto.reqAsset"), //$NON-NLS-1$
										String.valueOf(constraint.getCount()), getRelationshipDisplayName(constraint.getRelationship()), rqdAssetType));
							}
							errors.add(constraintError);
						}
						break;
				}
			}
		}
		// extraRelationships is a field filled above and cleared below, so each call reports only
		// the related assets seen in that call.
		if (extraRelationships.size() > 0) {
			for (final String relationshipStr : extraRelationships.toArray(new String[extraRelationships.size()])) {
				final RelationshipConstraintValidationError constraintError = new RelationshipConstraintValidationError();
				constraintError.setErrorMessage(MessageFormat.format(CommonMessages.getString("validation.related.isonlythese"), //$NON-NLS-1$
						relationshipStr));
				errors.add(constraintError);
			}
		}
		extraRelationships.clear();
		return errors.toArray(new RelationshipConstraintValidationError[errors.size()]);
	}

	/**
	 * Check the constraints defined on the categorizations
	 * @return CategorizationConstraintValidationError
	 */
	public CategorizationConstraintValidationError[] validateCategorizationConstraints() {
		return validateCategorizationConstraints(false);
	}

	/**
	 * Checks for an exclusive parent having multiple children
	 * 
	 */	
	protected CategorizationConstraintValidationError[] validateCategorizationConstraints(final boolean blockerOnly) {
		// This check ignores blockerOnly and runs in every mode, and parentCategories spans all
		// classification infos.
		initialize();
		List<CategorizationConstraintValidationError> errors = new ArrayList<CategorizationConstraintValidationError>();
		Map<NodeDescriptor, NodeDescriptor> parentCategories = new HashMap<NodeDescriptor, NodeDescriptor>();
		ManifestBuilder builder = getBuilder();
		Collection<ManifestAccessor.ClassificationInfo>  cinfos = builder.getClassificationInfos().values();
		List<NodeDescriptor> childAddedTo = new ArrayList<NodeDescriptor>();
		try {
			for (final ManifestAccessor.ClassificationInfo cinfo : cinfos) {
	
				if (cinfo.isSchemaSet()) {
					for (final NodeDescriptor child : cinfo.getNodeDescriptors()) {
						//put each parent in parentCategories
						NodeDescriptor parent = child;
						// Walk up from each selected node. The first time an ancestor is seen, it
						// is remembered with this child and the walk goes on. The first ancestor
						// already seen ends the walk, because its own ancestors were recorded when
						// it was first reached. Reaching an exclusive ancestor a second time is a
						// conflict: with A and B both under exclusive P, A records P, then B
						// reaches P again and reports (B, A, P).
						while ((parent = parent.getGeneral()) != null) {
							if (!parentCategories.containsKey(parent)) {
								parentCategories.put(parent, child);
								childAddedTo.add(parent);
								continue;
							}
							if (parent.isExclusive()) {
								NodeDescriptor explicitChild =  parentCategories.get(parent);
								errors
										.add(new CategorizationConstraintValidationError(
												new CategoryConflictConstraint(explicitChild, child, parent),
												MessageFormat.format(
														CommonMessages
																.getString("validation.category.conflict"), //$NON-NLS-1$
														new Object[] { child.getName(), explicitChild.getName(),
																parent.getName() }), true));
								// clean up memory
								for (int i = 0, n = childAddedTo.size(); i < n; ++i) {
									parentCategories.remove(childAddedTo.get(i));
								}								
							}
							break;
						}
						// childAddedTo holds only the ancestors added for the current child, so it
						// is emptied before the next one.
						childAddedTo.clear();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CategoryConstraint constraint = new CategoryConstraint(){};
			String errorMessage = (e.getLocalizedMessage() != null) ? e.getLocalizedMessage() : "npe"; //$NON-NLS-1$;
			CategorizationConstraintValidationError error = new CategorizationConstraintValidationError(constraint,
					"Unknown error while validating categorizations: " + errorMessage, true); //$NON-NLS-1$
			errors.add(error);
		}		
		return errors.toArray(new CategorizationConstraintValidationError[errors.size()]);
	}

	public abstract List<? extends CommunityInformation> getValidSubmitCommunities();

	public abstract List<String> getValidAssetTypesForCreate();

}
