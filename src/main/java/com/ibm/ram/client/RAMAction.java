/*
 * Represents one action of an asset process with a numeric id, display name, workflow id and
 * identifier. The predefined constants come from the public constructor, which gives each the
 * legacy workflow id and an identifier equal to its name. The package constructor instead takes
 * name, workflow id and identifier from a server action and gives it the shared lifecycle id.
 * toString combines all four values for display.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Action;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/**
 * An action in the asset processes. Use {@link RAMAction#getIdentifier()} for a true identifier.
 */

public class RAMAction extends Action {

	private int fId;
	private String fIdentifier;
	private String fWorkflowId;
	
	/**
	 * Every action built from a server action gets this same id, so getId cannot tell such actions
	 * apart; getIdentifier is what separates them.
	 */
	static final int LIFECYCLE_ACTION_ID = -1;
			
	/**
	 * Ids 0 to 9 belong to the predefined actions below, and each is paired with the name constant
	 * of the same prefix.
	 */
	static final int CREATE_ID = 0;
	static final int UPDATE_ID = 1;
	static final int DELETE_ID = 2;
	static final int REVERSION_ID = 3;
	static final int CREATE_DRAFT_ID = 4;
	static final int UPDATE_DRAFT_ID = 5;
	static final int CREATE_AS_IS_ID = 6;
	static final int UPDATE_AS_IS_ID = 7;
	
	static final int RETIRE_ID = 8;
	static final int ARCHIVE_ID = 9;

	static final String CREATE_NAME = "Create";
	static final String UPDATE_NAME =  "Update";
	static final String DELETE_NAME = "Delete";
	static final String REVERSION_NAME = "Re-version";
	static final String CREATE_DRAFT_NAME = "Create Draft";
	static final String UPDATE_DRAFT_NAME = "Update Draft";
	static final String CREATE_AS_IS_NAME = "Create As Is";
	static final String UPDATE_AS_IS_NAME = "Update As Is";
	

	static final String RETIRE_NAME = "Retire";
	static final String ARCHIVE_NAME = "Archive";
	
	// Fixed identifiers of the lifecycle retire actions
	public static final String LIFECYCLE_PRE_RETIRE_ACTION_IDENTIFIER = "com.ibm.ram.internal.retire.action.phaseOut";
	public static final String LIFECYCLE_RETIRE_ACTION_IDENTIFIER = "com.ibm.ram.internal.retire.action.retire";
	
	/**
	 * Each constant's identifier equals its name, so CREATE has id 0 and identifier "Create" under
	 * the legacy workflow id.
	 */
	public static final RAMAction CREATE = new RAMAction(CREATE_ID,CREATE_NAME);
	public static final RAMAction UPDATE = new RAMAction(UPDATE_ID,UPDATE_NAME);
	public static final RAMAction DELETE = new RAMAction(DELETE_ID,DELETE_NAME);
	public static final RAMAction REVERSION = new RAMAction(REVERSION_ID,REVERSION_NAME);
	public static final RAMAction CREATE_DRAFT = new RAMAction(CREATE_DRAFT_ID,CREATE_DRAFT_NAME);
	public static final RAMAction UPDATE_DRAFT = new RAMAction(UPDATE_DRAFT_ID,UPDATE_DRAFT_NAME);
	public static final RAMAction CREATE_AS_IS = new RAMAction(CREATE_AS_IS_ID,CREATE_AS_IS_NAME);
	public static final RAMAction UPDATE_AS_IS = new RAMAction(UPDATE_AS_IS_ID,UPDATE_AS_IS_NAME);
	public static final RAMAction ARCHIVE = new RAMAction(ARCHIVE_ID,ARCHIVE_NAME);

	public static final RAMAction RETIRE = new RAMAction(RETIRE_ID,RETIRE_NAME);
	
	public RAMAction(int id, String name) {
		this.fId = id;
		setName(name);
		fWorkflowId = JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		// Reusing the display name as identifier gives predefined actions a non-null identifier
		// without any server data.
		fIdentifier = name;
	}
	
	RAMAction(com.ibm.ram.internal.jaxb.Action action) {
		fId = LIFECYCLE_ACTION_ID;
		setName(action.getName());
		// The workflow id is derived from the server action's workflow, so two actions with the
		// same identifier in different workflows stay distinguishable.
		fWorkflowId = JAXBLinksUtil.getWorkflowIdentifier(action.getWorkflow());
		fIdentifier = action.getIdentifier();
	}
	
	int getId() {return fId;};
	
	/**
	 * Unique identifier within workflow and/or process.  
	 * Note that getName() should be used for client-side display.
	 *  
	 * @return the identifier of the action
	 */
	public String getIdentifier() {
		return fIdentifier;
	}
	
	public String getWorkflowId() {
		return fWorkflowId;
	}

	/**
	 * Builds "(id)name" and appends "[workflow/identifier]" only when both are non-null; an action
	 * named Review with workflow id w and identifier r prints "(-1)Review[w/r]".
	 */
	public String toString() {
		StringBuffer display = new StringBuffer();
		display.append("(");
		display.append(getId());
		display.append(")");
		display.append(getName());
		if (getWorkflowId() != null && getIdentifier() != null) {
			display.append("[");
			display.append(getWorkflowId() + "/" + getIdentifier());
			display.append("]");
		}
		return display.toString();
	}
}
