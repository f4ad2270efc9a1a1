package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * A command that people should implement
 */
public abstract class AbstractCleartoolCommand {
	
	private static Logger logger = Logger.getLogger(AbstractCleartoolCommand.class);
    
	/**
	 * @return the arguments
	 */
	protected abstract String[] getArguments();

	/**
	 * Gets the folder to run this command within
	 * 
	 * @return File pointing to the folder to run this command within. Can be null for none
	 */
	protected File getFolderToRunIn() {
		return null;
	}

	/**
	 * 
	 * @param cleartoolPath
	 *            The path to CLEARTOOL
	 * @return the command output
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public ICommandOutput run(String cleartoolPath) throws IOException, InterruptedException {
		String[] args = getArguments();
		File inFolder = getFolderToRunIn();

		// A subclass returns null arguments to skip the command. A folder that is given but absent
		// also skips it. Either way no process starts and callers get null.
		if (args == null ||  (inFolder != null && !inFolder.exists())) {
			return null;
		}

		// Each entry goes to Runtime.exec as its own argument, with no shell in between, so
		// arguments containing spaces need no quoting.
		String[] command = new String[1 + args.length];
		command[0] = cleartoolPath;
		System.arraycopy(args, 0, command, 1, args.length);

		if (logger.isDebugEnabled()) {
			StringBuffer cmd = new StringBuffer();
			cmd.append(getClass().getName()).append(" [").append(System.currentTimeMillis()).append("]: ");
			if (command != null) {
				for (int ac = 0; ac < command.length; ac++) {
					cmd.append(command[ac]).append(", ");
				}
			}
			logger.debug(cmd);
		}


		// A null environment inherits this JVM's environment. A null folder runs in the JVM's
		// working directory.
		Process process = Runtime.getRuntime().exec(command, null, inFolder);
		ICommandOutput output = handleProcess(process);
		if (logger.isDebugEnabled()) {
			StringBuffer cmd = new StringBuffer();
			cmd.append(getClass().getName()).append(" [").append(System.currentTimeMillis()).append("]: ").append("Finished");
			logger.debug(cmd);
		}
		return output;
	}

	/**
	 * Each subclass decides how to read the process streams and what output object to build.
	 */
	protected abstract ICommandOutput handleProcess(Process process) throws IOException,
			InterruptedException;

	/**
	 * A command output
	 */
	public interface ICommandOutput {
		
	}
}
