package com.ibm.ram.common.data;

/**
 * A filter (facet) of a search result, such as 'Type', with its items.
 * @see SearchFilterItem
 */
public class SearchFilter {

	private String name;
	private String displayName;		//the name of this object that can be used in the UI
	/**
	 * Null until set; the array is stored as given.
	 */
	private SearchFilterItem[] items;

	public SearchFilter() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public SearchFilterItem[] getItems() {
		return items;
	}

	public void setItems(SearchFilterItem[] items) {
		this.items = items;
	}
}
