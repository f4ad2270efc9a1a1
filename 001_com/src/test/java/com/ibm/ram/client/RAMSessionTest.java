package com.ibm.ram.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.repository.Repository;
import stub.repository.RepositoryServer;

/**
 * The jobs of the client API through a RAMSession, against the stand-in repository server
 * (stubs/) started on a free port.
 */
public class RAMSessionTest {

	private static final String LOGGING = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D01}";
	private static final String PAYMENT = "{7D1C6A52-3B0E-4F6A-9C21-5E8A1B2C3D02}";

	private static RepositoryServer server;
	private static String url;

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

	private static RAMSession alice() throws RAMServiceException {
		return new RAMSession(url, "alice", "alice-pw");
	}

	@Test
	public void opensWithUserIdAndPassword() throws Exception {
		assertEquals("Alice Archer", alice().getUser().getName());
	}

	@Test
	public void opensWithBasicCredentials() throws Exception {
		assertEquals("bob", new RAMSession(url, new RAMBasicCredentials("bob", "bob-pw")).getUser().getUid());
	}

	@Test
	public void opensWithPasswordFile() throws Exception {
		File file = folder.newFile("password.xml");
		RAMPassword.createPasswordFile("bob-pw", file);
		assertEquals("Bob Baker", new RAMSession(url, "bob", new RAMPassword(file)).getUser().getName());
	}

	@Test
	public void wrongPasswordOpensNoSession() {
		try {
			new RAMSession(url, "alice", "wrong");
			fail();
		}
		catch (RAMServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("alice or its password is wrong"));
		}
	}

	@Test
	public void readsUsers() throws Exception {
		RAMSession session = alice();
		assertEquals("alice", session.getUser().getUid());
		assertEquals("bob@example.com", session.getUser("bob").getEmail());
		assertNull(session.getUser("nobody"));
	}

	@Test
	public void readsAssetTypes() throws Exception {
		RAMSession session = alice();
		assertEquals(2, session.getAllAssetTypes().length);
		assertEquals("A reusable software component", session.getAssetType("Component").getDescription());
		assertNull(session.getAssetType("Nothing"));
	}

	@Test
	public void readsCommunities() throws Exception {
		RAMSession session = new RAMSession(url, "bob", "bob-pw");
		assertEquals(2, session.getAllCommunities().length);
		assertEquals(2, session.getCommunity("Finance Team").getId());
		assertNull(session.getCommunity("Nobody's Team"));
		RAMCommunity[] submit = session.getCommunitiesUserCanSubmitTo();
		assertEquals(1, submit.length);
		assertEquals("Sample Community", submit[0].getName());
	}

	@Test
	public void readsCategorySchemas() throws Exception {
		RAMSession session = alice();
		assertEquals(1, session.getAllCategorySchemas().length);
		RAMCategorySchema schema = session.getCategorySchema("Domains");
		assertNotNull(schema.getCategory("Technology"));
		assertNull(session.getCategorySchema("Nothing"));
	}

	@Test
	public void readsAttributesAndRelationshipTypes() throws Exception {
		RAMSession session = alice();
		assertEquals("License", session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#license").getName());
		assertNull(session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#nothing"));
		assertEquals("Used by", session.getRelationshipType("dependency").getReverseName());
		assertNull(session.getRelationshipType("nothing"));
	}

	@Test
	public void fetchesAsset() throws Exception {
		RAMAsset asset = alice().getAsset(LOGGING, "1.0");
		assertEquals("Logging Library", asset.getName());
		assertEquals("1.0", asset.getVersion());
		assertTrue(asset.getDescription().startsWith("A small library"));
		assertEquals("Component", asset.getAssetType().getName());
		assertEquals("Sample Community", asset.getCommunity().getName());
		CategorySchema[] schemas = asset.getCategorySchemas();
		assertEquals("Domains", schemas[0].getName());
		assertEquals("Technology", schemas[0].getCategories()[0].getName());
		AssetAttribute license = asset.getAssetAttribute("License");
		assertArrayEquals(new String[] { "Apache-2.0" }, license.getValues());
		Relationship[] relationships = asset.getRelationships();
		assertEquals(PAYMENT, relationships[0].getChildAssetGUID());
		assertEquals("dependency", relationships[0].getRelationshipTypeName());
		assertEquals(Arrays.asList("readme.txt", "src"), names(asset.getArtifactsRoot().getChildren()));
		assertEquals("Approved", asset.getState().getName());
		assertTrue(asset.getManifestAsString().contains(LOGGING));
	}

	@Test(expected = RCAssetNotFoundException.class)
	public void unknownAssetIsNotFound() throws Exception {
		alice().getAsset("{NOT-THERE}", "1.0");
	}

	@Test
	public void downloadsAssetAndArtifact() throws Exception {
		RAMAsset asset = alice().getAsset(PAYMENT, "2.1");
		Map<String, String> entries = new HashMap<String, String>();
		ZipInputStream zip = new ZipInputStream(asset.getContents());
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
		zip.close();
		assertTrue(entries.get("manifest.rmd").contains(PAYMENT));
		assertEquals("E100 unknown account\nE200 amount above the limit\n", entries.get("docs/errors.txt"));

		RAMArtifact artifact = (RAMArtifact) ((RAMFolderArtifact) asset.getArtifactsRoot()).getChild("payment.txt");
		InputStream in = artifact.downloadContents();
		assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("Payment Service 2.1"));
		in.close();
	}

	@Test
	public void servicesVersionDrivesTheGates() throws Exception {
		RAMSession session = alice();
		assertTrue(session.compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) > 0);
		assertTrue(session.isServerSupportLocking());
		RAMAction[] actions = session.getAsset(PAYMENT, "2.1").getAvailableActions();
		assertEquals(Arrays.asList("Approve", "Reject"), Arrays.asList(actions[0].getName(), actions[1].getName()));

		RAMSession old = new RAMSession(new RAMClient(url, new RAMBasicCredentials("alice", "alice-pw")) {
			public String getServerVersionString() {
				return RAMSession.RAM_7_1_1_0_SERVICES_VERSION;
			}
		});
		assertTrue(old.compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) < 0);
		assertFalse(old.isServerSupportLocking());
		assertNull(old.getAsset(PAYMENT, "2.1").getAvailableActions());
	}

	@Test
	public void cachesMetadataAndRestReads() throws Exception {
		RAMSession session = alice();
		assertSame(session.getAllAssetTypes(), session.getAllAssetTypes());
		User wanted = new User();
		wanted.setIdentifier("bob");
		Link<User> link = JAXBLinksUtil.getLink(wanted);
		AbstractRESTClient rest = session.getRESTClient();
		assertSame(rest.getUser(link), rest.getUser(link));
		AssetIdentification id = new AssetIdentification(PAYMENT, "2.1");
		assertSame(rest.getLifecycle(id).getValue(), rest.getLifecycle(id).getValue());
		assertNotSame(rest.getLifecycle(id, true).getValue(), rest.getLifecycle(id).getValue());
	}

	@Test
	public void refreshReadsChangeOnServer() throws Exception {
		RAMAsset asset = alice().getAsset(LOGGING, "1.0");
		assertEquals("Logging Library", asset.getName());
		Repository.Asset held = server.getRepository().asset(LOGGING, "1.0");
		String name = held.name;
		held.name = "Logging Library Renamed";
		try {
			asset.refresh();
			assertEquals("Logging Library Renamed", asset.getName());
		}
		finally {
			held.name = name;
		}
	}

	private static List<String> names(Artifact[] artifacts) {
		List<String> ret = new ArrayList<String>();
		for (Artifact artifact : artifacts) {
			ret.add(artifact.getName());
		}
		return ret;
	}

}
