/*
 * Wraps an AssetRating received for a RAMAsset, so that count and rating are read from the wrapped
 * object rather than from inherited fields, while a link back to the owning asset is kept.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

public class RAMAssetRating  extends AssetRating {
	
	private RAMAsset fAsset;
	private AssetRating fAssetRating;
	
	RAMAssetRating(RAMAsset asset, AssetRating assetRating) throws RAMRuntimeException {
		this.fAsset= asset;
		this.fAssetRating = assetRating;
	}
	
	RAMAssetRating(RAMAsset asset) throws RAMRuntimeException {
		this.fAsset= asset;
		// With no rating supplied, a fresh AssetRating backs the getters, so they report whatever
		// a new AssetRating holds.
		this.fAssetRating = new AssetRating();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRating#getCount()
	 */
	public int getCount() {
		return this.fAssetRating.getCount();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.AssetRating#getRating()
	 */
	public double getRating() {
		return this.fAssetRating.getRating();
	}
	
	public RAMAsset getAsset() {
		return this.fAsset;
	}

}
