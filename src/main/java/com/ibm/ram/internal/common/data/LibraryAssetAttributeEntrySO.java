package com.ibm.ram.internal.common.data;

/**
 * Library entry for an asset attribute.
 */
public class LibraryAssetAttributeEntrySO extends LibraryEntrySO {

}
