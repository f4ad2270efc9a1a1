package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * An enumeration of subscription types.
 */
public final class SubscriptionType extends AbstractEnumerator {
	/**
	 * The '<em><b>SEARCH</b></em>' literal value.
	 * @see #SEARCH_LITERAL
	 */
	public static final int SEARCH = 0;

	/**
	 * The '<em><b>ASSET</b></em>' literal value.
	 * @see #ASSET_LITERAL
	 */
	public static final int ASSET = 1;

	/**
	 * The '<em><b>FORUM</b></em>' literal value.
	 * @see #FORUM_LITERAL
	 */
	public static final int FORUM = 2;

	/**
	 * The '<em><b>TOPIC</b></em>' literal value.
	 * @see #TOPIC_LITERAL
	 */
	public static final int TOPIC = 3;

	/**
	 * The '<em><b>SEARCH</b></em>' literal object.
	 * @see #SEARCH
	 */
	public static final SubscriptionType SEARCH_LITERAL = new SubscriptionType(SEARCH, "Search", "Search");

	/**
	 * The '<em><b>ASSET</b></em>' literal object.
	 * @see #ASSET
	 */
	public static final SubscriptionType ASSET_LITERAL = new SubscriptionType(ASSET, "Asset", "Asset");

	/**
	 * The '<em><b>FORUM</b></em>' literal object.
	 * @see #FORUM
	 */
	public static final SubscriptionType FORUM_LITERAL = new SubscriptionType(FORUM, "Forum", "Forum");

	/**
	 * The '<em><b>TOPIC</b></em>' literal object.
	 * @see #TOPIC
	 */
	public static final SubscriptionType TOPIC_LITERAL = new SubscriptionType(TOPIC, "Topic", "Topic");

	/**
	 * An array of all the '<em><b>Subscription Type</b></em>' enumerators.
	 */
	private static final SubscriptionType[] VALUES_ARRAY =
		new SubscriptionType[] {
			SEARCH_LITERAL,
			ASSET_LITERAL,
			FORUM_LITERAL,
			TOPIC_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Subscription Type</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Subscription Type</b></em>' literal with the specified literal value.
	 */
	public static SubscriptionType get(String literal) {
		// The match uses toString(), which for an EMF AbstractEnumerator is the literal. A null or
		// unknown literal matches nothing, and the match is case-sensitive, so "search" is not
		// found.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubscriptionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Callers must handle null for an unmatched literal; this method never throws for bad
		// input.
		return null;
	}

	/**
	 * Returns the '<em><b>Subscription Type</b></em>' literal with the specified name.
	 */
	public static SubscriptionType getByName(String name) {
		// Names and literals are identical here, so getByName("Asset") and get("Asset") return the
		// same instance; renaming one side would split them.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubscriptionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Subscription Type</b></em>' literal with the specified integer value.
	 */
	public static SubscriptionType get(int value) {
		// Only 0 to 3 map to a literal; any other int returns null. Each constant equals its
		// literal's position in VALUES_ARRAY, and VALUES keeps that order.
		switch (value) {
			case SEARCH: return SEARCH_LITERAL;
			case ASSET: return ASSET_LITERAL;
			case FORUM: return FORUM_LITERAL;
			case TOPIC: return TOPIC_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private SubscriptionType(int value, String name, String literal) {
		// The class is final and the constructor is private, so the four literals are the only
		// instances and may be compared with ==.
		super(value, name, literal);
	}

} //SubscriptionType
