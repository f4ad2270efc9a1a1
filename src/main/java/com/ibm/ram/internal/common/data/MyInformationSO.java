/*
 * Holds one user's summary as plain fields, filled through setters and read back through getters,
 * with no logic between them. Arrays are stored and returned by reference, and each total is kept
 * apart from the length of its matching array.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.Subscription;

/**
 * Summary of one user's recent review items, downloads, updates, subscriptions, tasks and tags.
 */
public class MyInformationSO {
	
	/**
	 * The lists default to null, not empty arrays.
	 */
	private AssetInformation[] recentAssetsToReview = null;
	private RecentDownloadSO[] recentDownloadedAssets = null;
	private AssetInformation[] recentUpdatedAssets = null;
	private Subscription[] recentSubscriptions = null;
	private TaskSO[] recentTasks = null;
	private SearchFilter tags = null;
	/**
	 * Totals start at -1 rather than 0, so a total that was never set differs from a real count of
	 * zero.
	 */
	private int totalAssetsToReview = -1;
	/**
	 * Nothing ties these totals to the array lengths, so totalSubscriptions may exceed
	 * recentSubscriptions.length when only recent items are kept.
	 */
	private int totalSubscriptions = -1;
	private int totalTasks = -1;

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object's
	 * contents too.
	 */
	public AssetInformation[] getRecentAssetsToReview() {
		return recentAssetsToReview;
	}

	/**
	 * Stores the list of assets to review.
	 */
	public void setRecentAssetsToReview(AssetInformation[] recentAssetsToReview) {
		// Keeps the caller's array without copying, and a null argument returns the field to its
		// unset default.
		this.recentAssetsToReview = recentAssetsToReview;
	}

	public RecentDownloadSO[] getRecentDownloadedAssets() {
		return recentDownloadedAssets;
	}

	public void setRecentDownloadedAssets(RecentDownloadSO[] recentDownloadedAssets) {
		this.recentDownloadedAssets = recentDownloadedAssets;
	}

	public Subscription[] getRecentSubscriptions() {
		return recentSubscriptions;
	}

	public void setRecentSubscriptions(Subscription[] recentSubscriptions) {
		this.recentSubscriptions = recentSubscriptions;
	}

	public TaskSO[] getRecentTasks() {
		return recentTasks;
	}

	public void setRecentTasks(TaskSO[] recentTasks) {
		this.recentTasks = recentTasks;
	}

	public AssetInformation[] getRecentUpdatedAssets() {
		return recentUpdatedAssets;
	}

	public void setRecentUpdatedAssets(AssetInformation[] recentUpdatedAssets) {
		this.recentUpdatedAssets = recentUpdatedAssets;
	}

	/**
	 * Tags are a single SearchFilter rather than an array, and have no matching total.
	 */
	public SearchFilter getTags() {
		return tags;
	}

	public void setTags(SearchFilter tags) {
		this.tags = tags;
	}

	public int getTotalAssetsToReview() {
		return totalAssetsToReview;
	}

	/**
	 * No range check: passing -1 makes the total read the same as one never set.
	 */
	public void setTotalAssetsToReview(int totalAssetsToReview) {
		this.totalAssetsToReview = totalAssetsToReview;
	}

	public int getTotalSubscriptions() {
		return totalSubscriptions;
	}

	public void setTotalSubscriptions(int totalSubscriptions) {
		this.totalSubscriptions = totalSubscriptions;
	}

	public int getTotalTasks() {
		return totalTasks;
	}

	public void setTotalTasks(int totalTasks) {
		this.totalTasks = totalTasks;
	}

}
