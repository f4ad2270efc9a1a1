package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * An enumeration of customization states.
 */
public final class UserStatus extends AbstractEnumerator {
	/**
	 * The '<em><b>NOT CUSTOMIZED</b></em>' literal value.
	 * @see #NOT_CUSTOMIZED_LITERAL
	 */
	public static final int NOT_CUSTOMIZED = 0;

	/**
	 * The '<em><b>CUSTOMIZED</b></em>' literal value.
	 * @see #CUSTOMIZED_LITERAL
	 */
	public static final int CUSTOMIZED = 1;

	/**
	 * The '<em><b>NOT CUSTOMIZED</b></em>' literal object.
	 * @see #NOT_CUSTOMIZED
	 */
	public static final UserStatus NOT_CUSTOMIZED_LITERAL = new UserStatus(NOT_CUSTOMIZED, "NotCustomized", "NotCustomized");

	/**
	 * The '<em><b>CUSTOMIZED</b></em>' literal object.
	 * @see #CUSTOMIZED
	 */
	public static final UserStatus CUSTOMIZED_LITERAL = new UserStatus(CUSTOMIZED, "Customized", "Customized");

	/**
	 * An array of all the '<em><b>User Status</b></em>' enumerators.
	 */
	private static final UserStatus[] VALUES_ARRAY =
		new UserStatus[] {
			NOT_CUSTOMIZED_LITERAL,
			CUSTOMIZED_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>User Status</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>User Status</b></em>' literal with the specified literal value.
	 */
	public static UserStatus get(String literal) {
		// toString() of an AbstractEnumerator returns the literal. A null or differently cased
		// literal, such as "customized", finds nothing and falls through to null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UserStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>User Status</b></em>' literal with the specified name.
	 */
	public static UserStatus getByName(String name) {
		// Names equal literals, so "NotCustomized" resolves the same way through either lookup.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UserStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>User Status</b></em>' literal with the specified integer value.
	 */
	public static UserStatus get(int value) {
		// Only 0 and 1 are valid; every other value returns null rather than throwing.
		switch (value) {
			case NOT_CUSTOMIZED: return NOT_CUSTOMIZED_LITERAL;
			case CUSTOMIZED: return CUSTOMIZED_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private UserStatus(int value, String name, String literal) {
		// No instances exist beyond the two literals, so identity comparison is reliable.
		super(value, name, literal);
	}

} //UserStatus
