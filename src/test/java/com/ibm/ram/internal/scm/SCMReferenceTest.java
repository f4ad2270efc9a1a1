/*
 * Round-trips three SCM reference kinds through the default profile's Reference. Each reference
 * object writes itself with createReference, and a static parseReferenceValue reads the fields
 * back. For the two kinds under BaseClearCaseReference a single parser returns either
 * ClearCaseReference or its subclass ClearcaseUCMReference, so the tests also check getClass.
 * vob() builds the VOB that both of those constructors are given.
 */
package com.ibm.ram.internal.scm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.internal.scm.ccvs.CVSReference;
import com.ibm.ram.internal.scm.ccvs.CVSRepositoryLocation;
import com.ibm.ram.internal.scm.ccvs.CVSTag;
import com.ibm.ram.internal.scm.clearcase.BaseClearCaseReference;
import com.ibm.ram.internal.scm.clearcase.ClearCaseReference;
import com.ibm.ram.internal.scm.clearcase.VOB;
import com.ibm.ram.internal.scm.clearcase.ucm.ClearcaseUCMReference;

import org.junit.Test;

/**
 * Each reference kind written to an artifact Reference and read back.
 */
public class SCMReferenceTest {

	/**
	 * Builds a VOB for the writing side only; none of its fields are asserted after reading.
	 */
	private static VOB vob() {
		VOB vob = new VOB();
		vob.setTag("/vob1");
		vob.setFamilyUUID("aaaa1111.bbbb2222");
		vob.setRegion("reg1");
		vob.setServerHost("localhost");
		return vob;
	}

	@Test
	public void cvsReferenceReadsBack() throws Exception {
		// Arguments in order: name, revision, repository-relative path, tag, repository location
		// (host, port, connection method, directory), folder flag, label and artifact-relative
		// path, as the getters below confirm.
		CVSReference written = new CVSReference("a.txt", "1.4", "proj/src/a.txt", new CVSTag("REL_1", CVSTag.VERSION),
				new CVSRepositoryLocation("cvshost", "2401", "pserver", "/cvsroot"), false, "RAM_AB12_10", "src/a.txt");

		Reference ref = written.createReference();
		CVSReference read = CVSReference.parseReferenceValue(ref);

		// The kind name cvs on the written Reference marks which format it holds.
		assertEquals("cvs", ref.getReferenceKind().getName());
		assertEquals("a.txt", read.getName());
		assertEquals("1.4", read.getRevision());
		assertEquals("proj/src/a.txt", read.getRepositoryRelativePath());
		assertEquals("REL_1", read.getTag().getName());
		assertEquals(CVSTag.VERSION, read.getTag().getType());
		assertEquals("cvshost", read.getRepositoryLocation().getHost());
		// The port comes back as the string 2401, not as a number.
		assertEquals("2401", read.getRepositoryLocation().getPort());
		assertEquals("pserver", read.getRepositoryLocation().getConnectionMethod());
		assertEquals("/cvsroot", read.getRepositoryLocation().getRepositoryDirectory());
		assertFalse(read.isFolder());
		assertEquals("RAM_AB12_10", read.getLabel());
		assertEquals("src/a.txt", read.getArtifactFileRelativePath());
	}

	@Test
	public void clearCaseReferenceReadsBack() throws Exception {
		// Arguments in order: version selector, element selector, label, version path, a null
		// argument that is not checked, the VOB, registry host, folder flag and artifact path.
		ClearCaseReference written = new ClearCaseReference("oid:9c1f.2@vobuuid:aaaa1111.bbbb2222", "oid:9c1f@vobuuid:aaaa1111.bbbb2222",
				"REL1", "/main/dev/3", null, vob(), "reghost", true, "src");

		Reference ref = written.createReference();
		BaseClearCaseReference read = BaseClearCaseReference.parseReferenceValue(ref, false);

		assertEquals("clearcase", ref.getReferenceKind().getName());
		assertEquals(ClearCaseReference.class, read.getClass());
		assertEquals("oid:9c1f.2@vobuuid:aaaa1111.bbbb2222", read.getVersionUniversalSelector());
		assertEquals("oid:9c1f@vobuuid:aaaa1111.bbbb2222", read.getElementUniversalSelector());
		assertEquals("REL1", read.getLabel());
		assertEquals("/main/dev/3", ((ClearCaseReference) read).getVersionPath());
		// getLastBranch is the branch before the version number in the version path: /main/dev/3
		// gives dev, and /main/1 in the UCM test gives main.
		assertEquals("dev", read.getLastBranch());
		assertEquals("reghost", read.getRegistryHost());
		assertTrue(read.isFolder());
		assertEquals("src", read.getArtifactFileRelativePath());
		// the VOB is looked up again only when asked to
		assertNull(read.getVob());
	}

	@Test
	public void ucmReferenceReadsBackWithItsBaselines() throws Exception {
		// A comma-separated baseline selector comes before the arguments ClearCaseReference takes,
		// and the label here is the empty string.
		ClearcaseUCMReference written = new ClearcaseUCMReference("oid:b1@vobuuid:cccc,oid:b2@vobuuid:cccc",
				"oid:9c1f.1@vobuuid:aaaa1111.bbbb2222", "oid:9c1f@vobuuid:aaaa1111.bbbb2222", "", "/main/1", null, vob(), "reghost",
				false, "src/a.txt");

		Reference ref = written.createReference();
		BaseClearCaseReference read = BaseClearCaseReference.parseReferenceValue(ref, false);

		// This kind name differs from the plain clearcase kind and yields the UCM subclass on
		// reading.
		assertEquals("com.ibm.ram.clearcase.ucm", ref.getReferenceKind().getName());
		assertEquals(ClearcaseUCMReference.class, read.getClass());
		// The whole comma-separated baseline list comes back as one string, unsplit.
		assertEquals("oid:b1@vobuuid:cccc,oid:b2@vobuuid:cccc", ((ClearcaseUCMReference) read).getBaselineSelector());
		assertEquals("oid:9c1f.1@vobuuid:aaaa1111.bbbb2222", read.getVersionUniversalSelector());
		assertEquals("/main/1", ((ClearCaseReference) read).getVersionPath());
		assertEquals("main", read.getLastBranch());
		// An empty label reads back as empty, not null.
		assertEquals("", read.getLabel());
		assertEquals("src/a.txt", read.getArtifactFileRelativePath());
	}
}
