package org.melmezo.asset.internal.query.ast;

/**
* Greater than or equal to operator.
*/
public class Gte extends Term {
	/**
	 * Maps to OperatorKind.GreaterThanOrEqual, rendered as ">=".
	 */
	public Gte(String name, String value) {
		super(name, OperatorKind.GreaterThanOrEqual, value);
	}
}
