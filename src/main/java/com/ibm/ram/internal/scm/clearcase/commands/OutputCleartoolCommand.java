package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.ClearcaseManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

/**
 * 
 * This class reads input stream and error stream from the running process simultaneously in two different threads and makes the 
 * content of input stream available via getOutputStreamContent method.
 *
 */
public abstract class OutputCleartoolCommand extends AbstractCleartoolCommand {

    private static Logger logger =  Logger.getLogger(OutputCleartoolCommand.class);
	private String outputStreamContent = null;
	private String errorStreamContent = null;
	
	/**
	 * Drains one process stream into memory on its own thread, so stdout and stderr are read at
	 * the same time while the process runs.
	 */
	public static final class InputStreamReader extends Thread{
		private InputStream is = null;
		private StringWriter content = null;
		
		public InputStreamReader(InputStream is) {
			this.is = is;
			this.content = new StringWriter();
		}
		
		@Override
		public void run() {
			try {
				
				java.io.Reader reader = new java.io.InputStreamReader(is);
				char[] chars = new char[8192];
				// Reads in 8192-char chunks until read returns -1 at end of stream.
				int read = reader.read(chars);
				while(read > -1){
					content.write(chars, 0, read);
					read = reader.read(chars);
				}
			}
			catch (IOException e) {
				// An IOException ends the read, and its stack trace is added to the collected
				// text, so it reaches the caller as stream content rather than as a thrown
				// exception.
				e.printStackTrace(new PrintWriter(this.content));
			}
		}
		
		public String getContent(){
			return this.content.getBuffer().toString();
		}
	}
	
	/**
	 * Waits for the process on its own thread so handleProcess can bound the wait with
	 * join(timeout); properFinish becomes true only when waitFor returns normally.
	 */
	public static final class ProcessRunnerThread extends Thread{
		Process process = null;
		private InterruptedException interrupted = null;
		private boolean properFinish = false;
		
		public ProcessRunnerThread(Process process) {
			this.process = process;
		}
		
		@Override
		public void run() {
			try {
				process.waitFor();
				properFinish = true;
			}
			catch (InterruptedException e) {
				interrupted = e;
			}
		}
		
		public InterruptedException getInterruptedException(){
			return interrupted;
		}
		
		public boolean isProperFinish(){
			return properFinish;
		}
	}
	
	
	/**
	 * Parse the output and error stream contents of the process
	 * @return The ICommandOutput built from the output and error stream contents
	 */
	protected abstract ICommandOutput parseOutput(String outputContent, String errorContent) ;	    
    
	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#handleProcess(java.lang.Process)
	 */
	protected ICommandOutput handleProcess(Process cleartoolProcess) throws IOException, InterruptedException{
		
		InputStreamReader outStreamReader = new InputStreamReader(cleartoolProcess.getInputStream());
		InputStreamReader errStreamReader = new InputStreamReader(cleartoolProcess.getErrorStream());
		
		// The readers start before the wait, so the process output is drained while it runs.
		outStreamReader.start();
		errStreamReader.start();
		
		ProcessRunnerThread processThread = new ProcessRunnerThread(cleartoolProcess);
		processThread.start();
		
		long commandTimeout = ClearcaseManager.getCommandTimeout();
		
		// Each of the three joins may wait the full timeout, so the total wait can reach three
		// times it, e.g. 180000 ms for a 60000 ms timeout.
		processThread.join(commandTimeout);
		outStreamReader.join(commandTimeout);
		errStreamReader.join(commandTimeout);
			
		if(processThread.isProperFinish()){
			this.setOutputStreamContent(outStreamReader.getContent());
			this.setErrorStreamContent(errStreamReader.getContent());
            // Any non-empty stderr is logged at debug level with the class name and arguments,
            // e.g. "RemoveViewCommand: rmview, /v, ".
            if (getErrorStreamContent() != null && getErrorStreamContent().length() > 0) {
                StringBuffer cmd = new StringBuffer();
                cmd.append(this.getClass().getName() + ": ");
                String[] command = getArguments();
				if (command != null) {
					for (int ac = 0; ac < command.length; ac++) {
						cmd.append(command[ac] + ", ");
                }
                }
                if (logger.isDebugEnabled())
                    logger.debug(cmd + "\r\n" + getErrorStreamContent());
            }

			return parseOutput(getOutputStreamContent(), getErrorStreamContent());
		}
		else{
			// An interrupt of the runner thread is rethrown unchanged; otherwise the process is
			// still running after the timeout, so it is destroyed and the timeout is reported as
			// an InterruptedException.
			if(processThread.getInterruptedException()!= null){
				throw processThread.getInterruptedException();
			}
			else{
				cleartoolProcess.destroy();
				throw new InterruptedException("Interrupted for exceeding timeout limit of " +  commandTimeout + " milliseconds");
			}
		}
}
	
	
	/**
	 * Get error stream content of the running process
	 * @return Error stream content of the running process
	 */
	public String getErrorStreamContent() {
		return errorStreamContent;
	}

	/**
	 * Set error stream content of the running process in order to parse later while processing the output
	 * @param errorStreamContent 
	 */
	public void setErrorStreamContent(String errorStreamContent) {
		this.errorStreamContent = errorStreamContent;
	}

	/**
	 * Get output stream content of the running process
	 * @return Output stream content of the running process
	 */
	public String getOutputStreamContent() {
		return outputStreamContent;
	}
	/**
	 * Set output stream content of the running process in order to parse later while processing the output
	 * @param outputStreamContent 
	 */
	public void setOutputStreamContent(String outputStreamContent) {
		this.outputStreamContent = outputStreamContent;
	}
}
