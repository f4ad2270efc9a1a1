package com.ibm.ram.policy;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.ManifestAccessor;

import java.util.Map;

/**
 * AssetPolicy is the abstract super class for policy and provides access to the manifest
 * and artifact accessors as well as the event (when) AssetPolicy should execute.
 * 
 *
 */
public abstract class AssetPolicy extends Policy{


	/**
	 * KEY used to access PolicyContext from parameter map in initialize method.
	 */
	public static final String POLICY_CONTEXT_KEY = "POLICY_CONTEXT_KEY"; //$NON-NLS-1$

	/**
	 * KEY used to access ManifestAccessor from parameter map in initialize method.
	 */
	public static final String MANIFEST_ACCESSOR_KEY = "MANIFEST_ACCESSOR_KEY";  //$NON-NLS-1$
	
	/**
	 * KEY used to access ArtifactAccessor from parameter map in initialize method.
	 */
	public static final String ARTIFACT_ACCESSOR_KEY = "ARTIFACT_ACCESSOR_KEY";  //$NON-NLS-1$
	
	/**
	 * KEY used to access WHEN ACCESSOR which provides the event (when) that policy is executed on.
	 */
	public static final String WHEN_ACCESSOR_KEY = "WHEN_ACCESSOR_KEY";  //$NON-NLS-1$
	
	/**
	 * KEY used to access UserInformation from parameter map in initialize method.
	 */
	public static final String USER_KEY = "USER_KEY"; //$NON-NLS-1$

	/**
	 * KEY used to access whether this policy is being executed in the context of a pending policy.
	 */
	public static final String RUN_PENDING_KEY = "RUN_PENDING_KEY"; //$NON-NLS-1$


	/**
	 * All null until initialize runs. The getters just return whatever the parameter map supplied.
	 */
	private PolicyContext fPolicyContext;
	private ManifestAccessor fManifestAccessor;
	private ArtifactAccessor fArtifactAccessor;
	private Integer fWhen;
	private UserInformation fUser;
	//Whether this policy should run in the context of running a pending policy. For policies that can have
	//different level of execution with the on demand vs run pending run this flag can be used to perform those different behaviors.
	private boolean runningAsPending;
	



	/**
	 * Initializes the Policy.  The parameters passed in are used to populate the corresponding fields
	 * within the AssetPolicy class.  Subclasses implementors should override this method and then
	 * call super.initialize at the begining of implementation.  Implementors should then extract
	 * additional information from the parameters.  Be sure
	 * to call super.initialize because this calls parses out the common expected parameters.
	 */
	public void initialize(Map<?,?> parameters){
		// Runs before the lookups below, which read through getParameters() rather than the
		// argument.
		super.initialize(parameters);
		// A missing key leaves the field null. A value of another type under a key throws
		// ClassCastException here.
		fPolicyContext = (PolicyContext)getParameters().get(POLICY_CONTEXT_KEY);
		fManifestAccessor = (ManifestAccessor)getParameters().get(MANIFEST_ACCESSOR_KEY);
		fArtifactAccessor = (ArtifactAccessor)getParameters().get(ARTIFACT_ACCESSOR_KEY);
		fWhen = (Integer)(getParameters().get(WHEN_ACCESSOR_KEY));
		fUser = (UserInformation)(getParameters().get(USER_KEY));
		// Boolean.TRUE.equals gives false for a missing key or a non-Boolean value instead of
		// throwing.
		runningAsPending = Boolean.TRUE.equals((getParameters().get(RUN_PENDING_KEY)));
	}

	/**
	 * Returns the PolicyContext for this Policy which contains higher level boolean logic.
	 */
	public PolicyContext getPolicyContext(){
		return fPolicyContext;
	}
	/**
	 * Returns the ArtifactAccessor associated with this Policy.
	 */
	public ArtifactAccessor getArtifactAccessor(){
		return fArtifactAccessor;
	}

	/**
	 * Returns the ManifestAccessor asscoiated with this Policy.
	 */
	public ManifestAccessor getManifestAccessor(){
		return fManifestAccessor;
	}

	/**
	 * Returns the event that triggered Policy execution.
	 */
	public int getEvent(){
		// Unboxes fWhen, so this throws NullPointerException when WHEN_ACCESSOR_KEY was absent or
		// initialize has not run.
		return fWhen;
	}
	
	/**
	 * Returns the User that triggered the execution of the policy.
	 */
	public UserInformation getUser(){
		return fUser;
	}

	/**
	 * Returns whether the policy is running in the context of a pending policy.
	 */
	public boolean isRunningAsPending(){
		return runningAsPending;
	}
	

}
