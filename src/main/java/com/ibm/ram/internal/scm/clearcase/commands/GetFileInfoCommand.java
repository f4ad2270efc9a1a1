/*
 * Lists the given paths with ls -long -d and turns each output line into a FileInfo, pairing line
 * and path by position, so the output must list the paths in argument order. The type column picks
 * a view-private or a version record. For versions the rest of the line is split into version,
 * checked-out source and config spec rule.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.FileInfo;
import com.ibm.ram.internal.scm.clearcase.VersionFileInfo;
import com.ibm.ram.internal.scm.clearcase.ViewPrivateFileInfo;

import java.util.StringTokenizer;

public class GetFileInfoCommand extends OutputCleartoolCommand {
	public interface IFileInfoCommandOutput extends ICommandOutput {
		/**
		 * @return FileInfo
		 */
		public FileInfo[] getFileInfo();
	}
	private String[] filePath = null;
	
	/**
	 * @param filePath
	 */
	public GetFileInfoCommand(String[] filePath) {
		this.filePath = filePath;
	}
	
	public String[] getArguments() {
		String[] arguments = new String[filePath.length + 3];
		arguments[0] = "ls";
		arguments[1] = "-long";
		arguments[2] = "-d";
		for (int c = 0; c < filePath.length; c++) {
			arguments[3 + c] = filePath[c];
		}
		return arguments;
	}

	protected ICommandOutput parseOutput(final String output, final String error) {
		return new IFileInfoCommandOutput() {
			public FileInfo[] getFileInfo() {
				FileInfo[] fileInfo = new FileInfo[filePath.length];
				// Null output, or output of 24 characters or fewer, leaves every entry null; the
				// array always has one slot per requested path.
				if (output != null && output.length() > 24) {
					int count = 0;
					StringTokenizer lineTokenizer = new StringTokenizer(output, "\r\n", false);
					while (lineTokenizer.hasMoreTokens()) {
						String line = lineTokenizer.nextToken();
						
						// The first 23 characters hold the object type; the remainder carries the
						// version and, after the rule marker, the rule that selected it, left
						// untrimmed.
						String fileType = line.substring(0, 23).trim();
						
						String versionAndRule = line.substring(23).trim();
						
						String version = null;
						String rule = null;
						String RULESTRING = CleartoolCommandConstants.LS_OUTPUT_RULE;
						int ruleIndex = versionAndRule.indexOf(RULESTRING);
						if (ruleIndex > -1) {
							version = versionAndRule.substring(0, ruleIndex).trim();
							rule = versionAndRule.substring(ruleIndex + RULESTRING.length());
						} else {
							version = versionAndRule;
							rule = null;
						}
					
						// The view-private test runs first and wins if both markers appear; a line
						// matching neither type leaves its slot null, yet count still advances so
						// later lines stay aligned with their paths.
						if (fileType.indexOf(CleartoolCommandConstants.LS_OUTPUT_VIEW_PRIVATE_OBJECT) > -1) {
							fileInfo[count] = new ViewPrivateFileInfo(filePath[count]);
						} else if (fileType.indexOf(CleartoolCommandConstants.LS_OUTPUT_VERSION) > -1) {
							String CHECKEDOUTSTRING = CleartoolCommandConstants.LS_OUTPUT_CHECKEDOUT_FROM;
							int fromIndex = version.indexOf(CHECKEDOUTSTRING);
							boolean checkedOut = fromIndex > -1;
							String checkedOutVersion = null;
							if (checkedOut) {
								checkedOutVersion = version.substring(fromIndex + CHECKEDOUTSTRING.length()).trim();
								version = version.substring(0, fromIndex);
							} 
							// Keeps only the text after @@, so foo.c@@/main/4 becomes /main/4.
							version = version.substring(version.indexOf("@@") + "@@".length());
							fileInfo[count] = new VersionFileInfo(filePath[count], checkedOut, version, checkedOutVersion, rule);
						}
						count++;
					}
				}
				return fileInfo;
			}
		};
	}
}
