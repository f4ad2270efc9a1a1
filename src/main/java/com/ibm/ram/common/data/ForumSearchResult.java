/*
 * Holds one hit from a forum search: three flags tell whether the hit is a forum, a topic or a
 * post, and the rest holds the names, ids and a display message. The setters work independently
 * and never clear each other's flags.
 */
package com.ibm.ram.common.data;

public class ForumSearchResult {	
	/**
	 * All three kind flags start false until a setter marks which kind of hit this is.
	 */
	private boolean forum = false;
	private boolean topic = false;
	private boolean post = false;
	private String forumName;
	private String topicName;
	private String displayMessage;
	private int forumID;
	private int topicID;
	/**
	 * Post ids are long, while forum and topic ids are int.
	 */
	private long postID;
	
	public ForumSearchResult() {
	}
	
	public boolean isForum() {
		return forum;
	}
	
	public void setForum(boolean forum) {
		this.forum = forum;
	}
	
	public boolean isTopic() {
		return topic;
	}
	
	public void setTopic(boolean topic) {
		this.topic = topic;
	}
	
	public boolean isPost() {
		return post;
	}
	
	public void setPost(boolean post) {
		this.post = post;
	}
	
	public String getForumName() {
		return forumName;
	}
	
	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
	
	public String getTopicName() {
		return topicName;
	}
	
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	
	public String getDisplayMessage() {
		return displayMessage;
	}
	
	public void setDisplayMessage(String message) {
		displayMessage = message;
	}
	
	public int getForumID() {
		return forumID;
	}
	
	public void setForumID(int forumID) {
		this.forumID = forumID;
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
