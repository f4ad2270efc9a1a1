package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/**
 * Represents the result of a search for users.
 */
public class UserSearchResultSO {
	
	/**
	 * true means users holds only part of the matches. It defaults to false.
	 */
	private boolean more;
	private UserInformation[] users;
	
	/**
	 * Create a new UserSearchResultSO.
	 */
	public UserSearchResultSO() {
		
	}
	
	/**
	 * Create a new UserSearchResultSO and set its members.  
	 * @see UserSearchResultSO#setMore(boolean)
	 * @see UserSearchResultSO#setUsers(UserInformation[])
	 * @param users The users returned in the search.
	 * @param more Indicates whether there are more results that were truncated
	 * from the search.
	 */
	public UserSearchResultSO(UserInformation[] users, boolean more) {
		// Both members are set through their setters. The array is kept by reference.
		this.setMore(more);
		this.setUsers(users);
	}

	/**
	 * Indicates whether there are more results that were truncated.
	 * @return True if there are more results than in users.
	 */
	public boolean isMore() {
		return more;
	}

	/**
	 * Sets whether there are more results that were truncated from the search.
	 * @param more The more to set
	 */
	public void setMore(boolean more) {
		this.more = more;
	}

	/**
	 * Gets the users found in the search. 
	 * @return the users The users found in the search; may be null.
	 */
	public UserInformation[] getUsers() {
		// Null when built with the no-argument constructor and never set.
		return users;
	}

	/**
	 * Sets the users found in the search. 
	 * @param users The users found in the search.
	 */
	public void setUsers(UserInformation[] users) {
		this.users = users;
	}
}
