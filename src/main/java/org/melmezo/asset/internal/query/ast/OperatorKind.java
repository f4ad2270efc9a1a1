package org.melmezo.asset.internal.query.ast;

/**
 * Operator kinds supported by a Term
 *
 */
public enum OperatorKind {
	/* Equal */
    Equal,
    /* Not equal */
    NotEqual,
    /* Less than */
    LessThan,
    /* Less than or equal */
    LessThanOrEqual,
    /* Greater than */
    GreaterThan,
    /* Greater than or equal */
    GreaterThanOrEqual,
    /* In values list */
    In,
}
