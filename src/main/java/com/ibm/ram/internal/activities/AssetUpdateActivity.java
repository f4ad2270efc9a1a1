package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;

/**
 * <p>
 * Activity data for update events.
 * </p>
 */
public class AssetUpdateActivity extends AssetActivity {

	/**
	 * An unset value reads as 0.
	 */
	private long fChangedMap;
	
	public long getChangedMap() {
		return fChangedMap;
	}
	
	public void setChangedMap(long changedMap){
		this.fChangedMap = changedMap;
	}
	
}
