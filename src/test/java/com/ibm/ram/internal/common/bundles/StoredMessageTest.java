/*
 * Checks that a StoredMessage, which holds a bundle class plus message keys and their argument
 * values, serializes to XML and reads back to the same string. It is then formatted through
 * AbstractMessages into English text, with a nested StoredMessage argument rendered as its own
 * sentence. The other tests cover the fallback for an unknown key and a stored message embedded in
 * the map XML that SerializationHelper decodes.
 */
package com.ibm.ram.internal.common.bundles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

import com.ibm.ram.internal.common.util.SerializationHelper;

/**
 * StoredMessage XML round trip and formatting through CommonMessages.
 */
public class StoredMessageTest {

	private static StoredMessage sample() {
		StoredMessage nested = new StoredMessage(CommonMessages.class);
		nested.addMessage("WebsphereAccessInstance.filenotfound", "inner.txt");
		StoredMessage sm = new StoredMessage(CommonMessages.class);
		// The arguments are a string, a date and a nested message; in the formatted text the date
		// goes through the given DateFormat and the nested message appears as its own sentence in
		// the second version slot.
		sm.addMessage("WebsphereAccessInstance.wrongRAMVersion", "IFIX01", new Date(86400000L), nested);
		return sm;
	}

	@Test
	public void writtenToXmlAndReadBackEqualThenFormatted() {
		StoredMessage sm = sample();
		String xml = sm.toString();
		assertTrue(xml, StoredMessage.isStoredMessage(xml));

		StoredMessage back = StoredMessage.createFromSerializedStoredMessage(xml);
		// The round trip is compared as XML text, so any field lost while reading would show up as
		// a difference.
		assertEquals(xml, back.toString());
		assertEquals(CommonMessages.class.getName(), back.getBundleName());
		assertTrue(back.getMessages().get(0).getValues().get(2) instanceof StoredMessage);

		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
		// UTC keeps the formatted date independent of the machine's zone, and the expected text is
		// formatted with the same DateFormat.
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		String[] text = AbstractMessages.formatStoredMessage(back, Locale.ENGLISH, df);
		assertArrayEquals(new String[] { "The fix IFIX01 requires version " + df.format(new Date(86400000L))
				+ ", but version The file inner.txt was not found. is installed." }, text);
	}

	@Test
	public void keyWithoutTextGivesKeyInExclamationMarks() {
		// A key missing from the bundle is returned wrapped in exclamation marks instead of
		// failing.
		assertEquals("!no.such.key!", CommonMessages.getString("no.such.key", Locale.ENGLISH));
		assertEquals("The file a was not found.", AbstractMessages.formatStoredMessage(
				new StoredMessage(CommonMessages.class).addMessage("WebsphereAccessInstance.filenotfound", "a")
						.getStoredMessage(), Locale.ENGLISH, null)[0]);
	}

	@Test
	public void storedMessageInsideSerializedMapIsReadByItsOwnHandler() throws Exception {
		StoredMessage sm = sample();
		sm.setIndent(null);
		// The XML declaration is stripped because it may only open a document, not sit inside the
		// map element.
		String messages = sm.toString().replaceFirst("^<\\?xml[^>]*\\?>", "");
		String xml = "<map><mapentry><string>msg</string>" + messages + "</mapentry>"
				+ "<mapentry><string>n</string><int>5</int></mapentry></map>";
		assertTrue(SerializationHelper.isValidXMLToDecode(xml));

		Map<?, ?> map = (Map<?, ?>) new SerializationHelper(xml).deserialize();
		assertEquals(5, map.get("n"));
		// The decoded message prints exactly like a fresh sample, so the null indent set before
		// embedding does not carry through decoding.
		assertEquals(sample().toString(), map.get("msg").toString());
	}
}
