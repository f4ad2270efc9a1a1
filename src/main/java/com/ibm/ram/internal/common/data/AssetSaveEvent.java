/*
 * Event set to the ASSET_SAVE type with a fixed name and description, plus an initialSave flag
 * that starts false.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.EventType;

public class AssetSaveEvent extends Event {

    private boolean initialSave = false;

    public AssetSaveEvent() {
        super(EventType.ASSET_SAVE, "Asset Save", "An asset is saved");
    }

	public boolean isInitialSave() {
		return initialSave;
	}

	public void setInitialSave(boolean initialSave) {
		this.initialSave = initialSave;
	}

}
