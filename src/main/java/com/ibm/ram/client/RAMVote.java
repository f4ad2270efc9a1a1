package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.VoteChoice;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/**
 * This is a client wrapper around a REST vote. A vote made with the no-arg constructor has an
 * empty Vote and no state history.
 */
public class RAMVote {

	/**
	 * The vote choice value for approve vote choices
	 */
	public static String APPROVE = VoteChoice.APPROVE;	
	
	
	/**
	 * The vote choice value for reject vote choices
	 */
	public static String REJECT = VoteChoice.REJECT;		
	
	
	/** the wrapped internal vote instance */
	private Vote fVote = new Vote();
	
	
	/** the stateHistory this vote belongs to */
	private RAMStateHistory fStateHistory;
	
	
	/** the user that submitted this vote */
	private RAMUser fUser;
	

	/**
	 * Constructs a new instance of this object
	 */
	public RAMVote() {}

	
	/**
	 * Constructs a new instance of this object using the given RAMStateHistory and Vote instance.
	 * @param history the history RAM wrapping object
	 * @param vote the vote from the internal model
	 */
	RAMVote(RAMStateHistory history, Vote vote) {
		fStateHistory = history;
		fVote = vote;
	}
	
	

	/**
	 * @return the internal instance
	 */
	protected Vote getInternalVote() {
		return fVote;
	}

	
	/**
	 * Sets the vote instance which this object will wrap with additional functionality.
	 * @param vote the vote instance
	 */
	protected void setInternalVote(Vote vote) {
		this.fVote = vote;
	}

	
	/**
	 * @return the comment added by the voter
	 * @throws RAMRuntimeException if the comment cannot be loaded from the server
	 */
	public String getComment() throws RAMRuntimeException
	{
		String comment = null;
		// This returns null when the vote has no comment link. Loading the body needs a state
		// history with an asset.
		if (fVote.getComment()!=null) {
			try {
				// lazy init the comment object so that it gets loaded with the proper body
				if (!fVote.getComment().isValueSet()) { 
					RAMAsset asset =  	getStateHistory().getAsset();
					AbstractRESTClient client = asset.getSession().getRESTClient();			
					Link<Asset> restAssetRef = asset.getRestAssetRef();
					String stateHistroyId = fStateHistory.getInternalStateHistory().getIdentifier();
					Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
					
					// get the comment using the asset.
					String commentId = JAXBLinksUtil.getCommentIdentifier(fVote.getComment());
					Comment commentObj = client.getComment(stateHistoryRef, commentId);
					fVote.getComment().setValue(commentObj);	
				}
				comment = fVote.getComment().getValue().getBody();
			} catch (RAMServiceException e) {
				// Service failures are rethrown unchecked, naming the comment link.
				throw new RAMRuntimeException("Failed to load comment : " + fVote.getComment(), e); //$NON-NLS-1$
			}
		}
		
		return comment;
	}


	/**
	 * @param comment the comment attached to this voting decision
	 */
	public void setComment(String comment) {
		// A loaded comment is edited in place. Otherwise the link is replaced by a new one
		// wrapping a fresh comment, including when an unloaded server comment was there.
		if (fVote.getComment()!=null  && fVote.getComment().isValueSet()) { 
			// set the body of the wrapped comment object
			fVote.getComment().getValue().setBody(comment);
		} else {
			// create a new comment to wrap the string passed in..
			// the href wrapper  around the comment will be created.
			Comment commentObj  = new Comment();
			commentObj.setBody(comment);
			Link<Comment> commentRef = JAXBLinksUtil.getLink("new comment", "newCommentHref", commentObj); //$NON-NLS-1$ //$NON-NLS-2$
			fVote.setComment(commentRef);
		}
	}

	/**
	 * @return the vote choice
	 */
	public String getVoteChoice() {
		// The choice is null when none has been set.
		if (fVote.getChoice()==null) return null;
		return fVote.getChoice().getValue();
	}

	
	/**
	 * @param voteChoice the vote choice to set.
	 */
	public void setVoteChoice(String voteChoice) {
		// Any string is accepted. It is not checked against APPROVE or REJECT.
		VoteChoice choice = new VoteChoice();
		choice.setValue(voteChoice);
		fVote.setChoice(choice);
	}

	
	
	/**
	 * @return the state history that this vote belongs to 
	 */
	public RAMStateHistory getStateHistory() {
		return fStateHistory;
	}


	/**
	 * @return the user that submitted this vote
	 */
	public RAMUser getUser() {
		// The user is resolved once from the link's href through the session. It stays null when
		// the vote has no user link.
		if (fUser==null && fVote.getUser()!=null){
			String userId = JAXBLinksUtil.getUserIdentifier(fVote.getUser().getHref());
			fUser = getStateHistory().getAsset().getSession().getUser(userId);
		}
		return fUser;
	}


	
}
