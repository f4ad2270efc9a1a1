package com.ibm.ram.internal.common.data;

/**
 * Library entry for an asset relationship type.
 */
public class LibraryAssetRelationshipEntrySO extends LibraryEntrySO {

}
