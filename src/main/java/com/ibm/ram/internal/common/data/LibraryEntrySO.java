package com.ibm.ram.internal.common.data;

/**
 * Base of the entries of a library: asset types, category schemas, relationships, attributes
 * and assets.
 */
public class LibraryEntrySO {

}
