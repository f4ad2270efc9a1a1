package com.ibm.ram.internal.client;

/**
 * Marker interface for exceptions that arise from invalid queries.
 * 
 */
public interface InvalidQueryException {

}
