/*
 * Holds one asset's usage figures for transfer: creation and usage times as strings, download and
 * browse counts, the average download figure for its type, a rank, an asset count and a list of
 * search metrics. Every field is set and read through unchecked accessors, with no computation
 * between them.
 */
package com.ibm.ram.internal.common.data;

/**
 * The Service object representation of AssetMetrics.
 * 
 */
public class AssetMetricsSO {

	/**
	 * Times are kept as raw strings; no parsing or formatting is done here.
	 */
	private String creationTime;
	private String usageTime;
	private int downloadCnt;
	private int uniqueDownloadCnt;
	private int artifactBrowseCnt;
	/**
	 * Fractional, unlike the int counts and rank, which read 0 if never set.
	 */
	private double averageDownloadForType;
	private int rank;
	private int numberOfAssets;

	/**
	 * Stored by reference: the getter returns this same array, so edits to its elements by a
	 * caller are seen here.
	 */
	private AssetSearchMetricSO[] searchMetrics;

	public AssetMetricsSO() {
	}

	public int getArtifactBrowseCnt() {
		return this.artifactBrowseCnt;
	}

	public void setArtifactBrowseCnt(int artifactBrowseCnt) {
		this.artifactBrowseCnt = artifactBrowseCnt;
	}

	public String getCreationTime() {
		return this.creationTime;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	public int getDownloadCnt() {
		return this.downloadCnt;
	}

	public void setDownloadCnt(int downloadCnt) {
		this.downloadCnt = downloadCnt;
	}

	public int getUniqueDownloadCnt() {
		return this.uniqueDownloadCnt;
	}

	public void setUniqueDownloadCnt(int uniqueDownloadCnt) {
		this.uniqueDownloadCnt = uniqueDownloadCnt;
	}

	public String getUsageTime() {
		return this.usageTime;
	}

	public void setUsageTime(String usageTime) {
		this.usageTime = usageTime;
	}

	public AssetSearchMetricSO[] getSearchMetrics() {
		return this.searchMetrics;
	}

	public void setSearchMetrics(AssetSearchMetricSO[] metrics) {
		this.searchMetrics = metrics;
	}

	public double getAverageDownloadForType() {
		return averageDownloadForType;
	}

	public void setAverageDownloadForType(double averageDownloadForType) {
		this.averageDownloadForType = averageDownloadForType;
	}

	public int getNumberOfAssets() {
		return numberOfAssets;
	}

	public void setNumberOfAssets(int numberOfAssets) {
		this.numberOfAssets = numberOfAssets;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
