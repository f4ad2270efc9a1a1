package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

public class GetViewConfigSpecCommand extends OutputCleartoolCommand {
	/**
	 * The location of the view to get the config spec for
	 */
	private File viewFile = null;
	
	
	/**
	 * Constructor
	 * @param viewFile the file to get the config spec for
	 */
	public GetViewConfigSpecCommand(File viewFile) {
		this.viewFile = viewFile;
	}

	public String[] getArguments() {
		String[] arguments = new String[1];
		// catcs reports the view of the working directory, which is why getFolderToRunIn matters
		// here.
		arguments[0] = "catcs";
		return arguments;
	}
	
	protected File getFolderToRunIn() {
		File viewFolder = viewFile.getAbsoluteFile();
		// A file path is replaced by its parent folder, so the command runs inside the view.
		if (!viewFolder.isDirectory()) viewFolder = viewFolder.getParentFile();
		return viewFolder;
	}

	protected ICommandOutput parseOutput(final String output, String error) {
		return new ViewConfigSpecOutput() {
			public String getViewConfigSpec() {
				// The config spec is returned as raw text.
				return output;
			}
		};
	}
	
	public interface ViewConfigSpecOutput extends ICommandOutput {
		public String getViewConfigSpec();
	}
}
