/*
 * Runs "mkview -snapshot -tag <viewTag> <destinationPath>" to create a snapshot view, and treats
 * any non-blank error output as failure.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

public class CreateSnapshotViewCommand extends OutputCleartoolCommand 
{
	private String viewTag = null;
	private String destinationPath = null;

	public CreateSnapshotViewCommand(String viewTag, String destinationPath)
	{
		super();
		this.viewTag 			= viewTag;
		this.destinationPath 	= destinationPath;
	}

	public String[] getArguments() 
	{
		return new String[] { "mkview", "-snapshot", "-tag", viewTag, destinationPath };
	}

	protected ICommandOutput parseOutput(final String output, final String error) 
	{
		return new ICreateSnapshotViewCommandOutput() 
		{
			public boolean isCreated() 
			{
				// Error text made only of whitespace counts as success, because it is trimmed
				// before the length check.
				if (error != null && error.trim().length() > 0)
				{
					return false;
				}
				return true;
			}
		};
	}

	public interface ICreateSnapshotViewCommandOutput extends ICommandOutput 
	{
		boolean isCreated();
	}
}
