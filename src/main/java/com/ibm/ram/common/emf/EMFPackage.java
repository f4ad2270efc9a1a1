/*
 * Gives Ecore's EMF layer the metamodel of this package as three kinds of handle: int ids for
 * classifiers and their features, typed getters that return the EClass, EAttribute, EReference,
 * EEnum or EDataType objects, and a nested Literals interface that caches those objects in static
 * fields. Callers use the ints in switch statements and feature-id calls, and the objects where
 * EMF wants metamodel instances. Both sets of handles describe the same model, so adding, removing
 * or reordering a class or feature means updating the ints, the getter and the Literals field
 * together. The package itself is built once, when eINSTANCE is first read.
 */
package com.ibm.ram.common.emf;

import com.ibm.ram.common.emf.impl.EMFPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EMFPackage extends EPackage {
	String eNAME = "emf";
	/**
	 * EMF uses this namespace URI to look packages up in its package registry and writes it into
	 * serialized documents, so changing it stops documents saved with the old value from resolving
	 * to this package.
	 */
	String eNS_URI = "http:///com/ibm/ram/common/emf.ecore";
	/**
	 * eNS_PREFIX is the XML namespace prefix EMF pairs with eNS_URI when it serializes instances
	 * of this package.
	 */
	String eNS_PREFIX = "com.ibm.ram.common.emf";
	/**
	 * eINSTANCE is not a compile-time constant, so the first read of it, directly or through any
	 * Literals field, runs EMFPackageImpl.init(). Reading the int and String constants here does
	 * not, because Java inlines those into the calling class and never initializes this interface
	 * for them.
	 */
	EMFPackage eINSTANCE = EMFPackageImpl.init();
	/**
	 * Classifier ids are positions in this package's classifier list, not declaration order here.
	 * Classes take 0 to 25, enums 26 to 40 and data types 41 to 43. Any renumbering must match the
	 * order the implementation creates them in, or lookups by id reach the wrong classifier.
	 */
	int ARTIFACT_DETAIL = 0;
	/**
	 * Feature ids restart at 0 inside each class, so this value equals the classifier id
	 * ARTIFACT_DETAIL. An int carries no class, so it must be paired with the class it was
	 * declared under.
	 */
	int ARTIFACT_DETAIL__SIZE = 0;
	int ARTIFACT_DETAIL__CREATION_DATE = 1;
	int ARTIFACT_DETAIL__NAME = 2;
	int ARTIFACT_DETAIL__PATH = 3;
	int ARTIFACT_DETAIL__DETAILS_CONTAINER = 4;
	int ARTIFACT_DETAIL__LAST_MODIFIED_DATE = 5;
	int ARTIFACT_DETAIL__ADLER32_CRC = 6;
	/**
	 * Each FEATURE_COUNT is the highest feature id of its class plus one: here the ids run from 0
	 * to 6, giving 7.
	 */
	int ARTIFACT_DETAIL_FEATURE_COUNT = 7;
	int ARTIFACT_DETAILS = 1;
	int ARTIFACT_DETAILS__ARTIFACT_DETAILS = 0;
	int ARTIFACT_DETAILS_FEATURE_COUNT = 1;
	int ARTIFACT_CONSTRAINT = 2;
	int ARTIFACT_CONSTRAINT__COUNT_TYPE = 0;
	int ARTIFACT_CONSTRAINT__COUNT = 1;
	int ARTIFACT_CONSTRAINT__MATCH_TYPE = 2;
	/**
	 * This id is 3, the same number as the classifier id ARTIFACT_GROUPING. Because Java inlines
	 * these ints into callers, code that uses them must be recompiled after any renumbering.
	 */
	int ARTIFACT_CONSTRAINT__TYPE = 3;
	int ARTIFACT_CONSTRAINT_FEATURE_COUNT = 4;
	int ARTIFACT_GROUPING = 3;
	int ARTIFACT_GROUPING__CONSTRAINTS = 0;
	int ARTIFACT_GROUPING_FEATURE_COUNT = 1;
	int CONSTRAINT_GROUPING = 4;
	/**
	 * A count of 0 means CONSTRAINT_GROUPING declares no features, and it has no feature getters
	 * below.
	 */
	int CONSTRAINT_GROUPING_FEATURE_COUNT = 0;
	int ATTRIBUTE_GROUPING = 5;
	int ATTRIBUTE_GROUPING__CONSTRAINTS = 0;
	int ATTRIBUTE_GROUPING_FEATURE_COUNT = 1;
	int ATTRIBUTE_CONSTRAINT = 6;
	int ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME = 0;
	int ATTRIBUTE_CONSTRAINT__REQUIRED = 1;
	int ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS = 2;
	int ATTRIBUTE_CONSTRAINT_FEATURE_COUNT = 3;
	int ATTRIBUTE_CONFIG = 7;
	/**
	 * ATTRIBUTE_CONFIG is likewise a class with no features, so its count is 0.
	 */
	int ATTRIBUTE_CONFIG_FEATURE_COUNT = 0;
	int CATEGORY_GROUPING = 8;
	/**
	 * The constant is spelled UR_IS while its getter is
	 * getCategoryGrouping_ClassificationSchemaURIs. A search by name has to use both spellings.
	 */
	int CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS = 0;
	int CATEGORY_GROUPING_FEATURE_COUNT = 1;
	int RELATIONSHIP_CONSTRAINT = 9;
	int RELATIONSHIP_CONSTRAINT__COUNT_TYPE = 0;
	int RELATIONSHIP_CONSTRAINT__COUNT = 1;
	int RELATIONSHIP_CONSTRAINT__RELATIONSHIP = 2;
	int RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE = 3;
	int RELATIONSHIP_CONSTRAINT_FEATURE_COUNT = 4;
	int RELATIONSHIP_GROUPING = 10;
	int RELATIONSHIP_GROUPING__CONSTRAINTS = 0;
	/**
	 * ONLY_THESE is exposed through an EAttribute getter, so it holds a value. It is not a second
	 * reference beside CONSTRAINTS.
	 */
	int RELATIONSHIP_GROUPING__ONLY_THESE = 1;
	int RELATIONSHIP_GROUPING_FEATURE_COUNT = 2;
	int ATTRIBUTE = 11;
	int ATTRIBUTE__NAME = 0;
	int ATTRIBUTE__URI_STRING = 1;
	int ATTRIBUTE__DESCRIPTION = 2;
	int ATTRIBUTE__CONFIGURATION = 3;
	int ATTRIBUTE__ATTRIBUTE_TYPE_ID = 4;
	int ATTRIBUTE_FEATURE_COUNT = 5;
	int ASSET_TYPE_CONFIGURATION = 12;
	int ASSET_TYPE_CONFIGURATION__ATTRIBUTES = 0;
	int ASSET_TYPE_CONFIGURATION__CONSTRAINTS = 1;
	int ASSET_TYPE_CONFIGURATION__INDEXING_RULES = 2;
	int ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE = 3;
	int ASSET_TYPE_CONFIGURATION_FEATURE_COUNT = 4;
	int INDEXING_RULE = 13;
	int INDEXING_RULE__ID = 0;
	int INDEXING_RULE__NAME = 1;
	int INDEXING_RULE__DESCRIPTION = 2;
	int INDEXING_RULE__TYPE = 3;
	int INDEXING_RULE__FILE_SELECTIONS = 4;
	int INDEXING_RULE_FEATURE_COUNT = 5;
	int FILE_SELECTION = 14;
	int FILE_SELECTION__TYPE = 0;
	int FILE_SELECTION__PATTERN = 1;
	int FILE_SELECTION_FEATURE_COUNT = 2;
	int ATTRIBUTE_UNRESTRICTED = 15;
	int ATTRIBUTE_UNRESTRICTED__NAME = 0;
	/**
	 * Ids 0 to 4 repeat ATTRIBUTE's order, and this interface gives only SINGLE_SETTING a getter
	 * for this class. Inserting a feature into ATTRIBUTE therefore shifts the ids here, in
	 * ATTRIBUTE_RESTRICTED and in ATTRIBUTE_SETTING.
	 */
	int ATTRIBUTE_UNRESTRICTED__URI_STRING = 1;
	int ATTRIBUTE_UNRESTRICTED__DESCRIPTION = 2;
	int ATTRIBUTE_UNRESTRICTED__CONFIGURATION = 3;
	int ATTRIBUTE_UNRESTRICTED__ATTRIBUTE_TYPE_ID = 4;
	int ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING = 5;
	int ATTRIBUTE_UNRESTRICTED_FEATURE_COUNT = 6;
	int ATTRIBUTE_RESTRICTED = 16;
	int ATTRIBUTE_RESTRICTED__NAME = 0;
	int ATTRIBUTE_RESTRICTED__URI_STRING = 1;
	int ATTRIBUTE_RESTRICTED__DESCRIPTION = 2;
	int ATTRIBUTE_RESTRICTED__CONFIGURATION = 3;
	int ATTRIBUTE_RESTRICTED__ATTRIBUTE_TYPE_ID = 4;
	int ATTRIBUTE_RESTRICTED__SINGLE_SETTING = 5;
	/**
	 * SETTINGS follows the six ids shared with ATTRIBUTE_UNRESTRICTED, so it is 6 and the count is
	 * 7.
	 */
	int ATTRIBUTE_RESTRICTED__SETTINGS = 6;
	int ATTRIBUTE_RESTRICTED_FEATURE_COUNT = 7;
	int ATTRIBUTE_SETTING = 17;
	/**
	 * ATTRIBUTE_SETTING repeats ATTRIBUTE's ids 0 to 4 and adds none, so its count equals
	 * ATTRIBUTE_FEATURE_COUNT at 5.
	 */
	int ATTRIBUTE_SETTING__NAME = 0;
	int ATTRIBUTE_SETTING__URI_STRING = 1;
	int ATTRIBUTE_SETTING__DESCRIPTION = 2;
	int ATTRIBUTE_SETTING__CONFIGURATION = 3;
	int ATTRIBUTE_SETTING__ATTRIBUTE_TYPE_ID = 4;
	int ATTRIBUTE_SETTING_FEATURE_COUNT = 5;
	int XML_ARTIFACT_CONSTRAINT_GROUPING = 18;
	int XML_ARTIFACT_CONSTRAINT_GROUPING__CONSTRAINTS = 0;
	int XML_ARTIFACT_CONSTRAINT_GROUPING_FEATURE_COUNT = 1;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT = 19;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH = 0;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN = 1;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES = 2;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS = 3;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES = 4;
	int XML_ARTIFACT_CATEGORY_CONSTRAINT_FEATURE_COUNT = 5;
	int NAMESPACE_MAPPING = 20;
	int NAMESPACE_MAPPING__PREFIX = 0;
	int NAMESPACE_MAPPING__URI = 1;
	int NAMESPACE_MAPPING_FEATURE_COUNT = 2;
	int ARTIFACT_MATCH = 21;
	int ARTIFACT_MATCH__MATCH_TYPE = 0;
	int ARTIFACT_MATCH__MATCH_PATTERN = 1;
	int ARTIFACT_MATCH_FEATURE_COUNT = 2;
	int XML_ARTIFACT_INDEXING_RULE = 22;
	int XML_ARTIFACT_INDEXING_RULE__ID = 0;
	int XML_ARTIFACT_INDEXING_RULE__NAME = 1;
	int XML_ARTIFACT_INDEXING_RULE__DESCRIPTION = 2;
	int XML_ARTIFACT_INDEXING_RULE__TYPE = 3;
	int XML_ARTIFACT_INDEXING_RULE__FILE_SELECTIONS = 4;
	/**
	 * Ids 0 to 4 mirror INDEXING_RULE's, and ELEMENTS is the only one that
	 * getXMLArtifactIndexingRule_Elements exposes for this class. It takes 5, so the count is 6.
	 */
	int XML_ARTIFACT_INDEXING_RULE__ELEMENTS = 5;
	int XML_ARTIFACT_INDEXING_RULE_FEATURE_COUNT = 6;
	int XML_ELEMENT_INDEXING_ENTRY = 23;
	int XML_ELEMENT_INDEXING_ENTRY__ELEMENT = 0;
	int XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES = 1;
	int XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES = 2;
	int XML_ELEMENT_INDEXING_ENTRY_FEATURE_COUNT = 3;
	/**
	 * All three features of this class are exposed through EReference getters, so each column
	 * holds links to model objects rather than plain values.
	 */
	int ATTRIBUTE751_GROUPING = 24;
	int ATTRIBUTE751_GROUPING__COLUMN1 = 0;
	int ATTRIBUTE751_GROUPING__COLUMN2 = 1;
	int ATTRIBUTE751_GROUPING__HIDDEN_COLUMN = 2;
	int ATTRIBUTE751_GROUPING_FEATURE_COUNT = 3;
	int ATTRIBUTE_SECTION = 25;
	int ATTRIBUTE_SECTION__NAME = 0;
	int ATTRIBUTE_SECTION__CONSTRAINTS = 1;
	int ATTRIBUTE_SECTION_FEATURE_COUNT = 2;
	/**
	 * This enum sits at 26, before ARTIFACT_CONSTRAINT_TYPE at 27, even though the implementation
	 * declares its field after that one.
	 */
	int CONSTRAINT_MATCH = 26;
	int ARTIFACT_CONSTRAINT_TYPE = 27;
	int SUBSCRIPTION_TYPE = 28;
	int SUBSCRIPTION_FREQUENCY = 29;
	int MANAGEMENT_STYLE = 30;
	int ASSET_RELATIONSHIP_KIND = 31;
	int CLASSIFICATION_SCHEMA_SHARE = 32;
	int CLASSIFICATION_SCHEMA_COMMUNITY_ACCESS = 33;
	int INDEXING_RULE_TYPE = 34;
	int FILE_SELECTION_TYPE = 35;
	int PACKAGE_TYPE = 36;
	int USER_STATUS = 37;
	int FAVORITE_TYPE = 38;
	int ASSET_PENDING_STATUS = 39;
	int EXPRESSION_MATCH = 40;
	/**
	 * The three data types use 41 to 43. ARTIFACT is declared first in the implementation but
	 * takes the last id.
	 */
	int TIMESTAMP = 41;
	int ASSET = 42;
	int ARTIFACT = 43;
	/**
	 * Class getters return an EClass. Each getter named Class_Feature returns the EAttribute or
	 * EReference for the feature whose int id shares its constant name.
	 */
	EClass getArtifactDetail();

	EAttribute getArtifactDetail_Size();

	EAttribute getArtifactDetail_CreationDate();

	EAttribute getArtifactDetail_Name();

	EAttribute getArtifactDetail_Path();

	/**
	 * DetailsContainer is an EReference while every other ArtifactDetail feature is an EAttribute,
	 * so it is the only feature of this class that links to another model object.
	 */
	EReference getArtifactDetail_DetailsContainer();

	EAttribute getArtifactDetail_LastModifiedDate();

	EAttribute getArtifactDetail_Adler32CRC();

	EClass getArtifactDetails();

	/**
	 * The single feature of ArtifactDetails is a reference, matching
	 * ARTIFACT_DETAILS_FEATURE_COUNT of 1.
	 */
	EReference getArtifactDetails_ArtifactDetails();

	EClass getArtifactConstraint();

	EAttribute getArtifactConstraint_CountType();

	EAttribute getArtifactConstraint_Count();

	EAttribute getArtifactConstraint_MatchType();

	EAttribute getArtifactConstraint_Type();

	EClass getArtifactGrouping();

	EReference getArtifactGrouping_Constraints();

	EClass getConstraintGrouping();

	EClass getAttributeGrouping();

	EReference getAttributeGrouping_Constraints();

	EClass getAttributeConstraint();

	EAttribute getAttributeConstraint_AttributeName();

	EAttribute getAttributeConstraint_Required();

	EAttribute getAttributeConstraint_AuthorizedUpdateUserIds();

	EClass getAttributeConfig();

	EClass getCategoryGrouping();

	EAttribute getCategoryGrouping_ClassificationSchemaURIs();

	EClass getRelationshipConstraint();

	EAttribute getRelationshipConstraint_CountType();

	EAttribute getRelationshipConstraint_Count();

	/**
	 * Relationship and RequiredAssetType are EAttributes, so a RelationshipConstraint stores them
	 * as values and does not link to model objects for them.
	 */
	EAttribute getRelationshipConstraint_Relationship();

	EAttribute getRelationshipConstraint_RequiredAssetType();

	EClass getRelationshipGrouping();

	EReference getRelationshipGrouping_Constraints();

	EAttribute getRelationshipGrouping_OnlyThese();

	EClass getAttribute();

	EAttribute getAttribute_Name();

	EAttribute getAttribute_UriString();

	EAttribute getAttribute_Description();

	EAttribute getAttribute_Configuration();

	EAttribute getAttribute_AttributeTypeId();

	EClass getAssetTypeConfiguration();

	EReference getAssetTypeConfiguration_Attributes();

	EReference getAssetTypeConfiguration_Constraints();

	EReference getAssetTypeConfiguration_IndexingRules();

	/**
	 * PackageType is the one attribute of AssetTypeConfiguration. Attributes, Constraints and
	 * IndexingRules are all references.
	 */
	EAttribute getAssetTypeConfiguration_PackageType();

	EClass getIndexingRule();

	EAttribute getIndexingRule_Id();

	EAttribute getIndexingRule_Name();

	EAttribute getIndexingRule_Description();

	EAttribute getIndexingRule_Type();

	EReference getIndexingRule_FileSelections();

	EClass getFileSelection();

	EAttribute getFileSelection_Type();

	EAttribute getFileSelection_Pattern();

	/**
	 * Only SingleSetting has a getter for this class; its other features are reached through the
	 * getAttribute_ getters for the shared ids.
	 */
	EClass getAttributeUnrestricted();

	EAttribute getAttributeUnrestricted_SingleSetting();

	EClass getAttributeRestricted();

	EAttribute getAttributeRestricted_SingleSetting();

	EReference getAttributeRestricted_Settings();

	/**
	 * AttributeSetting has no feature getters of its own, in line with its ids all being shared
	 * with ATTRIBUTE.
	 */
	EClass getAttributeSetting();

	EClass getXMLArtifactConstraintGrouping();

	EReference getXMLArtifactConstraintGrouping_Constraints();

	EClass getXMLArtifactCategoryConstraint();

	/**
	 * Xpath, XMatchPattern and CategoryURIs are attributes. Namespaces and ArtifactMatches are
	 * references.
	 */
	EAttribute getXMLArtifactCategoryConstraint_Xpath();

	EAttribute getXMLArtifactCategoryConstraint_XMatchPattern();

	EReference getXMLArtifactCategoryConstraint_Namespaces();

	EAttribute getXMLArtifactCategoryConstraint_CategoryURIs();

	EReference getXMLArtifactCategoryConstraint_ArtifactMatches();

	EClass getNamespaceMapping();

	EAttribute getNamespaceMapping_Prefix();

	EAttribute getNamespaceMapping_URI();

	EClass getArtifactMatch();

	EAttribute getArtifactMatch_MatchType();

	EAttribute getArtifactMatch_MatchPattern();

	EClass getXMLArtifactIndexingRule();

	EReference getXMLArtifactIndexingRule_Elements();

	EClass getXMLElementIndexingEntry();

	EAttribute getXMLElementIndexingEntry_Element();

	/**
	 * AllAttributes and Attributes are both EAttributes, so the element's attribute selection is
	 * stored as values and not as references.
	 */
	EAttribute getXMLElementIndexingEntry_AllAttributes();

	EAttribute getXMLElementIndexingEntry_Attributes();

	EClass getAttribute751Grouping();

	EReference getAttribute751Grouping_Column1();

	EReference getAttribute751Grouping_Column2();

	EReference getAttribute751Grouping_HiddenColumn();

	EClass getAttributeSection();

	EAttribute getAttributeSection_Name();

	EReference getAttributeSection_Constraints();

	/**
	 * There is one EEnum getter per enum id from CONSTRAINT_MATCH to EXPRESSION_MATCH, and they
	 * are listed in that id order.
	 */
	EEnum getConstraintMatch();

	EEnum getArtifactConstraintType();

	EEnum getSubscriptionType();

	EEnum getSubscriptionFrequency();

	EEnum getManagementStyle();

	EEnum getAssetRelationshipKind();

	EEnum getClassificationSchemaShare();

	EEnum getClassificationSchemaCommunityAccess();

	EEnum getIndexingRuleType();

	EEnum getFileSelectionType();

	EEnum getPackageType();

	EEnum getUserStatus();

	EEnum getFavoriteType();

	EEnum getAssetPendingStatus();

	EEnum getExpressionMatch();

	/**
	 * The three data-type getters return EDataType objects, which describe plain values rather
	 * than model objects.
	 */
	EDataType getTimestamp();

	EDataType getAsset();

	EDataType getArtifact();

	/**
	 * Returns the package's factory typed as EMFFactory instead of the generic factory type that
	 * EPackage exposes.
	 */
	EMFFactory getEMFFactory();

	/**
	 * Each field here reads eINSTANCE while Literals initializes, so the first use of any Literals
	 * field builds the package before any of them is assigned. These fields hold metamodel
	 * objects, not ints, and EMF compares such objects by identity.
	 */
	public interface Literals {
		/**
		 * Every field is assigned in declaration order during one class initialization. A getter
		 * that failed here would leave all of Literals unusable.
		 */
		EClass ARTIFACT_DETAIL = eINSTANCE.getArtifactDetail();
		EAttribute ARTIFACT_DETAIL__SIZE = eINSTANCE.getArtifactDetail_Size();
		EAttribute ARTIFACT_DETAIL__CREATION_DATE = eINSTANCE.getArtifactDetail_CreationDate();
		EAttribute ARTIFACT_DETAIL__NAME = eINSTANCE.getArtifactDetail_Name();
		EAttribute ARTIFACT_DETAIL__PATH = eINSTANCE.getArtifactDetail_Path();
		EReference ARTIFACT_DETAIL__DETAILS_CONTAINER = eINSTANCE.getArtifactDetail_DetailsContainer();
		EAttribute ARTIFACT_DETAIL__LAST_MODIFIED_DATE = eINSTANCE.getArtifactDetail_LastModifiedDate();
		EAttribute ARTIFACT_DETAIL__ADLER32_CRC = eINSTANCE.getArtifactDetail_Adler32CRC();
		EClass ARTIFACT_DETAILS = eINSTANCE.getArtifactDetails();
		EReference ARTIFACT_DETAILS__ARTIFACT_DETAILS = eINSTANCE.getArtifactDetails_ArtifactDetails();
		EClass ARTIFACT_CONSTRAINT = eINSTANCE.getArtifactConstraint();
		EAttribute ARTIFACT_CONSTRAINT__COUNT_TYPE = eINSTANCE.getArtifactConstraint_CountType();
		EAttribute ARTIFACT_CONSTRAINT__COUNT = eINSTANCE.getArtifactConstraint_Count();
		EAttribute ARTIFACT_CONSTRAINT__MATCH_TYPE = eINSTANCE.getArtifactConstraint_MatchType();
		EAttribute ARTIFACT_CONSTRAINT__TYPE = eINSTANCE.getArtifactConstraint_Type();
		EClass ARTIFACT_GROUPING = eINSTANCE.getArtifactGrouping();
		EReference ARTIFACT_GROUPING__CONSTRAINTS = eINSTANCE.getArtifactGrouping_Constraints();
		EClass CONSTRAINT_GROUPING = eINSTANCE.getConstraintGrouping();
		EClass ATTRIBUTE_GROUPING = eINSTANCE.getAttributeGrouping();
		EReference ATTRIBUTE_GROUPING__CONSTRAINTS = eINSTANCE.getAttributeGrouping_Constraints();
		EClass ATTRIBUTE_CONSTRAINT = eINSTANCE.getAttributeConstraint();
		EAttribute ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME = eINSTANCE.getAttributeConstraint_AttributeName();
		EAttribute ATTRIBUTE_CONSTRAINT__REQUIRED = eINSTANCE.getAttributeConstraint_Required();
		EAttribute ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS = eINSTANCE.getAttributeConstraint_AuthorizedUpdateUserIds();
		EClass ATTRIBUTE_CONFIG = eINSTANCE.getAttributeConfig();
		EClass CATEGORY_GROUPING = eINSTANCE.getCategoryGrouping();
		/**
		 * This field repeats the UR_IS spelling of the int constant. The outer int and this
		 * EAttribute share the name but differ in type, so a static import of both interfaces
		 * makes the name ambiguous.
		 */
		EAttribute CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS = eINSTANCE.getCategoryGrouping_ClassificationSchemaURIs();
		EClass RELATIONSHIP_CONSTRAINT = eINSTANCE.getRelationshipConstraint();
		EAttribute RELATIONSHIP_CONSTRAINT__COUNT_TYPE = eINSTANCE.getRelationshipConstraint_CountType();
		EAttribute RELATIONSHIP_CONSTRAINT__COUNT = eINSTANCE.getRelationshipConstraint_Count();
		EAttribute RELATIONSHIP_CONSTRAINT__RELATIONSHIP = eINSTANCE.getRelationshipConstraint_Relationship();
		EAttribute RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE = eINSTANCE.getRelationshipConstraint_RequiredAssetType();
		EClass RELATIONSHIP_GROUPING = eINSTANCE.getRelationshipGrouping();
		EReference RELATIONSHIP_GROUPING__CONSTRAINTS = eINSTANCE.getRelationshipGrouping_Constraints();
		EAttribute RELATIONSHIP_GROUPING__ONLY_THESE = eINSTANCE.getRelationshipGrouping_OnlyThese();
		EClass ATTRIBUTE = eINSTANCE.getAttribute();
		EAttribute ATTRIBUTE__NAME = eINSTANCE.getAttribute_Name();
		EAttribute ATTRIBUTE__URI_STRING = eINSTANCE.getAttribute_UriString();
		EAttribute ATTRIBUTE__DESCRIPTION = eINSTANCE.getAttribute_Description();
		EAttribute ATTRIBUTE__CONFIGURATION = eINSTANCE.getAttribute_Configuration();
		EAttribute ATTRIBUTE__ATTRIBUTE_TYPE_ID = eINSTANCE.getAttribute_AttributeTypeId();
		EClass ASSET_TYPE_CONFIGURATION = eINSTANCE.getAssetTypeConfiguration();
		EReference ASSET_TYPE_CONFIGURATION__ATTRIBUTES = eINSTANCE.getAssetTypeConfiguration_Attributes();
		EReference ASSET_TYPE_CONFIGURATION__CONSTRAINTS = eINSTANCE.getAssetTypeConfiguration_Constraints();
		EReference ASSET_TYPE_CONFIGURATION__INDEXING_RULES = eINSTANCE.getAssetTypeConfiguration_IndexingRules();
		EAttribute ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE = eINSTANCE.getAssetTypeConfiguration_PackageType();
		EClass INDEXING_RULE = eINSTANCE.getIndexingRule();
		EAttribute INDEXING_RULE__ID = eINSTANCE.getIndexingRule_Id();
		EAttribute INDEXING_RULE__NAME = eINSTANCE.getIndexingRule_Name();
		EAttribute INDEXING_RULE__DESCRIPTION = eINSTANCE.getIndexingRule_Description();
		EAttribute INDEXING_RULE__TYPE = eINSTANCE.getIndexingRule_Type();
		EReference INDEXING_RULE__FILE_SELECTIONS = eINSTANCE.getIndexingRule_FileSelections();
		EClass FILE_SELECTION = eINSTANCE.getFileSelection();
		EAttribute FILE_SELECTION__TYPE = eINSTANCE.getFileSelection_Type();
		EAttribute FILE_SELECTION__PATTERN = eINSTANCE.getFileSelection_Pattern();
		EClass ATTRIBUTE_UNRESTRICTED = eINSTANCE.getAttributeUnrestricted();
		EAttribute ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING = eINSTANCE.getAttributeUnrestricted_SingleSetting();
		EClass ATTRIBUTE_RESTRICTED = eINSTANCE.getAttributeRestricted();
		EAttribute ATTRIBUTE_RESTRICTED__SINGLE_SETTING = eINSTANCE.getAttributeRestricted_SingleSetting();
		EReference ATTRIBUTE_RESTRICTED__SETTINGS = eINSTANCE.getAttributeRestricted_Settings();
		EClass ATTRIBUTE_SETTING = eINSTANCE.getAttributeSetting();
		EClass XML_ARTIFACT_CONSTRAINT_GROUPING = eINSTANCE.getXMLArtifactConstraintGrouping();
		EReference XML_ARTIFACT_CONSTRAINT_GROUPING__CONSTRAINTS = eINSTANCE.getXMLArtifactConstraintGrouping_Constraints();
		EClass XML_ARTIFACT_CATEGORY_CONSTRAINT = eINSTANCE.getXMLArtifactCategoryConstraint();
		EAttribute XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH = eINSTANCE.getXMLArtifactCategoryConstraint_Xpath();
		EAttribute XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN = eINSTANCE.getXMLArtifactCategoryConstraint_XMatchPattern();
		EReference XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES = eINSTANCE.getXMLArtifactCategoryConstraint_Namespaces();
		EAttribute XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS = eINSTANCE.getXMLArtifactCategoryConstraint_CategoryURIs();
		EReference XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES = eINSTANCE.getXMLArtifactCategoryConstraint_ArtifactMatches();
		EClass NAMESPACE_MAPPING = eINSTANCE.getNamespaceMapping();
		EAttribute NAMESPACE_MAPPING__PREFIX = eINSTANCE.getNamespaceMapping_Prefix();
		EAttribute NAMESPACE_MAPPING__URI = eINSTANCE.getNamespaceMapping_URI();
		EClass ARTIFACT_MATCH = eINSTANCE.getArtifactMatch();
		EAttribute ARTIFACT_MATCH__MATCH_TYPE = eINSTANCE.getArtifactMatch_MatchType();
		EAttribute ARTIFACT_MATCH__MATCH_PATTERN = eINSTANCE.getArtifactMatch_MatchPattern();
		EClass XML_ARTIFACT_INDEXING_RULE = eINSTANCE.getXMLArtifactIndexingRule();
		EReference XML_ARTIFACT_INDEXING_RULE__ELEMENTS = eINSTANCE.getXMLArtifactIndexingRule_Elements();
		EClass XML_ELEMENT_INDEXING_ENTRY = eINSTANCE.getXMLElementIndexingEntry();
		EAttribute XML_ELEMENT_INDEXING_ENTRY__ELEMENT = eINSTANCE.getXMLElementIndexingEntry_Element();
		EAttribute XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES = eINSTANCE.getXMLElementIndexingEntry_AllAttributes();
		EAttribute XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES = eINSTANCE.getXMLElementIndexingEntry_Attributes();
		EClass ATTRIBUTE751_GROUPING = eINSTANCE.getAttribute751Grouping();
		EReference ATTRIBUTE751_GROUPING__COLUMN1 = eINSTANCE.getAttribute751Grouping_Column1();
		EReference ATTRIBUTE751_GROUPING__COLUMN2 = eINSTANCE.getAttribute751Grouping_Column2();
		EReference ATTRIBUTE751_GROUPING__HIDDEN_COLUMN = eINSTANCE.getAttribute751Grouping_HiddenColumn();
		EClass ATTRIBUTE_SECTION = eINSTANCE.getAttributeSection();
		EAttribute ATTRIBUTE_SECTION__NAME = eINSTANCE.getAttributeSection_Name();
		EReference ATTRIBUTE_SECTION__CONSTRAINTS = eINSTANCE.getAttributeSection_Constraints();
		/**
		 * The enum fields follow the order of their ids from 26 to 40, one field for each getter
		 * above.
		 */
		EEnum CONSTRAINT_MATCH = eINSTANCE.getConstraintMatch();
		EEnum ARTIFACT_CONSTRAINT_TYPE = eINSTANCE.getArtifactConstraintType();
		EEnum SUBSCRIPTION_TYPE = eINSTANCE.getSubscriptionType();
		EEnum SUBSCRIPTION_FREQUENCY = eINSTANCE.getSubscriptionFrequency();
		EEnum MANAGEMENT_STYLE = eINSTANCE.getManagementStyle();
		EEnum ASSET_RELATIONSHIP_KIND = eINSTANCE.getAssetRelationshipKind();
		EEnum CLASSIFICATION_SCHEMA_SHARE = eINSTANCE.getClassificationSchemaShare();
		EEnum CLASSIFICATION_SCHEMA_COMMUNITY_ACCESS = eINSTANCE.getClassificationSchemaCommunityAccess();
		EEnum INDEXING_RULE_TYPE = eINSTANCE.getIndexingRuleType();
		EEnum FILE_SELECTION_TYPE = eINSTANCE.getFileSelectionType();
		EEnum PACKAGE_TYPE = eINSTANCE.getPackageType();
		EEnum USER_STATUS = eINSTANCE.getUserStatus();
		EEnum FAVORITE_TYPE = eINSTANCE.getFavoriteType();
		EEnum ASSET_PENDING_STATUS = eINSTANCE.getAssetPendingStatus();
		EEnum EXPRESSION_MATCH = eINSTANCE.getExpressionMatch();
		/**
		 * TIMESTAMP and ASSET come before ARTIFACT here, the same order as their ids 41 and 42.
		 */
		EDataType TIMESTAMP = eINSTANCE.getTimestamp();
		EDataType ASSET = eINSTANCE.getAsset();
		/**
		 * This field comes after TIMESTAMP and ASSET, and its classifier id of 43 is the highest.
		 */
		EDataType ARTIFACT = eINSTANCE.getArtifact();
	}
}
