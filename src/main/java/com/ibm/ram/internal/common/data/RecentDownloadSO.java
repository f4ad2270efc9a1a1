package com.ibm.ram.internal.common.data;

/**
 * The Service object for an asset the user downloaded recently.
 */
public class RecentDownloadSO {

}
