package com.ibm.ram.internal.scm.clearcase.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Command to derive the version from an item in a view
 */
public class FilePathToVersionCommand extends OutputCleartoolCommand {
	public interface FilePathToVersionOutput extends ICommandOutput {
		/**
		 * @return the version identifier of each file path
		 */
		public String[] getVersion();
	}
	
	private String[] filePaths = null;

	/**
	 * Create a FilePathToVersionCommand
	 * @param filePath the paths of the items in the view
	 */
	public FilePathToVersionCommand(String[] filePath) {
		this.filePaths = filePath;
	}

	protected String[] getArguments() {
		// Three fixed arguments come first, so path i lands at index 3 + i.
		String[] arguments = new String[3 + filePaths.length];
		arguments[0] = "describe";
		
		arguments[1] = "-fmt";
		
		// The format ends each version with a line break, giving one output line per path in
		// argument order.
		arguments[2] = "%Vn\r\n";
		
		for (int fc = 0; fc < filePaths.length; fc++) {
			arguments[3+fc] = filePaths[fc];
		}
		return arguments;
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new FilePathToVersionOutput() {
			public String[] getVersion() {
				// Empty lines are dropped, so index i matches path i only while every path yields
				// a non-empty line.
				StringTokenizer lineTokenizer = new StringTokenizer(output, "\r\n", false);
				List lines = new ArrayList();
				while (lineTokenizer.hasMoreTokens()) {
					lines.add(lineTokenizer.nextToken());
				}
				return (String[]) lines.toArray(new String[lines.size()]);
			}
		};
	}
}
