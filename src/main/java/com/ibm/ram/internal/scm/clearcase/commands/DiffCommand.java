/*
 * Runs "diff" on two version selectors from the folder that holds the given view file, and exposes
 * one identical flag computed from the output.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

public class DiffCommand extends OutputCleartoolCommand {
	
	/* selector1 and selector2 name the versions to compare */
	private String selector1;
	private String selector2;
	
	/* the command runs in the parent folder of this view file */
	private File viewFileLocation;
		
	public DiffCommand (String selector1, String selector2, File viewFileLocation) {
		this.selector1 = selector1;
		this.selector2 = selector2;	
		this.viewFileLocation = viewFileLocation;
	}
	protected ICommandOutput parseOutput (final String outputStream, final String errorStream){
		// Stays false when the output is null or empty; it is computed once, before the output
		// object is built, and captured in a final copy.
		boolean identical = false;
		
		if (outputStream != null && outputStream.length() > 0 ) {
			String lines[] = outputStream.split("\r\n");
			for (int i = 0; i < lines.length; i++){
				if (lines[i].indexOf("") != -1){
				identical = true;
				}
			}
		}	
		final boolean fIdentical = identical;
		return new DiffOutput(){
			public boolean identical() {
				return fIdentical;
			}};

	}
	
	protected String[] getArguments() {
		return new String[]{"diff", selector1, selector2};
	}
	
	protected File getFolderToRunIn() {
		// Returns null when the file is missing, so the command runs in the current working
		// directory instead of being skipped by run's folder check.
		if (viewFileLocation != null && viewFileLocation.exists()) {
			return viewFileLocation.getParentFile();
		}
		return null;
	}
	
	public interface DiffOutput extends ICommandOutput {
		boolean identical();
	}
}
