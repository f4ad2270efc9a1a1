/*
 * Drives the ClearcaseManager from getInstance against StubCleartool, which keeps its data in a
 * temporary folder and gets a VOB tagged /vob1 before each test. The tests create snapshot view
 * snap1 under the views folder and put files in its vob1 directory. They then go through the
 * manager's view, element, checkout and checkin, label, branch-type, asset-association,
 * config-spec and reference calls. Results are checked through the manager's getters and
 * ListVersionTreeCommand. The last test points the stub at an empty install location and expects
 * getInstance to find nothing.
 */
package com.ibm.ram.internal.scm.clearcase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.internal.scm.clearcase.commands.ListVersionTreeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListVersionTreeCommand.ListVersionTreeOutput;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ClearcaseManager against the cleartool stand-in: a snapshot view on VOB /vob1 and its files.
 */
public class ClearcaseManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ClearcaseManager cc;
	private File views;

	@Before
	public void setUp() throws Exception {
		// The VOB is made through the stub before any manager call, because every test works
		// inside /vob1.
		StubCleartool stub = new StubCleartool(tmp.newFolder("cc"));
		stub.run(null, "mkvob", "-tag", "/vob1", "-c", "main sources");
		cc = ClearcaseManager.getInstance();
		views = tmp.newFolder("views");
	}

	/**
	 * Creates the parent folders and writes a four-byte file; the file stays outside source
	 * control until addToSourceControl is called.
	 */
	private File newFile(File root, String path) throws Exception {
		File f = new File(root, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), "text".getBytes());
		return f;
	}

	@Test
	public void viewFilesLabelsBranchesAndReferences() throws Exception {
		File root = new File(views, "snap1");
		assertEquals("snap1", cc.createSnapshotView("snap1", root.getAbsolutePath()).getTag());
		assertEquals("snap1", cc.getViews("snap1")[0].getTag());
		// a taken tag gives the existing view, and no second view is made
		assertEquals("snap1", cc.createSnapshotView("snap1", new File(views, "other").getAbsolutePath()).getTag());
		assertFalse(new File(views, "other").exists());

		// Files go under vob1 inside the view root, the folder for VOB /vob1.
		File a = newFile(root, "vob1/src/a.txt");
		// The parent src folder is added along with the file. The new element is at /main/1, and
		// one checkout and checkin moves it to /main/2.
		assertTrue(cc.addToSourceControl(new File[] { a, a.getParentFile() }));
		assertEquals("/main/1", cc.getVersion(a));
		assertTrue(cc.checkout(a));
		assertTrue(cc.isCheckedOut(a));
		// checkin returns one new version path for each file given.
		assertArrayEquals(new String[] { "/main/2" }, cc.checkin(new File[] { a }));

		cc.applyLabel(new File[] { a }, "REL1", false);
		ListVersionTreeOutput tree = (ListVersionTreeOutput) new ListVersionTreeCommand(a).run(ClearcaseManager.getCLIPath());
		// The third entry of the version tree is /main/2, the version that just received label
		// REL1.
		assertEquals("/main/2", tree.getVersions()[2].getVersion());
		assertArrayEquals(new String[] { "REL1" }, tree.getVersions()[2].getLabels());

		// The VOB made in setUp is listed for host localhost.
		VOB vob = cc.getVOBs("localhost")[0];
		assertTrue(cc.makeBranchType("ram_dev", vob));
		assertTrue(Arrays.asList(cc.getBranches(vob)).contains("ram_dev"));
		Asset asset = DefaultprofileFactory.eINSTANCE.createAsset();
		asset.setId("{AB-12}");
		asset.setVersion("1.0");
		assertTrue(cc.associateAssetWithBranch(asset, "ram_dev", vob));
		// Exactly one branch, the one just associated, is returned for the asset with id {AB-12}
		// and version 1.0.
		assertArrayEquals(new String[] { "ram_dev" }, cc.getAssetAssociatedBranches(asset, vob));

		// Files and artifact paths are paired by index, giving one reference per file with the
		// label applied to all.
		ClearCaseReference ref = cc.createReferences(new File[] { a }, "REL1", new String[] { "src/a.txt" })[0];
		assertEquals("/main/2", ref.getVersionPath());
		assertEquals("REL1", ref.getLabel());
		assertEquals("main", ref.getLastBranch());
		assertEquals("/vob1", ref.getVob().getTag());
		assertEquals("localhost", ref.getRegistryHost());
		// The version selector ends with @vobuuid: and the VOB's family UUID, which ties the
		// reference to that VOB.
		assertTrue(ref.getVersionUniversalSelector(), ref.getVersionUniversalSelector().endsWith("@vobuuid:" + vob.getFamilyUUID()));
		// getReference on the same file finds the same element selector that createReferences
		// recorded.
		assertEquals(ref.getElementUniversalSelector(), cc.getReference(a, "src/a.txt").getElementUniversalSelector());
	}

	@Test
	public void viewPrivateFileIsNeitherCheckedOutNorReferenced() throws Exception {
		File root = new File(views, "snap1");
		cc.createSnapshotView("snap1", root.getAbsolutePath());
		File notes = newFile(root, "vob1/notes.txt");

		// A file created in the view but never added is view-private, not an element.
		assertTrue(cc.getFileInfo(notes) instanceof ViewPrivateFileInfo);
		assertFalse(cc.isSharedWithClearCase(notes));
		try {
			cc.checkout(notes);
			fail();
		} catch (ClearCaseException e) {
			// not an element
		}
		// For a file that is not an element, createReferences puts null in that slot instead of
		// failing; a null label is accepted.
		assertNull(cc.createReferences(new File[] { notes }, null, new String[] { "notes.txt" })[0]);
	}

	@Test
	public void branchIsReadFromTheRamSectionOfTheConfigSpec() throws Exception {
		File root = new File(views, "snap1");
		SnapshotView view = cc.createSnapshotView("snap1", root.getAbsolutePath());
		File a = newFile(root, "vob1/a.txt");
		cc.addToSourceControl(new File[] { a });
		File cs = newFile(tmp.getRoot(), "cs.txt");
		// The branch comes from the rules between the two configuration markers, both naming
		// ram_dev here; the CHECKEDOUT rule above them names no branch.
		Files.write(cs.toPath(), ("element * CHECKEDOUT\n# RAM Rich Client configuration start\n"
				+ "element * .../ram_dev/LATEST\nelement * /main/LATEST -mkbranch ram_dev\n"
				+ "# RAM Rich Client configuration end\n").getBytes());

		assertTrue(cc.setConfigSpec(view, cs, root));
		// The branch comes from the view's config spec, not the version path: a was only added,
		// never checked out on ram_dev, yet reports ram_dev.
		assertEquals("ram_dev", cc.getReference(a, "a.txt").getLastBranch());
	}

	@Test
	public void missingCleartoolGivesNoInstance() throws Exception {
		StubCleartool.useInstallLocation(tmp.newFolder("nothing-installed"));

		// With no tool at the install location, getInstance returns null rather than throwing.
		assertNull(ClearcaseManager.getInstance());
	}
}
