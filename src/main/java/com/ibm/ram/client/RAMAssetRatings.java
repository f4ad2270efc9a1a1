/*
 * Wraps the AssetRatings of a RAMAsset and keeps two parallel feedback arrays: plain AssetFeedback
 * objects in the wrapped fAssetRatings, and RAMAssetFeedback wrappers cached in the inherited
 * field. getFeedback builds the wrappers lazily the first time it is called. rateAsset and
 * removeRating find the session user's entry in that array, change it, and hand the whole array
 * back to setFeedback. setFeedback rebuilds both arrays and marks the asset's rating dirty. The
 * overall rating can only be read, because setRating always throws.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

import org.apache.log4j.Logger;

public class RAMAssetRatings extends AssetRatings {
	
	private static final Logger logger = Logger.getLogger(RAMAssetRatings.class);
	
	
	private RAMAsset fAsset;
	private AssetRatings fAssetRatings;
	
	RAMAssetRatings(RAMAsset asset, AssetRatings assetRatings) throws RAMRuntimeException {
		this.fAsset= asset;
		// A null argument becomes an empty AssetRatings, so later calls on fAssetRatings need no
		// null check.
		this.fAssetRatings = assetRatings != null ? assetRatings : new AssetRatings();
	}
	
	RAMAssetRatings(RAMAsset asset) throws RAMRuntimeException {
		this.fAsset= asset;
		this.fAssetRatings = new AssetRatings();
	}	
	
	public void rateAsset(int rating, String comment, boolean asAnonymous) {
		RAMAssetFeedback existingFeedback = null;
		RAMUser user = fAsset.getSession().getUser();
		AssetFeedback[] existingFeedbacks = getFeedback();
		for (int i = 0; i < existingFeedbacks.length; i++) {
			// The first entry whose user uid equals the session user's uid (compared with ==)
			// wins; null entries and entries without a user are skipped.
			if (existingFeedbacks[i] != null && existingFeedbacks[i].getUser() != null && existingFeedbacks[i].getUser().getUid() == user.getUid()) {
				// The cast holds because getFeedback and setFeedback in this class only fill the
				// cached array with RAMAssetFeedback objects.
				existingFeedback = (RAMAssetFeedback)existingFeedbacks[i];
				break;
			}
		}
		// If the user has no entry yet, the array grows by one: for example, 3 entries become a
		// new array of 4, with the new feedback at index 3.
		if (existingFeedback == null) {
			existingFeedback = new RAMAssetFeedback(fAsset);	
			AssetFeedback[] tmpFeedback = existingFeedbacks;
			existingFeedbacks = new AssetFeedback[tmpFeedback.length+1];
			System.arraycopy(tmpFeedback, 0, existingFeedbacks, 0, tmpFeedback.length);
			existingFeedbacks[tmpFeedback.length] = existingFeedback;				
		}
		existingFeedback.setRating(rating);
		existingFeedback.setComment(comment);
		existingFeedback.setAnonymous(asAnonymous);
		// The timestamp comes from the client clock at the moment of rating.
		existingFeedback.setTimestamp(System.currentTimeMillis());
		existingFeedback.setUser(user);
		// Passing the array back is needed even when an existing entry was only edited in place,
		// since setFeedback re-syncs the internal array and flags the asset's rating as dirty.
		setFeedback(existingFeedbacks);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRatings#getFeedback()
	 */
	public AssetFeedback[] getFeedback() {
		// The wrappers are built once. After that, the cached array is returned until setFeedback
		// replaces it, so later changes made directly on fAssetRatings do not show here.
		if (super.getFeedback() == null) {
			if (this.fAssetRatings.getFeedback() != null) {
				super.setFeedback(new RAMAssetFeedback[this.fAssetRatings.getFeedback().length]);
				for (int i = 0; i < this.fAssetRatings.getFeedback().length; i++) {
					// Each internal feedback is wrapped at the same index, so both arrays stay
					// aligned.
					super.getFeedback()[i] = new RAMAssetFeedback(this.fAsset, this.fAssetRatings.getFeedback()[i]);
				}
			}
			else {
				// Missing feedback becomes empty arrays on both sides, so callers can loop without
				// null checks.
				this.fAssetRatings.setFeedback(new AssetFeedback[0]);
				super.setFeedback(new RAMAssetFeedback[0]);
			}
		}
		return super.getFeedback();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRatings#getRating()
	 */
	public AssetRating getRating() {
		if (super.getRating() == null) {
			// The rating wrapper is created lazily on the first call and then reused.
			super.setRating(new RAMAssetRating(fAsset, this.fAssetRatings.getRating()));
		}
		return super.getRating();
	}

	public AssetInformation getAsset() {
		return fAsset;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRatings#setFeedback(com.ibm.ram.common.data.AssetFeedback[])
	 */
	public void setFeedback(AssetFeedback[] feedback) {
		// feedback must not be null. Index i of the internal array and of the wrapper array always
		// describe the same entry.
		AssetFeedback[] internalFeedbacks = new AssetFeedback[feedback.length];
		RAMAssetFeedback[] assetFeedbacks = new RAMAssetFeedback[feedback.length];
		for (int i = 0; i < feedback.length; i++) {
			if (feedback[i] instanceof RAMAssetFeedback) {
				RAMAssetFeedback aFeedback = (RAMAssetFeedback)feedback[i];
				internalFeedbacks[i] = aFeedback.getInternalFeedback();
				// A wrapper that already belongs to this asset is reused as is, keeping its own
				// dirty flag. One from another asset is rewrapped for this asset and marked dirty.
				if (this.fAsset.equals(aFeedback.getAsset())) {
					assetFeedbacks[i] = (RAMAssetFeedback)feedback[i];
				}
				else {
					assetFeedbacks[i] = new RAMAssetFeedback(this.fAsset, internalFeedbacks[i]);
					assetFeedbacks[i].setDirty(true);
				}
			}
			else {
				// A plain AssetFeedback is stored internally unchanged and gets a new wrapper,
				// which is marked dirty.
				internalFeedbacks[i] = feedback[i];
				assetFeedbacks[i] = new RAMAssetFeedback(this.fAsset, feedback[i]);
				assetFeedbacks[i].setDirty(true);
			}
		}
		this.fAssetRatings.setFeedback(internalFeedbacks);
		super.setFeedback(assetFeedbacks);
		this.fAsset.setRatingDirty(true);
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRatings#setRating(com.ibm.ram.common.data.AssetRating)
	 */
	public void setRating(AssetRating rating) {
		// The overall rating is read-only on the client, so any attempt to set it throws.
		throw new RAMRuntimeException("Rating is computed by the server");
	}
	
	public void removeRating() {
		RAMAssetFeedback existingFeedback = null;
		RAMUser user = fAsset.getSession().getUser();
		AssetFeedback[] existingFeedbacks = getFeedback();
		for (int i = 0; i < existingFeedbacks.length; i++) {
			if (existingFeedbacks[i] != null && existingFeedbacks[i].getUser() != null && existingFeedbacks[i].getUser().getUid() == user.getUid()) {
				existingFeedback = (RAMAssetFeedback)existingFeedbacks[i];
				break;
			}
		}
		// The entry is only flagged for deletion and stays in the array; the flag and the dirty
		// mark carry the removal.
		if (existingFeedback != null) {
			existingFeedback.setDelete(Boolean.TRUE);
			existingFeedback.setDirty(Boolean.TRUE);
		}
		else {
			logger.warn("Feedback from user "+user.getName()+" on asset "+fAsset.getName()+"["+fAsset.getVersion()+"]"+" does not exist. ");
		}
		// setFeedback runs even when no entry was found, so the asset's rating is marked dirty in
		// both cases.
		setFeedback(existingFeedbacks);
	}
}
