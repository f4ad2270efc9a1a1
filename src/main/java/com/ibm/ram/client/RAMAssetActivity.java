package com.ibm.ram.client;

import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.ActivitySO;

/**
 * Read-only client view of an Activity that belongs to a RAMAsset. Every setter throws, and the
 * asset identity comes from the owning RAMAsset rather than from the wrapped activity.
 */
public class RAMAssetActivity extends AssetActivity {
	private Activity fAssetActivity;
	private boolean fDirty;
	private RAMAsset fAsset;
	private RawData fRawData;
	
	/**
	 * Each getter reads the wrapped ActivitySO when it is called, so the values always match that
	 * object.
	 */
	public class RawData {
		ActivitySO fActivitySO;
		RawData(ActivitySO activitySO){
			this.fActivitySO = activitySO;
		}
		
		public String getStringData() {
			return fActivitySO.getStringData();
		}
		
		public String getLongStringData() {
			return fActivitySO.getLongStringData();
		}
		
		public long getNumberData() {
			return fActivitySO.getNumberData();
		}
	}
	
	/**
	 * A new activity starts dirty. One loaded from the server starts clean.
	 */
	RAMAssetActivity(RAMAsset asset, Activity assetActivity,boolean newActivity){
		this.fAsset = asset;
		this.fAssetActivity = assetActivity;
		this.fDirty = newActivity;
	}
	

	Activity getInternalAssetActivity(){
		return fAssetActivity;
	}
	
	boolean isDirty(){
		return fDirty;
	}
	
	void setDirty(boolean dirty){
		this.fDirty = dirty;
	}
	
	public RAMAsset getRAMAsset(){
		return fAsset;
	}

	/************************************** Inherited methods from asset activity *********************************/
	
	public String getAssetGUID() {
		// The GUID and version come from the owning asset's identification, not from the activity
		// record.
		return fAsset.getIdentification().getGUID();
	}

	public String getAssetName() {
		return fAsset.getName();
	}

	public String getAssetVersion() {
		return fAsset.getIdentification().getVersion();
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setAssetGUID(String assetGuid) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	public void setAssetName(String assetName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	public void setAssetVersion(String assetVersion) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}
	public long getActivityId() {
		return fAssetActivity.getActivityId();
	}

	public String getName() {
		return fAssetActivity.getName();
	}

	public String getTarget() {
		return fAssetActivity.getTarget();
	}

	public String getTargetURL() {
		return fAssetActivity.getTargetURL();
	}

	public long getTimestamp() {
		return fAssetActivity.getTimestamp();
	}

	public int getTypeId() {
		return fAssetActivity.getTypeId();
	}

	public UserInformation getUser() {
		return fAssetActivity.getUser();
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setActivityId(long activityId) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setName(String name) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setTarget(String target) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setTargetURL(String url) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setTimestamp(long timestamp) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setTypeId(int typeId) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}

	/**
	 * RAM Asset Activities are READ ONLY. CUD actions will throw a runtime exception
	 */
	public void setUser(UserInformation user) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"), true);	 //$NON-NLS-1$
	}
	
	/**
	 * Provides access to the raw data associated with the activity object.  This will contain
	 * a number and/or String, or it may be null.  The interpretation of the data is specific to
	 * the type of activity.
	 * @return this Asset Activity's raw data, or <code>null</code> if the value is unspecified. 
	 */
	public RawData getRawData(){
		// Built on the first call and then cached. If the wrapped activity is not an ActivitySO,
		// this returns null and the check runs again on every call.
		if (fRawData == null && fAssetActivity instanceof ActivitySO) {
			fRawData = new RawData((ActivitySO)fAssetActivity);
		}
		return fRawData;
	}
}
