/*
 * Mutable holder for a lifecycle state's id, name, identifier and workflow id, plus static id and
 * name pairs for asset and library states. equals is not overridden, so two State objects with the
 * same id are still distinct in collections and comparisons.
 */
package com.ibm.ram.common.data;

/**
 * A lifecycle state for an asset or library.
 */
public class State {

	/**
	 * Each ID field is paired with the NAME field below it. The asset states use ids 1 to 8 and
	 * the library states use 9 and 10, listed in name order rather than id order.
	 */
	public static int ASSET_APPROVED_ID = 5;
	public static String ASSET_APPROVED_NAME = "Approved";

	public static int ASSET_ARCHIVED_ID = 8;
	public static String ASSET_ARCHIVED_NAME = "Archived";

	public static int ASSET_AS_IS_ID = 7;
	public static String ASSET_AS_IS_NAME = "As is";

	public static int ASSET_DRAFT_ID = 1;
	public static String ASSET_DRAFT_NAME = "Draft";

	public static int ASSET_EVALUATE_REVIEW_ID = 4;
	public static String ASSET_EVALUATE_REVIEW_NAME = "Evaluate review";

	public static int ASSET_PLAN_REVIEW_ID = 2;
	public static String ASSET_PLAN_REVIEW_NAME = "Plan review";

	public static int ASSET_RETIRED_ID = 6;
	public static String ASSET_RETIRED_NAME = "Retired";

	public static int ASSET_REVIEW_ID = 3;
	public static String ASSET_REVIEW_NAME = "Review";

	public static int LIBRARY_LOADED_ID = 9;
	public static String LIBRARY_LOADED_NAME = "Loaded";

	public static int LIBRARY_UNLOADED_ID = 10;
	public static String LIBRARY_UNLOADED_NAME = "Unloaded";

	/**
	 * Defaults to 0, which matches none of the ID constants above until setId is called.
	 */
	private int id;
	private String name;
	private String identifier;
	private String workflowId;

	public State(){
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getWorkflowId() {
		return workflowId;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}

	/**
	 * Return the name of this state, or an empty string if it has none.
	 */
	public String toString() {
		// Returns an empty string for a missing name, so display code never shows the text "null".
		return ( this.getName() != null ? this.getName() : "" );
	}

}
