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
		DefaultprofileFactory theDefaultprofileFactory = (DefaultprofileFactory)EPackage.Registry.INSTANCE.getEFactory("http:///defaultprofile22.ecore"); 
		if (theDefaultprofileFactory != null) {
			return theDefaultprofileFactory;
		}
	}
	catch (Exception exception) {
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
	switch (eClass.getClassifierID()) {
		case 0: return createAsset();
		case 1: return createProfile();
		case 2: return createRelatedProfile();
		case 3: return createDescription();
		case 4: return createClassification();
		case 5: return createClassificationSchema();
		case 6: return createContext();
		case 7: return createDescriptorGroup();
		case 9: return createSolution();
		case 10: return createArtifact();
		case 11: return createArtifactContext();
		case 12: return createArtifactDependency();
		case 13: return createVariabilityPoint();
		case 14: return createArtifactType();
		case 15: return createUsage();
		case 16: return createArtifactActivity();
		case 17: return createContextRef();
		case 18: return createAssetActivity();
		case 19: return createActivity();
		case 20: return createVariabilityPointBinding();
		case 21: return createRelatedAsset();
		case 22: return createActivityParameter();
		case 23: return createReference();
		case 24: return createReferenceKind();
		case 25: return createFreeFormDescriptor();
		case 26: return createFreeFormValue();
		case 27: return createNodeDescriptor();
		case 28: return createDependencyKind();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
}

/**
 * Each create method returns a new, detached instance with every feature at its default. Nothing
 * is cached or shared between calls.
 */
public Asset createAsset() {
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

public FreeFormDescriptor createFreeFormDescriptor() {
	FreeFormDescriptorImpl freeFormDescriptor = new FreeFormDescriptorImpl();
	return freeFormDescriptor;
}

public FreeFormValue createFreeFormValue() {
	FreeFormValueImpl freeFormValue = new FreeFormValueImpl();
	return freeFormValue;
}

public NodeDescriptor createNodeDescriptor() {
	NodeDescriptorImpl nodeDescriptor = new NodeDescriptorImpl();
	return nodeDescriptor;
}

public DependencyKind createDependencyKind() {
	DependencyKindImpl dependencyKind = new DependencyKindImpl();
	return dependencyKind;
}

/**
 * Casts the package this factory was set up with, so a package of any other type gives
 * ClassCastException.
 */
public DefaultprofilePackage getDefaultprofilePackage() {
	return (DefaultprofilePackage)getEPackage();
}

/**
 * Static shortcut to the package singleton, whichever factory instance is in use.
 */
public static DefaultprofilePackage getPackage() {
	return DefaultprofilePackage.eINSTANCE;
}

} //DefaultprofileFactoryImpl
