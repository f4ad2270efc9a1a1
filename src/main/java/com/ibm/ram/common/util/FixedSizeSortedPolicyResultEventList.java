package com.ibm.ram.common.util;

import com.ibm.ram.internal.jaxb.PolicyResult;

import java.util.ArrayList;

/**
 * The list of policy results that a StateHistory holds. JAXB creates it with the no-arg
 * constructor and fills it with add. The callers fix neither a size limit nor an order, so it
 * keeps every result in the order added.
 */
public class FixedSizeSortedPolicyResultEventList extends ArrayList<PolicyResult> {

	private static final long serialVersionUID = 1L;

	public FixedSizeSortedPolicyResultEventList() {
		super();
	}
}
