/*
 * Builds objects of the default-profile model. init supplies the factory, create maps an EClass to
 * an object by its classifier ID, and the typed create methods construct each concrete
 * implementation class. create only dispatches and the typed methods do the construction, so
 * adding a model class needs both a switch case and a matching method. The factory declares no
 * fields of its own, so its create methods can be called in any order. Two accessors return the
 * package: one through this instance and one through the static singleton.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.ActivityParameter;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.ArtifactContext;
import com.ibm.ram.defaultprofile.ArtifactDependency;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.AssetActivity;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.Context;
import com.ibm.ram.defaultprofile.ContextRef;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DependencyKind;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Profile;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.RelatedProfile;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;
import com.ibm.ram.defaultprofile.VariabilityPoint;
import com.ibm.ram.defaultprofile.VariabilityPointBinding;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DefaultprofileFactoryImpl extends EFactoryImpl implements DefaultprofileFactory {
	/**
	 * Creates the default factory implementation.
	 */
public static DefaultprofileFactory init() {
	// Prefers a factory already registered under the package's namespace URI, so callers share the
	// instance the registry holds. Any failure during the lookup is logged, not thrown.
	try {
		// The cast is inside the try, so a registered factory of another type raises
		// ClassCastException. That exception is logged like any other failure and leads to the
		// new-factory fallback.
		DefaultprofileFactory theDefaultprofileFactory = (DefaultprofileFactory)EPackage.Registry.INSTANCE.getEFactory(DefaultprofilePackage.eNS_URI); 
		// A null result means no factory is registered for this package's namespace URI.
		if (theDefaultprofileFactory != null) {
			return theDefaultprofileFactory;
		}
	}
	catch (Exception exception) {
		// The exception is logged rather than rethrown, so a failed registry lookup does not make
		// init fail; execution continues to the fallback.
		EcorePlugin.INSTANCE.log(exception);
	}
	// Reached when nothing is registered under that URI or the lookup failed. The caller then gets
	// a new factory that is not registered.
	return new DefaultprofileFactoryImpl();
}

/**
 * Maps the classifier ID of the given EClass to its creator. The case numbers must match the IDs
 * the package assigns. An ID with no case here, such as 8 or an out-of-range value, ends in
 * IllegalArgumentException naming the class.
 */
public EObject create(EClass eClass) {
	// Only the integer ID is checked, not the package the EClass belongs to. An EClass from
	// another package whose ID equals DefaultprofilePackage.ASSET would still get an Asset here. A
	// null eClass fails at this call with NullPointerException, before the switch.
	switch (eClass.getClassifierID()) {
		// Each case calls the typed method of the matching name, so create and the typed call
		// build the same kind of object. The switch and the typed methods correspond one to one.
		case DefaultprofilePackage.ASSET: return createAsset();
		case DefaultprofilePackage.PROFILE: return createProfile();
		case DefaultprofilePackage.RELATED_PROFILE: return createRelatedProfile();
		case DefaultprofilePackage.DESCRIPTION: return createDescription();
		case DefaultprofilePackage.CLASSIFICATION: return createClassification();
		case DefaultprofilePackage.CLASSIFICATION_SCHEMA: return createClassificationSchema();
		case DefaultprofilePackage.CONTEXT: return createContext();
		case DefaultprofilePackage.DESCRIPTOR_GROUP: return createDescriptorGroup();
		case DefaultprofilePackage.SOLUTION: return createSolution();
		case DefaultprofilePackage.ARTIFACT: return createArtifact();
		case DefaultprofilePackage.ARTIFACT_CONTEXT: return createArtifactContext();
		case DefaultprofilePackage.ARTIFACT_DEPENDENCY: return createArtifactDependency();
		case DefaultprofilePackage.VARIABILITY_POINT: return createVariabilityPoint();
		case DefaultprofilePackage.ARTIFACT_TYPE: return createArtifactType();
		case DefaultprofilePackage.USAGE: return createUsage();
		case DefaultprofilePackage.ARTIFACT_ACTIVITY: return createArtifactActivity();
		case DefaultprofilePackage.CONTEXT_REF: return createContextRef();
		case DefaultprofilePackage.ASSET_ACTIVITY: return createAssetActivity();
		case DefaultprofilePackage.ACTIVITY: return createActivity();
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING: return createVariabilityPointBinding();
		case DefaultprofilePackage.RELATED_ASSET: return createRelatedAsset();
		case DefaultprofilePackage.ACTIVITY_PARAMETER: return createActivityParameter();
		case DefaultprofilePackage.REFERENCE: return createReference();
		case DefaultprofilePackage.REFERENCE_KIND: return createReferenceKind();
		case DefaultprofilePackage.FREE_FORM_DESCRIPTOR: return createFreeFormDescriptor();
		case DefaultprofilePackage.FREE_FORM_VALUE: return createFreeFormValue();
		case DefaultprofilePackage.NODE_DESCRIPTOR: return createNodeDescriptor();
		case DefaultprofilePackage.DEPENDENCY_KIND: return createDependencyKind();
		// Reached for any ID without a case; nothing is created or logged.
		default:
			// For an EClass named Foo with no case, the message reads: The class 'Foo' is not a
			// valid classifier.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
}

/**
 * Each create method returns a new, detached instance with every feature at its default. Nothing
 * is cached or shared between calls.
 */
public Asset createAsset() {
	// The local holds the implementation class, but the return type is the interface, so callers
	// only see Asset.
	AssetImpl asset = new AssetImpl();
	return asset;
}

public Profile createProfile() {
	ProfileImpl profile = new ProfileImpl();
	return profile;
}

public RelatedProfile createRelatedProfile() {
	RelatedProfileImpl relatedProfile = new RelatedProfileImpl();
	return relatedProfile;
}

public Description createDescription() {
	DescriptionImpl description = new DescriptionImpl();
	return description;
}

public Classification createClassification() {
	ClassificationImpl classification = new ClassificationImpl();
	return classification;
}

public ClassificationSchema createClassificationSchema() {
	ClassificationSchemaImpl classificationSchema = new ClassificationSchemaImpl();
	return classificationSchema;
}

public Context createContext() {
	ContextImpl context = new ContextImpl();
	return context;
}

/**
 * DescriptorGroupImpl declares its constructor protected, so code outside this package gets groups
 * through this factory. A new group has null name, description and artifact, and its lists stay
 * null until first read.
 */
public DescriptorGroup createDescriptorGroup() {
	DescriptorGroupImpl descriptorGroup = new DescriptorGroupImpl();
	return descriptorGroup;
}

public Solution createSolution() {
	SolutionImpl solution = new SolutionImpl();
	return solution;
}

public Artifact createArtifact() {
	ArtifactImpl artifact = new ArtifactImpl();
	return artifact;
}

public ArtifactContext createArtifactContext() {
	ArtifactContextImpl artifactContext = new ArtifactContextImpl();
	return artifactContext;
}

public ArtifactDependency createArtifactDependency() {
	ArtifactDependencyImpl artifactDependency = new ArtifactDependencyImpl();
	return artifactDependency;
}

public VariabilityPoint createVariabilityPoint() {
	VariabilityPointImpl variabilityPoint = new VariabilityPointImpl();
	return variabilityPoint;
}

public ArtifactType createArtifactType() {
	ArtifactTypeImpl artifactType = new ArtifactTypeImpl();
	return artifactType;
}

public Usage createUsage() {
	UsageImpl usage = new UsageImpl();
	return usage;
}

public ArtifactActivity createArtifactActivity() {
	ArtifactActivityImpl artifactActivity = new ArtifactActivityImpl();
	return artifactActivity;
}

public ContextRef createContextRef() {
	ContextRefImpl contextRef = new ContextRefImpl();
	return contextRef;
}

public AssetActivity createAssetActivity() {
	AssetActivityImpl assetActivity = new AssetActivityImpl();
	return assetActivity;
}

public Activity createActivity() {
	ActivityImpl activity = new ActivityImpl();
	return activity;
}

public VariabilityPointBinding createVariabilityPointBinding() {
	VariabilityPointBindingImpl variabilityPointBinding = new VariabilityPointBindingImpl();
	return variabilityPointBinding;
}

public RelatedAsset createRelatedAsset() {
	RelatedAssetImpl relatedAsset = new RelatedAssetImpl();
	return relatedAsset;
}

public ActivityParameter createActivityParameter() {
	ActivityParameterImpl activityParameter = new ActivityParameterImpl();
	return activityParameter;
}

public Reference createReference() {
	ReferenceImpl reference = new ReferenceImpl();
	return reference;
}

public ReferenceKind createReferenceKind() {
	ReferenceKindImpl referenceKind = new ReferenceKindImpl();
	return referenceKind;
}

/**
 * FreeFormDescriptorImpl extends DescriptorImpl and also has a protected constructor. The
 * descriptor returned here has no container, so its setValue adds the new value to no group until
 * the descriptor sits in a group's free-form descriptor list.
 */
public FreeFormDescriptor createFreeFormDescriptor() {
	FreeFormDescriptorImpl freeFormDescriptor = new FreeFormDescriptorImpl();
	return freeFormDescriptor;
}

/**
 * FreeFormDescriptorImpl.setValue asks DefaultprofileFactory.eINSTANCE for a free-form value on
 * every call, so each call yields a separate new value object.
 */
public FreeFormValue createFreeFormValue() {
	FreeFormValueImpl freeFormValue = new FreeFormValueImpl();
	return freeFormValue;
}

public NodeDescriptor createNodeDescriptor() {
	NodeDescriptorImpl nodeDescriptor = new NodeDescriptorImpl();
	return nodeDescriptor;
}

/**
 * The last typed creator; it pairs with the DEPENDENCY_KIND case, the final case of the switch in
 * create.
 */
public DependencyKind createDependencyKind() {
	DependencyKindImpl dependencyKind = new DependencyKindImpl();
	return dependencyKind;
}

/**
 * Casts the package this factory was set up with, so a package of any other type gives
 * ClassCastException.
 */
public DefaultprofilePackage getDefaultprofilePackage() {
	// Use this when the package this factory instance was set up with is wanted; getPackage below
	// reads the interface constant instead.
	return (DefaultprofilePackage)getEPackage();
}

/**
 * Static shortcut to the package singleton, whichever factory instance is in use.
 */
public static DefaultprofilePackage getPackage() {
	// Reading eINSTANCE initializes the DefaultprofilePackage interface first if it has not been
	// initialized yet.
	return DefaultprofilePackage.eINSTANCE;
}

} //DefaultprofileFactoryImpl
