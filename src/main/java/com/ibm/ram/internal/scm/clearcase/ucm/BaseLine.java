package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * Contains information about a baseline of a ucm component
 *
 */
public class BaseLine {
	
	/**
	 * All fields start null (creationTime 0, composite false) and are set one by one through the
	 * setters. The name is the bare baseline name; the pvob is taken from the component.
	 */
	private String   baselineName;
	private String   baselineDescription;
	private String   owner;
	private String   group;
	private String   component;
	private String   stream;
	private String   labelStatus;
	private String   promotionLevel;
	private String[] changeSets;
	
	/**
	 * The "depends on" lines, e.g. "bl_0@/pvob (comp@/pvob)". Only a composite baseline has any.
	 */
	private String[] dependsOn;
	
	private long     creationTime;
	private boolean  composite;
	
	
	public String getBaselineName() {
		return baselineName;
	}
	public void setBaselineName(String baselineName) {
		this.baselineName = baselineName;
	}
	public void setBaselineDescription(String baselineDescription) {
		this.baselineDescription = baselineDescription;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getComponent() {
		return component;
	}
	public void setComponent(String component) {
		this.component = component;
	}
	public void setStream(String stream) {
		this.stream = stream;
	}
	public void setLabelStatus(String labelStatus) {
		this.labelStatus = labelStatus;
	}
	public void setPromotionLevel(String promotionLevel) {
		this.promotionLevel = promotionLevel;
	}
	public void setChangeSets(String[] changeSets) {
		this.changeSets = changeSets;
	}
	public String[] getDependsOn() {
		return dependsOn;
	}
	public void setDependsOn(String[] dependsOn) {
		this.dependsOn = dependsOn;
	}
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}
	public boolean isComposite() {
		return composite;
	}
	public void setComposite(boolean composite) {
		this.composite = composite;
	}

}
