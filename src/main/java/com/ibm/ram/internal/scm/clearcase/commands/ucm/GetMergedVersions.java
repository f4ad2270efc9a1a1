/*
 * Lists the version tree of one file with merge arrows and picks out the versions merged from a
 * given version. parseOutput keeps every output line as a version entry. For each arrow line whose
 * previous line mentions fromVersion, it also keeps the text after the arrow.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("restriction")
public class GetMergedVersions extends OutputCleartoolCommand{
	
	 private File viewFile;
	 private String fromVersion;

	public GetMergedVersions(File viewFile,String fromVersion){
		this.viewFile = viewFile;
		this.fromVersion = fromVersion;
	}
	
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream, String errorStream) {
		final ArrayList<String> mergedList = new ArrayList<String>();
		final ArrayList<String> allVersionsList = new ArrayList<String>();
		 
		if (outputStream != null && outputStream.length() > 0) {
			String[] lines = outputStream.split("\r?\n");

			for (int i = 0; i < lines.length; i++) {
				allVersionsList.add(lines[i]);
				//Look for version which has been merged in.
				if (lines[i].indexOf("->") != - 1 &&
						fromVersion != null && (i-1>0) && (lines[i-1].indexOf(fromVersion)!= -1)){
					mergedList.add(lines[i].substring(lines[i].indexOf("->")+2).trim());
				}
			}
		}
		final String [] finalMerged = mergedList.toArray(new String[mergedList.size()]);
		final String [] allVersions = allVersionsList.toArray(new String[allVersionsList.size()]);
		
		return new GetMergedVersionsOutput() {
		
			public String[] getMergedVersions() {
				return finalMerged;
			}
			
			public String[] getAllVersions() {
				return allVersions;
			}
		};
	}

	@Override
	protected String[] getArguments() {
		// The absolute path keeps the operand independent of the working folder.
		return new String[] { "lsvtree","-merge", viewFile.getAbsolutePath() };
	}
	
	public interface GetMergedVersionsOutput extends AbstractCleartoolCommand.ICommandOutput {
		public String[] getMergedVersions();
		
		public String[] getAllVersions();
	}
	

}
