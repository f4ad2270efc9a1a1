/*
 * Parses fixed UCM listings from cleartool (lsstream -long, lsbl -long and lsproject) through the
 * commands' parseOutput methods and checks the Stream, BaseLine and Project objects they build.
 * Each record opens with an unindented header holding the quoted name, followed by indented "key:
 * value" lines and list headings whose entries are indented further. The texts cover empty lists,
 * lists ended by the next heading or the next record, and both CRLF and bare LF line ends. The
 * baseline test also passes the parsed array to BaseLineUtilities, which drops baselines that a
 * composite already depends on.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.scm.clearcase.commands.ucm.GetStreamCommand.GetStreamCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListBaseLinesCommand.ListBaseLineOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListProjectCommand.ListProjectOutput;
import com.ibm.ram.internal.scm.clearcase.ucm.BaseLine;
import com.ibm.ram.internal.scm.clearcase.ucm.BaseLineUtilities;
import com.ibm.ram.internal.scm.clearcase.ucm.Project;
import com.ibm.ram.internal.scm.clearcase.ucm.Stream;

import org.junit.Test;

/**
 * The texts of cleartool lsstream -long and lsbl -long read into streams and baselines.
 */
public class UcmParsersTest {

	@Test
	public void lsstreamGivesStreamsWithTheirLists() {
		// Two stream records: the integration stream lists one development stream and one
		// foundation baseline with its other lists empty, while the development stream fills each
		// list and has a deliver line with no space after its colon.
		String out = "stream \"proj1_int\"\r\n  2010-03-04T12:30:00-05:00 by jdoe\r\n  owner: jdoe\r\n  group: users\r\n"
				+ "  project: proj1@/pvob (integration stream)\r\n  development streams:\r\n    dev_stream@/pvob\r\n"
				+ "  contains activities:\r\n  foundation baselines:\r\n    BL_0@/pvob (comp1@/pvob)\r\n  recommended baselines:\r\n"
				+ "  views:\r\n  policies:\r\n  effective policies:\r\n  baseline naming template: basename\r\n"
				+ "stream \"dev_stream\"\r\n  2010-03-04T12:30:00-05:00 by jdoe\r\n  owner: jdoe\r\n  group: users\r\n"
				+ "  project: proj1@/pvob (development stream)\r\n  default deliver stream:proj1_int@/pvob\r\n"
				+ "  development streams:\r\n  contains activities:\r\n    act1@/pvob\r\n  foundation baselines:\r\n"
				+ "    BL_1@/pvob (comp1@/pvob)\r\n    BL_2@/pvob (comp2@/pvob)\r\n  recommended baselines:\r\n    BL_1@/pvob (comp1@/pvob)\r\n"
				+ "  views:\r\n    jdoe_ucm\r\n  policies:\r\n    POLICY_X\r\n  effective policies:\r\n    POLICY_X\r\n"
				+ "  baseline naming template: basename\r\n";

		// Both records come back, in the order of the text.
		Stream[] streams = ((GetStreamCommandOutput) new GetStreamCommand("proj1@/pvob").parseOutput(out, "")).getStreams();

		assertEquals(2, streams.length);
		assertEquals("proj1_int", streams[0].getStreamName());
		// "(integration stream)" after the project sets the integration flag; "(development
		// stream)" leaves it false, as checked on the second stream.
		assertTrue(streams[0].isIntegrationStream());
		assertArrayEquals(new String[] { "dev_stream@/pvob" }, streams[0].getDevelopmentStreams());
		Stream dev = streams[1];
		assertEquals("dev_stream", dev.getStreamName());
		assertFalse(dev.isIntegrationStream());
		// The project keeps its @/pvob selector but loses the parenthesised stream kind.
		assertEquals("proj1@/pvob", dev.getStreamProject());
		// The deliver line parses to the full selector even with no space after its colon.
		assertEquals("proj1_int@/pvob", dev.getDefaultDeliverStream());
		assertArrayEquals(new String[] { "act1@/pvob" }, dev.getContainsActivities());
		// foundation baselines are cut at the first space
		assertArrayEquals(new String[] { "BL_1@/pvob", "BL_2@/pvob" }, dev.getFoundationBaselines());
		// Each list holds exactly its own indented entries, so the views list does not run on into
		// the policies heading that follows it.
		assertArrayEquals(new String[] { "jdoe_ucm" }, dev.getViews());
		assertArrayEquals(new String[] { "POLICY_X" }, dev.getEffectivePolicies());
		// The naming template is the last line of the record, and its value is read to the end of
		// the line.
		assertEquals("basename", dev.getBaselineNamingTemplate());
	}

	@Test
	public void lsblGivesBaselinesAndMarksCompositeOnes() {
		// BL_1 has a quoted description line and one change set; BL_COMP's date line starts with
		// "created" and its record ends with a depends on list naming BL_1 with its component in
		// parentheses.
		String out = "baseline \"BL_1\"\r\n  2010-03-04T12:30:00-05:00 by jdoe\r\n  \"initial baseline\"\r\n  owner: jdoe\r\n"
				+ "  group: users\r\n  stream: proj1_int@/pvob\r\n  component: comp1@/pvob\r\n  label status: Full\r\n"
				+ "  change sets:\r\n    act1@/pvob\r\n  promotion level: INITIAL\r\n"
				+ "baseline \"BL_COMP\"\r\n  created 2010-03-05T08:00:00-05:00 by jdoe\r\n  owner: jdoe\r\n  component: rootless@/pvob\r\n"
				+ "  promotion level: INITIAL\r\n  depends on:\r\n    BL_1@/pvob (comp1@/pvob)\r\n";

		// STREAM marks the first argument as a stream selector; the result is built from the given
		// text.
		BaseLine[] bls = ((ListBaseLineOutput) new ListBaseLinesCommand("proj1_int@/pvob", ListBaseLinesCommand.STREAM).parseOutput(out, ""))
				.getBaseLines();

		assertEquals(2, bls.length);
		assertEquals("BL_1", bls[0].getBaselineName());
		// The component comes from the component: line of the record.
		assertEquals("comp1@/pvob", bls[0].getComponent());
		// Without a depends on heading the baseline is not composite, and getDependsOn gives null
		// rather than an empty array.
		assertFalse(bls[0].isComposite());
		assertNull(bls[0].getDependsOn());
		assertEquals("BL_COMP", bls[1].getBaselineName());
		// A depends on list with an entry makes BL_COMP composite.
		assertTrue(bls[1].isComposite());
		// The helper takes the component from the parentheses of each depends-on entry, which
		// gives comp1@/pvob for BL_1.
		assertEquals("comp1@/pvob", BaseLineUtilities.getDependantComponentListFromCompositeBL(bls[1]).get(0));
		// BL_1 is part of the composite, so only the composite is kept
		assertArrayEquals(new BaseLine[] { bls[1] }, BaseLineUtilities.getCompositeAndIndependantBaseLines(bls));
	}

	@Test
	public void lsprojectGivesEveryProjectListedWithLineFeeds() {
		// These project records end their lines with bare LF; the second project's modifiable
		// components list is empty and is followed straight by the next key.
		String out = "project \"proj1\"\n  owner: jdoe\n  integration stream: proj1_int@/pvob\n  modifiable components:\n"
				+ "    comp1@/pvob\n  default promotion level: INITIAL\n  recommended baselines:\n  model: DEFAULT\n"
				+ "  policies:\n  baseline naming template: basename\n"
				+ "project \"proj2\"\n  owner: jdoe\n  integration stream: proj2_int@/pvob\n  modifiable components:\n"
				+ "  default promotion level: INITIAL\n  recommended baselines:\n  model: DEFAULT\n"
				+ "  policies:\n  baseline naming template: basename\n";

		Project[] projects = ((ListProjectOutput) new ListProjectCommand("/pvob", ListProjectCommand.PROJECT_SELECTOR).parseOutput(out, ""))
				.getProjects();

		// Both records must be found, so the parser has to split on LF as well as on CRLF.
		assertEquals(2, projects.length);
		assertEquals("proj1", projects[0].getProjectName());
		// Reading the second project's integration stream shows that its fields are not mixed with
		// those of the first record.
		assertEquals("proj2_int@/pvob", projects[1].getIntegrationStream());
	}

	@Test
	public void emptyDependsOnListEndsAtTheNextBaseline() {
		// Both baselines end with an empty depends on heading; the first is followed at once by
		// the next baseline header, the second by the end of the text.
		String out = "baseline \"BL_1\"\r\n  2010-03-04T12:30:00-05:00 by jdoe\r\n  owner: jdoe\r\n  component: comp1@/pvob\r\n"
				+ "  change sets:\r\n  promotion level: INITIAL\r\n  depends on:\r\n"
				+ "baseline \"BL_2\"\r\n  2010-03-05T08:00:00-05:00 by jdoe\r\n  owner: jdoe\r\n  component: comp1@/pvob\r\n"
				+ "  change sets:\r\n  promotion level: INITIAL\r\n  depends on:\r\n";

		BaseLine[] bls = ((ListBaseLineOutput) new ListBaseLinesCommand("proj1_int@/pvob", ListBaseLinesCommand.STREAM).parseOutput(out, ""))
				.getBaseLines();

		// Two baselines means the next "baseline" header closes the empty list instead of being
		// read as one of its entries.
		assertEquals(2, bls.length);
		// An empty depends on list does not make a baseline composite.
		assertFalse(bls[0].isComposite());
	}
}
