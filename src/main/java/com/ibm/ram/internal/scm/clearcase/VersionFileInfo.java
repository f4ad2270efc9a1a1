package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents a version file
 */
public class VersionFileInfo extends FileInfo {

    /**
     * Separator between an element path and its version in an extended path name, e.g.
     * "foo.c@@/main/3".
     */
    public static final String VERSIONSEPERATOR = "@@";

    private boolean checkedOut;

    private String version;

    private String checkedOutVersion;

    private String rule;
    
    /**
     * Values are stored as given, with no null checks. The setters only assign, so their order
     * does not matter.
     */
    public VersionFileInfo(String filePath, boolean checkedOut, String version, String checkedOutVersion, String rule) {
        super(filePath);
        setCheckedOut(checkedOut);
        setCheckedOutVersion(checkedOutVersion);
        setRule(rule);
        setVersion(version);
    }

    /**
     * @return the checkedOut
     */
    public boolean isCheckedOut() {
        return checkedOut;
    }
    
    /**
     * @param checkedOut the checkedOut to set
     */
    public void setCheckedOut(boolean checkedOut) {
        this.checkedOut = checkedOut;
    }

    /**
     * @return the checkedOutVersion
     */
    public String getCheckedOutVersion() {
        return checkedOutVersion;
    }

    /**
     * @param checkedOutVersion the checkedOutVersion to set
     */
    public void setCheckedOutVersion(String checkedOutVersion) {
        this.checkedOutVersion = checkedOutVersion;
    }

    /**
     * @return the rule
     */
    public String getRule() {
        return rule;
    }

    /**
     * @param rule the rule to set
     */
    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(" { ");
        sb.append("version=").append(getVersion()).append(", ");
        sb.append("rule=").append(getRule()).append(", ");
        sb.append("checked out=").append(isCheckedOut()).append(", ");
        sb.append("checked out version=").append(getCheckedOutVersion()).append(" } ");
        return sb.toString();
    }
}
