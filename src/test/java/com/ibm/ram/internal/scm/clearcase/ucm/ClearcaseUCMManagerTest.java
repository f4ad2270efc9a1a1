/*
 * Drives ClearcaseUCMManager end to end against the cleartool that StubCleartool installs in a
 * temporary folder. setUp builds the UCM objects with cleartool commands, clears the cached
 * manager so getInstance uses the new install location, and joins the project, which must create a
 * development stream and two views under the temporary folder. Each test then works in the
 * development view root: making activities, adding files, delivering, making baselines, rebasing
 * and building references. Every step relies on the state the earlier steps left in the cleartool
 * store.
 */
package com.ibm.ram.internal.scm.clearcase.ucm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.internal.scm.clearcase.ClearCaseException;
import com.ibm.ram.internal.scm.clearcase.StubCleartool;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ClearcaseUCMManager against the cleartool stand-in: project proj1 in /pvob, whose integration
 * stream proj1_int starts from the initial baseline of component comp1 (rooted at /vob1).
 */
public class ClearcaseUCMManagerTest {

	/**
	 * A new temporary folder for each test gives it a fresh copy of cleartool and so a store with
	 * no VOBs or views.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ClearcaseUCMManager ucm;
	private File devRoot;

	@Before
	public void setUp() throws Exception {
		// The constructor copies cleartool and points ClearcaseManager at it, so it has to run
		// before any manager is obtained.
		StubCleartool stub = new StubCleartool(tmp.newFolder("cc"));
		// The project VOB has to exist before the component, project and stream that are made in
		// it.
		stub.run(null, "mkvob", "-tag", "/pvob", "-ucmproject");
		stub.run(null, "mkvob", "-tag", "/vob1");
		stub.run(null, "mkcomp", "-root", "/vob1", "comp1@/pvob");
		stub.run(null, "mkproject", "proj1@/pvob");
		// The integration stream starts from comp1_INITIAL, the same baseline the join below
		// selects.
		stub.run(null, "mkstream", "-integration", "-in", "proj1@/pvob", "-baseline", "comp1_INITIAL@/pvob", "proj1_int@/pvob");
		// Clearing the cached instance makes getInstance build a manager for this test's install
		// location instead of reusing one from an earlier test.
		ClearcaseUCMManager.ucmManager = null;
		ucm = ClearcaseUCMManager.getInstance();

		JoinProjectInput input = new JoinProjectInput();
		input.setProject(ucm.getProject("proj1@/pvob"));
		input.setBaselineSelectors(new String[] { "comp1_INITIAL@/pvob" });
		input.setDevelopmentStreamName("jdoe_dev@/pvob");
		input.setDevViewTag("jdoe_dev_view");
		input.setIntViewTag("jdoe_int_view");
		input.setViewStoragePath(tmp.newFolder("vws").getAbsolutePath());
		input.setViewShortcutPath(tmp.newFolder("views").getAbsolutePath());
		input.setLoadRules(new String[] { JoinProjectInput.createLoadRulePath("vob1") });
		// Every test relies on the development stream and both views that this join makes.
		assertTrue(ucm.joinProject(input, null, null));
		// The development view root is the shortcut folder plus the development view tag.
		devRoot = new File(input.getViewShortcutPath(), "jdoe_dev_view");
	}

	/**
	 * Creates a file under the development view root, making any missing parent folders, and
	 * writes a short fixed text to it.
	 */
	private File newFile(String path) throws Exception {
		File f = new File(devRoot, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), "text".getBytes());
		return f;
	}

	@Test
	public void activityDeliverBaselineRebaseAndReferences() throws Exception {
		assertEquals("jdoe_dev", ucm.getStreamForView("jdoe_dev_view").getStreamName());
		assertTrue(ucm.makeActivityAndSetCurrent("act1", devRoot));
		File x = newFile("vob1/lib/x.txt");
		assertTrue(ucm.addToSourceControl("act1", new File[] { x }));
		assertTrue(ucm.deliver("jdoe_int_view", devRoot));
		assertTrue(ucm.makeBaselineOnView("BL_2", "jdoe_int_view"));

		// Exactly one baseline is listed on the integration stream: the one just made on its view.
		BaseLine[] onStream = ucm.listBaseLinesOnStream("proj1_int@/pvob");
		assertEquals(1, onStream.length);
		assertEquals("BL_2", onStream[0].getBaselineName());
		assertEquals("comp1@/pvob", onStream[0].getComponent());

		// After the rebase the foundation list holds only BL_2, so it replaces comp1_INITIAL, the
		// baseline the join selected.
		assertTrue(ucm.rebaseStream("jdoe_dev_view", "jdoe_dev@/pvob", "BL_2@/pvob"));
		assertArrayEquals(new String[] { "BL_2@/pvob" }, ucm.getStreamByName("jdoe_dev@/pvob").getFoundationBaselines());

		// The reference for x stores the baseline's UUID as its selector,
		// getFirstBaselineFromUUIDs maps that back to BL_2, and /main/1 is the version that was
		// delivered.
		ClearcaseUCMReference ref = ucm.createUCMReferences(new File[] { x }, null, new String[] { "lib/x.txt" })[0];
		assertEquals(ucm.getUUIDForBaseLine(onStream[0]), ref.getBaselineSelector());
		assertEquals("BL_2", ucm.getFirstBaselineFromUUIDs(ref.getBaselineSelector()).getBaselineName());
		assertEquals("/main/1", ref.getVersionPath());
		assertEquals("/vob1", ref.getVob().getTag());
	}

	@Test
	public void ucmViewFilesNeedTheCurrentActivityAndCountAsSharedOnlyForUcm() throws Exception {
		assertTrue(ucm.makeActivityAndSetCurrent("act1", devRoot));
		// the activity exists now, so it is not made again
		assertFalse(ucm.makeActivityAndSetCurrent("act1", devRoot));
		File y = newFile("vob1/y.txt");
		try {
			ucm.addToSourceControl("act2", new File[] { y });
			fail();
		} catch (ClearCaseException e) {
			// act1 is the current activity
		}
		assertTrue(ucm.addToSourceControl("act1", new File[] { y }));
		// The UCM manager counts the added file as shared, while the base manager, asked about the
		// same file, does not.
		assertTrue(ucm.isSharedWithClearCase(y));
		assertFalse(ucm.getBaseManager().isSharedWithClearCase(y));
	}

	@Test
	public void nullNameMakesAnAnonymousCurrentActivity() throws Exception {
		// A null activity name still creates an activity and makes it current, so the view then
		// reports one.
		assertTrue(ucm.makeActivityAndSetCurrent(null, devRoot));
		assertNotNull(ucm.listCurrentActivity("jdoe_dev_view"));
	}
}
