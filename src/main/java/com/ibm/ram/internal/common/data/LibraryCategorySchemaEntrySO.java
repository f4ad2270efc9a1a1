package com.ibm.ram.internal.common.data;

/**
 * Library entry for a category schema.
 */
public class LibraryCategorySchemaEntrySO extends LibraryEntrySO {

}
