/*
 * Defines an asset activity whose type id must lie in the range 1000 to 1100, and which also
 * carries a number, a label and a description.
 */
package com.ibm.ram.common.data;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

public class CustomAssetActivity extends AssetActivity{
	private long numberData;
	private String label, description;
	public static final int MIN_CUSTOM_ACTIVITY_TYPE_ID = 1000;
	public static final int MAX_CUSTOM_ACTIVITY_TYPE_ID = 1100;

	public CustomAssetActivity() {
	    super();
		// The constructor goes through the overriding setTypeId, so a new instance starts at the
		// lowest allowed id, which passes the range check.
		setTypeId(MIN_CUSTOM_ACTIVITY_TYPE_ID);
	}

    @Override
	public void setTypeId(int typeId) {
		// Both bounds are inclusive: 1000 and 1100 are accepted, while 999 or 1101 throw
		// RAMRuntimeException before the superclass type id is changed.
		if(typeId < MIN_CUSTOM_ACTIVITY_TYPE_ID || typeId > MAX_CUSTOM_ACTIVITY_TYPE_ID)
			throw new RAMRuntimeException("Custom asset activities must be between "+MIN_CUSTOM_ACTIVITY_TYPE_ID+" and "+MAX_CUSTOM_ACTIVITY_TYPE_ID, true);
		super.setTypeId(typeId);
	}
	
	public long getNumberData() {
		return numberData;
	}
	
	public void setNumberData(long numData) {
		numberData = numData;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
