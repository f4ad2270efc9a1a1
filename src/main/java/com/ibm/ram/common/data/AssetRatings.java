package com.ibm.ram.common.data;

/**
 * The AssetRatings provides the individual values for various rating categories 
 * which in turn can help the user in determining the type of asset she wants. 
 */
public class AssetRatings {
    /**
     * Both fields stay null until set. The feedback array is stored and returned as the same
     * reference, so changes made by the caller show up here.
     */
    private AssetRating rating = null;
    private AssetFeedback[] feedback = null;
    
    /**
     * Default constructor
     */
    public AssetRatings() {
        super();
    }
    
    /**
     * Returns the list of user's feedback on the asset.
     *
     * @return list of AssetFeedback
     */
    public AssetFeedback[] getFeedback() {
        return this.feedback;
    }
    
    /**
     * Setter for the list of feedback
     * @param feedback
     */
    public void setFeedback(AssetFeedback[] feedback) {
        this.feedback = feedback;
    }
    
    /**
     * Returns the asset's rating.
     *
     * @return AssetRating
     */
    public AssetRating getRating() {
        return this.rating;
    }
    
    /**
     * Setter for the rating
     * @param rating
     */
    public void setRating(AssetRating rating) {
        this.rating = rating;
    }
}
