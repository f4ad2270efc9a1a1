package com.ibm.ram.common.data;

/**
 * Provides more information on a filter.
 * <p>
 * A typical example is an asset filter of {@code 'Type'} where the filter
 * item of {@code 'wsdl'} would represent a type of 'WSDL' with the
 * filter item display name of {@code 'WSDL specification'}. A count
 * of the number of assets that this item applies to is also set.
 */
public class SearchFilterItem {
	
	/**
	 * This is the name of the filter this item belongs to, such as 'Type'.
	 */
	private String filterName;
	/**
	 * This is the value within that filter, such as 'wsdl'.
	 */
	private String itemName;
	private String displayName;		//the name of this object that can be used in the UI
	/**
	 * The number of assets this item applies to. It is 0 until it is set.
	 */
	private int count;
	
	public SearchFilterItem() {}
	
	/**
	 * The count is stored as given; nothing checks it against real results.
	 */
	public SearchFilterItem(String filterName, String itemName, String displayName, int count) {
		this.filterName = filterName;
		this.itemName = itemName;
		this.displayName = displayName;
		this.count = count;
	}
	
	public int getCount() {
		return count;
	}
	public String getFilterName() {
		return filterName;
	}
	public String getItemName() {
		return itemName;
	}
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * The parameter name differs, but the value set is the filter name.
	 */
	public void setFilterName(String facetName) {
		this.filterName = facetName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	/**
	 * Returns the display name of this object.
	 * <p>
	 * This name should be appropriate for display to the endpoint.
	 * 
	 * @return String representing something like the 'wsdl specification' type.
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * Set the display name of the object.
	 * 
	 * @param displayName
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	
}
