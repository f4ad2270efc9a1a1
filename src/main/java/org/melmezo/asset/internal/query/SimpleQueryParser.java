package org.melmezo.asset.internal.query;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.melmezo.asset.internal.query.ast.Eq;
import org.melmezo.asset.internal.query.ast.Eqw;
import org.melmezo.asset.internal.query.ast.Gt;
import org.melmezo.asset.internal.query.ast.Gte;
import org.melmezo.asset.internal.query.ast.In;
import org.melmezo.asset.internal.query.ast.Lt;
import org.melmezo.asset.internal.query.ast.Lte;
import org.melmezo.asset.internal.query.ast.Ne;
import org.melmezo.asset.internal.query.ast.Query;
import org.melmezo.asset.internal.query.ast.Term;
import org.melmezo.asset.internal.query.ast.Union;

/** 
 * This class parses simple text queries into an AST representation of a query. 
 * 
 * The query consists of a list of query terms connected by boolean connectives,
 * optionally followed by sort, limit and offset clauses.
 * 
 * Normative EBNF yet to be determined. 
 * 
 * Quick draft:
 *   query = term | term boolean query
 *   term = QNAME operator value | QNAME in value list
 *   operator = '=' | '!=' | '<' | '>' | '<=' | '>='
 *   value = \d+ | string | IRI
 *   value list = "[ values ]"
 *   values = value | value "," values
 *   boolean = "union" | "and"
 *   string = StringLiteral
 *   IRI = '<' IRIREF '>'
 */
public class SimpleQueryParser {
	
	// operators
	private static final String S_UNION = "union";
	private static final String S_EQ  = "=";
	private static final String S_NE  = "!=";
	private static final String S_LT  = "<";
	private static final String S_GT  = ">";
	private static final String S_LTE = "<=";
	private static final String S_GTE = ">=";
	
	// qualified name with optional prefix, possibly a '/'-separated path of such names
	private static final String QNAME  = "(([\\p{Alnum}\\.\\-_]+(:[\\p{Alnum}\\.\\-_]+)?)(/([\\p{Alnum}\\.\\-_]+(:[\\p{Alnum}\\.\\-_]+)?))*)";
	
	// / sort=prop
	private static final Pattern Q_SORT = Pattern.compile( "\\p{Space}*/\\p{Space}*sort\\p{Space}*=\\p{Space}*"+ QNAME + "$" );
	
	// / limit=number
	private static final Pattern Q_LIMIT = Pattern.compile( "\\p{Space}*/\\p{Space}*limit\\p{Space}*=\\p{Space}*(\\p{Digit}+)$" );
	
	// / offset=number
	private static final Pattern Q_OFFSET = Pattern.compile( "\\p{Space}*/\\p{Space}*offset\\p{Space}*=\\p{Space}*(\\p{Digit}+)$" );
	
	// connectives
	private static final Pattern Q_CON = Pattern.compile( "\\p{Space}+(and|union)\\p{Space}" );

	private static final String Q_PROP = QNAME;
	/**
	 * '<' is tried before '<='; for "a<=1" the value cannot start with '=', so matching backtracks
	 * to '<='.
	 */
	private static final String Q_OPER = "\\p{Space}*(=|!=|<|>|<=|>=)\\p{Space}*";
	
	// value: integer, boolean, quoted string with optional ^^dateTime suffix, or <IRI>
	private static final String Q_VALUE = "(\\p{Digit}+|true|false|\"(\\\\\"|[^\"])*\"(\\^\\^dateTime)?|<[^>]*>)";

    private static final String Q_VALUE_LIST = "\\p{Space}*\\[\\p{Space}*(.+)\\p{Space}*\\]\\p{Space}*";
    
	/**
	 * Anchored at the start only; parseTerm checks that just whitespace follows the match.
	 */
	private static final Pattern Q_TERM = Pattern.compile( "^\\p{Space}*" + Q_PROP + Q_OPER + Q_VALUE );	

	private static final Pattern Q_IN_TERM = Pattern.compile( "^\\p{Space}*" + Q_PROP + "\\p{Space}*(in)\\p{Space}*" + Q_VALUE_LIST );   
	    
	/**
	 * QNAME holds six groups: 1 the whole path, 2 the first step, 3 its ':' part, 4 the last '/'
	 * step, 5 its name, 6 its ':' part.
	 */
	private static final int G_CON = 1;
	private static final int G_PROP_NAME = 1;
	private static final int G_LIMIT_INT = 1;
	private static final int G_OFFSET_INT = 1;
	
	/**
	 * Groups 7 and 8 follow QNAME's six. In Q_IN_TERM group 7 is "in" and 8 the text inside the
	 * brackets, so G_VALUE serves both patterns.
	 */
	private static final int G_OPERATOR = 7;
	private static final int G_VALUE = 8;

	private static final String EX_BAD_OP =   Messages.getString("app.query.exceptions.operator-error");
	private static final String EX_BAD_TERM =   Messages.getString("app.query.exceptions.term-error");
	
	
	/**
	 * Parse this query term into query AST using parse rules listed above.
	 * 
	 * @param term the input query term.
	 * 
	 * @return the query term AST
	 */
	private static Term parseTerm( String term ) {
		Term parsed = null;
		
		Matcher match = Q_TERM.matcher( term );
		if( !match.find() ) {
			
			// try in term - must have boolean or EOF after in term
			match = Q_IN_TERM.matcher(term);
            if (match.find()) {
                // Only whitespace may follow the closing bracket of an in term.
                if (match.end() < term.length()) {
                    String remainder = term.substring(match.end()).trim();
                    if (remainder.length() > 0)
                        throw new InvalidQuerySyntax(String.format(EX_BAD_TERM, term));
                }

                // got the in term; the value list is the group after "in"
                parsed = new In(match.group(G_PROP_NAME));
                // Items are split on commas only and keep their quotes or angle brackets: [1, "a",
                // <x>] gives 1, "a" and <x>.
                String list = match.group(G_VALUE);
                String[] items = list.split("\\p{Space}*,\\p{Space}*");
                for (String value : items) {
                    parsed.addValue(value);
                }
                
                return parsed;
            }
            
			// Neither a comparison term nor an in term matched.
			throw new InvalidQuerySyntax( String.format( EX_BAD_TERM, term )) ;
		}
		
		// must have boolean or EOF after term
		if( match.end() < term.length() ) {
			String remainder = term.substring( match.end() ).trim();
			if( remainder.length() > 0 )
				throw new InvalidQuerySyntax( String.format( EX_BAD_TERM, term )) ;
		}
		
		String oper = match.group( G_OPERATOR );
		String name = match.group( G_PROP_NAME );
		String value = match.group( G_VALUE );
		
	    Term.Datatype dt = null;
	    if (value.endsWith("^^dateTime")) {
	        // Removes the 10-character "^^dateTime" suffix and keeps the quotes: "x"^^dateTime
	        // becomes "x" with the dateTime datatype.
	        value = value.substring(0, value.length() - 10);
	        dt = Term.Datatype.dateTime;
	    }

		if( oper.equals( S_EQ )) {
		    // A quoted value whose last character before the closing quote is '*', such as "ab*",
		    // becomes an Eqw.
		    if (value.endsWith("*\""))
		        parsed = new Eqw( name, value );
		    else
		        parsed = new Eq( name, value );
			
		} else if( oper.equals( S_NE )) {
			parsed = new Ne( name, value );
			
		} else if( oper.equals( S_LT )) {
			parsed = new Lt( name, value );
			
		} else if( oper.equals( S_GT )) {
			parsed = new Gt( name, value );
			
		} else if( oper.equals( S_LTE )) {
			parsed = new Lte( name, value );
			
		} else if( oper.equals( S_GTE )) {
			parsed = new Gte( name, value );
			
		} else {
			throw new InvalidQuerySyntax( String.format( EX_BAD_OP, oper ));
		}
		
		// set datatype
		parsed.setDatatype(dt);
		
		return parsed;
	}
	
	/** 
	 * Parse input query string, return query AST. This method implements parsing of the above simple text query grammar.
	 * 
	 * @param queryString the input query
	 * 
	 * @return the new query AST equivalent of the input string
	 */
	public static Query parse( String queryString ) throws InvalidQuerySyntax {
		Query ast = new Query();
		
		// Trailing clauses are removed from the end in the order offset, limit, sort, so they must
		// be written as sort, limit, offset. Each pattern ends in $, so at most one of each is
		// taken.
		Matcher match = Q_OFFSET.matcher( queryString );
		while( match.find() ) {
			queryString = queryString.substring( 0, match.start() );
			
			ast.setOffset( Integer.valueOf( match.group( G_OFFSET_INT )));
		}
		
		match = Q_LIMIT.matcher( queryString );
		while( match.find() ) {
			queryString = queryString.substring( 0, match.start() );
			
			ast.setLimit( Integer.valueOf( match.group( G_LIMIT_INT )));
		}
		
		match = Q_SORT.matcher( queryString );
		while( match.find() ) {
			queryString = queryString.substring( 0, match.start() );
			
			String sortProperty = match.group( G_PROP_NAME );
			// QNAME allows '-', so "/sort=-dc:title" sorts by dc:title in descending order.
			if( sortProperty.startsWith( "-" )) {
				ast.setSortProperty( sortProperty.substring( 1 ));
			    ast.setSortOrder( Query.SortOrder.DESC );
			}
			else {
				ast.setSortProperty( sortProperty );
                ast.setSortOrder( Query.SortOrder.ASC );
			}
		}
		
		// A connective needs whitespace on both sides. Each term is the text between connectives;
		// "union" adds a Union node after its left term, and "and" adds no node.
		match = Q_CON.matcher( queryString );
		int start = 0;
		while( match.find() ) {
			if( insideString( queryString, match.start() ))
				continue;
			ast.add( parseTerm( queryString.substring( start, match.start() )));
			
			if( match.group( G_CON ).equals( S_UNION )) {
				ast.add( new Union() );
			}
		
			start = match.end();
		}
		
		// The text after the last connective, or the whole query when there is none, is always
		// parsed, so an empty query fails in parseTerm.
		ast.add( parseTerm( queryString.substring( start )));
		
		return ast;
	}
	
	/**
	 * Tell whether the given position lies inside a quoted string value.
	 */
	private static boolean insideString( String s, int end ) {
		boolean inside = false;
		for( int i = 0; i < end; i++ ) {
			char c = s.charAt( i );
			if( inside && c == '\\' )
				i++;
			else if( c == '"' )
				inside = !inside;
		}
		return inside;
	}
}
