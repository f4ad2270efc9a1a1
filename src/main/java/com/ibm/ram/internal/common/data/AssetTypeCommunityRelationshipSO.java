/*
 * Extends CommunityAssetType with plain asset type and community ids and a collision count; each
 * id getter prefers the id of the linked object when one is present.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.CommunityAssetType;

/**
 * The Service Object for AssetTypeCommunityRelationship, exposing assetTypeID and communityID.
 */
public class AssetTypeCommunityRelationshipSO extends CommunityAssetType {

	private int assetTypeID;
	private int communityID;
	
	private int collisionCount;

	public AssetTypeCommunityRelationshipSO() {
		super();
	}

	public int getAssetTypeID() {
		// A linked master asset type wins: stored 5 with master id 9 returns 9; the stored value
		// is used only when no master is linked.
		if(getMasterAssetType() != null){
			return getMasterAssetType().getId();
		} else {
			return assetTypeID;
		}
	}

	public void setAssetTypeID(int assetTypeID) {
		this.assetTypeID = assetTypeID;
	}

	public int getCommunityID() {
		if(getCommunity() != null){
			return getCommunity().getId();
		} else {
			return communityID;
		}
	}

	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}
	
	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}
}
