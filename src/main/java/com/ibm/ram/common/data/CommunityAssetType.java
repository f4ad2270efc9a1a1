package com.ibm.ram.common.data;

/**
 * An asset type as used in one community. A local type keeps its own description and
 * configuration; otherwise those of the master asset type apply.
 */
public class CommunityAssetType {

	private AssetType masterAssetType;
	private CommunityInformation community;
	private String configuration;
	private String description;
	private boolean local;

	public CommunityAssetType() {
	}

	public AssetType getMasterAssetType() {
		return masterAssetType;
	}

	public void setMasterAssetType(AssetType masterAssetType) {
		this.masterAssetType = masterAssetType;
	}

	public CommunityInformation getCommunity() {
		return community;
	}

	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}
}
