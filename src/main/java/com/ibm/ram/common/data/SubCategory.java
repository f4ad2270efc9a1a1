package com.ibm.ram.common.data;

/**
 * This class represents hierarchical subcategories of a categorisation.
 * <p>
 * Each subcategory has a name, an id and may hold further subcategories.
 */
public class SubCategory {
	private String name;
	private String id;
	/**
	 * Null until it is set. A null array is treated as having no subcategories.
	 */
	private SubCategory[] subCategories;
	/**
	 * Set independently of name and categorization; nothing here derives it from them.
	 */
	private String fullPath;
	private String categorization;
	
	/**
	 * If this categorisation (or in this class sense, subcategory) was referenced from an asset or present in the list of
	 * categorisations.  
	 */
	private boolean set = false;
	
	public SubCategory() {}
	
	public SubCategory(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategorization() {
		return categorization;
	}

	public void setCategorization(String categorization) {
		this.categorization = categorization;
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
		this.subCategories = categories;
	}
	
	/**
	 * Set a categorization path for this category.
	 * @param fullPath the categorization path.
	 */
	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}
	
	/**
	 * Return the categorization path of this category.
	 * 
	 * @return the path to this category.
	 */
	public String getFullPath() {
		return fullPath;
	}
	
	/**
	 * Try to find a direct subcategory with the name specified.
	 * <p>
	 * If no subcategory was found then null will be returned.
	 * @param name the name of the subcategory to retrieve - may not be null.
	 * @return the requested category or null.
	 */
	public SubCategory getSubCategory(String name) {
		// The result stays null when no subcategories are set or none matches.
		SubCategory ret = null;
		if(getSubCategories()!=null){
		SubCategory[] tmpCats = getSubCategories();
		for (int i=0;i<tmpCats.length;i++){
			// Calls equals on the argument, so a null name throws NullPointerException when any
			// subcategory exists. With duplicate names, the first match in array order wins.
			if(name.equals(tmpCats[i].getName())){
				ret = tmpCats[i];
				break;
				}
			}
		}
		return ret;
	}
	
	public boolean isSet() {
		return set;
	}

	public void setSet(boolean set) {
		this.set = set;
	}

	
}
