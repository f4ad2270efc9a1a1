package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * Contains information about an activity in a ucm stream
 *
 */
public class Activity {
	
	/**
	 * All fields start null and are set one by one through the setters, from the lines of
	 * lsactivity -long.
	 */
	private String   activityName;
	private String   owner;
	private String   group;
	private String   stream;
	private String   currentView;
	private String   title;
	private String[] changeSetVersions;
	
	
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public void setStream(String stream) {
		this.stream = stream;
	}
	public void setCurrentView(String currentView) {
		this.currentView = currentView;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setChangeSetVersions(String[] changeSetVersions) {
		this.changeSetVersions = changeSetVersions;
	}

}
