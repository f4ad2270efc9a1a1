package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;

/**
 * Defines a command for creating ClearCase managed elements.  This commands will issue 
 * <p>
 * <code>cleartool mkelem -eltype directory -nco -c comment element_path</code>,
 * <code>cleartool mkelem -nco -c comment element_path</code> or
 * <code>cleartool mkelem -mkpath -ci -c comment element_path</code>
 * </p>
 */
public class MakeElementCommand extends OutputCleartoolCommand {

	/**
	 * Provides a handle on the output of {@link MakeElementCommand}
	 */
	public interface MakeElementCommandOutput extends ICommandOutput {
		
		/**
		 * Determines whether or not elements are made on ClearCase
		 * @return true if element creations succeeded, false otherwise
		 */
		public boolean areElementsMade();
	}
	
	/**
	 * Indicates an element creation
	 */
	public static final int MODE_CREATE = 2;

	/**
	 * Indicates element linking to existing resource
	 */
	public static final int MODE_EXISTING_RESOURCE = 4;

	private int mode = -1;
	private File[] viewFiles = null;
	private String comment = null;
	private boolean isFolder = false;

	/**
	 * Constructs an instance of <code>MakeElementCommand</code> within a context
	 * specialized by the following parameters :
	 * @param mode creation mode. Value can be {@link #MODE_CREATE} or {@link #MODE_EXISTING_RESOURCE}
	 * @param viewFiles the list of elements files to process
	 * @param isFolder true if these elements are folders, false otherwise
	 * @param comment comments to use on the element creation
	 */
	public MakeElementCommand(int mode, File[] viewFiles,boolean isFolder,String comment) {
		this.mode = mode;
		this.viewFiles = viewFiles;
		this.comment = comment;
		this.isFolder = isFolder;
	}

	@Override
	protected String[] getArguments() {
		String[] prefix = null;
		// The mode selects the fixed options that precede the element paths. A folder adds
		// "-eltype directory" only in MODE_CREATE; MODE_EXISTING_RESOURCE ignores isFolder.
		if(mode == MODE_CREATE) {
			if(isFolder) {
				prefix = new String[]{	"mkelem",
										"-eltype",
										"directory",
										"-nco",
										"-c",
										comment
									};
			} else {
				prefix = new String[]{	"mkelem",
										"-nco",
										"-c",
										comment
				};
			}
		} else if(mode == MODE_EXISTING_RESOURCE) {
			prefix = new String[]{	"mkelem",
    								"-mkpath",
    								"-ci",
									"-c",
									comment
    						};
		}
		// Element paths follow the options in array order. A 4-entry prefix with 2 files gives 6
		// arguments, with the files at indexes 4 and 5.
		String[] args = new String[prefix.length + viewFiles.length];
		System.arraycopy(prefix,0,args,0,prefix.length);
		for(int fc = 0; fc < viewFiles.length;fc++) {
			args[fc + prefix.length] = viewFiles[fc].getAbsolutePath();
		}
		return args;
	}

	@Override
	protected ICommandOutput parseOutput(String output, final String error) {
		return new MakeElementCommandOutput() {
			@Override
			public boolean areElementsMade() {
				// Unlike the type commands, error text is not trimmed here, so even
				// whitespace-only error output reports failure.
				if(error != null && error.length() > 0) {
					return false;
				} else {
					return true;
				}
			}
		};
	}
}
