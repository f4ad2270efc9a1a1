package com.ibm.ram.common.data;

/**
 * A file attached to a discussion topic or post. Only one of topicID and postID is set; the
 * other stays 0.
 */
public class Attachment {

	private long id;
	private String name;
	private String description;
	private int topicID;
	private long postID;

	public Attachment() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getTopicID() {
		return topicID;
	}

	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	public long getPostID() {
		return postID;
	}

	public void setPostID(long postID) {
		this.postID = postID;
	}
}
