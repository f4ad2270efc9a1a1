package com.ibm.ram.client;

import com.ibm.ram.internal.client.RAMServiceException;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stub.repository.RepositoryServer;

/**
 * Starts the stand-in repository server (stubs/) on a free port for the tests of a class that
 * go through RAMSession, and stops it after them.
 */
public abstract class StandInTest {

	static final String LOGGING = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D01}";
	static final String PAYMENT = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D02}";

	static RepositoryServer server;
	static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		server = RepositoryServer.start(0, new File("stubs/repository.json"));
		url = server.getURL();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * @return a new session of the user, whose password is the uid followed by -pw
	 */
	static RAMSession as(String uid) throws RAMServiceException {
		return new RAMSession(url, uid, uid + "-pw");
	}
}
