/*
 * Checks in the given view files with one comment and "-identical", then reads each file's new
 * version from quoted text in the output.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * Runs the cleartool command  cleartool checkin
 */
public class FileCheckinCommand extends OutputCleartoolCommand {

	private File[] viewFiles = null;
	private String comment = null;
	

	public FileCheckinCommand(File[] viewFiles, String comment) {
		this.viewFiles = viewFiles;
		this.comment 	= comment;
	}
	
	protected String[] getArguments() {
		// Four fixed arguments come before one absolute path per file.
		String[] args = new String[4 + viewFiles.length];
		args[0] = "checkin";
		args[1] = "-c";
		args[2] = comment;
		args[3] = "-identical";

		for (int fc = 0; fc < viewFiles.length; fc++) {
			args[fc+4] = viewFiles[fc].getAbsolutePath();
		}

		return args;
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new CheckinCommandOutput(){
			public String[] getVersions() 
			{
				// Results follow the order of viewFiles; a file whose quoted path is absent, or
				// has no quoted pair after it, stays null. Only the first occurrence of each path
				// is used.
				String[] versions = new String[viewFiles.length];
				for (int fc = 0; fc < viewFiles.length; fc++) {
					String path = viewFiles[fc].getAbsolutePath();
					String inOutput = "\"" + path + "\"";
					int inOutputIndex = output.indexOf(inOutput);
					
					if (inOutputIndex < 0)
					{
						// not there so loop again
						versions[fc] = null;
					} else {
						// The search starts one character past the path's closing quote; for
						// example, output containing "/v/a.txt" version "/main/3" yields /main/3
						// for that file.
						int versionStartQuoteIndex 	= output.indexOf('\"', inOutputIndex + inOutput.length() + 1);
						int versionEndQuoteIndex 	= output.indexOf('\"', versionStartQuoteIndex + 1);
						
						if (versionStartQuoteIndex > -1 && versionEndQuoteIndex > -1 && 
								versionStartQuoteIndex < versionEndQuoteIndex) {
							versions[fc] = output.substring(versionStartQuoteIndex + 1, versionEndQuoteIndex);
						}
					}
				}
				
				return versions;
			}
		};
	}
	
	public interface CheckinCommandOutput extends ICommandOutput {
		public String[] getVersions();
	}
}
