package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Constraint Match</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getConstraintMatch()
 * @model
 * @generated
 */
public final class ConstraintMatch extends AbstractEnumerator {
	/**
	 * The '<em><b>Exactly</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #EXACTLY_LITERAL
	 * @model name="Exactly"
	 * @generated
	 * @ordered
	 */
	public static final int EXACTLY = 0;

	/**
	 * The '<em><b>Same Or More</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAME_OR_MORE_LITERAL
	 * @model name="SameOrMore"
	 * @generated
	 * @ordered
	 */
	public static final int SAME_OR_MORE = 1;

	/**
	 * The '<em><b>Same Or Less</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAME_OR_LESS_LITERAL
	 * @model name="SameOrLess"
	 * @generated
	 * @ordered
	 */
	public static final int SAME_OR_LESS = 2;

	/**
	 * The '<em><b>Exactly</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #EXACTLY
	 * @generated
	 * @ordered
	 */
	public static final ConstraintMatch EXACTLY_LITERAL = new ConstraintMatch(EXACTLY, "Exactly", "Exactly");

	/**
	 * The '<em><b>Same Or More</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAME_OR_MORE
	 * @generated
	 * @ordered
	 */
	public static final ConstraintMatch SAME_OR_MORE_LITERAL = new ConstraintMatch(SAME_OR_MORE, "SameOrMore", "SameOrMore");

	/**
	 * The '<em><b>Same Or Less</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAME_OR_LESS
	 * @generated
	 * @ordered
	 */
	public static final ConstraintMatch SAME_OR_LESS_LITERAL = new ConstraintMatch(SAME_OR_LESS, "SameOrLess", "SameOrLess");

	/**
	 * An array of all the '<em><b>Constraint Match</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ConstraintMatch[] VALUES_ARRAY =
		new ConstraintMatch[] {
			EXACTLY_LITERAL,
			SAME_OR_MORE_LITERAL,
			SAME_OR_LESS_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Constraint Match</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Constraint Match</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConstraintMatch get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConstraintMatch result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Constraint Match</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConstraintMatch getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConstraintMatch result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Constraint Match</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConstraintMatch get(int value) {
		switch (value) {
			case EXACTLY: return EXACTLY_LITERAL;
			case SAME_OR_MORE: return SAME_OR_MORE_LITERAL;
			case SAME_OR_LESS: return SAME_OR_LESS_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ConstraintMatch(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ConstraintMatch
