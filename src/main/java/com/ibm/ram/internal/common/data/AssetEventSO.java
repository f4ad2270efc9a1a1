package com.ibm.ram.internal.common.data;

/**
 * The Service object for an event of an asset.
 */
public class AssetEventSO {

}
