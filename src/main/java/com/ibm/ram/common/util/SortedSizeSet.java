package com.ibm.ram.common.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * TreeSet capped at maxSize that keeps the smallest elements by its ordering and drops larger
 * ones.
 */
public class SortedSizeSet<E> extends TreeSet<E> {

	private static final long serialVersionUID = 1787312790089341198L;
	
	private int maxSize;
	
	public SortedSizeSet( int maxSize ) {
		super();
		setMaxSize( maxSize );
	}

	public SortedSizeSet(int maxSize, Comparator<? super E> c) {
		super(c);
		setMaxSize(maxSize);
	}
	
	/**
	 * Set the Maximum Size of the set.
	 */
	public void setMaxSize( int maxSize ) {
		this.maxSize = maxSize;
		// Lowering the limit removes the largest elements at once.
		trimTo();
	}
	
	/**
	 * Trim the set to the maxSize
	 */
	private void trimTo() {
		while( size() > maxSize ) {
			remove( last() ); // Remove the last item in the sorted list.
		}	
	}
	
	/**
	 * Get the MaxSize of the set.
	 */
	public int getMaxSize() {
		return this.maxSize;
	}
	
	/**
	 * Compare a and b using the set's Comparator, or natural ordering if there is none.
	 * @param a	 - SortedSizeSet element
	 * @param b  - Element comparing against a
	 * @return	 - Results of a.compareTo( b )
	 */
	@SuppressWarnings( "unchecked" )
	private int compare( E a, E b ) {
		
		Comparator<? super E> comparator = this.comparator();
		
		return comparator == null ? ((Comparable<Object>)a).compareTo(b) : comparator.compare(a, b);	
	}

	@Override
	public boolean add( E o ) {
		trimTo();
		
		// At capacity, o is kept only if it sorts strictly before the current last element and is
		// not already held. For example, with max 2 and {1,3}, adding 2 evicts 3, while adding 5
		// or 1 returns false.
		if( size() == maxSize ) {
			E e = last();
			if( compare( e, o ) <= 0 || contains( o ) ) { 
				return false;
			} else { // New element is "Less" so remove the current element to make room
				remove( last() );
			}
		}

		return super.add( o );
	}

	@Override
	public boolean addAll( Collection<? extends E> c ) {
		boolean b = false;
		for( E e : c ) {
			// Each element goes through the capped add rather than TreeSet's bulk insert. The
			// result is true if any element was accepted.
			b |= add( e );  // Add until we are done or hit the maxSize  
		}
		
		return b;
	}
	
	public boolean isFull(){
		if(size() >= maxSize){
			return true;
		}
		return false;
	}
	
}
