package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents a file in a ClearCase view
 */
public class FileInfo {

    /**
     * The path as it was given to cleartool, not resolved any further.
     */
    private String filePath;

    /**
     * @param filePath the path of the file in the view
     */
    public FileInfo(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Prints "FILE : " and the path, ending in a space, e.g. "FILE : /v/a.txt ". Subclasses append
     * their own details after it.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FILE : ").append(getFilePath()).append(" ");
        return sb.toString();
    }
}
