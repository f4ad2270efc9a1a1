package com.ibm.ram.internal.common.data;

/**
 * The Service object for an artifact that matched a search.
 */
public class ArtifactInformationSO {

}
