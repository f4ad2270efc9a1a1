package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;

/**
 * This will run the pwv command and get the root of a view from.
 * <p>
 * cmd: <code>cleartool pwv -root</code>
 * </p>
 * 
 */
public class PrintViewRoot extends OutputCleartoolCommand {

	/**
	 * Not passed as an argument. It is returned by getFolderToRunIn, so pwv finds the view from
	 * the directory the command runs in.
	 */
	private File folderInView;

	/**
	 * Default Constructor
	 * 
	 * @param folderInView
	 *            any folder that resides in a view to the the root of that view
	 *            from
	 */
	public PrintViewRoot(File folderInView) {
		this.folderInView = folderInView;
	}

	/**
	 * The first line of the output will hold the view root. If no output is
	 * sent back then no view root appears to be set
	 * 
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream,
			String errorStream) {
		String path = null;
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");
			// The first line is returned as-is, with no trimming. If the output has no line break, the
			// whole output is returned. Null or empty output gives null.
			path = lines[0];
		}
		final String finalPath = path;
		return new PrintViewRootOutput() {
			@Override
			public String getViewRoot() {
				return finalPath;
			}

		};
	}

	/**
	 * the arguments passed to the command
	 * 
	 */
	@Override
	protected String[] getArguments() {
		// No path is given because the working folder decides which view is reported.
		return new String[] { "pwv", "-root" };
	}

	/**
	 * The directory in the view to get the view root from
	 * 
	 */
	@Override
	protected File getFolderToRunIn() {
		return folderInView;
	}

	/**
	 * The interface that returns the view root.
	 * 
	 */
	public interface PrintViewRootOutput extends AbstractCleartoolCommand.ICommandOutput {
		/**
		 * Gets the root of the view that the listed directory is stored under
		 * 
		 * @return - the first line of the command output, or null if the
		 *         command returned no output.
		 */
		public String getViewRoot();
	}
}
