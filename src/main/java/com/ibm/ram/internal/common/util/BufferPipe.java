/*
 * Passes a bounded pool of NIO buffers between a producer thread and a consumer thread through two
 * queues. The producer takes buffers with getFree, fills them and hands them over with putFull.
 * The consumer takes them with getFull and recycles them with putFree. At most maxBufferCount
 * buffers of buffersize elements are allocated, so a producer that runs ahead blocks in getFree.
 * Each side's closing status is guarded by the monitor of the queue the other side waits on, so a
 * status change wakes a blocked peer. Subclasses supply the buffer and array allocation.
 */
package com.ibm.ram.internal.common.util;

import java.io.IOException;
import java.nio.Buffer;

public abstract class BufferPipe<B extends Buffer> {
    private final int buffersize;

    private final int maxBufferCount;

    /**
     * Counts buffers created by getFree, and never exceeds maxBufferCount.
     */
    private int bufferAllocatedCount;
    
    /**
     * NOT_CLOSED means a side is open. The other three values are end states.
     */
    public static final int GOOD_CLOSE = 0;

    public static final int NOT_GOOD_CLOSE = -23;

    /**
     *Pipe has been close due to input/output stream being closed before reading all of the data.
     */
    public static final int READ_PIPE_CLOSED = -24;

    public static final int NOT_CLOSED = -1;

    /**
     * The producer's status, guarded by fullBufferQ.
     */
    private int putClosed = NOT_CLOSED;

    /**
     * The consumer's status, guarded by freeBufferQ.
     */
    private int getClosed = NOT_CLOSED;

    private Queue freeBufferQ = new Queue();

    private Queue fullBufferQ = new Queue();

    /**
     * Ring buffer in which nextGet == nextPut means empty. Its monitor also serves for waiting and
     * status notification.
     */
    private class Queue {
        private B[] queue;

        private int nextGet;

        private int nextPut;

        public Queue() {
            super();
            queue = createBufferQueue(2);
        }

        public synchronized void notifyQueue() {
            notifyAll();
        }

        public synchronized int size() {
            // For example, length 4 with nextGet 3 and nextPut 1 gives 4 - 3 + 1 = 2.
            return (nextPut >= nextGet) ? nextPut - nextGet : queue.length - nextGet + nextPut;
        }

        public synchronized B get(long wait) {
            // wait 0 polls without blocking, -1 waits until notified, and a positive value waits
            // up to that many milliseconds. The queue is checked only once after waking, so
            // callers must handle null.
            if (nextGet == nextPut && wait != 0) {
                while (true) {
                    try {
                        if (wait == -1) {
                            wait();
                        } else {
                            wait(wait);
                        }
                        break;
                    } catch (InterruptedException e1) {
                        // An interrupt ends the wait and stays set for the caller.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            if (nextGet != nextPut) {
                B buf = queue[nextGet++];
                if (nextGet >= queue.length) {
                    nextGet = 0;
                }
                return buf;
            }
            return null;
        }

        public synchronized void put(B buf) {
            queue[nextPut++] = buf;
            if (nextPut >= queue.length) {
                nextPut = 0;
            }
            // Filling the last slot makes nextPut catch nextGet, which would read as empty, so the
            // array doubles and is unwrapped to start at 0. For example, with length 2, nextGet 1
            // and slots 1 then 0 filled, the new array holds them at 0 and 1, with nextPut 2.
            if (nextPut == nextGet) {
                B[] newQ = createBufferQueue(queue.length * 2);
                int bufcnt = queue.length - nextGet;
                System.arraycopy(queue, nextGet, newQ, 0, bufcnt);
                System.arraycopy(queue, 0, newQ, bufcnt, nextPut);
                nextPut = queue.length;
                nextGet = 0;
                queue = newQ;
            }
            // Wakes threads waiting on this queue for a buffer or a status change.
            notifyAll();
        }
    };
    
    /**
     * Tells the producer that the consumer closed before taking all the data, as distinct from
     * other I/O errors.
     */
    public static class ReaderClosedException extends IOException {
        private static final long serialVersionUID = 1L;

        public ReaderClosedException(String message) {
            super(message);
        }
        
    }
    
    protected abstract B[] createBufferQueue(int queueSize);


    public BufferPipe(int buffersize, int maxBufferCount) {
        super();
        this.buffersize = buffersize;
        this.maxBufferCount = maxBufferCount;
        // A count of 0 or less is rejected.
        if (maxBufferCount < 1) {
            throw new IllegalArgumentException(new StringBuilder(
                "Buffer count must be at least one. (").append(maxBufferCount).append(')')
                .toString());
        }
    }

    public int getPutStatus() {
        synchronized (fullBufferQ) {
            // GOOD_CLOSE reads as NOT_CLOSED while full buffers remain, so the consumer drains
            // them first. Any other status is reported at once, even with data pending.
            if (putClosed != GOOD_CLOSE || fullBufferQ.size() <= 0) {
                return putClosed;
            } else {
                return NOT_CLOSED;
            }
        }
    }

    public int getGetStatus() {
        synchronized (freeBufferQ) {
            return getClosed;
        }
    }

    public void setPutStatus(int status) {
        synchronized (fullBufferQ) {
            putClosed = status;
            // Wakes a consumer blocked in getFull.
            fullBufferQ.notifyQueue();
        }
    }

    public void setGetStatus(int status) {
        synchronized (freeBufferQ) {
            getClosed = status;
            // Wakes a producer blocked in getFree.
            freeBufferQ.notifyQueue();
        }
    }


    protected abstract B allocateBuffer(int buffersize2);
    

    /**
     * First polls the free queue without blocking, then allocates a buffer if under the cap, and
     * only then waits on the free queue. It returns null once the consumer has closed, or when the
     * wait ends without a buffer.
     */
    public B getFree(long wait) {
        B buff;
        synchronized (freeBufferQ) {
            buff = freeBufferQ.get(0);
            if (getGetStatus() != NOT_CLOSED) {
                return null;
            }
        }
        if (buff == null && bufferAllocatedCount < maxBufferCount) {
            buff = allocateBuffer(buffersize);
            bufferAllocatedCount++;
        }
        if (buff == null) {
            synchronized (freeBufferQ) {
                if (getGetStatus() == NOT_CLOSED) {
                    buff = freeBufferQ.get(wait);
                }
            }
        }
        return buff;
    }

    /**
     * Sets the put status, then waits at most once, up to wait, for a change on the free queue. It
     * returns the consumer status found at that point.
     */
    public int waitForGetClose(long wait, int closeStatus) {
        setPutStatus(closeStatus);
        synchronized (freeBufferQ) {
            if (getGetStatus() == NOT_CLOSED) {
                freeBufferQ.get(wait);
            }
            return getGetStatus();
        }
    }

    public void putFull(B buff) {
        fullBufferQ.put(buff);
    }

    public B getFull(long wait) {
        synchronized (fullBufferQ) {
            // Returns null at once when the producer status is anything but NOT_CLOSED, including
            // GOOD_CLOSE after draining.
            return (getPutStatus() == NOT_CLOSED) ? fullBufferQ.get(wait) : null;
        }
    }

    public void putFree(B buff) {
        // clear resets the position to 0 and the limit to capacity, so the next writer starts
        // empty. The old contents are not erased.
        buff.clear();
        freeBufferQ.put(buff);
    }
}
