package com.ibm.ram.internal.scm.clearcase.commands;

public class GetClearToolVersionCommand extends OutputCleartoolCommand {
	public interface ClearToolVersionOutput extends ICommandOutput {
		/**
		 * @return String the version of the ClearTool given back as a string
		 */
		public String getVersion();
	}
	
	/**
	 * Create a GetClearToolVersionCommand
	 */
	public GetClearToolVersionCommand() {
	}

	protected String[] getArguments() {
		String[] arguments = new String[1];
		arguments[0] = "-version";
		return arguments;
	}

	/**
	 * The raw tool output is returned unparsed, and may be null.
	 */
	protected ICommandOutput parseOutput(final String output, String error) {
		return new ClearToolVersionOutput() {
			public String getVersion() {
				return output;
			}
		};
	}
}
