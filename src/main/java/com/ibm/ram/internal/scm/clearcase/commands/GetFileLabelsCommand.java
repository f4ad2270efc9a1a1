/*
 * Collects the labels on a set of view files with a describe call formatted by %Nl over each
 * file's absolute path. The parser splits the whole output on single spaces into one flat array,
 * so no grouping per file survives.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Command to get labels associated with files
 */
public class GetFileLabelsCommand extends OutputCleartoolCommand {
	public interface GetFileLabelsOutput extends ICommandOutput {
		public String[] getLabels();
	}
	private File[] files = null;

	/**
	 * Create a GetFileLabelsCommand
	 * @param viewFile an array of files in a view.
	 */
	public GetFileLabelsCommand(File[] viewFile) {
		this.files = viewFile;
	}

	public String[] getArguments() {
		String[] arguments = new String[3 + files.length];
		arguments[0] = "describe";
		arguments[1] = "-fmt";
		arguments[2] = "%Nl";
		for (int c = 0; c < files.length; c++) {
			arguments[3 + c] = files[c].getAbsolutePath();
		}
		return arguments;
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new GetFileLabelsOutput() {
			public String[] getLabels() {
				String[] labels = null;
				// Null output returns null, while empty output gives an empty array; separators
				// other than a space stay inside the tokens.
				if (output != null) {
					StringTokenizer labelTokenizer = new StringTokenizer(output, " ", false);
					List labelsList = new ArrayList();
					while (labelTokenizer.hasMoreTokens()) {
						labelsList.add(labelTokenizer.nextToken());
					}
					labels = (String[])labelsList.toArray(new String[labelsList.size()]);
				}
				return labels;
			}
		};
	}
}
