package org.melmezo.asset.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a search: the results, the index of the first one and the total number of matches.
 * Not a JAXB type: it is read from JSON with Gson, so the field names are the JSON keys.
 */
public class QueryResult<T> {

	private List<T> results;

	private int startIndex;

	private int totalCount;

	/**
	 * @return the results of this page, empty when the document has none
	 */
	public List<T> getResults() {
		if (this.results == null) {
			this.results = new ArrayList<T>();
		}
		return this.results;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
