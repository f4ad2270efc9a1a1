package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Subscription Frequency</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getSubscriptionFrequency()
 * @model
 * @generated
 */
public final class SubscriptionFrequency extends AbstractEnumerator {
	/**
	 * The '<em><b>Weekly</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WEEKLY_LITERAL
	 * @model name="Weekly"
	 * @generated
	 * @ordered
	 */
	public static final int WEEKLY = 0;

	/**
	 * The '<em><b>Daily</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DAILY_LITERAL
	 * @model name="Daily"
	 * @generated
	 * @ordered
	 */
	public static final int DAILY = 1;

	/**
	 * The '<em><b>Monthly</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MONTHLY_LITERAL
	 * @model name="Monthly"
	 * @generated
	 * @ordered
	 */
	public static final int MONTHLY = 2;

	/**
	 * The '<em><b>Immediate</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATE_LITERAL
	 * @model name="Immediate"
	 * @generated
	 * @ordered
	 */
	public static final int IMMEDIATE = 3;

	/**
	 * The '<em><b>Default</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_LITERAL
	 * @model name="Default"
	 * @generated
	 * @ordered
	 */
	public static final int DEFAULT = 4;

	/**
	 * The '<em><b>Weekly</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WEEKLY
	 * @generated
	 * @ordered
	 */
	public static final SubscriptionFrequency WEEKLY_LITERAL = new SubscriptionFrequency(WEEKLY, "Weekly", "Weekly");

	/**
	 * The '<em><b>Daily</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DAILY
	 * @generated
	 * @ordered
	 */
	public static final SubscriptionFrequency DAILY_LITERAL = new SubscriptionFrequency(DAILY, "Daily", "Daily");

	/**
	 * The '<em><b>Monthly</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MONTHLY
	 * @generated
	 * @ordered
	 */
	public static final SubscriptionFrequency MONTHLY_LITERAL = new SubscriptionFrequency(MONTHLY, "Monthly", "Monthly");

	/**
	 * The '<em><b>Immediate</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATE
	 * @generated
	 * @ordered
	 */
	public static final SubscriptionFrequency IMMEDIATE_LITERAL = new SubscriptionFrequency(IMMEDIATE, "Immediate", "Immediate");

	/**
	 * The '<em><b>Default</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT
	 * @generated
	 * @ordered
	 */
	public static final SubscriptionFrequency DEFAULT_LITERAL = new SubscriptionFrequency(DEFAULT, "Default", "Default");

	/**
	 * An array of all the '<em><b>Subscription Frequency</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final SubscriptionFrequency[] VALUES_ARRAY =
		new SubscriptionFrequency[] {
			WEEKLY_LITERAL,
			DAILY_LITERAL,
			MONTHLY_LITERAL,
			IMMEDIATE_LITERAL,
			DEFAULT_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Subscription Frequency</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Subscription Frequency</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static SubscriptionFrequency get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubscriptionFrequency result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Subscription Frequency</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static SubscriptionFrequency getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubscriptionFrequency result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Subscription Frequency</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static SubscriptionFrequency get(int value) {
		switch (value) {
			case WEEKLY: return WEEKLY_LITERAL;
			case DAILY: return DAILY_LITERAL;
			case MONTHLY: return MONTHLY_LITERAL;
			case IMMEDIATE: return IMMEDIATE_LITERAL;
			case DEFAULT: return DEFAULT_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private SubscriptionFrequency(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SubscriptionFrequency
