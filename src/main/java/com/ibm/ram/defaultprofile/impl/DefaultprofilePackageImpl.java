/*
 * Defines and serves the Ecore metadata for an asset model: an Asset owns a Profile, a Solution of
 * Artifacts, a Usage of activities, Classifications and related assets. init() makes the single
 * package object, then createPackageContents builds bare classes and features that carry only
 * numeric ids. initializePackageContents then gives them names, types, bounds, containment,
 * opposites and supertypes, adds XML mapping annotations, and init freezes the package. Each
 * feature getter reads its class's feature list at a fixed position, so the creation order in
 * createPackageContents is the contract between the two halves. Three boolean flags keep init's
 * build and each build step from running more than once.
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
import com.ibm.ram.defaultprofile.Descriptor;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the defaultprofile model: one EClass per model type, with features created in
 * two phases and read back by position. Obtain the instance through init(), since the constructor
 * is private.
 */
public class DefaultprofilePackageImpl extends EPackageImpl implements DefaultprofilePackage {
	/**
	 * One field per model class, 29 in all. createPackageContents assigns each of them once under
	 * its guard, and initializePackageContents, the annotation step and the getters then only read
	 * them.
	 */
	private EClass assetEClass = null;
	private EClass profileEClass = null;
	private EClass relatedProfileEClass = null;
	private EClass descriptionEClass = null;
	private EClass classificationEClass = null;
	private EClass classificationSchemaEClass = null;
	private EClass contextEClass = null;
	private EClass descriptorGroupEClass = null;
	/**
	 * Descriptor's EClass is later marked abstract and becomes the supertype of the
	 * FreeFormDescriptor and NodeDescriptor classes held in two fields further down.
	 */
	private EClass descriptorEClass = null;
	private EClass solutionEClass = null;
	private EClass artifactEClass = null;
	private EClass artifactContextEClass = null;
	private EClass artifactDependencyEClass = null;
	private EClass variabilityPointEClass = null;
	private EClass artifactTypeEClass = null;
	private EClass usageEClass = null;
	private EClass artifactActivityEClass = null;
	private EClass contextRefEClass = null;
	private EClass assetActivityEClass = null;
	private EClass activityEClass = null;
	private EClass variabilityPointBindingEClass = null;
	private EClass relatedAssetEClass = null;
	private EClass activityParameterEClass = null;
	private EClass referenceEClass = null;
	private EClass referenceKindEClass = null;
	/**
	 * The FreeFormDescriptor class gets no declared features, so no index getter reads from this
	 * EClass.
	 */
	private EClass freeFormDescriptorEClass = null;
	private EClass freeFormValueEClass = null;
	/**
	 * NodeDescriptor is one of two classes, with DescriptorGroup, whose instances nest through a
	 * pair of opposite references to their own type.
	 */
	private EClass nodeDescriptorEClass = null;
	private EClass dependencyKindEClass = null;

	/**
	 * Only init() can call this private constructor. It does so at most once, and only when the
	 * registry holds no DefaultprofilePackageImpl under the namespace URI.
	 */
	private DefaultprofilePackageImpl() {
		// This namespace URI literal must match the ones in init(), setNsURI and createResource. A
		// lookup with any other spelling would not find this package.
		super(eNS_URI, DefaultprofileFactory.eINSTANCE);
	}

	/**
	 * Static flag, so it is shared by every caller of init().
	 */
	private static boolean isInited = false;

	/**
	 * The first call returns the instance built here. Later calls return whatever the registry
	 * holds for the namespace URI, so they give back the same object only if that instance is the
	 * one registered there.
	 */
	public static DefaultprofilePackage init() {
		// Later calls look the package up by namespace URI instead of keeping a static reference.
		// The cast succeeds only while that URI maps to a DefaultprofilePackage.
		if (isInited)
			return (DefaultprofilePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// If the registry already holds a DefaultprofilePackageImpl under this URI, that instance
		// is completed instead of a second one being built. Any other registered package type, or
		// none, leads to a new instance.
		DefaultprofilePackageImpl theDefaultprofilePackage = (DefaultprofilePackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof DefaultprofilePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI)
				: new DefaultprofilePackageImpl());

		// The flag is set before the contents are built, so a nested call to init() during
		// construction returns the registry entry instead of starting over. It is never reset, so
		// the package is built at most once per loaded class.
		isInited = true;

		// Every class and feature must exist before initialization starts.
		// initializePackageContents wires references to classes created further down the list,
		// such as Asset's classification pointing at Classification.
		theDefaultprofilePackage.createPackageContents();

		// Fills in names, types, bounds and opposites on the objects just created. Running it
		// before createPackageContents would hit null EClass fields.
		theDefaultprofilePackage.initializePackageContents();

		// freeze() comes last, so the package is marked frozen only once its metadata is complete.
		theDefaultprofilePackage.freeze();

		// The first call hands back the local reference directly rather than reading it back from
		// the registry.
		return theDefaultprofilePackage;
	}

	/**
	 * Returns the Asset EClass, or null before createPackageContents has run. No containment in
	 * this package targets Asset, so Asset instances sit at the top of a model tree.
	 */
	public EClass getAsset() {
		return assetEClass;
	}

	/**
	 * Each index getter depends on createPackageContents having created this class's features in
	 * exactly this order. Before init() the EClass fields are null, and every feature getter
	 * throws NullPointerException.
	 */
	public EAttribute getAsset_Name() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAsset_Id() {
		// Asset's seven attributes fill positions 0 to 6 in creation order: name, id, date, state,
		// version, accessRights, shortDescription.
		return (EAttribute) assetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAsset_Date() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAsset_State() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAsset_Version() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAsset_AccessRights() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getAsset_ShortDescription() {
		return (EAttribute) assetEClass.getEStructuralFeatures().get(6);
	}

	public EReference getAsset_Classification() {
		// classification is Asset's first reference, at index 7, right after the seventh
		// attribute. Inserting an attribute ahead of it in createPackageContents would move it to
		// 8 and shift every Asset getter from here down to description.
		return (EReference) assetEClass.getEStructuralFeatures().get(7);
	}

	public EReference getAsset_Solution() {
		return (EReference) assetEClass.getEStructuralFeatures().get(8);
	}

	public EReference getAsset_Usage() {
		return (EReference) assetEClass.getEStructuralFeatures().get(9);
	}

	public EReference getAsset_RelatedAsset() {
		return (EReference) assetEClass.getEStructuralFeatures().get(10);
	}

	public EReference getAsset_Profile() {
		return (EReference) assetEClass.getEStructuralFeatures().get(11);
	}

	public EReference getAsset_Description() {
		// description is the last of Asset's 13 features, so 12 is the highest valid index for
		// this class. A fourteenth feature would need its own getter reading 13.
		return (EReference) assetEClass.getEStructuralFeatures().get(12);
	}

	public EClass getProfile() {
		// Profile instances are owned through Asset.profile. ClassificationSchema.profile and
		// DependencyKind.profile only point at them.
		return profileEClass;
	}

	public EAttribute getProfile_Name() {
		// Profile has four attributes at 0 to 3 and nine references at 4 to 12, 13 features in
		// all.
		return (EAttribute) profileEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfile_IdHistory() {
		// idHistory is a single required string, not a list, even though its name suggests several
		// ids.
		return (EAttribute) profileEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProfile_VersionMajor() {
		// versionMajor and versionMinor are the only int attributes on Profile. Their -1 default
		// is set in initializePackageContents.
		return (EAttribute) profileEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProfile_VersionMinor() {
		return (EAttribute) profileEClass.getEStructuralFeatures().get(3);
	}

	public EReference getProfile_Description() {
		return (EReference) profileEClass.getEStructuralFeatures().get(4);
	}

	public EReference getProfile_RelatedProfile() {
		return (EReference) profileEClass.getEStructuralFeatures().get(5);
	}

	public EReference getProfile_Artifact() {
		// artifact at 6 is a plain reference, not a containment. The Artifact it names is owned
		// elsewhere, for example by a Solution.
		return (EReference) profileEClass.getEStructuralFeatures().get(6);
	}

	public EReference getProfile_ClassificationSchema() {
		return (EReference) profileEClass.getEStructuralFeatures().get(7);
	}

	public EReference getProfile_Element() {
		// element, requiredElement, requiredAttribute and semanticConstraint, at 8 to 11, are the
		// four Profile references typed as EObject rather than as a class of this package.
		return (EReference) profileEClass.getEStructuralFeatures().get(8);
	}

	public EReference getProfile_RequiredElement() {
		return (EReference) profileEClass.getEStructuralFeatures().get(9);
	}

	public EReference getProfile_RequiredAttribute() {
		return (EReference) profileEClass.getEStructuralFeatures().get(10);
	}

	public EReference getProfile_SemanticConstraint() {
		return (EReference) profileEClass.getEStructuralFeatures().get(11);
	}

	public EReference getProfile_DependencyKind() {
		// dependencyKind at 12 is a plain list. The DependencyKind objects it lists are each owned
		// by an ArtifactDependency.
		return (EReference) profileEClass.getEStructuralFeatures().get(12);
	}

	public EClass getRelatedProfile() {
		// RelatedProfile instances are owned by a Profile through its relatedProfile containment
		// list.
		return relatedProfileEClass;
	}

	public EAttribute getRelatedProfile_Name() {
		// RelatedProfile repeats part of Profile's shape: name, id and the two version numbers at
		// 0 to 3, parentId at 4, then its two references at 5 and 6.
		return (EAttribute) relatedProfileEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelatedProfile_Id() {
		return (EAttribute) relatedProfileEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelatedProfile_VersionMajor() {
		return (EAttribute) relatedProfileEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRelatedProfile_VersionMinor() {
		return (EAttribute) relatedProfileEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRelatedProfile_ParentId() {
		return (EAttribute) relatedProfileEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRelatedProfile_Description() {
		return (EReference) relatedProfileEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRelatedProfile_Artifact() {
		// artifact at 6 only points at an Artifact, in the same way as Profile.artifact.
		return (EReference) relatedProfileEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDescription() {
		// Description is the shared text holder. Asset, Profile, RelatedProfile,
		// ClassificationSchema, Context, DescriptorGroup, Descriptor, Artifact, VariabilityPoint,
		// Activity, RelatedAsset and Reference each contain at most one.
		return descriptionEClass;
	}

	public EAttribute getDescription_Value() {
		// value is Description's only feature, so index 0 is the only valid position for this
		// class.
		return (EAttribute) descriptionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getClassification() {
		// Classification has no attributes. Its two features at 0 and 1 are both containment
		// lists.
		return classificationEClass;
	}

	public EReference getClassification_DescriptorGroup() {
		// descriptorGroup at 0 is one of three containments that own DescriptorGroups. The others
		// are Context.descriptorGroup and DescriptorGroup.contains.
		return (EReference) classificationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getClassification_Context() {
		return (EReference) classificationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getClassificationSchema() {
		// ClassificationSchema carries a name, owns descriptors and a description, and points at a
		// Profile.
		return classificationSchemaEClass;
	}

	public EAttribute getClassificationSchema_Name() {
		return (EAttribute) classificationSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EReference getClassificationSchema_Descriptor() {
		// descriptor at 1 is the containing side of the pair whose other side is
		// Descriptor.classificationSchema at index 1 of Descriptor.
		return (EReference) classificationSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getClassificationSchema_Description() {
		return (EReference) classificationSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EReference getClassificationSchema_Profile() {
		return (EReference) classificationSchemaEClass.getEStructuralFeatures().get(3);
	}

	public EClass getContext() {
		// Context instances are owned through Classification.context. ArtifactContext,
		// VariabilityPoint, ArtifactActivity and ContextRef only refer to them.
		return contextEClass;
	}

	public EAttribute getContext_Name() {
		return (EAttribute) contextEClass.getEStructuralFeatures().get(0);
	}

	public EReference getContext_DescriptorGroup() {
		return (EReference) contextEClass.getEStructuralFeatures().get(1);
	}

	public EReference getContext_Description() {
		return (EReference) contextEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDescriptorGroup() {
		// DescriptorGroup has nine features. name at 0 is its only attribute, and positions 1 to 8
		// are references.
		return descriptorGroupEClass;
	}

	public EAttribute getDescriptorGroup_Name() {
		// name is optional here, unlike the required names on most classes in this package.
		return (EAttribute) descriptorGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDescriptorGroup_Description() {
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDescriptorGroup_ClassificationSchema() {
		// Index 8 comes from the creation order in createPackageContents, where
		// classificationSchema is the last of DescriptorGroup's nine features. The order of these
		// getters does not set it. container is at 2 and contains at 3.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDescriptorGroup_Container() {
		// container at 2 is the non-owning side of the container/contains pair. Reading it on a
		// top-level group gives null.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDescriptorGroup_Contains() {
		// contains at 3 is the owning list of child groups, so removing a child from it also
		// clears that child's container.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDescriptorGroup_NodeDescriptor() {
		// nodeDescriptor at 4 only lists NodeDescriptors. Unlike the two lists at 5 and 6, it does
		// not own its members.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDescriptorGroup_FreeFormValue() {
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDescriptorGroup_FreeFormDescriptor() {
		// freeFormDescriptor at 6 is a containment list whose members are FreeFormDescriptors, a
		// subclass of Descriptor.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDescriptorGroup_Artifact() {
		// artifact at 7 is a single plain reference, while classificationSchema at 8 is a plain
		// list.
		return (EReference) descriptorGroupEClass.getEStructuralFeatures().get(7);
	}

	public EClass getDescriptor() {
		// Descriptor is abstract, so a factory cannot create it directly. Its three features reach
		// instances only through FreeFormDescriptor and NodeDescriptor.
		return descriptorEClass;
	}

	public EAttribute getDescriptor_Name() {
		// The EAttribute returned here is the one both subclasses inherit, so code reading a
		// descriptor's name uses this getter whichever subclass the object belongs to.
		return (EAttribute) descriptorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDescriptor_ClassificationSchema() {
		// classificationSchema at 1 is the back pointer filled in when a descriptor is added to a
		// ClassificationSchema's descriptor list.
		return (EReference) descriptorEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDescriptor_Description() {
		return (EReference) descriptorEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSolution() {
		// Solution has one feature, its artifact list.
		return solutionEClass;
	}

	public EReference getSolution_Artifact() {
		// artifact at 0 is Solution's only feature and a containment list with lower bound 1, so
		// Solution owns the top-level Artifacts of an Asset.
		return (EReference) solutionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getArtifact() {
		// Artifact has the most varied feature list here. It owns references, contexts,
		// dependencies, child artifacts, variability points, a description and artifact types.
		return artifactEClass;
	}

	public EAttribute getArtifact_Name() {
		// Artifact's 13 features mix kinds: attributes at 0, 1 and 3 to 6, references at 2 and 7
		// to 12. Each getter's cast must match the kind at its position.
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArtifact_Type() {
		// type at 1 is a single optional string, separate from the artifactType containment list
		// at 12.
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArtifact_Reference() {
		// Artifact mixes attributes and references in its feature list. The reference sits at
		// index 2, between type and version, so this getter casts to EReference while its
		// neighbours cast to EAttribute. A mismatched cast fails with ClassCastException on first
		// call.
		return (EReference) artifactEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getArtifact_Version() {
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getArtifact_DigestName() {
		// digestName and digestValue at 4 and 5 are two independent optional strings. Nothing in
		// the metadata ties one to the other.
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getArtifact_DigestValue() {
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getArtifact_AccessRights() {
		return (EAttribute) artifactEClass.getEStructuralFeatures().get(6);
	}

	public EReference getArtifact_ArtifactContext() {
		return (EReference) artifactEClass.getEStructuralFeatures().get(7);
	}

	public EReference getArtifact_ArtifactDependency() {
		return (EReference) artifactEClass.getEStructuralFeatures().get(8);
	}

	public EReference getArtifact_Artifact() {
		// artifact at 9 is a containment list of the same class, giving Artifacts their tree
		// shape.
		return (EReference) artifactEClass.getEStructuralFeatures().get(9);
	}

	public EReference getArtifact_VariabilityPoint() {
		return (EReference) artifactEClass.getEStructuralFeatures().get(10);
	}

	public EReference getArtifact_Description() {
		return (EReference) artifactEClass.getEStructuralFeatures().get(11);
	}

	public EReference getArtifact_ArtifactType() {
		// artifactType at 12 is the last Artifact feature and a containment list of ArtifactType
		// objects.
		return (EReference) artifactEClass.getEStructuralFeatures().get(12);
	}

	public EClass getArtifactContext() {
		// ArtifactContext holds a single feature, a required pointer to a Context.
		return artifactContextEClass;
	}

	public EReference getArtifactContext_Context() {
		return (EReference) artifactContextEClass.getEStructuralFeatures().get(0);
	}

	public EClass getArtifactDependency() {
		// ArtifactDependency links an Artifact to another Artifact and owns the DependencyKind
		// that labels the link.
		return artifactDependencyEClass;
	}

	public EAttribute getArtifactDependency_DependencyType() {
		// dependencyType at 0 is a free string. The typed label is the DependencyKind at 2, and
		// both can be set at once.
		return (EAttribute) artifactDependencyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getArtifactDependency_Artifact() {
		return (EReference) artifactDependencyEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArtifactDependency_DependencyKind() {
		return (EReference) artifactDependencyEClass.getEStructuralFeatures().get(2);
	}

	public EClass getVariabilityPoint() {
		// VariabilityPoint instances are owned through Artifact.variabilityPoint, and
		// VariabilityPointBinding points at them.
		return variabilityPointEClass;
	}

	public EAttribute getVariabilityPoint_Name() {
		// name at 0 is VariabilityPoint's only attribute. context at 1 and artifact at 3 are plain
		// references, and description at 2 is owned.
		return (EAttribute) variabilityPointEClass.getEStructuralFeatures().get(0);
	}

	public EReference getVariabilityPoint_Context() {
		return (EReference) variabilityPointEClass.getEStructuralFeatures().get(1);
	}

	public EReference getVariabilityPoint_Description() {
		return (EReference) variabilityPointEClass.getEStructuralFeatures().get(2);
	}

	public EReference getVariabilityPoint_Artifact() {
		return (EReference) variabilityPointEClass.getEStructuralFeatures().get(3);
	}

	public EClass getArtifactType() {
		// ArtifactType holds one required string, type, at index 0.
		return artifactTypeEClass;
	}

	public EAttribute getArtifactType_Type() {
		return (EAttribute) artifactTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUsage() {
		// Usage has four references and no attributes: three containment lists at 0 to 2 and one
		// plain Artifact reference at 3.
		return usageEClass;
	}

	public EReference getUsage_ContextRef() {
		return (EReference) usageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getUsage_ArtifactActivity() {
		return (EReference) usageEClass.getEStructuralFeatures().get(1);
	}

	public EReference getUsage_AssetActivity() {
		return (EReference) usageEClass.getEStructuralFeatures().get(2);
	}

	public EReference getUsage_Artifact() {
		return (EReference) usageEClass.getEStructuralFeatures().get(3);
	}

	public EClass getArtifactActivity() {
		// ArtifactActivity groups owned Activities with an optional Context and a required
		// Artifact.
		return artifactActivityEClass;
	}

	public EReference getArtifactActivity_Activity() {
		// activity at 0 is one of four containments that own Activity objects. The others are
		// ContextRef.activity, AssetActivity.activity and Activity.activity.
		return (EReference) artifactActivityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getArtifactActivity_Context() {
		return (EReference) artifactActivityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArtifactActivity_Artifact() {
		return (EReference) artifactActivityEClass.getEStructuralFeatures().get(2);
	}

	public EClass getContextRef() {
		// ContextRef pairs owned Activities at 0 with a required Context at 1 that it does not
		// own.
		return contextRefEClass;
	}

	public EReference getContextRef_Activity() {
		return (EReference) contextRefEClass.getEStructuralFeatures().get(0);
	}

	public EReference getContextRef_Context() {
		return (EReference) contextRefEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAssetActivity() {
		// AssetActivity's only feature is its activity containment list at 0.
		return assetActivityEClass;
	}

	public EReference getAssetActivity_Activity() {
		return (EReference) assetActivityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActivity() {
		// Activity instances can nest, because Activity.activity is a containment list of the same
		// class.
		return activityEClass;
	}

	public EAttribute getActivity_Task() {
		// Activity has three string attributes at 0 to 2 (task, role, taskType) and five
		// references at 3 to 7.
		return (EAttribute) activityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getActivity_ActivityParameter() {
		// Index 7 because activityParameter is the last Activity feature created, after artifact
		// at 6. The getters are not in list order, so an index here must be read against
		// createPackageContents.
		return (EReference) activityEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getActivity_Role() {
		// role at 1 and taskType at 2 are optional, while task at 0 is required.
		return (EAttribute) activityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getActivity_TaskType() {
		return (EAttribute) activityEClass.getEStructuralFeatures().get(2);
	}

	public EReference getActivity_Activity() {
		// activity at 3 owns child Activities. variabilityPointBinding at 4 owns bindings that
		// each point at a VariabilityPoint.
		return (EReference) activityEClass.getEStructuralFeatures().get(3);
	}

	public EReference getActivity_VariabilityPointBinding() {
		return (EReference) activityEClass.getEStructuralFeatures().get(4);
	}

	public EReference getActivity_Description() {
		return (EReference) activityEClass.getEStructuralFeatures().get(5);
	}

	public EReference getActivity_Artifact() {
		return (EReference) activityEClass.getEStructuralFeatures().get(6);
	}

	public EClass getVariabilityPointBinding() {
		// VariabilityPointBinding carries a required rule string and a required pointer to the
		// VariabilityPoint it binds.
		return variabilityPointBindingEClass;
	}

	public EAttribute getVariabilityPointBinding_BindingRule() {
		// bindingRule at 0 is a plain string. The metadata places no format on it.
		return (EAttribute) variabilityPointBindingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getVariabilityPointBinding_VariabilityPoint() {
		return (EReference) variabilityPointBindingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRelatedAsset() {
		// RelatedAsset instances are owned through Asset.relatedAsset, an unbounded containment
		// list.
		return relatedAssetEClass;
	}

	public EAttribute getRelatedAsset_Name() {
		// RelatedAsset has attributes at 0 to 2, references at 3 and 4, then assetVersion at 5.
		return (EAttribute) relatedAssetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelatedAsset_RelationshipType() {
		return (EAttribute) relatedAssetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelatedAsset_AssetId() {
		return (EAttribute) relatedAssetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRelatedAsset_Description() {
		return (EReference) relatedAssetEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRelatedAsset_Artifact() {
		return (EReference) relatedAssetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRelatedAsset_AssetVersion() {
		// assetVersion is an attribute at index 5, after the references at 3 and 4. Its position
		// follows creation order, not kind.
		return (EAttribute) relatedAssetEClass.getEStructuralFeatures().get(5);
	}

	public EClass getActivityParameter() {
		// ActivityParameter has three string attributes and no references: name and value are
		// required, defaultValue is optional.
		return activityParameterEClass;
	}

	public EAttribute getActivityParameter_Name() {
		return (EAttribute) activityParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getActivityParameter_Value() {
		return (EAttribute) activityParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getActivityParameter_DefaultValue() {
		return (EAttribute) activityParameterEClass.getEStructuralFeatures().get(2);
	}

	public EClass getReference() {
		// Reference instances are owned through Artifact.reference, at most one per Artifact.
		return referenceEClass;
	}

	public EAttribute getReference_Value() {
		// value at 0 is required, and it is written as an XML child element through the
		// annotations added last.
		return (EAttribute) referenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getReference_Description() {
		return (EReference) referenceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getReference_Element() {
		// element at 2 is typed EObject, so it can point at an object from any model.
		return (EReference) referenceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getReference_ReferenceKind() {
		// referenceKind at 3 is an owned, required ReferenceKind.
		return (EReference) referenceEClass.getEStructuralFeatures().get(3);
	}

	public EClass getReferenceKind() {
		// ReferenceKind holds one required name at index 0 and is owned by a Reference.
		return referenceKindEClass;
	}

	public EAttribute getReferenceKind_Name() {
		return (EAttribute) referenceKindEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFreeFormDescriptor() {
		// No feature getters follow for FreeFormDescriptor. Callers use getDescriptor_Name and the
		// other Descriptor getters for its inherited features.
		return freeFormDescriptorEClass;
	}

	public EClass getFreeFormValue() {
		// FreeFormValue carries an optional value string and a required pointer to the
		// FreeFormDescriptor it fills in.
		return freeFormValueEClass;
	}

	public EAttribute getFreeFormValue_Value() {
		return (EAttribute) freeFormValueEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFreeFormValue_FreeFormDescriptor() {
		// freeFormDescriptor at 1 is the second and last of FreeFormValue's declared features.
		return (EReference) freeFormValueEClass.getEStructuralFeatures().get(1);
	}

	public EClass getNodeDescriptor() {
		// NodeDescriptor adds a boolean flag and a parent/child pair to what it inherits from
		// Descriptor.
		return nodeDescriptorEClass;
	}

	public EAttribute getNodeDescriptor_Exclusive() {
		// exclusive is the only boolean attribute in the package.
		return (EAttribute) nodeDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getNodeDescriptor_General() {
		// general at 1 points at the parent NodeDescriptor and is null on a node at the top of the
		// tree.
		return (EReference) nodeDescriptorEClass.getEStructuralFeatures().get(1);
	}

	public EReference getNodeDescriptor_Specific() {
		// specific at 2 owns the child NodeDescriptors. It is kept in step with general on each
		// child.
		return (EReference) nodeDescriptorEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDependencyKind() {
		// DependencyKind instances are owned by ArtifactDependency.dependencyKind, one per
		// dependency.
		return dependencyKindEClass;
	}

	public EAttribute getDependencyKind_Name() {
		// name at 0 is DependencyKind's required label.
		return (EAttribute) dependencyKindEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDependencyKind_Profile() {
		// profile at 1 is a plain list of Profiles, with no link back through
		// Profile.dependencyKind.
		return (EReference) dependencyKindEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory passed to the constructor, cast to this package's factory interface.
	 */
	public DefaultprofileFactory getDefaultprofileFactory() {
		// The cast holds because the constructor passes DefaultprofileFactory.eINSTANCE as the
		// factory.
		return (DefaultprofileFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so the EClass fields are assigned only once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates empty EClass, EAttribute and EReference objects carrying only numeric ids. Names,
	 * types and multiplicities are set later by initializePackageContents. The guard keeps a
	 * second call from duplicating features or replacing the EClass fields.
	 */
	public void createPackageContents() {
		// The flag is set before the first createEClass call, so even a call that re-enters while
		// this method runs returns at once.
		if (isCreated)
			return;
		isCreated = true;

		// Class ids run from 0 to 28 in the order of these calls. Each class's features are
		// appended in call order, and that order is the index every getter above uses.
		assetEClass = createEClass(DefaultprofilePackage.ASSET);
		// name is created first, so it lands at index 0 and getAsset_Name reads get(0). Each
		// following call here takes the next index.
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__NAME);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__ID);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__DATE);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__STATE);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__VERSION);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__ACCESS_RIGHTS);
		createEAttribute(assetEClass, DefaultprofilePackage.ASSET__SHORT_DESCRIPTION);
		// classification is the eighth Asset feature created, which is why getAsset_Classification
		// reads index 7.
		createEReference(assetEClass, DefaultprofilePackage.ASSET__CLASSIFICATION);
		createEReference(assetEClass, DefaultprofilePackage.ASSET__SOLUTION);
		createEReference(assetEClass, DefaultprofilePackage.ASSET__USAGE);
		createEReference(assetEClass, DefaultprofilePackage.ASSET__RELATED_ASSET);
		createEReference(assetEClass, DefaultprofilePackage.ASSET__PROFILE);
		// With description, the Asset list reaches 13 entries, indices 0 to 12.
		createEReference(assetEClass, DefaultprofilePackage.ASSET__DESCRIPTION);

		// Profile's four attributes are created before its nine references, matching getter
		// indices 0 to 3 and 4 to 12.
		profileEClass = createEClass(DefaultprofilePackage.PROFILE);
		createEAttribute(profileEClass, DefaultprofilePackage.PROFILE__NAME);
		createEAttribute(profileEClass, DefaultprofilePackage.PROFILE__ID_HISTORY);
		createEAttribute(profileEClass, DefaultprofilePackage.PROFILE__VERSION_MAJOR);
		createEAttribute(profileEClass, DefaultprofilePackage.PROFILE__VERSION_MINOR);
		// description is the first Profile reference, so it takes index 4.
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__DESCRIPTION);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__RELATED_PROFILE);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__ARTIFACT);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__CLASSIFICATION_SCHEMA);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__ELEMENT);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__REQUIRED_ELEMENT);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__REQUIRED_ATTRIBUTE);
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__SEMANTIC_CONSTRAINT);
		// dependencyKind is the thirteenth Profile feature, index 12.
		createEReference(profileEClass, DefaultprofilePackage.PROFILE__DEPENDENCY_KIND);

		// RelatedProfile's five attributes come first at 0 to 4, then its two references at 5 and
		// 6.
		relatedProfileEClass = createEClass(DefaultprofilePackage.RELATED_PROFILE);
		createEAttribute(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__NAME);
		createEAttribute(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__ID);
		createEAttribute(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__VERSION_MAJOR);
		createEAttribute(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__VERSION_MINOR);
		// parentId is created fifth, so getRelatedProfile_ParentId reads index 4.
		createEAttribute(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__PARENT_ID);
		createEReference(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__DESCRIPTION);
		createEReference(relatedProfileEClass, DefaultprofilePackage.RELATED_PROFILE__ARTIFACT);

		// Description gets a single attribute, so its list has one entry.
		descriptionEClass = createEClass(DefaultprofilePackage.DESCRIPTION);
		createEAttribute(descriptionEClass, DefaultprofilePackage.DESCRIPTION__VALUE);

		// Classification's two references take indices 0 and 1. The order here decides which
		// getter returns which list.
		classificationEClass = createEClass(DefaultprofilePackage.CLASSIFICATION);
		createEReference(classificationEClass, DefaultprofilePackage.CLASSIFICATION__DESCRIPTOR_GROUP);
		createEReference(classificationEClass, DefaultprofilePackage.CLASSIFICATION__CONTEXT);

		// ClassificationSchema's name is at 0, followed by descriptor, description and profile at
		// 1 to 3.
		classificationSchemaEClass = createEClass(DefaultprofilePackage.CLASSIFICATION_SCHEMA);
		createEAttribute(classificationSchemaEClass, DefaultprofilePackage.CLASSIFICATION_SCHEMA__NAME);
		createEReference(classificationSchemaEClass, DefaultprofilePackage.CLASSIFICATION_SCHEMA__DESCRIPTOR);
		createEReference(classificationSchemaEClass, DefaultprofilePackage.CLASSIFICATION_SCHEMA__DESCRIPTION);
		createEReference(classificationSchemaEClass, DefaultprofilePackage.CLASSIFICATION_SCHEMA__PROFILE);

		// Context gets name at 0, then descriptorGroup at 1 and description at 2.
		contextEClass = createEClass(DefaultprofilePackage.CONTEXT);
		createEAttribute(contextEClass, DefaultprofilePackage.CONTEXT__NAME);
		createEReference(contextEClass, DefaultprofilePackage.CONTEXT__DESCRIPTOR_GROUP);
		createEReference(contextEClass, DefaultprofilePackage.CONTEXT__DESCRIPTION);

		// DescriptorGroup's nine features are created here in the order its getters index them,
		// from name at 0 to classificationSchema at 8.
		descriptorGroupEClass = createEClass(DefaultprofilePackage.DESCRIPTOR_GROUP);
		createEAttribute(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__NAME);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION);
		// Both halves of the container/contains pair must exist before initializePackageContents
		// runs, because initializing container already passes contains as its opposite.
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR);
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT);
		// classificationSchema is created last, which puts it at index 8.
		createEReference(descriptorGroupEClass, DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA);

		// Descriptor's three features are created here. Its two subclasses inherit them once the
		// supertype links are made.
		descriptorEClass = createEClass(DefaultprofilePackage.DESCRIPTOR);
		createEAttribute(descriptorEClass, DefaultprofilePackage.DESCRIPTOR__NAME);
		// classificationSchema must exist before ClassificationSchema.descriptor is initialized,
		// since that call names it as the opposite.
		createEReference(descriptorEClass, DefaultprofilePackage.DESCRIPTOR__CLASSIFICATION_SCHEMA);
		createEReference(descriptorEClass, DefaultprofilePackage.DESCRIPTOR__DESCRIPTION);

		// Solution gets one reference, at index 0.
		solutionEClass = createEClass(DefaultprofilePackage.SOLUTION);
		createEReference(solutionEClass, DefaultprofilePackage.SOLUTION__ARTIFACT);

		// Artifact's creation order interleaves attributes and references, and the getters follow
		// that order rather than grouping by kind.
		artifactEClass = createEClass(DefaultprofilePackage.ARTIFACT);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__NAME);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__TYPE);
		// reference is created third, between type and version, so it takes index 2.
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__REFERENCE);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__VERSION);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__DIGEST_NAME);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__DIGEST_VALUE);
		createEAttribute(artifactEClass, DefaultprofilePackage.ARTIFACT__ACCESS_RIGHTS);
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__ARTIFACT_CONTEXT);
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__ARTIFACT_DEPENDENCY);
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__ARTIFACT);
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__VARIABILITY_POINT);
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__DESCRIPTION);
		// artifactType is the thirteenth Artifact feature, index 12.
		createEReference(artifactEClass, DefaultprofilePackage.ARTIFACT__ARTIFACT_TYPE);

		// ArtifactContext gets one reference, at index 0.
		artifactContextEClass = createEClass(DefaultprofilePackage.ARTIFACT_CONTEXT);
		createEReference(artifactContextEClass, DefaultprofilePackage.ARTIFACT_CONTEXT__CONTEXT);

		// ArtifactDependency: dependencyType at 0, then artifact at 1 and dependencyKind at 2.
		artifactDependencyEClass = createEClass(DefaultprofilePackage.ARTIFACT_DEPENDENCY);
		createEAttribute(artifactDependencyEClass, DefaultprofilePackage.ARTIFACT_DEPENDENCY__DEPENDENCY_TYPE);
		createEReference(artifactDependencyEClass, DefaultprofilePackage.ARTIFACT_DEPENDENCY__ARTIFACT);
		createEReference(artifactDependencyEClass, DefaultprofilePackage.ARTIFACT_DEPENDENCY__DEPENDENCY_KIND);

		// VariabilityPoint: name at 0, then context, description and artifact at 1 to 3.
		variabilityPointEClass = createEClass(DefaultprofilePackage.VARIABILITY_POINT);
		createEAttribute(variabilityPointEClass, DefaultprofilePackage.VARIABILITY_POINT__NAME);
		createEReference(variabilityPointEClass, DefaultprofilePackage.VARIABILITY_POINT__CONTEXT);
		createEReference(variabilityPointEClass, DefaultprofilePackage.VARIABILITY_POINT__DESCRIPTION);
		createEReference(variabilityPointEClass, DefaultprofilePackage.VARIABILITY_POINT__ARTIFACT);

		// ArtifactType gets one attribute, at index 0.
		artifactTypeEClass = createEClass(DefaultprofilePackage.ARTIFACT_TYPE);
		createEAttribute(artifactTypeEClass, DefaultprofilePackage.ARTIFACT_TYPE__TYPE);

		// Usage's four references take indices 0 to 3 in the order contextRef, artifactActivity,
		// assetActivity, artifact.
		usageEClass = createEClass(DefaultprofilePackage.USAGE);
		createEReference(usageEClass, DefaultprofilePackage.USAGE__CONTEXT_REF);
		createEReference(usageEClass, DefaultprofilePackage.USAGE__ARTIFACT_ACTIVITY);
		createEReference(usageEClass, DefaultprofilePackage.USAGE__ASSET_ACTIVITY);
		createEReference(usageEClass, DefaultprofilePackage.USAGE__ARTIFACT);

		// ArtifactActivity's three references take indices 0 to 2.
		artifactActivityEClass = createEClass(DefaultprofilePackage.ARTIFACT_ACTIVITY);
		createEReference(artifactActivityEClass, DefaultprofilePackage.ARTIFACT_ACTIVITY__ACTIVITY);
		createEReference(artifactActivityEClass, DefaultprofilePackage.ARTIFACT_ACTIVITY__CONTEXT);
		createEReference(artifactActivityEClass, DefaultprofilePackage.ARTIFACT_ACTIVITY__ARTIFACT);

		// ContextRef: activity at 0, context at 1.
		contextRefEClass = createEClass(DefaultprofilePackage.CONTEXT_REF);
		createEReference(contextRefEClass, DefaultprofilePackage.CONTEXT_REF__ACTIVITY);
		createEReference(contextRefEClass, DefaultprofilePackage.CONTEXT_REF__CONTEXT);

		// AssetActivity gets one reference, at index 0.
		assetActivityEClass = createEClass(DefaultprofilePackage.ASSET_ACTIVITY);
		createEReference(assetActivityEClass, DefaultprofilePackage.ASSET_ACTIVITY__ACTIVITY);

		// Activity's three attributes come first at 0 to 2, then its five references at 3 to 7.
		activityEClass = createEClass(DefaultprofilePackage.ACTIVITY);
		createEAttribute(activityEClass, DefaultprofilePackage.ACTIVITY__TASK);
		createEAttribute(activityEClass, DefaultprofilePackage.ACTIVITY__ROLE);
		createEAttribute(activityEClass, DefaultprofilePackage.ACTIVITY__TASK_TYPE);
		// activity is the first Activity reference, index 3, ahead of variabilityPointBinding at
		// 4.
		createEReference(activityEClass, DefaultprofilePackage.ACTIVITY__ACTIVITY);
		createEReference(activityEClass, DefaultprofilePackage.ACTIVITY__VARIABILITY_POINT_BINDING);
		createEReference(activityEClass, DefaultprofilePackage.ACTIVITY__DESCRIPTION);
		createEReference(activityEClass, DefaultprofilePackage.ACTIVITY__ARTIFACT);
		// activityParameter is created last, so it ends up at index 7 even though its getter
		// appears near the top of the Activity getters.
		createEReference(activityEClass, DefaultprofilePackage.ACTIVITY__ACTIVITY_PARAMETER);

		// VariabilityPointBinding: bindingRule at 0, variabilityPoint at 1.
		variabilityPointBindingEClass = createEClass(DefaultprofilePackage.VARIABILITY_POINT_BINDING);
		createEAttribute(variabilityPointBindingEClass, DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE);
		createEReference(variabilityPointBindingEClass, DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT);

		// RelatedAsset's first three attributes take indices 0 to 2.
		relatedAssetEClass = createEClass(DefaultprofilePackage.RELATED_ASSET);
		createEAttribute(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__NAME);
		createEAttribute(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__RELATIONSHIP_TYPE);
		createEAttribute(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__ASSET_ID);
		createEReference(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__DESCRIPTION);
		createEReference(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__ARTIFACT);
		// assetVersion is created after the two references, so it takes index 5, and
		// getRelatedAsset_AssetVersion casts that slot to EAttribute.
		createEAttribute(relatedAssetEClass, DefaultprofilePackage.RELATED_ASSET__ASSET_VERSION);

		// ActivityParameter's three attributes take indices 0 to 2.
		activityParameterEClass = createEClass(DefaultprofilePackage.ACTIVITY_PARAMETER);
		createEAttribute(activityParameterEClass, DefaultprofilePackage.ACTIVITY_PARAMETER__NAME);
		createEAttribute(activityParameterEClass, DefaultprofilePackage.ACTIVITY_PARAMETER__VALUE);
		createEAttribute(activityParameterEClass, DefaultprofilePackage.ACTIVITY_PARAMETER__DEFAULT_VALUE);

		// Reference: value at 0, then description, element and referenceKind at 1 to 3.
		referenceEClass = createEClass(DefaultprofilePackage.REFERENCE);
		createEAttribute(referenceEClass, DefaultprofilePackage.REFERENCE__VALUE);
		createEReference(referenceEClass, DefaultprofilePackage.REFERENCE__DESCRIPTION);
		createEReference(referenceEClass, DefaultprofilePackage.REFERENCE__ELEMENT);
		createEReference(referenceEClass, DefaultprofilePackage.REFERENCE__REFERENCE_KIND);

		// ReferenceKind gets one attribute, at index 0.
		referenceKindEClass = createEClass(DefaultprofilePackage.REFERENCE_KIND);
		createEAttribute(referenceKindEClass, DefaultprofilePackage.REFERENCE_KIND__NAME);

		// FreeFormDescriptor declares no features of its own. Its name, classificationSchema and
		// description come from Descriptor through the supertype added in
		// initializePackageContents.
		freeFormDescriptorEClass = createEClass(DefaultprofilePackage.FREE_FORM_DESCRIPTOR);

		// FreeFormValue: value at 0, freeFormDescriptor at 1.
		freeFormValueEClass = createEClass(DefaultprofilePackage.FREE_FORM_VALUE);
		createEAttribute(freeFormValueEClass, DefaultprofilePackage.FREE_FORM_VALUE__VALUE);
		createEReference(freeFormValueEClass, DefaultprofilePackage.FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR);

		// feature ids continue after the three inherited from Descriptor
		nodeDescriptorEClass = createEClass(DefaultprofilePackage.NODE_DESCRIPTOR);
		// These ids continue from the three features NodeDescriptor inherits from Descriptor, so
		// they are 3 to 5. The getters for exclusive, general and specific still read positions 0
		// to 2, because getEStructuralFeatures holds only the features declared on this class. If
		// Descriptor gains or loses a feature, these literal ids must be changed by hand.
		createEAttribute(nodeDescriptorEClass, DefaultprofilePackage.NODE_DESCRIPTOR__EXCLUSIVE);
		// general is created second among NodeDescriptor's declared features, so its getter reads
		// position 1.
		createEReference(nodeDescriptorEClass, DefaultprofilePackage.NODE_DESCRIPTOR__GENERAL);
		createEReference(nodeDescriptorEClass, DefaultprofilePackage.NODE_DESCRIPTOR__SPECIFIC);

		// DependencyKind is the last class created: name at 0, profile at 1.
		dependencyKindEClass = createEClass(DefaultprofilePackage.DEPENDENCY_KIND);
		createEAttribute(dependencyKindEClass, DefaultprofilePackage.DEPENDENCY_KIND__NAME);
		createEReference(dependencyKindEClass, DefaultprofilePackage.DEPENDENCY_KIND__PROFILE);
	}

	/**
	 * Guards initializePackageContents so supertypes and feature settings are applied only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the metadata built by createPackageContents. The guard makes repeated calls
	 * no-ops, so supertypes and features are not added twice.
	 */
	public void initializePackageContents() {
		// The flag is set before any metadata is touched, so a re-entrant call returns without
		// adding supertypes or annotations twice.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// The prefix is the namespace prefix used when the model is written as XML.
		setNsPrefix(eNS_PREFIX);
		// The URI is set again here to match the constructor argument, and it is also the URI
		// given to createResource below.
		setNsURI(eNS_URI);

		// Supertypes are attached before any initEClass call. Both subclasses inherit Descriptor's
		// three features, which is why NodeDescriptor's own feature ids start at 3.
		freeFormDescriptorEClass.getESuperTypes().add(this.getDescriptor());
		// Descriptor itself is initialized further down, after these links are made. Adding a
		// supertype needs only the EClass object, which createPackageContents has already built.
		nodeDescriptorEClass.getESuperTypes().add(this.getDescriptor());

		// initEClass ties the Java interface Asset.class to the EClass and names it "Asset". The
		// flags make it concrete and not an interface, so Asset objects can be created.
		initEClass(assetEClass, Asset.class, "Asset", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// No attribute in this package is flagged IS_ID, Asset's id included. EMF therefore does
		// not use any of them to look up objects or to form reference fragments.
		initEAttribute(getAsset_Name(), ecorePackage.getEString(), "name", null, 1, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name and id both have bounds 1 and 1, so each is a required single string. The five
		// attributes after them have lower bound 0 and are optional.
		initEAttribute(getAsset_Id(), ecorePackage.getEString(), "id", null, 1, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// date is typed as EString, so the model stores whatever text is set and does no date
		// parsing.
		initEAttribute(getAsset_Date(), ecorePackage.getEString(), "date", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAsset_State(), ecorePackage.getEString(), "state", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAsset_Version(), ecorePackage.getEString(), "version", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAsset_AccessRights(), ecorePackage.getEString(), "accessRights", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAsset_ShortDescription(), ecorePackage.getEString(), "shortDescription", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// classification is an optional, owned, single Classification. The description reference
		// at the end of Asset follows the same 0..1 containment shape.
		initEReference(getAsset_Classification(), this.getClassification(), null, "classification", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A lower bound of 1 on solution and profile marks them as required on Asset. Validation
		// reports a missing value, but a setter still accepts null.
		initEReference(getAsset_Solution(), this.getSolution(), null, "solution", null, 1, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAsset_Usage(), this.getUsage(), null, "usage", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAsset_RelatedAsset(), this.getRelatedAsset(), null, "relatedAsset", null, 0, -1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// profile is a containment, so the Profile object has this Asset as its container. Placing
		// it in another container removes it from this one.
		initEReference(getAsset_Profile(), this.getProfile(), null, "profile", null, 1, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// description is 0..1, so an Asset holds at most one Description.
		initEReference(getAsset_Description(), this.getDescription(), null, "description", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Profile is concrete and its features follow in the same order as their getters.
		initEClass(profileEClass, Profile.class, "Profile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfile_Name(), ecorePackage.getEString(), "name", null, 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name and idHistory both have lower bound 1, so validation reports a Profile missing
		// either one.
		initEAttribute(getProfile_IdHistory(), ecorePackage.getEString(), "idHistory", null, 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// versionMajor and versionMinor default to -1 through the literal "-1". RelatedProfile's
		// version fields pass a null literal and so fall back to the int default of 0.
		initEAttribute(getProfile_VersionMajor(), ecorePackage.getEInt(), "versionMajor", "-1", 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfile_VersionMinor(), ecorePackage.getEInt(), "versionMinor", "-1", 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// description is optional and owned. relatedProfile just below is an owned list with no
		// upper limit.
		initEReference(getProfile_Description(), this.getDescription(), null, "description", null, 0, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// relatedProfile is an unbounded containment list, so each RelatedProfile belongs to one
		// Profile.
		initEReference(getProfile_RelatedProfile(), this.getRelatedProfile(), null, "relatedProfile", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-composite references such as this one resolve proxies, so the target Artifact may
		// live in another resource. The composite references here never resolve proxies, because
		// their targets are owned by the referring object.
		initEReference(getProfile_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// classificationSchema is a list of plain references, unlike the single artifact just
		// above. The schemas it names are not owned by the Profile.
		initEReference(getProfile_ClassificationSchema(), this.getClassificationSchema(), null, "classificationSchema", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed as EObject, so element and the three lists that follow accept objects from any
		// model, not only from this package.
		initEReference(getProfile_Element(), ecorePackage.getEObject(), null, "element", null, 0, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// requiredElement, requiredAttribute and semanticConstraint share the same shape:
		// unbounded, non-owning, proxy-resolving lists of EObject.
		initEReference(getProfile_RequiredElement(), ecorePackage.getEObject(), null, "requiredElement", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfile_RequiredAttribute(), ecorePackage.getEObject(), null, "requiredAttribute", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfile_SemanticConstraint(), ecorePackage.getEObject(), null, "semanticConstraint", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dependencyKind targets DependencyKind, whose own profile list is declared separately
		// below with no opposite.
		initEReference(getProfile_DependencyKind(), this.getDependencyKind(), null, "dependencyKind", null, 0, -1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// RelatedProfile is concrete. Its name, id and both version numbers have lower bound 1,
		// and parentId is optional.
		initEClass(relatedProfileEClass, RelatedProfile.class, "RelatedProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelatedProfile_Name(), ecorePackage.getEString(), "name", null, 1, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelatedProfile_Id(), ecorePackage.getEString(), "id", null, 1, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelatedProfile_VersionMajor(), ecorePackage.getEInt(), "versionMajor", null, 1, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelatedProfile_VersionMinor(), ecorePackage.getEInt(), "versionMinor", null, 1, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentId is an optional string. Nothing in the metadata ties it to another
		// RelatedProfile's id.
		initEAttribute(getRelatedProfile_ParentId(), ecorePackage.getEString(), "parentId", null, 0, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelatedProfile_Description(), this.getDescription(), null, "description", null, 0, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact is a plain reference that resolves proxies, the same shape used by
		// Profile.artifact.
		initEReference(getRelatedProfile_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, RelatedProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Description is concrete with a single optional string value.
		initEClass(descriptionEClass, Description.class, "Description", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value has lower bound 0, so an empty Description is valid. The annotations added last
		// write it as a child element.
		initEAttribute(getDescription_Value(), ecorePackage.getEString(), "value", null, 0, 1, Description.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Classification is concrete and has no attributes.
		initEClass(classificationEClass, Classification.class, "Classification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// descriptorGroup is an owned, unbounded list. Each DescriptorGroup placed here has this
		// Classification as its container.
		initEReference(getClassification_DescriptorGroup(), this.getDescriptorGroup(), null, "descriptorGroup", null, 0, -1, Classification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// context is the containment that owns Context objects, which ArtifactContext,
		// VariabilityPoint, ArtifactActivity and ContextRef then point at.
		initEReference(getClassification_Context(), this.getContext(), null, "context", null, 0, -1, Classification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(classificationSchemaEClass, ClassificationSchema.class, "ClassificationSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The schema name has bounds 1 and 1, so it is required.
		initEAttribute(getClassificationSchema_Name(), ecorePackage.getEString(), "name", null, 1, 1, ClassificationSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This containment and Descriptor's classificationSchema name each other as opposites.
		// Adding a descriptor here sets its classificationSchema, and removing it clears that
		// value.
		initEReference(getClassificationSchema_Descriptor(), this.getDescriptor(), this.getDescriptor_ClassificationSchema(), "descriptor", "", 0, -1, ClassificationSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// description is optional and owned, like the description feature on the other classes.
		initEReference(getClassificationSchema_Description(), this.getDescription(), null, "description", null, 0, 1, ClassificationSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ClassificationSchema.profile and Profile.classificationSchema declare no opposite, so
		// updating one leaves the other unchanged.
		initEReference(getClassificationSchema_Profile(), this.getProfile(), null, "profile", null, 0, 1, ClassificationSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Context is concrete. It has a required name and owns DescriptorGroups and a Description.
		initEClass(contextEClass, Context.class, "Context", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContext_Name(), ecorePackage.getEString(), "name", null, 1, 1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// descriptorGroup on Context is a second containment list for DescriptorGroup. A group can
		// sit under either a Context or a Classification, but not both at once.
		initEReference(getContext_DescriptorGroup(), this.getDescriptorGroup(), null, "descriptorGroup", null, 0, -1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContext_Description(), this.getDescription(), null, "description", null, 0, 1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// DescriptorGroup is concrete, and its features follow in getter index order.
		initEClass(descriptorGroupEClass, DescriptorGroup.class, "DescriptorGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name has lower bound 0 here, so a group may be unnamed. Artifact's name is the only
		// other optional name in the package.
		initEAttribute(getDescriptorGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDescriptorGroup_Description(), this.getDescription(), null, "description", null, 0, 1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// container and contains are opposites, so setting one side updates the other. contains is
		// the containment, so a group has at most one container and cannot sit in two groups at
		// once.
		initEReference(getDescriptorGroup_Container(), this.getDescriptorGroup(), this.getDescriptorGroup_Contains(), "container", null, 0, 1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// contains is an unbounded containment list of DescriptorGroup, and container names it as
		// the opposite.
		initEReference(getDescriptorGroup_Contains(), this.getDescriptorGroup(), this.getDescriptorGroup_Container(), "contains", null, 0, -1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// DescriptorGroup owns its FreeFormValues and FreeFormDescriptors but only refers to
		// NodeDescriptors. Those are owned by a ClassificationSchema's descriptor list or by
		// another NodeDescriptor's specific list.
		initEReference(getDescriptorGroup_NodeDescriptor(), this.getNodeDescriptor(), null, "nodeDescriptor", null, 0, -1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// freeFormValue owns its FreeFormValues, each of which must point at a FreeFormDescriptor.
		initEReference(getDescriptorGroup_FreeFormValue(), this.getFreeFormValue(), null, "freeFormValue", null, 0, -1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the only feature in the package marked unordered. Every other many-valued
		// feature keeps insertion order.
		initEReference(getDescriptorGroup_FreeFormDescriptor(), this.getFreeFormDescriptor(), null, "freeFormDescriptor", null, 0, -1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// artifact is a single plain reference, and classificationSchema just below is an
		// unbounded plain list.
		initEReference(getDescriptorGroup_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// classificationSchema is the last DescriptorGroup feature initialized, matching its place
		// at index 8.
		initEReference(getDescriptorGroup_ClassificationSchema(), this.getClassificationSchema(), null, "classificationSchema", null, 0, -1, DescriptorGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Descriptor is abstract, so every descriptor instance is a FreeFormDescriptor or a
		// NodeDescriptor.
		initEClass(descriptorEClass, Descriptor.class, "Descriptor", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name has bounds 1 and 1, so each FreeFormDescriptor and NodeDescriptor needs one.
		initEAttribute(getDescriptor_Name(), ecorePackage.getEString(), "name", null, 1, 1, Descriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the container side of the descriptor containment, so it does not resolve
		// proxies. A descriptor belongs to at most one ClassificationSchema.
		initEReference(getDescriptor_ClassificationSchema(), this.getClassificationSchema(), this.getClassificationSchema_Descriptor(), "classificationSchema", "", 0, 1, Descriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDescriptor_Description(), this.getDescription(), null, "description", "", 0, 1, Descriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Solution is concrete and has a single feature.
		initEClass(solutionEClass, Solution.class, "Solution", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1 and -1 mean a Solution needs at least one artifact and has no upper limit. -1
		// marks an unbounded list on every many-valued feature in this package.
		initEReference(getSolution_Artifact(), this.getArtifact(), null, "artifact", null, 1, -1, Solution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactEClass, Artifact.class, "Artifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Artifact's attributes are all optional: name, type, version, digestName, digestValue and
		// accessRights each have lower bound 0.
		initEAttribute(getArtifact_Name(), ecorePackage.getEString(), "name", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifact_Type(), ecorePackage.getEString(), "type", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// reference is an owned 0..1 Reference. It is initialized in position order, between type
		// and version.
		initEReference(getArtifact_Reference(), this.getReference(), null, "reference", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifact_Version(), ecorePackage.getEString(), "version", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifact_DigestName(), ecorePackage.getEString(), "digestName", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifact_DigestValue(), ecorePackage.getEString(), "digestValue", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifact_AccessRights(), ecorePackage.getEString(), "accessRights", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifactContext and artifactDependency are unbounded containment lists, so an Artifact
		// owns each of its contexts and dependencies.
		initEReference(getArtifact_ArtifactContext(), this.getArtifactContext(), null, "artifactContext", null, 0, -1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each owned ArtifactDependency must point at a target Artifact through its own required
		// artifact reference.
		initEReference(getArtifact_ArtifactDependency(), this.getArtifactDependency(), null, "artifactDependency", null, 0, -1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Artifact contains Artifacts, so artifacts nest as a tree. Activity.activity follows the
		// same pattern.
		initEReference(getArtifact_Artifact(), this.getArtifact(), null, "artifact", null, 0, -1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// variabilityPoint is the containment that owns VariabilityPoint objects, which bindings
		// then point at.
		initEReference(getArtifact_VariabilityPoint(), this.getVariabilityPoint(), null, "variabilityPoint", null, 0, -1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArtifact_Description(), this.getDescription(), null, "description", null, 0, 1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifactType is an owned, unbounded list even though the type attribute above holds a
		// single string.
		initEReference(getArtifact_ArtifactType(), this.getArtifactType(), null, "artifactType", null, 0, -1, Artifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ArtifactContext is concrete with a single feature.
		initEClass(artifactContextEClass, ArtifactContext.class, "ArtifactContext", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The context is required but not owned here. The Context it names is held in some other
		// containment, such as Classification.context.
		initEReference(getArtifactContext_Context(), this.getContext(), null, "context", null, 1, 1, ArtifactContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactDependencyEClass, ArtifactDependency.class, "ArtifactDependency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// dependencyType is an optional free string. It sits alongside the required DependencyKind
		// initialized below.
		initEAttribute(getArtifactDependency_DependencyType(), ecorePackage.getEString(), "dependencyType", null, 0, 1, ArtifactDependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact has bounds 1 and 1, so validation reports a dependency without a target. It is
		// a plain reference and resolves proxies.
		initEReference(getArtifactDependency_Artifact(), this.getArtifact(), null, "artifact", null, 1, 1, ArtifactDependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each ArtifactDependency owns its DependencyKind. Profile.dependencyKind and
		// DependencyKind.profile are plain lists with no declared opposite, so changing one does
		// not update the other.
		initEReference(getArtifactDependency_DependencyKind(), this.getDependencyKind(), null, "dependencyKind", null, 1, 1, ArtifactDependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// VariabilityPoint is concrete with a required name.
		initEClass(variabilityPointEClass, VariabilityPoint.class, "VariabilityPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVariabilityPoint_Name(), ecorePackage.getEString(), "name", null, 1, 1, VariabilityPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// context is optional and not owned, so a VariabilityPoint can name a Context held in a
		// Classification.
		initEReference(getVariabilityPoint_Context(), this.getContext(), null, "context", null, 0, 1, VariabilityPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getVariabilityPoint_Description(), this.getDescription(), null, "description", null, 0, 1, VariabilityPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact is an optional plain reference to an Artifact.
		initEReference(getVariabilityPoint_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, VariabilityPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactTypeEClass, ArtifactType.class, "ArtifactType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// type has bounds 1 and 1, so each ArtifactType must carry it.
		initEAttribute(getArtifactType_Type(), ecorePackage.getEString(), "type", null, 1, 1, ArtifactType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(usageEClass, Usage.class, "Usage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// contextRef, artifactActivity and assetActivity are Usage's three owned lists, each
		// unbounded.
		initEReference(getUsage_ContextRef(), this.getContextRef(), null, "contextRef", null, 0, -1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUsage_ArtifactActivity(), this.getArtifactActivity(), null, "artifactActivity", null, 0, -1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUsage_AssetActivity(), this.getAssetActivity(), null, "assetActivity", null, 0, -1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact on Usage is a single optional plain reference.
		initEReference(getUsage_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactActivityEClass, ArtifactActivity.class, "ArtifactActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// activity on ArtifactActivity owns its Activities. context and artifact below only point
		// at their targets.
		initEReference(getArtifactActivity_Activity(), this.getActivity(), null, "activity", null, 0, -1, ArtifactActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArtifactActivity_Context(), this.getContext(), null, "context", null, 0, 1, ArtifactActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact has lower bound 1, so an ArtifactActivity without an Artifact fails validation.
		initEReference(getArtifactActivity_Artifact(), this.getArtifact(), null, "artifact", null, 1, 1, ArtifactActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contextRefEClass, ContextRef.class, "ContextRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ContextRef owns its activity list in the same way as ArtifactActivity and AssetActivity.
		initEReference(getContextRef_Activity(), this.getActivity(), null, "activity", null, 0, -1, ContextRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// context has bounds 1 and 1 and does not own its target.
		initEReference(getContextRef_Context(), this.getContext(), null, "context", null, 1, 1, ContextRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(assetActivityEClass, AssetActivity.class, "AssetActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// AssetActivity's single list owns its Activities, with no Artifact or Context attached.
		initEReference(getAssetActivity_Activity(), this.getActivity(), null, "activity", null, 0, -1, AssetActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activityEClass, Activity.class, "Activity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// task has bounds 1 and 1, so it is required. role and taskType below are optional.
		initEAttribute(getActivity_Task(), ecorePackage.getEString(), "task", null, 1, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_Role(), ecorePackage.getEString(), "role", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_TaskType(), ecorePackage.getEString(), "taskType", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activity is a containment list of Activity, so activities form a tree with Activity as
		// the node type.
		initEReference(getActivity_Activity(), this.getActivity(), null, "activity", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// variabilityPointBinding owns its bindings, and each binding points at a VariabilityPoint
		// owned by some Artifact.
		initEReference(getActivity_VariabilityPointBinding(), this.getVariabilityPointBinding(), null, "variabilityPointBinding", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Description(), this.getDescription(), null, "description", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact is an optional plain reference that resolves proxies.
		initEReference(getActivity_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activityParameter is the last Activity feature initialized, matching its index 7.
		initEReference(getActivity_ActivityParameter(), this.getActivityParameter(), null, "activityParameter", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variabilityPointBindingEClass, VariabilityPointBinding.class, "VariabilityPointBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// bindingRule has bounds 1 and 1, so it is required.
		initEAttribute(getVariabilityPointBinding_BindingRule(), ecorePackage.getEString(), "bindingRule", null, 1, 1, VariabilityPointBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// variabilityPoint has bounds 1 and 1 and is not a containment, so a binding refers to a
		// point owned elsewhere.
		initEReference(getVariabilityPointBinding_VariabilityPoint(), this.getVariabilityPoint(), null, "variabilityPoint", null, 1, 1, VariabilityPointBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relatedAssetEClass, RelatedAsset.class, "RelatedAsset", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelatedAsset_Name(), ecorePackage.getEString(), "name", null, 1, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name and relationshipType are required strings, while assetId below and assetVersion at
		// the end are optional.
		initEAttribute(getRelatedAsset_RelationshipType(), ecorePackage.getEString(), "relationshipType", null, 1, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelatedAsset_AssetId(), ecorePackage.getEString(), "assetId", null, 0, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelatedAsset_Description(), this.getDescription(), null, "description", null, 0, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// artifact is an optional plain reference. description just above is owned.
		initEReference(getRelatedAsset_Artifact(), this.getArtifact(), null, "artifact", null, 0, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelatedAsset_AssetVersion(), ecorePackage.getEString(), "assetVersion", null, 0, 1, RelatedAsset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ActivityParameter is concrete with three string attributes and no references.
		initEClass(activityParameterEClass, ActivityParameter.class, "ActivityParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivityParameter_Name(), ecorePackage.getEString(), "name", null, 1, 1, ActivityParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value has lower bound 1 and defaultValue below has lower bound 0, so a parameter must
		// carry a value even when a default exists.
		initEAttribute(getActivityParameter_Value(), ecorePackage.getEString(), "value", null, 1, 1, ActivityParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityParameter_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, ActivityParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(referenceEClass, Reference.class, "Reference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value has bounds 1 and 1, so it is required on every Reference.
		initEAttribute(getReference_Value(), ecorePackage.getEString(), "value", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReference_Description(), this.getDescription(), null, "description", null, 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// element is a single optional EObject reference, the same shape as Profile.element.
		initEReference(getReference_Element(), ecorePackage.getEObject(), null, "element", null, 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each Reference owns exactly one ReferenceKind. The lower bound of 1 makes a missing kind
		// a validation error.
		initEReference(getReference_ReferenceKind(), this.getReferenceKind(), null, "referenceKind", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(referenceKindEClass, ReferenceKind.class, "ReferenceKind", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name has bounds 1 and 1, so it is required.
		initEAttribute(getReferenceKind_Name(), ecorePackage.getEString(), "name", null, 1, 1, ReferenceKind.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registered with no features of its own. All of its features come from Descriptor.
		initEClass(freeFormDescriptorEClass, FreeFormDescriptor.class, "FreeFormDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// FreeFormValue is concrete with an optional value and a required descriptor pointer.
		initEClass(freeFormValueEClass, FreeFormValue.class, "FreeFormValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFreeFormValue_Value(), ecorePackage.getEString(), "value", "", 0, 1, FreeFormValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a required reference, not a containment. The FreeFormDescriptor must already be
		// owned elsewhere, for example by a DescriptorGroup.
		initEReference(getFreeFormValue_FreeFormDescriptor(), this.getFreeFormDescriptor(), null, "freeFormDescriptor", null, 1, 1, FreeFormValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeDescriptorEClass, NodeDescriptor.class, "NodeDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// exclusive is a single optional boolean with no default literal, so an unset value reads
		// as false.
		initEAttribute(getNodeDescriptor_Exclusive(), ecorePackage.getEBoolean(), "exclusive", null, 0, 1, NodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// general and specific form a tree of NodeDescriptors. specific owns the children, and
		// general points back to the parent and is kept in step with it.
		initEReference(getNodeDescriptor_General(), this.getNodeDescriptor(), this.getNodeDescriptor_Specific(), "general", null, 0, 1, NodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// specific is the containment side of the tree, so a NodeDescriptor placed in one node's
		// specific list has that node as its container.
		initEReference(getNodeDescriptor_Specific(), this.getNodeDescriptor(), this.getNodeDescriptor_General(), "specific", "", 0, -1, NodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// DependencyKind is the last class initialized here, with a required name.
		initEClass(dependencyKindEClass, DependencyKind.class, "DependencyKind", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDependencyKind_Name(), ecorePackage.getEString(), "name", null, 1, 1, DependencyKind.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// profile is an unbounded plain list of Profiles that resolves proxies and declares no
		// opposite.
		initEReference(getDependencyKind_Profile(), this.getProfile(), null, "profile", null, 0, -1, DependencyKind.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// org.eclipse.emf.ecore.util.ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * These ExtendedMetaData annotations steer XML mapping. "mixed" lets a class carry text mixed
	 * with elements, "simple" marks simple content, and "element" writes the value attribute as a
	 * child element rather than an XML attribute. Dropping one changes the document format that is
	 * read and written.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// ExtendedMetaData finds its annotations by this source string, so it must match exactly.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// The annotations attach to objects made in createPackageContents, so this method must run
		// after it. initializePackageContents calls it last.
		addAnnotation(descriptionEClass, source, new String[] { "kind", "mixed" });
		// Each "element" annotation on a value attribute pairs with a "mixed" annotation on its
		// owning class: Description, ActivityParameter, Reference and FreeFormValue.
		addAnnotation(getDescription_Value(), source, new String[] { "kind", "element" });
		// Only Descriptor is annotated "simple". Neither subclass carries an annotation of its own
		// here.
		addAnnotation(descriptorEClass, source, new String[] { "kind", "simple" });
		// ActivityParameter gets the same mixed-class and element-value pairing as Description.
		addAnnotation(activityParameterEClass, source, new String[] { "kind", "mixed" });
		addAnnotation(getActivityParameter_Value(), source, new String[] { "kind", "element" });
		// Reference follows the same pairing: the class is mixed and its value attribute is
		// written as an element.
		addAnnotation(referenceEClass, source, new String[] { "kind", "mixed" });
		addAnnotation(getReference_Value(), source, new String[] { "kind", "element" });
		// FreeFormValue is the fourth and last class given this pairing.
		addAnnotation(freeFormValueEClass, source, new String[] { "kind", "mixed" });
		addAnnotation(getFreeFormValue_Value(), source, new String[] { "kind", "element" });
	}

}
