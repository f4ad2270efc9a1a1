package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/**
 * Represents data for a pending task for this user notifying them that more action is required 
 */
public class TaskSO {

	/**
	 * The meaning of each int value is not defined in this class.
	 */
	private int todoType;
	private UserInformation todoOrigin; 
	private String todoLink;
	private String todoDescription;
	/**
	 * Stored and returned by reference, null until set.
	 */
	private UserInformation[] targetUsers;
	/**
	 * Both times default to 0 until set. This class does not check that completion comes after
	 * creation.
	 */
	private long createdTime;
	private long completedTime;
	/**
	 * completedComment is independent of completedTime. Either may be set without the other.
	 */
	private String completedComment;
	
	/**
	 * @return the completedComment
	 */
	public String getCompletedComment() {
		return completedComment;
	}
	/**
	 * @param completedComment the completedComment to set
	 */
	public void setCompletedComment(String completedComment) {
		this.completedComment = completedComment;
	}
	/**
	 * Get the time the action was completed as a long.
	 * @return completed time
	 */
	public long getCompletedTime() {
		return completedTime;
	}
	/**
	 * Set the time the action was completed as a long.
	 * @param completedTime completed time
	 */
	public void setCompletedTime(long completedTime) {
		this.completedTime = completedTime;
	}
	/**
	 * Get the time the action was created as a long.
	 * @return created time
	 */
	public long getCreatedTime() {
		return createdTime;
	}
	/**
	 * Set the time the action was created as a long.
	 * @param createdTime created time
	 */
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
	/**
	 * @return the targetUsers
	 */
	public UserInformation[] getTargetUsers() {
		return targetUsers;
	}
	/**
	 * @param targetUsers the targetUsers to set
	 */
	public void setTargetUsers(UserInformation[] targetUsers) {
		this.targetUsers = targetUsers;
	}
	/**
	 * @return the todoLink
	 */
	public String getTodoLink() {
		return todoLink;
	}
	/**
	 * @param todoLink the todoLink to set
	 */
	public void setTodoLink(String todoLink) {
		this.todoLink = todoLink;
	}
	/**
	 * @return the todoDescription
	 */
	public String getTodoDescription() {
		return todoDescription;
	}
	/**
	 * @param todoDescription the todoDescription to set
	 */
	public void setTodoDescription(String todoDescription) {
		this.todoDescription = todoDescription;
	}
	/**
	 * @return the todoOrigin
	 */
	public UserInformation getTodoOrigin() {
		return todoOrigin;
	}
	/**
	 * @param todoOrigin the todoOrigin to set
	 */
	public void setTodoOrigin(UserInformation todoOrigin) {
		this.todoOrigin = todoOrigin;
	}
	/**
	 * @return the todoType
	 */
	public int getTodoType() {
		return todoType;
	}
	/**
	 * @param todoType the todoType to set
	 */
	public void setTodoType(int todoType) {
		this.todoType = todoType;
	}
}
