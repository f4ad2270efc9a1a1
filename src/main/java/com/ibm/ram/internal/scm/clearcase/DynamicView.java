/*
 * Marks a ClearCase view as dynamic, and its toString adds a label in front of the inherited text.
 */
package com.ibm.ram.internal.scm.clearcase;

public class DynamicView extends AbstractView {
		
	public String toString() {
		StringBuilder sb = new StringBuilder("DYNAMIC  VIEW : "); //$NON-NLS-1$
		sb.append(super.toString());
		return sb.toString();
	}
}
