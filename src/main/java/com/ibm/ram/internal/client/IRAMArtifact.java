package com.ibm.ram.internal.client;

import com.ibm.ram.client.RAMAsset;

/**
 * This interface represents an artifact.
 *
 */
public interface IRAMArtifact {
	 
	/**
	 * Returns the asset this artifact belongs to.
	 */
	public RAMAsset getAsset();
	
	public void setAsset(RAMAsset value);
}
