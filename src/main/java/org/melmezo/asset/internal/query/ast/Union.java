package org.melmezo.asset.internal.query.ast;

/**
 * UNION clause - separates OPTIONAL clauses.
 *
 */
public class Union extends Node {
    /**
     * The spaces on both sides let this be concatenated between clauses.
     */
    @Override
    public String toString() {
        return " UNION ";
    }
}
