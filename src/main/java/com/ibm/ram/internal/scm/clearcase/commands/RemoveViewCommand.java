/*
 * Builds a cleartool rmview call for a view directory, with -force when asked, and reports success
 * from the error text the base class collects once the process ends within the timeout. A run
 * counts as removed when that error text is null or only whitespace.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * 
 * Concrete cleartool command for removing a view.
 *
 */
public class RemoveViewCommand extends OutputCleartoolCommand {
	private boolean force = false;
	private File viewLocation = null;

	public RemoveViewCommand(File viewlocation, boolean force) {
		this.viewLocation = viewlocation;
		this.force = force;
	}

	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	public String[] getArguments() {	
        // With force set the arguments are rmview -force followed by the absolute path; otherwise
        // they are rmview and the path. viewLocation must be non-null.
        if (force)
        	return new String[]{"rmview","-force", viewLocation.getAbsolutePath()};
        else
        	return new String[]{"rmview", viewLocation.getAbsolutePath()};
	}
	
	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	protected ICommandOutput parseOutput(final String output, final String error) {
        return new RemoveViewCommandOutput() {
			public boolean isRemoved() {
				if(error != null && error.trim().length() > 0) return false;
				return true;
			}
		};
	}
	
	public interface RemoveViewCommandOutput extends ICommandOutput{
		public boolean isRemoved();
	}
}
