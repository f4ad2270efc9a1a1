package com.ibm.ram.common.emf;

import com.ibm.ram.common.emf.impl.EMFFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage
 * @generated
 */
public interface EMFFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EMFFactory eINSTANCE = EMFFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Artifact Detail</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Detail</em>'.
	 * @generated
	 */
	ArtifactDetail createArtifactDetail();

	/**
	 * Returns a new object of class '<em>Artifact Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Constraint</em>'.
	 * @generated
	 */
	ArtifactConstraint createArtifactConstraint();

	/**
	 * Returns a new object of class '<em>Artifact Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Grouping</em>'.
	 * @generated
	 */
	ArtifactGrouping createArtifactGrouping();

	/**
	 * Returns a new object of class '<em>Attribute Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Grouping</em>'.
	 * @generated
	 */
	AttributeGrouping createAttributeGrouping();

	/**
	 * Returns a new object of class '<em>Category Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Category Grouping</em>'.
	 * @generated
	 */
	CategoryGrouping createCategoryGrouping();

	/**
	 * Returns a new object of class '<em>Relationship Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship Constraint</em>'.
	 * @generated
	 */
	RelationshipConstraint createRelationshipConstraint();

	/**
	 * Returns a new object of class '<em>Relationship Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship Grouping</em>'.
	 * @generated
	 */
	RelationshipGrouping createRelationshipGrouping();

	/**
	 * Returns a new object of class '<em>Asset Type Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Asset Type Configuration</em>'.
	 * @generated
	 */
	AssetTypeConfiguration createAssetTypeConfiguration();

	/**
	 * Returns a new object of class '<em>File Selection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>File Selection</em>'.
	 * @generated
	 */
	FileSelection createFileSelection();

	/**
	 * Returns a new object of class '<em>Attribute Unrestricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Unrestricted</em>'.
	 * @generated
	 */
	AttributeUnrestricted createAttributeUnrestricted();

	/**
	 * Returns a new object of class '<em>Attribute Unrestricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Unrestricted</em>'.
	 * @generated
	 */
	AttributeUnrestricted createAttributeUnrestricted(String attribName, String attribValue);

	/**
	 * Returns a new object of class '<em>Attribute Unrestricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Unrestricted</em>'.
	 * @generated
	 */
	AttributeUnrestricted createAttributeUnrestricted(String attribName);

	/**
	 * Returns a new object of class '<em>Attribute Unrestricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Unrestricted</em>'.
	 * @generated
	 */
	AttributeUnrestricted createAttributeUnrestricted(String attribName, String attribValue, String attribType);

	/**
	 * Returns a new object of class '<em>Attribute Restricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Restricted</em>'.
	 * @generated
	 */
	AttributeRestricted createAttributeRestricted();

	/**
	 * Returns a new object of class '<em>Attribute Restricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Restricted</em>'.
	 * @generated
	 */
	AttributeRestricted createAttributeRestricted(String attribName, String attribValue, boolean attribRequired);

	/**
	 * Returns a new object of class '<em>Attribute Restricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Restricted</em>'.
	 * @generated
	 */
	AttributeRestricted createAttributeRestricted(String attribName);

	/**
	 * Returns a new object of class '<em>Attribute Restricted</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Restricted</em>'.
	 * @generated
	 */
	AttributeRestricted createAttributeRestricted(String attribName, String attribValue, String attribType, boolean attribRequired);

	/**
	 * Returns a new object of class '<em>Attribute Setting</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Setting</em>'.
	 * @generated
	 */
	AttributeSetting createAttributeSetting();

	/**
	 * Returns a new object of class '<em>XML Artifact Constraint Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XML Artifact Constraint Grouping</em>'.
	 * @generated
	 */
	XMLArtifactConstraintGrouping createXMLArtifactConstraintGrouping();

	/**
	 * Returns a new object of class '<em>XML Artifact Category Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XML Artifact Category Constraint</em>'.
	 * @generated
	 */
	XMLArtifactCategoryConstraint createXMLArtifactCategoryConstraint();

	/**
	 * Returns a new object of class '<em>Namespace Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Namespace Mapping</em>'.
	 * @generated
	 */
	NamespaceMapping createNamespaceMapping();

	/**
	 * Returns a new object of class '<em>Artifact Match</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Match</em>'.
	 * @generated
	 */
	ArtifactMatch createArtifactMatch();

	/**
	 * Returns a new object of class '<em>XML Artifact Indexing Rule</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XML Artifact Indexing Rule</em>'.
	 * @generated
	 */
	XMLArtifactIndexingRule createXMLArtifactIndexingRule();

	/**
	 * Returns a new object of class '<em>XML Element Indexing Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XML Element Indexing Entry</em>'.
	 * @generated
	 */
	XMLElementIndexingEntry createXMLElementIndexingEntry();

	/**
	 * Returns a new object of class '<em>Attribute Setting</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Setting</em>'.
	 * @generated
	 */
	AttributeSetting createAttributeSetting(String attribName, String attribValue);

	/**
	 * Returns a new object of class '<em>Attribute Setting</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Setting</em>'.
	 * @generated
	 */
	AttributeSetting createAttributeSetting(String attribName);

	/**
	 * Returns a new object of class '<em>Attribute Setting</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Setting</em>'.
	 * @generated
	 */
	AttributeSetting createAttributeSetting(String attribName, String attribValue, String attribType);

	/**
	 * Returns a new object of class '<em>Attribute Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Constraint</em>'.
	 * @generated
	 */
	AttributeConstraint createAttributeConstraint();

	/**
	 * Returns a new object of class '<em>Artifact Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Details</em>'.
	 * @generated
	 */
	ArtifactDetails createArtifactDetails();

	/**
	 * Returns a new object of class '<em>Attribute751 Grouping</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute751 Grouping</em>'.
	 * @generated
	 */
	Attribute751Grouping createAttribute751Grouping();

	/**
	 * Returns a new '<em>Attribute751 Grouping</em>' whose first column holds the required
	 * constraints every asset type has (owners, community, type and GUID).
	 * @return a new grouping with the default constraints.
	 */
	Attribute751Grouping createDefaultAttribute751Grouping();

	/**
	 * Returns a new object of class '<em>Attribute Section</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Section</em>'.
	 * @generated
	 */
	AttributeSection createAttributeSection();

	/**
	 * Converts an old attribute grouping into a 7.5.1 grouping: the default grouping with the old
	 * constraints added to its first column. The constraints are moved, not copied.
	 * @param oldGrouping the old grouping
	 * @return the new grouping, or <code>null</code> if the old one has no constraints.
	 */
	Attribute751Grouping migrateAttributeGrouping(AttributeGrouping oldGrouping);

	/**
	 * Converts a 7.5.1 grouping back into an old attribute grouping, moving every constraint
	 * except the defined ones, column by column and out of the sections, into one list.
	 * @param grouping the 7.5.1 grouping
	 * @return the old grouping, or <code>null</code> if no constraint was moved.
	 */
	AttributeGrouping regressAttributeGrouping(Attribute751Grouping grouping);

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EMFPackage getEMFPackage();

} // EMFFactory
