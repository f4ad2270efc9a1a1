package com.ibm.ram.internal.common.data;

/**
 * The Service object for a search metric of an asset.
 */
public class AssetSearchMetricSO {

}
