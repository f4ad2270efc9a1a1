package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchFilterItem;

/**
 * RAMSearchFilterItem represents a search filter item object used when searching for RAM assets.
 *
 */
public class RAMSearchFilterItem extends SearchFilterItem {

	private SearchFilterItem fSearchFacetItem;

	/**
	 * Constructor for package access
	 * @param webServiceSearchFacetItem
	 */
	RAMSearchFilterItem(SearchFilterItem webServiceSearchFacetItem) {
		this.fSearchFacetItem = webServiceSearchFacetItem;
	}
	
	/**
	 * The name serves as both the display name and the filter name, and the value becomes the item
	 * name.
	 */
	RAMSearchFilterItem(String name, String value){
		this.fSearchFacetItem = new SearchFilterItem();
		this.fSearchFacetItem.setDisplayName(name);
		this.fSearchFacetItem.setFilterName(name);
		this.fSearchFacetItem.setItemName(value);
	}

	/**
	 * Gets the count of this search filter item
	 * @return the count
	 */
	public int getCount() {
		return this.fSearchFacetItem.getCount();
	}

	/**
	 * Gets the display name for this search filter item
	 * @return java.lang.String value of the name
	 */
	public String getDisplayName() {
		return this.fSearchFacetItem.getDisplayName();
	}

	/**
	 * Gets the filter name for this search filter item
	 * @return java.lang.String value of the filter name
	 */
	public String getFilterName() {
		return this.fSearchFacetItem.getFilterName();
	}

	/**
	 * Gets the name of this search filter item
	 * @return java.lang.String value of the item name
	 */
	public String getItemName() {
		return this.fSearchFacetItem.getItemName();
	}

	/**
	 * Equality uses only the filter name and the item name; count and display name are ignored.
	 * Any SearchFilterItem is accepted as the other side.
	 */
	public boolean equals(Object o){
		boolean ret = false;
		if (o instanceof SearchFilterItem){
			SearchFilterItem item = (SearchFilterItem) o;
			if (this.getFilterName().equals(item.getFilterName())
					&& this.getItemName().equals(item.getItemName())) ret = true;
		}
		return ret;
	}

	/**
	 * For example, filter "Type" with item "Book" prints "Type > Book".
	 */
	public String toString(){
		return getFilterName() + " > " + getItemName(); //$NON-NLS-1$
	}

}
