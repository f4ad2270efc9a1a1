/*
 * Holds one feedback entry in plain fields filled through the no-argument constructor and the
 * setters; nothing is checked or derived, so each getter returns exactly what was last set.
 */
package com.ibm.ram.common.data;

/**
 * A user's rating of an asset with a comment. The timestamp is in milliseconds.
 */
public class AssetFeedback {

	private long id;
	private String comment;
	private int rating;
	private long timestamp;
	/**
	 * The anonymous flag is stored apart from user, so setting it to true does not clear the user
	 * reference.
	 */
	private boolean anonymous;
	private UserInformation user;

	public AssetFeedback() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getRating() {
		return rating;
	}

	/**
	 * Any int is accepted here; no range is enforced on the rating.
	 */
	public void setRating(int rating) {
		this.rating = rating;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public UserInformation getUser() {
		return user;
	}

	public void setUser(UserInformation user) {
		this.user = user;
	}
}
