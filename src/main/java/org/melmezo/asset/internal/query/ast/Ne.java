package org.melmezo.asset.internal.query.ast;

/**
* Not equal to operator.
*/
public class Ne extends Term {
	/**
	 * Maps to OperatorKind.NotEqual, rendered as "!=".
	 */
	public Ne(String name, String value) {
		super(name, OperatorKind.NotEqual, value);
	}
}
