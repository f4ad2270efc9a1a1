package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Expression Match</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getExpressionMatch()
 * @model
 * @generated
 */
public final class ExpressionMatch extends AbstractEnumerator {
	/**
	 * The '<em><b>Exact</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #EXACT_LITERAL
	 * @model name="Exact"
	 * @generated
	 * @ordered
	 */
	public static final int EXACT = 0;

	/**
	 * The '<em><b>Starts With</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #STARTS_WITH_LITERAL
	 * @model name="StartsWith"
	 * @generated
	 * @ordered
	 */
	public static final int STARTS_WITH = 1;

	/**
	 * The '<em><b>Contains</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTAINS_LITERAL
	 * @model name="Contains"
	 * @generated
	 * @ordered
	 */
	public static final int CONTAINS = 2;

	/**
	 * The '<em><b>Ends With</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ENDS_WITH_LITERAL
	 * @model name="EndsWith"
	 * @generated
	 * @ordered
	 */
	public static final int ENDS_WITH = 3;

	/**
	 * The '<em><b>Regular Expression</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REGULAR_EXPRESSION_LITERAL
	 * @model name="RegularExpression"
	 * @generated
	 * @ordered
	 */
	public static final int REGULAR_EXPRESSION = 4;

	/**
	 * The '<em><b>Exact</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #EXACT
	 * @generated
	 * @ordered
	 */
	public static final ExpressionMatch EXACT_LITERAL = new ExpressionMatch(EXACT, "Exact", "Exact");

	/**
	 * The '<em><b>Starts With</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #STARTS_WITH
	 * @generated
	 * @ordered
	 */
	public static final ExpressionMatch STARTS_WITH_LITERAL = new ExpressionMatch(STARTS_WITH, "StartsWith", "StartsWith");

	/**
	 * The '<em><b>Contains</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTAINS
	 * @generated
	 * @ordered
	 */
	public static final ExpressionMatch CONTAINS_LITERAL = new ExpressionMatch(CONTAINS, "Contains", "Contains");

	/**
	 * The '<em><b>Ends With</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ENDS_WITH
	 * @generated
	 * @ordered
	 */
	public static final ExpressionMatch ENDS_WITH_LITERAL = new ExpressionMatch(ENDS_WITH, "EndsWith", "EndsWith");

	/**
	 * The '<em><b>Regular Expression</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REGULAR_EXPRESSION
	 * @generated
	 * @ordered
	 */
	public static final ExpressionMatch REGULAR_EXPRESSION_LITERAL = new ExpressionMatch(REGULAR_EXPRESSION, "RegularExpression", "RegularExpression");

	/**
	 * An array of all the '<em><b>Expression Match</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ExpressionMatch[] VALUES_ARRAY =
		new ExpressionMatch[] {
			EXACT_LITERAL,
			STARTS_WITH_LITERAL,
			CONTAINS_LITERAL,
			ENDS_WITH_LITERAL,
			REGULAR_EXPRESSION_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Expression Match</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Expression Match</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ExpressionMatch get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExpressionMatch result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Expression Match</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ExpressionMatch getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExpressionMatch result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Expression Match</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ExpressionMatch get(int value) {
		switch (value) {
			case EXACT: return EXACT_LITERAL;
			case STARTS_WITH: return STARTS_WITH_LITERAL;
			case CONTAINS: return CONTAINS_LITERAL;
			case ENDS_WITH: return ENDS_WITH_LITERAL;
			case REGULAR_EXPRESSION: return REGULAR_EXPRESSION_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ExpressionMatch(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ExpressionMatch
