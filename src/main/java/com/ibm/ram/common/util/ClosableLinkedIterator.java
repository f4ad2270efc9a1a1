package com.ibm.ram.common.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A Closable linked iterator that will iterate over all the objects provided by
 * the <code>Iterator&lt;E&gt;</code>s provided given a single one at time.
 * 
 * If an iterator is also closable, it will be closed also when we go to the next.
 * 
 * @param <E>
 */
public abstract class ClosableLinkedIterator<E> implements ClosableIterator<E> {

	/**
	 * The iterator of the current iterator.
	 */
	private Iterator<E> currentItr;
	
	public ClosableLinkedIterator ()
	{
		// Starting empty makes the first hasNext ask getNextItr for the first real iterator.
		this.currentItr = EmptyIterator.emptyIterator();
	}
	
	/**
	 * closing() runs even if closing the current iterator throws.
	 */
	public void close(){
		try {
			if (currentItr instanceof ClosableIterator)
			{
				((ClosableIterator<?>)currentItr).close();
			}
		} finally {
			closing();
		}
	}
	
	/**
	 * Called always after the current iterator is closed.
	 */
	protected abstract void closing ();
	
	/**
	 * Refills the iterator.
	 * 
	 * @return the next iterator to continue iterating to, or null if there is none.
	 */
	protected abstract Iterator<E> getNextItr();
	
	private Iterator<E> nextItr ()
	{
		// Each finished iterator is closed before the next one is fetched.
		if (currentItr instanceof ClosableIterator)
		{
			((ClosableIterator<?>)currentItr).close();
		}
		currentItr = getNextItr();
		return currentItr;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean hasNext() {
		// Skips empty iterators. Stops once getNextItr returns null, after which hasNext stays
		// false.
		while (currentItr != null)
		{
			if (currentItr.hasNext())
			{
				return true;
			}
			//if iterator is finished, close it and provide the next.
			nextItr ();
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public E next() {
		// hasNext advances past finished iterators, so currentItr is the non-empty one here.
		if (currentItr == null || !hasNext())
		{
			throw new NoSuchElementException();
		} 
		return currentItr.next();
	}

	/**
	 * {@inheritDoc}
	 */
	public void remove() {
		/*
		 * remove from current.
		 * Notice that if the current iterator does not allow remove, then a new hasNext sequence could throw an exception. 
		 */
		if (currentItr != null)
			currentItr.remove();
		else
			throw new IllegalStateException();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Iterator<E> iterator() {
		return this;
	}
}
