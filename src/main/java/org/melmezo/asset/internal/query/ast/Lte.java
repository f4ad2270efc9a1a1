package org.melmezo.asset.internal.query.ast;

/**
* Less than or equal to operator.
*/
public class Lte extends Term {
	/**
	 * Maps to OperatorKind.LessThanOrEqual, rendered as "<=".
	 */
	public Lte(String name, String value) {
		super(name, OperatorKind.LessThanOrEqual, value);
	}
}
