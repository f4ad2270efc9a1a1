/*
 * Builds a cleartool setcs call that applies a config spec file to a view given by its tag, run
 * from the view's location. Success is decided from the collected error stream.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.AbstractView;

import java.io.File;

/**
 * 
 * cleartool command for setting a config spec to a view
 *
 */
public class SetConfigSpecCommand extends OutputCleartoolCommand {
    private AbstractView view = null;
    private File configSpecFile = null;
    private File viewLocation = null;
    public SetConfigSpecCommand(AbstractView view, File configSpecFile, File viewLocation) {
        this.configSpecFile= configSpecFile;
        this.view = view;
        this.viewLocation = viewLocation;
    }

    /**
     * Supplies the view location as the folder the command runs in.
     */
    protected File getFolderToRunIn() {
    	return viewLocation;
    }
    
    protected String[] getArguments() {
        return new String[] { "setcs", "-tag", view.getTag(), this.configSpecFile.getAbsolutePath() };
    }

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new SetConfigSpecCommandOutput(){
			public boolean isSet() {
				boolean set = true;
				// Only error text that contains the ERROR marker fails the check; any other error
				// text, or a null error, still counts as set.
				if(error!=null && error.indexOf(CleartoolCommandConstants.ERROR) > -1) set = false;
				
				return set;
			}
		};
	}
	
	public interface SetConfigSpecCommandOutput extends ICommandOutput{
		public boolean isSet();
	}
}
