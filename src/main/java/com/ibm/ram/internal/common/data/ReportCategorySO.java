/*
 * Flattens a category schema, or one of its categories, into a report row with an identifier,
 * name, display path, parent identifier, and root and leaf flags. The constructor chosen decides
 * the parent. The schema itself has none, a top-level category takes the schema's identifier, and
 * any other category takes its parent category's identifier. The identifiers are exposed as getUri
 * and getParentUri.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;

public class ReportCategorySO {
    
    private String identifier;
    private String name;
    private String displayPath;
    private String parentIdentifier;
    private boolean leaf;
    private boolean root;
    
    /**
     *  Create constructor for root category
     */
    public ReportCategorySO(CategorySchema categorySchema) {
        this.root = true;
        this.identifier = categorySchema.getIdentifier();
        this.name = categorySchema.getName();
        this.displayPath = name;
        // A schema whose category list is null or empty counts as a leaf. Its display path is its
        // own name, and its parent identifier stays null.
        this.leaf = (categorySchema.getCategories() == null || categorySchema.getCategories().size() == 0);
    }

    /**
     *  Create constructor for category in first level of category schema
     */
    public ReportCategorySO(Category category, CategorySchema categorySchema) {
        this.identifier = category.getIdentifier();
        this.name = category.getName();
        this.displayPath = category.getDisplayPath();
        this.parentIdentifier = categorySchema.getIdentifier();
        this.root = false;
        // The category is a leaf when its subcategory list is null or empty; a category with two
        // subcategories gets leaf false.
        this.leaf = (category.getSubCategories() == null || category.getSubCategories().size() == 0);
    }
        
    /**
     *  Create constructor for category
     */
    public ReportCategorySO(Category category, Category parentCategory) {
        this.identifier = category.getIdentifier();
        this.name = category.getName();
        this.displayPath = category.getDisplayPath();
        this.parentIdentifier = parentCategory.getIdentifier();
        this.root = false;
        // Same leaf rule as the top-level constructor; only the source of the parent identifier
        // differs.
        this.leaf = (category.getSubCategories() == null || category.getSubCategories().size() == 0);
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayPath() {
		return displayPath;
	}

	public void setDisplayPath(String displayPath) {
		this.displayPath = displayPath;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isRoot() {
		return root;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	/**
	 * The Uri accessors read and write the identifier fields, so setUri replaces the value the
	 * constructors took from getIdentifier.
	 */
	public String getUri() {
		return identifier;
	}

	public void setUri(String uri) {
		this.identifier = uri;
	}

	public String getParentUri() {
		return parentIdentifier;
	}

	public void setParentUri(String parentUri) {
		this.parentIdentifier = parentUri;
	}

}
