/*
 * Passes the VOB to AbstractListElementTypesCommand and supplies brtype as the element type
 * keyword through getType.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * Command to list branch types
 */
public class ListBranchTypesCommand extends AbstractListElementTypesCommand {
	public ListBranchTypesCommand(VOB vob) {
		super(vob);
	}
	
	protected String getType() {
		return "brtype"; //$NON-NLS-1$
	}
}
