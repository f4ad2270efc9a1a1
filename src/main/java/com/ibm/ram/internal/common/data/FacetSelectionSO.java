/*
 * Mutable pair of a facet name and one selected item, filled either by the two-argument
 * constructor or by setters after the no-argument constructor.
 */
package com.ibm.ram.internal.common.data;

public class FacetSelectionSO {
	private String facetName;
	private String item;
	
	public FacetSelectionSO(){}
	
	public FacetSelectionSO(String facetName, String item){
		this.facetName = facetName;
		this.item = item;
	}
	
	public String getFacetName() {
		return facetName;
	}
	public String getItem() {
		return item;
	}
	public void setFacetName(String facetName) {
		this.facetName = facetName;
	}
	public void setItem(String item) {
		this.item  = item;
	}	
}
