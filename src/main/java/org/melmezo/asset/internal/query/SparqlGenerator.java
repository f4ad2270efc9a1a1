/*
 * Turns a parsed query tree into SPARQL text, written as UTF-8 bytes to an output stream. The
 * public entry, generate, optimizes the tree and checks every property prefix against the
 * namespace map, then writes PREFIX lines, the SELECT list and a WHERE block built by walking the
 * nodes in order. Eq terms become fixed triple patterns; other terms bind a variable and add
 * filter expressions. Those filters are flushed together with the return-property patterns at each
 * union boundary, before each optional block and at the end. Optional blocks go through
 * generateOptional with the same rules in their own scope, and ordering, limit and offset follow
 * the block.
 */
package org.melmezo.asset.internal.query;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.melmezo.asset.internal.query.ast.Eq;
import org.melmezo.asset.internal.query.ast.Eqw;
import org.melmezo.asset.internal.query.ast.In;
import org.melmezo.asset.internal.query.ast.Node;
import org.melmezo.asset.internal.query.ast.OperatorKind;
import org.melmezo.asset.internal.query.ast.Optional;
import org.melmezo.asset.internal.query.ast.Query;
import org.melmezo.asset.internal.query.ast.Term;
import org.melmezo.asset.internal.query.ast.Union;

public class SparqlGenerator {
	private static final String XSD_PREFIX = "xsd";
	private static final String XSD_URI = "http://www.w3.org/2001/XMLSchema#";
	private static final String XPATH_FUNCTION_PREFIX = "fn";
	private static final String XPATH_FUNCTION_URI = "http://www.w3.org/2005/xpath-functions#";
	private static final String S_EMPTY = "";
	private static final String S_COLON = ":";
	private static final String F_PREFIX = "PREFIX %s: <%s>" + "\n";
	/**
	 * Unprefixed property in the default namespace, bound to a variable; the qualified form below
	 * uses the property name exactly as given.
	 */
	private static final String F_PATTERNV = "    ?resource :%s ?%s ." + "\n";
	private static final String F_QPATTERNV = "    ?resource %s ?%s ." + "\n"; // "?resource dct:title ?title ."
	/**
	 * Fixed-value patterns: the term's value is written as the object instead of a variable.
	 */
	private static final String F_PATTERN = "    ?resource :%s %s ." + "\n";
	private static final String F_QPATTERN = "    ?resource %s %s ." + "\n";
	private static final String F_PATTERNF = "%s %s %s";
	/**
	 * Starts-with filter; needs the fn prefix, which generate adds to the namespace map when such
	 * filters can occur.
	 */
	private static final String F_PATTERNW = "fn:starts-with( %s , %s )";
	private static final String F_ORDER = "ORDER BY %s" + "\n";
	private static final String F_DORDER = "ORDER BY DESC(%s)" + "\n";
	private static final String F_LIMIT = "LIMIT %d" + "\n";
	private static final String F_OFFSET = "OFFSET %d" + "\n";

	/**
	 * Fixed fragments, encoded to UTF-8 once in the static block; every Java platform must support
	 * UTF-8, so the ignored exception does not arise in practice.
	 */
	private static byte[] B_SELECT = null;
	private static byte[] B_SPACE = null;
	private static byte[] B_START_WHERE = null;
	private static byte[] B_START_UNION = null;
	private static byte[] B_MID_UNION = null;
	private static byte[] B_END_UNION = null;
	private static byte[] B_END_WHERE = null;
	private static byte[] B_START_FILTER = null;
	private static byte[] B_END_FILTER = null;
	private static byte[] B_START_OPTIONAL = null;
	private static byte[] B_END_OPTIONAL = null;
	private static byte[] B_AND = null;
	private static byte[] B_NEWLN = null;

	/** The namespace prefixes used by the properties must be mapped */
	private static final String EX_NS_ERROR = Messages.getString("app.query.exceptions.namespace-error"); //$NON-NLS-1$
	/**
	 * Need to have a mapping for empty prefix to the default namespace if any
	 * of the properties don't have a prefix.
	 */
	private static final String EX_DEFNS_ERROR = Messages.getString("app.query.exceptions.namespace-default-error"); //$NON-NLS-1$
	/** The return prop must be a valid URI or a URI with a namespace prefix */
	private static final String EX_PROP_ERROR = Messages.getString("app.query.exceptions.invalid-return-property"); //$NON-NLS-1$

	static {
		try {
			B_SELECT = ("SELECT ?resource ").getBytes("UTF-8");
			B_SPACE = (" ").getBytes("UTF-8");
			B_START_WHERE = ("WHERE {" + "\n").getBytes("UTF-8");
			B_START_UNION = ("  {" + "\n").getBytes("UTF-8");
			B_MID_UNION = ("  } UNION {" + "\n").getBytes("UTF-8");
			B_END_UNION = ("  }" + "\n").getBytes("UTF-8");
			B_END_WHERE = ("}" + "\n").getBytes("UTF-8");
			B_START_FILTER = ("    FILTER ( ").getBytes("UTF-8");
			B_END_FILTER = (" )" + "\n").getBytes("UTF-8");
			B_START_OPTIONAL = ("  OPTIONAL {" + "\n").getBytes("UTF-8");
			B_END_OPTIONAL = ("  }" + "\n").getBytes("UTF-8");
			B_AND = (" && ").getBytes("UTF-8");
			B_NEWLN = ("\n").getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e) { /* Ignore */}
	}

	/**
	 * Checks return properties and query properties together as one set, so each name is checked
	 * once. A name with exactly one colon needs its prefix mapped, for example "dct:title" needs
	 * "dct". Any other shape, including a plain "title", needs a mapping for the empty prefix.
	 */
	private static void validateNamespaceMappings(Query fromQuery, Map<String, String> namespaces,
			List<String> returnProps) throws InvalidQuerySyntax {

		Set<String> distinctNames = new HashSet<String>();
		List<String> queryProperties = fromQuery.getDistinctPropertyNames();
		distinctNames.addAll(returnProps);
		distinctNames.addAll(queryProperties);

		for (Iterator<String> iterator = distinctNames.iterator(); iterator.hasNext();) {
			String name = iterator.next();
			String[] split = name.split(S_COLON);
			if (split.length == 2) {
				if (!namespaces.containsKey(split[0])) {
					throw new InvalidQuerySyntax(String.format(EX_NS_ERROR, split[0]));
				}
			} else {
				if (!namespaces.containsKey(S_EMPTY)) {
					throw new InvalidQuerySyntax(EX_DEFNS_ERROR);
				}
			}
		}
	}

	/**
	 * Two passes over the optional's terms: the first gathers their property names so that only
	 * return properties used inside this block get patterns here. The second writes patterns and
	 * collects filters, which are written inside the block after the patterns.
	 */
	private static void generateOptional(Optional optional, List<String> returnProps, OutputStream os)
			throws InvalidQuerySyntax, IOException {

		Set<String> namesInScope = new HashSet<String>();

		/* Find all the names in scope up to the current item */
		for (Term t : optional) {
			namesInScope.add(t.getPropertyName());
		}

		List<String> filters = new ArrayList<String>();

		/* Render the patterns of this optional and collect its filters */
		for (Term t : optional) {
			// Eq yields a fixed triple and no filter; a name with more than one colon writes
			// nothing here.
			if (t instanceof Eq) {
				String name = t.getPropertyName();
				String[] split = name.split(S_COLON);
				if (split.length == 1) {
					os.write(String.format(F_PATTERN, t.getPropertyName(), t.getValue()).getBytes("UTF-8"));
				} else if (split.length == 2) {
					os.write(String.format(F_QPATTERN, t.getPropertyName(), t.getValue()).getBytes("UTF-8"));
				}
			} else {

				String name = t.getPropertyName();

				// A returned property gets its variable pattern from printReturnedProperties
				// instead, so it is not written twice.
				if (!returnProps.contains(name)) {
					String[] split = name.split(S_COLON);
					if (split.length == 1) {
						os.write(String.format(F_PATTERNV, name, escapeVarName(split[0])).getBytes("UTF-8"));
					} else if (split.length == 2) {
						os.write(String.format(F_QPATTERNV, name, escapeVarName(split[1])).getBytes("UTF-8"));
					}
				}

				// Every '*' in the value is removed, not only a trailing one, and the rest becomes
				// a prefix test.
				if (t.getOperatorKind() == OperatorKind.Equal) { // Create a filter "starts-with()"
					filters.add(String.format(F_PATTERNW, varNameFromPredicate(t.getPropertyName()),
							t.getValue().replace("*", "")));
				}
				else if (t.getOperatorKind() == OperatorKind.In) {
					// Builds one OR group over all listed values; for values "a*" and "b" (quoted)
					// on dct:title it gives ( fn:starts-with( ?title , "a" ) || ?title = "b" ).
					In in = (In) t;

					StringBuilder filter = new StringBuilder();

					filter.append("( ");
					for (Iterator<String> iterator = in.getValues().iterator(); iterator.hasNext();) {
						String value = iterator.next();
						if (value.endsWith("*\"")) {
							// Wildcard value: use a starts-with filter without the '*'
							filter.append(String.format(F_PATTERNW, varNameFromPredicate(t.getPropertyName()),
									value.replace("*", "")));
						}
						else {
							filter.append(String.format(F_PATTERNF, varNameFromPredicate(t.getPropertyName()), "=", value));
						}

						if (iterator.hasNext()) {
							filter.append(" || ");
						}
					}
					filter.append(" )");
					filters.add(filter.toString());
				}
				else {
					// Any other operator is written as "?var op value", using the term's operator
					// text.
					filters.add(String.format(F_PATTERNF, varNameFromPredicate(t.getPropertyName()), t.getOperator(),
							t.getValue()));
				}
			}
		}

		/* Render any return properties */
		printReturnedProperties(returnProps, namesInScope, os);

		/* Render any filters */
		printFilters(filters, os);
	}

	/**
	 * Produce a sparql query from the given query tree.
	 * 
	 * @param fromQuery
	 * @param namespaces
	 * @param returnProps
	 * @param os
	 * @throws InvalidQuerySyntax
	 * @throws IOException
	 */
	public static void generate(Query fromQuery, Map<String, String> namespaces, List<String> returnProps,
			OutputStream os) throws InvalidQuerySyntax, IOException {

		// Validation and every rendering step below read the optimized tree, so this call must
		// come first.
		fromQuery.optimize(); // Optimize the query tree
		validateNamespaceMappings(fromQuery, namespaces, returnProps);

		// Add the prefixes needed for starts-with filters and typed values
		for (Node n : fromQuery) {
			if (n instanceof Eqw) {
				namespaces.put(XPATH_FUNCTION_PREFIX, XPATH_FUNCTION_URI);
			}
			if (n instanceof In) {
				for (String value : ((In) n).getValues()) {
					if (value.endsWith("*\"")) {
						namespaces.put(XPATH_FUNCTION_PREFIX, XPATH_FUNCTION_URI);
					}
				}
			}

			if (n instanceof Term) {
				if (((Term) n).getDatatype() != null) {
					namespaces.put(XSD_PREFIX, XSD_URI);
				}
			}
		}

		// PREFIX lines follow the map's own iteration order.
		for (Iterator<String> i = namespaces.keySet().iterator(); i.hasNext();) {
			String key = i.next();
			os.write(String.format(F_PREFIX, key, namespaces.get(key)).getBytes("UTF-8"));
		}

		/* Write out the select and fields */
		os.write(B_SELECT);
		// Each return property becomes a variable named after its local part with dashes removed,
		// so "dct:title" is selected as ?title.
		for (Iterator<String> i = returnProps.iterator(); i.hasNext();) {
			String s = i.next();
			os.write(varNameFromPredicate(s).getBytes("UTF-8"));
			os.write(B_SPACE);
		}
		os.write(B_NEWLN);

		/* Start where clause */
		os.write(B_START_WHERE);

		// With unions, the whole body is wrapped: this opens the first group and each Union node
		// closes one group and opens the next.
		if (fromQuery.hasUnion()) {
			os.write(B_START_UNION);
		}

		// Return properties that appear on no query term are added to the scope so they still get
		// a pattern binding them.
		Set<String> namesInScope = new HashSet<String>();
		/* Find all the names in scope up to the current item */
		for (Node n : fromQuery) {
			if (n instanceof Term) {
				namesInScope.add(((Term) n).getPropertyName());
			}
		}

		/*
		 * Remove all the properties that have been matched, what is left then must be added to the where clause
		 */
		Set<String> distinctReturnProps = new HashSet<String>();
		distinctReturnProps.addAll(returnProps);
		distinctReturnProps.removeAll(fromQuery.getDistinctPropertyNames());
		namesInScope.addAll(distinctReturnProps);

		// Set once any optional block is written; it stops the return-property patterns from being
		// printed again at the end.
		boolean havePrintedOptional = false;
		List<String> filters = new ArrayList<String>();

		for (Iterator<Node> iterator = fromQuery.iterator(); iterator.hasNext();) {
			Node n = iterator.next();

			// Each union branch needs its own patterns and filters, so both are flushed here and
			// the filter list is cleared before the next branch starts.
			if (n instanceof Union) {
				/* Print any patterns required for this union */
				printReturnedProperties(returnProps, namesInScope, os);

				/* Print any filters required for this union */
				printFilters(filters, os);
				filters.clear();
				os.write(B_MID_UNION);
			}
			else if (n instanceof Optional) {
				/* Render all the patterns and filters up to this point */
				printReturnedProperties(returnProps, namesInScope, os);
				printFilters(filters, os);
				filters.clear();

				// Patterns were already written before the optional block, so the final pattern
				// print below is skipped once this is set.
				havePrintedOptional = true;
				// Patterns and filters gathered so far are already written above, so they stay
				// outside the OPTIONAL braces.
				os.write(B_START_OPTIONAL);
				generateOptional((Optional) n, returnProps, os);
				os.write(B_END_OPTIONAL);
			}
			else if (n instanceof Eq) {
				Term t = (Term) n;
				String name = t.getPropertyName();
				String[] split = name.split(S_COLON);
				if (split.length == 1) {
					os.write(String.format(F_PATTERN, t.getPropertyName(), t.getValue()).getBytes("UTF-8"));
				} else if (split.length == 2) {
					os.write(String.format(F_QPATTERN, t.getPropertyName(), t.getValue()).getBytes("UTF-8"));
				}
			}
			else if (n instanceof Term) {
				Term t = (Term) n;

				String name = t.getPropertyName();

				// Same rule as in optional blocks: returned properties get their variable pattern
				// from printReturnedProperties.
				if (!returnProps.contains(name)) {
					String[] split = name.split(S_COLON);
					if (split.length == 1) {
						os.write(String.format(F_PATTERNV, name, escapeVarName(split[0])).getBytes("UTF-8"));
					} else if (split.length == 2) {
						os.write(String.format(F_QPATTERNV, name, escapeVarName(split[1])).getBytes("UTF-8"));
					}
				}

				if (t.getOperatorKind() == OperatorKind.Equal) { // Create a filter "starts-with()"
					filters.add(String.format(F_PATTERNW, varNameFromPredicate(t.getPropertyName()),
							t.getValue().replace("*", "")));
				}
				else if (t.getOperatorKind() == OperatorKind.In) {
					// Same OR-group construction as in generateOptional, with wildcard values
					// turned into starts-with tests.
					In in = (In) n;

					StringBuilder filter = new StringBuilder();

					filter.append("( ");
					for (Iterator<String> iterator2 = in.getValues().iterator(); iterator2.hasNext();) {
						String value = iterator2.next();

						if (value.endsWith("*\"")) {
							// Wildcard value: use a starts-with filter without the '*'
							filter.append(String.format(F_PATTERNW, varNameFromPredicate(t.getPropertyName()),
									value.replace("*", "")));
						}
						else {
							filter.append(String.format(F_PATTERNF, varNameFromPredicate(t.getPropertyName()), "=", value));
						}

						if (iterator2.hasNext()) {
							filter.append(" || ");
						}
					}
					filter.append(" )");
					filters.add(filter.toString());
				}
				else {
					filters.add(String.format(F_PATTERNF, varNameFromPredicate(t.getPropertyName()), t.getOperator(),
							t.getValue()));
				}

			}
		}

		// Without optionals, the return-property patterns for the final branch, or the only one,
		// are written here, before its filters.
		if (!havePrintedOptional) {
			/* Render any return properties we haven't yet found in the query */
			printReturnedProperties(returnProps, namesInScope, os);
		}

		/* Render filters */
		printFilters(filters, os);

		/* end where clause */
		if (fromQuery.hasUnion()) {
			// Closes the last union branch, which was opened by B_START_UNION or the last
			// B_MID_UNION.
			os.write(B_END_UNION);
		}

		os.write(B_END_WHERE);

		/* Finally, print ordering, limit and offset */
		if (fromQuery.getSortProperty() != Query.SORT_ORDER_UNSPECIFIED) {
			if (fromQuery.getSortOrder() == Query.SortOrder.DESC) {
				os.write(String.format(F_DORDER, varNameFromPredicate(fromQuery.getSortProperty())).getBytes("UTF-8"));
			} else {
				os.write(String.format(F_ORDER, varNameFromPredicate(fromQuery.getSortProperty()))
						.getBytes("UTF-8"));
			}

		}

		// LIMIT is omitted for the unlimited marker and OFFSET is omitted when it is zero.
		if (fromQuery.getLimit() != Query.LIMIT_UNLIMITED) {
			os.write(String.format(F_LIMIT, fromQuery.getLimit()).getBytes("UTF-8"));
		}

		if (fromQuery.getOffset() != 0) {
			os.write(String.format(F_OFFSET, fromQuery.getOffset()).getBytes("UTF-8"));
		}
	}

	/**
	 * Takes the part after a single colon, or the whole name when there is none, and removes
	 * dashes, so "foaf:given-name" gives "?givenname". A name with more than one colon throws
	 * IllegalArgumentException.
	 */
	private static String varNameFromPredicate(String pred) throws IllegalArgumentException {
		String[] split = pred.split(S_COLON);
		if (split.length == 1) {
			return String.format("?%s", escapeVarName(split[0]));
		} else if (split.length == 2) {
			return String.format("?%s", escapeVarName(split[1]));
		}

		throw new IllegalArgumentException(String.format(EX_PROP_ERROR, pred));
	}

	/** Remove '-' from the name */
	private static String escapeVarName(String p) {
		// Only dashes are removed; every other character passes into the variable name unchanged.
		return p.replace("-", "");
	}

	/**
	 * Writes nothing for an empty list; otherwise writes one FILTER with all expressions joined by
	 * &&, for example "    FILTER ( a && b )".
	 */
	private static void printFilters(List<String> filters, OutputStream os) throws IOException {
		if (filters.size() > 0) {
			os.write(B_START_FILTER);

			for (int i = 0; i < filters.size(); i++) {
				os.write(filters.get(i).getBytes("UTF-8"));

				if (i < filters.size() - 1) {
					os.write(B_AND);
				}
			}
			os.write(B_END_FILTER);
		}
	}

	/** Print patterns for the in-scope variables that are required in the return */
	private static void printReturnedProperties(List<String> returnProps, Set<String> namesInScope, OutputStream os)
			throws IOException {
		// Patterns follow the order of the return list and are written only for names in the given
		// scope, in the same two formats used for variable patterns.
		for (Iterator<String> iterator = returnProps.iterator(); iterator.hasNext();) {
			String name = iterator.next();

			if (namesInScope.contains(name)) {
				String[] split = name.split(S_COLON);
				if (split.length == 1) {
					os.write(String.format(F_PATTERNV, name, escapeVarName(split[0])).getBytes("UTF-8"));
				} else if (split.length == 2) {
					os.write(String.format(F_QPATTERNV, name, escapeVarName(split[1])).getBytes("UTF-8"));
				}
			}
		}
	}
}
