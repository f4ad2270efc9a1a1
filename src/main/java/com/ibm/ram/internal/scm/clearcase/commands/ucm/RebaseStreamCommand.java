package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * Rebases a stream in a view. This will get all new baseline components that
 * exists under a development stream and add them to an integration stream to
 * then add to the underlying development streams This is done by runing the
 * rebase command. Here's an example command
 * <p>
 * <code>cleartool rebase -view ss_integ_view -stream dev1 -baseline dev1_00001_apr_final -f -complete</code>
 * </p>
 * <b>NOTE:</b> the '-f' and '-complete' switches are passed so that the rebase
 * runs to completion.
 * 
 * 
 */
public class RebaseStreamCommand extends OutputCleartoolCommand {
	private String viewTag;
	private String developmentStream;
	/**
	 * The baseline passed to "-baseline", identifying what the stream is rebased to.
	 */
	private String baselineName;

	/**
	 * Default constructor
	 * 
	 * @param viewTag
	 *            - The view tag for the integration view that will have a
	 *            rebase done on
	 * @param baselineName
	 * @param developmentStream
	 *            - The stream thats baseline names will be added to the
	 *            integration stream
	 */
	public RebaseStreamCommand(String viewTag,
			String developmentStream, String baselineName) {
		this.viewTag = viewTag;
		this.developmentStream = developmentStream;
		this.baselineName = baselineName;
	}

	/**
	 * Checks for a success message that is returned when a rebase is completed
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream,
			String errorStream) {
		boolean rebaseCompleted = false;
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				// The line must equal "Rebase completed." exactly: same case, final period, no
				// extra spaces. It may be any line of the output.
				if (line.equals("Rebase completed.")) {
					rebaseCompleted = true;
				}
			}
		}
		// Captured in a final local for the anonymous output, so the result cannot change after
		// parsing.
		final boolean finalComplete = rebaseCompleted;
		return new RebaseStreamCommandOutput() {

			@Override
			public boolean rebaseComplete() {
				return finalComplete;
			}

		};
	}

	/**
	 * The arguments passed to the command
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// "-f" and "-complete" are always appended so the rebase runs to completion. There is no
		// form without them.
		return new String[] { "rebase", "-view", viewTag, "-stream",
				developmentStream, "-baseline", baselineName, "-f",
				"-complete" };
	}

	/**
	 * The returning output from the command
	 * 
	 */
	public interface RebaseStreamCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Determines if the command executed successfully or not.
		 * 
		 * @return TRUE if the command was executed successfully. FALSE if the
		 *         command had errors.
		 */
		public boolean rebaseComplete();
	}
}
