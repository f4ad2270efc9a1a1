package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * The make baseline command will connect to the integration view of a stream in
 * clearcase and set a baseline for that stream. This baseline is then added to
 * the stream and becomes part of it.
 * <p>
 * Example: <code>cleartool mkbl -view ss_integ_view baseline_name</code>
 * </p>
 * <p>
 * Here 'ss_integ_view' is a dynamic view and when a baseline envoked on this
 * view it creates a baseline in the stream associated with it.
 * </p>
 * 
 */
public class MakeBaseLineCommand extends OutputCleartoolCommand {
	private String integrationViewTag;
	private String baselineName;

	/**
	 * When true, getArguments adds the "-identical" switch so a baseline is made even with no
	 * changes since the last one. The value is fixed at construction.
	 */
	private boolean identical;

	/**
	 * Default Constructor
	 * 
	 * @param integrationViewTag
	 *            The view tag to the integration view for the stream to which a
	 *            baseline will be added
	 * @param baselineName
	 *            The baseline name that is to be applied
	 * @param identical
	 *            - if the identical parameter is set to TRUE then a baseline
	 *            will be created even if there are no changes to the baseline
	 *            from the last baseline
	 */
	public MakeBaseLineCommand(String integrationViewTag, String baselineName,
			boolean identical) {
		this.integrationViewTag = integrationViewTag;
		this.baselineName = baselineName;
		this.identical = identical;

	}

	/**
	 * This command will parse the lines returned from the command. It looks
	 * for lines that start with 'Created' and also for a line that starts with
	 * 'Done'. If these lines exist a new baseline was created
	 * 
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream, String errorStream) {
		boolean isCreated = false;
		if (outputStream != null && outputStream.length() > 0) {
			// Output is split on CRLF or LF. Empty or null output skips parsing and reports no
			// baseline.
			String[] lines = outputStream.split("\r?\n");
			boolean createFound = false;
			boolean doneFound = false;
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				// Both a "Created" line and a "Done" line must appear. They can be in any order,
				// and repeats change nothing. One without the other counts as not created.
				if (line.startsWith("Created")) {
					createFound = true;
				} else if (line.startsWith("Done")) {
					doneFound = true;
				}
			}
			if (createFound && doneFound) {
				isCreated = true;
			}
		}

		// The result is copied into a final local so the anonymous output can capture it. The
		// answer is fixed at parse time.
		final boolean finalCreated = isCreated;
		return new MakeBaseLineCommandOuptut() {

			@Override
			public boolean isBaselineCreated() {
				return finalCreated;
			}

		};
	}

	/**
	 * Gets the arguments that will be passed to the cleartool command.
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// The switch goes before "-view", and the baseline name is always the last argument.
		if (identical) {
			return new String[] { "mkbl", "-identical", "-view",
					integrationViewTag, baselineName };
		}
		return new String[] { "mkbl", "-view", integrationViewTag,
				baselineName };
	}

	/**
	 * An interface that contains the result of the command. After processing
	 * the baseline command you can determine if a baseline was created or not
	 * 
	 */
	public interface MakeBaseLineCommandOuptut extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Gets the status of the baseline creation
		 * 
		 * @return - TRUE if a baseline was created, FALSE otherwise.
		 */
		public boolean isBaselineCreated();
	}
}
