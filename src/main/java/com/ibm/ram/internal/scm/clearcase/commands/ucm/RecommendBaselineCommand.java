package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

/**
 * This will execute a cleartool command that will mark a baseline as
 * recommended. It works like the chstream command in that it will mark a
 * baseline as being recommended.
 * <p>
 * example cmd:
 * <code>cleartool chstream -nc -recommended test22 ss2_dev@/replica_vob</code>
 * </p>
 * 
 */
public class RecommendBaselineCommand extends OutputCleartoolCommand {
	private String baselineName;
	private String stream;

	/**
	 * Default constructor.
	 * 
	 * @param stream
	 *            the stream that the baseline will be marked as a recommended
	 *            baseline
	 * @param baselineName
	 *            the baseline that will be marked as a reccommend baseline
	 */
	public RecommendBaselineCommand(String stream, String baselineName) {
		this.stream = stream;
		this.baselineName = baselineName;
	}

	/**
	 * Looks for text output that matches that of a cleartool success message.
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream,
			String errorStream) {
		boolean recommendStatus = false;
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");
			for (int i = 0; i < lines.length; i++) {
				// Any line starting with "Changed stream" counts. Other lines, including error
				// text, do not reset the flag.
				if (lines[i].startsWith("Changed stream")) {
					recommendStatus = true;
				}
			}
		}
		// The anonymous class returns this captured local, not a recursive call, even though the
		// local shares the method's name.
		final boolean recommendSuccess = recommendStatus;
		return new RecommendBaselineCommandOutput() {

			@Override
			public boolean recommendSuccess() {
				return recommendSuccess;
			}

		};
	}

	/**
	 * The arguments passed to the comand.
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// The baseline name comes before the stream here. The constructor takes them the other way
		// round, so keep the two orders apart when editing.
		return new String[] { "chstream", "-nc", "-recommended", baselineName,
				stream };
	}

	/**
	 * This interface defines the returning status from the output. Base on the
	 * command ouput you can determine if a success message was sent back from
	 * clear case during this command usage.
	 * 
	 */
	public interface RecommendBaselineCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Determines if cleartool sent back a success message.
		 * 
		 * @return TRUE if a success message was sent back, FALSE otherwise.
		 */
		public boolean recommendSuccess();
	}

}
