package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

/**
 * Wraps an AssetTag for a RAMAsset. The first constructor wraps an existing tag and leaves it
 * clean. The second builds a new tag from a string and marks it dirty, setting both label and tag
 * to that text, the owner to the session user and delete permission on. Id, label and delete
 * permission cannot be changed through the public setters, and setOwner always stores an owner
 * from the asset's own session.
 */
public class RAMAssetTag extends AssetTag {
	
	private AssetTag fAssetTag;
	private RAMAsset fAsset;
	
	private boolean fDirty;
	
	RAMAssetTag(RAMAsset asset, AssetTag assetTag) throws RAMRuntimeException {
		this.fAsset = asset;
		this.fAssetTag = assetTag;
	}
	
	RAMAssetTag(RAMAsset asset, String tag) throws RAMRuntimeException {
		this.fAsset = asset;
		// Only tags created from a string start dirty; wrapped tags keep false, and nothing in
		// this class sets the flag later.
		this.fDirty = true;
		
		this.fAssetTag = new AssetTag();
		this.fAssetTag.setAsset(asset.getInternalAssetInformation());
		this.fAssetTag.setLabel(tag);
		this.fAssetTag.setTag(tag);
		this.fAssetTag.setOwner(asset.getSession().getUser().getInternalUser());
		//replaces the owner with the session's user object
		setOwner(asset.getSession().getUser());
		// The creator of a new tag is allowed to delete it.
		this.fAssetTag.setCanDelete(true);
	}
	
	public AssetInformation getAsset() {
		return this.fAsset;
	}

	public int getId() {
		return fAssetTag.getId();
	}

	public UserInformation getOwner() {
		return this.fAssetTag.getOwner();
	}

	public String getTag() {
		return fAssetTag.getTag();
	}

	public boolean isCanDelete() {
		return this.fAssetTag.isCanDelete();
	}
	
	boolean isDirty() {
		return this.fDirty;
	}
	
	public String getLabel() {
		return fAssetTag.getLabel();
	}
	
	/**
	 * Only the wrapped tag's asset changes; getAsset still returns the RAMAsset given at
	 * construction.
	 */
	public void setAsset(AssetInformation asset) {
		this.fAssetTag.setAsset(asset);
	}
	
	public void setCanDelete(boolean canDelete) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.CAN_DELETE_CANNOT_BE_SET"), true);
	}

	public void setId(int id) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.DB_ID_CANNOT_BE_SET"), true);
	}
		
	public void setLabel(String label) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.METHOD_NOT_IMPLEMENTED"), true);
	}

	public void setOwner(UserInformation owner) {
		if (owner != null) {
			// An owner that is not a RAMUser, or that belongs to another session, is replaced by
			// the user with the same uid from this asset's session; a null owner is stored
			// unchanged.
			if (!(owner instanceof RAMUser) || ((RAMUser)owner).getSession() != ((RAMAsset)getAsset()).getSession()) {
				owner = ((RAMAsset)getAsset()).getSession().getUser(owner.getUid());
			}
		}
		this.fAssetTag.setOwner(owner);
	}

	public void setTag(String tag) {
		this.fAssetTag.setTag(tag);
	}
	
	public String toString() {
		// The text shown falls back in order: the label, then the tag, then Object's default text.
		return getLabel() != null ? getLabel() : getTag() != null ? getTag() : super.toString();
	}
}
