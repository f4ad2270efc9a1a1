/*
 * Parses an Accept header value into media types ordered by preference, then picks the first
 * candidate that the most preferred entry matches. All parsing and sorting happens once in the
 * constructor, and getMediaTypes returns the live internal list.
 */
package com.ibm.ram.internal.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class AcceptHeader {

	private List<MediaType> mediaTypes = new ArrayList<MediaType>();
	private String value;
	
	public AcceptHeader(String value) {
		this.value= value;
		mediaTypes = new ArrayList<MediaType>();
		// An entry that MediaType rejects with IllegalArgumentException, or that has a null type,
		// is dropped without notice.
		StringTokenizer st = new StringTokenizer(value, ",");	//$NON-NLS-1$
		while(st.hasMoreTokens()) {
			String token = st.nextToken().trim();
			try {
				MediaType mt = new MediaType(token);
				if (mt.getType() != null) {
					mediaTypes.add(mt);
				}
			} catch (IllegalArgumentException e) {
				//Invalid header, ignore
			}
		}
		
		// Higher quality sorts first. At equal quality, a "*" subtype sorts after a
		// specific one. Collections.sort is stable, so all other ties keep their header order.
		Collections.sort(mediaTypes, new Comparator<MediaType>() {
			public int compare(MediaType o1, MediaType o2) {
				// The sign of the quality difference decides the order: o1 at 0.9 and o2 at 0.5
				// gives -0.4, so the method returns -1 and o1 goes first.
				float f = o2.getQuality() - o1.getQuality();
				if (f < 0) {
					return -1;
				} else if (f > 0) {
					return 1;
				} else if (!o2.getSubtype().equals(o1.getSubtype())) {
					if ("*".equals(o2.getSubtype())) { //$NON-NLS-1$
						return -1;
					} else if ("*".equals(o1.getSubtype())) { //$NON-NLS-1$
						return 1;
					}
				}
				return 0;
			}});
	}
	
	public List<MediaType> getMediaTypes() {
		return mediaTypes;
	}
	
	public boolean contains(MediaType type) {
		for (MediaType mt : mediaTypes) {
			// Type and subtype are compared as literal strings, so wildcards are not expanded and
			// quality is ignored.
			if (mt.getType().equals(type.getType()) && mt.getSubtype().equals(type.getSubtype())) {
				return true;
			}
		}
		return false;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Header entries are the outer loop, so the header's preference wins over the candidates'
	 * order. The method returns the matched candidate rather than the header entry, or null when
	 * nothing matches.
	 */
	public MediaType getBestMatch(List<MediaType> types) {
		for (MediaType type : this.mediaTypes) {
			for (MediaType t : types) {
				if (type.matches(t)) {
					return t;
				}
			}
		}
		return null;
	}
	
	public MediaType getBestMatch(MediaType... types) {
		for (MediaType type : this.mediaTypes) {
			for (MediaType t : types) {
				if (type.matches(t)) {
					return t;
				}
			}
		}
		return null;
	}
	
	/**
	 * Candidates are matched as strings and parsed only after a match. One that fails to parse is
	 * skipped, and the search goes on.
	 */
	public MediaType getBestMatch(String[] types) {
		for (MediaType type : this.mediaTypes) {
			for (String t : types) {
				if (type.matches(t)) {
					try {
						return new MediaType(t);
					} catch (IllegalArgumentException e) {
						//Ignore
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return value;
	}
}
