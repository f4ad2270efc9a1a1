package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class represents posts related to a topic in a forum. 
 * This also includes posts which are replies to already existing posts.
 * 
 */
@XmlType(name="post", namespace=CommonConstants.RAM_URI)
public class Post extends DiscussionObject {

	private int topicID;
	private Attachment attachment;
	/**
	 * Replies are Post objects themselves, so a thread nests to any depth; the array is null until
	 * set.
	 */
	private Post[] replies;
	/**
	 * Defaults to 0 until set.
	 */
	private long replyToPostID;
	/**
	 * The id is a long written as an XML attribute, while topicID is an int.
	 */
	private long id;
	
	/** 
	 * Constructor for the post object.
	 */
	public Post() {
	}

	@XmlAttribute(name="id", namespace=CommonConstants.RAM_URI)
	public long getId() {
		return id;
	}

	/**
	 * Set the ID for the Post.
	 * @param id
	 */
	public void setId(long id) {
		this.id = id;
	}

	public int getTopicID() {
		return topicID;
	}

	/**
	 * Set the topic ID for the Post.
	 * @param topicID
	 */
	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	@XmlElement(name="attachment", namespace=CommonConstants.RAM_URI)
	public Attachment getAttachment() {
		return attachment;
	}

	/**
	 * Set the attachment for this post.
	 * @param attachment
	 */
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	public Post[] getReplies() {
		return replies;
	}

	/**
	 * Set the array of replies for the post.
	 * @param replies
	 */
	public void setReplies(Post[] replies) {
		this.replies = replies;
	}

	public long getReplyToPostID() {
		return replyToPostID;
	}

	public void setReplyToPostID(long replyToPostID) {
		this.replyToPostID = replyToPostID;
	}
}
