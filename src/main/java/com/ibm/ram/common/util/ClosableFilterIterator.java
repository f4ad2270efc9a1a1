package com.ibm.ram.common.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Filters the wrapped iterator with isValidNext and converts each accepted element with next(I).
 * Closing also closes the wrapped iterator.
 */
public abstract class ClosableFilterIterator<E,I> implements ClosableIterator<E> {

    protected ClosableIterator<? extends I> itr;

    private boolean nextSet;
    private E nextE;

    public ClosableFilterIterator(ClosableIterator<? extends I> itr) {
        super();
        this.itr = itr;
    }
    /**
     * Implements the IterableIterator functions. 
     */
    public Iterator<E> iterator() {
        return this;
    }
    
    public void close()
    {
    	itr.close();
    	// Drops the held look-ahead element so it is not returned after close.
    	nextSet = false;
    	nextE = null;
    }

    /**
     * Looks ahead: pulls until an element passes, converts it once and holds it. Repeated calls
     * then consume nothing more.
     */
    public boolean hasNext() {
        if(nextSet)
            return true;
        while(itr.hasNext()) {
            I next = itr.next();
            if(isValidNext(next)) {
                nextSet = true;
                nextE = next(next);
                return true;
            }
        }
        return false;
    }

    /**
     * The finally block clears the held element so the following call looks ahead again.
     */
    public final E next() {
        if(hasNext()) {
            try {
                return nextE;
            } finally {
                nextE = null;
                nextSet = false;
            }
        }else {
            throw new NoSuchElementException();
        }
    }
    
    /**
     * Transforms the given object to the next.
     * @param object
     * @return
     */
    protected abstract E next(I object);
    
    /**
     * Checks if the given object is valid for iteration.
     * Order of invocation being:
     * 
     * do {
     * 	object = itr.next();
     * } while (!isValidNext(object));
     * 
     * 
     * @param object
     * @return
     */
    protected boolean isValidNext (I object)
    {
        return true;
    }

    public void remove() {
        itr.remove();
    }
}
