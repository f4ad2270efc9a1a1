package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Asset Pending Status</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getAssetPendingStatus()
 * @model
 * @generated
 */
public final class AssetPendingStatus extends AbstractEnumerator {
	/**
	 * The '<em><b>Not Pending</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NOT_PENDING_LITERAL
	 * @model name="NotPending"
	 * @generated
	 * @ordered
	 */
	public static final int NOT_PENDING = 0;

	/**
	 * The '<em><b>Pending</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PENDING_LITERAL
	 * @model name="Pending"
	 * @generated
	 * @ordered
	 */
	public static final int PENDING = 1;

	/**
	 * The '<em><b>Pending Copy</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PENDING_COPY_LITERAL
	 * @model name="PendingCopy"
	 * @generated
	 * @ordered
	 */
	public static final int PENDING_COPY = 2;

	/**
	 * The '<em><b>Not Pending</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NOT_PENDING
	 * @generated
	 * @ordered
	 */
	public static final AssetPendingStatus NOT_PENDING_LITERAL = new AssetPendingStatus(NOT_PENDING, "NotPending", "NotPending");

	/**
	 * The '<em><b>Pending</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PENDING
	 * @generated
	 * @ordered
	 */
	public static final AssetPendingStatus PENDING_LITERAL = new AssetPendingStatus(PENDING, "Pending", "Pending");

	/**
	 * The '<em><b>Pending Copy</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PENDING_COPY
	 * @generated
	 * @ordered
	 */
	public static final AssetPendingStatus PENDING_COPY_LITERAL = new AssetPendingStatus(PENDING_COPY, "PendingCopy", "PendingCopy");

	/**
	 * An array of all the '<em><b>Asset Pending Status</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final AssetPendingStatus[] VALUES_ARRAY =
		new AssetPendingStatus[] {
			NOT_PENDING_LITERAL,
			PENDING_LITERAL,
			PENDING_COPY_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Asset Pending Status</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Asset Pending Status</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetPendingStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssetPendingStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Asset Pending Status</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetPendingStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssetPendingStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Asset Pending Status</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetPendingStatus get(int value) {
		switch (value) {
			case NOT_PENDING: return NOT_PENDING_LITERAL;
			case PENDING: return PENDING_LITERAL;
			case PENDING_COPY: return PENDING_COPY_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private AssetPendingStatus(int value, String name, String literal) {
		super(value, name, literal);
	}

} //AssetPendingStatus
