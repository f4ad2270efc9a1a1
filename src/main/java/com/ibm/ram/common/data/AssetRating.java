package com.ibm.ram.common.data;

/**
 * The average rating of an asset and the number of ratings it is built from.
 */
public class AssetRating {

	private int count;
	private double rating;

	public AssetRating() {
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}
}
