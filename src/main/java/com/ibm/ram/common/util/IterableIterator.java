package com.ibm.ram.common.util;

import java.util.Iterator;

/**
 * An iterator that is its own Iterable, so it can be used in a for-each loop.
 * iterator() returns this.
 */
public interface IterableIterator<E> extends Iterator<E>, Iterable<E> {
}
