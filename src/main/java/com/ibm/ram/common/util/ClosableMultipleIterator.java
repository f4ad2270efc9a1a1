/*
 * Chains two iterators, yielding everything from itr1 and then from itr2. Each one is closed, if
 * it is closable, once it runs out or when close is called. The closedItr flags make each close
 * happen at most once, and they also tell next and remove which iterator is current.
 */
package com.ibm.ram.common.util;

import java.util.Iterator;

/**
 * Iterates over two iterators.
 * If these are ClosableIterators, also closes the first one when it goes to the second 
 */
public class ClosableMultipleIterator<E> implements ClosableIterator<E> {

	private final Iterator<E> itr1;
	private final Iterator<E> itr2;
	
	private boolean closedItr1;
	private boolean closedItr2;

	public ClosableMultipleIterator(Iterator<E> itr1, Iterator<E> itr2) {
		super();
		this.itr1 = itr1;
		this.itr2 = itr2;
	}

	public Iterator<E> iterator() {
		return this;
	}
	
	public void close()
	{
		// The finally block closes itr2 even if closing itr1 throws.
		try {
			close1();
		} finally {
			close2();
		}
	}
	
	private void close1() {
		if (!closedItr1) {
			closedItr1 = true;
			if (itr1 instanceof ClosableIterator) {
				((ClosableIterator<?>)itr1).close();
			}
		}
	}
	private void close2() {
		if (!closedItr2) {
			closedItr2 = true;
			if (itr2 instanceof ClosableIterator) {
				((ClosableIterator<?>)itr2).close();
			}
		}
	}

	public boolean hasNext() {
		if (!closedItr1) {
			if (itr1.hasNext()) {
				return true;
			}
			close1();
		}
		if (!closedItr2) { 
			if (itr2.hasNext()) {
				return true;
			}
			close2();
		}
		return false;
	}

	public E next() {
		// Reaches itr2 only after hasNext has found itr1 exhausted and closed it, so callers must
		// call hasNext before next.
		return !closedItr1 ? itr1.next() : itr2.next();
	}

	public void remove() {
		if (!closedItr1) {
			itr1.remove();
		} else {
			itr2.remove();
		}
	}
	
}
