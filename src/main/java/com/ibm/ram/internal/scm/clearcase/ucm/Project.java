package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * Contains information about a ucm project 
 *
 */
public class Project {
	
	/**
	 * All fields start null and are set one by one through the setters. The name is the bare
	 * project name; the integration stream is a selector such as "proj_int@/pvob".
	 */
	private String   projectName;
	private String   integrationStream;
	private String[] modifiableComponents;
	private String[] recommendedBaselines;
	private String[] policies;
	
	
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getIntegrationStream() {
		return integrationStream;
	}
	public void setIntegrationStream(String integrationStream) {
		this.integrationStream = integrationStream;
	}
	public void setModifiableComponents(String[] modifiableComponents) {
		this.modifiableComponents = modifiableComponents;
	}
	public void setRecommendedBaselines(String[] recommendedBaselines) {
		this.recommendedBaselines = recommendedBaselines;
	}
	public void setPolicies(String[] policies) {
		this.policies = policies;
	}

}
