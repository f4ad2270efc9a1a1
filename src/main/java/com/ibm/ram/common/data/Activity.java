package com.ibm.ram.common.data;

/**
 * An activity recorded by the repository, such as a download or an update, with the user who
 * did it and when. The timestamp is in milliseconds; numbers are 0 until set.
 */
public class Activity {

	private long activityId;
	private String name;
	/**
	 * The name of the object the activity was done on, and a URL to it.
	 */
	private String target;
	private String targetURL;
	private long timestamp;
	private int typeId;
	private UserInformation user;

	public Activity() {
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTargetURL() {
		return targetURL;
	}

	public void setTargetURL(String url) {
		this.targetURL = url;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Subclasses may restrict the range of type ids they accept.
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public UserInformation getUser() {
		return user;
	}

	public void setUser(UserInformation user) {
		this.user = user;
	}
}
