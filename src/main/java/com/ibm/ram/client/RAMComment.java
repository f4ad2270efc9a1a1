package com.ibm.ram.client;

import com.ibm.ram.internal.jaxb.Comment;

/**
 * This is a client wrapper around a REST comment on a {@link RAMStateHistory}.
 */
public class RAMComment {

	/** the wrapped internal comment instance */
	private Comment fComment = new Comment();

	/** the stateHistory this comment belongs to */
	private RAMStateHistory fStateHistory;

	/**
	 * Constructs a new comment with the given text, to be passed to
	 * {@link RAMStateHistory#comment(RAMComment)}.
	 * @param body the text of the comment
	 */
	public RAMComment(String body) {
		fComment.setBody(body);
	}

	/**
	 * Constructs a new instance of this object using the given RAMStateHistory and Comment instance.
	 * @param history the history RAM wrapping object
	 * @param comment the comment from the internal model
	 */
	RAMComment(RAMStateHistory history, Comment comment) {
		fStateHistory = history;
		fComment = comment;
	}

	/**
	 * @return the text of the comment
	 */
	public String getBody() {
		return fComment.getBody();
	}

	/**
	 * @return the internal instance
	 */
	Comment getInternalComment() {
		return fComment;
	}

	/**
	 * Sets the comment instance which this object wraps.
	 * @param comment the comment instance
	 */
	void setInternalComment(Comment comment) {
		fComment = comment;
	}

}
