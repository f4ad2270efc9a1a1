package com.ibm.ram.fix;

/**
 * Fixes that report to the console: information to standard output, warnings with the stack
 * trace of their cause to standard error.
 */
public class FixesSysout extends Fixes {

	public FixesSysout(final FileAccess fa) {
		super(fa);
	}

	public void info(final String info) {
		System.out.println(info);
	}

	public void warn(final String warning, final Throwable cause) {
		System.err.println(warning);
		if (cause != null)
			cause.printStackTrace();
	}
}
