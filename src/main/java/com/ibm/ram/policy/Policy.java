package com.ibm.ram.policy;

import com.ibm.ram.extension.ConfigurationDetails;
import com.ibm.ram.extension.PolicyGovernor;

import java.util.Locale;
import java.util.Map;

/**
 * Defines the policy framework base class.
 */
public abstract class Policy {
	
	/**
	 * Holds the map passed to initialize, not a copy. It is null until initialize runs.
	 */
	private Map<?,?> fParameters;	

	/**
	 * Describes a custom return code for the policy.
	 */
	public static final class CustomReturnCode {

		private String id;
		private String description;

		public CustomReturnCode(String id, String description) {
			this.id = id;
			this.description = description;
		}

		public String getID() {
			return id;
		}

		public String getDescription() {
			return description;
		}

	}
	
	/**
	 * Initialization which is called before execution of test(). Subclasses of this class
	 * may override this method.
	 * 
	 * @param parameters
	 *            parameter map of <ParameterId,value> pairs
	 */
	public void initialize(Map<?,?> parameters) {
		// A subclass that overrides this must still store the map, or getParameters() returns
		// null. PendingTimerPolicy reads it in test().
		fParameters = parameters;
	}
	
	/**
	 * Test method
	 * 
	 * @return result of the test
	 */
	public abstract Result test();
	
	/**
	 * Returns the policy governor for this policy.
	 * @return the PolicyGovernor for this test
	 */
	public abstract PolicyGovernor getPolicyGovernor();

	/**
	 * Identifier for the test.
	 * @return the identifier
	 */
	public abstract String getID();
	
	/**
	 * Returns the name for the test.
	 * 
	 * @return name of this test
	 */
	public String getName() {
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Returns the name for the test in the given locale.
	 * 
	 * @param locale locale
	 * @return name of this test
	 */
	public String getName(Locale locale) {
		// By default the locale-aware variants fall back to the locale-free ones.
		return getName();
	}
	
	/**
	 * Returns the description for the test.
	 * 
	 * @return description of this test
	 */
	public String getDescription() {
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Returns the description for the test in the given locale.
	 * 
	 * @param locale locale
	 * @return description of this test
	 */
	public String getDescription(Locale locale) {
		return getDescription();
	}
	
	/**
	 * Returns an array of configuration details for this test.
	 * 
	 * @return array of ConfigurationDetails for this test {null} is returned if there are no configuration details
	 */
	public ConfigurationDetails[] getConfigurationDetails() {
		return null;
	}
	
	/**
	 * Returns an array of configuration details for this test in the given locale.
	 * 
	 * @param locale locale
	 * @return array of ConfigurationDetails for this test {null} is returned if there are no configuration details
	 */
	public ConfigurationDetails[] getConfigurationDetails(Locale locale) {
		// A subclass whose no-argument version calls this one, as PendingTimerPolicy does, must
		// override this one too, or the two recurse.
		return getConfigurationDetails();
	}
	
	/**
	 * Returns an array of custom return codes for this test in the given locale.
	 * 
	 * @param locale locale
	 * @return array of CustomReturnCodes for this test, {null} is returned if there are no custom return codes.
	 * @see Result#getCustomReturnCode()
	 */
	public CustomReturnCode[] getCustomReturnCodes(Locale locale) {
		// Null means the policy defines no custom codes.
		return null;
	}
	
	public Map<?,?> getParameters() {
		return fParameters;
	}
	
	
}
