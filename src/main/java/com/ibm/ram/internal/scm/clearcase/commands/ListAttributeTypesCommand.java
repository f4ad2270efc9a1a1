/*
 * Passes the VOB to AbstractListElementTypesCommand and supplies attype as the element type
 * keyword through getType.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * Command to list attribute types
 */
public class ListAttributeTypesCommand extends AbstractListElementTypesCommand {
	public ListAttributeTypesCommand(VOB vob) {
		super(vob);
	}

	protected String getType() {
		return "attype"; //$NON-NLS-1$
	}
}
