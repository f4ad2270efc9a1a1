/*
 * Builds a delta asset file in a temporary folder from one loose artifact and one zip, marks one
 * zipped path as removed, and checks the entries of the resulting zip with and without update
 * mode. The builder helper fixes the order of calls: create, write and add the artifact file;
 * create, fill and add the zip; then list the removals. populateZip is checked on its own for
 * going into subfolders.
 */
package com.ibm.ram.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Writing a delta asset file: added files and zips, plus the list of removed artifacts.
 */
public class DeltaAssetFileBuilderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File f, String text) throws Exception {
		OutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * Reads the whole stream as UTF-8 and closes it even on failure, so each entry stream is
	 * released before the zip is closed.
	 */
	private static String read(InputStream in) throws Exception {
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Entry name to content of every file entry of the zip. */
	private static Map<String, String> entries(File zip) throws Exception {
		// A TreeMap keeps entry names sorted, so keySet().toString() in the tests gives a fixed
		// order.
		Map<String, String> result = new TreeMap<String, String>();
		ZipFile zf = new ZipFile(zip);
		for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements();) {
			ZipEntry entry = e.nextElement();
			result.put(entry.getName(), read(zf.getInputStream(entry)));
		}
		zf.close();
		return result;
	}

	/** A builder holding docs/a.txt as a file and lib/x.txt, lib/old.txt from a zip, with lib/old.txt removed. */
	private DeltaAssetFileBuilder builder(boolean update) throws Exception {
		DeltaAssetFileBuilder b = new DeltaAssetFileBuilder(tmp.getRoot(), update);
		// The folder is given here as /docs, while getArtifactStream is later called with docs, so
		// both forms must reach the same file.
		File a = b.createArtifactFile("/docs", "a.txt");
		write(a, "file a");
		b.addFileToDelta(a);
		// The zip folder is given with a leading and a trailing slash; its entries x.txt and
		// old.txt end up under lib/.
		File zip = b.createZipFile("/lib/");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		zos.putNextEntry(new ZipEntry("x.txt"));
		zos.write("zipped x".getBytes("UTF-8"));
		zos.closeEntry();
		zos.putNextEntry(new ZipEntry("old.txt"));
		// old.txt is an empty entry that exists only to be listed as removed.
		zos.closeEntry();
		zos.close();
		b.addZipFileToDelta(zip, false);
		// The removal is given as /lib/old.txt; in the delta it appears without the leading slash.
		b.updateDeleteFile(Arrays.asList("/lib/old.txt"));
		return b;
	}

	@Test
	public void deltaZipHoldsAddedFilesAndDeleteList() throws Exception {
		DeltaAssetFileBuilder b = builder(true);
		assertEquals("zipped x", read(b.getArtifactStream("/lib", "x.txt")));
		assertEquals("file a", read(b.getArtifactStream("docs", "a.txt")));

		// Exactly three entries: the loose file, the zip entry that was kept, and the delete list.
		// old.txt itself is left out.
		Map<String, String> delta = entries(b.createDeltaFile());
		assertEquals("file a", delta.get("docs/a.txt"));
		assertEquals("zipped x", delta.get("lib/x.txt"));
		// The delete list is a text entry named DELETE_FILE; after trimming, it holds the removed
		// path lib/old.txt.
		assertEquals("lib/old.txt", delta.get(DeltaAssetFileBuilder.DELETE_FILE).trim());
		assertEquals(3, delta.size());
		b.close();
	}

	@Test
	public void withoutUpdateRemovedPathsAreOnlyLeftOut() throws Exception {
		DeltaAssetFileBuilder b = builder(false);
		Map<String, String> delta = entries(b.createDeltaFile());
		// Without update no delete list is written, but the removed path is still left out, so
		// only the two added entries remain.
		assertNull(delta.get(DeltaAssetFileBuilder.DELETE_FILE));
		assertEquals("[docs/a.txt, lib/x.txt]", delta.keySet().toString());
		b.close();
	}

	@Test
	public void populateZipWritesEverySubfolder() throws Exception {
		File base = tmp.newFolder("base");
		new File(base, "d0").mkdir();
		new File(base, "d1").mkdir();
		write(new File(base, "top.txt"), "t");
		write(new File(base, "d0/a.txt"), "a");
		write(new File(base, "d1/b.txt"), "b");
		File zip = new File(tmp.getRoot(), "out.zip");
		// populateZip returns true and writes the files of the base folder and of each subfolder,
		// with paths relative to base and '/' as separator.
		assertTrue(DeltaAssetFileBuilder.populateZip(base, zip));
		assertEquals("[d0/a.txt, d1/b.txt, top.txt]", entries(zip).keySet().toString());
	}
}
