/*
 * Adds to AssetActivity the same four unchecked properties that ActivitySO adds to Activity: a
 * string, a long string, a numeric value and a collision count.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetActivity;

public class AssetActivitySO extends AssetActivity {

	private String stringData;
	private String longStringData;
	private long numberData;
	/**
	 * Fields keep Java defaults until their setters run: null strings and zero numbers.
	 */
	private int collisionCount;

	public AssetActivitySO() {

	}

	public String getStringData() {
		return stringData;
	}

	public void setStringData(String stringData) {
		this.stringData = stringData;
	}

	public String getLongStringData() {
		return longStringData;
	}

	public void setLongStringData(String longStringData) {
		this.longStringData = longStringData;
	}

	public long getNumberData() {
		return numberData;
	}

	public void setNumberData(long numberData) {
		this.numberData = numberData;
	}

	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}
}
