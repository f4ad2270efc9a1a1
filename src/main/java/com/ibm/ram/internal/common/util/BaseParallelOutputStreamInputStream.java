/*
 * Turns a producer that writes to an OutputStream into an InputStream that another thread reads.
 * The producer runs on a thread obtained from createThread and writes into 1000-byte ByteBuffers
 * taken from a ByteBufferPipe that allocates at most two of them. Read calls drain the filled
 * buffers and hand them back as free. Each side reports how it ended through the pipe: the writer
 * sets the put status when the producer returns, and the reader sets the get status on close or on
 * a read failure. close then waits for the writer thread, checks both statuses, compares byte
 * counts and drops the pipe. Subclasses choose the thread type T and how it is joined and tested
 * for liveness.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.UtilitiesCommon;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class BaseParallelOutputStreamInputStream<T> extends InputStream {
    private static Logger LOGGER = Logger.getLogger(BaseParallelOutputStreamInputStream.class);
    /**
     * Shared by the writer thread and the reader. It is set to null by close, which makes later
     * close calls return at once.
     */
    private ByteBufferPipe pipe;
    /**
     * Handle from createThread, joined and tested by close.
     */
    private T saveThread;
    /**
     * Updated only by the writer thread, while bytesRead is updated only by the reader. Both start
     * at -1, so equal totals compare equal in close.
     */
    private long bytesWritten = -1;
    private long bytesRead = -1;
    /**
     * Buffer currently being drained by the reader. It goes back to the free queue as soon as it
     * is empty.
     */
    private ByteBuffer readBuffer;
    /**
     * Latched once the writer has closed with GOOD_CLOSE and every full buffer has been consumed.
     * After that, getBuffer reports end of stream without touching the pipe.
     */
    private boolean eofRead;
    
    /**
     * Producer callback. run receives the pipe-backed stream on the writer thread. An empty
     * getThreadName result is replaced by a default name.
     */
    public interface OutputRunnable {
        void run(OutputStream os) throws IOException;
        
        String getThreadName();
    }

    /**
     * Saves an EMF Resource with empty save options, and puts the resource URI in the thread name.
     */
    public BaseParallelOutputStreamInputStream(final Resource res) {
        this(new OutputRunnable() {
            public void run(OutputStream os) throws IOException {
                res.save(os, Collections.emptyMap());
            }
            
            public String getThreadName() {
                return new StringBuilder("Save Resource \"").append(res.getURI()).append("\"").toString();
            }
        });
    }

    public BaseParallelOutputStreamInputStream(final OutputRunnable runnable) {
        super();
        // With 1000-byte buffers and at most two allocated, the writer can be at most about 2000
        // bytes ahead of the reader before getFree blocks.
        pipe = new ByteBufferPipe(1000, 2);

        String tname = runnable.getThreadName();
        if (UtilitiesCommon.isEmptyString(tname)) {
            tname = "Parallel Output stream thread.";
        }
        saveThread = createThread(new Runnable() {
            // The writer keeps its own reference to the pipe, because close sets the field to
            // null.
            final ByteBufferPipe outPipe = pipe;

            public void run() {
                // Fills one buffer at a time and hands each full or flushed buffer to the reader.
                OutputStream os = new OutputStream() {
                    private ByteBuffer writeBuffer;

                    // Blocks until a free buffer exists. A null result means the reader stopped or
                    // the wait was cut short. READ_PIPE_CLOSED becomes ReaderClosedException,
                    // which the writer loop logs only at info level; any other status becomes a
                    // plain IOException.
                    private void getBuffer() throws IOException {
                        if (writeBuffer != null) {
                            return;
                        }
                        writeBuffer = outPipe.getFree(-1);
                        if (writeBuffer == null) {
                            if (outPipe.getGetStatus() == BufferPipe.READ_PIPE_CLOSED) {
                                throw new BufferPipe.ReaderClosedException(
                                        "Reader closed without error before reading all of the data.");
                            } else {
                                LOGGER.error(new StringBuilder(
                                    "Read side of parallel output prematurely closed with status ")
                                    .append(outPipe.getGetStatus()).toString());
                                throw new IOException(new StringBuilder(
                                    "Read side of parallel output prematurely closed with status ")
                                    .append(outPipe.getGetStatus()).toString());
                            }
                        }
                    }

                    private void putBuffer() {
                        // An empty buffer is never sent, so a flush or close with nothing pending
                        // sends nothing.
                        if ((writeBuffer == null) || (writeBuffer.position() == 0)) {
                            return;
                        }
                        // Data is passed on only while the reader is open. Otherwise the buffer is
                        // recycled so the pool count stays bounded.
                        if (outPipe.getGetStatus() == BufferPipe.NOT_CLOSED) {
                            // flip sets the limit to the bytes written and the position to 0 for
                            // the reader. For example, a full buffer adds 1000 to bytesWritten.
                            writeBuffer.flip();
                            bytesWritten += writeBuffer.limit();
                            outPipe.putFull(writeBuffer);
                        } else {
                            outPipe.putFree(writeBuffer);
                        }
                        // Clearing the reference makes the next write fetch a fresh buffer.
                        writeBuffer = null;
                    }

                    @Override
                    public void write(int b) throws IOException {
                        getBuffer();
                        writeBuffer.put((byte) b);
                        if (!writeBuffer.hasRemaining()) {
                            putBuffer();
                        }
                    }

                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        // Splits the array across buffers. For example, len 2500 into empty
                        // buffers copies 1000, 1000 and 500. The last 500 wait in the buffer until
                        // more writes, a flush or close.
                        while (len > 0) {
                            getBuffer();
                            int copyAmount = Math.min(writeBuffer.remaining(), len);
                            writeBuffer.put(b, off, copyAmount);
                            off += copyAmount;
                            len -= copyAmount;
                            if (!writeBuffer.hasRemaining()) {
                                putBuffer();
                            }
                        }
                    }

                    @Override
                    public void flush() throws IOException {
                        putBuffer();
                        super.flush();
                    }

                    @Override
                    public void close() throws IOException {
                        // Ships the final partial buffer. It is called from the finally block
                        // below, so the tail reaches the reader even after a failure.
                        putBuffer();
                        super.close();
                    }
                };
                // Becomes true only if the producer returns normally. It decides between
                // GOOD_CLOSE and NOT_GOOD_CLOSE.
                boolean finished = false;
                try {
                    runnable.run(os);
                    finished = true;
                } catch (BufferPipe.ReaderClosedException e) {
                    LOGGER.info(e.getMessage());
                } catch (IOException e) {
                    LOGGER.error("Error writing resource.", e);
                } catch (RuntimeException e) {
                    LOGGER.error("Error writing resource.", e);
                } finally {
                    try {
                        // A failure while sending the last buffer downgrades an otherwise good run
                        // to NOT_GOOD_CLOSE.
                        os.close();
                    } catch (BufferPipe.ReaderClosedException e) {
                        // Ignore this error
                    } catch (IOException e) {
                        LOGGER.error("Error closing writing resource stream.", e);
                        finished = false;
                    }
                    // The status is set after the final putFull. With GOOD_CLOSE, getPutStatus
                    // keeps reporting NOT_CLOSED until every full buffer is taken, so the reader
                    // sees all the data before the end. setPutStatus also wakes a reader blocked
                    // in getFull.
                    if (!finished) {
                        // No error is logged when the reader closed early on purpose.
                        if (outPipe.getGetStatus() != BufferPipe.READ_PIPE_CLOSED) {
                            LOGGER.error(new StringBuilder("Put side closed with error ")
                                .append(outPipe.getGetStatus()).toString());
                        }
                        outPipe.setPutStatus(BufferPipe.NOT_GOOD_CLOSE);
                    } else {
                        outPipe.setPutStatus(BufferPipe.GOOD_CLOSE);
                    }
                }
            }

        }, tname);
    }

    /**
     * close passes the returned handle to join and isAlive.
     */
    protected abstract T createThread(Runnable runnable, String tname);
    protected abstract boolean isAlive(T thread);
    /**
     * Waits up to timeout milliseconds. close ignores the boolean result.
     */
    protected abstract boolean join(T thread, int timeout) throws InterruptedException;
    
    /**
     * Returns true at end of stream and false once readBuffer holds bytes. An emptied buffer is
     * recycled first. The loop then re-checks the status after each empty wake-up, which a status
     * change or an interrupt can cause.
     */
    private boolean getBuffer() throws IOException {
        if (eofRead) {
            return true;
        }
        if (readBuffer != null && readBuffer.hasRemaining()) {
            return false;
        }
        if (readBuffer != null) {
            pipe.putFree(readBuffer);
            readBuffer = null;
        }
        while (true) {
            int pipeStatus = pipe.getPutStatus();
            switch (pipeStatus) {
            case BufferPipe.NOT_CLOSED:
                readBuffer = pipe.getFull(-1);
                if (readBuffer != null) {
                    return false;
                }
                // An interrupt ends the queue wait with the flag still set, and each further wait
                // would throw at once. This check turns that case into InterruptedIOException
                // instead of retrying.
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedIOException();
                }
                break;
            // Reached only after the queue is drained, because getPutStatus hides GOOD_CLOSE while
            // full buffers remain.
            case BufferPipe.GOOD_CLOSE:
                eofRead = true;
                return true;
            default:
                LOGGER.error(new StringBuilder("Save of resource terminated early with status ")
                    .append(pipeStatus).toString());
                throw new IOException(
                        new StringBuilder("Save of resource terminated early with status ")
                            .append(pipeStatus).toString());
            }
        }
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException {
        try {
            if (getBuffer()) {
                return -1;
            }
            try {
                bytesRead += 1;
                // Masking gives 0 to 255, so a stored byte of -1 returns 255 rather than end of
                // stream.
                return readBuffer.get() & 0xFF;
            } finally {
                // Returns the buffer as soon as its last byte is taken, so the writer can reuse
                // it.
                returnEmptyBuffer();
            }
        } catch (IOException e) {
            // Marks the get side NOT_GOOD_CLOSE. That makes the writer's getFree return null and
            // stop, and makes a later close skip its checks.
            pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
            throw e;
        }
    }

    private void returnEmptyBuffer() {
        if (readBuffer != null && !readBuffer.hasRemaining()) {
            pipe.putFree(readBuffer);
            readBuffer = null;
        }
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            // -1 is returned only when nothing at all is left. At end of stream inside the loop,
            // the partial count is returned instead.
            if (getBuffer()) {
                return -1;
            }
            int read = 0;
            // Blocks for more buffers until len is filled or the stream ends. For example, len
            // 1500 takes 1000 from one buffer, then waits for the next and takes 500. len 0
            // returns 0 unless already at the end.
            while (len > 0) {
                if (getBuffer()) {
                    break;
                }
                int copyAmount = Math.min(len, readBuffer.remaining());
                readBuffer.get(b, off, copyAmount);
                off += copyAmount;
                len -= copyAmount;
                read += copyAmount;
            }
            returnEmptyBuffer();
            bytesRead += read;
            return read;
        } catch (IOException e) {
            pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
            throw e;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.InputStream#close()
     */
    @Override
    public void close() throws IOException {
        // The pipe is null once closed, so a repeated close does nothing.
        if (pipe == null) {
            return;
        }
        try {
            // A status already set, for example by a read failure, skips the join and the checks;
            // the finally block still releases the fields.
            if (pipe.getGetStatus() != BufferPipe.NOT_CLOSED) {
                return;
            }
            // Stopping before the end sets READ_PIPE_CLOSED, which makes the writer's next
            // getBuffer throw ReaderClosedException. The RuntimeException is logged only to record
            // the caller's stack trace.
            if (!eofRead) {
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Read side closed before reading all of the data.",
                                    new RuntimeException());
                }
                pipe.setGetStatus(BufferPipe.READ_PIPE_CLOSED);
            } else if (pipe.getPutStatus() != BufferPipe.GOOD_CLOSE) {
                LOGGER.error(new StringBuilder(
                    "Read side closed with error due to put site closed with ")
                    .append(pipe.getPutStatus()).toString());
                pipe.setGetStatus(BufferPipe.NOT_GOOD_CLOSE);
            } else {
                pipe.setGetStatus(BufferPipe.GOOD_CLOSE);
            }
            // The loop repeats only when join is interrupted, and then retries with a full
            // 60-second wait. A thread still alive afterwards only produces a warning.
            while (true) {
                try {
                    join(saveThread, 60000);
                } catch (InterruptedException e) {
                    continue;
                }
                if (isAlive(saveThread)) {
                    LOGGER.warn("Save resource thread wouldn't finish in one minute time");
                }
                // NOT_GOOD_CLOSE, set just above, ends here with an IOException.
                if (pipe.getGetStatus() != BufferPipe.GOOD_CLOSE
                                && pipe.getGetStatus() != BufferPipe.READ_PIPE_CLOSED) {
                    LOGGER.error("Save resource Inputstream did not close successfully");
                    throw new IOException("Save resource Inputstream did not close successfully");
                }
                // The count check is skipped for an early close, because data was left unread on
                // purpose. A mismatch is only logged.
                if ((pipe.getGetStatus() != BufferPipe.READ_PIPE_CLOSED)
                                && (bytesWritten != bytesRead)) {
                    LOGGER.error(new StringBuilder("Full amount not read: written=")
                        .append(bytesWritten).append(" read=").append(bytesRead).toString());
                }
                break;
            }
        } finally {
            // Released even when an exception is thrown, so any later close is a no-op.
            saveThread = null;
            pipe = null;
            readBuffer = null;
        }
    }
}
