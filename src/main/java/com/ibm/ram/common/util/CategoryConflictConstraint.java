/*
 * An immutable holder of three node descriptors: a category, the category it conflicts with, and
 * the parent stored as parentWithConflict.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.NodeDescriptor;

public class CategoryConflictConstraint implements CategoryConstraint {
	private final NodeDescriptor category;
	private final NodeDescriptor conflictingCategory;
	private final NodeDescriptor parentWithConflict;
	
	public CategoryConflictConstraint (NodeDescriptor category, NodeDescriptor conflictingCategory, NodeDescriptor parentWithConflict)
	{
		this.category = category;
		this.conflictingCategory = conflictingCategory;
		this.parentWithConflict = parentWithConflict;
	}
	
	public NodeDescriptor getCategory()
	{
		return category;
	}
	
	public NodeDescriptor getConflictingCategory()
	{
		return conflictingCategory;
	}
	
	public NodeDescriptor getParentWithConflict()
	{
		return parentWithConflict;
	}
}
