package com.ibm.ram.internal.common.data;

/**
 * The Service object for a discussion item that matched a search.
 */
public class SearchDiscussionInformationSO {

}
