/*
 * A VOTE event raised when a user reviews an asset; it carries the Vote, which stays null until
 * setVote is called.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.EventType;
import com.ibm.ram.internal.jaxb.Vote;

public class UserVotesEvent extends Event {

	private Vote fVote;
	
	public UserVotesEvent() {
		super(EventType.VOTE, 
			  "User votes on asset approval", 
			  "A user enters a review of an asset."
			  
		);
	}
	public Vote getVote() {
		return fVote;
	}
	public void setVote(Vote vote) {
		this.fVote = vote;
	}
}
