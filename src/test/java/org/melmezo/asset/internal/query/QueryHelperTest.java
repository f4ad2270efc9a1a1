/*
 * Parses OSLC simple query texts and checks the SPARQL that QueryHelper writes, by looking for
 * exact fragments, spacing and newlines included. The helper sparql() goes through
 * SimpleQueryParser and generateSparqlQuery with two fixed prefixes, and one test uses
 * directToSparql, which takes the query and select list as strings and writes to a stream. An
 * equality on a plain literal becomes a triple pattern, while other comparisons and wildcards
 * become FILTER terms on a variable named after the property's local name. Sort, limit and offset
 * clauses map to their SPARQL modifiers.
 */
package org.melmezo.asset.internal.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * OSLC simple queries turned into SPARQL.
 */
public class QueryHelperTest {

	/**
	 * A LinkedHashMap keeps the prefix order, which decides the order of the PREFIX lines; the
	 * first prefix is checked to open the query.
	 */
	private static Map<String, String> namespaces() {
		Map<String, String> ns = new LinkedHashMap<String, String>();
		ns.put("dcterms", "http://purl.org/dc/terms/");
		ns.put("oslc_asset", "http://open-services.net/ns/asset#");
		return ns;
	}

	/**
	 * Copies the optional property names into the list of properties to select.
	 */
	private static String sparql(String query, String... props) throws Exception {
		ArrayList<String> returnProps = new ArrayList<String>();
		for (String p : props) {
			returnProps.add(p);
		}
		return new QueryHelper().generateSparqlQuery(SimpleQueryParser.parse(query), namespaces(), returnProps);
	}

	@Test
	public void directToSparqlWritesPrefixesFilterOrderAndLimit() throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The select list is a comma-separated string; each entry adds a variable to SELECT and a
		// triple pattern to the body.
		new QueryHelper().directToSparql("dcterms:title=\"Foo*\" and oslc_asset:version>=\"1.0\" /sort=-dcterms:modified /limit=10",
				"dcterms:title,oslc_asset:guid", namespaces(), os);
		String q = os.toString("UTF-8");

		assertTrue(q, q.startsWith("PREFIX dcterms: <http://purl.org/dc/terms/>\n"));
		// The fn prefix is added because the wildcard needs fn:starts-with; the plain equality
		// test shows it is left out otherwise.
		assertTrue(q, q.contains("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>\n"));
		assertTrue(q, q.contains("SELECT ?resource ?title ?guid \nWHERE {\n"));
		assertTrue(q, q.contains("    ?resource oslc_asset:version ?version .\n"));
		assertTrue(q, q.contains("    ?resource dcterms:title ?title .\n    ?resource oslc_asset:guid ?guid .\n"));
		// The trailing * is dropped and the rest is the starts-with argument, and both filters are
		// joined with &&.
		assertTrue(q, q.contains("    FILTER ( fn:starts-with( ?title , \"Foo\" ) && ?version >= \"1.0\" )\n"));
		assertTrue(q, q.endsWith("}\nORDER BY DESC(?modified)\nLIMIT 10\n"));
	}

	@Test
	public void malformedTermGivesInvalidQuerySyntaxWithMessage() throws Exception {
		try {
			new QueryHelper().parseInputQuery("dcterms:title ~ 3");
			fail();
		} catch (InvalidQuerySyntax e) {
			assertTrue(e.getMessage(), e.getMessage().contains("dcterms:title ~ 3"));
			// The message quotes the bad term and does not start with "!".
			assertFalse(e.getMessage(), e.getMessage().startsWith("!"));
		}
	}

	@Test
	public void comparisonOperatorsBecomeFilters() throws Exception {
		String q = sparql("oslc_asset:a!=1 and oslc_asset:b<2 and oslc_asset:c<=3 and oslc_asset:d>4");
		// All four operators pass through unchanged, and the numbers stay unquoted.
		assertTrue(q, q.contains("FILTER ( ?a != 1 && ?b < 2 && ?c <= 3 && ?d > 4 )"));
	}

	@Test
	public void plainEqualityIsAPatternAndWildcardIsStartsWith() throws Exception {
		String q = sparql("dcterms:title=\"Foo\"");
		assertTrue(q, q.contains("    ?resource dcterms:title \"Foo\" .\n"));
		assertFalse(q, q.contains("FILTER"));
		assertFalse(q, q.contains("PREFIX fn:"));

		q = sparql("dcterms:title=\"Fo*\"");
		assertTrue(q, q.contains("FILTER ( fn:starts-with( ?title , \"Fo\" ) )"));
	}

	@Test
	public void inListAndUnion() throws Exception {
		String q = sparql("dcterms:type in [<http://t/a>, <http://t/b>] union dcterms:title=\"x\"", "dcterms:title");
		// Each union branch gets its own braces inside WHERE.
		assertTrue(q, q.contains("WHERE {\n  {\n    ?resource dcterms:type ?type .\n"));
		// An in list becomes an OR of equalities, in parentheses inside the FILTER.
		assertTrue(q, q.contains("FILTER ( ( ?type = <http://t/a> || ?type = <http://t/b> ) )\n  } UNION {\n"));
		assertTrue(q, q.contains("    ?resource dcterms:title \"x\" .\n"));
		assertTrue(q, q.endsWith("  }\n}\n"));
	}

	@Test
	public void sortOrderAndOffset() throws Exception {
		assertTrue(sparql("dcterms:title=\"x\" /sort=dcterms:modified").endsWith("}\nORDER BY ?modified\n"));
		String q = sparql("dcterms:title=\"x\" /sort=-dcterms:modified /limit=5 /offset=20");
		assertTrue(q, q.endsWith("ORDER BY DESC(?modified)\nLIMIT 5\nOFFSET 20\n"));
		// With no /sort clause there is no ORDER BY line.
		assertEquals(-1, sparql("dcterms:title=\"x\"").indexOf("ORDER BY"));
	}

	@Test
	public void unmappedPrefixIsRejected() throws Exception {
		try {
			sparql("foaf:name=\"x\"");
			fail();
		} catch (InvalidQuerySyntax e) {
			// A prefix missing from the namespace map is rejected, and the message names it.
			assertTrue(e.getMessage(), e.getMessage().contains("foaf"));
		}
	}

	@Test
	public void connectiveInsideQuotedValueStaysInTheValue() throws Exception {
		// The "and" inside quotes stays part of the title, so only the unquoted connective splits
		// the query.
		String q = sparql("dcterms:title=\"Salt and pepper\" and oslc_asset:version>=\"1.0\"");
		assertTrue(q, q.contains("    ?resource dcterms:title \"Salt and pepper\" .\n"));
		assertTrue(q, q.contains("    FILTER ( ?version >= \"1.0\" )\n"));
	}
}
