/*
 * Checks that a DataAccessHelper made from a key text turns text into Base64 output that does not
 * show the plain text. Any helper built from the same key text must read that output back.
 * Tampered text, malformed text or a different key must make recvData throw EncryptionException.
 */
package com.ibm.ram.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Base64;

import org.junit.Test;

/**
 * Encryption of data to text and back.
 */
public class DataAccessHelperTest {

	private final DataAccessHelper helper = new DataAccessHelper("key text".toCharArray());

	@Test
	public void sendDataHidesTheInputAndRecvDataGivesItBack() throws Exception {
		String text = helper.sendData("s3cret pässword");
		assertFalse(text.contains("s3cret"));
		assertEquals("s3cret pässword", helper.recvData(text));
		// A second helper with the same key text reads the output, so the result depends only on
		// the key text and not on state kept in the instance.
		assertEquals("s3cret pässword", new DataAccessHelper("key text".toCharArray()).recvData(text));
	}

	@Test
	public void alteredTextOrOtherKeyIsRefused() throws Exception {
		String text = helper.sendData("s3cret");
		byte[] bytes = Base64.getDecoder().decode(text);
		// Flips the lowest bit of the last decoded byte and encodes again, so the text is still
		// valid Base64 but its content has changed.
		bytes[bytes.length - 1] ^= 1;
		String altered = Base64.getEncoder().encodeToString(bytes);
		// Besides the tampered text, input that is not Base64 at all and a short Base64 text must
		// both be refused.
		for (String bad : new String[] { altered, "not base64 !", "AAAA" }) {
			try {
				helper.recvData(bad);
				fail(bad);
			} catch (DataAccessHelper.EncryptionException expected) {
			}
		}
		try {
			new DataAccessHelper("other key".toCharArray()).recvData(text);
			fail();
		} catch (DataAccessHelper.EncryptionException expected) {
		}
	}
}
