/*
 * Holds a group of Terms rendered as a SPARQL OPTIONAL block. It is a Node, so it can sit in a
 * Query beside plain Terms and Unions, and each List method forwards to one internal ArrayList.
 * optimize reorders the group in place so that non-wildcard equalities come first, and
 * Query.optimizeSlice calls it for every Optional it meets.
 */
package org.melmezo.asset.internal.query.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Clause - matches a collection of Terms OPTIONAL
 *
 */
public class Optional extends Node implements List<Term> {
    /**
     * Backing list for all the delegating List methods below.
     */
    private List<Term> nodes = new ArrayList<Term>();

    @Override
    public boolean add(final Term o) {
        return nodes.add(o);
    }

    @Override
    public void add(final int index, final Term element) {
        nodes.add(index, element);
    }

    @Override
    public boolean addAll(final Collection<? extends Term> c) {
        return nodes.addAll(c);
    }

    @Override
    public boolean addAll(final int index, final Collection<? extends Term> c) {
    	return nodes.addAll(index, c);
    }

    @Override
    public void clear() {
        nodes.clear();
    }

    @Override
    public boolean contains(final Object o) {
        return nodes.contains(o);
    }

    @Override
    public boolean containsAll(final Collection<?> c) {
        return nodes.containsAll(c);
    }

    @Override
    public Term get(final int index) {
        return nodes.get(index);
    }

    @Override
    public int indexOf(final Object o) {
        return nodes.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return nodes.isEmpty();
    }

    @Override
    public Iterator<Term> iterator() {
        return nodes.iterator();
    }

    @Override
    public int lastIndexOf(final Object o) {
        return nodes.lastIndexOf(o);
    }

    @Override
    public ListIterator<Term> listIterator() {
        return nodes.listIterator();
    }

    @Override
    public ListIterator<Term> listIterator(final int index) {
        return nodes.listIterator(index);
    }

    @Override
    public boolean remove(final Object o) {
        return nodes.remove(o);
    }

    @Override
    public Term remove(final int index) {
        return nodes.remove(index);
    }

    @Override
    public boolean removeAll(final Collection<?> c) {
        return nodes.removeAll(c);
    }

    @Override
    public boolean retainAll(final Collection<?> c) {
        return nodes.retainAll(c);
    }

    @Override
    public Term set(final int index, final Term element) {
        return nodes.set(index, element);
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public List<Term> subList(final int fromIndex, final int toIndex) {
        return nodes.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return nodes.toArray();
    }

    @Override
    public <T> T[] toArray(final T[] a) {
        return nodes.toArray(a);
    }

    /**
     * Move any positive equality to the front of the AND/OR list
     */
    public void optimize() {
        ArrayList<Term> results = new ArrayList<Term>(size());
        int first = 0;
        for (int i = 0; i < size(); ++i) {
            Term term = get(i);
            // An equality whose value ends in an asterisk followed by a closing quote counts as a
            // wildcard and keeps its place among the other terms; a value with a datatype set ends
            // in the xsd suffix, so it never matches this test.
            if (term.getOperatorKind() == OperatorKind.Equal && !term.getValue().endsWith("*\"")) {
                // first counts the equalities placed so far, so they keep their relative order at
                // the front; e.g. [a<1, b="x", c="y*", d="z"] becomes [b="x", d="z", a<1, c="y*"].
                results.add(first++, term);
            } else {
                results.add(term);
            }
        }
        // Clearing and re-adding keeps the same backing list rather than replacing the field.
        clear();
        addAll(results);
    }

    @Override
    public String toString() {
        // Uses the list's own toString, e.g. " OPTIONAL { [a = "x", b < 2] } ", brackets and
        // padding spaces included.
        return String.format(" OPTIONAL { %s } ", nodes);
    }
}
