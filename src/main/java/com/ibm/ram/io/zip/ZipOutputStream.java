package com.ibm.ram.io.zip;

import java.io.OutputStream;

/**
 * Zip output stream used by the asset archive code. java.util.zip does the
 * work.
 */
public class ZipOutputStream extends java.util.zip.ZipOutputStream {

	/**
	 * @param out
	 */
	public ZipOutputStream(OutputStream out) {
		super(out);
	}
}
