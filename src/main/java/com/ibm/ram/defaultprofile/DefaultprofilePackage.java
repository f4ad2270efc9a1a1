package com.ibm.ram.defaultprofile;

import com.ibm.ram.defaultprofile.impl.DefaultprofilePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the default profile model: an int id for every class and feature, plus a
 * getter that returns the matching Ecore object. Both follow the order in which
 * DefaultprofilePackageImpl creates them.
 * @see com.ibm.ram.defaultprofile.DefaultprofileFactory
 * @generated
 */
public interface DefaultprofilePackage extends EPackage {
	String eNAME = "defaultprofile";
	String eNS_URI = "http:///defaultprofile22.ecore";
	String eNS_PREFIX = "defaultprofile";
	DefaultprofilePackage eINSTANCE = DefaultprofilePackageImpl.init();
	int ASSET = 0;
	int ASSET__NAME = 0;
	int ASSET__ID = 1;
	int ASSET__DATE = 2;
	int ASSET__STATE = 3;
	int ASSET__VERSION = 4;
	int ASSET__ACCESS_RIGHTS = 5;
	int ASSET__SHORT_DESCRIPTION = 6;
	int ASSET__CLASSIFICATION = 7;
	int ASSET__SOLUTION = 8;
	int ASSET__USAGE = 9;
	int ASSET__RELATED_ASSET = 10;
	int ASSET__PROFILE = 11;
	int ASSET__DESCRIPTION = 12;
	int ASSET_FEATURE_COUNT = 13;
	int PROFILE = 1;
	int PROFILE__NAME = 0;
	int PROFILE__ID_HISTORY = 1;
	int PROFILE__VERSION_MAJOR = 2;
	int PROFILE__VERSION_MINOR = 3;
	int PROFILE__DESCRIPTION = 4;
	int PROFILE__RELATED_PROFILE = 5;
	int PROFILE__ARTIFACT = 6;
	int PROFILE__CLASSIFICATION_SCHEMA = 7;
	int PROFILE__ELEMENT = 8;
	int PROFILE__REQUIRED_ELEMENT = 9;
	int PROFILE__REQUIRED_ATTRIBUTE = 10;
	int PROFILE__SEMANTIC_CONSTRAINT = 11;
	int PROFILE__DEPENDENCY_KIND = 12;
	int PROFILE_FEATURE_COUNT = 13;
	int RELATED_PROFILE = 2;
	int RELATED_PROFILE__NAME = 0;
	int RELATED_PROFILE__ID = 1;
	int RELATED_PROFILE__VERSION_MAJOR = 2;
	int RELATED_PROFILE__VERSION_MINOR = 3;
	int RELATED_PROFILE__PARENT_ID = 4;
	int RELATED_PROFILE__DESCRIPTION = 5;
	int RELATED_PROFILE__ARTIFACT = 6;
	int RELATED_PROFILE_FEATURE_COUNT = 7;
	int DESCRIPTION = 3;
	int DESCRIPTION__VALUE = 0;
	int DESCRIPTION_FEATURE_COUNT = 1;
	int CLASSIFICATION = 4;
	int CLASSIFICATION__DESCRIPTOR_GROUP = 0;
	int CLASSIFICATION__CONTEXT = 1;
	int CLASSIFICATION_FEATURE_COUNT = 2;
	int CLASSIFICATION_SCHEMA = 5;
	int CLASSIFICATION_SCHEMA__NAME = 0;
	int CLASSIFICATION_SCHEMA__DESCRIPTOR = 1;
	int CLASSIFICATION_SCHEMA__DESCRIPTION = 2;
	int CLASSIFICATION_SCHEMA__PROFILE = 3;
	int CLASSIFICATION_SCHEMA_FEATURE_COUNT = 4;
	int CONTEXT = 6;
	int CONTEXT__NAME = 0;
	int CONTEXT__DESCRIPTOR_GROUP = 1;
	int CONTEXT__DESCRIPTION = 2;
	int CONTEXT_FEATURE_COUNT = 3;
	int DESCRIPTOR_GROUP = 7;
	int DESCRIPTOR_GROUP__NAME = 0;
	int DESCRIPTOR_GROUP__DESCRIPTION = 1;
	int DESCRIPTOR_GROUP__CONTAINER = 2;
	int DESCRIPTOR_GROUP__CONTAINS = 3;
	int DESCRIPTOR_GROUP__NODE_DESCRIPTOR = 4;
	int DESCRIPTOR_GROUP__FREE_FORM_VALUE = 5;
	int DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR = 6;
	int DESCRIPTOR_GROUP__ARTIFACT = 7;
	int DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA = 8;
	int DESCRIPTOR_GROUP_FEATURE_COUNT = 9;
	int DESCRIPTOR = 8;
	int DESCRIPTOR__NAME = 0;
	int DESCRIPTOR__CLASSIFICATION_SCHEMA = 1;
	int DESCRIPTOR__DESCRIPTION = 2;
	int DESCRIPTOR_FEATURE_COUNT = 3;
	int SOLUTION = 9;
	int SOLUTION__ARTIFACT = 0;
	int SOLUTION_FEATURE_COUNT = 1;
	int ARTIFACT = 10;
	int ARTIFACT__NAME = 0;
	int ARTIFACT__TYPE = 1;
	int ARTIFACT__REFERENCE = 2;
	int ARTIFACT__VERSION = 3;
	int ARTIFACT__DIGEST_NAME = 4;
	int ARTIFACT__DIGEST_VALUE = 5;
	int ARTIFACT__ACCESS_RIGHTS = 6;
	int ARTIFACT__ARTIFACT_CONTEXT = 7;
	int ARTIFACT__ARTIFACT_DEPENDENCY = 8;
	int ARTIFACT__ARTIFACT = 9;
	int ARTIFACT__VARIABILITY_POINT = 10;
	int ARTIFACT__DESCRIPTION = 11;
	int ARTIFACT__ARTIFACT_TYPE = 12;
	int ARTIFACT_FEATURE_COUNT = 13;
	int ARTIFACT_CONTEXT = 11;
	int ARTIFACT_CONTEXT__CONTEXT = 0;
	int ARTIFACT_CONTEXT_FEATURE_COUNT = 1;
	int ARTIFACT_DEPENDENCY = 12;
	int ARTIFACT_DEPENDENCY__DEPENDENCY_TYPE = 0;
	int ARTIFACT_DEPENDENCY__ARTIFACT = 1;
	int ARTIFACT_DEPENDENCY__DEPENDENCY_KIND = 2;
	int ARTIFACT_DEPENDENCY_FEATURE_COUNT = 3;
	int VARIABILITY_POINT = 13;
	int VARIABILITY_POINT__NAME = 0;
	int VARIABILITY_POINT__CONTEXT = 1;
	int VARIABILITY_POINT__DESCRIPTION = 2;
	int VARIABILITY_POINT__ARTIFACT = 3;
	int VARIABILITY_POINT_FEATURE_COUNT = 4;
	int ARTIFACT_TYPE = 14;
	int ARTIFACT_TYPE__TYPE = 0;
	int ARTIFACT_TYPE_FEATURE_COUNT = 1;
	int USAGE = 15;
	int USAGE__CONTEXT_REF = 0;
	int USAGE__ARTIFACT_ACTIVITY = 1;
	int USAGE__ASSET_ACTIVITY = 2;
	int USAGE__ARTIFACT = 3;
	int USAGE_FEATURE_COUNT = 4;
	int ARTIFACT_ACTIVITY = 16;
	int ARTIFACT_ACTIVITY__ACTIVITY = 0;
	int ARTIFACT_ACTIVITY__CONTEXT = 1;
	int ARTIFACT_ACTIVITY__ARTIFACT = 2;
	int ARTIFACT_ACTIVITY_FEATURE_COUNT = 3;
	int CONTEXT_REF = 17;
	int CONTEXT_REF__ACTIVITY = 0;
	int CONTEXT_REF__CONTEXT = 1;
	int CONTEXT_REF_FEATURE_COUNT = 2;
	int ASSET_ACTIVITY = 18;
	int ASSET_ACTIVITY__ACTIVITY = 0;
	int ASSET_ACTIVITY_FEATURE_COUNT = 1;
	int ACTIVITY = 19;
	int ACTIVITY__TASK = 0;
	int ACTIVITY__ROLE = 1;
	int ACTIVITY__TASK_TYPE = 2;
	int ACTIVITY__ACTIVITY = 3;
	int ACTIVITY__VARIABILITY_POINT_BINDING = 4;
	int ACTIVITY__DESCRIPTION = 5;
	int ACTIVITY__ARTIFACT = 6;
	int ACTIVITY__ACTIVITY_PARAMETER = 7;
	int ACTIVITY_FEATURE_COUNT = 8;
	int VARIABILITY_POINT_BINDING = 20;
	int VARIABILITY_POINT_BINDING__BINDING_RULE = 0;
	int VARIABILITY_POINT_BINDING__VARIABILITY_POINT = 1;
	int VARIABILITY_POINT_BINDING_FEATURE_COUNT = 2;
	int RELATED_ASSET = 21;
	int RELATED_ASSET__NAME = 0;
	int RELATED_ASSET__RELATIONSHIP_TYPE = 1;
	int RELATED_ASSET__ASSET_ID = 2;
	int RELATED_ASSET__DESCRIPTION = 3;
	int RELATED_ASSET__ARTIFACT = 4;
	int RELATED_ASSET__ASSET_VERSION = 5;
	int RELATED_ASSET_FEATURE_COUNT = 6;
	int ACTIVITY_PARAMETER = 22;
	int ACTIVITY_PARAMETER__NAME = 0;
	int ACTIVITY_PARAMETER__VALUE = 1;
	int ACTIVITY_PARAMETER__DEFAULT_VALUE = 2;
	int ACTIVITY_PARAMETER_FEATURE_COUNT = 3;
	int REFERENCE = 23;
	int REFERENCE__VALUE = 0;
	int REFERENCE__DESCRIPTION = 1;
	int REFERENCE__ELEMENT = 2;
	int REFERENCE__REFERENCE_KIND = 3;
	int REFERENCE_FEATURE_COUNT = 4;
	int REFERENCE_KIND = 24;
	int REFERENCE_KIND__NAME = 0;
	int REFERENCE_KIND_FEATURE_COUNT = 1;
	int FREE_FORM_DESCRIPTOR = 25;
	int FREE_FORM_DESCRIPTOR__NAME = 0;
	int FREE_FORM_DESCRIPTOR__CLASSIFICATION_SCHEMA = 1;
	int FREE_FORM_DESCRIPTOR__DESCRIPTION = 2;
	int FREE_FORM_DESCRIPTOR_FEATURE_COUNT = 3;
	int FREE_FORM_VALUE = 26;
	int FREE_FORM_VALUE__VALUE = 0;
	int FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR = 1;
	int FREE_FORM_VALUE_FEATURE_COUNT = 2;
	int NODE_DESCRIPTOR = 27;
	int NODE_DESCRIPTOR__NAME = 0;
	int NODE_DESCRIPTOR__CLASSIFICATION_SCHEMA = 1;
	int NODE_DESCRIPTOR__DESCRIPTION = 2;
	int NODE_DESCRIPTOR__EXCLUSIVE = 3;
	int NODE_DESCRIPTOR__GENERAL = 4;
	int NODE_DESCRIPTOR__SPECIFIC = 5;
	int NODE_DESCRIPTOR_FEATURE_COUNT = 6;
	int DEPENDENCY_KIND = 28;
	int DEPENDENCY_KIND__NAME = 0;
	int DEPENDENCY_KIND__PROFILE = 1;
	int DEPENDENCY_KIND_FEATURE_COUNT = 2;

	EClass getAsset();

	EAttribute getAsset_Name();

	EAttribute getAsset_Id();

	EAttribute getAsset_Date();

	EAttribute getAsset_State();

	EAttribute getAsset_Version();

	EAttribute getAsset_AccessRights();

	EAttribute getAsset_ShortDescription();

	EReference getAsset_Classification();

	EReference getAsset_Solution();

	EReference getAsset_Usage();

	EReference getAsset_RelatedAsset();

	EReference getAsset_Profile();

	EReference getAsset_Description();

	EClass getProfile();

	EAttribute getProfile_Name();

	EAttribute getProfile_IdHistory();

	EAttribute getProfile_VersionMajor();

	EAttribute getProfile_VersionMinor();

	EReference getProfile_Description();

	EReference getProfile_RelatedProfile();

	EReference getProfile_Artifact();

	EReference getProfile_ClassificationSchema();

	EReference getProfile_Element();

	EReference getProfile_RequiredElement();

	EReference getProfile_RequiredAttribute();

	EReference getProfile_SemanticConstraint();

	EReference getProfile_DependencyKind();

	EClass getRelatedProfile();

	EAttribute getRelatedProfile_Name();

	EAttribute getRelatedProfile_Id();

	EAttribute getRelatedProfile_VersionMajor();

	EAttribute getRelatedProfile_VersionMinor();

	EAttribute getRelatedProfile_ParentId();

	EReference getRelatedProfile_Description();

	EReference getRelatedProfile_Artifact();

	EClass getDescription();

	EAttribute getDescription_Value();

	EClass getClassification();

	EReference getClassification_DescriptorGroup();

	EReference getClassification_Context();

	EClass getClassificationSchema();

	EAttribute getClassificationSchema_Name();

	EReference getClassificationSchema_Descriptor();

	EReference getClassificationSchema_Description();

	EReference getClassificationSchema_Profile();

	EClass getContext();

	EAttribute getContext_Name();

	EReference getContext_DescriptorGroup();

	EReference getContext_Description();

	EClass getDescriptorGroup();

	EAttribute getDescriptorGroup_Name();

	EReference getDescriptorGroup_Description();

	EReference getDescriptorGroup_Container();

	EReference getDescriptorGroup_Contains();

	EReference getDescriptorGroup_NodeDescriptor();

	EReference getDescriptorGroup_FreeFormValue();

	EReference getDescriptorGroup_FreeFormDescriptor();

	EReference getDescriptorGroup_Artifact();

	EReference getDescriptorGroup_ClassificationSchema();

	EClass getDescriptor();

	EAttribute getDescriptor_Name();

	EReference getDescriptor_ClassificationSchema();

	EReference getDescriptor_Description();

	EClass getSolution();

	EReference getSolution_Artifact();

	EClass getArtifact();

	EAttribute getArtifact_Name();

	EAttribute getArtifact_Type();

	EReference getArtifact_Reference();

	EAttribute getArtifact_Version();

	EAttribute getArtifact_DigestName();

	EAttribute getArtifact_DigestValue();

	EAttribute getArtifact_AccessRights();

	EReference getArtifact_ArtifactContext();

	EReference getArtifact_ArtifactDependency();

	EReference getArtifact_Artifact();

	EReference getArtifact_VariabilityPoint();

	EReference getArtifact_Description();

	EReference getArtifact_ArtifactType();

	EClass getArtifactContext();

	EReference getArtifactContext_Context();

	EClass getArtifactDependency();

	EAttribute getArtifactDependency_DependencyType();

	EReference getArtifactDependency_Artifact();

	EReference getArtifactDependency_DependencyKind();

	EClass getVariabilityPoint();

	EAttribute getVariabilityPoint_Name();

	EReference getVariabilityPoint_Context();

	EReference getVariabilityPoint_Description();

	EReference getVariabilityPoint_Artifact();

	EClass getArtifactType();

	EAttribute getArtifactType_Type();

	EClass getUsage();

	EReference getUsage_ContextRef();

	EReference getUsage_ArtifactActivity();

	EReference getUsage_AssetActivity();

	EReference getUsage_Artifact();

	EClass getArtifactActivity();

	EReference getArtifactActivity_Activity();

	EReference getArtifactActivity_Context();

	EReference getArtifactActivity_Artifact();

	EClass getContextRef();

	EReference getContextRef_Activity();

	EReference getContextRef_Context();

	EClass getAssetActivity();

	EReference getAssetActivity_Activity();

	EClass getActivity();

	EAttribute getActivity_Task();

	EAttribute getActivity_Role();

	EAttribute getActivity_TaskType();

	EReference getActivity_Activity();

	EReference getActivity_VariabilityPointBinding();

	EReference getActivity_Description();

	EReference getActivity_Artifact();

	EReference getActivity_ActivityParameter();

	EClass getVariabilityPointBinding();

	EAttribute getVariabilityPointBinding_BindingRule();

	EReference getVariabilityPointBinding_VariabilityPoint();

	EClass getRelatedAsset();

	EAttribute getRelatedAsset_Name();

	EAttribute getRelatedAsset_RelationshipType();

	EAttribute getRelatedAsset_AssetId();

	EReference getRelatedAsset_Description();

	EReference getRelatedAsset_Artifact();

	EAttribute getRelatedAsset_AssetVersion();

	EClass getActivityParameter();

	EAttribute getActivityParameter_Name();

	EAttribute getActivityParameter_Value();

	EAttribute getActivityParameter_DefaultValue();

	EClass getReference();

	EAttribute getReference_Value();

	EReference getReference_Description();

	EReference getReference_Element();

	EReference getReference_ReferenceKind();

	EClass getReferenceKind();

	EAttribute getReferenceKind_Name();

	EClass getFreeFormDescriptor();

	EClass getFreeFormValue();

	EAttribute getFreeFormValue_Value();

	EReference getFreeFormValue_FreeFormDescriptor();

	EClass getNodeDescriptor();

	EAttribute getNodeDescriptor_Exclusive();

	EReference getNodeDescriptor_General();

	EReference getNodeDescriptor_Specific();

	EClass getDependencyKind();

	EAttribute getDependencyKind_Name();

	EReference getDependencyKind_Profile();

	DefaultprofileFactory getDefaultprofileFactory();

	interface Literals {
		EClass ASSET = eINSTANCE.getAsset();
		EAttribute ASSET__NAME = eINSTANCE.getAsset_Name();
		EAttribute ASSET__ID = eINSTANCE.getAsset_Id();
		EAttribute ASSET__DATE = eINSTANCE.getAsset_Date();
		EAttribute ASSET__STATE = eINSTANCE.getAsset_State();
		EAttribute ASSET__VERSION = eINSTANCE.getAsset_Version();
		EAttribute ASSET__ACCESS_RIGHTS = eINSTANCE.getAsset_AccessRights();
		EAttribute ASSET__SHORT_DESCRIPTION = eINSTANCE.getAsset_ShortDescription();
		EReference ASSET__CLASSIFICATION = eINSTANCE.getAsset_Classification();
		EReference ASSET__SOLUTION = eINSTANCE.getAsset_Solution();
		EReference ASSET__USAGE = eINSTANCE.getAsset_Usage();
		EReference ASSET__RELATED_ASSET = eINSTANCE.getAsset_RelatedAsset();
		EReference ASSET__PROFILE = eINSTANCE.getAsset_Profile();
		EReference ASSET__DESCRIPTION = eINSTANCE.getAsset_Description();
		EClass PROFILE = eINSTANCE.getProfile();
		EAttribute PROFILE__NAME = eINSTANCE.getProfile_Name();
		EAttribute PROFILE__ID_HISTORY = eINSTANCE.getProfile_IdHistory();
		EAttribute PROFILE__VERSION_MAJOR = eINSTANCE.getProfile_VersionMajor();
		EAttribute PROFILE__VERSION_MINOR = eINSTANCE.getProfile_VersionMinor();
		EReference PROFILE__DESCRIPTION = eINSTANCE.getProfile_Description();
		EReference PROFILE__RELATED_PROFILE = eINSTANCE.getProfile_RelatedProfile();
		EReference PROFILE__ARTIFACT = eINSTANCE.getProfile_Artifact();
		EReference PROFILE__CLASSIFICATION_SCHEMA = eINSTANCE.getProfile_ClassificationSchema();
		EReference PROFILE__ELEMENT = eINSTANCE.getProfile_Element();
		EReference PROFILE__REQUIRED_ELEMENT = eINSTANCE.getProfile_RequiredElement();
		EReference PROFILE__REQUIRED_ATTRIBUTE = eINSTANCE.getProfile_RequiredAttribute();
		EReference PROFILE__SEMANTIC_CONSTRAINT = eINSTANCE.getProfile_SemanticConstraint();
		EReference PROFILE__DEPENDENCY_KIND = eINSTANCE.getProfile_DependencyKind();
		EClass RELATED_PROFILE = eINSTANCE.getRelatedProfile();
		EAttribute RELATED_PROFILE__NAME = eINSTANCE.getRelatedProfile_Name();
		EAttribute RELATED_PROFILE__ID = eINSTANCE.getRelatedProfile_Id();
		EAttribute RELATED_PROFILE__VERSION_MAJOR = eINSTANCE.getRelatedProfile_VersionMajor();
		EAttribute RELATED_PROFILE__VERSION_MINOR = eINSTANCE.getRelatedProfile_VersionMinor();
		EAttribute RELATED_PROFILE__PARENT_ID = eINSTANCE.getRelatedProfile_ParentId();
		EReference RELATED_PROFILE__DESCRIPTION = eINSTANCE.getRelatedProfile_Description();
		EReference RELATED_PROFILE__ARTIFACT = eINSTANCE.getRelatedProfile_Artifact();
		EClass DESCRIPTION = eINSTANCE.getDescription();
		EAttribute DESCRIPTION__VALUE = eINSTANCE.getDescription_Value();
		EClass CLASSIFICATION = eINSTANCE.getClassification();
		EReference CLASSIFICATION__DESCRIPTOR_GROUP = eINSTANCE.getClassification_DescriptorGroup();
		EReference CLASSIFICATION__CONTEXT = eINSTANCE.getClassification_Context();
		EClass CLASSIFICATION_SCHEMA = eINSTANCE.getClassificationSchema();
		EAttribute CLASSIFICATION_SCHEMA__NAME = eINSTANCE.getClassificationSchema_Name();
		EReference CLASSIFICATION_SCHEMA__DESCRIPTOR = eINSTANCE.getClassificationSchema_Descriptor();
		EReference CLASSIFICATION_SCHEMA__DESCRIPTION = eINSTANCE.getClassificationSchema_Description();
		EReference CLASSIFICATION_SCHEMA__PROFILE = eINSTANCE.getClassificationSchema_Profile();
		EClass CONTEXT = eINSTANCE.getContext();
		EAttribute CONTEXT__NAME = eINSTANCE.getContext_Name();
		EReference CONTEXT__DESCRIPTOR_GROUP = eINSTANCE.getContext_DescriptorGroup();
		EReference CONTEXT__DESCRIPTION = eINSTANCE.getContext_Description();
		EClass DESCRIPTOR_GROUP = eINSTANCE.getDescriptorGroup();
		EAttribute DESCRIPTOR_GROUP__NAME = eINSTANCE.getDescriptorGroup_Name();
		EReference DESCRIPTOR_GROUP__DESCRIPTION = eINSTANCE.getDescriptorGroup_Description();
		EReference DESCRIPTOR_GROUP__CONTAINER = eINSTANCE.getDescriptorGroup_Container();
		EReference DESCRIPTOR_GROUP__CONTAINS = eINSTANCE.getDescriptorGroup_Contains();
		EReference DESCRIPTOR_GROUP__NODE_DESCRIPTOR = eINSTANCE.getDescriptorGroup_NodeDescriptor();
		EReference DESCRIPTOR_GROUP__FREE_FORM_VALUE = eINSTANCE.getDescriptorGroup_FreeFormValue();
		EReference DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR = eINSTANCE.getDescriptorGroup_FreeFormDescriptor();
		EReference DESCRIPTOR_GROUP__ARTIFACT = eINSTANCE.getDescriptorGroup_Artifact();
		EReference DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA = eINSTANCE.getDescriptorGroup_ClassificationSchema();
		EClass DESCRIPTOR = eINSTANCE.getDescriptor();
		EAttribute DESCRIPTOR__NAME = eINSTANCE.getDescriptor_Name();
		EReference DESCRIPTOR__CLASSIFICATION_SCHEMA = eINSTANCE.getDescriptor_ClassificationSchema();
		EReference DESCRIPTOR__DESCRIPTION = eINSTANCE.getDescriptor_Description();
		EClass SOLUTION = eINSTANCE.getSolution();
		EReference SOLUTION__ARTIFACT = eINSTANCE.getSolution_Artifact();
		EClass ARTIFACT = eINSTANCE.getArtifact();
		EAttribute ARTIFACT__NAME = eINSTANCE.getArtifact_Name();
		EAttribute ARTIFACT__TYPE = eINSTANCE.getArtifact_Type();
		EReference ARTIFACT__REFERENCE = eINSTANCE.getArtifact_Reference();
		EAttribute ARTIFACT__VERSION = eINSTANCE.getArtifact_Version();
		EAttribute ARTIFACT__DIGEST_NAME = eINSTANCE.getArtifact_DigestName();
		EAttribute ARTIFACT__DIGEST_VALUE = eINSTANCE.getArtifact_DigestValue();
		EAttribute ARTIFACT__ACCESS_RIGHTS = eINSTANCE.getArtifact_AccessRights();
		EReference ARTIFACT__ARTIFACT_CONTEXT = eINSTANCE.getArtifact_ArtifactContext();
		EReference ARTIFACT__ARTIFACT_DEPENDENCY = eINSTANCE.getArtifact_ArtifactDependency();
		EReference ARTIFACT__ARTIFACT = eINSTANCE.getArtifact_Artifact();
		EReference ARTIFACT__VARIABILITY_POINT = eINSTANCE.getArtifact_VariabilityPoint();
		EReference ARTIFACT__DESCRIPTION = eINSTANCE.getArtifact_Description();
		EReference ARTIFACT__ARTIFACT_TYPE = eINSTANCE.getArtifact_ArtifactType();
		EClass ARTIFACT_CONTEXT = eINSTANCE.getArtifactContext();
		EReference ARTIFACT_CONTEXT__CONTEXT = eINSTANCE.getArtifactContext_Context();
		EClass ARTIFACT_DEPENDENCY = eINSTANCE.getArtifactDependency();
		EAttribute ARTIFACT_DEPENDENCY__DEPENDENCY_TYPE = eINSTANCE.getArtifactDependency_DependencyType();
		EReference ARTIFACT_DEPENDENCY__ARTIFACT = eINSTANCE.getArtifactDependency_Artifact();
		EReference ARTIFACT_DEPENDENCY__DEPENDENCY_KIND = eINSTANCE.getArtifactDependency_DependencyKind();
		EClass VARIABILITY_POINT = eINSTANCE.getVariabilityPoint();
		EAttribute VARIABILITY_POINT__NAME = eINSTANCE.getVariabilityPoint_Name();
		EReference VARIABILITY_POINT__CONTEXT = eINSTANCE.getVariabilityPoint_Context();
		EReference VARIABILITY_POINT__DESCRIPTION = eINSTANCE.getVariabilityPoint_Description();
		EReference VARIABILITY_POINT__ARTIFACT = eINSTANCE.getVariabilityPoint_Artifact();
		EClass ARTIFACT_TYPE = eINSTANCE.getArtifactType();
		EAttribute ARTIFACT_TYPE__TYPE = eINSTANCE.getArtifactType_Type();
		EClass USAGE = eINSTANCE.getUsage();
		EReference USAGE__CONTEXT_REF = eINSTANCE.getUsage_ContextRef();
		EReference USAGE__ARTIFACT_ACTIVITY = eINSTANCE.getUsage_ArtifactActivity();
		EReference USAGE__ASSET_ACTIVITY = eINSTANCE.getUsage_AssetActivity();
		EReference USAGE__ARTIFACT = eINSTANCE.getUsage_Artifact();
		EClass ARTIFACT_ACTIVITY = eINSTANCE.getArtifactActivity();
		EReference ARTIFACT_ACTIVITY__ACTIVITY = eINSTANCE.getArtifactActivity_Activity();
		EReference ARTIFACT_ACTIVITY__CONTEXT = eINSTANCE.getArtifactActivity_Context();
		EReference ARTIFACT_ACTIVITY__ARTIFACT = eINSTANCE.getArtifactActivity_Artifact();
		EClass CONTEXT_REF = eINSTANCE.getContextRef();
		EReference CONTEXT_REF__ACTIVITY = eINSTANCE.getContextRef_Activity();
		EReference CONTEXT_REF__CONTEXT = eINSTANCE.getContextRef_Context();
		EClass ASSET_ACTIVITY = eINSTANCE.getAssetActivity();
		EReference ASSET_ACTIVITY__ACTIVITY = eINSTANCE.getAssetActivity_Activity();
		EClass ACTIVITY = eINSTANCE.getActivity();
		EAttribute ACTIVITY__TASK = eINSTANCE.getActivity_Task();
		EAttribute ACTIVITY__ROLE = eINSTANCE.getActivity_Role();
		EAttribute ACTIVITY__TASK_TYPE = eINSTANCE.getActivity_TaskType();
		EReference ACTIVITY__ACTIVITY = eINSTANCE.getActivity_Activity();
		EReference ACTIVITY__VARIABILITY_POINT_BINDING = eINSTANCE.getActivity_VariabilityPointBinding();
		EReference ACTIVITY__DESCRIPTION = eINSTANCE.getActivity_Description();
		EReference ACTIVITY__ARTIFACT = eINSTANCE.getActivity_Artifact();
		EReference ACTIVITY__ACTIVITY_PARAMETER = eINSTANCE.getActivity_ActivityParameter();
		EClass VARIABILITY_POINT_BINDING = eINSTANCE.getVariabilityPointBinding();
		EAttribute VARIABILITY_POINT_BINDING__BINDING_RULE = eINSTANCE.getVariabilityPointBinding_BindingRule();
		EReference VARIABILITY_POINT_BINDING__VARIABILITY_POINT = eINSTANCE.getVariabilityPointBinding_VariabilityPoint();
		EClass RELATED_ASSET = eINSTANCE.getRelatedAsset();
		EAttribute RELATED_ASSET__NAME = eINSTANCE.getRelatedAsset_Name();
		EAttribute RELATED_ASSET__RELATIONSHIP_TYPE = eINSTANCE.getRelatedAsset_RelationshipType();
		EAttribute RELATED_ASSET__ASSET_ID = eINSTANCE.getRelatedAsset_AssetId();
		EReference RELATED_ASSET__DESCRIPTION = eINSTANCE.getRelatedAsset_Description();
		EReference RELATED_ASSET__ARTIFACT = eINSTANCE.getRelatedAsset_Artifact();
		EAttribute RELATED_ASSET__ASSET_VERSION = eINSTANCE.getRelatedAsset_AssetVersion();
		EClass ACTIVITY_PARAMETER = eINSTANCE.getActivityParameter();
		EAttribute ACTIVITY_PARAMETER__NAME = eINSTANCE.getActivityParameter_Name();
		EAttribute ACTIVITY_PARAMETER__VALUE = eINSTANCE.getActivityParameter_Value();
		EAttribute ACTIVITY_PARAMETER__DEFAULT_VALUE = eINSTANCE.getActivityParameter_DefaultValue();
		EClass REFERENCE = eINSTANCE.getReference();
		EAttribute REFERENCE__VALUE = eINSTANCE.getReference_Value();
		EReference REFERENCE__DESCRIPTION = eINSTANCE.getReference_Description();
		EReference REFERENCE__ELEMENT = eINSTANCE.getReference_Element();
		EReference REFERENCE__REFERENCE_KIND = eINSTANCE.getReference_ReferenceKind();
		EClass REFERENCE_KIND = eINSTANCE.getReferenceKind();
		EAttribute REFERENCE_KIND__NAME = eINSTANCE.getReferenceKind_Name();
		EClass FREE_FORM_DESCRIPTOR = eINSTANCE.getFreeFormDescriptor();
		EClass FREE_FORM_VALUE = eINSTANCE.getFreeFormValue();
		EAttribute FREE_FORM_VALUE__VALUE = eINSTANCE.getFreeFormValue_Value();
		EReference FREE_FORM_VALUE__FREE_FORM_DESCRIPTOR = eINSTANCE.getFreeFormValue_FreeFormDescriptor();
		EClass NODE_DESCRIPTOR = eINSTANCE.getNodeDescriptor();
		EAttribute NODE_DESCRIPTOR__EXCLUSIVE = eINSTANCE.getNodeDescriptor_Exclusive();
		EReference NODE_DESCRIPTOR__GENERAL = eINSTANCE.getNodeDescriptor_General();
		EReference NODE_DESCRIPTOR__SPECIFIC = eINSTANCE.getNodeDescriptor_Specific();
		EClass DEPENDENCY_KIND = eINSTANCE.getDependencyKind();
		EAttribute DEPENDENCY_KIND__NAME = eINSTANCE.getDependencyKind_Name();
		EReference DEPENDENCY_KIND__PROFILE = eINSTANCE.getDependencyKind_Profile();
	}

} //DefaultprofilePackage
