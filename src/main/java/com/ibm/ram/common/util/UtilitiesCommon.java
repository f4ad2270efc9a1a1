package com.ibm.ram.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.zip.Checksum;

/**
 * Utility functions shared by the client and the server. The methods are static.
 */
public class UtilitiesCommon {

	/**
	 * Buffer size used when the caller passes no buffer.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 8192;

	private UtilitiesCommon() {
	}

	/**
	 * @param teststring
	 * @return true if the string is null or has no characters
	 */
	public static boolean isEmptyString(String teststring) {
		return (teststring == null) || (teststring.length() == 0);
	}

	/**
	 * @param teststring
	 * @return true if the string is null or has only whitespace
	 */
	public static boolean isEmptyStringTrimmed(String teststring) {
		return (teststring == null) || (teststring.trim().length() == 0);
	}

	/**
	 * @param before
	 * @param after
	 * @return true if both are null or before equals after
	 */
	public static boolean objectsEqual(Object before, Object after) {
		if (before == after) {
			return true;
		}
		if ((before == null) || (after == null)) {
			return false;
		}
		return before.equals(after);
	}

	/**
	 * Null and the empty string count as the same value.
	 * 
	 * @param s1
	 * @param s2
	 * @return true if both are empty or both are equal
	 */
	public static boolean stringsEqualOrEmpty(String s1, String s2) {
		if (isEmptyString(s1)) {
			return isEmptyString(s2);
		}
		return s1.equals(s2);
	}

	/**
	 * Copy the input to the output optionally closing the streams.
	 * 
	 * @param in
	 *            input stream
	 * @param output
	 *            output stream
	 * @param buffer
	 *            if null, a buffer is allocated
	 * @param closeInput
	 *            close the input stream if true
	 * @param closeOutput
	 *            close the output stream if true
	 * @throws IOException
	 */
	public static void copyStreams(InputStream in, OutputStream output,
			byte[] buffer, boolean closeInput, boolean closeOutput)
			throws IOException {
		copyStreams(in, output, buffer, closeInput, closeOutput, null);
	}

	/**
	 * Copy the input to the output optionally closing the streams. The
	 * checksumProvider will have its update(byte[], int, int) method called
	 * with each block read, before the block is written.
	 * 
	 * @param in
	 *            input stream
	 * @param output
	 *            output stream
	 * @param buffer
	 *            if null, a buffer is allocated
	 * @param closeInput
	 *            close the input stream if true
	 * @param closeOutput
	 *            close the output stream if true
	 * @param checksumProvider
	 *            if not null, updated with every byte copied
	 * @throws IOException
	 */
	public static void copyStreams(InputStream in, OutputStream output,
			byte[] buffer, boolean closeInput, boolean closeOutput,
			Checksum checksumProvider) throws IOException {
		if (buffer == null) {
			buffer = new byte[DEFAULT_BUFFER_SIZE];
		}
		try {
			int read;
			while ((read = in.read(buffer)) > -1) {
				if (read > 0) {
					if (checksumProvider != null) {
						checksumProvider.update(buffer, 0, read);
					}
					output.write(buffer, 0, read);
				}
			}
		} finally {
			try {
				if (closeInput) {
					in.close();
				}
			} finally {
				if (closeOutput) {
					output.close();
				}
			}
		}
	}

	/**
	 * Copy the input to the output optionally closing the reader and writer.
	 * 
	 * @param in
	 *            input reader
	 * @param output
	 *            output writer
	 * @param buffer
	 *            if null, a buffer is allocated
	 * @param closeInput
	 *            close the reader if true
	 * @param closeOutput
	 *            close the writer if true
	 * @throws IOException
	 */
	public static void copyReader(Reader in, Writer output, char[] buffer,
			boolean closeInput, boolean closeOutput) throws IOException {
		if (buffer == null) {
			buffer = new char[DEFAULT_BUFFER_SIZE];
		}
		try {
			int read;
			while ((read = in.read(buffer)) > -1) {
				output.write(buffer, 0, read);
			}
		} finally {
			try {
				if (closeInput) {
					in.close();
				}
			} finally {
				if (closeOutput) {
					output.close();
				}
			}
		}
	}
}
