package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * Runs the cleartool command  cleartool update -add_loadrules <rule>
 */
public class AddLoadRuleToViewCommand extends OutputCleartoolCommand {

	private String loadRule;
	private File viewLocation;
	
	
	public AddLoadRuleToViewCommand(String loadRule, File viewLocation) {
		this.loadRule = loadRule;
		this.viewLocation = viewLocation;
	}
	
	protected ICommandOutput parseOutput(final String output, final String error) {
		return new AddLoadRuleToViewCommandOutput(){

			public boolean loadSuccessful() {
				boolean foundDoneLoad = false;
				if (output != null && output.length() > 0 ) {
					// Success means some line starts with "Done loading". Lines are split on
					// "\r\n" or bare "\n".
					String lines[] = output.split("\r?\n");
					for (int i = 0; i < lines.length; i++){
						if (lines[i].startsWith("Done loading")){
							foundDoneLoad = true;
						}
					}
				}	
				return foundDoneLoad;
			}
		};
	}
	
	protected String[] getArguments() {
		return new String[]{"update", "-add_loadrules", loadRule};
	}
	
	/**
	 * The update runs inside the view, so it applies to that view.
	 */
	protected File getFolderToRunIn() {
		return viewLocation;
	}
	
	public interface AddLoadRuleToViewCommandOutput extends ICommandOutput{
		
		public boolean loadSuccessful();
		
	}
}
