package org.melmezo.asset.internal.query;

/** This exception is thrown by {@link SimpleQueryParser} when the source query text has invalid syntax. */
public class InvalidQuerySyntax extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code catching IllegalArgumentException also catches this exception.
     */
    public InvalidQuerySyntax(final String msg) {
        super(msg);
    }
}
