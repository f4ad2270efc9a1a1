/*
 * Adds a close operation to IterableIterator; the implementations here close the iterators they
 * wrap.
 */
package com.ibm.ram.common.util;

public interface ClosableIterator<E> extends IterableIterator<E> {

	public void close();
}
