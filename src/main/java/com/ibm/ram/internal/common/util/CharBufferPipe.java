/*
 * BufferPipe of heap CharBuffers: each pooled buffer holds buffersize chars, and the queues are
 * CharBuffer arrays.
 */
package com.ibm.ram.internal.common.util;

import java.nio.CharBuffer;

public class CharBufferPipe extends BufferPipe<CharBuffer> {
    
    public CharBufferPipe(int buffersize, int maxBufferCount) {
        super(buffersize, maxBufferCount);
    }

    @Override
    protected CharBuffer allocateBuffer(int buffersize2) {
        return CharBuffer.allocate(buffersize2);
    }

    @Override
    protected CharBuffer[] createBufferQueue(int queueSize) {
        return new CharBuffer[queueSize];
    }
}
