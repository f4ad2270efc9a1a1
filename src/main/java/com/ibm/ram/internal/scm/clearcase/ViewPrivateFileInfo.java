/*
 * Marks a file path as view-private; it adds no state to FileInfo and only tags its text form with
 * a VIEWPRIVATE marker.
 */
package com.ibm.ram.internal.scm.clearcase;

/**
 * Represents a View Private File 
 */
public class ViewPrivateFileInfo extends FileInfo {

    public ViewPrivateFileInfo(String filePath) {
        super(filePath);
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("{ ");
        sb.append("VIEWPRIVATE").append(" } ");
        return sb.toString();
    }
}
