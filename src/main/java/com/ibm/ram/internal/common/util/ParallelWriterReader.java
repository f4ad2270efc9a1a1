/*
 * Turns text that a WriterRunnable produces on a separate thread into a Reader. The constructor
 * starts a thread that runs the runnable against an anonymous Writer. That Writer fills buffers
 * taken from a CharBufferPipe and hands full ones over, while the read methods take full buffers,
 * copy characters out and return emptied buffers to the pipe. The two sides signal each other only
 * through the pipe's put and get statuses: the writer thread sets GOOD_CLOSE or NOT_GOOD_CLOSE
 * when the runnable ends, and the reader sets READ_PIPE_CLOSED, GOOD_CLOSE or NOT_GOOD_CLOSE on
 * close or failure. close() then waits for the writer thread and compares the character counts of
 * both sides.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.UtilitiesCommon;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ParallelWriterReader extends Reader {
	
	public static class StringWriterRunnable implements WriterRunnable {
		private final String threadname;
		private final Object object;

		public StringWriterRunnable(final String threadname, final Object object) {
			this.threadname = threadname;
			this.object = object;
		}

		public String getThreadName() {
			return threadname;
		}

		/**
		 * String.valueOf turns a null object into the text "null" rather than failing.
		 */
		public void run(final Writer writer) throws IOException {
			writer.write(String.valueOf(object));
		}
	}

	public interface WriterRunnable {
		public String getThreadName();
		public void run(final Writer writer) throws IOException;
	}
	
	public static class XMLResourceWriterRunnable implements WriterRunnable {
		
		private final XMLResource res;
		private final Map<?, ?> options;
		private final String threadName;
		
		/**
		 * The default thread name has the form Save Resource "<resource URI>".
		 */
		public XMLResourceWriterRunnable(final XMLResource res) {
			this(res, new StringBuilder("Save Resource \"").append(res.getURI()).append("\"").toString());
		}
		
		public XMLResourceWriterRunnable(final XMLResource res, final String threadName) {
			// A null options map is passed straight to XMLResource.save.
			this(res, null, threadName);
		}

		public XMLResourceWriterRunnable(final XMLResource res, final Map<?, ?> options) {
			this(res, options, new StringBuilder("Save Resource \"").append(res.getURI()).append("\"").toString());
		}
		
		public XMLResourceWriterRunnable(final XMLResource res, final Map<?, ?> options, final String threadName) {
			this.res = res;
			this.options = options;
			this.threadName = threadName;
		}
		
		public String getThreadName() {
			return threadName;
		}

		public void run(final Writer writer) throws IOException {
			res.save(writer, options);
		}
		
	};
	
	private static Logger LOGGER = Logger.getLogger(ParallelWriterReader.class);
	private CharBufferPipe pipe;
	private Thread saveThread;
	/**
	 * Both counters start at -1 rather than 0, so close() can still compare them for equality; for
	 * 1500 characters passed through, each ends at 1499.
	 */
	private long charsWritten = -1L;
	private long charsRead = -1L;
	private CharBuffer readBuffer;
	/**
	 * Set once the writer side reports GOOD_CLOSE; from then on getBuffer reports end of data
	 * without touching the pipe again.
	 */
	private boolean eofRead;

	public ParallelWriterReader(final XMLResource res) {
		this(new XMLResourceWriterRunnable(res));
	}
	
	public ParallelWriterReader(final WriterRunnable runnable) {
		
		// The same pipe object is shared by the reader methods and the writer thread, which keeps
		// its own final copy in outpipe.
		pipe = new CharBufferPipe(1000, 2);
		{
			String tname = runnable.getThreadName();
			// A name that UtilitiesCommon.isEmptyString flags is replaced by a fixed thread name.
			if (UtilitiesCommon.isEmptyString(tname)){
				tname = "Parallel Writer thread.";
			}
			saveThread =new Thread(tname) {

				final CharBufferPipe outpipe = pipe;
				
				@Override
				public void run() {
					
					final Writer wrtr = new Writer() {

						private CharBuffer writeBuffer;
						
						// A partly filled buffer is kept across calls, so a free buffer is fetched
						// only when none is in use. A null from getFree is treated as the reader
						// having stopped: READ_PIPE_CLOSED becomes ReaderClosedException, which
						// run() logs only at info level, and any other status becomes an
						// IOException.
						private void getBuffer() throws IOException  {
							if (writeBuffer != null){
								return;
							}
							writeBuffer = outpipe.getFree(-1);
							if (writeBuffer == null) {
								if (outpipe.getGetStatus() == BufferPipe.READ_PIPE_CLOSED){
									throw new BufferPipe.ReaderClosedException("Reader closed without error before reading all of the data.");
								}
								LOGGER.error("Read side of parallel output prematurely closed with status " + outpipe.getGetStatus());
								throw new IOException("Read side of parallel output prematurely closed with status " + outpipe.getGetStatus());
							}
						}
						// Empty buffers are never handed over. Once the get status is no longer
						// -1, filled buffers go back to the free list, so any further output is
						// dropped. charsWritten counts characters.
						private void putBuffer() {
							if(writeBuffer == null || writeBuffer.position() == 0){
								return;
							}
							if (outpipe.getGetStatus() == BufferPipe.NOT_CLOSED) {
								writeBuffer.flip();
								charsWritten += writeBuffer.limit();
								outpipe.putFull(writeBuffer);
							} else {
								outpipe.putFree(writeBuffer);	
							}
							writeBuffer = null;
						}
						@Override
						public void write(final int c) throws IOException {
							getBuffer();
							writeBuffer.put((char) c);
							if (!writeBuffer.hasRemaining()) {
								putBuffer();
							}
						}
						
						@Override
						public void write(final char[] cbuf, int off, int len) throws IOException {
							while(len > 0){
								getBuffer();
								// Copies in chunks bounded by the space left. If each free buffer
								// held 1000 chars, 2500 chars would fill two buffers and leave 500
								// pending.
								final int copyAmount = Math.min(writeBuffer.remaining(), len);
								writeBuffer.put(cbuf, off, copyAmount);
								off += copyAmount;
								len -= copyAmount;
								if (!writeBuffer.hasRemaining()){
									putBuffer();
								}
							}
						}
						
						@Override
						public void write(final String text, int off, int len) throws IOException {
							while (len > 0){
								getBuffer();
								final int copyAmount = Math.min(writeBuffer.remaining(), len);
								// CharBuffer.put(String, start, end) takes an end index rather
								// than a length, hence off + copyAmount.
								writeBuffer.put(text, off, off + copyAmount);
								off += copyAmount;
								len -= copyAmount;
								if (!writeBuffer.hasRemaining()){
									putBuffer();
								}
							}
						}
						
						@Override
						public void flush() throws IOException {
							putBuffer();
						}
						
						@Override
						public void close() throws IOException {
							putBuffer();
						}
						
					};
					// Stays true only if the runnable returns normally and the final close
					// succeeds.
					boolean finished = false;
					try {
						runnable.run(wrtr);
						finished = true;
					} catch (BufferPipe.ReaderClosedException e) {
						LOGGER.info(e.getMessage());
					} catch (final IOException e){
						LOGGER.error("Error writing.", e);
					} catch (RuntimeException e){
						LOGGER.error("Error writing.", e);
					} finally {
						try {
							// Closing pushes the last partly filled buffer before the put status
							// is set below.
							wrtr.close();
						} catch (BufferPipe.ReaderClosedException e){
							//ignore
						} catch (IOException e) {
							LOGGER.error("Error closing writing resource stream.", e);
							finished = false;
						}
						if (!finished){
							if (outpipe.getGetStatus() != BufferPipe.READ_PIPE_CLOSED){
								LOGGER.error("Put side closed with error status " + outpipe.getGetStatus());
							}
							outpipe.setPutStatus(BufferPipe.NOT_GOOD_CLOSE);
						} else {
							outpipe.setPutStatus(BufferPipe.GOOD_CLOSE);
						}
					}
					
				}
				
			};
			
		}
		saveThread.start();
	}

	/**
	 * Returns true only at end of data. An exhausted buffer goes back to the free list before the
	 * next full one is taken. While the put status is NOT_CLOSED, an empty getFull result is
	 * retried unless the thread is interrupted. Any status other than NOT_CLOSED or GOOD_CLOSE
	 * becomes an IOException.
	 */
	private boolean getBuffer() throws IOException {
		if(eofRead){
			return true;
		}
		if (readBuffer == null || !readBuffer.hasRemaining()){
			if (readBuffer != null) {
				pipe.putFree(readBuffer);
				readBuffer = null;
			}
			for(;;){
				final int pipeStatus = pipe.getPutStatus();
				switch (pipeStatus) {
					case BufferPipe.NOT_CLOSED:
						readBuffer = pipe.getFull(-1);
						if (readBuffer != null) {
							return false;
						}
						if (Thread.currentThread().isInterrupted()) {
							throw new InterruptedIOException();
						}
						break;
					case BufferPipe.GOOD_CLOSE:
						eofRead = true;
						return true;
					default:
						LOGGER.error("Save of resource terminated early with status " + pipeStatus);
						throw new IOException("Save of resource terminated early with status " + pipeStatus);
				}
			}
		}
		return false;
	}

	
	@Override
	public int read() throws IOException {
		try {
			if (getBuffer()) {
				return -1;
			}
			try {
				charsRead += 1;
				return readBuffer.get();
			} finally {
				// Runs in finally, so a buffer emptied by this character goes back to the writer
				// at once.
				returnEmptyBuffer();
			}
		} catch (final IOException e) {
			// Marking the get status lets the writer thread's putBuffer drop its remaining output
			// instead of queuing it.
			pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
			throw e;
		}
	}

	private void returnEmptyBuffer() {
		if (readBuffer != null && !readBuffer.hasRemaining()){
			pipe.putFree(readBuffer);
			readBuffer = null;
		}
	}
	
	@Override
	public int read(final char[] cbuf, int off, int len) throws IOException {
		try {
			if (getBuffer()){
				return -1;
			}
			int read = 0;
			// Keeps pulling buffers until len is satisfied or the data ends, so the call may block
			// for several writer buffers; len 0 returns 0.
			while (len > 0 && !getBuffer()){
				final int copyAmount = Math.min(len, readBuffer.remaining());
				readBuffer.get(cbuf, off, copyAmount);
				off += copyAmount;
				len -= copyAmount;
				read += copyAmount;
			}
			returnEmptyBuffer();
			charsRead += read;
			return read;
		} catch (final IOException e) {
			pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
			throw e;
		}
	}

	@Override
	public int read(CharBuffer target) throws IOException {
		try {
			if (getBuffer()) {
				return -1;
			}
			int read = 0;
			while (!getBuffer()){
				// A result of 0 means target has no room left, which ends the loop.
				final int copyAmount = readBuffer.read(target);
				if (copyAmount == -1){
					continue;
				} else if (copyAmount == 0){
					break;
				} else {
					read += copyAmount;
				}
			}
			returnEmptyBuffer();
			charsRead += read;
			return read;
		} catch (final IOException e) {
			pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
			throw e;
		}
	}

	
	@Override
	public void close() throws IOException {
		if (pipe != null){
			try {
				// Acts only while the get status is still NOT_CLOSED; a repeated close finds pipe
				// null and does nothing.
				if (pipe.getGetStatus() == BufferPipe.NOT_CLOSED) {
					if (!eofRead){
						if (LOGGER.isInfoEnabled()){
							// The RuntimeException is logged only to record the caller's stack.
							// READ_PIPE_CLOSED makes the writer stop with ReaderClosedException.
							LOGGER.info("Read side closed before reading all of the data.", new RuntimeException());
						}
						pipe.setGetStatus(BufferPipe.READ_PIPE_CLOSED);
					} else {
						if (pipe.getPutStatus() != BufferPipe.GOOD_CLOSE) {
							LOGGER.error("Read side closed with error due to put site closed with " + pipe.getPutStatus());
							pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
						} else {
							pipe.setGetStatus(BufferPipe.GOOD_CLOSE);
						}
					}
					for(;;) {
						try {
							// Waits up to one minute per attempt and retries only when
							// interrupted; after a timeout it only warns and goes on with the
							// status checks.
							saveThread.join(60000);
						} catch (final InterruptedException e){
							// retry the join
							continue;
						}
						if (saveThread.isAlive()) {
							LOGGER.warn("Save resource thread wouldn't finish in one minute time");
						}
						if (pipe.getGetStatus() != BufferPipe.GOOD_CLOSE && pipe.getGetStatus() != BufferPipe.READ_PIPE_CLOSED){
							LOGGER.error("Save resource Inputstream did not close successfully");
							throw new IOException("Save resource Inputstream did not close successfully");
						}
						if (pipe.getGetStatus() == BufferPipe.READ_PIPE_CLOSED){
							return;
						}
						// A count mismatch is logged, not thrown.
						if(charsWritten != charsRead){
							LOGGER.error("Full amount not read: written="+charsWritten + " read=" + charsRead);
						}
						return;
					}
				}
			} finally {
				// Cleared in finally so buffers and the thread can be released even when the close
				// throws.
				saveThread = null;
				pipe = null;
				readBuffer = null;
			}
		}
	}

}
