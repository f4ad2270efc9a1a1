package com.ibm.ram.common.data;

/**
 * A user's subscription, as listed among the user's recent subscriptions.
 */
public class Subscription {

	public Subscription() {
	}
}
