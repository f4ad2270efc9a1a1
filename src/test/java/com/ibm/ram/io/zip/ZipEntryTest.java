/*
 * Checks that ZipEntry.createZipEntry copies an entry under a new name: a one-entry archive is
 * written, its entry is copied into a second archive under root/, and the copy is read back for
 * time, size and content. A second test pins that opening a file that does not exist throws
 * FileNotFoundException.
 */
package com.ibm.ram.io.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.ram.common.util.UtilitiesCommon;

/**
 * Copying zip entries under a new name.
 */
public class ZipEntryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createZipEntryCopiesAnEntryUnderANewName() throws Exception {
		File src = tmp.newFile("src.zip");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(src));
		ZipEntry entry = new ZipEntry("a/b.txt");
		// A fixed time lets the copied entry's time be compared exactly.
		entry.setTime(1300000000000L);
		zos.putNextEntry(entry);
		// The text repeats, so deflating shrinks it and the size check below tests the
		// uncompressed length.
		byte[] text = "some text that deflates, some text that deflates".getBytes(StandardCharsets.UTF_8);
		zos.write(text);
		zos.closeEntry();
		zos.close();

		File dest = tmp.newFile("dest.zip");
		ZipFile in = new ZipFile(src);
		zos = new ZipOutputStream(new FileOutputStream(dest));
		for (Enumeration<ZipEntry> e = in.entries(); e.hasMoreElements();) {
			ZipEntry inEntry = e.nextElement();
			// Only the name changes; the time and size come from inEntry, as the asserts below
			// check, while the data is copied separately from the input entry's stream.
			zos.putNextEntry(ZipEntry.createZipEntry("root/" + inEntry.getName(), inEntry));
			UtilitiesCommon.copyStreams(in.getInputStream(inEntry), zos, null, true, false);
			zos.closeEntry();
		}
		zos.close();
		in.close();

		ZipFile out = new ZipFile(dest);
		ZipEntry copied = out.getEntry("root/a/b.txt");
		assertEquals(entry.getTime(), copied.getTime());
		assertEquals(text.length, copied.getSize());
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		InputStream is = out.getInputStream(copied);
		UtilitiesCommon.copyStreams(is, content, null, true, true);
		assertEquals(new String(text, StandardCharsets.UTF_8), content.toString("UTF-8"));
		// The entry is not also kept under its old name.
		assertEquals(null, out.getEntry("a/b.txt"));
		out.close();
	}

	@Test
	public void missingZipFileIsFileNotFound() throws Exception {
		try {
			new ZipFile(new File(tmp.getRoot(), "missing.zip")).close();
			fail();
		} catch (FileNotFoundException expected) {
		}
	}
}
