package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.List;

/**
 * Represents an instance of a StateHistory
 *
 */
public class RAMStateHistory {

	/**
	 * Wraps a StateHistory. Comments and votes are built on first read, cached, and dropped after
	 * writes so the next read rebuilds them.
	 */
	private RAMAsset fAsset;
	private StateHistory fStateHistory;
	private RAMComment[] fComments;
	private RAMVote[] fVotes;
	
	/**
	 * Constructor for package access
	 * @param asset
	 * @param jaxbStateHistory
	 */
	RAMStateHistory(RAMAsset asset, StateHistory jaxbStateHistory) {
		fAsset = asset;
		fStateHistory = jaxbStateHistory;
	}
	
	/**
	 * Casts a vote on the RAMStateHistory object
	 * @param vote RAMVote instance representation the vote
	 * @throws RAMRuntimeException
	 */
	public void castVote(RAMVote vote) throws RAMRuntimeException {
		try {
			AbstractRESTClient client = fAsset.getSession().getRESTClient();

			Link<Asset> restAssetRef =  fAsset.getRestAssetRef();
			String stateHistroyId = fStateHistory.getIdentifier();
			Vote internalVote = vote.getInternalVote();
			// A vote with a comment posts the comment first, under this state history. The vote's
			// comment link is then replaced with one to the stored comment before the vote is put.
			if (vote.getComment() != null) {
				// vote comment
				Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
				Link<Comment>  commentRef= internalVote.getComment();
				Comment iCom = client.postComment(stateHistoryRef,commentRef.getValue());
				internalVote.setComment(JAXBLinksUtil.getLink(stateHistoryRef,iCom));
			} 

			client.putVote(restAssetRef,stateHistroyId, internalVote);
			
			// updates state history locally
			StateHistory history = client.getStateHistory(restAssetRef, fStateHistory.getIdentifier()).getValue();
			// Votes are read from this local copy, not from the server, so the history is fetched
			// again after the put. Both caches are then dropped.
			fStateHistory = history;
			
			//clear cached values
			fVotes = null;
			fComments = null;
			
		} catch (Exception e) {
			// Any failure is wrapped with its cause. Earlier steps are not undone, so a comment
			// already posted remains if putVote fails.
			throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory, e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Comments on the RAMStateHistory
	 * @param comment RAMComment instance representing the comment
	 */
	public void comment(RAMComment comment) {
		try {
			AbstractRESTClient client = fAsset.getSession().getRESTClient();

			Link<Asset> restAssetRef =  fAsset.getRestAssetRef();
			String stateHistroyId = fStateHistory.getIdentifier();
			
			Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
			Comment iCom = client.postComment(stateHistoryRef,comment.getInternalComment());
			// The comment returned by the server replaces the local one. Only the comment cache is
			// dropped, since votes are unaffected.
			comment.setInternalComment(iCom);
			
			//clear cached values
			fComments = null;
			
		} catch (Exception e) {
			throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory, e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Gets the RAMComments that are on the RAMStateHistory
	 * @return an array of {@link RAMComment} instances
	 */
	public RAMComment[] getComments() {
		if (fComments ==null) {
			try {
				AbstractRESTClient client = fAsset.getSession().getRESTClient();

				Link<Asset> restAssetRef =  fAsset.getRestAssetRef();
				String stateHistroyId = fStateHistory.getIdentifier();

				Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);

				FeedIterator<Comment> comments = client.getComments(stateHistoryRef);
				// The array is sized from the feed's reported size, which must match the number of
				// comments iterated.
				RAMComment[] tmpComments = new RAMComment[comments.getSize()];

				int i =0;
				for (Comment comment : comments) {
					tmpComments[i++] =  new RAMComment(this,comment);			
				}
				this.fComments =tmpComments;
			} catch (Exception e) {
				throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory); //$NON-NLS-1$
			}
		}
		return fComments;
	}
	
	/**
	 * Gets an array of votes cast on this RAMStateHistory
	 * @return an array of {@link RAMVote} objects
	 */
	public RAMVote[] getVotes() {
		if (fVotes ==null) {
			try {
				// Built from the locally held history with no server call. It is refreshed only by
				// castVote.
				List<Vote> votes = fStateHistory.getVotes();
				RAMVote[] tmpVotes = new RAMVote[votes.size()];

				int i =0;
				for (Vote vote : votes) {
					tmpVotes[i++]    =  new RAMVote(this,vote);
				}
				this.fVotes = tmpVotes;
			} catch (Exception e) {
				throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory); //$NON-NLS-1$
			}
		}
		return fVotes;
	}
	
	/**
	 * Gets the value(s) for RAMAsset associated with this object
	 * @return RAMAsset associated with this object
	 */
	public RAMAsset getAsset() {
		return this.fAsset;
	}
	
	/**
	 * Gets the StateHistory associated with this object
	 * @return StateHistory
	 */
	StateHistory getInternalStateHistory() {
		return fStateHistory;
	}
	
}
