package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.jaxb.atom.FeedType;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.xml.bind.JAXBElement;

/**
 * The iterator is its own Iterable, so iterator() returns this same cursor. A second for-each sees
 * only the entries that are left unless reset() is called first.
 */
public class FeedIterator<T> implements Iterator<T>, Iterable<T> {

	private FeedType fFeed;
	private int fEntyPointer = 0;
	/**
	 * Current feed wrapped around the passed argument.
	 * @param feed the feed to iterate over
	 */
	public FeedIterator(FeedType feed){
		fFeed = feed;
	}
	
	public int getSize(){
		// A null feed or a null entry list counts as an empty feed.
		return fFeed != null && fFeed.getEntry() != null ? fFeed.getEntry().size() : 0;
	}
	
	/**
	 * Per @see Iterator
	 */
	public boolean hasNext() {
		if(fFeed != null && fFeed.getEntry() != null && fFeed.getEntry().size() > fEntyPointer){
			return true;
		}
		return false;
	}

	/**
	 * Per @see Iterator
	 */
	public T next() {
		if(!hasNext()){
			throw new NoSuchElementException("Reached the end of the feed");
		}
		// The pointer advances before the content is inspected, so an entry that throws here is
		// still consumed. Only the first JAXBElement in each entry's content is used.
		JAXBElement wrapper = getFirstJAXBElement(fFeed.getEntry().get(fEntyPointer++).getContent().getContent());
		if(wrapper == null){
			throw new RAMRuntimeException("Feed did not contain a JAXBElement as expected");
		} else {
			// Unchecked cast: because T is erased, a mismatched T fails with ClassCastException
			// where the caller uses the value, not here.
			return (T)wrapper.getValue();
		}
	}

	/**
	 * Throws an unsupported operation exception, since an entry cannot be 
	 * removed once it has been added to the feed.
	 */
	public void remove() {
		throw new java.lang.UnsupportedOperationException("Unmodifiable Collection");
	}
	/**
	 * Returns the underlying feed from the iterator. Recommended to not
	 * modify the feed after doing so. Behavior is not defined.
	 */
	public FeedType getFeed(){
		return fFeed;
	}
	
	/**
	 * Resets the pointer to the first item in the feed
	 */
	public void reset(){
		fEntyPointer = 0;
	}
	
	public java.util.Iterator<T> iterator() {
		return this;
	}
	
	
	private JAXBElement getFirstJAXBElement(List content){
		JAXBElement ret = null;
		if(content != null){
			Iterator iterator = content.iterator();
			while(iterator.hasNext()){
				Object object = iterator.next();
				if(object instanceof JAXBElement){
					ret = (JAXBElement) object;
					break;
				}
			}
		}
		return ret;
	}
	
	
}
