/*
 * Holds five flags that choose which governor properties to load (name, description, class name,
 * modified date, policies), plus the policy options to use when policies are loaded. An instance
 * comes from a preset, five booleans, a copy of another instance, or a selective-properties string
 * parsed by SelectivePropertiesParser. The setLoadName, setDescription, setClassName, setModified
 * and setPolicies methods leave the receiver unchanged and return an altered copy, while
 * setPolicyPropOptions changes the receiver itself. Unset flags read as false through the
 * shouldLoad getters, and toString lists the flags that are on.
 */
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.NestedResource;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Property;

import java.util.List;

/**
 * Properties for Governors
 */
public class GovernorPropOptions {
	/**
	 * Boxed Booleans, so a flag that was never set stays null. The no-argument and string
	 * constructors can leave flags null, and every shouldLoad getter reports null as false.
	 */
	Boolean fLoadName;
	Boolean fLoadDescription;
	Boolean fLoadClassName;
	Boolean fLoadModified;
	Boolean fLoadPolicies;
	
	/**
	 * Stays FULL unless the string constructor meets a nested policies resource or
	 * setPolicyPropOptions replaces it.
	 */
	PolicyPropOptions fPolicyPropOptions = PolicyPropOptions.FULL;

	/**
	 * MINIMUM loads only the name, AVERAGE loads everything except policies, and FULL loads all
	 * five.
	 */
	public static GovernorPropOptions MINIMUM = new GovernorPropOptions(true, false, false, false, false);
	public static GovernorPropOptions AVERAGE = new GovernorPropOptions(true, true, true, true, false);
	public static GovernorPropOptions FULL = new GovernorPropOptions(true, true, true, true, true);
	
	public void set(boolean loadName, boolean loadDescription, boolean loadClassName, boolean loadModified, boolean loadPolicies) {
		fLoadName = loadName;
		fLoadDescription = loadDescription;
		fLoadClassName = loadClassName;
		fLoadModified = loadModified;
		fLoadPolicies = loadPolicies;
	}
	
	/**
	 * Parsed properties are applied in order. Presets overwrite all five flags, and single names
	 * only switch a flag on. For example, "description" then "minimum" gives name only, because
	 * minimum resets description to false; the reverse order gives name and description. "*" must
	 * match exactly, the other names match in any case, and unknown names are ignored. Presets
	 * never reset fPolicyPropOptions.
	 */
	public GovernorPropOptions(String selectiveProperties) {
		List<Property> props = SelectivePropertiesParser.parseSelectiveProperties(selectiveProperties);
		for (Property prop : props) {
			if ("*".equals(prop.getName())) {
				set(true, true, true, true, true);
			} else if ("minimum".equals(prop.getName().toLowerCase())) {
				set(true, false, false, false, false);
			} else if ("average".equals(prop.getName().toLowerCase())) {
				set(true, true, true, true, false);
			} else if ("full".equals(prop.getName().toLowerCase())) {
				set(true, true, true, true, true);
			} else if ("name".equals(prop.getName().toLowerCase())) {
				fLoadName = true;
			} else if ("description".equals(prop.getName().toLowerCase())) {
				fLoadDescription = true;
			} else if ("classname".equals(prop.getName().toLowerCase())) {
				fLoadClassName = true;
			} else if ("modified".equals(prop.getName().toLowerCase())) {
				fLoadModified = true;
			} else if ("policies".equals(prop.getName().toLowerCase())) {
				fLoadPolicies = true;
				// A policies entry with nested properties replaces the default FULL policy options
				// with options built from those nested properties.
				if (prop instanceof NestedResource) {
					fPolicyPropOptions = new PolicyPropOptions(((NestedResource) prop).getProperies());
				}
			} 
		}
	}
	
	
	public GovernorPropOptions() {
	}
	
	public GovernorPropOptions(boolean loadName, boolean loadDescription, boolean loadClassName, boolean loadModified, boolean loadPolicies) {
		set(loadName, loadDescription, loadClassName, loadModified, loadPolicies);
	}
	
	/**
	 * Copies the five flags and the policy options, so copies made by the setX methods keep any
	 * custom policy options.
	 */
	public GovernorPropOptions(GovernorPropOptions options) {
		// Reads through the getters, so null flags in the source become false in the copy. The
		// policy options object is shared by reference, not duplicated.
		this.set(options.shouldLoadName(), options.shouldLoadDescription(), options.shouldLoadClassName(), options.shouldLoadModified(), options.shouldLoadPolicies());
		fPolicyPropOptions = options.getPolicyPropOptions();
	}

	public boolean shouldLoadName() {
		if (fLoadName == null) {
			return false;
		}
		return fLoadName;
	}
	
	/**
	 * Returns a new instance so that calls can be chained on shared presets, for example
	 * MINIMUM.setDescription(true), without changing the preset.
	 */
	public GovernorPropOptions setLoadName(boolean loadName) {
		GovernorPropOptions ret = new GovernorPropOptions(this);
		ret.fLoadName = loadName;
		return ret;
	}
	
	public boolean shouldLoadDescription() {
		if (fLoadDescription == null) {
			return false;
		}
		return fLoadDescription;
	}

	public GovernorPropOptions setDescription(boolean loadDescription) {
		GovernorPropOptions ret = new GovernorPropOptions(this);
		ret.fLoadDescription = loadDescription;
		return ret;
	}
	
	public boolean shouldLoadClassName() {
		if (fLoadClassName == null) {
			return false;
		}
		return fLoadClassName;
	}
	
	public GovernorPropOptions setClassName(boolean loadClassName) {
		GovernorPropOptions ret = new GovernorPropOptions(this);
		ret.fLoadClassName = loadClassName;
		return ret;
	}
	
	public boolean shouldLoadModified() {
		if (fLoadModified == null) {
			return false;
		}
		return fLoadModified;
	}
	
	public GovernorPropOptions setModified(boolean loadModified) {
		GovernorPropOptions ret = new GovernorPropOptions(this);
		ret.fLoadModified = loadModified;
		return ret;
	}
	
	public boolean shouldLoadPolicies() {
		if (fLoadPolicies == null) {
			return false;
		}
		return fLoadPolicies;
	}
	
	public GovernorPropOptions setPolicies(boolean loadPolicies) {
		GovernorPropOptions ret = new GovernorPropOptions(this);
		ret.fLoadPolicies = loadPolicies;
		return ret;
	}
	
	public PolicyPropOptions getPolicyPropOptions() {
		return fPolicyPropOptions;
	}
	
	public void setPolicyPropOptions(PolicyPropOptions policyPropOptions) {
		fPolicyPropOptions = policyPropOptions;
	}
	
	@Override
	public String toString() {
		// firstOp decides whether a separator is needed before the next name. Name and policies
		// give "[name, policies]", and no flags give "[]".
		boolean firstOp = true;
		StringBuffer buffer = new StringBuffer("[");
		if (shouldLoadName()) {
			firstOp = false;
			buffer.append("name");
		}
		if (shouldLoadDescription()) {
			if (firstOp == false) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("description");
		}
		if (shouldLoadClassName()) {
			if (firstOp == false) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("classname");
		}
		if (shouldLoadModified()) {
			if (firstOp == false) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("modified");
		}
		if (shouldLoadPolicies()) {
			if (firstOp == false) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("policies");
		}
		buffer.append("]");
		return buffer.toString();
	}
	
}
