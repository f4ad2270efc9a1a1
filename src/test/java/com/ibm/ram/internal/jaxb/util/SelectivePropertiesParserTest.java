/*
 * Checks how SelectivePropertiesParser turns a comma-separated property list into a tree. The list
 * can hold plain and namespaced properties, NestedResource groups in braces with a list of their
 * own, and Wildcard entries for a bare star. main is run through JaxTestTest.run to capture what
 * it prints, and that output is checked by its prefix and by counting the Prop entries.
 */
package com.ibm.ram.internal.jaxb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.NestedResource;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Property;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Wildcard;

import java.util.List;

import org.junit.Test;

public class SelectivePropertiesParserTest {

	@Test
	public void mainPrintsTheParseTree() throws Exception {
		String out = JaxTestTest.run(() -> SelectivePropertiesParser.main(new String[0]));
		assertTrue(out, out.startsWith("Prop -> dc:title[ns=dc, name=title]"));
		assertTrue(out, out.contains("Prop -> res3{Wildcard(*) }"));
		// count splits with limit -1, so a match at the very end still counts; main must print
		// seven Prop entries.
		assertEquals(7, JaxTestTest.count(out, "Prop -> "));
	}

	@Test
	public void nestedGroupsHoldTheirOwnProperties() {
		// The top level holds three items: dc:title, the ras:id group and last. The braces, with
		// res2 nested inside, make the group count as one item.
		List<Property> props = SelectivePropertiesParser.parseSelectiveProperties("dc:title,ras:id{version,res2{ns:p1}},last");
		assertEquals(3, props.size());
		NestedResource id = (NestedResource) props.get(1);
		assertEquals("ras", id.getNamespace());
		assertEquals("id", id.getName());
		assertEquals("version", id.getProperies().get(0).getName());
		NestedResource res2 = (NestedResource) id.getProperies().get(1);
		// getIdentifier keeps the prefix, giving ns:p1, while getNamespace and getName split it at
		// the colon, as ras and id above show.
		assertEquals("ns:p1", res2.getProperies().get(0).getIdentifier());
		assertEquals("last", props.get(2).getName());
	}

	@Test
	public void bareStarIsAWildcardButNamespacedStarIsNot() {
		// Only a star without a namespace becomes a Wildcard, also inside braces; ns:* is an
		// ordinary property named * in namespace ns.
		List<Property> props = SelectivePropertiesParser.parseSelectiveProperties("*,ns:*,res{*}");
		assertTrue(props.get(0) instanceof Wildcard);
		// A Wildcard reports no namespace.
		assertNull(props.get(0).getNamespace());
		assertEquals("ns", props.get(1).getNamespace());
		assertEquals("*", props.get(1).getName());
		assertTrue(!(props.get(1) instanceof Wildcard));
		assertTrue(((NestedResource) props.get(2)).getProperies().get(0) instanceof Wildcard);
	}

	@Test
	public void commaAfterAClosedGroupEndsTheList() {
		List<Property> props = SelectivePropertiesParser.parseSelectiveProperties("dc:title,artifact{name},");
		// The comma after the closed artifact group adds no empty property, so two items remain.
		assertEquals(2, props.size());
		assertEquals("name", ((NestedResource) props.get(1)).getProperies().get(0).getName());
	}
}
