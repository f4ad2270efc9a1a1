/*
 * Groups a lifecycle, a workflow and a current state identifier as one plain value object; nothing
 * here checks that they belong together.
 */
package com.ibm.ram.internal.common.data.lifecycle;

import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Workflow;

public class VisualLifecycle {
	private Lifecycle lifecycle;
	private Workflow workflow;
	private String currentStateIdentifier;
	
	public Lifecycle getLifecycle() {
		return lifecycle;
	}
	public void setLifecycle(Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}
	public String getCurrentStateIdentifier() {
		return currentStateIdentifier;
	}
	/**
	 * The value simply becomes what getCurrentStateIdentifier returns.
	 */
	public void setCurrentStateIdentifier(String desiredState) {
		this.currentStateIdentifier = desiredState;
	}
	/**
	 * @return the workflow
	 */
	public Workflow getWorkflow() {
		return workflow;
	}
	/**
	 * @param workflow the workflow to set
	 */
	public void setWorkflow(Workflow workflow) {
		this.workflow = workflow;
	}
	
}
