package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents a VOB.
 */
public class VOB {
    /**
     * Plain data holder with no validation. String fields stay null and flags stay false until a
     * setter runs.
     */
    private String tag;
    private String description;
    private String serverHost;
    private boolean privateVOB;
    private boolean active;
    private String region;
    private String serverPath;
    private String familyUUID;
    private String replicaUUID;
    private String globalPath;
    private String mountOptions;
    private boolean ucmVOB;

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the familyUUID
     */
    public String getFamilyUUID() {
        return familyUUID;
    }

    /**
     * @param familyUUID the familyUUID to set
     */
    public void setFamilyUUID(String familyUUID) {
        this.familyUUID = familyUUID;
    }

    /**
     * @return the privateVOB
     */
    public boolean isPrivateVOB() {
        return privateVOB;
    }
    
    /**
     * @return the ucmVOB
     */
    public boolean isUCMVOB() {
        return ucmVOB;
    }

    /**
     * @param privateVOB the privateVOB to set
     */
    public void setPrivateVOB(boolean privateVOB) {
        this.privateVOB = privateVOB;
    }

    /**
     * Sets the UCM flag. toString does not print this flag.
     */
    public void setUCMVOB(boolean ucmVOB) {
        this.ucmVOB = ucmVOB;
    }

    /**
     * @return the region
     */
    public String getRegion() {
        return region;
    }

    /**
     * @param region the region to set
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @return the replicaUUID
     */
    public String getReplicaUUID() {
        return replicaUUID;
    }

    /**
     * @param replicaUUID the replicaUUID to set
     */
    public void setReplicaUUID(String replicaUUID) {
        this.replicaUUID = replicaUUID;
    }

    /**
     * @return the serverHost
     */
    public String getServerHost() {
        return serverHost;
    }

    /**
     * @param serverHost the serverHost to set
     */
    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    /**
     * @return the serverPath
     */
    public String getServerPath() {
        return serverPath;
    }

    /**
     * @param serverPath the serverPath to set
     */
    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    /**
     * @return the tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the globalPath
     */
    public String getGlobalPath() {
        return globalPath;
    }

    /**
     * @param globalPath the globalPath to set
     */
    public void setGlobalPath(String globalPath) {
        this.globalPath = globalPath;
    }

    /**
     * Null fields print as "null". Every entry, the last included, ends in ", ", so the text ends
     * ", ]", e.g. "VOB [tag=x, ..., mountOptions=null, ]".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VOB [tag=").append(getTag()).append(", ");
        sb.append("description=").append(getDescription()).append(", ");
        sb.append("isActive=").append(isActive()).append(", ");
        sb.append("isPrivate=").append(isPrivateVOB()).append(", ");
        sb.append("region=").append(getRegion()).append(", ");
        sb.append("globalPath=").append(getGlobalPath()).append(", ");
        sb.append("family uuid=").append(getFamilyUUID()).append(", ");
        sb.append("replica uuid=").append(getReplicaUUID()).append(", ");
        sb.append("serverHost=").append(getServerHost()).append(", ");
        sb.append("serverPath=").append(getServerPath()).append(", ");
        sb.append("mountOptions=").append(getMountOptions()).append(", ");
        sb.append("]");
        return sb.toString();
    }

	/**
     * @return the mountOptions
     */
    public String getMountOptions() {
        return mountOptions;
    }

    /**
     * @param mountOptions mount options
     */
    public void setMountOptions(String mountOptions) {
        this.mountOptions = mountOptions;
    }
}
