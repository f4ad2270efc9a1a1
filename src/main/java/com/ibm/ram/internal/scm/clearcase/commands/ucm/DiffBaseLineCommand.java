package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("restriction")
public class DiffBaseLineCommand extends OutputCleartoolCommand {
	
	private String selector1;
	private String selector2;
	private File viewRoot;
	private boolean showVersion=false;
	
	private static final String PRESENT_NEWER_LEFT = "<-";
	private static final String PRESENT_NEWER_RIGHT = "->";
	private static final String ONLYPRESENT_LEFT = "<<";
	private static final String ONLYPRESENT_RIGHT = ">>";

	/** The string value of the CleartoolCommandConstants.DIFFBL_DIFFERENCES key. */
	private static String KEY_DIFFERENCES = CleartoolCommandConstants.DIFFBL_DIFFERENCES;

	/** The string value of the CleartoolCommandConstants.DIFFBL_DIFFNONE key. */
	private static String KEY_NONE = CleartoolCommandConstants.DIFFBL_DIFFNONE;

	public DiffBaseLineCommand(File viewRoot, String selector1, String selector2) {
		this.selector1 = selector1;
		this.selector2 = selector2;
		this.viewRoot = viewRoot;
	}
	
	public DiffBaseLineCommand(File viewRoot, boolean showVersion, String selector1, String selector2) {
		this.selector1 = selector1;
		this.selector2 = selector2;
		this.viewRoot = viewRoot;
		this.showVersion = showVersion;
	}
	
	/**
	 * Parse the output to get the baseline compare data.
	 * 
	 * @param output
	 *            The output from the cleartool command
	 * @param error
	 *            This parameter is discarded.
	 * @return An object that contains the differences
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String error) {

		// Returns null, not an empty result, when the output is empty or no line starts with the
		// differences key.
		if (output != null && output.length() > 0) {

			String[] diffStrings = output.split("\r?\n");

			final ArrayList<String> outputList = new ArrayList<String>();
			final ArrayList<String> leftOutputList = new ArrayList<String>();
			final ArrayList<String> rightOutputList = new ArrayList<String>();

			for (int pc = 0; pc < diffStrings.length; pc++) {

				// Take diffstring pc and trim to strip whitespace on either side.
				String line = diffStrings[pc].trim();

				// If we have found the difference
				if (line.startsWith(KEY_DIFFERENCES)) {

					// The inner loop reuses pc and the method returns right after it, so only the
					// first differences key is handled.
					boolean foundNone = false;

					// For each diffString after that...
					for (pc = pc + 1; pc < diffStrings.length; pc++) {

						// Not trimmed, unlike the outer line, so the diff markers must start at
						// the first column.
						String diffLine = diffStrings[pc];
						// Added before the marker checks, so getOutput also holds the
						// no-differences line and any unmarked lines.
						outputList.add(diffLine);

						// Stop if the no-differences marker is found
						if (diffLine.startsWith(KEY_NONE)) {
							foundNone = true;
							break;
						} else if (diffLine.startsWith(ONLYPRESENT_LEFT)){
							// Only the two-character prefix is removed, and the rest is kept
							// untrimmed. For example, "<< bl1" gives " bl1".
							leftOutputList.add(diffLine.substring(ONLYPRESENT_LEFT.length()));
						} else if (diffLine.startsWith(PRESENT_NEWER_LEFT)) {
							leftOutputList.add(diffLine.substring(PRESENT_NEWER_LEFT.length()));
						} else if (diffLine.startsWith(ONLYPRESENT_RIGHT)){
							rightOutputList.add(diffLine.substring(ONLYPRESENT_RIGHT.length()));
						} else if (diffLine.startsWith(PRESENT_NEWER_RIGHT)) {
							rightOutputList.add(diffLine.substring(PRESENT_NEWER_RIGHT.length()));
						}
						
					}

					final boolean foundNoneFinal = foundNone;

					return new DiffBaseLineOutput() {
						
						/**
						 * The Array of differences that was found. Each guaranteed to be a single line.
						 */
						public String[] getOutput() {
							return outputList.toArray(new String[outputList.size()]);
						}
						
						/**
						 * Returns true when the two baselines are identical.
						 */
						public boolean isIdentical() {
							// True only when the no-differences marker follows the differences
							// key. Lines seen before it are still kept.
							return foundNoneFinal;
						}
						
						public String[] getLeftOutput() {
							return leftOutputList.toArray(new String[leftOutputList.size()]);
						}
						
						public String[] getRightOutput() {
							return rightOutputList.toArray(new String[rightOutputList.size()]);
						}
						
					};
				}
			}
			return null;
		}
		return null;

	}

	protected String[] getArguments() {
		if (showVersion) {
			// "-version" comes before the selectors, and diffbl runs in viewRoot.
			return new String[] { "diffbl","-version", selector1, selector2 };
		}
		return new String[] { "diffbl", selector1, selector2 };
	}
	

	@Override
	protected File getFolderToRunIn() {
		return this.viewRoot;
	}

	public interface DiffBaseLineOutput extends AbstractCleartoolCommand.ICommandOutput {
		public boolean isIdentical();
		public String[] getLeftOutput();
		public String[] getRightOutput();
		public String[] getOutput();
	}
	
}
