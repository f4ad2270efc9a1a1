/*
 * Tests lifecycle and governance behaviour against the repository server that StandInTest runs.
 * Each check opens a fresh session per user through as, so a second session reads only what the
 * first sent to the server. seed gives each test that changes data its own asset, so tests leave
 * LOGGING and each other alone. Some tests edit the server's Repository objects directly to set up
 * a case, and use olderServer to reach behaviour that depends on the services version. A failed
 * commit is checked through the first child of the returned status and by the changed object
 * staying dirty.
 */
package com.ibm.ram.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusCodes;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.internal.jaxb.StateHistory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stub.repository.Repository;

/**
 * Governance through RAMAsset and the session, against the stand-in repository server (stubs/)
 * started on a free port: the lifecycle's actions and state histories, votes and comments,
 * locking, and changes to category schemas and asset types committed through the session.
 */
public class RAMAssetGovernanceTest extends StandInTest {

	/**
	 * Counter behind seed's GUIDs; static so it keeps counting across the separate instance JUnit
	 * makes for each test method, giving {GOVERNED-1}, {GOVERNED-2} and so on.
	 */
	private static int seeded;

	@Test
	public void readsCurrentStateHistory() throws Exception {
		// getInternalStateHistory exposes the JAXB StateHistory behind the client wrapper, so the
		// raw identifier and state configuration can be checked.
		StateHistory history = as("alice").getAsset(LOGGING, "1.0").getCurrentStateHistory().getInternalStateHistory();
		assertEquals("3", history.getIdentifier());
		assertEquals("approved", history.getStateConfiguration().getIdentifier());
		assertTrue(history.isActive());
	}

	@Test
	public void castsVoteWithComment() throws Exception {
		// The asset belongs to alice, and bob is the one who casts the vote on it.
		String guid = seed("review");
		RAMVote vote = new RAMVote();
		vote.setVoteChoice(RAMVote.APPROVE);
		vote.setComment("Ready for use");
		RAMStateHistory history = as("bob").getAsset(guid, "1.0").getCurrentStateHistory();
		history.castVote(vote);
		// castVote updates the history object itself, so the count is already 1 on the same
		// object.
		assertEquals(1, history.getVotes().length);

		// No session commit was made, so this fresh read by alice shows that castVote sent the
		// vote to the server at once.
		RAMVote[] votes = as("alice").getAsset(guid, "1.0").getCurrentStateHistory().getVotes();
		assertEquals(1, votes.length);
		assertEquals(RAMVote.APPROVE, votes[0].getVoteChoice());
		assertEquals("bob", votes[0].getUser().getUid());
		assertEquals("Ready for use", votes[0].getComment());
	}

	@Test
	public void commentsOnStateHistory() throws Exception {
		String guid = seed("review");
		RAMComment comment = new RAMComment("Please add an example");
		as("bob").getAsset(guid, "1.0").getCurrentStateHistory().comment(comment);
		// The identifier is filled in on the passed RAMComment after the call, which shows the
		// server accepted it.
		assertNotNull(comment.getInternalComment().getIdentifier());

		RAMComment[] comments = as("alice").getAsset(guid, "1.0").getCurrentStateHistory().getComments();
		assertEquals(1, comments.length);
		assertEquals("Please add an example", comments[0].getBody());
	}

	@Test
	public void lockIsSeenByAnotherSession() throws Exception {
		String guid = seed("approved");
		RAMSession session = as("alice");
		RAMAsset asset = session.getAsset(guid, "1.0");
		asset.lockAsset("Frozen for the audit");
		// lockAsset only records the change in the session; nothing reaches the server until the
		// commit.
		assertTrue(asset.isDirty());
		commit(session);
		assertFalse(asset.isDirty());
		// The lock comment is checked on the server's own record, then seen by bob through a
		// separate session.
		assertTrue(server.getRepository().asset(guid, "1.0").lockComment.contains("Frozen for the audit"));
		assertTrue(as("bob").getAsset(guid, "1.0").isLocked());

		// A new session reads the locked asset from the server before unlocking it.
		session = as("alice");
		session.getAsset(guid, "1.0").unlockAsset("Audit done");
		commit(session);
		assertFalse(as("bob").getAsset(guid, "1.0").isLocked());
	}

	@Test
	public void lockByNonOwnerFails() throws Exception {
		RAMSession session = as("bob");
		RAMAsset asset = session.getAsset(seed("approved"), "1.0");
		asset.lockAsset("Mine now");
		// session.commit is called directly so the returned status can be read; its first child
		// holds this asset's result.
		RAMStatus status = session.commit(new RAMStatusMonitor());
		assertEquals(RAMStatusCodes.UPDATE_FAILED, status.getChildren()[0].getCode());
		// The refused change stays pending in the session, and the server copy stays unlocked.
		assertTrue(asset.isDirty());
		assertFalse(as("alice").getAsset(asset.getGUID(), "1.0").isLocked());
	}

	@Test
	public void lockNeedsComment() throws Exception {
		RAMAsset asset = as("alice").getAsset(seed("approved"), "1.0");
		try {
			asset.lockAsset("");
			fail();
		}
		catch (IllegalArgumentException e) {
			// The empty comment is refused before anything is recorded, so the asset is not dirty.
			assertFalse(asset.isDirty());
		}
	}

	@Test
	public void serverWithoutLockingIgnoresLockChanges() throws Exception {
		String guid = seed("approved");
		RAMSession old = olderServer(RAMSession.RAM_7_1_1_0_SERVICES_VERSION);
		RAMAsset asset = old.getAsset(guid, "1.0");
		asset.lockAsset("Frozen");
		assertFalse(asset.isDirty());

		// After this direct change to the server record, the re-read asset reports locked, yet
		// unlockAsset still records nothing.
		server.getRepository().asset(guid, "1.0").managementStyle = 6;
		asset = old.getAsset(guid, "1.0");
		asset.unlockAsset("Thawed");
		assertFalse(asset.isDirty());
		assertTrue(asset.isLocked());
	}

	@Test
	public void commitsNewCategory() throws Exception {
		RAMSession session = as("alice");
		RAMCategory category = session.getCategorySchema("Domains").createCategory("Healthcare");
		category.createSubCategory("Hospitals");
		// The new category and its subcategory are sent in a single commit.
		commit(session);

		RAMCategory read = (RAMCategory) as("alice").getCategorySchema("Domains").getCategory("Healthcare");
		assertNotNull(read);
		assertEquals("Hospitals", read.getSubCategories()[0].getName());
		// The existing Technology category must survive the commit of the new one.
		assertNotNull(as("alice").getCategorySchema("Domains").getCategory("Technology"));
	}

	@Test
	public void commitsChangedAssetType() throws Exception {
		RAMSession session = as("alice");
		RAMAssetType type = session.getAssetType("Specification");
		type.setDescription("A written interface, service or data specification");
		// The attribute is found by its URI under the server url; true makes the constraint
		// required.
		type.createAttributeConstraint(session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#cost"), true);
		commit(session);

		RAMAssetType read = as("alice").getAssetType("Specification");
		assertEquals("A written interface, service or data specification", read.getDescription());
		List<String> constrained = new ArrayList<String>();
		for (RAMAttributeConstraint constraint : read.getAttributeConstraints()) {
			constrained.add(constraint.getAssetAttribute().getName());
		}
		// The list is the assert message, so a failure shows which constraints came back.
		assertTrue(constrained.toString(), constrained.contains("Cost"));
	}

	@Test
	public void metadataChangeByNonAdministratorFails() throws Exception {
		RAMSession session = as("bob");
		RAMAssetType type = session.getAssetType("Component");
		type.setDescription("Mine now");
		RAMStatus status = session.commit(new RAMStatusMonitor());
		// A metadata change by bob is refused, the type stays dirty, and the server keeps the
		// original description.
		assertEquals(RAMStatusCodes.UPDATE_FAILED, status.getChildren()[0].getCode());
		assertTrue(type.isDirty());
		assertEquals("A reusable software component", as("alice").getAssetType("Component").getDescription());
	}

	@Test
	public void serverBefore711GetsConstraintsAsGroupings() throws Exception {
		Repository.AssetType report = new Repository.AssetType();
		report.id = "report";
		report.name = "Report";
		report.number = 3;
		Repository repository = server.getRepository();
		// The shared list is changed while holding the repository's monitor, so this does not
		// interleave with other code that synchronizes on the same object.
		synchronized (repository) {
			repository.assetTypes.add(report);
		}
		RAMSession old = olderServer("11.0.0.0");
		RAMAssetType type = old.getAssetType("Report");
		// the constraints read before one is added are read again
		assertEquals(0, type.getAttributeConstraints().length);
		type.createAttributeConstraint(old.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#cost"), true);
		assertEquals(1, type.getAttributeConstraints().length);
		commit(old);
		// The stored configuration, which is also the assert message, must not be in the
		// AssetTypeConfiguration form on this older server.
		assertFalse(report.configuration, report.configuration.contains("AssetTypeConfiguration"));

		// A separate older-server session reads the constraint back as the required Cost
		// attribute.
		RAMAttributeConstraint[] read = olderServer("11.0.0.0").getAssetType("Report").getAttributeConstraints();
		assertEquals("Cost", read[0].getAssetAttribute().getName());
		assertTrue(read[0].isRequired());
	}

	/**
	 * Adds an asset of alice to the stand-in's repository, for a test that changes it.
	 * @return its GUID; its version is 1.0
	 */
	private static String seed(String state) {
		// Pre-increment makes the first GUID {GOVERNED-1}; addAsset returns the server's new asset
		// record.
		return addAsset(server, "{GOVERNED-" + (++seeded) + "}", "1.0", state).guid;
	}

	@Test
	public void commitsChangedAttributeSetting() throws Exception {
		RAMSession session = as("alice");
		// The attribute setting is committed as metadata and read back through a new session.
		session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#cost").setSingleSetting(true);
		commit(session);
		assertTrue(as("alice").getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#cost").isSingleSetting());
	}
}
