/*
 * Extends Activity with four extra properties kept only in this class: a string, a long string, a
 * numeric value and a collision count, each reached through a plain getter and setter with no
 * checks.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Activity;

/**
 * The Service object representation of Activity.
 * 
 */
public class ActivitySO extends Activity {

	private String stringData;
	private String longStringData;
	private long numberData;
	/**
	 * Until set, the strings are null and the two numbers are zero.
	 */
	private int collisionCount;

	public ActivitySO() {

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
