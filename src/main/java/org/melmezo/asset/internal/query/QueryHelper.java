package org.melmezo.asset.internal.query;

import com.ibm.ram.common.util.RAMURLDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.melmezo.asset.internal.query.ast.Query;

/**
 * Link query to SPARQL query, for execution against RDF backend store.
 */
public class QueryHelper {
    public static final String QUERY_ENCODING = "UTF-8";

    public static final String QUERY_WILDCARD = "*";

    public static final String NAME_SEPARATOR = "/";

    /**
     * Resolved once at class load; a missing key gives the "!key!" form.
     */
    private static final String EX_PARSE_ERROR = Messages.getString("app.query.exceptions.invalid-form");
    private static final String EX_PROPERTY_ERROR = Messages.getString("app.query.exceptions.invalid-property-list");

    /**
     * Parse an input query into an AST. Uses {@link RAMURLDecoder} to decode the input query first. If
     * decoding or parsing the decoded text fails, then fall back to parsing the query text directly.
     *
     * @param queryString
     *            The input query (with or without special escapes)
     * @return Query AST equivalent of this input query
     * @throws InvalidQuerySyntax
     */
    public Query parseInputQuery(final String queryString) throws InvalidQuerySyntax {
        Query query;
        // A parse error is an IllegalArgumentException too, so text that fails after decoding is
        // parsed again raw; an error from this second parse propagates to the caller.
        try {
            query = SimpleQueryParser.parse(RAMURLDecoder.decode(queryString));
        } catch (final IllegalArgumentException e) {
            query = SimpleQueryParser.parse(queryString);
        }
        return query;
    }

    /**
     * Parse an input query into an AST. Doesn't use {@link RAMURLDecoder}, so escapes must be already decoded.
     *
     * @param queryString
     *            The input query (with special escapes)
     * @return Query AST equivalent of this input query
     * @throws InvalidQuerySyntax
     */
    public Query parseInputQueryUnencoded(final String queryString) throws InvalidQuerySyntax {
        Query query;
        try {
            query = SimpleQueryParser.parse(queryString);
        } catch (final IllegalArgumentException e) {
            // The parser's own message is replaced by the generic invalid-form message.
            throw new InvalidQuerySyntax(EX_PARSE_ERROR);
        }
        return query;
    }

    /**
     * Convert an input comma-separated list of property names into a list of property names.
     *
     *
     * @param propertyString
     *            the input comma-separated list of simple or slash-separated property names
     * @return the converted list of simple or slash-separated property names
     * @throws InvalidQuerySyntax
     */
    public List<String> parsePropertyList(final String propertyString) throws InvalidQuerySyntax {
        final List<String> properties = new ArrayList<String>();
        String decoded = null;
        decoded = RAMURLDecoder.decode(propertyString);
        // Splits on commas with any surrounding whitespace: "dc:title , dc:creator" gives
        // "dc:title" and "dc:creator". An empty decoded text gives a list holding one empty name.
        final String[] split = decoded.split("\\p{Space}*,\\p{Space}*");
        for (int i = 0; i < split.length; i++) {
            final String prop = split[i].trim();

            // Only a literal space inside a trimmed name is rejected; slash-separated paths pass
            // as one name.
            if (prop.contains(" ")) {
                throw new InvalidQuerySyntax(EX_PROPERTY_ERROR);
            }

            // got it
            properties.add(prop);
        }

        return properties;
    }

    /**
     * Convert input list of prefix=namespace values into a map.
     *
     *
     * @param namespaceString
     *            the input comma-separated list of prefix=namespace values
     * @return the prefix=namespace map
     * @throws InvalidQuerySyntax
     */
    public Map<String, String> parseNamespaceList(final String namespaceString) throws InvalidQuerySyntax {
        final Map<String, String> namespaces = new HashMap<String, String>();
        String decoded = null;
        decoded = RAMURLDecoder.decode(namespaceString);
        final String[] split = decoded.split("\\p{Space}*,\\p{Space}*");
        for (int i = 0; i < split.length; i++) {
            // Each entry must split into exactly two parts: "dc = ns1" passes, while "dc", "dc="
            // (trailing empty part dropped) and "a=b=c" are rejected, as is an empty decoded text.
            final String[] pair = split[i].trim().split("\\p{Space}*=\\p{Space}*");

            if (pair.length != 2) {
                throw new InvalidQuerySyntax(EX_PROPERTY_ERROR);
            }

            final String pr = pair[0].trim();
            final String ns = pair[1].trim();

            if (pr.contains(" ") || ns.contains(" ")) {
                throw new InvalidQuerySyntax(EX_PROPERTY_ERROR);
            }

            // A repeated prefix keeps the namespace given last.
            namespaces.put(pr, ns);
        }

        return namespaces;
    }

    // ----------------------------------------------------------------------

    /**
     * Generate a SPARQL string from an input AST Query.
     *
     * @param query
     *            the AST query
     * @param namespaces
     *            the map of prefix-namespace mappings or an empty map (not null)
     * @param returnProps
     *            the list of properties to return, unwrapped qnames, or an empty list (not null)
     * @return the SPARQL string
     * @throws IOException
     */
    public String generateSparqlQuery(final Query query, final Map<String, String> namespaces,
            final List<String> returnProps) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        generateSparqlQuery(query, namespaces, returnProps, baos);
        // Bytes are decoded with QUERY_ENCODING, so the generator's output must use that same
        // charset.
        return baos.toString(QUERY_ENCODING);
    }

    /**
     * Generate a SPARQL string from an input AST Query.
     *
     * @param query
     *            the AST query
     * @param namespaces
     *            the map of prefix-namespace mappings or an empty map (not null)
     * @param returnProps
     *            the list of properties to return, unwrapped qnames, or an empty list (not null)
     * @param os
     *            the query stream, UTF-8 encoding
     * @throws IOException
     */
    public void generateSparqlQuery(final Query query, final Map<String, String> namespaces,
            final List<String> returnProps, final OutputStream os) throws IOException {
        SparqlGenerator.generate(query, namespaces, returnProps, os);
    }

    /**
     * Parse the input OSLC query and property lists, then generate a SPARQL query.
     *
     *
     * @param queryString
     *            the input OSLC query string
     * @param propertyString
     *            the list of comma-separated simple or slash-separated prop names
     * @param namespaces
     *            the namespace maps
     * @param os
     *            the output stream
     * @throws InvalidQuerySyntax
     * @throws IOException
     */
    public void directToSparql(final String queryString, final String propertyString,
            final Map<String, String> namespaces, final OutputStream os) throws InvalidQuerySyntax, IOException {
        // Both inputs are parsed before anything is generated, so a syntax error in either leaves
        // os untouched; query errors are reported before property errors.
        final Query query = parseInputQuery(queryString);
        final List<String> properties = parsePropertyList(propertyString);
        generateSparqlQuery(query, namespaces, properties, os);
    }

}
