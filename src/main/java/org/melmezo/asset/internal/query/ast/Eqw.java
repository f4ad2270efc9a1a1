/*
 * Builds a Term of the Equal kind holding one value, as Eq does.
 */
package org.melmezo.asset.internal.query.ast;

/**
* Equality operator.
*/
public class Eqw extends Term {
	public Eqw(String name, String value) {
		super(name, OperatorKind.Equal, value);
	}
}
