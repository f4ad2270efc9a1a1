package com.ibm.ram.common.data;

/**
 * A user group with its id, name, description, community and users.
 */

public class UserGroupInformation {
	/**
	 * This User Group ID
	 */
	private int id;
	/**
	 * A descriptive name for this User Group.
	 */
	private String name;
	/**
	 * A description of the User Group.
	 */
	private String description;
	/**
	 * Null until setCommunity is called.
	 */
	private CommunityInformation community;
	/**
	 * Null until setUsers is called. The array is stored and returned as the same reference.
	 */
	private UserInformation[] users;

	/**
	 * Empty constructor.
	 */
	public UserGroupInformation() {

	}

	/**
	 * Returns the unique, internal id from the ram repository.
	 * <p>
	 * If not assigned a value, i.e. initialized to 0.
	 * @return int
	 */
	public int getId() {
		// 0 means no id has been assigned yet.
		return id;
	}
	/**
	 * Set the internal unique identifier for this User Group.
	 * @param userGroupId uniquely identifying the User Group on ram. 
	 */
	public void setId(int userGroupId) {
		// Stored as given; nothing here checks that it is unique.
		this.id = userGroupId;
	}
	/**
	 * Get a descriptive name for this User Group.
	 * @return String, returns null if not defined.
	 */
	public String getName() {
		return name;
	}
	/**
	 * Set a descriptive name for this User Group.
	 * @param userGroupName the name of the group.
	 */
	public void setName(String userGroupName) {
		this.name = userGroupName;
	}

	/**
	 * Get the Community information.
	 * @return CommunityInformation or null
	 */
	public CommunityInformation getCommunity() {
		return community;
	}
	/**
	 * Set the Community information to the User Group.
	 * @param community CommunityInformation
	 */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	/**
	 * Get the group's description.
	 * @return
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Set a useful description to the User Group.
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 *  Get the users of this User Group.
	 *  @return array of user information, or null if not set.
	 */
	public UserInformation[] getUsers() {
		return users;
	}
	/**
	 * Set the list of user information to this User Group.
	 * @param users 
	 */
	public void setUsers(UserInformation[] users) {
		// Stored as given, so a later change to the array's elements shows through getUsers.
		this.users = users;
	}
}
