/*
 * Passes the VOB to AbstractListElementTypesCommand and supplies lbtype as the element type
 * keyword through getType.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * Command to list label types
 */
public class ListLabelTypesCommand extends AbstractListElementTypesCommand {
	public ListLabelTypesCommand(VOB vob) {
		super(vob);
	}
	
	protected String getType() {
		return "lbtype"; //$NON-NLS-1$
	}
}
