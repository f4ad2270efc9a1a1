/*
 * Fetches the universal selector of each file path through describe, asking for one selector per
 * line, and returns the lines in output order.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Command to get the universal selectors for file paths
 */
public class GetUniversalSelectorCommand extends OutputCleartoolCommand {
	public interface ReferenceOutput extends ICommandOutput {
		public String[] getUniversalSelector();
	}
	private String[] filePaths = null;
	
	public GetUniversalSelectorCommand(String[] filePath) {
		this.filePaths = filePath;
	}

	public String[] getArguments() {
		String[] arguments = new String[filePaths.length + 3];
		arguments[0] = "describe";
		arguments[1] = "-fmt";
		// The format adds a leading space and CR/LF after each selector; the parser trims the
		// space away and splits on the line breaks.
		arguments[2] = " %[universal_selector]p\r\n";
		for (int ac = 0; ac < filePaths.length; ac++) {
			arguments[3+ac] = filePaths[ac];
		}
		return arguments;
	}
	protected ICommandOutput parseOutput(final String output, final String error) {
		return new ReferenceOutput() {
			public String[] getUniversalSelector() {
				// Empty tokens between CR and LF are skipped, but a line of only spaces trims to
				// an empty entry.
				StringTokenizer lineTokenizer = new StringTokenizer(output, "\r\n", false);
				List lines = new ArrayList();
				while (lineTokenizer.hasMoreTokens()) {
					String nextToken = lineTokenizer.nextToken();
					nextToken = nextToken.trim();
					lines.add(nextToken);
				}
				return (String[]) lines.toArray(new String[lines.size()]);
			}
		};
	}
}
