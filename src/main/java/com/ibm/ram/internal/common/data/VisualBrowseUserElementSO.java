package com.ibm.ram.internal.common.data;

/**
 * Encapsulates a user element shown on the canvas of the Asset Browser application.
 */
public class VisualBrowseUserElementSO extends VisualBrowseAbstractElement {

}
