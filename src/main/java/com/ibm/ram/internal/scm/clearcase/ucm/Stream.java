/*
 * Holds the properties of one stream in a UCM project as plain values with matching getter and
 * setter pairs. Nothing is computed or validated: each setter stores its argument and each getter
 * returns it. Until they are set, object fields read as null and integrationStream reads as false.
 * Array fields are stored and returned by reference, so a caller that changes an array it passed
 * in or received also changes what this object holds.
 */
package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * Contains information about a (development) stream in a ucm project 
 *
 */
public class Stream {
	
	/**
	 * Name, owner, group and project of the stream, each a single string stored exactly as given.
	 */
	private String   streamName;
	private String   streamOwner;
	private String   streamGroup;
	private String   streamProject;
	
	/**
	 * Read through isIntegrationStream rather than a get method; because it is primitive, it
	 * starts as false rather than null.
	 */
	private boolean  integrationStream;
	
	/**
	 * A single stream value, unlike the list-valued development streams that follow.
	 */
	private String   defaultDeliverStream;
	
	/**
	 * List-valued properties; each setter keeps the caller's array itself rather than a copy, and
	 * a null array stays null.
	 */
	private String[] developmentStreams;
	private String[] containsActivities;
	private String[] foundationBaselines;
	private String[] recommendedBaselines;
	private String[] views;
	private String[] policies;
	private String[] effectivePolicies;
	
	/**
	 * A single template string, unlike the list-valued properties above it.
	 */
	private String baselineNamingTemplate;
	
	
	public String getStreamName() {
		return streamName;
	}
	public void setStreamName(String streamName) {
		this.streamName = streamName;
	}
	public String getStreamOwner() {
		return streamOwner;
	}
	public void setStreamOwner(String streamOwner) {
		this.streamOwner = streamOwner;
	}
	public String getStreamGroup() {
		return streamGroup;
	}
	public void setStreamGroup(String streamGroup) {
		this.streamGroup = streamGroup;
	}
	public String getDefaultDeliverStream() {
		return defaultDeliverStream;
	}
	public void setDefaultDeliverStream(String defaultDeliverStream) {
		this.defaultDeliverStream = defaultDeliverStream;
	}
	public String[] getDevelopmentStreams() {
		return developmentStreams;
	}
	public void setDevelopmentStreams(String[] developmentStreams) {
		this.developmentStreams = developmentStreams;
	}
	public String[] getContainsActivities() {
		return containsActivities;
	}
	public void setContainsActivities(String[] containsActivities) {
		this.containsActivities = containsActivities;
	}
	public String[] getFoundationBaselines() {
		return foundationBaselines;
	}
	public void setFoundationBaselines(String[] foundationBaselines) {
		this.foundationBaselines = foundationBaselines;
	}
	public String[] getRecommendedBaselines() {
		return recommendedBaselines;
	}
	public void setRecommendedBaselines(String[] recommendedBaselines) {
		this.recommendedBaselines = recommendedBaselines;
	}
	public String[] getViews() {
		return views;
	}
	public void setViews(String[] views) {
		this.views = views;
	}
	public String[] getPolicies() {
		return policies;
	}
	public void setPolicies(String[] policies) {
		this.policies = policies;
	}
	public String[] getEffectivePolicies() {
		return effectivePolicies;
	}
	public void setEffectivePolicies(String[] effectivePolicies) {
		this.effectivePolicies = effectivePolicies;
	}
	public String getBaselineNamingTemplate() {
		return baselineNamingTemplate;
	}
	public void setBaselineNamingTemplate(String baselineNamingTemplate) {
		this.baselineNamingTemplate = baselineNamingTemplate;
	}
	public String getStreamProject() {
		return streamProject;
	}
	public void setStreamProject(String streamProject) {
		this.streamProject = streamProject;
	}
	public boolean isIntegrationStream() {
		return integrationStream;
	}
	public void setIntegrationStream(boolean integrationStream) {
		this.integrationStream = integrationStream;
	}
	
	

}
