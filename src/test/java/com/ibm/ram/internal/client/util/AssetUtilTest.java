/*
 * Tests AssetUtil.portAssetInfo and portAssetRelationships, which copy an asset's data,
 * categories, attributes, artifacts and relationships from one repository session into an asset on
 * another. They use RAMMappings both to rename things for the target and to record names the
 * target lacks. The three servers are started once per class, so assets that one test commits to
 * target stay there for the others. The last tests cover CopyOption, which leaves copy steps out,
 * and createVersionSuggestion.
 */
package com.ibm.ram.internal.client.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.client.LocalArchiveFolderArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.StandInTest;
import com.ibm.ram.client.copy.CopyOption;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.client.RAMMappings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.repository.Repository;
import stub.repository.RepositoryServer;

/**
 * Copying assets from one repository to another with AssetUtil's port methods, between stand-in
 * repository servers (stubs/): the source one as the data file seeds it, a target without the
 * Logging Library, and a target without assets that names its community, asset type, attribute,
 * a category and a relationship type otherwise.
 */
public class AssetUtilTest extends StandInTest {

	/**
	 * The repository StandInTest starts; suggestsTheVersionAfterTheHighest also adds assets to it.
	 */
	private static RepositoryServer source;
	private static RepositoryServer target;
	private static RepositoryServer renamed;

	@BeforeClass
	public static void startServers() throws Exception {
		// the source is the stand-in StandInTest starts
		source = server;
		// Port 0 is passed, and sessions reach each server through getURL rather than a fixed
		// port.
		target = RepositoryServer.start(0, new File("stubs/repository.json"));
		Repository repository = target.getRepository();
		// LOGGING 1.0 is removed so that portsAssetToAnotherRepository can create it fresh on this
		// server.
		repository.assets.remove(repository.asset(LOGGING, "1.0"));

		renamed = RepositoryServer.start(0, new File("stubs/repository.json"));
		repository = renamed.getRepository();
		// With no assets here, every related asset counts as missing, which
		// relatedAssetTheTargetLacksIsRemembered relies on.
		repository.assets.clear();
		repository.community(1).name = "Shared Components";
		repository.assetType("component").name = "Module";
		repository.attribute("license").name = "Licence";
		// Turns Domains/Technology/Java into Domains/Technology/Java SE on this server, the path
		// the categorization mapping in mappedNamesAreLookedUpOnTheTarget names.
		repository.categorySchemas.get(0).categories.get(1).categories.get(0).name = "Java SE";
		// The first type's name and the second type's reverse name both become requires, so the
		// source name dependency is not found here without a mapping.
		repository.relationshipTypes.get(0).name = "requires";
		repository.relationshipTypes.get(1).reverseName = "requires";
	}

	@AfterClass
	public static void stopServers() {
		target.stop();
		renamed.stop();
	}

	private static RAMSession alice(RepositoryServer at) throws Exception {
		return new RAMSession(at.getURL(), "alice", "alice-pw");
	}

	@Test
	public void portsAssetToAnotherRepository() throws Exception {
		RAMSession session = alice(target);
		// The mappings come from the session store so that the port and the commit below share the
		// same mapping state.
		RAMMappings mappings = SessionManager.getSessionManager().getSessionStore(session).getMappings();
		RAMAsset original = alice(source).getAsset(LOGGING, "1.0");
		RAMAsset port = AssetUtil.portAssetInfo(session, original, mappings, true, new RAMStatusMonitor());
		AssetUtil.portAssetRelationships(port, original, mappings, new RAMStatusMonitor(), true);
		// The copy is read back through a new session, so the assertions see what the server
		// stored rather than the object in memory.
		commit(session);

		RAMAsset copy = alice(target).getAsset(LOGGING, "1.0");
		assertEquals("Logging Library", copy.getName());
		assertEquals("Structured logging for Java services", copy.getShortDescription());
		assertEquals("Component", copy.getAssetType().getName());
		assertEquals("Sample Community", copy.getCommunity().getName());
		assertEquals("Domains/Technology/Java", categorizations(copy).get(0));
		assertArrayEquals(new String[] { "Apache-2.0" }, copy.getAssetAttribute("License").getValues());
		// The relationship to PAYMENT survives because the target already holds that asset.
		assertEquals(PAYMENT, copy.getRelationships()[0].getChildAssetGUID());
		assertEquals("dependency", copy.getRelationships()[0].getRelationshipTypeName());
		RAMFolderArtifact root = (RAMFolderArtifact) copy.getArtifactsRoot();
		assertEquals(Arrays.asList("readme.txt", "src"), names(root.getChildren(), Artifact::getName));
		assertTrue(content(root.getChild("src/Logger.java")).startsWith("public class Logger"));
	}

	@Test
	public void mappedNamesAreLookedUpOnTheTarget() throws Exception {
		RAMMappings mappings = new RAMMappings();
		// The asset mapping sends LOGGING 1.0 to a new GUID and version on the target.
		mappings.getAssetMappings().put(RAMMappings.createSessionKey(LOGGING, "1.0"), RAMMappings.createSessionKey("{LOGGING-COPY}", "3.0"));
		mappings.getCommunityNameMappings().put("Sample Community", "Shared Components");
		mappings.getAssetTypeNameMappings().put("Component", "Module");
		mappings.getCategorizationMappings().put("Domains/Technology/Java", "Domains/Technology/Java SE");
		mappings.getAssetAttributeNameMappings().put("License", "Licence");
		// values are mapped by the source attribute's name
		mappings.getAssetAttributeValueMappings().put(AssetUtil.createAssetAttributeValueKey("License", "Apache-2.0"), "Apache License 2.0");

		RAMAsset copy = AssetUtil.portAssetInfo(alice(renamed), alice(source).getAsset(LOGGING, "1.0"), mappings, true, new RAMStatusMonitor());
		assertEquals("{LOGGING-COPY}", copy.getGUID());
		assertEquals("3.0", copy.getVersion());
		assertEquals("Shared Components", copy.getCommunity().getName());
		assertEquals("Module", copy.getAssetType().getName());
		assertEquals(Arrays.asList("Domains/Technology/Java SE"), categorizations(copy));
		assertArrayEquals(new String[] { "Apache License 2.0" }, copy.getAssetAttribute("Licence").getValues());
	}

	@Test
	public void namesTheTargetLacksAreLeftOutAndRemembered() throws Exception {
		RAMMappings mappings = new RAMMappings();
		RAMAsset original = alice(source).getAsset(LOGGING, "1.0");
		// With empty mappings, the renamed server lacks the source community, type, category,
		// attribute and relationship type names, so the copy leaves each one out and each missing
		// name is recorded as invalid.
		RAMAsset copy = AssetUtil.portAssetInfo(alice(renamed), original, mappings, false, new RAMStatusMonitor());
		AssetUtil.portAssetRelationships(copy, original, mappings, new RAMStatusMonitor(), false);
		assertEquals("Logging Library", copy.getName());
		assertNull(copy.getCommunity());
		assertNull(copy.getAssetType());
		assertEquals(0, categorizations(copy).size());
		assertEquals(0, copy.getRelationships().length);
		assertTrue(mappings.isInvalidCommunity("Sample Community"));
		assertTrue(mappings.isInvalidAssetType("Component"));
		assertTrue(mappings.isInvalidCategorization("Domains/Technology/Java"));
		assertTrue(mappings.isInvalidAssetAttribute("License"));
		// the relationship type is missing, not the related asset
		assertFalse(mappings.isInvalidAsset(PAYMENT, "2.1"));
	}

	@Test
	public void relatedAssetTheTargetLacksIsRemembered() throws Exception {
		RAMSession session = alice(renamed);
		RAMMappings mappings = new RAMMappings();
		// The relationship type is mapped, but the renamed server holds no assets, so PAYMENT 2.1
		// cannot be related and is recorded instead.
		mappings.getRelationshipTypeNameMappings().put("dependency", "requires");
		RAMAsset copy = session.createAsset(null, "1.0");
		AssetUtil.portAssetRelationships(copy, alice(source).getAsset(LOGGING, "1.0"), mappings, new RAMStatusMonitor(), true);
		assertEquals(0, copy.getRelationships().length);
		assertTrue(mappings.isInvalidAsset(PAYMENT, "2.1"));
	}

	@Test
	public void portsAssetOfLocalArchive() throws Exception {
		// A one-entry archive becomes the artifacts root of an asset that exists in no repository.
		File archive = folder.newFile("local.ras");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
		zip.putNextEntry(new ZipEntry("docs/guide.txt"));
		zip.write("Guide".getBytes(StandardCharsets.UTF_8));
		zip.close();
		Asset local = new Asset();
		local.setIdentification(new AssetIdentification("{LOCAL-ARCHIVE}", "1.0"));
		local.setName("Local Archive");
		local.setArtifactsRoot(new LocalArchiveFolderArtifact(archive));

		RAMSession session = alice(target);
		RAMAsset copy = AssetUtil.portAssetInfo(session, local, new RAMMappings(), true, new RAMStatusMonitor());
		// The local asset has no community or asset type, so both are set on the copy before the
		// commit.
		copy.setCommunity(session.getCommunity("Sample Community"));
		copy.setAssetType(session.getAssetType("Component"));
		commit(session);
		RAMFolderArtifact root = (RAMFolderArtifact) alice(target).getAsset("{LOCAL-ARCHIVE}", "1.0").getArtifactsRoot();
		assertEquals("Guide", content(root.getChild("docs/guide.txt")));
	}

	@Test
	public void copyOptionsLeaveStepsOut() throws Exception {
		RAMSession session = alice(target);
		RAMAsset copy = session.createAsset(null, "1.0");
		CopyOption option = new CopyOption();
		option.unset(CopyOption.COPY_OWNER | CopyOption.COPY_DESCRIPTION);
		AssetUtil.portAssetInfo(copy, alice(source).getAsset(PAYMENT, "2.1"), new RAMMappings(), false, false, false, true, option, new RAMStatusMonitor());
		// The short description is copied, but the full description is not, because
		// COPY_DESCRIPTION was unset.
		assertEquals("The interface of the payment service", copy.getShortDescription());
		assertNull(copy.getDescription());
		// without COPY_OWNER the session user owns the copy, not the two owners of the source
		assertEquals(Arrays.asList("alice"), names(copy.getOwners(), UserInformation::getUid));
		assertEquals("Finance Team", copy.getCommunity().getName());
	}

	@Test
	public void suggestsTheVersionAfterTheHighest() throws Exception {
		RAMSession session = alice(source);
		for (String version : new String[] { "1.0", "1.9", "1.2" }) {
			addAsset(source, "{SUGGEST-NUMBER}", version, "draft");
		}
		addAsset(source, "{SUGGEST-LETTER}", "1.0a", "draft");
		addAsset(source, "{SUGGEST-NO-DOT}", "3", "draft");
		// The versions are 1.0, 1.9 and 1.2, so the highest is 1.9 and its last number is raised
		// as a number, giving 1.10; 1.0a ends in a letter, so 1 is appended; 3 has no dot, so .1
		// is appended.
		assertEquals("1.10", AssetUtil.createVersionSuggestion(session.createAsset("{SUGGEST-NUMBER}", "9.9"), null));
		assertEquals("1.0a1", AssetUtil.createVersionSuggestion(session.createAsset("{SUGGEST-LETTER}", "9.9"), "*"));
		assertEquals("3.1", AssetUtil.createVersionSuggestion(session.createAsset("{SUGGEST-NO-DOT}", "9.9"), "*"));
	}

	@Test
	public void suggestsFirstVersionWithoutMatch() throws Exception {
		RAMSession session = alice(source);
		// With no version of that GUID, 1.0 is suggested; LOGGING has no version matching 2.*.*,
		// so each wildcard becomes 0.
		assertEquals("1.0", AssetUtil.createVersionSuggestion(session.createAsset("{SUGGEST-NONE}", "9.9"), "*"));
		assertEquals("2.0.0", AssetUtil.createVersionSuggestion(session.createAsset(LOGGING, "9.9"), "2.*.*"));
	}

	/**
	 * @return the full paths of the categories set on the asset
	 */
	private static List<String> categorizations(RAMAsset asset) {
		// Builds schema/category/value paths for each top-level category of each schema; the null
		// check turns an asset without schemas into an empty list.
		List<String> ret = new ArrayList<String>();
		CategorySchema[] schemas = asset.getCategorySchemas();
		for (int i = 0; schemas != null && i < schemas.length; i++) {
			for (int j = 0; j < schemas[i].getCategories().length; j++) {
				for (String categorization : asset.getCategorizations(schemas[i].getCategories()[j])) {
					ret.add(schemas[i].getName() + "/" + schemas[i].getCategories()[j].getName() + "/" + categorization);
				}
			}
		}
		return ret;
	}

	@Test
	public void ownersOfTheTargetStayWithoutCopyOwner() throws Exception {
		RAMSession session = alice(target);
		RAMAsset copy = session.createAsset(null, "1.0");
		// bob already owns the target asset; without COPY_OWNER he stays the owner, unlike the
		// fresh asset in copyOptionsLeaveStepsOut, which ends up owned by the session user.
		copy.setOwners(new UserInformation[] { session.getUser("bob") });
		CopyOption option = new CopyOption();
		option.unset(CopyOption.COPY_OWNER);
		AssetUtil.portAssetInfo(copy, alice(source).getAsset(PAYMENT, "2.1"), new RAMMappings(), false, false, false, true, option, new RAMStatusMonitor());
		assertEquals(Arrays.asList("bob"), names(copy.getOwners(), UserInformation::getUid));
	}
}
