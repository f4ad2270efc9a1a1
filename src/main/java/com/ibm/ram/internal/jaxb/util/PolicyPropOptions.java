/*
 * Holds six on/off switches that say which policy properties to load. An instance is built from
 * explicit booleans, from another instance, or from a list of selective property names. Each
 * switch is a Boolean that stays null until set, and every shouldLoad method reports null as
 * false. The setX methods never change the receiver: each copies it and changes one switch on the
 * copy, so presets such as MINIMUM keep their values when callers derive new options from them.
 */
package com.ibm.ram.internal.jaxb.util;

import java.util.List;

public class PolicyPropOptions {

	Boolean fLoadName;
	Boolean fLoadDescription;
	Boolean fLoadGovernor;
	Boolean fLoadConfigurationDetails;
	Boolean fLoadModified;
	Boolean fLoadCustomReturnCodes;
	
	/**
	 * MINIMUM loads only the name, AVERAGE loads everything but the governor, and FULL loads all
	 * six.
	 */
	public static PolicyPropOptions MINIMUM = new PolicyPropOptions(true, false, false, false, false, false);
	public static PolicyPropOptions AVERAGE = new PolicyPropOptions(true, true, false, true, true, true);
	public static PolicyPropOptions FULL = new PolicyPropOptions(true, true, true, true, true, true);
	
	public PolicyPropOptions() {
		
	}
	
	/**
	 * Copies through the shouldLoad methods, so any unset switch in the source becomes an explicit
	 * false in the copy.
	 */
	public PolicyPropOptions(PolicyPropOptions options) {
		set(options.shouldLoadName(), options.shouldLoadDescription(),
				options.shouldLoadGovernor(),
				options.shouldLoadConfigurationDetails(),
				options.shouldLoadModified(),
				options.shouldLoadCustomReturnCodes());
	}
	
	public PolicyPropOptions(String selectiveProperties) {
		this(SelectivePropertiesParser.parseSelectiveProperties(selectiveProperties));
		
	}
	
	/**
	 * A name of * turns on every switch, other names are matched ignoring case, and unknown names
	 * are skipped. For example, the names Name and MODIFIED set only fLoadName and fLoadModified
	 * and leave the other four null, which the getters report as false. A match only ever turns a
	 * switch on, so a * that comes after specific names still ends with all six true.
	 */
	public PolicyPropOptions(List<SelectivePropertiesParser.Property> props) {
		for(SelectivePropertiesParser.Property prop: props) {
			if("*".equals(prop.getName())) {
				set(true, true, true, true, true, true);
			} else if("name".equals(prop.getName().toLowerCase())) {
				fLoadName = true;
			} else if("description".equals(prop.getName().toLowerCase())) {
				fLoadDescription = true;
			} else if("governor".equals(prop.getName().toLowerCase())) {
				fLoadGovernor = true;
			} else if("configurationdetails".equals(prop.getName().toLowerCase())) {
				fLoadConfigurationDetails = true;
			} else if("modified".equals(prop.getName().toLowerCase())) {
				fLoadModified = true;
			} else if("customreturncodes".equals(prop.getName().toLowerCase())) {
				fLoadCustomReturnCodes = true;
			}
		}
	}
	
	public PolicyPropOptions(boolean loadName, boolean loadDescription,
			boolean loadGovernor, boolean loadConfigurationDetails,
			boolean loadModified, boolean loadCustomReturnCodes) {
		set(loadName, loadDescription, loadGovernor, loadConfigurationDetails,
				loadModified, loadCustomReturnCodes);
	}
	
	public void set(boolean loadName, boolean loadDescription,
			boolean loadGovernor, boolean loadConfigurationDetails,
			boolean loadModified, boolean loadCustomReturnCodes) {
		fLoadName = loadName;
		fLoadDescription = loadDescription;
		fLoadGovernor = loadGovernor;
		fLoadConfigurationDetails = loadConfigurationDetails;
		fLoadModified = loadModified;
		fLoadCustomReturnCodes = loadCustomReturnCodes;
	}
	
	public boolean shouldLoadName() {
		if(fLoadName == null) return false;
		return fLoadName;
	}
	
	public PolicyPropOptions setName(boolean loadName) {
		// Copies first so this instance is left as it was; every setX below follows the same
		// pattern.
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadName = loadName;
		return ret;
	}
	
	public boolean shouldLoadDescription() {
		if(fLoadDescription == null) return false;
		return fLoadDescription;
	}
	
	public PolicyPropOptions setDescription(boolean loadDescription) {
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadDescription = loadDescription;
		return ret;
	}
	
	public boolean shouldLoadGovernor() {
		if(fLoadGovernor == null) return false;
		return fLoadGovernor;
	}
	
	public PolicyPropOptions setGovernor(boolean loadGovernor) {
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadGovernor = loadGovernor;
		return ret;
	}
	
	public boolean shouldLoadConfigurationDetails() {
		if(fLoadConfigurationDetails == null) return false;
		return fLoadConfigurationDetails;
	}
	
	public PolicyPropOptions setConfigurationDetails(boolean loadConfigurationDetails) {
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadConfigurationDetails = loadConfigurationDetails;
		return ret;
	}
	
	public boolean shouldLoadModified() {
		if(fLoadModified == null) return false;
		return fLoadModified;
	}
	
	public PolicyPropOptions setModified(boolean loadModified) {
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadModified = loadModified;
		return ret;
	}
	
	public boolean shouldLoadCustomReturnCodes() {
		if(fLoadCustomReturnCodes == null) return false;
		return fLoadCustomReturnCodes;
	}
	
	public PolicyPropOptions setCustomReturnCodes(boolean loadCustomReturnCodes) {
		PolicyPropOptions ret = new PolicyPropOptions(this);
		ret.fLoadCustomReturnCodes = loadCustomReturnCodes;
		return ret;
	}
}
