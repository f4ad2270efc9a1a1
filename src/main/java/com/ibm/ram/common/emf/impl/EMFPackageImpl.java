/*
 * Builds and exposes an Ecore metamodel of 26 classes, 15 enums and 3 data types covering asset
 * type configurations, constraint groupings, indexing rules and artifact details. init() makes or
 * reuses the single instance and then runs two passes. createPackageContents creates bare
 * classifiers and numbered features. initializePackageContents names and types them, links
 * supertypes, adds enum literals and annotations, and the package is then frozen. The getters
 * either return a stored classifier field or fetch a feature by its position in a class's own
 * feature list, so every getter index is tied to the order of the create calls. A static flag
 * guards init(), and a per-instance flag guards each pass.
 */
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
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.ExpressionMatch;
import com.ibm.ram.common.emf.FavoriteType;
import com.ibm.ram.common.emf.FileSelection;
import com.ibm.ram.common.emf.FileSelectionType;
import com.ibm.ram.common.emf.IndexingRule;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EParameter;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Inherits the building helpers (createEClass, initEAttribute, addEEnumLiteral and the rest) and
 * the ecorePackage and ecoreFactory fields from EPackageImpl. The constants it passes to those
 * helpers, such as eNS_URI and the feature id constants, come from the EMFPackage interface.
 */
public class EMFPackageImpl extends EPackageImpl implements EMFPackage {
  /**
   * Every classifier field stays null until createPackageContents runs. The getters return them
   * unchecked, so callers should go through init().
   */
  private EClass artifactDetailEClass = null;
  private EClass artifactConstraintEClass = null;
  private EClass artifactGroupingEClass = null;
  private EClass attributeGroupingEClass = null;
  private EClass categoryGroupingEClass = null;
  private EClass constraintGroupingEClass = null;
  private EClass relationshipConstraintEClass = null;
  private EClass relationshipGroupingEClass = null;
  private EClass attributeEClass = null;
  private EClass assetTypeConfigurationEClass = null;
  private EClass indexingRuleEClass = null;
  private EClass fileSelectionEClass = null;
  private EClass attributeUnrestrictedEClass = null;
  private EClass attributeRestrictedEClass = null;
  private EClass attributeSettingEClass = null;
  private EClass xmlArtifactConstraintGroupingEClass = null;
  private EClass xmlArtifactCategoryConstraintEClass = null;
  private EClass namespaceMappingEClass = null;
  private EClass artifactMatchEClass = null;
  private EClass xmlArtifactIndexingRuleEClass = null;
  private EClass xmlElementIndexingEntryEClass = null;
  private EClass attribute751GroupingEClass = null;
  private EClass attributeSectionEClass = null;
  private EClass attributeConstraintEClass = null;
  private EClass attributeConfigEClass = null;
  private EClass artifactDetailsEClass = null;
  
  // enums
  private EEnum artifactConstraintTypeEEnum = null;
  /**
   * ConstraintMatch types both countType attributes, the one on ArtifactConstraint and the one on
   * RelationshipConstraint, so a literal added to it applies to both.
   */
  private EEnum constraintMatchEEnum = null;
  private EEnum subscriptionTypeEEnum = null;
  private EEnum subscriptionFrequencyEEnum = null;
  private EEnum managementStyleEEnum = null;
  private EEnum assetRelationshipKindEEnum = null;
  private EEnum classificationSchemaShareEEnum = null;
  private EEnum classificationSchemaCommunityAccessEEnum = null;
  private EEnum indexingRuleTypeEEnum = null;
  private EEnum fileSelectionTypeEEnum = null;
  private EEnum packageTypeEEnum = null;
  private EEnum userStatusEEnum = null;
  private EEnum favoriteTypeEEnum = null;
  private EEnum assetPendingStatusEEnum = null;
  private EEnum expressionMatchEEnum = null;
  
  // datatypes
  private EDataType artifactEDataType = null;
  /**
   * Timestamp types ArtifactDetail's creationDate and lastModifiedDate. Asset and Artifact appear
   * only in operation signatures (getManifest, setManifest, getArtifact) and never as the type of
   * a stored feature.
   */
  private EDataType timestampEDataType = null;
  private EDataType assetEDataType = null;

  /**
   * Private, so instances come only from init(). This namespace URI is the same string init()
   * looks up and initializePackageContents sets again.
   */
  private EMFPackageImpl() {
    // The inherited constructor also puts this instance into EPackage.Registry.INSTANCE under
    // eNS_URI. That registry entry is where init() and its early return find the package again.
    super(eNS_URI, EMFFactory.eINSTANCE);
  }
  
  /**
   * Static and never reset. Once the first init() has started, every later call in the same class
   * loader skips building and returns whatever the registry holds under eNS_URI.
   */
  private static boolean isInited = false;

  /**
   * Builds the package at most once per class. Later calls return the global registry entry for
   * the namespace URI instead of building again.
   */
  public static EMFPackage init() {
    // During the first build, the constructor has already registered the instance. A call that
    // reenters init() from inside either pass therefore receives the same object before its
    // contents are complete.
    if (isInited) return (EMFPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
    // Obtain or create and register package
    EMFPackageImpl theEMFPackage = (EMFPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof EMFPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new EMFPackageImpl());
    // The registry entry above is reused only when it is already an EMFPackageImpl; any other
    // package under that URI is bypassed by a new instance. The flag is raised before building, so
    // a nested init() call returns early instead of starting a second build.
    isInited = true;
    // Create package meta-data objects
    theEMFPackage.createPackageContents();
    // Initialize created meta-data
    theEMFPackage.initializePackageContents();
    // Mark meta-data to indicate it can't be changed
    theEMFPackage.freeze();
    // Returned only after both passes and freeze(). Creation has to come first because
    // initializePackageContents reaches every feature through the index getters.
    return theEMFPackage;
  }

  /**
   * Returns the class object itself. The feature getters below index into this same object's
   * getEStructuralFeatures(), so they need it to be non-null.
   */
  public EClass getArtifactDetail() {
    return artifactDetailEClass;
  }

  /**
   * Positions 0 to 6 follow the order of artifactDetailEClass's create calls in
   * createPackageContents. Reordering those calls silently changes which feature each getter
   * returns, and the casts fail where an attribute and a reference swap places.
   */
  public EAttribute getArtifactDetail_Size() {
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getArtifactDetail_CreationDate() {
    // Position 1. creationDate uses this package's Timestamp data type rather than an Ecore date
    // type, so its string form goes through the factory's conversion for that data type.
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getArtifactDetail_Name() {
    // Position 2. Name and path at 2 and 3 are both string attributes, so swapping their create
    // calls would silently swap what these two getters return, with no cast error.
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getArtifactDetail_Path() {
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4 is the one reference among ArtifactDetail's attributes: the container end paired
   * with ArtifactDetails.artifactDetails.
   */
  public EReference getArtifactDetail_DetailsContainer() {
    return (EReference)artifactDetailEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getArtifactDetail_LastModifiedDate() {
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Position 6 is the last. A feature appended after the ADLER32_CRC create call keeps positions 0
   * to 6 valid. A feature inserted earlier shifts this getter and every later one by one.
   */
  public EAttribute getArtifactDetail_Adler32CRC() {
    return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(6);
  }

  public EClass getArtifactConstraint() {
    return artifactConstraintEClass;
  }

  /**
   * Positions 0 to 3 are all attributes, so swapping two of their create calls would fail no cast.
   * getArtifactConstraint_Count, for example, would then quietly return the wrong feature.
   */
  public EAttribute getArtifactConstraint_CountType() {
    return (EAttribute)artifactConstraintEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getArtifactConstraint_Count() {
    return (EAttribute)artifactConstraintEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getArtifactConstraint_MatchType() {
    return (EAttribute)artifactConstraintEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getArtifactConstraint_Type() {
    return (EAttribute)artifactConstraintEClass.getEStructuralFeatures().get(3);
  }

  public EClass getArtifactGrouping() {
    return artifactGroupingEClass;
  }

  public EReference getArtifactGrouping_Constraints() {
    return (EReference)artifactGroupingEClass.getEStructuralFeatures().get(0);
  }

  public EClass getAttributeGrouping() {
    return attributeGroupingEClass;
  }

  /**
   * AttributeGrouping.constraints holds AttributeConstraint objects. It is a separate EReference
   * from the constraints features of ArtifactGrouping and RelationshipGrouping, so these getters
   * are not interchangeable even though all three features share the name constraints.
   */
  public EReference getAttributeGrouping_Constraints() {
    return (EReference)attributeGroupingEClass.getEStructuralFeatures().get(0);
  }

  public EClass getCategoryGrouping() {
    return categoryGroupingEClass;
  }

  public EAttribute getCategoryGrouping_ClassificationSchemaURIs() {
    return (EAttribute)categoryGroupingEClass.getEStructuralFeatures().get(0);
  }

  /**
   * ConstraintGrouping declares no features, so every subclass getter below starts at position 0.
   */
  public EClass getConstraintGrouping() {
    return constraintGroupingEClass;
  }

  public EClass getRelationshipConstraint() {
    return relationshipConstraintEClass;
  }

  /**
   * RelationshipConstraint mirrors ArtifactConstraint at positions 0 and 1 (countType, count). It
   * then holds two strings, relationship at 2 and requiredAssetType at 3.
   */
  public EAttribute getRelationshipConstraint_CountType() {
    return (EAttribute)relationshipConstraintEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getRelationshipConstraint_Count() {
    return (EAttribute)relationshipConstraintEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getRelationshipConstraint_Relationship() {
    return (EAttribute)relationshipConstraintEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getRelationshipConstraint_RequiredAssetType() {
    return (EAttribute)relationshipConstraintEClass.getEStructuralFeatures().get(3);
  }

  public EClass getRelationshipGrouping() {
    return relationshipGroupingEClass;
  }

  /**
   * The reference is at 0 and the boolean attribute at 1. Swapping the two create calls for
   * RelationshipGrouping would make both this EReference cast and the EAttribute cast in
   * getRelationshipGrouping_OnlyThese throw ClassCastException.
   */
  public EReference getRelationshipGrouping_Constraints() {
    return (EReference)relationshipGroupingEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getRelationshipGrouping_OnlyThese() {
    return (EAttribute)relationshipGroupingEClass.getEStructuralFeatures().get(1);
  }

  public EClass getAttribute() {
    return attributeEClass;
  }

  /**
   * Attribute is abstract. Its five features sit at positions 0 to 4 of its own list. These
   * getters serve all three subclasses, whose own lists hold only what each adds.
   */
  public EAttribute getAttribute_Name() {
    return (EAttribute)attributeEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getAttribute_UriString() {
    return (EAttribute)attributeEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getAttribute_Description() {
    return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getAttribute_Configuration() {
    return (EAttribute)attributeEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getAttribute_AttributeTypeId() {
    return (EAttribute)attributeEClass.getEStructuralFeatures().get(4);
  }

  public EClass getAssetTypeConfiguration() {
    return assetTypeConfigurationEClass;
  }

  /**
   * AssetTypeConfiguration has three references at positions 0 to 2. Its only attribute,
   * packageType, is at 3.
   */
  public EReference getAssetTypeConfiguration_Attributes() {
    return (EReference)assetTypeConfigurationEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAssetTypeConfiguration_Constraints() {
    return (EReference)assetTypeConfigurationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2. Like constraints at position 1, it is an unsettable containment list.
   */
  public EReference getAssetTypeConfiguration_IndexingRules() {
    return (EReference)assetTypeConfigurationEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getAssetTypeConfiguration_PackageType() {
    return (EAttribute)assetTypeConfigurationEClass.getEStructuralFeatures().get(3);
  }

  public EClass getIndexingRule() {
    return indexingRuleEClass;
  }

  /**
   * Positions 0 to 4 belong to IndexingRule. XMLArtifactIndexingRule inherits all five and adds
   * its elements reference in its own list.
   */
  public EAttribute getIndexingRule_Id() {
    return (EAttribute)indexingRuleEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getIndexingRule_Name() {
    return (EAttribute)indexingRuleEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getIndexingRule_Description() {
    return (EAttribute)indexingRuleEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getIndexingRule_Type() {
    return (EAttribute)indexingRuleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4 is the last IndexingRule feature and its only reference.
   */
  public EReference getIndexingRule_FileSelections() {
    return (EReference)indexingRuleEClass.getEStructuralFeatures().get(4);
  }

  public EClass getFileSelection() {
    return fileSelectionEClass;
  }

  /**
   * FileSelection has two attributes: the FileSelectionType enum at 0 and the pattern string at 1.
   */
  public EAttribute getFileSelection_Type() {
    return (EAttribute)fileSelectionEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getFileSelection_Pattern() {
    return (EAttribute)fileSelectionEClass.getEStructuralFeatures().get(1);
  }

  public EClass getAttributeUnrestricted() {
    return attributeUnrestrictedEClass;
  }

  /**
   * Index 0 is this class's position in its own feature list, not the feature id. The id is 5,
   * because the five inherited Attribute features take ids 0 to 4.
   */
  public EAttribute getAttributeUnrestricted_SingleSetting() {
    return (EAttribute)attributeUnrestrictedEClass.getEStructuralFeatures().get(0);
  }

  public EClass getAttributeRestricted() {
    return attributeRestrictedEClass;
  }

  /**
   * Local positions 0 and 1 hold feature ids 5 and 6, which come after the five inherited
   * Attribute features.
   */
  public EAttribute getAttributeRestricted_SingleSetting() {
    return (EAttribute)attributeRestrictedEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAttributeRestricted_Settings() {
    return (EReference)attributeRestrictedEClass.getEStructuralFeatures().get(1);
  }

  /**
   * No own features; its five features are all inherited from Attribute.
   */
  public EClass getAttributeSetting() {
    return attributeSettingEClass;
  }

  public EClass getXMLArtifactConstraintGrouping() {
    return xmlArtifactConstraintGroupingEClass;
  }

  /**
   * Holds XMLArtifactCategoryConstraint objects. The other groupings' constraints features each
   * name a different element type.
   */
  public EReference getXMLArtifactConstraintGrouping_Constraints() {
    return (EReference)xmlArtifactConstraintGroupingEClass.getEStructuralFeatures().get(0);
  }

  public EClass getXMLArtifactCategoryConstraint() {
    return xmlArtifactCategoryConstraintEClass;
  }

  /**
   * The five features alternate kinds: xpath at 0, xMatchPattern at 1, the namespaces reference at
   * 2, categoryURIs at 3 and the artifactMatches reference at 4. Each getter's cast therefore
   * depends on its exact position.
   */
  public EAttribute getXMLArtifactCategoryConstraint_Xpath() {
    return (EAttribute)xmlArtifactCategoryConstraintEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getXMLArtifactCategoryConstraint_XMatchPattern() {
    return (EAttribute)xmlArtifactCategoryConstraintEClass.getEStructuralFeatures().get(1);
  }

  public EReference getXMLArtifactCategoryConstraint_Namespaces() {
    return (EReference)xmlArtifactCategoryConstraintEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getXMLArtifactCategoryConstraint_CategoryURIs() {
    return (EAttribute)xmlArtifactCategoryConstraintEClass.getEStructuralFeatures().get(3);
  }

  public EReference getXMLArtifactCategoryConstraint_ArtifactMatches() {
    return (EReference)xmlArtifactCategoryConstraintEClass.getEStructuralFeatures().get(4);
  }

  public EClass getNamespaceMapping() {
    return namespaceMappingEClass;
  }

  /**
   * NamespaceMapping objects are held by XMLArtifactCategoryConstraint.namespaces. Prefix is at 0
   * and URI at 1, and both are attributes.
   */
  public EAttribute getNamespaceMapping_Prefix() {
    return (EAttribute)namespaceMappingEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getNamespaceMapping_URI() {
    return (EAttribute)namespaceMappingEClass.getEStructuralFeatures().get(1);
  }

  public EClass getArtifactMatch() {
    return artifactMatchEClass;
  }

  /**
   * ArtifactMatch.matchType at 0 uses the same ArtifactConstraintType enum as
   * ArtifactConstraint.matchType. matchPattern at 1 is a string.
   */
  public EAttribute getArtifactMatch_MatchType() {
    return (EAttribute)artifactMatchEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getArtifactMatch_MatchPattern() {
    return (EAttribute)artifactMatchEClass.getEStructuralFeatures().get(1);
  }

  public EClass getXMLArtifactIndexingRule() {
    return xmlArtifactIndexingRuleEClass;
  }

  /**
   * Local position 0 holds feature id 5, since the five IndexingRule features take ids 0 to 4.
   */
  public EReference getXMLArtifactIndexingRule_Elements() {
    return (EReference)xmlArtifactIndexingRuleEClass.getEStructuralFeatures().get(0);
  }

  public EClass getXMLElementIndexingEntry() {
    return xmlElementIndexingEntryEClass;
  }

  /**
   * Three attributes: element at 0, the allAttributes flag at 1 and the multi-valued attributes
   * list at 2.
   */
  public EAttribute getXMLElementIndexingEntry_Element() {
    return (EAttribute)xmlElementIndexingEntryEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getXMLElementIndexingEntry_AllAttributes() {
    return (EAttribute)xmlElementIndexingEntryEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getXMLElementIndexingEntry_Attributes() {
    return (EAttribute)xmlElementIndexingEntryEClass.getEStructuralFeatures().get(2);
  }

  public EClass getAttribute751Grouping() {
    return attribute751GroupingEClass;
  }

  /**
   * Three references at 0 to 2, all typed by AttributeConfig. Only their order in
   * createPackageContents tells column1, column2 and hiddenColumn apart for these getters.
   */
  public EReference getAttribute751Grouping_Column1() {
    return (EReference)attribute751GroupingEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAttribute751Grouping_Column2() {
    return (EReference)attribute751GroupingEClass.getEStructuralFeatures().get(1);
  }

  public EReference getAttribute751Grouping_HiddenColumn() {
    return (EReference)attribute751GroupingEClass.getEStructuralFeatures().get(2);
  }

  public EClass getAttributeSection() {
    return attributeSectionEClass;
  }

  /**
   * The name attribute is at 0 and the constraints reference at 1. The reference is typed by
   * AttributeConstraint, so a section can hold constraints but not another AttributeSection.
   */
  public EAttribute getAttributeSection_Name() {
    return (EAttribute)attributeSectionEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAttributeSection_Constraints() {
    return (EReference)attributeSectionEClass.getEStructuralFeatures().get(1);
  }

  public EClass getAttributeConstraint() {
    return attributeConstraintEClass;
  }

  /**
   * AttributeConstraint has three attributes at positions 0 to 2: attributeName, required and the
   * authorizedUpdateUserIds list.
   */
  public EAttribute getAttributeConstraint_AttributeName() {
    return (EAttribute)attributeConstraintEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getAttributeConstraint_Required() {
    return (EAttribute)attributeConstraintEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getAttributeConstraint_AuthorizedUpdateUserIds() {
    return (EAttribute)attributeConstraintEClass.getEStructuralFeatures().get(2);
  }

  /**
   * AttributeConfig declares no features; AttributeConstraint and AttributeSection index their own
   * from 0.
   */
  public EClass getAttributeConfig() {
    return attributeConfigEClass;
  }

  public EClass getArtifactDetails() {
	  return artifactDetailsEClass;
  }

  /**
   * ArtifactDetails has one feature, the containment end of the pair with
   * ArtifactDetail.detailsContainer.
   */
  public EReference getArtifactDetails_ArtifactDetails() {
      return (EReference)artifactDetailsEClass.getEStructuralFeatures().get(0);
  }
  
  /**
   * Each enum getter returns the EEnum made in createPackageContents. Its literal list stays empty
   * until initializePackageContents adds the literals, so getELiterals() on an enum read between
   * the two passes returns nothing.
   */
  public EEnum getArtifactConstraintType() {
    return artifactConstraintTypeEEnum;
  }

  public EEnum getConstraintMatch() {
    return constraintMatchEEnum;
  }

  public EEnum getSubscriptionType() {
    return subscriptionTypeEEnum;
  }

  public EEnum getSubscriptionFrequency() {
    return subscriptionFrequencyEEnum;
  }

  public EEnum getManagementStyle() {
    return managementStyleEEnum;
  }

  public EEnum getAssetRelationshipKind() {
    return assetRelationshipKindEEnum;
  }

  public EEnum getClassificationSchemaShare() {
    return classificationSchemaShareEEnum;
  }

  public EEnum getClassificationSchemaCommunityAccess() {
    return classificationSchemaCommunityAccessEEnum;
  }

  public EEnum getIndexingRuleType() {
    return indexingRuleTypeEEnum;
  }

  public EEnum getFileSelectionType() {
    return fileSelectionTypeEEnum;
  }

  public EEnum getPackageType() {
    return packageTypeEEnum;
  }

  public EEnum getUserStatus() {
    return userStatusEEnum;
  }

  public EEnum getFavoriteType() {
    return favoriteTypeEEnum;
  }

  public EEnum getAssetPendingStatus(){
	  return assetPendingStatusEEnum;
  }
  
  public EEnum getExpressionMatch(){
	  return expressionMatchEEnum;
  }
  
  /**
   * initializePackageContents uses the three data type getters as feature and operation types.
   * They therefore return usable values only after createPackageContents has filled the fields.
   */
  public EDataType getArtifact() {
    return artifactEDataType;
  }

  public EDataType getTimestamp() {
    // The instance class set for this data type in initEDataType is java.sql.Timestamp.
    return timestampEDataType;
  }

  public EDataType getAsset() {
    return assetEDataType;
  }

  /**
   * Returns the factory given to the constructor, cast back to EMFFactory.
   */
  public EMFFactory getEMFFactory() {
    return (EMFFactory)getEFactoryInstance();
  }

  /**
   * With isInitialized below, this flag makes each build pass run once, even when called again
   * after init().
   */
  private boolean isCreated = false;

  /**
   * First pass: classifier ids run 0 to 43 in the order they are added, with classes first, then
   * enums, then data types. This call order fixes the ids, not the field order above. For example,
   * ArtifactDetails is 1 and ConstraintMatch is 26. Within a class, feature ids continue after the
   * inherited features.
   */
  public void createPackageContents() {
    // Without this guard, a repeat call would run createEClass again. That would append a second
    // set of classifiers to the package and repoint every field at the new, uninitialized copies.
    if (isCreated) return;
    // Raised before any classifier exists, so a call that reenters this method during the build
    // returns at once.
    isCreated = true;

    // These feature ids, 0 to 6 in this order, are the positions the ArtifactDetail getters read.
    // The reference at 4 sits between attributes.
    artifactDetailEClass = createEClass(EMFPackage.ARTIFACT_DETAIL);
    // createEAttribute and createEReference yield features that carry only a feature id and an
    // owner. Name, type, bounds and flags stay unset until the matching init call in
    // initializePackageContents.
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__SIZE);
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__CREATION_DATE);
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__NAME);
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__PATH);
    createEReference(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER);
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE);
    createEAttribute(artifactDetailEClass, EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC);

    // Created second, so its id is 1, even though its field is declared last.
    artifactDetailsEClass = createEClass(EMFPackage.ARTIFACT_DETAILS);
    // This is ArtifactDetails' single feature. Its opposite, ArtifactDetail.detailsContainer, is
    // created above but paired with it only in the second pass.
    createEReference(artifactDetailsEClass, EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS);
    
    // Four attributes, created in the order that getArtifactConstraint_CountType through _Type
    // read them, at positions 0 to 3.
    artifactConstraintEClass = createEClass(EMFPackage.ARTIFACT_CONSTRAINT);
    createEAttribute(artifactConstraintEClass, EMFPackage.ARTIFACT_CONSTRAINT__COUNT_TYPE);
    createEAttribute(artifactConstraintEClass, EMFPackage.ARTIFACT_CONSTRAINT__COUNT);
    createEAttribute(artifactConstraintEClass, EMFPackage.ARTIFACT_CONSTRAINT__MATCH_TYPE);
    createEAttribute(artifactConstraintEClass, EMFPackage.ARTIFACT_CONSTRAINT__TYPE);

    artifactGroupingEClass = createEClass(EMFPackage.ARTIFACT_GROUPING);
    // ArtifactGrouping's only feature, read at position 0 by getArtifactGrouping_Constraints.
    createEReference(artifactGroupingEClass, EMFPackage.ARTIFACT_GROUPING__CONSTRAINTS);

    // No features. This abstract base lets the grouping subclasses start their own feature ids at
    // 0.
    constraintGroupingEClass = createEClass(EMFPackage.CONSTRAINT_GROUPING);

    attributeGroupingEClass = createEClass(EMFPackage.ATTRIBUTE_GROUPING);
    createEReference(attributeGroupingEClass, EMFPackage.ATTRIBUTE_GROUPING__CONSTRAINTS);

    // Created before its supertype AttributeConfig. The supertype link is added only in the second
    // pass, so the creation order of related classes does not matter here.
    attributeConstraintEClass = createEClass(EMFPackage.ATTRIBUTE_CONSTRAINT);
    createEAttribute(attributeConstraintEClass, EMFPackage.ATTRIBUTE_CONSTRAINT__ATTRIBUTE_NAME);
    createEAttribute(attributeConstraintEClass, EMFPackage.ATTRIBUTE_CONSTRAINT__REQUIRED);
    createEAttribute(attributeConstraintEClass, EMFPackage.ATTRIBUTE_CONSTRAINT__AUTHORIZED_UPDATE_USER_IDS);

    // No features. This abstract base of AttributeConstraint and AttributeSection lets them number
    // their features from 0.
    attributeConfigEClass = createEClass(EMFPackage.ATTRIBUTE_CONFIG);

    categoryGroupingEClass = createEClass(EMFPackage.CATEGORY_GROUPING);
    createEAttribute(categoryGroupingEClass, EMFPackage.CATEGORY_GROUPING__CLASSIFICATION_SCHEMA_UR_IS);

    // The same two leading attributes as ArtifactConstraint, followed by two strings.
    relationshipConstraintEClass = createEClass(EMFPackage.RELATIONSHIP_CONSTRAINT);
    createEAttribute(relationshipConstraintEClass, EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT_TYPE);
    createEAttribute(relationshipConstraintEClass, EMFPackage.RELATIONSHIP_CONSTRAINT__COUNT);
    createEAttribute(relationshipConstraintEClass, EMFPackage.RELATIONSHIP_CONSTRAINT__RELATIONSHIP);
    createEAttribute(relationshipConstraintEClass, EMFPackage.RELATIONSHIP_CONSTRAINT__REQUIRED_ASSET_TYPE);

    // Reference first, attribute second. getRelationshipGrouping_Constraints reads position 0 and
    // getRelationshipGrouping_OnlyThese reads position 1.
    relationshipGroupingEClass = createEClass(EMFPackage.RELATIONSHIP_GROUPING);
    createEReference(relationshipGroupingEClass, EMFPackage.RELATIONSHIP_GROUPING__CONSTRAINTS);
    createEAttribute(relationshipGroupingEClass, EMFPackage.RELATIONSHIP_GROUPING__ONLY_THESE);

    // Five attributes at positions 0 to 4, inherited by AttributeUnrestricted, AttributeRestricted
    // and AttributeSetting.
    attributeEClass = createEClass(EMFPackage.ATTRIBUTE);
    createEAttribute(attributeEClass, EMFPackage.ATTRIBUTE__NAME);
    createEAttribute(attributeEClass, EMFPackage.ATTRIBUTE__URI_STRING);
    createEAttribute(attributeEClass, EMFPackage.ATTRIBUTE__DESCRIPTION);
    createEAttribute(attributeEClass, EMFPackage.ATTRIBUTE__CONFIGURATION);
    createEAttribute(attributeEClass, EMFPackage.ATTRIBUTE__ATTRIBUTE_TYPE_ID);

    // The three containment references come before the packageType attribute, matching the
    // getters' positions 0 to 3.
    assetTypeConfigurationEClass = createEClass(EMFPackage.ASSET_TYPE_CONFIGURATION);
    createEReference(assetTypeConfigurationEClass, EMFPackage.ASSET_TYPE_CONFIGURATION__ATTRIBUTES);
    createEReference(assetTypeConfigurationEClass, EMFPackage.ASSET_TYPE_CONFIGURATION__CONSTRAINTS);
    createEReference(assetTypeConfigurationEClass, EMFPackage.ASSET_TYPE_CONFIGURATION__INDEXING_RULES);
    createEAttribute(assetTypeConfigurationEClass, EMFPackage.ASSET_TYPE_CONFIGURATION__PACKAGE_TYPE);

    // Four attributes, then the fileSelections reference at position 4.
    indexingRuleEClass = createEClass(EMFPackage.INDEXING_RULE);
    createEAttribute(indexingRuleEClass, EMFPackage.INDEXING_RULE__ID);
    createEAttribute(indexingRuleEClass, EMFPackage.INDEXING_RULE__NAME);
    createEAttribute(indexingRuleEClass, EMFPackage.INDEXING_RULE__DESCRIPTION);
    createEAttribute(indexingRuleEClass, EMFPackage.INDEXING_RULE__TYPE);
    createEReference(indexingRuleEClass, EMFPackage.INDEXING_RULE__FILE_SELECTIONS);

    // type at position 0, pattern at position 1.
    fileSelectionEClass = createEClass(EMFPackage.FILE_SELECTION);
    createEAttribute(fileSelectionEClass, EMFPackage.FILE_SELECTION__TYPE);
    createEAttribute(fileSelectionEClass, EMFPackage.FILE_SELECTION__PATTERN);

    // feature ids of subclasses continue after the 5 inherited Attribute features
    attributeUnrestrictedEClass = createEClass(EMFPackage.ATTRIBUTE_UNRESTRICTED);
    createEAttribute(attributeUnrestrictedEClass, EMFPackage.ATTRIBUTE_UNRESTRICTED__SINGLE_SETTING);

    // singleSetting at 0, then the settings reference at 1, as the two AttributeRestricted getters
    // expect.
    attributeRestrictedEClass = createEClass(EMFPackage.ATTRIBUTE_RESTRICTED);
    createEAttribute(attributeRestrictedEClass, EMFPackage.ATTRIBUTE_RESTRICTED__SINGLE_SETTING);
    createEReference(attributeRestrictedEClass, EMFPackage.ATTRIBUTE_RESTRICTED__SETTINGS);

    // Inherits Attribute's five features and adds none.
    attributeSettingEClass = createEClass(EMFPackage.ATTRIBUTE_SETTING);

    // One reference, read at position 0.
    xmlArtifactConstraintGroupingEClass = createEClass(EMFPackage.XML_ARTIFACT_CONSTRAINT_GROUPING);
    createEReference(xmlArtifactConstraintGroupingEClass, EMFPackage.XML_ARTIFACT_CONSTRAINT_GROUPING__CONSTRAINTS);

    // Attributes and references interleave here. Each call's place fixes the position its getter
    // reads, from xpath at 0 to artifactMatches at 4.
    xmlArtifactCategoryConstraintEClass = createEClass(EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT);
    createEAttribute(xmlArtifactCategoryConstraintEClass, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH);
    createEAttribute(xmlArtifactCategoryConstraintEClass, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN);
    createEReference(xmlArtifactCategoryConstraintEClass, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES);
    createEAttribute(xmlArtifactCategoryConstraintEClass, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS);
    createEReference(xmlArtifactCategoryConstraintEClass, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES);

    // Two attributes, prefix at 0 and URI at 1.
    namespaceMappingEClass = createEClass(EMFPackage.NAMESPACE_MAPPING);
    createEAttribute(namespaceMappingEClass, EMFPackage.NAMESPACE_MAPPING__PREFIX);
    createEAttribute(namespaceMappingEClass, EMFPackage.NAMESPACE_MAPPING__URI);

    // matchType at 0 and matchPattern at 1.
    artifactMatchEClass = createEClass(EMFPackage.ARTIFACT_MATCH);
    createEAttribute(artifactMatchEClass, EMFPackage.ARTIFACT_MATCH__MATCH_TYPE);
    createEAttribute(artifactMatchEClass, EMFPackage.ARTIFACT_MATCH__MATCH_PATTERN);

    // Created before XMLElementIndexingEntry, the type of its only reference. That type is
    // attached in the second pass, so the creation order here is free.
    xmlArtifactIndexingRuleEClass = createEClass(EMFPackage.XML_ARTIFACT_INDEXING_RULE);
    // IndexingRule owns feature ids 0 to 4, so the only feature declared here gets id 5.
    createEReference(xmlArtifactIndexingRuleEClass, EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS);

    // Three attributes at positions 0 to 2: element, allAttributes and attributes.
    xmlElementIndexingEntryEClass = createEClass(EMFPackage.XML_ELEMENT_INDEXING_ENTRY);
    createEAttribute(xmlElementIndexingEntryEClass, EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT);
    createEAttribute(xmlElementIndexingEntryEClass, EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES);
    createEAttribute(xmlElementIndexingEntryEClass, EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES);

    // Three references in column1, column2, hiddenColumn order. Since all three share a type, a
    // swap here would go unnoticed by the casts.
    attribute751GroupingEClass = createEClass(EMFPackage.ATTRIBUTE751_GROUPING);
    createEReference(attribute751GroupingEClass, EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1);
    createEReference(attribute751GroupingEClass, EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2);
    createEReference(attribute751GroupingEClass, EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN);

    // name before constraints, at positions 0 and 1.
    attributeSectionEClass = createEClass(EMFPackage.ATTRIBUTE_SECTION);
    createEAttribute(attributeSectionEClass, EMFPackage.ATTRIBUTE_SECTION__NAME);
    createEReference(attributeSectionEClass, EMFPackage.ATTRIBUTE_SECTION__CONSTRAINTS);

    // Enum ids continue after the last class id, 25. ConstraintMatch is created before
    // ArtifactConstraintType, the reverse of the field order.
    constraintMatchEEnum = createEEnum(EMFPackage.CONSTRAINT_MATCH);
    artifactConstraintTypeEEnum = createEEnum(EMFPackage.ARTIFACT_CONSTRAINT_TYPE);
    // Enums have no features, so only their creation order matters in this pass. Their literals
    // are added in the second pass.
    subscriptionTypeEEnum = createEEnum(EMFPackage.SUBSCRIPTION_TYPE);
    subscriptionFrequencyEEnum = createEEnum(EMFPackage.SUBSCRIPTION_FREQUENCY);
    managementStyleEEnum = createEEnum(EMFPackage.MANAGEMENT_STYLE);
    assetRelationshipKindEEnum = createEEnum(EMFPackage.ASSET_RELATIONSHIP_KIND);
    classificationSchemaShareEEnum = createEEnum(EMFPackage.CLASSIFICATION_SCHEMA_SHARE);
    classificationSchemaCommunityAccessEEnum = createEEnum(EMFPackage.CLASSIFICATION_SCHEMA_COMMUNITY_ACCESS);
    // IndexingRuleType is the type of IndexingRule's derived type attribute.
    indexingRuleTypeEEnum = createEEnum(EMFPackage.INDEXING_RULE_TYPE);
    fileSelectionTypeEEnum = createEEnum(EMFPackage.FILE_SELECTION_TYPE);
    // PackageType types AssetTypeConfiguration.packageType.
    packageTypeEEnum = createEEnum(EMFPackage.PACKAGE_TYPE);
    userStatusEEnum = createEEnum(EMFPackage.USER_STATUS);
    favoriteTypeEEnum = createEEnum(EMFPackage.FAVORITE_TYPE);
    assetPendingStatusEEnum = createEEnum(EMFPackage.ASSET_PENDING_STATUS);
    expressionMatchEEnum = createEEnum(EMFPackage.EXPRESSION_MATCH);
    
    // Data types take the last ids, 41 to 43. Their order here differs from the field order.
    timestampEDataType = createEDataType(EMFPackage.TIMESTAMP);
    assetEDataType = createEDataType(EMFPackage.ASSET);
    artifactEDataType = createEDataType(EMFPackage.ARTIFACT);
  }

  private boolean isInitialized = false;

  /**
   * Second pass: sets names, supertypes, types, bounds and defaults. It relies on every classifier
   * and feature from createPackageContents. Run earlier, the fields are null and the index getters
   * fail on empty feature lists.
   */
  public void initializePackageContents() {
    if (isInitialized) return;
    // Raised at the start of the pass. If the pass throws partway through, a later call does not
    // retry it.
    isInitialized = true;

    // Name and prefix come from EMFPackage constants. setNsURI repeats the URI the constructor
    // registered, so the package's own nsURI and its registry key agree.
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Supertypes are attached before the classes are initialized. The feature ids chosen in
    // createPackageContents already assume these links, e.g. AttributeUnrestricted's own feature
    // is id 5 after Attribute's five.
    artifactGroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    // Each add links a class to a supertype object created in the first pass. The this.get...
    // calls only read fields, so this block needs the first pass but none of the init calls below.
    attributeGroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    // AttributeConstraint and AttributeSection (linked at the end of this block) share
    // AttributeConfig as supertype. That shared type lets both sit in the Attribute751Grouping
    // columns.
    attributeConstraintEClass.getESuperTypes().add(this.getAttributeConfig());
    categoryGroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    relationshipGroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    // Each of the three Attribute subclasses inherits the five Attribute features, including the
    // attributeTypeId default and the unsettable configuration.
    attributeUnrestrictedEClass.getESuperTypes().add(this.getAttribute());
    attributeRestrictedEClass.getESuperTypes().add(this.getAttribute());
    attributeSettingEClass.getESuperTypes().add(this.getAttribute());
    xmlArtifactConstraintGroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    // XMLArtifactIndexingRule is the only subclass of the abstract IndexingRule here. It is
    // therefore the only kind this package offers for AssetTypeConfiguration.indexingRules.
    xmlArtifactIndexingRuleEClass.getESuperTypes().add(this.getIndexingRule());
    attribute751GroupingEClass.getESuperTypes().add(this.getConstraintGrouping());
    attributeSectionEClass.getESuperTypes().add(this.getAttributeConfig());

    // Bounds 1, 1 mark a required single value. Most features in this package are unordered
    // (!IS_ORDERED).
    initEClass(artifactDetailEClass, ArtifactDetail.class, "ArtifactDetail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A required long with no default literal. Its reflective default is the primitive long
    // default, 0.
    initEAttribute(getArtifactDetail_Size(), ecorePackage.getELong(), "size", null, 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getArtifactDetail_CreationDate(), this.getTimestamp(), "creationDate", null, 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Required single strings with no default literal, so their reflective default is null. The
    // lower bound of 1 is a model rule and does not stop a new ArtifactDetail from holding null
    // here.
    initEAttribute(getArtifactDetail_Name(), ecorePackage.getEString(), "name", null, 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getArtifactDetail_Path(), ecorePackage.getEString(), "path", null, 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Container end of a bidirectional pair: each ArtifactDetail points back to the
    // ArtifactDetails that holds it. This end is non-composite and its opposite is the
    // containment, so setting either end updates the other.
    initEReference(getArtifactDetail_DetailsContainer(), this.getArtifactDetails(), this.getArtifactDetails_ArtifactDetails(), "detailsContainer", null, 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The default is a string literal, converted through the Timestamp data type set up further
    // below.
    initEAttribute(getArtifactDetail_LastModifiedDate(), this.getTimestamp(), "lastModifiedDate", "2006-01-01 12:00:00.0", 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);    
    // A default of -1, given as a string and parsed as a long.
    initEAttribute(getArtifactDetail_Adler32CRC(), ecorePackage.getELong(), "adler32CRC", "-1", 1, 1, ArtifactDetail.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Declares an operation with no stored feature behind it, returning exactly one Artifact.
    addEOperation(artifactDetailEClass, this.getArtifact(), "getArtifact", 1, 1, IS_UNIQUE, !IS_ORDERED);
    
    // ArtifactDetails contains the ArtifactDetail objects. It also carries two operations,
    // getManifest and setManifest, both typed by the Asset data type.
    initEClass(artifactDetailsEClass, ArtifactDetails.class, "ArtifactDetails", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Containment list with no upper limit (-1). An ArtifactDetail belongs to one ArtifactDetails
    // at a time, and adding it to another list removes it from the first.
    initEReference(getArtifactDetails_ArtifactDetails(), this.getArtifactDetail(), this.getArtifactDetail_DetailsContainer(), "artifactDetails", null, 0, -1, ArtifactDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Exactly one Asset result, unique and unordered. It is built through the seven-argument
    // addEOperation defined at the bottom of this class.
    addEOperation(artifactDetailsEClass, getAsset(), "getManifest", 1, 1, IS_UNIQUE, !IS_ORDERED);
    // A null return type makes setManifest void; its single Asset parameter is added on the next
    // line.
    EOperation op = addEOperation(artifactDetailsEClass, null, "setManifest");
    // The same bounds and flags as getManifest's result: a single required Asset parameter named
    // manifest.
    addEParameter(op, getAsset(), "manifest", 1, 1, IS_UNIQUE, !IS_ORDERED);

    initEClass(artifactConstraintEClass, ArtifactConstraint.class, "ArtifactConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // An enum-typed attribute with no default literal takes the EEnum's first literal as its
    // reflective default. Here that is ConstraintMatch.EXACTLY_LITERAL, which is added first
    // below.
    initEAttribute(getArtifactConstraint_CountType(), this.getConstraintMatch(), "countType", null, 1, 1, ArtifactConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A required int with no default literal, so it defaults to 0.
    initEAttribute(getArtifactConstraint_Count(), ecorePackage.getEInt(), "count", null, 1, 1, ArtifactConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Defaults reflectively to the first ArtifactConstraintType literal, FORMAT_LITERAL.
    initEAttribute(getArtifactConstraint_MatchType(), this.getArtifactConstraintType(), "matchType", null, 1, 1, ArtifactConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A free-form string kept beside the enum-typed matchType.
    initEAttribute(getArtifactConstraint_Type(), ecorePackage.getEString(), "type", null, 1, 1, ArtifactConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(artifactGroupingEClass, ArtifactGrouping.class, "ArtifactGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // This and the other composite references make the container own its children. Children are
    // saved with it, and a child moved to another container leaves the previous one.
    initEReference(getArtifactGrouping_Constraints(), this.getArtifactConstraint(), null, "constraints", null, 0, -1, ArtifactGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Abstract, so only subclasses are instantiated. AssetTypeConfiguration.constraints can hold
    // any mix of them.
    initEClass(constraintGroupingEClass, ConstraintGrouping.class, "ConstraintGrouping", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(attributeGroupingEClass, AttributeGrouping.class, "AttributeGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // AttributeGrouping contains its AttributeConstraint objects without an opposite. A constraint
    // reaches its grouping only through eContainer().
    initEReference(getAttributeGrouping_Constraints(), this.getAttributeConstraint(), null, "constraints", null, 0, -1, AttributeGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(attributeConstraintEClass, AttributeConstraint.class, "AttributeConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAttributeConstraint_AttributeName(), ecorePackage.getEString(), "attributeName", null, 1, 1, AttributeConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A required boolean without a default literal, so it reads false until set.
    initEAttribute(getAttributeConstraint_Required(), ecorePackage.getEBoolean(), "required", null, 1, 1, AttributeConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Upper bound -1: a list of user ids that may be empty.
    initEAttribute(getAttributeConstraint_AuthorizedUpdateUserIds(), ecorePackage.getEString(), "authorizedUpdateUserIds", null, 0, -1, AttributeConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);    

    // Abstract with no features. It serves as the shared type of the Attribute751Grouping column
    // references.
    initEClass(attributeConfigEClass, AttributeConfig.class, "AttributeConfig", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(categoryGroupingEClass, CategoryGrouping.class, "CategoryGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A list of strings that may be empty, declared unique and unordered.
    initEAttribute(getCategoryGrouping_ClassificationSchemaURIs(), ecorePackage.getEString(), "classificationSchemaURIs", null, 0, -1, CategoryGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(relationshipConstraintEClass, RelationshipConstraint.class, "RelationshipConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Like ArtifactConstraint.countType, it defaults reflectively to EXACTLY_LITERAL, the first
    // ConstraintMatch literal.
    initEAttribute(getRelationshipConstraint_CountType(), this.getConstraintMatch(), "countType", null, 1, 1, RelationshipConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getRelationshipConstraint_Count(), ecorePackage.getEInt(), "count", null, 1, 1, RelationshipConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getRelationshipConstraint_Relationship(), ecorePackage.getEString(), "relationship", null, 1, 1, RelationshipConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getRelationshipConstraint_RequiredAssetType(), ecorePackage.getEString(), "requiredAssetType", null, 1, 1, RelationshipConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(relationshipGroupingEClass, RelationshipGrouping.class, "RelationshipGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Contains RelationshipConstraint objects with no back reference, as in the other groupings.
    initEReference(getRelationshipGrouping_Constraints(), this.getRelationshipConstraint(), null, "constraints", null, 0, -1, RelationshipGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A required boolean with no default literal, so false until set.
    initEAttribute(getRelationshipGrouping_OnlyThese(), ecorePackage.getEBoolean(), "onlyThese", null, 1, 1, RelationshipGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Abstract, so only AttributeUnrestricted, AttributeRestricted and AttributeSetting can be
    // instantiated. Each of them reads these five features through the getAttribute_ getters.
    initEClass(attributeEClass, Attribute.class, "Attribute", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // name, uriString and description are required single strings with no default literal.
    initEAttribute(getAttribute_Name(), ecorePackage.getEString(), "name", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getAttribute_UriString(), ecorePackage.getEString(), "uriString", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getAttribute_Description(), ecorePackage.getEString(), "description", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Unsettable: the attribute records whether it was set at all, so an explicit value, including
    // null, differs from never set.
    initEAttribute(getAttribute_Configuration(), ecorePackage.getEString(), "configuration", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // An Attribute read before assignment reports the literal "text" rather than null.
    initEAttribute(getAttribute_AttributeTypeId(), ecorePackage.getEString(), "attributeTypeId", "text", 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(assetTypeConfigurationEClass, AssetTypeConfiguration.class, "AssetTypeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Typed by the abstract Attribute, so the list can hold any of its three concrete subclasses.
    // Unlike constraints and indexingRules below, it is not unsettable.
    initEReference(getAssetTypeConfiguration_Attributes(), this.getAttribute(), null, "attributes", null, 0, -1, AssetTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Holds any concrete ConstraintGrouping subclass. Because it is unsettable, an empty list that
    // was set can be told apart from one never set.
    initEReference(getAssetTypeConfiguration_Constraints(), this.getConstraintGrouping(), null, "constraints", null, 0, -1, AssetTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Unsettable like constraints, and typed by the abstract IndexingRule.
    initEReference(getAssetTypeConfiguration_IndexingRules(), this.getIndexingRule(), null, "indexingRules", null, 0, -1, AssetTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Optional (0..1) and unsettable, with the PackageType literal named None as its default.
    initEAttribute(getAssetTypeConfiguration_PackageType(), this.getPackageType(), "packageType", "None", 0, 1, AssetTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(indexingRuleEClass, IndexingRule.class, "IndexingRule", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Despite its name, it is flagged !IS_ID. EMF therefore does not treat it as the class's ID
    // attribute, and a resource does not look objects up by it.
    initEAttribute(getIndexingRule_Id(), ecorePackage.getEString(), "id", null, 1, 1, IndexingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getIndexingRule_Name(), ecorePackage.getEString(), "name", null, 1, 1, IndexingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getIndexingRule_Description(), ecorePackage.getEString(), "description", null, 1, 1, IndexingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Derived, transient, volatile and unchangeable: the value is computed on each read, never
    // stored or serialized, and has no setter. IndexingRuleType has a single literal.
    initEAttribute(getIndexingRule_Type(), this.getIndexingRuleType(), "type", null, 1, 1, IndexingRule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
    // Lower bound 1: a valid rule needs at least one file selection. EMF checks bounds in
    // validation, not when adding.
    initEReference(getIndexingRule_FileSelections(), this.getFileSelection(), null, "fileSelections", null, 1, -1, IndexingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(fileSelectionEClass, FileSelection.class, "FileSelection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // type defaults reflectively to ANY_LITERAL, the first FileSelectionType literal. pattern has
    // no default literal.
    initEAttribute(getFileSelection_Type(), this.getFileSelectionType(), "type", null, 1, 1, FileSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getFileSelection_Pattern(), ecorePackage.getEString(), "pattern", null, 1, 1, FileSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(attributeUnrestrictedEClass, AttributeUnrestricted.class, "AttributeUnrestricted", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Defaults to true. AttributeRestricted below gives no default literal, so its singleSetting
    // falls back to false, the EBoolean default.
    initEAttribute(getAttributeUnrestricted_SingleSetting(), ecorePackage.getEBoolean(), "singleSetting", "true", 1, 1, AttributeUnrestricted.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(attributeRestrictedEClass, AttributeRestricted.class, "AttributeRestricted", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAttributeRestricted_SingleSetting(), ecorePackage.getEBoolean(), "singleSetting", null, 1, 1, AttributeRestricted.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The settings are AttributeSetting objects, which are Attributes themselves.
    initEReference(getAttributeRestricted_Settings(), this.getAttributeSetting(), null, "settings", null, 0, -1, AttributeRestricted.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Concrete but adds nothing to Attribute. It is the element type of
    // AttributeRestricted.settings.
    initEClass(attributeSettingEClass, AttributeSetting.class, "AttributeSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(xmlArtifactConstraintGroupingEClass, XMLArtifactConstraintGrouping.class, "XMLArtifactConstraintGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The only place in this package where XMLArtifactCategoryConstraint objects are contained.
    initEReference(getXMLArtifactConstraintGrouping_Constraints(), this.getXMLArtifactCategoryConstraint(), null, "constraints", null, 0, -1, XMLArtifactConstraintGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(xmlArtifactCategoryConstraintEClass, XMLArtifactCategoryConstraint.class, "XMLArtifactCategoryConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // xpath and xMatchPattern are required single strings.
    initEAttribute(getXMLArtifactCategoryConstraint_Xpath(), ecorePackage.getEString(), "xpath", null, 1, 1, XMLArtifactCategoryConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getXMLArtifactCategoryConstraint_XMatchPattern(), ecorePackage.getEString(), "xMatchPattern", null, 1, 1, XMLArtifactCategoryConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Contains zero or more NamespaceMapping objects, without a back reference.
    initEReference(getXMLArtifactCategoryConstraint_Namespaces(), this.getNamespaceMapping(), null, "namespaces", null, 0, -1, XMLArtifactCategoryConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getXMLArtifactCategoryConstraint_CategoryURIs(), ecorePackage.getEString(), "categoryURIs", null, 0, -1, XMLArtifactCategoryConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Contains ArtifactMatch objects. This is the only place in this package where ArtifactMatch
    // is contained.
    initEReference(getXMLArtifactCategoryConstraint_ArtifactMatches(), this.getArtifactMatch(), null, "artifactMatches", null, 0, -1, XMLArtifactCategoryConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(namespaceMappingEClass, NamespaceMapping.class, "NamespaceMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getNamespaceMapping_Prefix(), ecorePackage.getEString(), "prefix", null, 1, 1, NamespaceMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // The feature name is the upper-case string URI. Reflective lookup by name and serialization
    // use that string, not the getter name.
    initEAttribute(getNamespaceMapping_URI(), ecorePackage.getEString(), "URI", null, 1, 1, NamespaceMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(artifactMatchEClass, ArtifactMatch.class, "ArtifactMatch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Defaults reflectively to FORMAT_LITERAL, like ArtifactConstraint.matchType.
    initEAttribute(getArtifactMatch_MatchType(), this.getArtifactConstraintType(), "matchType", null, 1, 1, ArtifactMatch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEAttribute(getArtifactMatch_MatchPattern(), ecorePackage.getEString(), "matchPattern", null, 1, 1, ArtifactMatch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(xmlArtifactIndexingRuleEClass, XMLArtifactIndexingRule.class, "XMLArtifactIndexingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Lower bound 0, so an XMLArtifactIndexingRule may list no elements. Its inherited
    // fileSelections still needs at least one.
    initEReference(getXMLArtifactIndexingRule_Elements(), this.getXMLElementIndexingEntry(), null, "elements", null, 0, -1, XMLArtifactIndexingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(xmlElementIndexingEntryEClass, XMLElementIndexingEntry.class, "XMLElementIndexingEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getXMLElementIndexingEntry_Element(), ecorePackage.getEString(), "element", null, 1, 1, XMLElementIndexingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A required boolean with no default literal, so false until set.
    initEAttribute(getXMLElementIndexingEntry_AllAttributes(), ecorePackage.getEBoolean(), "allAttributes", null, 1, 1, XMLElementIndexingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // A multi-valued string list that may be empty.
    initEAttribute(getXMLElementIndexingEntry_Attributes(), ecorePackage.getEString(), "attributes", null, 0, -1, XMLElementIndexingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(attribute751GroupingEClass, Attribute751Grouping.class, "Attribute751Grouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Three containment lists typed by the abstract AttributeConfig, so each column can mix
    // AttributeConstraint and AttributeSection objects. One object sits in only one column at a
    // time.
    initEReference(getAttribute751Grouping_Column1(), this.getAttributeConfig(), null, "column1", null, 0, -1, Attribute751Grouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // column2 and hiddenColumn repeat column1's settings. Only their names and positions differ.
    initEReference(getAttribute751Grouping_Column2(), this.getAttributeConfig(), null, "column2", null, 0, -1, Attribute751Grouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    initEReference(getAttribute751Grouping_HiddenColumn(), this.getAttributeConfig(), null, "hiddenColumn", null, 0, -1, Attribute751Grouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(attributeSectionEClass, AttributeSection.class, "AttributeSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAttributeSection_Name(), ecorePackage.getEString(), "name", null, 1, 1, AttributeSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Contains AttributeConstraint objects. A constraint placed here and then added to an
    // AttributeGrouping or a column leaves this section, since an object has only one container.
    initEReference(getAttributeSection_Constraints(), this.getAttributeConstraint(), null, "constraints", null, 0, -1, AttributeSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    // Literals are appended in call order, and that order is what getELiterals() reports. The
    // literal values come from the enum classes themselves.
    initEEnum(constraintMatchEEnum, ConstraintMatch.class, "ConstraintMatch");
    // EXACTLY_LITERAL is added first, which makes it the reflective default of both countType
    // attributes. Moving another literal ahead of it would change that default.
    addEEnumLiteral(constraintMatchEEnum, ConstraintMatch.EXACTLY_LITERAL);
    addEEnumLiteral(constraintMatchEEnum, ConstraintMatch.SAME_OR_MORE_LITERAL);
    addEEnumLiteral(constraintMatchEEnum, ConstraintMatch.SAME_OR_LESS_LITERAL);

    initEEnum(artifactConstraintTypeEEnum, ArtifactConstraintType.class, "ArtifactConstraintType");
    // FORMAT_LITERAL comes first, so it is the reflective default of both
    // ArtifactConstraint.matchType and ArtifactMatch.matchType.
    addEEnumLiteral(artifactConstraintTypeEEnum, ArtifactConstraintType.FORMAT_LITERAL);
    addEEnumLiteral(artifactConstraintTypeEEnum, ArtifactConstraintType.TYPE_LITERAL);
    addEEnumLiteral(artifactConstraintTypeEEnum, ArtifactConstraintType.FILE_EXTENSION_LITERAL);
    addEEnumLiteral(artifactConstraintTypeEEnum, ArtifactConstraintType.FILENAME_LITERAL);

    initEEnum(subscriptionTypeEEnum, SubscriptionType.class, "SubscriptionType");
    addEEnumLiteral(subscriptionTypeEEnum, SubscriptionType.SEARCH_LITERAL);
    addEEnumLiteral(subscriptionTypeEEnum, SubscriptionType.ASSET_LITERAL);
    addEEnumLiteral(subscriptionTypeEEnum, SubscriptionType.FORUM_LITERAL);
    addEEnumLiteral(subscriptionTypeEEnum, SubscriptionType.TOPIC_LITERAL);

    initEEnum(subscriptionFrequencyEEnum, SubscriptionFrequency.class, "SubscriptionFrequency");
    addEEnumLiteral(subscriptionFrequencyEEnum, SubscriptionFrequency.WEEKLY_LITERAL);
    addEEnumLiteral(subscriptionFrequencyEEnum, SubscriptionFrequency.DAILY_LITERAL);
    addEEnumLiteral(subscriptionFrequencyEEnum, SubscriptionFrequency.MONTHLY_LITERAL);
    addEEnumLiteral(subscriptionFrequencyEEnum, SubscriptionFrequency.IMMEDIATE_LITERAL);
    addEEnumLiteral(subscriptionFrequencyEEnum, SubscriptionFrequency.DEFAULT_LITERAL);

    initEEnum(managementStyleEEnum, ManagementStyle.class, "ManagementStyle");
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.STANDARD_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.REMOTE_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.SHADOW_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.COMMUNITY_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.COMMUNITY_RESOURCE_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.READ_ONLY_LITERAL);
    addEEnumLiteral(managementStyleEEnum, ManagementStyle.LOCKED_LITERAL);

    initEEnum(assetRelationshipKindEEnum, AssetRelationshipKind.class, "AssetRelationshipKind");
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.OWNER_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.REVIEWER_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.REVIEW_BOARD_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.STANDARD_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.SEARCH_OBSOLETE_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.READ_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.DOWNLOAD_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.SUBMITTER_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.PENDING_READ_LITERAL);
    addEEnumLiteral(assetRelationshipKindEEnum, AssetRelationshipKind.PERMISSION_LITERAL);

    initEEnum(classificationSchemaShareEEnum, ClassificationSchemaShare.class, "ClassificationSchemaShare");
    addEEnumLiteral(classificationSchemaShareEEnum, ClassificationSchemaShare.GLOBAL_LITERAL);
    addEEnumLiteral(classificationSchemaShareEEnum, ClassificationSchemaShare.RESTRICTED_LITERAL);
    addEEnumLiteral(classificationSchemaShareEEnum, ClassificationSchemaShare.PRIVATE_LITERAL);
    addEEnumLiteral(classificationSchemaShareEEnum, ClassificationSchemaShare.SYSTEM_LITERAL);

    initEEnum(classificationSchemaCommunityAccessEEnum, ClassificationSchemaCommunityAccess.class, "ClassificationSchemaCommunityAccess");
    addEEnumLiteral(classificationSchemaCommunityAccessEEnum, ClassificationSchemaCommunityAccess.READ_LITERAL);
    addEEnumLiteral(classificationSchemaCommunityAccessEEnum, ClassificationSchemaCommunityAccess.UPDATE_LITERAL);

    initEEnum(indexingRuleTypeEEnum, IndexingRuleType.class, "IndexingRuleType");
    addEEnumLiteral(indexingRuleTypeEEnum, IndexingRuleType.XML_ARTIFACT_LITERAL);

    initEEnum(fileSelectionTypeEEnum, FileSelectionType.class, "FileSelectionType");
    // ANY_LITERAL comes first, so it is the reflective default of FileSelection.type.
    addEEnumLiteral(fileSelectionTypeEEnum, FileSelectionType.ANY_LITERAL);
    addEEnumLiteral(fileSelectionTypeEEnum, FileSelectionType.EXTENSION_LITERAL);
    addEEnumLiteral(fileSelectionTypeEEnum, FileSelectionType.MIME_TYPE_LITERAL);

    initEEnum(packageTypeEEnum, PackageType.class, "PackageType");
    // NONE_LITERAL is first of the four. packageType still names its default explicitly as None
    // rather than relying on literal order.
    addEEnumLiteral(packageTypeEEnum, PackageType.NONE_LITERAL);
    addEEnumLiteral(packageTypeEEnum, PackageType.DOCUMENTATION_LITERAL);
    addEEnumLiteral(packageTypeEEnum, PackageType.BINARY_LITERAL);
    addEEnumLiteral(packageTypeEEnum, PackageType.INSTALLATION_LITERAL);

    initEEnum(userStatusEEnum, UserStatus.class, "UserStatus");
    addEEnumLiteral(userStatusEEnum, UserStatus.NOT_CUSTOMIZED_LITERAL);
    addEEnumLiteral(userStatusEEnum, UserStatus.CUSTOMIZED_LITERAL);

    initEEnum(favoriteTypeEEnum, FavoriteType.class, "FavoriteType");
    addEEnumLiteral(favoriteTypeEEnum, FavoriteType.SEARCH_RESULT_LITERAL);
    addEEnumLiteral(favoriteTypeEEnum, FavoriteType.DASHBOARD_SEARCH_SHORTCUT_LITERAL);

    initEEnum(assetPendingStatusEEnum, AssetPendingStatus.class, "AssetPendingStatus");
    addEEnumLiteral(assetPendingStatusEEnum, AssetPendingStatus.NOT_PENDING_LITERAL);
    addEEnumLiteral(assetPendingStatusEEnum, AssetPendingStatus.PENDING_LITERAL);
    addEEnumLiteral(assetPendingStatusEEnum, AssetPendingStatus.PENDING_COPY_LITERAL);

    initEEnum(expressionMatchEEnum, ExpressionMatch.class, "ExpressionMatch");
    addEEnumLiteral(expressionMatchEEnum, ExpressionMatch.EXACT_LITERAL);
    addEEnumLiteral(expressionMatchEEnum, ExpressionMatch.STARTS_WITH_LITERAL);
    addEEnumLiteral(expressionMatchEEnum, ExpressionMatch.CONTAINS_LITERAL);
    addEEnumLiteral(expressionMatchEEnum, ExpressionMatch.ENDS_WITH_LITERAL);
    addEEnumLiteral(expressionMatchEEnum, ExpressionMatch.REGULAR_EXPRESSION_LITERAL);

    // Instance classes here are existing Java types, not generated from the model. IS_SERIALIZABLE
    // lets values of these types be written as strings.
    initEDataType(timestampEDataType, Timestamp.class, "Timestamp", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
    // The Asset and Artifact instance classes come from the imported defaultprofile package. This
    // package declares them only to use them in operation signatures.
    initEDataType(assetEDataType, Asset.class, "Asset", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
    initEDataType(artifactEDataType, Artifact.class, "Artifact", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

    // Attaches the package to a resource under its namespace URI, so its classifiers get URIs that
    // serialized models can refer to. It runs only after all contents exist.
    createResource(eNS_URI);
    // Annotations come last because they attach to features initialized above.
    createExtendedMetaDataAnnotations();
  }

  /**
   * Uses the annotation source that EMF's ExtendedMetaData reads. Attribute's description and
   * configuration are written as XML elements rather than XML attributes. Each array holds key,
   * value pairs.
   */
  protected void createExtendedMetaDataAnnotations() {
    // This source string is the key that ExtendedMetaData looks up. The annotations below are read
    // only under this exact source.
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	  
    // kind set to element tells ExtendedMetaData-aware serialization to write description as a
    // child element of the Attribute's element instead of as an XML attribute.
    addAnnotation
      (getAttribute_Description(),
       source,
       new String[] {
    	"kind", "element"	  
       });			   
    addAnnotation
      (getAttribute_Configuration(),
       source,
       new String[] {
    	"kind", "element"	  
       });			   
  }

  /**
   * Sets uniqueness and ordering on the operation created by the inherited five-argument
   * addEOperation.
   */
  protected EOperation addEOperation(EClass owner, EClassifier type, String name, int lowerBound, int upperBound, boolean isUnique, boolean isOrdered) {
	  // Delegates owner, type, name and bounds to the inherited five-argument addEOperation, then
	  // sets the two flags that call lacks.
	  EOperation o = addEOperation(owner, type, name, lowerBound, upperBound);
	  o.setUnique(isUnique);
	  o.setOrdered(isOrdered);
	  return o;	
  }
	
  /**
   * Builds the parameter by hand and appends it, so parameters keep call order. setManifest gets
   * exactly one required Asset parameter.
   */
  protected EParameter addEParameter(EOperation owner, EClassifier type, String name, int lowerBound, int upperBound, boolean isUnique, boolean isOrdered) {
	  // Made by the inherited ecoreFactory field and filled in property by property before it is
	  // attached.
	  EParameter p = ecoreFactory.createEParameter();
	  p.setEType(type);
	  p.setName(name);
	  p.setLowerBound(lowerBound);
	  p.setUpperBound(upperBound);
	  p.setUnique(isUnique);
	  p.setOrdered(isOrdered);
	  // Appended only after every property is set, so the operation never holds a partly built
	  // parameter.
	  owner.getEParameters().add(p);
	  return p;
  }
}
