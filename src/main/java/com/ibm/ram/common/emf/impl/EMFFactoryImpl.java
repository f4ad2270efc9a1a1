package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.ArtifactMatch;
import com.ibm.ram.common.emf.AssetPendingStatus;
import com.ibm.ram.common.emf.AssetRelationshipKind;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConfig;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.AttributeSection;
import com.ibm.ram.common.emf.AttributeSetting;
import com.ibm.ram.common.emf.AttributeUnrestricted;
import com.ibm.ram.common.emf.CategoryGrouping;
import com.ibm.ram.common.emf.ClassificationSchemaCommunityAccess;
import com.ibm.ram.common.emf.ClassificationSchemaShare;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.ExpressionMatch;
import com.ibm.ram.common.emf.FavoriteType;
import com.ibm.ram.common.emf.FileSelection;
import com.ibm.ram.common.emf.FileSelectionType;
import com.ibm.ram.common.emf.IndexingRuleType;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.common.emf.PackageType;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.emf.SubscriptionFrequency;
import com.ibm.ram.common.emf.SubscriptionType;
import com.ibm.ram.common.emf.UserStatus;
import com.ibm.ram.common.emf.XMLArtifactCategoryConstraint;
import com.ibm.ram.common.emf.XMLArtifactConstraintGrouping;
import com.ibm.ram.common.emf.XMLArtifactIndexingRule;
import com.ibm.ram.common.emf.XMLElementIndexingEntry;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class EMFFactoryImpl extends EFactoryImpl implements EMFFactory {

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static EMFFactory init() {
		try {
			EMFFactory theEMFFactory = (EMFFactory)EPackage.Registry.INSTANCE.getEFactory(EMFPackage.eNS_URI); 
			if (theEMFFactory != null) {
				return theEMFFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EMFFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EMFFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case EMFPackage.ARTIFACT_DETAIL: return createArtifactDetail();
			case EMFPackage.ARTIFACT_DETAILS: return createArtifactDetails();
			case EMFPackage.ARTIFACT_CONSTRAINT: return createArtifactConstraint();
			case EMFPackage.ARTIFACT_GROUPING: return createArtifactGrouping();
			case EMFPackage.ATTRIBUTE_GROUPING: return createAttributeGrouping();
			case EMFPackage.ATTRIBUTE_CONSTRAINT: return createAttributeConstraint();
			case EMFPackage.CATEGORY_GROUPING: return createCategoryGrouping();
			case EMFPackage.RELATIONSHIP_CONSTRAINT: return createRelationshipConstraint();
			case EMFPackage.RELATIONSHIP_GROUPING: return createRelationshipGrouping();
			case EMFPackage.ASSET_TYPE_CONFIGURATION: return createAssetTypeConfiguration();
			case EMFPackage.FILE_SELECTION: return createFileSelection();
			case EMFPackage.ATTRIBUTE_UNRESTRICTED: return createAttributeUnrestricted();
			case EMFPackage.ATTRIBUTE_RESTRICTED: return createAttributeRestricted();
			case EMFPackage.ATTRIBUTE_SETTING: return createAttributeSetting();
			case EMFPackage.XML_ARTIFACT_CONSTRAINT_GROUPING: return createXMLArtifactConstraintGrouping();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT: return createXMLArtifactCategoryConstraint();
			case EMFPackage.NAMESPACE_MAPPING: return createNamespaceMapping();
			case EMFPackage.ARTIFACT_MATCH: return createArtifactMatch();
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE: return createXMLArtifactIndexingRule();
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY: return createXMLElementIndexingEntry();
			case EMFPackage.ATTRIBUTE751_GROUPING: return createAttribute751Grouping();
			case EMFPackage.ATTRIBUTE_SECTION: return createAttributeSection();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case EMFPackage.CONSTRAINT_MATCH:
				return createConstraintMatchFromString(eDataType, initialValue);
			case EMFPackage.ARTIFACT_CONSTRAINT_TYPE:
				return createArtifactConstraintTypeFromString(eDataType, initialValue);
			case EMFPackage.SUBSCRIPTION_TYPE:
				return createSubscriptionTypeFromString(eDataType, initialValue);
			case EMFPackage.SUBSCRIPTION_FREQUENCY:
				return createSubscriptionFrequencyFromString(eDataType, initialValue);
			case EMFPackage.MANAGEMENT_STYLE:
				return createManagementStyleFromString(eDataType, initialValue);
			case EMFPackage.ASSET_RELATIONSHIP_KIND:
				return createAssetRelationshipKindFromString(eDataType, initialValue);
			case EMFPackage.CLASSIFICATION_SCHEMA_SHARE:
				return createClassificationSchemaShareFromString(eDataType, initialValue);
			case EMFPackage.CLASSIFICATION_SCHEMA_COMMUNITY_ACCESS:
				return createClassificationSchemaCommunityAccessFromString(eDataType, initialValue);
			case EMFPackage.INDEXING_RULE_TYPE:
				return createIndexingRuleTypeFromString(eDataType, initialValue);
			case EMFPackage.FILE_SELECTION_TYPE:
				return createFileSelectionTypeFromString(eDataType, initialValue);
			case EMFPackage.PACKAGE_TYPE:
				return createPackageTypeFromString(eDataType, initialValue);
			case EMFPackage.USER_STATUS:
				return createUserStatusFromString(eDataType, initialValue);
			case EMFPackage.FAVORITE_TYPE:
				return createFavoriteTypeFromString(eDataType, initialValue);
			case EMFPackage.ASSET_PENDING_STATUS:
				return createAssetPendingStatusFromString(eDataType, initialValue);
			case EMFPackage.EXPRESSION_MATCH:
				return createExpressionMatchFromString(eDataType, initialValue);
			case EMFPackage.TIMESTAMP:
				return createTimestampFromString(eDataType, initialValue);
			case EMFPackage.ASSET:
				return createAssetFromString(eDataType, initialValue);
			case EMFPackage.ARTIFACT:
				return createArtifactFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case EMFPackage.CONSTRAINT_MATCH:
				return convertConstraintMatchToString(eDataType, instanceValue);
			case EMFPackage.ARTIFACT_CONSTRAINT_TYPE:
				return convertArtifactConstraintTypeToString(eDataType, instanceValue);
			case EMFPackage.SUBSCRIPTION_TYPE:
				return convertSubscriptionTypeToString(eDataType, instanceValue);
			case EMFPackage.SUBSCRIPTION_FREQUENCY:
				return convertSubscriptionFrequencyToString(eDataType, instanceValue);
			case EMFPackage.MANAGEMENT_STYLE:
				return convertManagementStyleToString(eDataType, instanceValue);
			case EMFPackage.ASSET_RELATIONSHIP_KIND:
				return convertAssetRelationshipKindToString(eDataType, instanceValue);
			case EMFPackage.CLASSIFICATION_SCHEMA_SHARE:
				return convertClassificationSchemaShareToString(eDataType, instanceValue);
			case EMFPackage.CLASSIFICATION_SCHEMA_COMMUNITY_ACCESS:
				return convertClassificationSchemaCommunityAccessToString(eDataType, instanceValue);
			case EMFPackage.INDEXING_RULE_TYPE:
				return convertIndexingRuleTypeToString(eDataType, instanceValue);
			case EMFPackage.FILE_SELECTION_TYPE:
				return convertFileSelectionTypeToString(eDataType, instanceValue);
			case EMFPackage.PACKAGE_TYPE:
				return convertPackageTypeToString(eDataType, instanceValue);
			case EMFPackage.USER_STATUS:
				return convertUserStatusToString(eDataType, instanceValue);
			case EMFPackage.FAVORITE_TYPE:
				return convertFavoriteTypeToString(eDataType, instanceValue);
			case EMFPackage.ASSET_PENDING_STATUS:
				return convertAssetPendingStatusToString(eDataType, instanceValue);
			case EMFPackage.EXPRESSION_MATCH:
				return convertExpressionMatchToString(eDataType, instanceValue);
			case EMFPackage.TIMESTAMP:
				return convertTimestampToString(eDataType, instanceValue);
			case EMFPackage.ASSET:
				return convertAssetToString(eDataType, instanceValue);
			case EMFPackage.ARTIFACT:
				return convertArtifactToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactDetail createArtifactDetail() {
		ArtifactDetailImpl artifactDetail = new ArtifactDetailImpl();
		return artifactDetail;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactConstraint createArtifactConstraint() {
		ArtifactConstraintImpl artifactConstraint = new ArtifactConstraintImpl();
		return artifactConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactGrouping createArtifactGrouping() {
		ArtifactGroupingImpl artifactGrouping = new ArtifactGroupingImpl();
		return artifactGrouping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeGrouping createAttributeGrouping() {
		AttributeGroupingImpl attributeGrouping = new AttributeGroupingImpl();
		return attributeGrouping;
	}
	
	public Attribute751Grouping migrateAttributeGrouping(AttributeGrouping oldGrouping) {
		if (oldGrouping.getConstraints().isEmpty()) {
			return null;
		}
		Attribute751Grouping grouping = EMFFactory.eINSTANCE.createDefaultAttribute751Grouping();
		grouping.getColumn1().addAll(oldGrouping.getConstraints());
		return grouping;
	}
	public AttributeGrouping regressAttributeGrouping(Attribute751Grouping grouping) {
		AttributeGrouping oldGroup= createAttributeGrouping();
		List<AttributeConstraint> oldCons = oldGroup.getConstraints();
		Iterator<AttributeConstraint> acItr = grouping.getConstraintsIterator(false);
		while (acItr.hasNext())
		{
			AttributeConstraint ac = acItr.next();
			acItr.remove();
			oldCons.add(ac);
		}
		if (oldCons.isEmpty()) {
			return null;
		}
		return oldGroup;
	}
	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CategoryGrouping createCategoryGrouping() {
		CategoryGroupingImpl categoryGrouping = new CategoryGroupingImpl();
		return categoryGrouping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipConstraint createRelationshipConstraint() {
		RelationshipConstraintImpl relationshipConstraint = new RelationshipConstraintImpl();
		return relationshipConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipGrouping createRelationshipGrouping() {
		RelationshipGroupingImpl relationshipGrouping = new RelationshipGroupingImpl();
		return relationshipGrouping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AssetTypeConfiguration createAssetTypeConfiguration() {
		AssetTypeConfigurationImpl assetTypeConfiguration = new AssetTypeConfigurationImpl();
		return assetTypeConfiguration;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FileSelection createFileSelection() {
		FileSelectionImpl fileSelection = new FileSelectionImpl();
		return fileSelection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeUnrestricted createAttributeUnrestricted() {
		AttributeUnrestrictedImpl attributeUnrestricted = new AttributeUnrestrictedImpl();
		return attributeUnrestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeUnrestricted createAttributeUnrestricted(String name, String description) {
		AttributeUnrestrictedImpl attributeUnrestricted = new AttributeUnrestrictedImpl();
		attributeUnrestricted.setName(name);
		attributeUnrestricted.setDescription(description);
		return attributeUnrestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeUnrestricted createAttributeUnrestricted(String initialAttributeID) {
		AttributeUnrestrictedImpl attributeUnrestricted = new AttributeUnrestrictedImpl();
		attributeUnrestricted.setUriString(initialAttributeID);
		return attributeUnrestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeUnrestricted createAttributeUnrestricted(String initialAttributeID, String name,
			String description) {
		AttributeUnrestrictedImpl attributeUnrestricted = new AttributeUnrestrictedImpl();
		attributeUnrestricted.setUriString(initialAttributeID);
		attributeUnrestricted.setName(name);
		attributeUnrestricted.setDescription(description);
		return attributeUnrestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeRestricted createAttributeRestricted() {
		AttributeRestrictedImpl attributeRestricted = new AttributeRestrictedImpl();
		return attributeRestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeRestricted createAttributeRestricted(String name, String description, boolean singleSetting) {
		AttributeRestrictedImpl attributeRestricted = new AttributeRestrictedImpl();
		attributeRestricted.setName(name);
		attributeRestricted.setDescription(description);
		attributeRestricted.setSingleSetting(singleSetting);
		return attributeRestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeRestricted createAttributeRestricted(String initialAttributeID) {
		AttributeRestrictedImpl attributeRestricted = new AttributeRestrictedImpl();
		attributeRestricted.setUriString(initialAttributeID);
		return attributeRestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeRestricted createAttributeRestricted(String initialAttributeID, String name,
			String description, boolean singleSetting) {
		AttributeRestrictedImpl attributeRestricted = new AttributeRestrictedImpl();
		attributeRestricted.setUriString(initialAttributeID);
		attributeRestricted.setName(name);
		attributeRestricted.setDescription(description);
		attributeRestricted.setSingleSetting(singleSetting);
		return attributeRestricted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeSetting createAttributeSetting() {
		AttributeSettingImpl attributeSetting = new AttributeSettingImpl();
		return attributeSetting;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public XMLArtifactConstraintGrouping createXMLArtifactConstraintGrouping() {
		XMLArtifactConstraintGroupingImpl xmlArtifactConstraintGrouping = new XMLArtifactConstraintGroupingImpl();
		return xmlArtifactConstraintGrouping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public XMLArtifactCategoryConstraint createXMLArtifactCategoryConstraint() {
		XMLArtifactCategoryConstraintImpl xmlArtifactCategoryConstraint = new XMLArtifactCategoryConstraintImpl();
		return xmlArtifactCategoryConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NamespaceMapping createNamespaceMapping() {
		NamespaceMappingImpl namespaceMapping = new NamespaceMappingImpl();
		return namespaceMapping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactMatch createArtifactMatch() {
		ArtifactMatchImpl artifactMatch = new ArtifactMatchImpl();
		return artifactMatch;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public XMLArtifactIndexingRule createXMLArtifactIndexingRule() {
		XMLArtifactIndexingRuleImpl xmlArtifactIndexingRule = new XMLArtifactIndexingRuleImpl();
		return xmlArtifactIndexingRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public XMLElementIndexingEntry createXMLElementIndexingEntry() {
		XMLElementIndexingEntryImpl xmlElementIndexingEntry = new XMLElementIndexingEntryImpl();
		return xmlElementIndexingEntry;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Attribute751Grouping createAttribute751Grouping() {
		Attribute751GroupingImpl attribute751Grouping = new Attribute751GroupingImpl();
		return attribute751Grouping;
	}

	Attribute751Grouping empty751Grouping = createDefaultAttribute751Grouping();
	public Attribute751Grouping createDefaultAttribute751Grouping() {
		Attribute751Grouping grouping = createAttribute751Grouping();
		List<AttributeConfig> col1 = grouping.getColumn1();
		
		AttributeConstraint owners = createAttributeConstraint();
		owners.setAttributeName("classif/assetTypesSchema.xmi#com.ram.owners");
		owners.setRequired(true);
		col1.add(owners);
		
		AttributeConstraint community = createAttributeConstraint();
		community.setAttributeName("classif/assetTypesSchema.xmi#com.ram.community");
		community.setRequired(true);
		col1.add(community);
		
		AttributeConstraint type = createAttributeConstraint();
		type.setAttributeName("classif/assetTypesSchema.xmi#com.ram.type");
		type.setRequired(true);
		col1.add(type);
		
		AttributeConstraint guid = createAttributeConstraint();
		guid.setAttributeName("classif/assetTypesSchema.xmi#com.ram.guid");
		guid.setRequired(true);
		col1.add(guid);
		
		return grouping;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeSection createAttributeSection() {
		AttributeSectionImpl attributeSection = new AttributeSectionImpl();
		return attributeSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConstraintMatch createConstraintMatchFromString(EDataType eDataType, String initialValue) {
		ConstraintMatch result = ConstraintMatch.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertConstraintMatchToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactConstraintType createArtifactConstraintTypeFromString(EDataType eDataType, String initialValue) {
		ArtifactConstraintType result = ArtifactConstraintType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertArtifactConstraintTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SubscriptionType createSubscriptionTypeFromString(EDataType eDataType, String initialValue) {
		SubscriptionType result = SubscriptionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSubscriptionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SubscriptionFrequency createSubscriptionFrequencyFromString(EDataType eDataType, String initialValue) {
		SubscriptionFrequency result = SubscriptionFrequency.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSubscriptionFrequencyToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ManagementStyle createManagementStyleFromString(EDataType eDataType, String initialValue) {
		ManagementStyle result = ManagementStyle.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertManagementStyleToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AssetRelationshipKind createAssetRelationshipKindFromString(EDataType eDataType, String initialValue) {
		try {
			return createAssetRelationshipKindFromStringGen(eDataType, initialValue);
		} catch (IllegalArgumentException e) {
			if ("Search".equals(initialValue)) {
				return AssetRelationshipKind.SEARCH_OBSOLETE_LITERAL;
			}
			throw (e);
		}
	}

	public AssetRelationshipKind createAssetRelationshipKindFromStringGen(EDataType eDataType, String initialValue) {
		AssetRelationshipKind result = AssetRelationshipKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAssetRelationshipKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ClassificationSchemaShare createClassificationSchemaShareFromString(EDataType eDataType, String initialValue) {
		ClassificationSchemaShare result = ClassificationSchemaShare.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertClassificationSchemaShareToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ClassificationSchemaCommunityAccess createClassificationSchemaCommunityAccessFromString(EDataType eDataType, String initialValue) {
		ClassificationSchemaCommunityAccess result = ClassificationSchemaCommunityAccess.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertClassificationSchemaCommunityAccessToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IndexingRuleType createIndexingRuleTypeFromString(EDataType eDataType, String initialValue) {
		IndexingRuleType result = IndexingRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertIndexingRuleTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FileSelectionType createFileSelectionTypeFromString(EDataType eDataType, String initialValue) {
		FileSelectionType result = FileSelectionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertFileSelectionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PackageType createPackageTypeFromString(EDataType eDataType, String initialValue) {
		try {
			return createPackageTypeFromStringGen(eDataType, initialValue);
		} catch (IllegalArgumentException e) {
			if ("Implementation".equals(initialValue)) {
				return PackageType.BINARY_LITERAL;
			} else if ("Infrastructure".equals(initialValue)) {
				return PackageType.INSTALLATION_LITERAL;
			}
			throw (e);
		}
	}

	public PackageType createPackageTypeFromStringGen(EDataType eDataType, String initialValue) {
		PackageType result = PackageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertPackageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UserStatus createUserStatusFromString(EDataType eDataType, String initialValue) {
		UserStatus result = UserStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertUserStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FavoriteType createFavoriteTypeFromString(EDataType eDataType, String initialValue) {
		FavoriteType result = FavoriteType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertFavoriteTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AssetPendingStatus createAssetPendingStatusFromString(EDataType eDataType, String initialValue) {
		AssetPendingStatus result = AssetPendingStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAssetPendingStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpressionMatch createExpressionMatchFromString(EDataType eDataType, String initialValue) {
		ExpressionMatch result = ExpressionMatch.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertExpressionMatchToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeSetting createAttributeSetting(String name, String description) {
		AttributeSettingImpl attributeSetting = new AttributeSettingImpl();
		attributeSetting.setName(name);
		attributeSetting.setDescription(description);
		return attributeSetting;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeSetting createAttributeSetting(String initialAttributeID) {
		AttributeSettingImpl attributeSetting = new AttributeSettingImpl();
		attributeSetting.setUriString(initialAttributeID);
		return attributeSetting;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeSetting createAttributeSetting(String initialAttributeID, String name,
			String description) {
		AttributeSettingImpl attributeSetting = new AttributeSettingImpl();
		attributeSetting.setUriString(initialAttributeID);
		attributeSetting.setName(name);
		attributeSetting.setDescription(description);
		return attributeSetting;
	}
	
	public AttributeConstraint createAttributeConstraint() {
		AttributeConstraintImpl attributeConstraint = new AttributeConstraintImpl();
		return attributeConstraint;
	}
	
	public void fillInConstraint(AttributeConstraint constraint, Attribute attr) {
		((AttributeConstraintImpl)constraint).setAttributeInfo(attr);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactDetails createArtifactDetails() {
		ArtifactDetailsImpl artifactDetails = new ArtifactDetailsImpl();
		return artifactDetails;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Artifact createArtifactFromString(EDataType eDataType, String initialValue) {
		return (Artifact)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertArtifactToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Timestamp createTimestampFromString(EDataType eDataType, String initialValue) {
		// An empty string is what convertTimestampToString writes for null
		return initialValue != null && initialValue.length() > 0 ? Timestamp.valueOf(initialValue) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertTimestampToString(EDataType eDataType, Object instanceValue) {
		return instanceValue != null ? instanceValue.toString() : "";
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Asset createAssetFromString(EDataType eDataType, String initialValue) {
		return (Asset)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAssetToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMFPackage getEMFPackage() {
		return (EMFPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EMFPackage getPackage() {
		return EMFPackage.eINSTANCE;
	}

} //EMFFactoryImpl
