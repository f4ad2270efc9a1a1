package com.ibm.ram.common.util;

import java.util.Iterator;

/**
 * Wraps a standard iterator into a closable
 * iterator.  An example of its used as follows:<br>
 * <br><p>
 * <code>
 * Collection c = ...;<br>
 * // acts like c.iterator<br>
 * for (Object o: ClosableCollectionIterator.wrapper(c.iterator())) {<br>
 * 	&nbsp;&nbsp;&nbsp;&nbsp;// ...<br>
 * }<br>
 * </code></p>
 *
 * @param <E>
 */
public class ClosableCollectionIterator<E> implements ClosableIterator<E> {

	private final Iterator<E> itr;
	
	/**
	 * Creates a closable iterator from an iterator.
	 * 
	 * @param itr
	 * @return the wrapping closable iterator
	 */
	public static <T> ClosableCollectionIterator<T> wrapper(Iterator<T> itr) {
		return new ClosableCollectionIterator<T>(itr);
	}
	
	/**
	 * Wraps an iterator into a closable iterator
	 * 
	 * @param itr
	 */
	public ClosableCollectionIterator(Iterator<E> itr) {
		this.itr = itr;
	}
	
	@Override
	public Iterator<E> iterator() {
		// Returns itself, so it can be iterated only once; a second for-each sees only the
		// remaining elements.
		return this;
	}

	@Override
	public void close() {
	}

	@Override
	public boolean hasNext() {
		return itr.hasNext();
	}

	@Override
	public E next() {
		return itr.next();
	}

	@Override
	public void remove() {
		itr.remove();
	}

}
