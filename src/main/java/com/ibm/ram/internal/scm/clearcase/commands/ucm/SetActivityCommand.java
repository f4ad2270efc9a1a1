package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * Command to set the activity to be used by a dynamic view. This executes a
 * setactivity command.
 * <p>
 * Example cmd: <code>cleartool setactivity -view ss_dev_view MAIN-1</code>
 * </p>
 * 
 */
public class SetActivityCommand extends OutputCleartoolCommand {

	private String viewTag;
	private String activityName;

	/**
	 * Default constructor.
	 * 
	 * @param viewTag
	 *            the dynamic view that is being set to a specific activity
	 * @param activityName
	 *            The activity to set the view to
	 */
	public SetActivityCommand(String viewTag, String activityName) {
		this.viewTag = viewTag;
		this.activityName = activityName;
	}

	/**
	 * The output for this command is just looking for a cleartool success
	 * message that is in the form of a string: Set activity
	 * <code>activity-name</code> in view <code>vieW-tag</code>.
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String error) {
		boolean setActivity = false;
		if (output != null && output.length() > 0) {
			// The whole output is searched without splitting into lines. Any occurrence of the SET
			// text counts as success.
			setActivity = output.indexOf(CleartoolCommandConstants.SET) > -1;
		}
		final boolean returnActivity = setActivity;
		return new SetActivityCommandOutput() {

			@Override
			public boolean isActivitySet() {
				return returnActivity;
			}

		};
	}

	/**
	 * The arguments passed to the command
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// The activity name must be the last argument, after "-view" and its tag.
		return new String[] { "setactivity", "-view", viewTag, activityName };
	}

	/**
	 * The output interface for the setactivity command
	 * 
	 */
	public interface SetActivityCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Determines if the activity was set successfully
		 * 
		 * @return TRUE if the activity was set, FALSE otherwise.
		 */
		public boolean isActivitySet();
	}

}
