/*
 * Resolves a universal selector to a path by running cleartool describe with the %n format from
 * inside a view location, and returns the standard output as the path.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * 
 * Cleartool command for converting a universal selector to path
 *
 */
public class UniversalSelectorToPathCommand extends OutputCleartoolCommand {
	private String universalSelector = null;
	private File viewLocation = null;
	public UniversalSelectorToPathCommand(String universalSelector,File viewLocation) {
		this.universalSelector = universalSelector;
		this.viewLocation = viewLocation;
	}

	 protected File getFolderToRunIn() {
	    	return this.viewLocation;
	    }
	protected String[] getArguments() {
		return new String[]{"describe", "-fmt", "%n", universalSelector};
	}
	
	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	protected ICommandOutput parseOutput(final String output, String error) {
		return new ReferenceToPathOutput() {
			public String getPath() {
				// The output is returned as is, with any surrounding whitespace kept, and the
				// error stream is not checked, so a failure can give back an empty string.
				return output;
			}
		};
	}

	public interface ReferenceToPathOutput extends ICommandOutput{
		public String getPath();
	}
}
