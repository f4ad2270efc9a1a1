package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * Cleartool command runs the mkstream command. This will create a new private
 * stream at the defined location. uses the baseline selector list to set the
 * baselines (if any) for this stream.
 * <p>
 * Example cmd:
 * <code>cleartool mkstream -in project_name -baseline baseline_name1,baseline_name2,baseline_name3 new_stream_name</code>
 * </p>
 * <b>NOTE:</b> the above example shows three baseline selectors for creating the
 * new private stream.
 * 
 */
public class MakeStreamCommand extends OutputCleartoolCommand {

	private String project;
	private String streamName;
	private String[] baselines;
	/**
	 * Built once by the constructor from baselines. Later changes to the array are not reflected
	 * here.
	 */
	private String baselineSelectorString;

	/**
	 * Default constructor
	 * 
	 * @param project
	 *            The project to create the stream under
	 * @param baselines
	 *            The baselines to add as sets to the new stream
	 * @param streamName
	 *            The stream name to create
	 */
	public MakeStreamCommand(String project, String[] baselines,
			String streamName) {
		this.project = project;
		this.baselines = baselines;
		this.streamName = streamName;
		// Must run after baselines is assigned, because it reads that field.
		makeBaselineSelectorString();
	}

	/**
	 * Constructs the baseline selector string by concatenating the baseline
	 * selectors using a ","
	 * 
	 */
	private void makeBaselineSelectorString() {
		// For example, {"a@/pv", "b@/pv"} gives "a@/pv,b@/pv". A single entry gets no comma. A
		// null or empty array gives "".
		StringBuffer buffer = new StringBuffer();
		if (baselines != null) {
			for (int i = 0; i < baselines.length; i++) {
				buffer.append(baselines[i]);
				if (i + 1 < baselines.length) {
					buffer.append(',');
				}
			}
		}
		baselineSelectorString = buffer.toString();
	}

	/**
	 * Processes the output from the command and determines if a new stream was
	 * created. This is done by matching a cleartool string with the output from
	 * the new stream command.
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream,
			String errorStream) {
		boolean createSuccess = false;
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");
			// Only the first output line is checked for the CREATED text. Later lines are ignored.
			// Null or empty output reports failure.
			createSuccess = (lines[0].indexOf(CleartoolCommandConstants.CREATED) > -1);
		}
		final boolean finalSuccess = createSuccess;
		return new MakeStreamCommandOutput() {
			@Override
			public boolean createSuccessful() {
				return finalSuccess;
			}
		};
	}

	/**
	 * Gets the arguments passed to the cleartool command.
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// "-baseline" is always passed, even when the selector string is empty because no
		// baselines were given.
		return new String[] { "mkstream", "-in", project, "-baseline",
				baselineSelectorString, streamName };
	}

	/**
	 * This interface defines the output of the command. It consists of a method
	 * that will pass back a boolean regarding if a stream was created or not.
	 * 
	 */
	public interface MakeStreamCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Will determine if a stream was created or not
		 * 
		 * @return TRUE if a stream was created, FALSE otherwise.
		 */
		public boolean createSuccessful();
	}
}
