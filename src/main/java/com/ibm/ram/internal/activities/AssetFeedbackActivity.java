package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;

/**
 * <p>
 * Activity data for events with feedback (user comments and/or ratings).
 * </p>
 */
public class AssetFeedbackActivity extends AssetActivity {

	/**
	 * This is null until set.
	 */
	private String fFeedback;
	/**
	 * No range is checked here. An unset rating reads as 0.
	 */
	private int fStarRating;
	
	/**
	 * @return the feedback
	 */
	public String getFeedback() {
		return fFeedback;
	}
	/**
	 * @param feedback the feedback to set
	 */
	public void setFeedback(String feedback) {
		fFeedback = feedback;
	}
	/**
	 * @return the starRating
	 */
	public int getStarRating() {
		return fStarRating;
	}
	/**
	 * @param starRating the starRating to set
	 */
	public void setStarRating(int starRating) {
		fStarRating = starRating;
	}

}
