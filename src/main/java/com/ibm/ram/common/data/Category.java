package com.ibm.ram.common.data;

public class Category {
	private String name;
	private SubCategory[] subCategories;
	

	public Category() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SubCategory[] getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(SubCategory[] categories) {
		subCategories = categories;
	}
	
	/**
	 * Retrieves the subcategory associated with the given name in this category.
	 * @param name Name of the desired subcategory
	 * @return SubCategory object
	 */
	public SubCategory getSubCategory(String name){
		// Returns null when there are no sub-categories or none matches; with duplicate names the
		// first match wins.
		SubCategory ret = null;
		if(getSubCategories() != null)
		{
			SubCategory[] tmpCats = getSubCategories();
			for(int i = 0 ; i< tmpCats.length ; i++){
				// name must not be null once the array has elements, or a NullPointerException is
				// thrown.
				if(name.equals(tmpCats[i].getName())){
					ret = tmpCats[i];
					break;
				}
			}
		}
		return ret;
	} 

}
