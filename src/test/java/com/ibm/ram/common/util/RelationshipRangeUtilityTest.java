/*
 * Checks the version ranges that RelationshipRangeUtility stores as text in a related asset's
 * description. It covers writing a range or an info object, telling range descriptions from
 * reverse-range ones, reading them back, and testing versions against them. In RangeInfo text,
 * square brackets mark inclusive bounds and parentheses exclusive ones, with a single comma
 * between the bounds.
 */
package com.ibm.ram.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility.RangeInfo;

import org.junit.Test;

/**
 * Version ranges stored in the description of a related asset.
 */
public class RelationshipRangeUtilityTest {

	/** A related asset whose description holds the given range, stored and read back. */
	private static RelationshipRange roundTrip(String range, boolean highest) {
		RelatedAsset ra = DefaultprofileFactory.eINSTANCE.createRelatedAsset();
		Description d = DefaultprofileFactory.eINSTANCE.createDescription();
		// The range becomes description text through RelationshipRange. The related asset must
		// count as a range relationship, and not as a reverse one, before getRange parses it back.
		d.setValue(RelationshipRangeUtility.convertToString(new RelationshipRange(new RangeInfo(range), highest)));
		ra.setDescription(d);
		assertTrue(RelationshipRangeUtility.isRangeRelationship(ra));
		assertFalse(RelationshipRangeUtility.isReverseRangeRelationship(ra));
		return RelationshipRangeUtility.getRange(ra);
	}

	@Test
	public void fixedVersionRangeAndHighestReadBack() {
		// Two inclusive bounds of 1.0 give [1.0,1.0], which reads back as an all-versions range.
		// Only 1.0 matches; 1.0.1 lies above the inclusive upper bound.
		String fixed = RangeInfo.createRange("1.0", true, "1.0", true);
		assertEquals("[1.0,1.0]", fixed);
		RelationshipRange r = roundTrip(fixed, false);
		assertTrue(r.isAllVersionsRangeRelationship());
		assertTrue(RelationshipRangeUtility.isVersionInRange(r, "1.0"));
		assertFalse(RelationshipRangeUtility.isVersionInRange(r, "1.0.1"));

		// In [1.0,2.0) the bound 1.0 is inclusive and 2.0 exclusive, so 0.9 and 2.0 fall outside
		// and 1.5 falls inside.
		r = roundTrip("[1.0,2.0)", false);
		assertEquals("1.0", r.getLowestVersion());
		assertEquals(RelationshipRange.GREATER_THAN_OR_EQUAL_TO, r.getLowestVersionType());
		assertEquals("2.0", r.getHighestVersion());
		assertEquals(RelationshipRange.LESS_THAN, r.getHighestVersionType());
		assertFalse(RelationshipRangeUtility.isVersionInRange(r, "0.9"));
		assertTrue(RelationshipRangeUtility.isVersionInRange(r, "1.5"));
		assertFalse(RelationshipRangeUtility.isVersionInRange(r, "2.0"));

		// A bare version with highest set means that version or any later one: the lowest version
		// is 1.2, there is no highest, 1.1 is out and 9.0 is in.
		r = roundTrip("1.2", true);
		assertTrue(r.isHighestVersionRangeRelationship());
		assertEquals("1.2", r.getLowestVersion());
		assertNull(r.getHighestVersion());
		assertFalse(RelationshipRangeUtility.isVersionInRange(r, "1.1"));
		assertTrue(RelationshipRangeUtility.isVersionInRange(r, "9.0"));
	}

	@Test
	public void rangeTextForms() {
		// Text with only an upper bound keeps its form when printed, and 0.1 lies below the
		// exclusive bound 2.0.
		assertEquals("2.0)", new RangeInfo("2.0)").toString());
		assertTrue(new RangeInfo("2.0)").isInRange("0.1"));
		assertEquals("(1.0,2.0]", RangeInfo.createRange("1.0", false, "2.0", true));
		// an exclusive lower bound without an upper one stays exclusive
		assertEquals("(1.0,", RangeInfo.createRange("1.0", false, null, false));
		assertEquals("(1.0,", new RangeInfo("(1.0,").toString());
		assertFalse(new RangeInfo("(1.0,").isInRange("1.0"));
		assertTrue(new RangeInfo("(1.0,").isInRange("1.1"));
		// Empty text is accepted and prints as empty.
		assertEquals("", new RangeInfo("").toString());
		try {
			// Three bounds are refused with IllegalArgumentException.
			new RangeInfo("[1.0,2.0,3.0]");
			fail();
		} catch (IllegalArgumentException e) {
			// more than one ','
		}
	}

	@Test
	public void infoKeepsIdAndReverseMarker() {
		RelatedAsset ra = DefaultprofileFactory.eINSTANCE.createRelatedAsset();
		Description d = DefaultprofileFactory.eINSTANCE.createDescription();
		// Stores a RelationshipInfo with id 42, no range and the reverse flag set. Its description
		// counts as a reverse range and not as a range, and getInfo gives back the id, the flag
		// and a null range.
		d.setValue(RelationshipRangeUtility.convertToString(new RelationshipInfo(42, null, false, true)));
		ra.setDescription(d);
		assertTrue(RelationshipRangeUtility.isReverseRangeRelationship(ra));
		assertFalse(RelationshipRangeUtility.isRangeRelationship(ra));
		RelationshipInfo info = RelationshipRangeUtility.getInfo(ra);
		assertEquals(42, info.getId());
		assertTrue(info.isReverseRange());
		assertNull(info.getRange());
	}
}
