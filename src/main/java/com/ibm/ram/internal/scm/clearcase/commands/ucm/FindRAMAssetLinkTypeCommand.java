/*
 * Looks up an attribute type by name in one VOB by giving the base list-types command the selector
 * attype:name@vob, built from the constructor arguments.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractListElementTypesCommand;

@SuppressWarnings("restriction")
public class FindRAMAssetLinkTypeCommand extends AbstractListElementTypesCommand {
	
	private String vobTag;
	private String linkName; 

	public FindRAMAssetLinkTypeCommand(String linkName, String vobSelector) {
		super(null);
		byKind = false;
		this.vobTag = vobSelector;
		this.linkName = linkName;
	}

	@Override
	protected String getType() {
		return "attype:"+(linkName)+"@"+(vobTag);
	}

}
