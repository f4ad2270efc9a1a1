package com.ibm.ram.extension;

import com.ibm.ram.policy.AssetPolicy;
import com.ibm.ram.policy.Policy;

import java.util.Locale;

public abstract class PolicyGovernor {
	
	/**
	 * Accessed through PolicyGovernorAccessor from the same package, which keeps it off the public
	 * API.
	 */
	protected int extensionID;
	
	/**
	 * @return name the name of the policy governor; empty by default
	 ***********************************************************************/
	public String getName() {
		// Empty, never null, unless a subclass overrides this.
		return "";
	}
	
	/**
	 * The name of the policy governor for the given locale; defaults to {@link #getName()}.
	 * 
	 * @return name the name of the policy governor 
	 ***********************************************************************/
	public String getName(Locale locale) {
		// Ignores the locale, so every locale gets the plain name unless a subclass overrides
		// this.
		return getName();
	}

	
	/**
	 * @return The description of the policy governor; empty by default
	 ***********************************************************************/
	public String getDescription() {
		return "";
	}
	
	/**
	 * The description of the policy governor for the given locale; defaults to {@link #getDescription()}.
	 * 
	 * @return The description of the policy governor
	 ***********************************************************************/
	public String getDescription(Locale locale) {
		// Same fallback as getName(Locale): the locale is ignored unless a subclass overrides
		// this.
		return getDescription();
	}

	
	/**
	 * Get the Policy for the given Policy extension ID.
	 * 
	 * @param policyID - the extension policyID that this policy extension
	 * refers to. 
	 * 
	 * @return the Policy for the given ID.
	 *
	 ***********************************************************************/
	public abstract Policy getPolicy(String policyID);

	/**
	 * @return
	 * The list of asset policies this policy governor defines
	 * 
	 ************************************************************************/
	public abstract AssetPolicy[] getAssetPolicies();
	
}
