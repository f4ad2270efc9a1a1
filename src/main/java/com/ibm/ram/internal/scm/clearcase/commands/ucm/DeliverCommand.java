/*
 * Runs a forced, complete UCM deliver in a view's folder and reports whether the output confirmed
 * completion. getArguments picks the target, getFolderToRunIn supplies the view location as the
 * working folder, and parseOutput scans the output lines for the completion marker.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;

@SuppressWarnings("restriction")
public class DeliverCommand extends OutputCleartoolCommand {
	
	private String integrationStream;
	private File viewLocation;

	public DeliverCommand(String integrationStream, File viewLocation) {
		this.integrationStream = integrationStream;
		this.viewLocation = viewLocation;
	}
	
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream, String errorStream) {
		
		boolean completeDelivery = false;
		
		if (outputStream != null && outputStream.length() > 0) {
			
			// Splits on "\r\n" or bare "\n".
			String[] lines = outputStream.split("\r?\n");
			
			for (int i=0; i<lines.length; i++) {
				// Lines are compared whole and untrimmed, so the marker must match a line exactly.
				// One matching line is enough, and null or empty output yields false.
				if (lines[i].equals(CleartoolCommandConstants.DELIVER_COMPLETE)) {
					completeDelivery = true;
				}
			}
		}
		
		final boolean isComplete = completeDelivery;
		
		return new DeliverCommandOutput() {

			public boolean isComplete() {
				return isComplete;
			}
			
		};
	}

	@Override
	protected String[] getArguments() {
		
		// Without an integration stream, -to is omitted and cleartool chooses the deliver target
		// itself.
		if (integrationStream != null) {
			return new String[] { "deliver", "-f", "-to", integrationStream, "-complete" };
		} else {
			return new String[] { "deliver", "-f", "-complete"};
		}
		
	}
	
	@Override
	protected File getFolderToRunIn() {
		return viewLocation;
	}
	
	public interface DeliverCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		public boolean isComplete();
	}

}
