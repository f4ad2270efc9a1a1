/*
 * Tests the password file that RAMPassword writes and reads, working in a temporary folder. load
 * and store open that file as XML Properties, so a test can read the stored ramPassword value or
 * alter it and write it back. The tests check that the plain password is not stored, that only
 * some callers may read it, and that a changed or missing value is refused.
 */
package com.ibm.ram.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The encrypted password file and who may read the password.
 */
public class RAMPasswordTest {

	/**
	 * TemporaryFolder gives each test a new folder, which is deleted after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The password file is in the XML Properties format, so loadFromXML reads it.
	 */
	private static Properties load(File file) throws Exception {
		Properties props = new Properties();
		InputStream is = new FileInputStream(file);
		try {
			props.loadFromXML(is);
		} finally {
			is.close();
		}
		return props;
	}

	/**
	 * Written in the same XML format so RAMPassword can read the changed file; "RAM" is only the
	 * header comment.
	 */
	private static void store(Properties props, File file) throws Exception {
		OutputStream os = new FileOutputStream(file);
		try {
			props.storeToXML(os, "RAM");
		} finally {
			os.close();
		}
	}

	@Test
	public void passwordFileIsWrittenEncryptedAndReadBackOnlyForTheSession() throws Exception {
		File file = tmp.newFile("pw.xml");
		RAMPassword.createPasswordFile("s3cret", file);
		String stored = load(file).getProperty("ramPassword");
		assertNotNull(stored);
		// The stored value must not contain the plain password.
		assertFalse(stored.contains("s3cret"));

		RAMPassword password = new RAMPassword(file);
		try {
			// The fail messages name which classes may read the password; this test class is not
			// one of them, so IllegalAccessError is expected.
			password.getPassword();
			fail("only RAMSession and RAMCredentials may read the password");
		} catch (IllegalAccessError expected) {
		}
		try {
			new RAMBasicCredentials("uid", "s3cret").getPassword();
			fail("only RAMSession and the client may read the credentials' password");
		} catch (IllegalAccessError expected) {
		}
	}

	@Test
	public void alteredOrEmptyPasswordFileIsRefused() throws Exception {
		File file = tmp.newFile("pw.xml");
		RAMPassword.createPasswordFile("s3cret", file);
		Properties props = load(file);
		String stored = props.getProperty("ramPassword");
		// The first character is swapped for one that surely differs, e.g. "Axyz" becomes "Bxyz"
		// and any other start becomes "A".
		props.setProperty("ramPassword", (stored.charAt(0) == 'A' ? "B" : "A") + stored.substring(1));
		store(props, file);
		try {
			new RAMPassword(file);
			fail("altered password");
		} catch (RAMRuntimeException expected) {
		}

		// An empty Properties leaves no ramPassword key at all.
		store(new Properties(), file);
		try {
			new RAMPassword(file);
			fail("no password");
		} catch (RAMRuntimeException expected) {
		}
	}
}
