/*
 * Builds the cleartool arguments that create a UCM snapshot view on a stream, and reports whether
 * the view was created. The constructor derives the storage and shortcut paths from the tag,
 * getArguments passes them to mkview, and parseOutput judges success from the error text alone.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;

import java.io.File;

@SuppressWarnings("restriction")
public class CreateUCMSnapshotViewCommand extends OutputCleartoolCommand {
	
	private String viewStoragePath;
	private String viewShortcutPath;
	private String stream;
	private String viewTag;
	
	public CreateUCMSnapshotViewCommand(String tag, String stream, String vws, String viewShortcutPath){
		this.viewTag = tag;
		this.stream = stream;
		// Uses the viewTag field, so the viewTag assignment must run first. For example, vws "C:\store" and tag
		// "v1" give "C:\store\v1.vws" on Windows.
		this.viewStoragePath = vws+File.separator+viewTag+".vws";
		// The shortcut path is the view's root folder, so a parent "C:\views" and tag "v1" give
		// "C:\views\v1".
		this.viewShortcutPath = viewShortcutPath + File.separator + viewTag;
	}
	
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(final String output, final String error) {
		return new CreateUCMSnapshotViewCommandOutput(){

			public boolean isCreated() {
				// Any non-blank error text counts as failure, even when output was also produced;
				// null or whitespace-only error text counts as success.
				if (error != null && error.trim().length() > 0 ) {
					return false;
				}
				return true;
			}
		};
	}

	@Override
	protected String[] getArguments() {
		return new String[] {"mkview", "-snapshot", "-tag",viewTag, "-stream", stream, "-vws", viewStoragePath, viewShortcutPath};
	}
		
	public interface CreateUCMSnapshotViewCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		public boolean isCreated();
	}
	

}
