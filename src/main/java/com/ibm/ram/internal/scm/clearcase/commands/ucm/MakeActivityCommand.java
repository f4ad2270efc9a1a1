package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;

/**
 * Cleartool command for making a UCM activity
 */
public class MakeActivityCommand extends OutputCleartoolCommand {
	
	private String activityName;
	private File viewRoot;

	/**
	 * @param activityName  the name of the activity to be made
	 * @param viewRoot  the root of the view to make the activity in
	 */
	public MakeActivityCommand(String activityName, File viewRoot) {
		this.viewRoot = viewRoot;
		this.activityName = activityName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		boolean mkActivity = false;
		boolean setStatus = false;
		if (output != null && output.length() > 0) {
			String[] lines = output.split("\r?\n");
			// Needed because "\r\n".split("\r\n") yields an empty array.
			if(lines.length > 0) {
				// Only position matters: CREATED must appear on the first line and SET on the
				// second. Messages in another order are not recognised.
				mkActivity = lines[0].indexOf(CleartoolCommandConstants.CREATED)>-1;
				if(lines.length > 1) {
					setStatus = lines[1].indexOf(CleartoolCommandConstants.SET)>-1;
				}
			}
		}
		
		final boolean activityStatus = mkActivity;
		final boolean currentStatus = setStatus;
		
		return new MakeActivityCommandOutput() {
			public boolean isActivityCreated() {
				return activityStatus;
			}
			
			public boolean isActivitySetCurrent() {
				return currentStatus;
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		// "-nc" creates the activity without a comment; without a name cleartool makes one up.
		if (activityName == null) {
			return new String[] { "mkactivity", "-nc", "-f"};
		}
		return new String[] { "mkactivity", "-nc", "-f",activityName};
	}

	/*@see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getFolderToRunIn()
	 *non-Javadoc
	 */
	protected File getFolderToRunIn()  {
		// Runs in the view root so the activity is made in that view.
		return viewRoot;
	}
	
	/**
	 * Output for an instance of <code>MakeActivityCommand</code>
	 */
	public interface MakeActivityCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		boolean isActivityCreated();
		boolean isActivitySetCurrent();
	}

}
