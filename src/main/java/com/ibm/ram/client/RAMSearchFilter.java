package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;

import java.util.HashMap;
import java.util.Map;

/**
 * RAMSearchFilter represents a filter used when performing a search in RAM.
 *
 */
public class RAMSearchFilter extends SearchFilter {

	/**
	 * Both the array and the name map are built lazily, and together, on the first getItems or
	 * getItem call.
	 */
	private RAMSearchFilterItem[] fSeachFacetItems;
	private Map fSearchItemsByName;
	private SearchFilter fSearchFacet;

	/**
	 * Constructor for package access
	 * @param webServiceSearchFacet SearchFilter instance that contains the data for this object
	 */
	RAMSearchFilter(SearchFilter webServiceSearchFacet) {
		this.fSearchFacet = webServiceSearchFacet;
	}
	
	/**
	 * Gets the display name for this search filter
	 * @return java.lang.String value for the name of this search filter
	 */
	public String getDisplayName(){
		return this.fSearchFacet.getDisplayName();
	}
	
	/**
	 * Gets the name of the search filter
	 * @return java.lang.String value for the name of this search filter
	 */
	public String getName(){
		return this.fSearchFacet.getName();
	}
	
	/**
	 * Gets a list of SearchFilterItem instances that represents items in this search filter
	 * @return SearchFilterItem[]
	 */
	public SearchFilterItem[] getItems(){
		if (this.fSeachFacetItems == null) initItems();
		return this.fSeachFacetItems;
	}

	/**
	 * The map is keyed by item name. If two items share a name, the later one wins in getItem,
	 * while getItems still returns both.
	 */
	private void initItems() {
		SearchFilterItem[] items  = this.fSearchFacet.getItems();
		this.fSearchItemsByName = new HashMap();
		this.fSeachFacetItems = new RAMSearchFilterItem[items.length];
		for (int i = 0; i < items.length; i++) {
			this.fSeachFacetItems[i] = new RAMSearchFilterItem(items[i]);
			this.fSearchItemsByName.put(this.fSeachFacetItems[i].getItemName(),this.fSeachFacetItems[i]);
		}
	}

	/**
	 * Gets a SearchFilterItem given the list of search filter items and name of the item on this search filter
	 * @param name
	 * @return SearchFilterItem instance 
	 */
	public RAMSearchFilterItem getItem(String name) {
		// initItems sets both fields, so checking either one is enough to trigger it.
		if (this.fSearchItemsByName == null) initItems();
		return (RAMSearchFilterItem) this.fSearchItemsByName.get(name);
	}

}
