/*
 * Builds a cleartool startview call for a dynamic view tag. It reports the view as started unless
 * the error stream collected by the base class holds text other than whitespace.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.DynamicView;

/**
 * 
 * Concrete cleartool command for starting a dynamic view
 *
 */
public class StartDynamicViewCommand extends OutputCleartoolCommand {

	private DynamicView dynamicView = null;

    public StartDynamicViewCommand(DynamicView dynamicView) {
        this.dynamicView = dynamicView;
    }

    public String[] getArguments() {
        return new String[]{"startview", this.dynamicView.getTag()};
    }

    protected ICommandOutput parseOutput(final String output, final String error) {
    	return new StartDynamicViewOutput() {
    		
			public boolean isStarted() {
				// Because of the trim, an error stream of only spaces or newlines still counts as
				// started.
				if(error != null && error.trim().length() > 0) return false;
				return true;
			}
		};
    }
    
    public interface StartDynamicViewOutput extends ICommandOutput {
    	public boolean isStarted();
    }
}
