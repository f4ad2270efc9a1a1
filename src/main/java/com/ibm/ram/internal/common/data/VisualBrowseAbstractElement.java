package com.ibm.ram.internal.common.data;

/**
 * Base of the elements shown on the canvas of the Asset Browser application.
 */
public class VisualBrowseAbstractElement {

}
