package com.ibm.ram.common.util;

import java.io.InputStream;

/**
 * <code>InputStreamInformation</code> is an immutable class representing
 * an <code>InputStream</code> and information about it.
 * @see #getIs()
 * @see #getSize()
 */
public class InputStreamInformation {

	private final InputStream is;
	
	private final long size;
	
	/**
	 * Marker for an unknown size. isKnownSize compares against it, so passing -1 explicitly also
	 * counts as unknown.
	 */
	private final static long UNKNOWN_SIZE = -1l;
	
	/** Boolean indicating whether the input stream size is exactly equal
	 * to <code>size</code>
	 */
	private final boolean exactSize;

	/**
	 * Construct a new InputStreamInformation using the specified information
	 */
	public InputStreamInformation(InputStream is, long size, boolean exactSize) {
		this.is = is;
		this.size = size;
		this.exactSize = exactSize;
	}

	/**
	 * Construct a new InputStreamInformation using the specified information
	 * but an unknown size
	 */
	public InputStreamInformation(InputStream is) {
		// The size is unknown and not exact.
		this(is, UNKNOWN_SIZE, false);
	}

	/**
	 * Get the InputStream
	 * @return is
	 */
	public InputStream getIs() {
		return is;
	}
	
	/**
	 * Indicates whether the size of the input stream is known.
	 * @return true when the size is known, otherwise false
	 */
	public boolean isKnownSize() {
		if(this.getSize() != UNKNOWN_SIZE){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the size of the InputStream
	 * @return size the size of the input stream
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Boolean indicating whether the input stream size is exactly equal
	 * to <code>size</code>
	 * @return exactSize <code>true</code> when the input is exactly
	 * the specified size; <code>false</code> otherwise
	 */
	public boolean isExactSize() {
		return exactSize;
	}
}
