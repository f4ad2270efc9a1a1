/*
 * Category with a string id, which AssetSO uses to build "uri#id" entries.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.SubCategory;

/**
 * Category Service Object with an added "id" field.
 */
public class CategorySO extends Category {

	private  String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void addSubCategory(SubCategory sub) {
		// Needs a non-null current array; two children become a new three-element array with sub
		// last.
		SubCategory[] children = super.getSubCategories();
		SubCategory[] s = new SubCategory[children.length+1];
		System.arraycopy(children, 0, s, 0, children.length);
		s[s.length-1] = sub;
		this.setSubCategories(s);
	}
	
}
