package com.ibm.ram.internal.common.data;

/**
 * Encapsulates an asset element visible in the vertical scrolling asset navigator of
 * the Asset Browser application.
 */
public class VisualBrowseAssetElementSO extends VisualBrowseAbstractElement
{

	/**
	 * Kept by reference, not copied, and null until set. Changes made to the shared object show
	 * through this element.
	 */
	private SearchAssetInformationSO searchAssetInformation;
	
	/**
	 * Get the search asset information of this asset element.
	 * @return The search asset information of this asset element.
	 */
	public SearchAssetInformationSO getSearchAssetInformation()
	{
		return searchAssetInformation;
	}

	/**
	 * Set the search asset information of this asset element.
	 * @param asset The search asset information of this asset element.
	 */
	public void setSearchAssetInformation(SearchAssetInformationSO asset)
	{
		this.searchAssetInformation = asset;
	}

}
