package com.ibm.ram.common.data;

/**
 * A tag put on an asset by a user. The tag is the stored value and the label the text shown.
 */
public class AssetTag {

	private int id;
	private String tag;
	private String label;
	private UserInformation owner;
	private boolean canDelete;
	private AssetInformation asset;

	public AssetTag() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public UserInformation getOwner() {
		return owner;
	}

	public void setOwner(UserInformation owner) {
		this.owner = owner;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public AssetInformation getAsset() {
		return asset;
	}

	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}
}
