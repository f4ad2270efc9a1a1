package com.ibm.ram.internal.common.util;

import org.eclipse.emf.ecore.resource.Resource;

public class ParallelOutputStreamInputStream extends BaseParallelOutputStreamInputStream<Thread> {

	/**
	 * Constructor.
	 * 
	 * @param runnable
	 *            a runnable that will write to the returned stream.
	 */
	public ParallelOutputStreamInputStream(OutputRunnable runnable) {
		super(runnable);
	}

	/**
	 * Constructor.
	 *
	 * @param res
	 *            a resource that will write its contents to the returned stream.
	 */
	public ParallelOutputStreamInputStream(Resource res) {
		super(res);
	}

	/**
	 * The thread starts at once, so the writer runs alongside whoever reads the stream.
	 */
	@Override
	protected Thread createThread(Runnable runnable, String name) {
		Thread thread = new Thread(runnable, name);
		thread.start();
		return thread;
	}

	@Override
	protected boolean isAlive(Thread thread) {
		return thread.isAlive();
	}

	/**
	 * Returns true only if the thread ended within the wait. A wait of 0 blocks until the thread
	 * ends.
	 */
	@Override
	protected boolean join(Thread thread, int milliseconds) throws InterruptedException {
		thread.join(milliseconds);
		return !thread.isAlive();
	}
}
