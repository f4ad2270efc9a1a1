package com.ibm.ram.internal.common.data;

/**
 * The Service object for an asset owner that matched a search.
 */
public class SearchOwnerInformationSO {

}
