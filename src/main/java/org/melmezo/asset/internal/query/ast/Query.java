/*
 * Holds the top-level conditions of a query in order (Terms, Optional groups and Union separators)
 * plus sort, limit and offset settings. optimize splits the list at each Union and reorders each
 * segment through optimizeSlice, which moves non-wildcard equality Terms to the segment front and
 * optimizes Optional groups in place, so Union markers keep their positions.
 * getDistinctPropertyNames and hasUnion only read the list.
 */
package org.melmezo.asset.internal.query.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * A Sparql query consisting of a collection of Terms
 *
 */
public class Query extends ArrayList<Node> {
	private static final long serialVersionUID = 8567507489838703748L;

    public enum SortOrder {ASC, DESC};

    /**
     * A null sort property means no sort was set; a limit of 0 means no limit.
     */
    public static final String SORT_ORDER_UNSPECIFIED = null;
    public static final int LIMIT_UNLIMITED = 0;
    private String sortProperty = SORT_ORDER_UNSPECIFIED;
    private SortOrder sortOrder = SortOrder.ASC;
    private int limit = LIMIT_UNLIMITED;
    private int offset = 0;


	public String getSortProperty() {
		return sortProperty;
	}

	public void setSortProperty(String sortProperty) {
		this.sortProperty = sortProperty;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

    /**
     * Gives the name of a lone Term or of every Term in an Optional; any other node, such as a
     * Union, gives an empty list.
     */
    private List<String> distinctNames(Node node) {
        List<String> names = new ArrayList<String>();
        if (node instanceof Term) {
            names.add(((Term) node).getPropertyName());
        } else if (node instanceof Optional) {
            Optional list = (Optional) node;
            for (Term term : list) {
                names.add(term.getPropertyName());
            }
            return names;
        }
        return names;
    }

    /**
     * Names are joined in list order; a property used by two Terms appears twice.
     */
    public List<String> getDistinctPropertyNames() {
        List<String> names = new ArrayList<String>();
        for (Node node : this) {
            names.addAll(distinctNames(node));
        }
        return names;
    }

    public boolean hasUnion() {
        for (final Node node : this) {
            if (node instanceof Union) return true;
        }
        return false;
    }

    public void optimize() {
        ArrayList<Node> results = null; 
        if (hasUnion()) {
            results = new ArrayList<Node>(size());
            int from = 0;
            for (int i = 0; i < size(); ++i) {
                // Example: [t1, Union, t2, t3] optimizes slice 0..1, copies the Union, then sets
                // from to 2.
                if (get(i) instanceof Union) {
                    ArrayList<Node> slice = optimizeSlice(from, i);
                    results.addAll(slice);
                    results.add(get(i));
                    from = i + 1;
                }
            }
            // The segment after the last Union is handled after the loop; it is empty when the
            // list ends with a Union.
            ArrayList<Node> slice = optimizeSlice(from, size());
            results.addAll(slice);
        } else {
            results = optimizeSlice(0, size());
        }
        clear();
        addAll(results);
    }

    public ArrayList<Node> optimizeSlice(int from, int to) {
        // first marks where the next equality goes, so equalities keep their original order ahead
        // of the other nodes.
        ArrayList<Node> results = new ArrayList<Node>(to - from);
        int first = 0;
        for (int i = from; i < to; ++i) {
            Node node = get(i);
            // Optional groups are reordered internally but stay at their own position in the
            // slice.
            if (node instanceof Optional) {
                ((Optional)node).optimize();
            } else if (node instanceof Term && ((Term)node).getOperatorKind() == OperatorKind.Equal && !((Term)node).getValue().endsWith("*\"")) {
                // Non-wildcard equalities go to the front of the slice
                results.add(first++, node);
                // Skips the append below so the node is not added twice.
                continue;
            }
            results.add(node);
        }
        return results;
    }

    @Override
    public String toString() {
        String list = super.toString();
        // Offset and sort order are not part of this text.
        return String.format("%s /sort=%s /limit=%d /hasUnion=%s", list, sortProperty, limit, hasUnion());
    }
}
