/*
 * Builds a tree of subcategories that mirrors a NodeDescriptor hierarchy, and merges further
 * subcategories into it by name. The descriptor constructor walks each descriptor's specific
 * children. addSubCategory folds a same-named child's subcategories into the existing node instead
 * of adding a duplicate.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import java.util.HashMap;
import java.util.List;

public class SubCategorySO extends SubCategory {

	private NodeDescriptor fNodeDescriptor;
	private HashMap fSubCategoriesByName;
	private Category fCategory;
	

	public SubCategorySO() {
		super();
		setSubCategories(new SubCategory[0]);
		fSubCategoriesByName = new HashMap();
	}
	
	public SubCategorySO(Category categoryImpl, NodeDescriptor descriptor) {
		super();
		setName(descriptor.getName());
		fNodeDescriptor = descriptor;
		fCategory = categoryImpl;
		// Each nested SubCategorySO built here builds its own children in turn, so the whole
		// descriptor subtree is created at once.
		initCategoryCache();
	}

	// initialize the cache "fSubCategoriesByName" where the name is the external name of the category, just
	// as its displayed to the user
	private void initCategoryCache() {
		fSubCategoriesByName = new HashMap();
		List /*NodeDescriptors*/ internalDescriptors = fNodeDescriptor.getSpecific();
		if (internalDescriptors != null) {
			SubCategory[] subCategories = new SubCategory[internalDescriptors.size()];
			for (int i=0; i<internalDescriptors.size(); i++) {
				NodeDescriptor descriptor = (NodeDescriptor) internalDescriptors.get(i);
				subCategories[i] = new SubCategorySO(fCategory, descriptor);
				fSubCategoriesByName.put(subCategories[i].getName(), subCategories[i]);
			}
			setSubCategories(subCategories);
		}
		else 
		{
			setSubCategories(new SubCategory[0]);
		}
		
		
		
	}
	
	public void addSubCategory(SubCategory child) {
		if (fSubCategoriesByName.containsKey(child.getName()))
		{
			// The cached entry is cast, so any same-named child already cached must be a
			// SubCategorySO. For example, adding "A" with children [x] to a node that already
			// holds "A" places x under the existing "A".
			SubCategorySO s = (SubCategorySO) fSubCategoriesByName.get(child.getName());
			s.addSubCategories(child.getSubCategories());
		}
		else
		{
			SubCategory[] subCategories = getSubCategories();
			fSubCategoriesByName.put(child.getName(), child);
			// The array is replaced, not grown in place: three existing children give a new array
			// of four with the new child last.
			SubCategory[] s = new SubCategory[subCategories.length + 1];
			System.arraycopy(subCategories, 0, s, 0, subCategories.length);
			s[s.length - 1] = child;
			setSubCategories(s);
		}
	}

	public void addSubCategories(SubCategory[] subCategories) {
		for (int i=0; i<subCategories.length; i++) {
			addSubCategory(subCategories[i]);
		}
	}

}
