package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

/**
 * Base class for object representing a query to be executed by a RAM server
 * 
 */
public abstract class RAMQueryBuilder extends SearchQuery {
	
	/**
	 * Kept for subclasses through the package-private getSession.
	 */
	private RAMSession fSession;

	/*
	 * Represents a search field not requiring any preprocessing
	 */
	protected String QUERY_FIELD_TEXT = "AS_IS_TEXT"; //$NON-NLS-1$
	
	/*
	 * Represents an unlimited max results
	 */
	public static final int UNLIMITED_RESULTS = -1;
	
	/*
	 * Represents an OR boolean operator for the query
	 */
	public static final String OR_OPERATOR = " || "; //$NON-NLS-1$
	
	/*
	 * Represents an AND boolean operator for the query
	 */
	public static final String AND_OPERATOR = " && "; //$NON-NLS-1$
		
	public RAMQueryBuilder(RAMSession session) {
		fSession = session;
	}	

	/**
	 * Returns whether this query will match any field that returns true
	 * or whether all fields should be matched
	 * @return
	 */
	public boolean isMatchAnyQueryField() {
		return fMatchAnyQueryField;
	}

	/**
	 * Set whether this query will match any field that returns true
	 * or whether all fields should be matched
	 * @param matchAnyField
	 */
	public void setMatchAnyField(boolean matchAnyField) {
		// The flag has no initializer, so it defaults to false and all fields must match until
		// this is set.
		this.fMatchAnyQueryField = matchAnyField;
	}	
	
	/*
	 * Whether matching any single query field is sufficient
	 */
	private boolean fMatchAnyQueryField;
	
	protected abstract void invalidateQuery();
	
	RAMSession getSession() {
		return fSession;
	}

	/**
	 * A raw query string is not accepted on this builder. This method always throws
	 * RAMRuntimeException.
	 */
	public void setQueryString(String queryString) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMQueryBuilder.METHOD_NOT_IMPLEMENTED"), true);	 //$NON-NLS-1$
	}
	
}
