package com.ibm.ram.common.emf.util;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.ArtifactMatch;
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
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.FileSelection;
import com.ibm.ram.common.emf.IndexingRule;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.emf.XMLArtifactCategoryConstraint;
import com.ibm.ram.common.emf.XMLArtifactConstraintGrouping;
import com.ibm.ram.common.emf.XMLArtifactIndexingRule;
import com.ibm.ram.common.emf.XMLElementIndexingEntry;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.ram.common.emf.EMFPackage
 */
public class EMFAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static EMFPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public EMFAdapterFactory() {
		// The package is cached in a static field, so only the first factory built reads
		// EMFPackage.eINSTANCE and later instances reuse it. The nested EMFSwitch keeps its own
		// separate static copy taken from the same instance. isFactoryForType compares by
		// identity, so both copies must be that single object.
		if (modelPackage == null) {
			modelPackage = EMFPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Passing the package object itself counts as a match. A null argument falls through to
		// false, because null is never an EObject.
		if (object == modelPackage) {
			return true;
		}
		// The object's class must be owned directly by this package. An EObject whose class is
		// defined in another package returns false here, even if that class extends a model class.
		// createAdapter would still dispatch such an object through its first supertype.
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage ? true : false;
		}
		// Non-EObject values, including other Notifiers, are never claimed by this factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected EMFSwitch modelSwitch = new EMFSwitch() {
		// Every case returns whatever its create method returns. A null result makes EMFSwitch try
		// the next supertype's case, ending at defaultCase. Overriding one create method therefore
		// changes the adapter for that class and for any subclass whose own create method still
		// returns null.
		public Object caseArtifactDetail(ArtifactDetail object) {
			return createArtifactDetailAdapter();
		}

		public Object caseArtifactDetails(ArtifactDetails object) {
			return createArtifactDetailsAdapter();
		}

		public Object caseArtifactConstraint(ArtifactConstraint object) {
			return createArtifactConstraintAdapter();
		}

		public Object caseArtifactGrouping(ArtifactGrouping object) {
			return createArtifactGroupingAdapter();
		}

		// This case is the shared fallback for ArtifactGrouping, AttributeGrouping,
		// CategoryGrouping, RelationshipGrouping, XMLArtifactConstraintGrouping and
		// Attribute751Grouping. An adapter created here covers all of them unless their own create
		// method returns non-null first.
		public Object caseConstraintGrouping(ConstraintGrouping object) {
			return createConstraintGroupingAdapter();
		}

		public Object caseAttributeGrouping(AttributeGrouping object) {
			return createAttributeGroupingAdapter();
		}

		public Object caseAttributeConstraint(AttributeConstraint object) {
			return createAttributeConstraintAdapter();
		}

		// This case is the fallback for AttributeConstraint and AttributeSection.
		public Object caseAttributeConfig(AttributeConfig object) {
			return createAttributeConfigAdapter();
		}

		public Object caseCategoryGrouping(CategoryGrouping object) {
			return createCategoryGroupingAdapter();
		}

		public Object caseRelationshipConstraint(RelationshipConstraint object) {
			return createRelationshipConstraintAdapter();
		}

		public Object caseRelationshipGrouping(RelationshipGrouping object) {
			return createRelationshipGroupingAdapter();
		}

		// This case is the fallback for AttributeUnrestricted, AttributeRestricted and
		// AttributeSetting.
		public Object caseAttribute(Attribute object) {
			return createAttributeAdapter();
		}

		public Object caseAssetTypeConfiguration(AssetTypeConfiguration object) {
			return createAssetTypeConfigurationAdapter();
		}

		// This case is the fallback for XMLArtifactIndexingRule.
		public Object caseIndexingRule(IndexingRule object) {
			return createIndexingRuleAdapter();
		}

		public Object caseFileSelection(FileSelection object) {
			return createFileSelectionAdapter();
		}

		public Object caseAttributeUnrestricted(AttributeUnrestricted object) {
			return createAttributeUnrestrictedAdapter();
		}

		public Object caseAttributeRestricted(AttributeRestricted object) {
			return createAttributeRestrictedAdapter();
		}

		public Object caseAttributeSetting(AttributeSetting object) {
			return createAttributeSettingAdapter();
		}

		public Object caseXMLArtifactConstraintGrouping(XMLArtifactConstraintGrouping object) {
			return createXMLArtifactConstraintGroupingAdapter();
		}

		public Object caseXMLArtifactCategoryConstraint(XMLArtifactCategoryConstraint object) {
			return createXMLArtifactCategoryConstraintAdapter();
		}

		public Object caseNamespaceMapping(NamespaceMapping object) {
			return createNamespaceMappingAdapter();
		}

		public Object caseArtifactMatch(ArtifactMatch object) {
			return createArtifactMatchAdapter();
		}

		public Object caseXMLArtifactIndexingRule(XMLArtifactIndexingRule object) {
			return createXMLArtifactIndexingRuleAdapter();
		}

		public Object caseXMLElementIndexingEntry(XMLElementIndexingEntry object) {
			return createXMLElementIndexingEntryAdapter();
		}

		public Object caseAttribute751Grouping(Attribute751Grouping object) {
			return createAttribute751GroupingAdapter();
		}

		public Object caseAttributeSection(AttributeSection object) {
			return createAttributeSectionAdapter();
		}

		// This case is reached when the object's class chain found no case with a non-null result,
		// or when the class ID is not one the switch lists. With no overrides, every object ends
		// here and the result is null.
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject. Any other Notifier passed in fails this cast with a
		// ClassCastException, and a null target fails inside doSwitch when eClass() is called.
		// Whatever the switch returns is cast to Adapter, so an overridden case that returns a
		// non-Adapter object fails here as well. Null is returned unchanged whenever no create
		// method is overridden for the object's chain.
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>Artifact Detail</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ArtifactDetail
	 */
	public Adapter createArtifactDetailAdapter() {
		// ArtifactDetail has no model supertype in the switch. A null here goes straight to
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Artifact
	 * Constraint</em>'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ArtifactConstraint
	 */
	public Adapter createArtifactConstraintAdapter() {
		// ArtifactConstraint has no model supertype in the switch. A null here goes straight to
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Artifact Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ArtifactGrouping
	 */
	public Adapter createArtifactGroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeGrouping
	 */
	public Adapter createAttributeGroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Category Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.CategoryGrouping
	 */
	public Adapter createCategoryGroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Constraint Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ConstraintGrouping
	 */
	public Adapter createConstraintGroupingAdapter() {
		// Overriding this method alone gives an adapter to all six grouping classes that fall back
		// to ConstraintGrouping, as well as to ConstraintGrouping itself.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Relationship Constraint</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.RelationshipConstraint
	 */
	public Adapter createRelationshipConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Relationship Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.RelationshipGrouping
	 */
	public Adapter createRelationshipGroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.Attribute
	 */
	public Adapter createAttributeAdapter() {
		// Overriding this method alone gives an adapter to AttributeUnrestricted,
		// AttributeRestricted and AttributeSetting whenever their own methods still return null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Asset Type Configuration</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AssetTypeConfiguration
	 */
	public Adapter createAssetTypeConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Indexing Rule</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.IndexingRule
	 */
	public Adapter createIndexingRuleAdapter() {
		// Overriding this method also covers XMLArtifactIndexingRule while
		// createXMLArtifactIndexingRuleAdapter returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>File Selection</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case where inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.FileSelection
	 */
	public Adapter createFileSelectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Unrestricted</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeUnrestricted
	 */
	public Adapter createAttributeUnrestrictedAdapter() {
		// A null here makes the switch try createAttributeAdapter next, then createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Restricted</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeRestricted
	 */
	public Adapter createAttributeRestrictedAdapter() {
		// A null here makes the switch try createAttributeAdapter next, then createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Setting</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeSetting
	 */
	public Adapter createAttributeSettingAdapter() {
		// A null here makes the switch try createAttributeAdapter next, then createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>XML Artifact Constraint Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.XMLArtifactConstraintGrouping
	 */
	public Adapter createXMLArtifactConstraintGroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>XML Artifact Category Constraint</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.XMLArtifactCategoryConstraint
	 */
	public Adapter createXMLArtifactCategoryConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Namespace Mapping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.NamespaceMapping
	 */
	public Adapter createNamespaceMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Artifact Match</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ArtifactMatch
	 */
	public Adapter createArtifactMatchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>XML Artifact Indexing Rule</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.XMLArtifactIndexingRule
	 */
	public Adapter createXMLArtifactIndexingRuleAdapter() {
		// A null here makes the switch try createIndexingRuleAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>XML Element Indexing Entry</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.XMLElementIndexingEntry
	 */
	public Adapter createXMLElementIndexingEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute751 Grouping</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.Attribute751Grouping
	 */
	public Adapter createAttribute751GroupingAdapter() {
		// A null here makes the switch try createConstraintGroupingAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Section</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeSection
	 */
	public Adapter createAttributeSectionAdapter() {
		// A null here makes the switch try createAttributeConfigAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Constraint</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeConstraint
	 */
	public Adapter createAttributeConstraintAdapter() {
		// A null here makes the switch try createAttributeConfigAdapter next, then
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Attribute Config</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.AttributeConfig
	 */
	public Adapter createAttributeConfigAdapter() {
		// Overriding this method alone covers AttributeConstraint and AttributeSection while their
		// own methods return null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Artifact Details</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.ram.common.emf.ArtifactDetails
	 */
	public Adapter createArtifactDetailsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last step of every chain. Whatever it returns is what createAdapter hands
		// back when nothing more specific answered.
		return null;
	}

} //EMFAdapterFactory
