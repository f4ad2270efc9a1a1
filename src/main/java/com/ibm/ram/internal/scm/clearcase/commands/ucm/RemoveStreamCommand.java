package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * This will run the rm stream command to remove the stream. When an integration
 * stream is created there are some cases where you want the stream 'cleaned' up
 * for better reuse. Incase you want to get a totally new stream you may want to
 * remove the existing stream and recreat a new one.
 * <p>
 * Example: <code>cleartool rmstream -nc -f stream:test22@/replica_vob</code>
 * </p>
 * 
 */
public class RemoveStreamCommand extends OutputCleartoolCommand {

	/**
	 * Passed to rmstream unchanged. The class example uses a "stream:" prefixed selector.
	 */
	private String streamSelector;

	/**
	 * Default Constructor
	 * 
	 * @param streamSelector
	 *            the stream to be removed
	 */
	public RemoveStreamCommand(String streamSelector) {
		this.streamSelector = streamSelector;
	}

	/**
	 * Looks for the success messgae that gets returned when a stream has been
	 * removed.
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream,
			String errorStream) {
		boolean removedStream = false;
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");
			for (int i = 0; i < lines.length; i++) {
				// The REMOVED text may appear anywhere in any line. One matching line is enough,
				// and later lines cannot undo it.
				if (lines[i].indexOf(CleartoolCommandConstants.REMOVED) != -1) {
					removedStream = true;
				}
			}
		}
		final boolean finalState = removedStream;
		return new RemoveStreamCommandOuptut() {
			@Override
			public boolean streamRemoved() {
				return finalState;
			}

		};
	}

	/**
	 * the arguments passed to the command.
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// "-f" skips the confirmation prompt so the command does not wait on input. "-nc" supplies
		// no comment.
		return new String[] { "rmstream", "-nc", "-f", streamSelector };
	}

	/**
	 * The command output interface that tells the caller if a stream has been
	 * removed.
	 * 
	 */
	public interface RemoveStreamCommandOuptut extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Will tell the call if the stream has been removed.
		 * 
		 * @return - TRUE if the stream was removed, FALSE if not a valid stream
		 *         name was entered or a problem with clear case.
		 */
		public boolean streamRemoved();
	}

}
