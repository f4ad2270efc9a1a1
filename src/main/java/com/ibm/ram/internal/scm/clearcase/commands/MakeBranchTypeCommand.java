package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * A command for making new branch types on ClearCase. This command will issue 
 * <p>
 * <code>cleartool mkbrtype -ncomment branch_type@vob_tag</code>
 * </p>
 */

public class MakeBranchTypeCommand extends OutputCleartoolCommand {

	/**
	 * Provides a handle on the output of {@link MakeBranchTypeCommand}.
	 */	
	public interface MakeBranchTypeCommandOutput extends ICommandOutput {
		
		/**
		 * Determines whether or not a branch type is successfully created on ClearCase
		 * @return true if branch type creation succeeded, false otherwise
		 */
		public boolean isCreated();
	}

	private String branchType = null;
	private VOB vob = null;
	
	/**
	 * Constructs an instance of <code>MakeBranchTypeCommand</code> within a context
	 * specialized by the following parameters :
	 * @param branchType a branch type to make on ClearCase
	 * @param vob the vob on which the branch type is made
	 */
	public MakeBranchTypeCommand(String branchType, VOB vob) {
		this.branchType = branchType;
		this.vob = vob;
	}
	
	@Override
	public String[] getArguments() {
		// The tag is read here rather than at construction, so it reflects the VOB's tag when
		// arguments are built. -ncomment creates the type without a comment.
		return new String[]{
					"mkbrtype",
					"-ncomment",
					branchType + "@" + vob.getTag()
				};
	}

	@Override
	protected ICommandOutput parseOutput(String output, final String error) {
		return new MakeBranchTypeCommandOutput() {
			@Override
			public boolean isCreated() {
				// Any non-blank error text means failure; whitespace-only error text counts as
				// success.
				if(error != null && error.trim().length() > 0) {
					return false;
				} else {
					return true;
				}
			}
		};
	}
}
