/*
 * Builds a cleartool update call for a snapshot view tag. The result carries no data, so the only
 * signal of success is that the base class returns without throwing a timeout or an interruption.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.SnapshotView;

/**
 * 
 * Cleartool command for updating a snapshot view
 *
 */
public class UpdateSnapshotViewCommand extends OutputCleartoolCommand {

	private SnapshotView view = null;
	public UpdateSnapshotViewCommand(SnapshotView view) {
		this.view = view;
	}

	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		return new String[]{"update", this.view.getTag()};
	}
	
	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	protected ICommandOutput parseOutput(final String output, String error) {
		// Both streams are discarded, so any error text from the update is not reported through
		// this result.
		return new UpdateSnapshotViewOutput(){};
	}
	
	public interface UpdateSnapshotViewOutput extends ICommandOutput{
		
	}
}
