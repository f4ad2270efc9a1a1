package com.ibm.ram.policy;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Asset;

import java.util.ArrayList;
import java.util.List;

/**
 * The PolicyContext contains information that can be used by policies to determine whether the asset is compliant.
 * The context contains the triggering event(s), and session details.
 */
public class PolicyContext {

	/**
	 * Must be set before getRAMAsset() is called.
	 */
	private RAMSession ramSession;

	public RAMSession getRAMSession() {
		return this.ramSession;
	}

	public void setRAMSession(RAMSession ramSession) {
		this.ramSession = ramSession;
	}

	private Asset asset;
	
	private List<PolicyEvent> eventList;

	/**
	 * The event list starts empty and is shared through getEventList().
	 */
	public PolicyContext(Asset asset) {
		super();
		this.asset = asset;
		this.eventList = new ArrayList<PolicyEvent>();
	}
	
	/**
	 * Passed to AssetIdentification when the RAMAsset is fetched.
	 */
	private boolean submission = false;
	
	public PolicyContext(Asset asset, boolean submission ) {
		this( asset);
		this.submission = submission;
	}
	
	/**
	 * Latest asset for submission
	 * @return the latest asset for submission
	 */

	public Asset getAsset() {
		return asset;
	}

	public void setAsset(Asset asset) {
		this.asset = asset;
	}
	
	/**
	 * PolicyContext can be updated as well as created. This list is used to
	 * hold multiple events.
	 * 
	 * @return list of PolicyEvents
	 */
	public List<PolicyEvent> getEventList() {
		return eventList;
	}
	
	/**
	 * Add an asset creation event.
	 * @param asset the created asset
	 */
	public void createAsset(Asset asset) {
		getEventList().add(new PolicyEvent(PolicyEvent.ASSET_CREATE_EVENT, asset));
	}
	
	/**
	 * Add an asset update event.  Existing events for the same asset, and events without
	 * an asset id, are removed before the update event is added.
	 * @param asset the updated asset
	 */
	public void updateAsset(Asset asset) {
		if (asset == null || asset.getId() == null || asset.getId().getGUID() == null
				|| asset.getId().getVersion() == null) {
			return;
		}
		// Because && binds tighter than ||, events with no asset or no id are always dropped,
		// along with events for the same GUID and version. i-- re-checks the slot after a removal.
		for (int i = 0; i < getEventList().size(); i++) {
			Asset curAsset = getEventList().get(i).getAsset();
			if (curAsset == null || curAsset.getId() == null || asset.getId().getGUID().equals(curAsset.getId().getGUID())
					&& asset.getId().getVersion().equals(curAsset.getId().getVersion())) {
				getEventList().remove(i);
				i--;
			}
		}
		getEventList().add(new PolicyEvent(PolicyEvent.ASSET_UPDATE_EVENT, asset));
	}

	private RAMAsset ramAsset;

	/**
	 * Latest RAMAsset for submission.  Retrieved using RAMSession.getAsset();
	 * @return latest RAMAsset
	 */
	public RAMAsset getRAMAsset() {
		// Fetched once and cached. A later setAsset does not refresh it.
		if (ramAsset == null) {
			ramAsset = getRAMSession().getAsset(new AssetIdentification(this.asset.getId().getGUID(), this.asset
					.getId().getVersion(), submission));
		}
		return ramAsset;
	}

}
