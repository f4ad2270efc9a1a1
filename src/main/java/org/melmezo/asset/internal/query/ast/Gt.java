/*
 * Builds a greater-than Term from a property name and one value.
 */
package org.melmezo.asset.internal.query.ast;

/**
 * Greater than operator.
 *
 */
public class Gt extends Term {
    public Gt(String name, String value) {
        super(name, OperatorKind.GreaterThan, value);
    }
}
