package com.ibm.ram.defaultprofile.util;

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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage
 * @generated
 */
public class DefaultprofileSwitch {
	/**
	 * The cached model package <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DefaultprofilePackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DefaultprofileSwitch() {
		if (modelPackage == null) {
			modelPackage = DefaultprofilePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a
	 *           <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a
	 *           <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a
	 *           <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DefaultprofilePackage.ASSET: {
				Asset asset = (Asset) theEObject;
				Object result = caseAsset(asset);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.PROFILE: {
				Profile profile = (Profile) theEObject;
				Object result = caseProfile(profile);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.RELATED_PROFILE: {
				RelatedProfile relatedProfile = (RelatedProfile) theEObject;
				Object result = caseRelatedProfile(relatedProfile);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.DESCRIPTION: {
				Description description = (Description) theEObject;
				Object result = caseDescription(description);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.CLASSIFICATION: {
				Classification classification = (Classification) theEObject;
				Object result = caseClassification(classification);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.CLASSIFICATION_SCHEMA: {
				ClassificationSchema classificationSchema = (ClassificationSchema) theEObject;
				Object result = caseClassificationSchema(classificationSchema);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.CONTEXT: {
				Context context = (Context) theEObject;
				Object result = caseContext(context);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.DESCRIPTOR_GROUP: {
				DescriptorGroup descriptorGroup = (DescriptorGroup) theEObject;
				Object result = caseDescriptorGroup(descriptorGroup);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.DESCRIPTOR: {
				Descriptor descriptor = (Descriptor) theEObject;
				Object result = caseDescriptor(descriptor);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.SOLUTION: {
				Solution solution = (Solution) theEObject;
				Object result = caseSolution(solution);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ARTIFACT: {
				Artifact artifact = (Artifact) theEObject;
				Object result = caseArtifact(artifact);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ARTIFACT_CONTEXT: {
				ArtifactContext artifactContext = (ArtifactContext) theEObject;
				Object result = caseArtifactContext(artifactContext);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ARTIFACT_DEPENDENCY: {
				ArtifactDependency artifactDependency = (ArtifactDependency) theEObject;
				Object result = caseArtifactDependency(artifactDependency);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.VARIABILITY_POINT: {
				VariabilityPoint variabilityPoint = (VariabilityPoint) theEObject;
				Object result = caseVariabilityPoint(variabilityPoint);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ARTIFACT_TYPE: {
				ArtifactType artifactType = (ArtifactType) theEObject;
				Object result = caseArtifactType(artifactType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.USAGE: {
				Usage usage = (Usage) theEObject;
				Object result = caseUsage(usage);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ARTIFACT_ACTIVITY: {
				ArtifactActivity artifactActivity = (ArtifactActivity) theEObject;
				Object result = caseArtifactActivity(artifactActivity);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.CONTEXT_REF: {
				ContextRef contextRef = (ContextRef) theEObject;
				Object result = caseContextRef(contextRef);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ASSET_ACTIVITY: {
				AssetActivity assetActivity = (AssetActivity) theEObject;
				Object result = caseAssetActivity(assetActivity);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ACTIVITY: {
				Activity activity = (Activity) theEObject;
				Object result = caseActivity(activity);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.VARIABILITY_POINT_BINDING: {
				VariabilityPointBinding variabilityPointBinding = (VariabilityPointBinding) theEObject;
				Object result = caseVariabilityPointBinding(variabilityPointBinding);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.RELATED_ASSET: {
				RelatedAsset relatedAsset = (RelatedAsset) theEObject;
				Object result = caseRelatedAsset(relatedAsset);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.ACTIVITY_PARAMETER: {
				ActivityParameter activityParameter = (ActivityParameter) theEObject;
				Object result = caseActivityParameter(activityParameter);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.REFERENCE: {
				Reference reference = (Reference) theEObject;
				Object result = caseReference(reference);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.REFERENCE_KIND: {
				ReferenceKind referenceKind = (ReferenceKind) theEObject;
				Object result = caseReferenceKind(referenceKind);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.FREE_FORM_DESCRIPTOR: {
				FreeFormDescriptor freeFormDescriptor = (FreeFormDescriptor) theEObject;
				Object result = caseFreeFormDescriptor(freeFormDescriptor);
				if (result == null)
					result = caseDescriptor(freeFormDescriptor);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.FREE_FORM_VALUE: {
				FreeFormValue freeFormValue = (FreeFormValue) theEObject;
				Object result = caseFreeFormValue(freeFormValue);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.NODE_DESCRIPTOR: {
				NodeDescriptor nodeDescriptor = (NodeDescriptor) theEObject;
				Object result = caseNodeDescriptor(nodeDescriptor);
				if (result == null)
					result = caseDescriptor(nodeDescriptor);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DefaultprofilePackage.DEPENDENCY_KIND: {
				DependencyKind dependencyKind = (DependencyKind) theEObject;
				Object result = caseDependencyKind(dependencyKind);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Asset</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Asset</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseAsset(Asset object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Profile</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Profile</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseProfile(Profile object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Related Profile</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Related Profile</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseRelatedProfile(RelatedProfile object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Description</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Description</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseDescription(Description object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Classification</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Classification</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseClassification(Classification object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Classification Schema</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Classification Schema</em>'. <!-- begin-user-doc
	 *           --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseClassificationSchema(ClassificationSchema object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Context</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Context</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseContext(Context object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Descriptor Group</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Descriptor Group</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseDescriptorGroup(DescriptorGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Descriptor</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Descriptor</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseDescriptor(Descriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Solution</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Solution</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseSolution(Solution object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Artifact</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Artifact</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseArtifact(Artifact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Artifact Context</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Artifact Context</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseArtifactContext(ArtifactContext object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Artifact Dependency</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Artifact Dependency</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseArtifactDependency(ArtifactDependency object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Variability Point</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Variability Point</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseVariabilityPoint(VariabilityPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Artifact Type</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Artifact Type</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseArtifactType(ArtifactType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Usage</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Usage</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseUsage(Usage object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Artifact Activity</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Artifact Activity</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseArtifactActivity(ArtifactActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Context Ref</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Context Ref</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseContextRef(ContextRef object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Asset Activity</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Asset Activity</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseAssetActivity(AssetActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Activity</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Activity</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseActivity(Activity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Variability Point Binding</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Variability Point Binding</em>'. <!--
	 *           begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseVariabilityPointBinding(VariabilityPointBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Related Asset</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Related Asset</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseRelatedAsset(RelatedAsset object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Activity Parameter</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Activity Parameter</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseActivityParameter(ActivityParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Reference</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Reference</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseReference(Reference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Reference Kind</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Reference Kind</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseReferenceKind(ReferenceKind object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Free Form Descriptor</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Free Form Descriptor</em>'. <!--
	 *           begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseFreeFormDescriptor(FreeFormDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Free Form Value</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Free Form Value</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseFreeFormValue(FreeFormValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Node Descriptor</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Node Descriptor</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseNodeDescriptor(NodeDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Dependency Kind</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>Dependency Kind</em>'. <!-- begin-user-doc -->
	 *           <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseDependencyKind(DependencyKind object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>EObject</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will
	 * terminate the switch, but this is the last case anyway. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *           the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *           '<em>EObject</em>'. <!-- begin-user-doc --> <!--
	 *           end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
