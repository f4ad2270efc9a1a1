package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * Command to checkout a single version at a time
 */
public class FileCheckoutCommand extends OutputCleartoolCommand {
	
	public interface CheckoutCommandOutput extends ICommandOutput {
		
		/**
		 * @return true if the item was checked out
		 */
		public boolean isCheckedOut();
	}
	
	/**
	 * path to the element to be checked out
	 */
	private File viewFile = null;
	/**
	 * comment when checking out
	 */
	private String comment = null;
	/**
	 * @param viewFile
	 * @param comment
	 */
	public FileCheckoutCommand(File viewFile, String comment) {
		this.viewFile = viewFile;
		// The comment is passed straight through as the value after -c, so it always occupies its
		// own argument slot.
		this.comment = comment;
	}

	protected String[] getArguments() {
		return new String[]{
				"checkout",
				"-c",
				comment, 
				"-unreserved",
				viewFile.getAbsolutePath()
		};
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new CheckoutCommandOutput() {
			public boolean isCheckedOut() {
				boolean isCheckedOut = false;
				if (error != null) {
					// Any non-blank text on the error stream, even a warning, counts as a failed
					// checkout; a null or blank error stream counts as success.
					if (error.trim().length() >= 1) isCheckedOut = false;
					else isCheckedOut = true;
				} else {
					isCheckedOut = true;
				}
				return isCheckedOut;
			}
		};
	}
}
