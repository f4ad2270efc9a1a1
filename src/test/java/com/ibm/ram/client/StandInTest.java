package com.ibm.ram.client;

import static org.junit.Assert.assertTrue;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMServiceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.eclipse.core.runtime.IStatus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stub.repository.Repository;
import stub.repository.RepositoryServer;

/**
 * Starts the stand-in repository server (stubs/) on a free port for the tests of a class that
 * go through RAMSession, and stops it after them; with the helpers those tests share.
 */
public abstract class StandInTest {

	protected static final String LOGGING = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D01}";
	protected static final String PAYMENT = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D02}";

	protected static RepositoryServer server;
	protected static String url;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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
	protected static RAMSession as(String uid) throws RAMServiceException {
		return new RAMSession(url, uid, uid + "-pw");
	}

	/**
	 * @return a session of alice with a server that reports this services version
	 */
	protected static RAMSession olderServer(final String servicesVersion) throws RAMServiceException {
		return new RAMSession(new RAMClient(url, new RAMBasicCredentials("alice", "alice-pw")) {
			public String getServerVersionString() {
				return servicesVersion;
			}
		});
	}

	/**
	 * Commits the session and checks that every object went.
	 */
	protected static void commit(RAMSession session) {
		RAMStatus status = session.commit(new RAMStatusMonitor());
		assertTrue(Arrays.toString(status.getChildren()), status.getSeverity() < IStatus.WARNING && status.getChildren().length > 0);
	}

	/**
	 * Adds an asset of its own to the stand-in's repository, for a test that changes it: a
	 * Component of the Sample Community that alice owns, in this lifecycle state.
	 * @return the asset as the stand-in holds it
	 */
	protected static Repository.Asset addAsset(RepositoryServer to, String guid, String version, String state) {
		Repository.Asset asset = new Repository.Asset();
		asset.guid = guid;
		asset.version = version;
		asset.name = "Asset " + guid + " " + version;
		asset.shortDescription = "An asset of a test";
		asset.description = "An asset that a test adds and changes.";
		asset.type = "component";
		asset.community = 1;
		asset.owners.add("alice");
		Repository.HistoryEntry entry = new Repository.HistoryEntry();
		entry.state = state;
		entry.start = "2024-05-02T09:00:00Z";
		asset.history.add(entry);
		Repository repository = to.getRepository();
		synchronized (repository) {
			repository.assets.add(asset);
		}
		return asset;
	}

	/**
	 * @return a new file of the temporary folder with this content
	 */
	protected File file(String name, String content) throws IOException {
		File ret = folder.newFile(name);
		Files.write(ret.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return ret;
	}

	/**
	 * @return the name of each item, in order
	 */
	protected static <T> List<String> names(T[] items, Function<T, String> name) {
		List<String> ret = new ArrayList<String>();
		for (T item : items) {
			ret.add(name.apply(item));
		}
		return ret;
	}

	/**
	 * @return the downloaded contents of the artifact
	 */
	protected static String content(Artifact artifact) throws Exception {
		return content(((RAMArtifact) artifact).downloadContents());
	}

	/**
	 * @return the contents of the stream, which is closed
	 */
	protected static String content(InputStream in) throws IOException {
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		finally {
			in.close();
		}
	}
}
