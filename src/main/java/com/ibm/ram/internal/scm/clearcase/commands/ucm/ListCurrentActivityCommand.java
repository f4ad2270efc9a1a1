package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * Cleartool command for listing the current activity for a UCM view.
 */
public class ListCurrentActivityCommand extends OutputCleartoolCommand {
	private String viewTag = null;

	/**
	 * @param viewTag  the view tag of the view of interest
	 */
	public ListCurrentActivityCommand(String viewTag) {
		this.viewTag = viewTag;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		String activityName = null;
		if (output != null && output.length() > 0) {
			// Splits on single spaces and takes the third token, e.g. "a b c d" gives "c".
			// Adjacent spaces yield empty tokens that still count. Fewer than three tokens gives
			// null.
			String[] words = output.split(" ");
			
			if (words.length > 2) {
				activityName = words[2];
			}
		}
		final String finalName = activityName;

		return new ListCurrentActivityOutput() {
			public String getCurrentActivity() {
				return finalName;
			}
		};
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		// Asks for the current activity of the view named by the tag.
		return new String[] { "lsactivity", "-cact", "-view", viewTag };
	}

	/**
	 * Output for instances of <code>ListCurrentActivityCommand</code>.
	 */
	public interface ListCurrentActivityOutput extends AbstractCleartoolCommand.ICommandOutput {
		String getCurrentActivity();
	}
}
