package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

public class MountVOBCommand extends OutputCleartoolCommand {

	public interface MountVOBOutput extends ICommandOutput {
		/**
		 * Determines whether mount succeeded or not
		 * @return true if mount succeeded or mount point is already mounted, false otherwise.
		 */
		public boolean isMounted();
	}
	
	private VOB vob = null;
	
	public MountVOBCommand(VOB vob) {
		this.vob = vob;
	}
	
	@Override
	protected String[] getArguments() {
		// The VOB tag is the only mount argument.
		return new String[]{"mount",vob.getTag()};
	}

	@Override
	protected ICommandOutput parseOutput(String output, final String error) {
		return new MountVOBOutput() {

			@Override
			public boolean isMounted() {
				// The result is mounted unless the error text contains the ERROR marker. A null
				// error, or error text without that marker, still counts as mounted.
				boolean mounted =  true;
				if(error != null) {
					if(error.indexOf(CleartoolCommandConstants.ERROR) > -1) {
						mounted = false;
					}
				}
				return mounted;
			}
			
		};

	}
}
