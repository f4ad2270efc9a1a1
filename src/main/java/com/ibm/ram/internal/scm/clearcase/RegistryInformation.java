package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents the ClearCase registry a host uses.
 */
public class RegistryInformation {
    /**
     * Plain data holder with no validation. Either value may stay null when cleartool does not
     * report it.
     */
    private String registryHost;
    private String registryRegion;

    /**
     * @return the registryHost
     */
    public String getRegistryHost() {
        return registryHost;
    }

    /**
     * @param registryHost the registryHost to set
     */
    public void setRegistryHost(String registryHost) {
        this.registryHost = registryHost;
    }

    /**
     * @param registryRegion the registryRegion to set
     */
    public void setRegistryRegion(String registryRegion) {
        this.registryRegion = registryRegion;
    }
}
