package com.ibm.ram.common.data;

/**
 * The CommonConstants represent the various options that can be used for properties,
 * such as the option to share an asset, subscription frequencies and work units.
*/
public class CommonConstants {

	/* Sharing rules constants for Asset */

	/** All Assets are shared. */
	private int SHARING_TYPE_GLOBAL = 0;

	/** Assets are shared only among Members. */
	private int SHARING_TYPE_RESTRICTED = 1;
    
	/* Subscription types */
	
	/** Weekly subscription type */
	private int SUBSCRIPTION_FREQUENCY_WEEKLY = 0;

	/** Daily subscription type*/
	private int SUBSCRIPTION_FREQUENCY_DAILY = 1;

	/** Monthly subscription type*/
	private int SUBSCRIPTION_FREQUENCY_MONTHLY = 2;

	/** Immediate subscription type */ 
	private int SUBSCRIPTION_FREQUENCY_IMMEDIATE = 3;

	/** Default type for Asset Subscriptions. */
	private int SUBSCRIPTION_FREQUENCY_DEFAULT = 4;

	/* Community category management constants. */
	private int CATEGORY_COMMUNITY_ACCESS_READ = 0;

	private int CATEGORY_COMMUNITY_ACCESS_UPDATE = 1;

	/* Namespace constants. */
	public static final String RAM_URI = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2";
	/**
	 * Only these two URIs are static; RAM_URI is the namespace the data classes give in their XML
	 * annotations.
	 */
	public static final String CM_URI = "http://open-services.net/cm/0.1";

	

	
	/**
	 * default constructor
	 */
	public CommonConstants() {
		super();
	}


	/**
	 * The values are private instance fields read through getters, so they can be reached only
	 * through an instance.
	 */
	public int getSHARING_TYPE_GLOBAL() {
		return this.SHARING_TYPE_GLOBAL;
	}

	/**
	 * This setter, like the other sharing, unit and subscription setters, keeps the property
	 * writable but never changes the value.
	 */
	public void setSHARING_TYPE_GLOBAL(int sharing_type_global) {
		//protect written constant from modification
	}

	public int getSHARING_TYPE_RESTRICTED() {
		return this.SHARING_TYPE_RESTRICTED;
	}

	public void setSHARING_TYPE_RESTRICTED(int sharing_type_restricted) {
		//protect written constant from modification
	}

	/**
	 * No field backs the unit values; each getter returns a fixed literal.
	 */
	public String getUNIT_PERSON_HOURS() {
		return "person hours";
	}

	public void setUNIT_PERSON_HOURS(String unit_person_hours) {
		//protect written constant from modification
	}

	public String getUNIT_PERSON_DAYS() {
		return "person days";
	}

	public void setUNIT_PERSON_DAYS(String unit_person_days) {
		//protect written constant from modification
	}

	public String getUNIT_PERSON_MONTHS() {
		return "person months";
	}

	public void setUNIT_PERSON_MONTHS(String unit_person_months) {
		//protect written constant from modification
	}

	public String getUNIT_PERSON_YEARS() {
		return "person years";
	}

	public void setUNIT_PERSON_YEARS(String unit_person_years) {
		//protect written constant from modification
	}

	public int getSUBSCRIPTION_FREQUENCY_WEEKLY() {
		return this.SUBSCRIPTION_FREQUENCY_WEEKLY;
	}

	public void setSUBSCRIPTION_FREQUENCY_WEEKLY(int subscription_frequency_weekly) {
		//protect written constant from modification
	}

	public int getSUBSCRIPTION_FREQUENCY_DAILY() {
		return this.SUBSCRIPTION_FREQUENCY_DAILY;
	}

	public void setSUBSCRIPTION_FREQUENCY_DAILY(int subscription_frequency_daily) {
		//protect written constant from modification
	}

	public int getSUBSCRIPTION_FREQUENCY_MONTHLY() {
		return this.SUBSCRIPTION_FREQUENCY_MONTHLY;
	}

	public void setSUBSCRIPTION_FREQUENCY_MONTHLY(int subscription_frequency_monthly) {
		//protect written constant from modification
	}

	public int getSUBSCRIPTION_FREQUENCY_IMMEDIATE() {
		return this.SUBSCRIPTION_FREQUENCY_IMMEDIATE;
	}

	public void setSUBSCRIPTION_FREQUENCY_IMMEDIATE(int subscription_frequency_immediate) {
		//protect written constant from modification
	}

	public int getSUBSCRIPTION_FREQUENCY_DEFAULT() {
		return this.SUBSCRIPTION_FREQUENCY_DEFAULT;
	}

	public void setSUBSCRIPTION_FREQUENCY_DEFAULT(int subscription_frequency_default) {
		//protect written constant from modification
	}

	/**
	 * Getter for the read access.
	 * @return
	 */
	public int getCATEGORY_COMMUNITY_ACCESS_READ() {
		return this.CATEGORY_COMMUNITY_ACCESS_READ;
	}

	/**
	 * Setter for read access.
	 * @param category_community_access_read
	 */
	public void setCATEGORY_COMMUNITY_ACCESS_READ(int category_community_access_read) {
		// Unlike the values above, the two category access values can be changed on a single
		// instance.
		CATEGORY_COMMUNITY_ACCESS_READ = category_community_access_read;
	}

	/**
	 * Getter for update access.
	 * @return
	 */
	public int getCATEGORY_COMMUNITY_ACCESS_UPDATE() {
		return this.CATEGORY_COMMUNITY_ACCESS_UPDATE;
	}

	public void setCATEGORY_COMMUNITY_ACCESS_UPDATE(int category_community_access_update) {
		CATEGORY_COMMUNITY_ACCESS_UPDATE = category_community_access_update;
	}
}
