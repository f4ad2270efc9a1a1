/*
 * Wraps an AssetFeedback belonging to one RAMAsset and records whether it has unsaved edits
 * (fDirty) or is marked for deletion (fDelete). Setters change the wrapped feedback and set fDirty
 * only when the value actually differs, and the no-feedback constructor starts out dirty. Both
 * flags are only stored here, for callers in the package to read.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

public class RAMAssetFeedback extends AssetFeedback {

	private RAMAsset fAsset;
	private RAMUser fUser;
	private AssetFeedback fAssetFeedback;
	private boolean fDirty = false;
	private boolean fDelete = false;

	RAMAssetFeedback(RAMAsset asset, AssetFeedback feedback) throws RAMRuntimeException {
		fAsset = asset;
		fAssetFeedback = feedback;
	}

	RAMAssetFeedback(RAMAsset asset) throws RAMRuntimeException {
		fAsset = asset;
		fAssetFeedback = new AssetFeedback();
		fDirty = true;
	}

	public String getComment() {
		return fAssetFeedback.getComment();
	}

	AssetFeedback getInternalFeedback() {
		return fAssetFeedback;
	}

	public long getId() {
		return fAssetFeedback.getId();
	}

	public int getRating() {
		return fAssetFeedback.getRating();
	}

	public long getTimestamp() {
		return fAssetFeedback.getTimestamp();
	}

	/**
	 * Resolves the user through the session on the first call and reuses that result afterwards.
	 */
	public UserInformation getUser() {
		if (fUser == null) {
			fUser = fAsset.getSession().fetchUser(fAssetFeedback.getUser());
		}
		return fUser;
	}

	public boolean isAnonymous() {
		return fAssetFeedback.isAnonymous();
	}

	public AssetInformation getAsset() {
		return fAsset;
	}

	public void setAnonymous(boolean anonymous) {
		if (anonymous != fAssetFeedback.isAnonymous()) {
			fAssetFeedback.setAnonymous(anonymous);
			fDirty = true;
		}
	}

	public void setComment(String comment) {
		// A null comment is ignored, so this setter cannot clear the comment.
		if (comment != null && !comment.equals(fAssetFeedback.getComment())) {
			fAssetFeedback.setComment(comment);
			fDirty = true;
		}
	}

	public void setId(long id) {
		throw new RAMRuntimeException("The ID can only be set by the server");
	}

	public void setRating(int rating) {
		if (rating != fAssetFeedback.getRating()) {
			// Accepts ratings 0 to 5 inclusive; for example 6 throws, while re-setting the current
			// value returns before the range check.
			if (rating < 0) {
				throw new RAMRuntimeException("Rating cannot be less than zero");
			} else if (rating > 5) {
				throw new RAMRuntimeException("Rating cannot be greater than 5");
			} else {
				fAssetFeedback.setRating(rating);
				fDirty = true;
			}
		}
	}

	public void setTimestamp(long timestamp) {
		if (timestamp != fAssetFeedback.getTimestamp()) {
			fAssetFeedback.setTimestamp(timestamp);
			fDirty = true;
		}
	}

	public void setUser(UserInformation user) {
		if (user != null) {
			// Takes the new user only when none is set yet or when its uid matches the current
			// user's uid.
			if (fAssetFeedback.getUser() == null || user.getUid() == fAssetFeedback.getUser().getUid()) {
				fAssetFeedback.setUser(user);
				fDirty = true;
			}
		}
	}

	boolean isDirty() {
		return fDirty;
	}

	void setDirty(boolean dirty) {
		fDirty = dirty;
	}

	void setDelete(boolean delete) {
		fDelete = delete;
	}

	boolean isDelete() {
		return fDelete;
	}

}
