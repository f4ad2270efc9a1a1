/*
 * Abstract contract for a pluggable review workflow: subclasses describe themselves and their
 * settings, start a review, record reviewer submissions, report state, approval and rejection, and
 * end it. Every call after start also receives the configurationValues map.
 */
package com.ibm.ram.extension;

import java.io.InputStream;
import java.util.Map;

public abstract class CustomReviewProcess {
	/**
	 * Assigned and read from outside through CustomReviewProcessAccessor, which shares this
	 * package and so can reach this protected field.
	 */
	protected int extensionID;

	public abstract String getName();
	
	public abstract String getDescription();
	
	public abstract ConfigurationDetails[] getConfigurationDetails();
	
	public abstract String[] getNonFinalStateNames();
	
    /**
     * Returns an empty array unless overridden, as does getRejectedStateNames, so a subclass with
     * no such state names needs no override.
     */
    public String[] getApprovedStateNames(String assetId, String assetVersion, String instanceData,
    		Map configurationValues){
    	return new String[0];
    }

    public String[] getRejectedStateNames(String assetId, String assetVersion, String instanceData,
    		Map configurationValues){
    	return new String[0];
    }

	public abstract String getState(String contextID, String correlationID, String state, Map configurationValues);

	public abstract String getURL(String contextID, String correlationID, String locale, Map configurationValues);
	
	public abstract String start(String assetName, String version, Map configurationValues);
	
	public abstract String handleReviewSubmitted(String contextID, String correlationID, String state, String reviewerID, boolean approve, String comment, InputStream reviewAttachment, String attachmentName, Map configurationValues);
	
	public abstract void end(String contextID, String correlationID, String state, Map configurationValues, boolean merged);
	
	public abstract boolean isApproved(String contextID, String correlationID, String state, Map configurationValues);
	
	public abstract boolean isRejected(String contextID, String correlationID, String state, Map configurationValues);
}
