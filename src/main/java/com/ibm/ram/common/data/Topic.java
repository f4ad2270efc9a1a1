package com.ibm.ram.common.data;

/**
 * A topic is an instance of discussion object within a forum.
 */
public class Topic extends DiscussionObject {

	/**
	 * getId and setId read and write fId, not forumID.
	 */
	private int fId;
	/**
	 * The id of the forum that holds this topic. It is 0 until it is set.
	 */
	private int forumID;
	private Attachment attachment;
	/**
	 * Null until setPosts is called; an empty array is kept as given.
	 */
	private Post[] posts;

	public Topic() {
		super();
	}
	
	public int getId() {
		return fId;
	}
	
	public void setId(int id) {
		fId = id;
	}
	
	public int getForumID() {
		return forumID;
	}

	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}
	
	/**
	 * Returns the array of posts.
	 *
	 * @return array of posts or null if none are set.
	 */
	public Post[] getPosts() {
		return posts;
	}

	/**
	 * Set the Posts on this topic.
	 * @param posts An array of Posts
	 */
	public void setPosts(Post[] posts) {
		// The array is stored as given, not copied.
		this.posts = posts;
	}


}
