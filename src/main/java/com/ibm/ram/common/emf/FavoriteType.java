package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Favorite Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getFavoriteType()
 * @model
 * @generated
 */
public final class FavoriteType extends AbstractEnumerator {
	/**
	 * The '<em><b>Search Result</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Search Result</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SEARCH_RESULT_LITERAL
	 * @model name="SearchResult"
	 * @generated
	 * @ordered
	 */
	public static final int SEARCH_RESULT = 0;

	/**
	 * The '<em><b>Dashboard Search Shortcut</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DASHBOARD_SEARCH_SHORTCUT_LITERAL
	 * @model name="DashboardSearchShortcut"
	 * @generated
	 * @ordered
	 */
	public static final int DASHBOARD_SEARCH_SHORTCUT = 1;

	/**
	 * The '<em><b>Search Result</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SEARCH_RESULT
	 * @generated
	 * @ordered
	 */
	public static final FavoriteType SEARCH_RESULT_LITERAL = new FavoriteType(SEARCH_RESULT, "SearchResult", "SearchResult");

	/**
	 * The '<em><b>Dashboard Search Shortcut</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DASHBOARD_SEARCH_SHORTCUT
	 * @generated
	 * @ordered
	 */
	public static final FavoriteType DASHBOARD_SEARCH_SHORTCUT_LITERAL = new FavoriteType(DASHBOARD_SEARCH_SHORTCUT, "DashboardSearchShortcut", "DashboardSearchShortcut");

	/**
	 * An array of all the '<em><b>Favorite Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final FavoriteType[] VALUES_ARRAY = new FavoriteType[]{
		SEARCH_RESULT_LITERAL,
		DASHBOARD_SEARCH_SHORTCUT_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Favorite Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Favorite Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FavoriteType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FavoriteType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Favorite Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FavoriteType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FavoriteType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Favorite Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FavoriteType get(int value) {
		switch (value) {
			case SEARCH_RESULT: return SEARCH_RESULT_LITERAL;
			case DASHBOARD_SEARCH_SHORTCUT: return DASHBOARD_SEARCH_SHORTCUT_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private FavoriteType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //FavoriteType
