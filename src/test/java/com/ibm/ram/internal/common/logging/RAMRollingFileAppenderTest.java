/*
 * Configures log4j 1.2 from an in-memory Properties set so that logger utiltest and its children
 * write through RAMRollingFileAppender and RAMpatternLayout into a file under a JUnit temporary
 * folder. Each test then reads that file back to check the message codes the layout adds and the
 * names of rolled-over backups. Every test calls configure, logs, and then calls closeAppender so
 * the file is closed before it is read. The @After method removes the appenders again, so no
 * appender outlives its test, including a test that failed.
 */
package com.ibm.ram.internal.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A log4j 1.2 configuration naming RAMRollingFileAppender and RAMpatternLayout.
 */
public class RAMRollingFileAppenderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Nothing here creates the logs folder, so the appender must make the parent directory itself
	 * when it opens the returned file.
	 */
	private File configure(String path, String maxFileSize) {
		File log = new File(tmp.getRoot(), path);
		Properties p = new Properties();
		// The INFO level and appender A set on utiltest also cover the child loggers
		// utiltest.Apply and utiltest.fix.Apply used below. Additivity false keeps their lines out
		// of the root logger's appenders.
		p.setProperty("log4j.logger.utiltest", "INFO, A");
		p.setProperty("log4j.additivity.utiltest", "false");
		p.setProperty("log4j.appender.A", RAMRollingFileAppender.class.getName());
		p.setProperty("log4j.appender.A.File", log.getPath());
		p.setProperty("log4j.appender.A.MaxFileSize", maxFileSize);
		p.setProperty("log4j.appender.A.MaxBackupIndex", "2");
		p.setProperty("log4j.appender.A.layout", RAMpatternLayout.class.getName());
		// %-5p pads the level to five characters and the pattern adds a space, so WARN is followed
		// by two spaces. %i is the layout's code with a trailing space, or nothing when there is
		// no code.
		p.setProperty("log4j.appender.A.layout.ConversionPattern", "%-5p %i%m%n");
		// As the expected lines show, a slash separates one logger name's entry from the next, and
		// the comma slots give codes by position for error, warn and info: utiltest has 0001E, no
		// warn code and 0003I, while utiltest.fix has only 0001E.
		p.setProperty("log4j.appender.A.layout.MsgCodes", "utiltest:0001E,,0003I/utiltest.fix:0001E");
		PropertyConfigurator.configure(p);
		return log;
	}

	@After
	public void closeAppender() {
		Logger.getLogger("utiltest").removeAllAppenders();
	}

	@Test
	public void linesGetTheConfiguredCodes() throws Exception {
		File log = configure("logs/ram.log", "1MB");
		Logger logger = Logger.getLogger("utiltest.Apply");
		logger.error("boom");
		logger.warn("careful");
		logger.info("hello");
		// A message that already starts with a code keeps it and gets no second one.
		logger.info("CRRAM1234I already coded");
		// This logger takes the longer utiltest.fix entry rather than utiltest's, and that entry
		// has no info code.
		Logger.getLogger("utiltest.fix.Apply").info("no info code for fix");
		closeAppender();

		List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
		assertEquals("ERROR CRRAM0001E boom", lines.get(0));
		assertEquals("WARN  careful", lines.get(1));
		assertEquals("INFO  CRRAM0003I hello", lines.get(2));
		assertEquals("INFO  CRRAM1234I already coded", lines.get(3));
		assertEquals("INFO  no info code for fix", lines.get(4));
	}

	/** Writes enough lines into a 1KB log at the given path to roll it over. */
	private File rollOver(String path) {
		File log = configure(path, "1KB");
		Logger logger = Logger.getLogger("utiltest.Apply");
		for (int i = 0; i < 60; i++)
			logger.info("line " + i + " of the roll-over test");
		closeAppender();
		return log;
	}

	@Test
	public void rollsOverKeepingTheExtension() throws Exception {
		File log = rollOver("logs/ram.log");

		File dir = log.getParentFile();
		assertTrue(new File(dir, "ram.1.log").isFile());
		assertFalse(new File(dir, "ram.log.1").exists());
		// The active file must stay near MaxFileSize; the 100 bytes of slack allow for the last
		// line written before the size check rolls the file over.
		assertTrue(log.length() < 1024 + 100);
	}

	@Test
	public void rollsOverFileWithoutExtensionInDottedFolder() throws Exception {
		File log = rollOver("logs.d/ram");

		// The only dot is in the folder name logs.d, so the backup number must be appended to the
		// bare name ram rather than placed before that dot.
		assertTrue(new File(log.getParentFile(), "ram.1").isFile());
	}
}
