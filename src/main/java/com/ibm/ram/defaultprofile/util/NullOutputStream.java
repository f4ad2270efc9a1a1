package com.ibm.ram.defaultprofile.util;

import java.io.OutputStream;

/**
 * Output stream that discards everything written to it.
 */
public class NullOutputStream extends OutputStream {

	public NullOutputStream() {
		super();
	}

	public void write(int b) {
	}

	public void write(byte[] b, int off, int len) {
	}
}
