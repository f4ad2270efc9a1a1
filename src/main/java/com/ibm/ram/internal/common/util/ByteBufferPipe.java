/*
 * BufferPipe of heap ByteBuffers: each pooled buffer holds buffersize bytes, and the queues are
 * ByteBuffer arrays.
 */
package com.ibm.ram.internal.common.util;

import java.nio.ByteBuffer;

public class ByteBufferPipe extends BufferPipe<ByteBuffer> {

    public ByteBufferPipe(int buffersize, int maxBufferCount) {
        super(buffersize, maxBufferCount);
    }

    @Override
    protected ByteBuffer allocateBuffer(int buffersize2) {
        return ByteBuffer.allocate(buffersize2);
    }

    @Override
    protected ByteBuffer[] createBufferQueue(int queueSize) {
        return new ByteBuffer[queueSize];
    }
}
