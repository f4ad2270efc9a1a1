package com.ibm.ram.internal.jaxb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class JaxTestTest {

	/** Runs a main method and returns what it printed. */
	static String run(Runnable main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void printsTheSampleAssetAndTheTwoEntryFeed() throws Exception {
		String out = run(() -> JaxTest.main(new String[0]));
		assertTrue(out, out.contains("<guid>GUID</guid>"));
		assertTrue(out, out.contains(":title>Asset's Name</"));
		assertTrue(out, out.contains(":title>Feed Name</"));
		// The asset once on its own and once in each of the two feed entries.
		assertEquals(3, count(out, "<guid>GUID</guid>"));
		assertEquals(4, count(out, ":entry>"));
	}

	static int count(String s, String part) {
		return s.split(part, -1).length - 1;
	}
}
