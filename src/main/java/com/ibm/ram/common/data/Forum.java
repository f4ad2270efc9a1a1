package com.ibm.ram.common.data;

/**
 * A forum is the discussion object of an asset that holds its topics.
 */
public class Forum extends DiscussionObject {

	private int id;
	/**
	 * Null until setTopics is called; the array is stored as given.
	 */
	private Topic[] topics;

	public Forum() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Topic[] getTopics() {
		return topics;
	}

	public void setTopics(Topic[] topics) {
		this.topics = topics;
	}
}
