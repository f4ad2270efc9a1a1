package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * Contains information about a ucm component 
 *
 */
public class Component {
	
	/**
	 * The root directory lscomp reports for a component that has none (a rootless component, as
	 * used by composite baselines).
	 */
	public static final String NONE = "<NONE>";
	
	/**
	 * All fields start null (rootless false) and are set one by one through the setters.
	 */
	private String   name;
	private String   owner;
	private String   group;
	private String   rootdirectory;
	private boolean  rootless;
	
	
	public void setName(String name) {
		this.name = name;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public void setRootdirectory(String rootdirectory) {
		this.rootdirectory = rootdirectory;
	}
	public void setRootless(boolean rootless) {
		this.rootless = rootless;
	}

}
