/*
 * Runs the fix tool's command line end to end. Each test builds fix zips and target installations
 * in a temporary folder with the zip and write helpers, calls Main through run, and then checks
 * the printed text and the files or zip entries left in the target. A fix holds a *.fix.xml
 * control file, files to copy, and META-INF/ibm-partialapp-delete.props lists of quoted or regex
 * paths to delete. These lists sit at the top level or under a nested archive path such as
 * app.jar/. The tests cover folder and zip targets, version checks, nested fixes, the tomcat
 * layout, paths leaving the target, and the installed listing.
 */
package com.ibm.ram.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the fix command line on fix zips built here.
 */
public class MainTest {

	/**
	 * Shared by fixZip and installedListsFixesAndIncludes: base 7.5.4 is checked against the text
	 * of version.txt in the target, IFIX00 is recorded as included, and the verify rules cover
	 * lib/a.txt by checksum, the absence of old.txt and com/x/New.class inside app.jar.
	 */
	private static final String CONTROL = "<fix name=\"RAM_7.5.4_IFIX01\" prefix=\"ifix\" base=\"7.5.4\" runtimeBase=\"version.txt\">"
			+ "<fixes workitem=\"12345\"/><includes fix=\"RAM_7.5.4_IFIX00\"><fixes workitem=\"1\"/></includes>"
			+ "<verify file=\"lib/a.txt\" checksum=\"635045105\"/><verify file=\"old.txt\" deleted=\"true\"/>"
			+ "<verify file=\"app.jar\" vfile=\"com/x/New.class\"/></fix>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes a zip of name/content pairs. */
	static File zip(File file, Object... entries) throws IOException {
		try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < entries.length; i += 2) {
				zout.putNextEntry(new ZipEntry((String) entries[i]));
				Object content = entries[i + 1];
				zout.write(content instanceof byte[] ? (byte[]) content : ((String) content).getBytes(StandardCharsets.UTF_8));
				zout.closeEntry();
			}
		}
		return file;
	}

	static void write(File file, String text) throws IOException {
		// Parent folders are created first so nested paths such as lib/a.txt can be written
		// directly.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static List<String> entries(File zip) throws IOException {
		List<String> names = new ArrayList<String>();
		try (ZipFile zf = new ZipFile(zip)) {
			for (ZipEntry ze : Collections.list(zf.entries()))
				names.add(ze.getName());
		}
		// Sorted so that assertions compare against a fixed alphabetical list whatever order the
		// zip stores its entries in.
		Collections.sort(names);
		return names;
	}

	/** Runs Main with the arguments and gives what it printed. */
	static String run(String... args) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Both System.out and System.err go to this one stream, which flushes on each println, so
		// messages from either are found by a single contains check.
		PrintStream capture = new PrintStream(bytes, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			Main.main(args);
		} finally {
			// Restored in finally, so a throwing main cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString();
	}

	/**
	 * Names starting with app.jar/ go into the existing app.jar archive rather than a folder; the
	 * top-level delete list removes old.txt and the nested one removes com/x/Old.class from
	 * app.jar.
	 */
	File fixZip() throws IOException {
		return zip(tmp.newFile("ifix01.zip"), "RAM_7.5.4_IFIX01.fix.xml", CONTROL, "lib/a.txt", "new a content\n",
				"META-INF/ibm-partialapp-delete.props", "\\Qold.txt\\E\n", "app.jar/com/x/New.class", "new",
				"app.jar/META-INF/ibm-partialapp-delete.props", "\\Qcom/x/Old.class\\E\n");
	}

	/**
	 * TemporaryFolder.newFolder fails if the folder already exists, so a test can build at most
	 * one installation.
	 */
	File installation(String version) throws IOException {
		File target = tmp.newFolder("target");
		write(new File(target, "version.txt"), version);
		write(new File(target, "old.txt"), "old");
		zip(new File(target, "app.jar"), "com/x/Old.class", "o", "com/x/Keep.class", "k");
		return target;
	}

	@Test
	public void applyUpdatesFolderAndNestedJar() throws IOException {
		// The dash suffix and the leading V do not stop version 7.5.4 from matching the fix base.
		File target = installation("V7.5.4-20140101");
		String out = run("apply", fixZip().getPath(), target.getPath());
		// The message names the fix zip by its full path, which is why the expected text is built
		// from the temporary root.
		assertTrue(out, out.contains("Application of " + new File(tmp.getRoot(), "ifix01.zip") + " was succesful."));
		assertFalse(new File(target, "old.txt").exists());
		assertEquals("new a content\n", read(new File(target, "lib/a.txt")));
		// The control file is copied into the target root, where the installed listing and
		// verification later look for it.
		assertTrue(new File(target, "RAM_7.5.4_IFIX01.fix.xml").isFile());
		// Old.class is deleted, New.class is added and Keep.class is left as it was.
		assertEquals(List.of("com/x/Keep.class", "com/x/New.class"), entries(new File(target, "app.jar")));
	}

	@Test
	public void applyRewritesArchiveTarget() throws IOException {
		// The target is itself a zip: its version.txt entry satisfies the version check, and the
		// archive is rewritten in place with old.txt gone, the new file added and the control file
		// recorded.
		File target = zip(tmp.newFile("target.zip"), "version.txt", "V7.5.4", "old.txt", "old", "keep.txt", "k");
		File fix = zip(tmp.newFile("fix.zip"), "F.fix.xml", "<fix name=\"F\" prefix=\"f\" base=\"7.5.4\" runtimeBase=\"version.txt\"/>",
				"META-INF/ibm-partialapp-delete.props", "\\Qold.txt\\E", "lib/b.txt", "b");
		String out = run("apply", fix.getPath(), target.getPath());
		assertTrue(out, out.contains("was succesful."));
		assertEquals(List.of("F.fix.xml", "keep.txt", "lib/b.txt", "version.txt"), entries(target));
	}

	@Test
	public void verifyReportsChangedFile() throws IOException {
		File target = installation("V7.5.4-20140101");
		run("apply", fixZip().getPath(), target.getPath());
		// The first verification after a clean apply finds nothing and records the result by
		// writing true to fix.verified.
		FixVerifyStringMessage verify = new FixVerifyStringMessage(new FolderFileAccess(target, (byte[]) null, (File) null), Locale.ENGLISH);
		assertEquals(List.of(), verify.getInstalledFixErrors());
		assertEquals("true", read(new File(target, "fix.verified")));

		// Removing fix.verified, changing lib/a.txt and rewriting app.jar without New.class make
		// the second call report two errors in the order of the verify rules, while the rule for
		// the deleted old.txt still passes.
		new File(target, "fix.verified").delete();
		write(new File(target, "lib/a.txt"), "changed");
		zip(new File(target, "app.jar"), "com/x/Keep.class", "k");
		assertEquals(List.of("The file " + new File(target, "lib/a.txt") + " has an incorrect checksum.",
				"The file com/x/New.class is missing in " + new File(target, "app.jar") + "."), new ArrayList<String>(verify.getInstalledFixErrors()));
		verify.close();
	}

	@Test
	public void versionMismatchSkipsModule() throws IOException {
		// With version 8.0.0 the root module, printed with the empty name, is skipped: nothing is
		// deleted, copied or recorded.
		File target = installation("V8.0.0");
		String out = run("apply", fixZip().getPath(), target.getPath());
		assertTrue(out, out.contains("Cannot apply to module \"\" because versions don't match. Module version=8.0.0"));
		assertTrue(new File(target, "old.txt").exists());
		assertFalse(new File(target, "lib/a.txt").exists());
		assertFalse(new File(target, "RAM_7.5.4_IFIX01.fix.xml").exists());
	}

	@Test
	public void deleteEntriesLiteralAndRegex() throws IOException {
		File target = tmp.newFolder("t");
		write(new File(target, "a.b/x.txt"), "x");
		write(new File(target, "axb/y.log"), "y");
		write(new File(target, "axb/z.txt"), "z");
		// the literal names a folder (deleted whole); the regex matches whole paths of files only
		File fix = zip(tmp.newFile("del.zip"), "D.fix.xml", "<fix name=\"D\" prefix=\"d\"/>",
				"META-INF/ibm-partialapp-delete.props", "\\Qa.b\\E\n.*\\.log\n");
		assertTrue(run("apply", fix.getPath(), target.getPath()).contains("was succesful."));
		assertFalse(new File(target, "a.b").exists());
		assertFalse(new File(target, "axb/y.log").exists());
		// axb survives because the quoted a.b matches only that literal name, while .*\.log
		// matches the full path axb/y.log but not axb/z.txt.
		assertTrue(new File(target, "axb/z.txt").exists());
	}

	@Test
	public void nestedFixAndEntryLeavingRoot() throws IOException {
		// The outer control file names sub/inner.zip as a nested fix, so the inner entries and the
		// inner control file land under sub/ in the target.
		File inner = zip(tmp.newFile("inner.zip"), "INNER.fix.xml", "<fix name=\"INNER\" prefix=\"i\"/>", "x.txt", "x");
		File fix = zip(tmp.newFile("outer.zip"), "OUTER.fix.xml", "<fix name=\"OUTER\" prefix=\"o\"><fix file=\"sub/inner.zip\"/></fix>",
				"sub/inner.zip", Files.readAllBytes(inner.toPath()));
		File target = tmp.newFolder("t3");
		assertTrue(run("apply", fix.getPath(), target.getPath()).contains("was succesful."));
		assertEquals("x", read(new File(target, "sub/x.txt")));
		assertTrue(new File(target, "sub/INNER.fix.xml").isFile());

		// An entry naming ../escape.txt is rejected with a message, and nothing is written in the
		// parent of the target.
		File bad = zip(tmp.newFile("bad.zip"), "B.fix.xml", "<fix name=\"B\" prefix=\"b\"/>", "../escape.txt", "e");
		String out = run("apply", bad.getPath(), target.getPath());
		assertTrue(out, out.contains("refers outside of the target root: ../escape.txt"));
		assertFalse(new File(tmp.getRoot(), "escape.txt").exists());
	}

	@Test
	public void tomcatMapsLibV6IntoLib() throws IOException {
		// The target is laid out like a Tomcat installation, with lib/com.ibm.ram.common.jar and
		// the webapps/ram and webapps/ram.ws folders.
		File tc = tmp.newFolder("tc");
		write(new File(tc, "lib/com.ibm.ram.common.jar"), "jar");
		new File(tc, "webapps/ram").mkdirs();
		new File(tc, "webapps/ram.ws").mkdirs();
		File fix = zip(tmp.newFile("tcfix.zip"), "TC.fix.xml", "<fix name=\"TC\" prefix=\"tc\"/>",
				"lib.v6/META-INF/ibm-partialapp-delete.props", "\\Qgone.jar\\E", "lib.v6/new-v6.jar", "v6");
		String out = run("apply", "tomcat", fix.getPath(), tc.getPath());
		assertTrue(out, out.contains("was succesful."));
		assertTrue(new File(tc, "lib/new-v6.jar").isFile());
		// In tomcat mode the lib.v6 entries of the fix are written into lib, and no lib.v6 folder
		// is created.
		assertFalse(new File(tc, "lib.v6").exists());
	}

	@Test
	public void installedListsFixesAndIncludes() throws IOException {
		File target = installation("V7.5.4");
		// The control file is written directly without any apply; the listing prints the fix and
		// then its included fix, one per line with the platform line separator.
		write(new File(target, "RAM_7.5.4_IFIX01.fix.xml"), CONTROL);
		String out = run("installed", target.getPath());
		assertTrue(out, out.contains("Installed fixes:\nRAM_7.5.4_IFIX01\nRAM_7.5.4_IFIX00\n".replace("\n", System.lineSeparator())));
		// For a folder without a control file, the tool prints an error followed by the usage
		// text.
		out = run("installed", new File(tmp.getRoot(), "missing").getPath());
		assertTrue(out, out.contains("The fix file cannot be found.") && out.contains("Installed - To see what fixes are installed:"));
	}

	/**
	 * The timeout makes a hang in apply fail the test instead of stalling the whole run.
	 */
	@Test(timeout = 20000)
	public void directUpdateOfModuleIsReportedAndApplyGoesOn() throws IOException {
		File target = tmp.newFolder("t4");
		zip(new File(target, "app.jar"), "com/x/Old.class", "o", "com/x/Keep.class", "k");
		// The fix carries app.jar both as a whole file and as a delta: the whole-file entry is
		// reported and not written, while the delta still removes Old.class.
		File fix = zip(tmp.newFile("direct.zip"), "M.fix.xml", "<fix name=\"M\" prefix=\"m\"/>", "app.jar", "whole jar",
				"app.jar/META-INF/ibm-partialapp-delete.props", "\\Qcom/x/Old.class\\E");
		String out = run("apply", fix.getPath(), target.getPath());
		assertTrue(out, out.contains("Invalid to have a direct update of an entire module. It must be updated through the module delta updates. Module=app.jar"));
		assertEquals(List.of("com/x/Keep.class"), entries(new File(target, "app.jar")));
	}

	@Test
	public void nestedFixAtRootOfArchiveTarget() throws IOException {
		File inner = zip(tmp.newFile("inner.zip"), "INNER.fix.xml", "<fix name=\"INNER\" prefix=\"i\"/>", "x.txt", "x");
		File fix = zip(tmp.newFile("outer.zip"), "OUTER.fix.xml", "<fix name=\"OUTER\" prefix=\"o\"><fix file=\"inner.zip\"/></fix>",
				"inner.zip", Files.readAllBytes(inner.toPath()));
		File target = zip(tmp.newFile("target.zip"), "keep.txt", "k");
		String out = run("apply", fix.getPath(), target.getPath());
		assertTrue(out, out.contains("was succesful."));
		assertEquals(List.of("INNER.fix.xml", "OUTER.fix.xml", "inner.zip", "keep.txt", "x.txt"), entries(target));
	}
}
