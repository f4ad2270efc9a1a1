/*
 * Supplies one shared, stateless iterator over no elements; emptyIterator casts that single
 * instance to any element type, which works because next never returns an element.
 */
package com.ibm.ram.common.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over no elements.
 */
public class EmptyIterator<E> implements Iterator<E> {

	private static final EmptyIterator<Object> INSTANCE = new EmptyIterator<Object>();

	private EmptyIterator() {
	}

	/**
	 * @return the shared iterator over no elements
	 */
	@SuppressWarnings("unchecked")
	public static <E> Iterator<E> emptyIterator() {
		return (Iterator<E>) INSTANCE;
	}

	public boolean hasNext() {
		return false;
	}

	public E next() {
		throw new NoSuchElementException();
	}

	public void remove() {
		// Iterator's contract throws this when remove comes before a successful next, and next
		// here never succeeds.
		throw new IllegalStateException();
	}
}
