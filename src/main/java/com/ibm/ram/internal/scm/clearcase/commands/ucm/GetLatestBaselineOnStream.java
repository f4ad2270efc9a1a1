/*
 * Lists the latest baselines of one stream through lsstream with a custom format, and returns them
 * as an array split on commas.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

@SuppressWarnings("restriction")
public class GetLatestBaselineOnStream extends OutputCleartoolCommand {
	 
	private String streamSelector;

	public GetLatestBaselineOnStream(String streamSelector){
		this.streamSelector = streamSelector;
	}
	
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream, String errorStream) {
		// Stays null when the output is null or empty, so getLatestBaselines then returns null
		// rather than an empty array.
		String[] baselineSelectors = null;
		
		if (outputStream != null && outputStream.length() > 0) {
			// Splits the comma list from the format in getArguments. Entries are not trimmed.
			String[] lines = outputStream.split(",");
			baselineSelectors = lines;
		}
		final String [] finalBaselines = baselineSelectors;
		return new GetLatestBaselineOutput() {
		
			public String[] getLatestBaselines() {
				return finalBaselines;
			}
		};
	}

	@Override
	protected String[] getArguments() {
		// The format string makes lsstream print only the latest-baselines field, which
		// parseOutput then splits into entries.
		return new String[] { "lsstream", "-fmt", "%[latest_bls]CXp", streamSelector };
	}
	
	public interface GetLatestBaselineOutput extends AbstractCleartoolCommand.ICommandOutput {
		public String[] getLatestBaselines();
	}
	

}
