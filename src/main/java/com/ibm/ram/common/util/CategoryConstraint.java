package com.ibm.ram.common.util;

/**
 * A categorization constraint to be enforced when tagging an artifact
 */
public interface CategoryConstraint {	
	
}
