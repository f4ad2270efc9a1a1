package com.ibm.ram.common.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Output stream that prefixes every line with a timestamp.
 */
public class TimestampOutputStream extends java.io.FilterOutputStream {

	public static final char NEWLINE_CHAR = '\n';
	public static final String DEFAULT_DATE_FORMAT_PATTERN = "[MM/dd/yy HH:mm:ss z] "; //$NON-NLS-1$

	private SimpleDateFormat dateFormat = null;
	
	/**
	 * Starts true so the very first byte is stamped.
	 */
	private boolean newLine = true;

	/**
	 * Create an TimestampOutputStream using the default timestamp format.
	 * 
	 * @param out         - the underlying output stream, to be saved for later use.
	 */
	public TimestampOutputStream(OutputStream out) {
		this(out, null /* default format */);
	}
	
	/**
	 * Create an TimestampOutputStream with the provided timestamp format.
	 * 
	 * @param out         - the underlying output stream, to be saved for later use.
	 * @param dateFormatPattern - pattern used to create the SimpleDateFormat object. Pass null
	 *                      or empty for the default pattern.
	 */
	public TimestampOutputStream(OutputStream out, String dateFormatPattern) {
		super(out);
		if (dateFormatPattern == null || dateFormatPattern.length() == 0) {
			dateFormatPattern = DEFAULT_DATE_FORMAT_PATTERN;
		}
		dateFormat = new SimpleDateFormat(dateFormatPattern);
	}

	/**
	 * Optimize the base method, for a single byte write.
	 * @param b      the <code>byte</code> to be written.
	 * @throws IOException
	 */
	public void write(int b) throws IOException {
		if (newLine) {
			writeTimestamp();
		}
		out.write(b);
		// The next line's stamp is written lazily at its first byte, so output ending in a newline
		// leaves no dangling timestamp.
		newLine = (b == NEWLINE_CHAR);
	}

	/**
	 * Optimize the base method, for an entire byte array.
	 */
	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	/**
	 * Optimize the base method, for a sub-range of a bytearray
	 */
	public void write(byte[] b, int off, int len) throws IOException {
		int end = off + len;
		int pos1 = off;
		int pos2 = off;
		// Each pass stamps once and writes through the next newline. For example, "a\nb" gives a
		// stamp, "a\n", a stamp, then "b".
		while (pos1 < end) {
			if (newLine) {
				writeTimestamp();
				newLine = false;
			}
			for (; pos1 < end; ) {
				// pos1 has already moved past the newline, so the newline is written with its
				// line.
				boolean foundNewline = (b[pos1++] == NEWLINE_CHAR);
				if (foundNewline) {
					out.write(b, pos2, (pos1 - pos2));
					pos2 = pos1;
					newLine = true;
					break;
				}
			}
		}
		// may have left some characters that were not newline
		if (pos1 > pos2) {
			// Bytes after the last newline go out without one, and the next write continues that
			// line without a new stamp.
			out.write(b, pos2, (pos1 - pos2));			
		}
	}	
	
	/**
	 * Writes the current time in the configured format.
	 * 
	 * @throws IOException
	 */
	private void writeTimestamp() throws IOException {
		// getBytes uses the platform default charset.
		out.write(dateFormat.format(new Date()).getBytes());
	}

}
