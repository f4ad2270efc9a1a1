/*
 * Checks that UtilitiesCommon.copyStreams copies every byte, feeds an optional Adler32 checksum
 * and closes the output only for one choice of flags. It also checks that
 * TagUtil.createTagsFromLabel splits a label into tags. The copy test writes into the same output
 * stream twice, so the second size check only holds because the first call left that stream open
 * and filled.
 */
package com.ibm.ram.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;

import org.junit.Test;

import com.ibm.ram.internal.common.util.Tag;

/**
 * Stream copying and the tag parser.
 */
public class UtilitiesCommonTest {

	/** Remembers whether close was called. */
	private static class ClosingOut extends ByteArrayOutputStream {
		/**
		 * Set by close instead of releasing anything, so the stream stays writable and can still
		 * report what was written.
		 */
		boolean closed;

		public void close() throws IOException {
			closed = true;
		}
	}

	@Test
	public void copyStreamsWithChecksumAndNullBuffer() throws Exception {
		byte[] data = new byte[20000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 31);
		Adler32 expected = new Adler32();
		expected.update(data, 0, data.length);

		ClosingOut out = new ClosingOut();
		Adler32 checksum = new Adler32();
		// No buffer is given here, yet all 20000 bytes must arrive, and the checksum must equal
		// one computed directly over the same array.
		UtilitiesCommon.copyStreams(new ByteArrayInputStream(data), out, null, true, false, checksum);
		assertArrayEquals(data, out.toByteArray());
		assertEquals(expected.getValue(), checksum.getValue());
		assertEquals(false, out.closed);

		// A 7-byte buffer makes the copy run in many small chunks: 20000 = 7 * 2857 + 1, so the
		// last read carries a single byte; the output already holds the first copy, so its size
		// must reach 40000.
		UtilitiesCommon.copyStreams(new ByteArrayInputStream(data), out, new byte[7], false, true);
		assertEquals(2 * data.length, out.size());
		assertTrue(out.closed);
	}

	@Test
	public void tagParserKeepsQuotedTextAndSplitsOnCommasAndSpaces() {
		// Quoted text stays one tag even with a space or comma inside, unquoted text splits on
		// commas and runs of spaces, and "Ten" is absent from the result because "ten" came
		// earlier.
		Tag[] tags = TagUtil.createTagsFromLabel("\"eight nine\" ten, eleven,twelve  Ten \"a,b\"");
		String[] labels = new String[tags.length];
		for (int i = 0; i < tags.length; i++)
			labels[i] = tags[i].getLabel();
		assertArrayEquals(new String[] { "eight nine", "ten", "eleven", "twelve", "a,b" }, labels);
		// A label made only of separators gives an empty array, not empty-label tags.
		assertEquals(0, TagUtil.createTagsFromLabel(" , ").length);
	}
}
