/*
 * Feeds fixed cleartool output texts straight into the parseOutput methods of the lsview,
 * view-info, lsvob and ls -long commands, always with an empty error text, and checks the objects
 * they build field by field. No process is started, so each result depends only on the parsing
 * code and the literal strings. Each text holds two records, and each must give two objects in the
 * order of the text. The comparisons through toString() pin the exact field order and punctuation
 * of the view and VOB classes, so changing either toString breaks these tests.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.scm.clearcase.AbstractView;
import com.ibm.ram.internal.scm.clearcase.DynamicView;
import com.ibm.ram.internal.scm.clearcase.FileInfo;
import com.ibm.ram.internal.scm.clearcase.SnapshotView;
import com.ibm.ram.internal.scm.clearcase.VOB;
import com.ibm.ram.internal.scm.clearcase.VersionFileInfo;
import com.ibm.ram.internal.scm.clearcase.ViewPrivateFileInfo;
import com.ibm.ram.internal.scm.clearcase.commands.GetFileInfoCommand.IFileInfoCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetViewInfoCommand.ViewInfoOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ListVOBCommand.ListVOBOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ListViewsCommand.ListViewsOutput;

import java.io.File;

import org.junit.Test;

/**
 * The texts of cleartool lsview, lsvob and ls -long read into views, VOBs and file infos.
 */
public class CleartoolParsersTest {

	/**
	 * Two lsview records with CRLF line ends: the first has a quoted description, global path,
	 * server fields, uuid and the attributes snapshot ucmview; the second has only Active: NO and
	 * an owner, so most of its fields must come out null. The same text is parsed again below in
	 * the -cview form.
	 */
	private static final String LSVIEW = "Tag: jdoe_snap \"snapshot of jdoe\"\r\n  Global path: /net/h/v.vws\r\n"
			+ "  Server host: h\r\n  Region: reg1\r\n  Active: YES\r\nView on host: h\r\nView server access path: /views/v.vws\r\n"
			+ "View uuid: 1111.2222\r\nView attributes: snapshot ucmview\r\nView owner: dom/jdoe\r\n"
			+ "Tag: jdoe_dyn\r\n  Active: NO\r\nView owner: dom/jdoe\r\n";

	@Test
	public void lsviewGivesSnapshotAndDynamicViews() {
		// parseOutput returns a general output type, and the cast to ListViewsOutput is what gives
		// access to the parsed views.
		AbstractView[] views = ((ListViewsOutput) new ListViewsCommand().parseOutput(LSVIEW, "")).getViews();

		assertEquals(2, views.length);
		// The record with the snapshot attribute becomes a SnapshotView, and the record without it
		// becomes a DynamicView.
		assertTrue(views[0] instanceof SnapshotView);
		// The description keeps its surrounding quotes, and active=true comes from the line
		// Active: YES.
		assertEquals("SNAPSHOT VIEW : [tag=jdoe_snap, description=\"snapshot of jdoe\", active=true, ucm=false, globalPath=/net/h/v.vws, "
				+ "owner=dom/jdoe, region=reg1, serverHost=h, serverPath=/views/v.vws, uuid=1111.2222]", views[0].toString());
		assertTrue(views[1] instanceof DynamicView);
		// Fields missing from the record print as null, not as empty strings.
		assertEquals("DYNAMIC  VIEW : [tag=jdoe_dyn, description=null, active=false, ucm=false, globalPath=null, owner=dom/jdoe, "
				+ "region=null, serverHost=null, serverPath=null, uuid=null]", views[1].toString());
		// only the -cview form reads the UCM attribute
		assertTrue(((ViewInfoOutput) new GetViewInfoCommand(new File(".")).parseOutput(LSVIEW, "")).getView().isUCM());
	}

	@Test
	public void lsvobGivesVobsWithAccessAndUcmMarks() {
		// The first VOB carries every field; the second has only Access: private, Active: NO and
		// the registry attribute ucmvob, which must set the private and UCM marks.
		String out = "Tag: /vob1 \"main sources\"\r\n  Global path: /net/h/vob1.vbs\r\n  Server host: localhost\r\n  Access: public\r\n"
				+ "  Mount options: [none]\r\n  Region: reg1\r\n  Active: YES\r\nVob on host: localhost\r\n"
				+ "Vob server access path: /vobstore/vob1.vbs\r\nVob family uuid:  aaaa1111.bbbb2222\r\nVob replica uuid: 5555.6666\r\n"
				+ "Tag: /pvob\r\n  Access: private\r\n  Active: NO\r\nVob registry attributes: ucmvob\r\n";

		VOB[] vobs = ((ListVOBOutput) new ListVOBCommand("localhost", true, false).parseOutput(out, "")).getVOBs();

		assertEquals(2, vobs.length);
		// The family uuid line has two spaces after its colon, yet the printed value has none, so
		// values are trimmed; mountOptions keeps [none] as plain text, and the list ends with ",
		// ]".
		assertEquals("VOB [tag=/vob1, description=\"main sources\", isActive=true, isPrivate=false, region=reg1, "
				+ "globalPath=/net/h/vob1.vbs, family uuid=aaaa1111.bbbb2222, replica uuid=5555.6666, serverHost=localhost, "
				+ "serverPath=/vobstore/vob1.vbs, mountOptions=[none], ]", vobs[0].toString());
		// Without the ucmvob registry attribute the VOB is not a UCM VOB.
		assertFalse(vobs[0].isUCMVOB());
		assertEquals("/pvob", vobs[1].getTag());
		assertTrue(vobs[1].isPrivateVOB());
		assertTrue(vobs[1].isUCMVOB());
		assertFalse(vobs[1].isActive());
	}

	@Test
	public void lsLongGivesOneFileInfoPerLineInOrder() {
		// Paths handed to the command; the output lines are expected to map to these paths in the
		// same order.
		String[] paths = { "/v/a.txt", "/v/b.txt", "/v/new.txt", "/v/src" };
		// Each ls -long line starts with a type column (version, view private object, directory
		// version), then the path with the version after @@, then the rule.
		String out = "version                /v/a.txt@@/main/3          Rule: /main/LATEST\r\n"
				+ "version                /v/b.txt@@/main/CHECKEDOUT from /main/3   Rule: CHECKEDOUT\r\n"
				+ "view private object    /v/new.txt\r\n"
				+ "directory version      /v/src@@/main/1          Rule: /main/LATEST\r\n";

		FileInfo[] infos = ((IFileInfoCommandOutput) new GetFileInfoCommand(paths).parseOutput(out, "")).getFileInfo();

		VersionFileInfo a = (VersionFileInfo) infos[0];
		assertEquals("/main/3", a.getVersion());
		// The rule keeps the single space that follows "Rule:", so code comparing rules must allow
		// for it.
		assertEquals(" /main/LATEST", a.getRule());
		assertFalse(a.isCheckedOut());
		VersionFileInfo b = (VersionFileInfo) infos[1];
		// For a checked-out file the version is the CHECKEDOUT branch path, and the version named
		// after "from" becomes getCheckedOutVersion.
		assertEquals("/main/CHECKEDOUT", b.getVersion());
		assertTrue(b.isCheckedOut());
		assertEquals("/main/3", b.getCheckedOutVersion());
		// A line with no @@ version becomes a ViewPrivateFileInfo.
		assertTrue(infos[2] instanceof ViewPrivateFileInfo);
		assertEquals("FILE : /v/new.txt { VIEWPRIVATE } ", infos[2].toString());
		// A directory version is read the same way as a file version.
		assertEquals("/main/1", ((VersionFileInfo) infos[3]).getVersion());
		// output no longer than the type column gives no infos
		assertNull(((IFileInfoCommandOutput) new GetFileInfoCommand(paths).parseOutput("view private object", "")).getFileInfo()[0]);
	}
}
