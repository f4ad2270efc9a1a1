/*
 * Builds a "mklabel -replace" call that attaches a label to the given files by absolute path,
 * optionally recursively, and reports success from the error text.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * cleartool mklabel -replace [-recurse] <label> {<absolute file name> | <relative file name> | <object id> | <directory object id>}
 */
public class CreateLabelCommand extends OutputCleartoolCommand {

	private File[] files = null;
	private String label = null;
	private boolean isRecursive = false;

	public CreateLabelCommand(File[] files, String label, boolean isRecursive) {
		this.files = files;
		this.label = label;
		this.isRecursive = isRecursive;
	}

	protected String[] getArguments() {
		// The slots are "mklabel", "-replace", the label, one per file, and one more for
		// "-recurse"; for example, two files with recursion give six arguments.
		int argCount = 3 + files.length;
		if (isRecursive) ++argCount;
		String[] args = new String[argCount];
		args[0] = "mklabel";
		args[1] = "-replace";

		int count = 2;
		if (isRecursive) args[count++] = "-recurse";
		args[count++] = label;

		for (int fc = 0; fc < files.length; fc++) {
			args[count+fc] = files[fc].getAbsolutePath();
		}

		return args;
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new CreateLabelOutput(){

			public boolean isCreated() {
				boolean created = true;
				// A null error, or one without the localized ERROR text, counts as created.
				if (error != null && error.indexOf(CleartoolCommandConstants.ERROR) > -1) {
					created = false;
				}
				return created;
			}
		};
	}

	public interface CreateLabelOutput extends ICommandOutput {
		boolean isCreated();
	}
}
