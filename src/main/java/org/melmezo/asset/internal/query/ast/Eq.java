/*
 * Builds an equality Term from a property name and one value.
 */
package org.melmezo.asset.internal.query.ast;

/**
 * Equal to operator.
 *
 */
public class Eq extends Term {
    public Eq(String name, String value) {
		super(name, OperatorKind.Equal, value);
	}
}
