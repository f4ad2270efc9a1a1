package com.ibm.ram.policy;

import com.ibm.ram.internal.jaxb.Asset;

/**
 * This class represents an event that occurred in the past, and that may have asset data associated with it.
 */
public class PolicyEvent {

	/**
	 * Used in the eventType field.
	 */
	public final static int ASSET_CREATE_EVENT 		= 0;
	
	/**
	 * Used in the eventType field.
	 */
	public final static int ASSET_UPDATE_EVENT 		= 1;
	
	/**
	 * Meant to be ASSET_CREATE_EVENT or ASSET_UPDATE_EVENT, but the constructor does not check
	 * this.
	 */
	private int eventType;
	
	private Asset asset;
	
	public PolicyEvent(int eventType, Asset asset) {
		super();
		this.eventType = eventType;
		// May be null, and PolicyContext.updateAsset drops such events.
		this.asset = asset;
	}

	/**
	 * Either ASSET_CREATE_EVENT or ASSET_UPDATE_EVENT.
	 * @return the event type
	 */
	public int getEventType() {
		return eventType;
	}
	
	/**
	 * The value returned by getAsset() is the content of the asset, as recorded at the time the event took place.
	 * @return the asset associated with the event.
	 */
	
	public Asset getAsset() {
		return asset;
	}
}
