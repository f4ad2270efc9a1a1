package org.melmezo.asset.internal.query.ast;

/**
* Less than operator.
*/
public class Lt extends Term {
	/**
	 * Maps to OperatorKind.LessThan, rendered as "<".
	 */
	public Lt(String name, String value) {
		super(name, OperatorKind.LessThan, value);
	}
}
