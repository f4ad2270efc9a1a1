package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents a ClearCase view. DynamicView and SnapshotView say which kind it is.
 */
public abstract class AbstractView {
    /**
     * Plain data holder with no validation. String fields stay null and flags stay false until a
     * setter runs.
     */
    private String tag;
    private String description;
    private boolean active;
    private boolean ucm;
    private String globalPath;
    private String owner;
    private String region;
    private String remoteHost;
    private String remotePath;
    private String uid;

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
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return true if the view is attached to a UCM stream
     */
    public boolean isUCM() {
        return ucm;
    }

    /**
     * @param ucm the ucm to set
     */
    public void setUCM(boolean ucm) {
        this.ucm = ucm;
    }

    /**
     * @param globalPath the globalPath to set
     */
    public void setGlobalPath(String globalPath) {
        this.globalPath = globalPath;
    }

    /**
     * @param owner the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @param region the region to set
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @param remoteHost the host of the view server
     */
    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    /**
     * @param remotePath the access path of the view storage on the view server
     */
    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * @param uid the view uuid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Null fields print as "null", e.g. "[tag=v, description=null, ..., uuid=null]".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[tag=").append(tag).append(", ");
        sb.append("description=").append(description).append(", ");
        sb.append("active=").append(active).append(", ");
        sb.append("ucm=").append(ucm).append(", ");
        sb.append("globalPath=").append(globalPath).append(", ");
        sb.append("owner=").append(owner).append(", ");
        sb.append("region=").append(region).append(", ");
        sb.append("serverHost=").append(remoteHost).append(", ");
        sb.append("serverPath=").append(remotePath).append(", ");
        sb.append("uuid=").append(uid).append("]");
        return sb.toString();
    }
}
