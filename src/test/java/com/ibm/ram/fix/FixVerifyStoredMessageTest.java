/*
 * Builds a folder that holds a fix control file and two files that break its verify rules, then
 * runs FixVerifyStoredMessage over it through FolderFileAccess. The errors come back as
 * StoredMessage objects, which AbstractMessages formats into English sentences naming the full
 * file paths. The verifier is closed in a finally block, so its file access is released even when
 * the check throws.
 */
package com.ibm.ram.fix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.ram.internal.common.bundles.AbstractMessages;
import com.ibm.ram.internal.common.bundles.StoredMessage;

/**
 * The fix verification reports its errors as stored messages that format to text.
 */
public class FixVerifyStoredMessageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void verifyErrorsAreFormattedMessages() throws Exception {
		File target = tmp.newFolder("target");
		// The checksum "1" does not match the text "changed", and old.txt is marked deleted but is
		// written below, so each verify entry yields exactly one error.
		write(new File(target, "IFIX01.fix.xml"), "<fix name=\"IFIX01\" prefix=\"ifix\">"
				+ "<verify file=\"lib/a.txt\" checksum=\"1\"/><verify file=\"old.txt\" deleted=\"true\"/></fix>");
		write(new File(target, "lib/a.txt"), "changed");
		write(new File(target, "old.txt"), "still here");

		Collection<StoredMessage> errors;
		FixVerifyStoredMessage verify = new FixVerifyStoredMessage(new FolderFileAccess(target, new byte[4096], tmp.getRoot()));
		try {
			errors = verify.getInstalledFixErrors();
		} finally {
			verify.close();
		}

		List<String> texts = new ArrayList<String>();
		for (StoredMessage sm : errors)
			for (String s : AbstractMessages.formatStoredMessage(sm, Locale.ENGLISH, null))
				texts.add(s);
		List<String> expected = new ArrayList<String>();
		expected.add("The file " + new File(target, "lib/a.txt") + " has an incorrect checksum.");
		expected.add("The file " + new File(target, "old.txt") + " must not exist.");
		// The order is asserted as well: the errors follow the order of the verify entries in the
		// control file.
		assertEquals(expected, texts);
	}
}
