/*
 * Builds a client-side lifecycle state from either a web-service State or a REST (JAXB) state, and
 * uses an asset's workflow to find this state's REST form and the actions available from it.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.State;
import com.ibm.ram.internal.common.util.LifecycleUtilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.ArrayList;
import java.util.List;

public class RAMState extends State {


	private RAMSession fSession;
	
	/**
	 * The web-service form carries no identifier or workflow, so the name doubles as the
	 * identifier and the workflow id is set to the legacy constant.
	 */
	RAMState(RAMSession session, State webServiceState){
		fSession = session;
		setId(webServiceState.getId());
		setName(webServiceState.getName());
		setIdentifier(webServiceState.getName());
		setWorkflowId(JAXBLinksUtil.LEGACY_WORKFLOW_ID);
	}
	
	RAMState(RAMSession session, com.ibm.ram.internal.jaxb.State jaxbState) {
		fSession = session;
		setId(jaxbState.getDbid());
		setName(jaxbState.getName());
		setIdentifier(jaxbState.getIdentifier());
		setWorkflowId(JAXBLinksUtil.getWorkflowIdentifier(jaxbState. getWorkflow()));

	}
	
	com.ibm.ram.internal.jaxb.State getRESTState(RAMAsset asset) {
		
		Workflow workflow = asset.getWorkflow();
		
		com.ibm.ram.internal.jaxb.State ret  = null;
		
		if (workflow != null) {
			// Matched by name only; an asset without a workflow yields null.
			ret  = LifecycleUtilities.getStateByName(workflow, this.getName());
		}
		
		return ret;
		
	}

	List<RAMAction> getAvailableActions(RAMAsset asset) {
		com.ibm.ram.internal.jaxb.State restState = getRESTState(asset);
		List<RAMAction> actions = new ArrayList<RAMAction>();
		if (restState != null) {
			
			for (Link<Action> actionRef : restState.getActions()) {		
				Action action = actionRef.getValue();
				// An action link with no embedded value is resolved against the asset's workflow;
				// when no REST state is found the returned list is empty.
				if (action == null) {
					action = LifecycleUtilities.getAction(asset.getWorkflow(), actionRef);
					actions.add(new RAMAction(action));
				}
				else {
					actions.add(new RAMAction(action));
				}
			}
				
			return actions;
		} else {
			return actions;
		}
	}

}
