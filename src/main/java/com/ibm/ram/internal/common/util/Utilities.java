package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.common.bundles.CommonMessages;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.swing.text.html.HTML;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * This class contains utility functions used by various classes. 
 * The methods are static, so no constructor is needed
 *
 */

public class Utilities {
	
	private final static Logger logger = Logger.getLogger(Utilities.class);
	private static final Integer MINUS_ONE = new Integer(-1);
	private static final Integer ZERO = new Integer(0);
	public Utilities() {
		
		}

	/**
	 * Strips HTML from the passed in string. The textual content is kept,
	 * along with the targets of href links.
	 * 
	 * @param htmlContent
	 * @return String
	 */
	public static String stripHTML(String htmlContent) {
		return stripML(htmlContent, false);
	}
	
	/**
	 * Strips XML from the passed in string. In this case, the textual
	 * content is stored. So, if XML is passed in, <foo> bar</foo>,
	 * the result will be bar. Values of name attributes are kept as well.
	 * 
	 * @param xmlContent
	 * @return String
	 */
	public static String stripXML(String xmlContent) {
		return stripML(xmlContent, true);
	}
	
	private static int processLinkTag(String content, int idx, StringBuffer result, boolean includeName) {
		StringBuffer buff = new StringBuffer();

		if (content.length() > idx+1 && content.charAt(idx+1)=='a') {
			// Only get the urls in HREF tags
			int endIdx = content.indexOf(">",idx);
			int findHREF = content.indexOf("href",idx);
			
			//if the href index is further away than the end of the tag, then ignore
			if (endIdx < 0 || findHREF < 0 || findHREF >= endIdx) {
				//not found
			}
			else {
				//href found
				idx = findHREF+5;
				while (idx < content.length() && content.charAt(idx) != '"') {
					//consume until first quote
					idx++;
				}
				if (idx < content.length()) {
					buff.append(" "); //separate incase something like "f<a href="fff">yada</a>" 
					idx++; //move to the start of the URL
					while (idx < content.length() && content.charAt(idx) != '"') {
						buff.append(content.charAt(idx));
						idx++;
					}
					result.append(buff);
					result.append(" "); //separate incase "f<a href="fff">yada</a>m" 
					//leave idx on the closing quote; the caller's loop moves past it
				}
			}
		}
		else if (includeName) {
			int endIdx = content.indexOf(">",idx);
			int findName = content.indexOf("name",idx);
			
			//if the name index is further away than the end of the tag, then ignore
			if (endIdx < 0 || findName < 0 || findName >= endIdx) {
				//not found
			}
			else {
				//name found
				idx = findName+5;
				while (idx < content.length() && content.charAt(idx) != '"') {
					//consume until first quote
					idx++;
				}
				if (idx < content.length()) {
					buff.append(" "); //separate incase something like "f<a name="fff">yada</a>" 
					idx++; //move to the start of the name
					while (idx < content.length() && content.charAt(idx) != '"') {
						buff.append(content.charAt(idx));
						idx++;
					}
					result.append(buff);
					result.append(" "); //separate incase "f<a name="fff">yada</a>m" 
					//leave idx on the closing quote; the caller's loop moves past it
				}
			}
		}
		
		return idx;
		
	}
	/**
	 * Strips the markup language from the passed in string. In this case, the textual
	 * content is stored. So, if XML is passed in, <foo> bar</foo>,
	 * the result will be bar. 
	 * 
	 * @param content -- html or xml string
	 * @param includeName -- if include names are found as well (not just hrefs that typically symbolize starting url)
	 * @return String
	 */
	private static String stripML(String content, boolean includeName) {
		if (content == null) {
			return null;
		}
		
		//get the URLs for content in <ht...>URL content</..>
		char c;
		StringBuffer result = new StringBuffer();
		boolean ignore = false;
		boolean quote = false;
		for (int i=0; i < content.length(); i++) {
			c = content.charAt(i);
			switch (c) {
				case '<': if (!quote) {
							ignore = true; 
							i = processLinkTag(content, i, result, includeName);
						}
						else {
							result.append(c);
						}
						break;
				case '>': if (!quote) {
							ignore = false;
						}
						else {
							result.append(c);
						}
						break;
				case '"': if ( i!=0 && content.charAt(i-1) == '\\'){
							//escaped so append
							result.append(c);
							break;
						}
						else {
							quote = !quote;
							break;
						}
				default: if (!ignore) {
							result.append(c);
						}
			}
		}
		return result.toString();
	}
	
	/**
	 * Takes a list of search terms (which may contain asterisks and
	 * question marks as wildcards) and builds a snippet of the text
	 * which will contain the searched words 
	 * highlighted by startTermTag and endTermTag.
	 * Note: startTermTag and endTermTag should not contain
	 * embedded double quotes. 
	 * @param terms - an Array of String containing the search terms
	 * @param text - the text entity from which to construct the snippet
	 * @param startTermTag - html tag to surround term. Do not enclose
	 * in double quotes 
	 * @param endTermTag - html tag to end the term tag. 
	 * Do not enclose in double quotes 
	 * @param maxWordsPrecedingFirstTerm - maximum number of word to 
	 * include in the snippet preceding the first search term.
	 * @param maxWordsAfterFirstSearchTerm - maximum number of word to 
	 * include in the snippet after and including the first search term. 
	 * Terms following the first search term are not counted for the 
	 * purposes of the limit.
	 * @param stripHTML whether the given text needs to be stripped for HTML first
	 * @param maxCJKChars the maximum number of characters in the snippet used to match
	 * against CJK words
	 * 
	 *  
	 * @return snippet of text surrounding search term(s) for 
	 * the purposes of highlighting them
	 */
	public static String getSnip(String[] terms,
			String text,
			String startTermTag,
			String endTermTag,
			int maxWordsPrecedingFirstTerm,
			int maxWordsAfterFirstSearchTerm,
			boolean stripHTML, 
			int maxCJKChars)
	{
		
		
		String retVal = "";
		StringBuffer snipBuff = new StringBuffer();
		if (stripHTML) {
			text = stripHTML(text);	
		}
		// convert the * and ? to \w* and \w? for search purposes
		for(int i=0; i< terms.length; i++) {
			terms[i] = (terms[i].replaceAll("\\*","\\\\w*"));
			terms[i] = (terms[i].replaceAll("\\?","\\\\w?"));
			terms[i] = terms[i].toLowerCase();
			//And do the filter w/ lowercased words just to make match cases simple
		}
		// Find the location of the first term
		String[] wordArr = text.split("\\s|\u3000");
		int i = 0;
		boolean foundFlag = false;
		
		while (i < wordArr.length) {
			for (int j=0; j < terms.length;j++) {
				try {
				//Only string match if it doenst have any escape chars
					if (!terms[j].equals("\\w*") && !terms[j].equals("\\w?") && wordArr[i].toLowerCase().matches(terms[j])) {
						foundFlag = true;
						break;
					}
				} catch (Exception e) {
					logger.info("Invalid search string: "+terms[j]);
				}
			}
			if (foundFlag == true) {
				break;
			}
			else {
				i++;
			}
		}
		
		if (foundFlag) {
		
			//then the first search term was found
			int lowerBound = i -  maxWordsPrecedingFirstTerm;
			if (lowerBound < 0) {
				lowerBound = 0;
			}
			int upperBound = i +  maxWordsAfterFirstSearchTerm;
			if (upperBound > wordArr.length) {
				upperBound = wordArr.length;
			}
				
			if (lowerBound != 0) {
				//we chopped off the front
				snipBuff.append("... ");
			}
			//separate each tagged word from the next one
			endTermTag = endTermTag.concat(" ");
			
			for (int j=lowerBound; j < upperBound; j++) {
				if (j==i) {
					//first match
					snipBuff.append(startTermTag);
					snipBuff.append(wordArr[j]);
					snipBuff.append(endTermTag);
				}
				else if (j > i) {
					//See if there is another match and append surrounding tags if there is
					boolean containsMatch = false;
					for (int k=0; k < terms.length;k++) {
						try {
							if (!terms[k].equals("\\w*") && !terms[k].equals("\\w?") && wordArr[j].toLowerCase().matches(terms[k])) {
								containsMatch = true;
								break;
							}
						} catch (Exception e) {
							logger.info("Invalid search string: "+terms[k]);
						}
					}
					if ( containsMatch) {
						snipBuff.append(startTermTag);
						snipBuff.append(wordArr[j]);
						snipBuff.append(endTermTag);
					}
					else {
					
						snipBuff.append(wordArr[j]);
						snipBuff.append(" ");
					}
				}
				else {
					snipBuff.append(wordArr[j]);
					snipBuff.append(" ");
				}
			}
			if (upperBound != wordArr.length) {
				//we chopped off the end
				snipBuff.append("...");
			}
			retVal = snipBuff.toString();
		}
		else {
			//No word matches.  Simply try a replacement based on the presence of the term
			//And build a string around the first match
			
			for (int j=0; j < terms.length;j++) {
				if (terms[j].equals("\\w*") || terms[j].equals("\\w?")) {
					continue;
				}
				int indexOf = text.indexOf(terms[j]);
				if (indexOf <= -1) {
					continue;
				}
				else {
					int lowbound = indexOf - maxCJKChars/2;
					int highbound = indexOf + maxCJKChars/2;
					if (lowbound > 0){
						snipBuff.append("...");
					}
					else {
						lowbound = 0;
					}
					
					if (highbound > text.length()) {
						snipBuff.append(text.substring(lowbound));
					}
					else {
						
						snipBuff.append(text.substring(lowbound,highbound));
						snipBuff.append("...");
					}
					
					retVal = snipBuff.toString().replaceAll(terms[j], startTermTag+terms[j]+endTermTag);
					break;
				}
			}
			if (retVal.length() == 0) {
				//well, send the first maxCJKChars chars if CJK term match not found
				if (text.length() > maxCJKChars) {
					retVal = text.substring(0,maxCJKChars);
					retVal = retVal.concat("...");
				}
				else {
					retVal = text;
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns true if the matcher matches something within the html tag
	 * ie <foo [before] attr=[match].....>
	 * rather than between an html tag
	 * ie <foo..>..[match]..</foo>
	 * Method assumes that matcher has at least one hit
	 * 
	 * @param matcher Regex matcher which should have at least one hit
	 * @param findInText Html text
	 * @return true if the match lies inside a known HTML tag
	 */
	public static boolean matchesHTML(Matcher matcher, String findInText) {
		
		HTML.Tag[] tags = HTML.getAllTags();
		int startingIdx = matcher.start();
		int endingIdx = matcher.end();
		if (startingIdx < 0) {
			return false;
		}
		
		
		//a match running to the end of the text can only be inside a tag if it ends with '>'
		if (endingIdx < findInText.length() || 
			findInText.charAt(endingIdx-1) == '>') {
			
			int inspectingIdx = startingIdx;
			int foundStartTagIdx = -1;
			int foundEndTagIdx = -1;
			boolean foundSlash = false;
			while (inspectingIdx >= 0) {
				if (findInText.charAt(inspectingIdx) == '<') {
					if (inspectingIdx+1 < findInText.length() && findInText.charAt(inspectingIdx+1) == '/'){
						//there IS a slash so the <..> therefore ends at the slash exclusive
						foundStartTagIdx = inspectingIdx+1;
						foundSlash = true;
					}
					if (!foundSlash) {
						//no slash found, so tag did not end right before the slash
						foundStartTagIdx = inspectingIdx;
					}
					break;
				}
				else if (findInText.charAt(inspectingIdx) == '>') {
					foundEndTagIdx = inspectingIdx;
					if (inspectingIdx != startingIdx) {
						break; //leave search, found an ending of another <..> nothing more to do
					}
				}
				inspectingIdx--;
			}
			
			//Were we able to find the start (<..> ) of this tag?
			if (foundStartTagIdx == -1 || 
				//and if the end tag was found, does it come before the start of the tag?
				(foundEndTagIdx != -1 && foundEndTagIdx < foundStartTagIdx)) {
				//if not, then this regex match is NOT inside of an HTML tag.
				return false;
			}
			
			//regex match is somewhere inside the tag possibly
			int tagNameIdx = -1;
			boolean foundClosing = false;
			for (int i=foundStartTagIdx+1; i < findInText.length(); i++) {
				if (findInText.charAt(i) == ' ' && tagNameIdx == -1) {
					tagNameIdx = i;
				}
				else if (findInText.charAt(i) == '>') {
					if (findInText.charAt(i-1) == '/') {
						foundSlash = true;
						if (tagNameIdx == -1) {
							tagNameIdx = i-1;
						}
					}
					if (tagNameIdx == -1) {
						tagNameIdx = i;
					}
					foundClosing = true;
					break;
				}
			}
			
			if (tagNameIdx == -1 || !foundClosing) {
				//then neither a space nor the end: can not be an html tag
				//the case when no space is found and it is not really a tag but another enclosure..ie <%...%>
				//In this case, we don't highlight
				return false; 
			}
			//if the name is a valid tag, then return this was a tag.  Otherwise return false. 

			String possibleTag = findInText.substring(foundStartTagIdx+1, tagNameIdx);
			//tbody is not among the known HTML tags, so check it separately
			if (possibleTag.equalsIgnoreCase("tbody")) {
				return true;
			}
			
			for (int i=0; i < tags.length; i++) {
				if (tags[i].toString().equalsIgnoreCase(possibleTag)) {
					return true; 
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Encodes an object into XML using default encoding.
	 * 
	 * @param map - the object to be encoded
	 * @return XML String representation of the object
	 */
	public static String encodeToString(Map map) {
		
		String xml = null;
		
		try {
			xml = new SerializationHelper(map).serialize();
		} catch (TransformerConfigurationException e) {
			logger.warn("Unable to encode to XML", e);
			xml = null;
		} catch (TransformerException e) {
			logger.warn("Unable to encode to XML", e);
			xml = null;
		} catch (ParserConfigurationException e) {
			logger.warn("Unable to encode to XML", e);
			xml = null;
		}
		
		return xml;
	}

	/**
	 * Reverses the process of encodeToString.  Decodes the String to a map.
	 * 
	 * @param xml - String XML representation of object
	 * @return The HashMap for which the XML represents
	 */
	public static Object decodeFromString(String xml) {
		
		Object obj = null;
		
		try {
			obj = new SerializationHelper(xml).deserialize();
		} catch (ParserConfigurationException e) {
			logger.warn("Unable to decode XML", e);
			obj = null;
		} catch (SAXException e) {
			logger.warn("Unable to decode XML", e);
			obj = null;
		} catch (IOException e) {
			logger.warn("Unable to decode XML", e);
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * Encodes a given map to XML, the same way as encodeToString.
	 * 
	 * @param map - a HashMap to encode
	 * @return XML representation of object
	 */
	public static String encodeToXML(HashMap map) {
		return encodeToString(map);
	}

	
	/**
	 * Reverses the process of encodeToString.  
	 * @param xml - XML String representation of a hashmap (properties)
	 * @return The HashMap for which the XML represents
	 */
	public static HashMap decodeXML(String xml) {
		HashMap obj = null;
		
		obj = (HashMap)decodeFromString(xml);
		
		if (obj == null) {
		
			try {
				
				ByteArrayInputStream inputStream = null;
				try {
					inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
				}
				catch (UnsupportedEncodingException e) {
					inputStream = new ByteArrayInputStream(xml.getBytes());
				}
				
				XMLDecoder decoder = new XMLDecoder(inputStream);
				obj = (HashMap)decoder.readObject();
				decoder.close();
			} catch (Throwable e ) {
				obj = null;
			}
		}
		return obj;
	}

	
	
	/**
	 * Strips \n and \r from the given string.
	 *  
	 * @param string
	 * @return String with newline removed
	 */
	public static String stripNewLines(String string) {
		
		if (string==null) {
			return string;
		}
		String returnString = string.replaceAll("\\r","");
		returnString = returnString.replaceAll("\\n","");
				
		return  returnString;
		
	}
	
	/**
	 * Drops the characters that XML 1.0 does not allow in a document: control
	 * characters other than tab, newline and carriage return, unpaired
	 * surrogates, U+FFFE and U+FFFF. Markup characters are kept, since the
	 * XML writer escapes them.
	 * 
	 * @param s
	 * @return the string without those characters, or null if s is null
	 */
	public static String escapeForXML(String s) {
		if (s==null)
			return s;
		StringBuffer buffer = null;
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			boolean valid;
			if (Character.isHighSurrogate(c)) {
				valid = i+1 < s.length() && Character.isLowSurrogate(s.charAt(i+1));
				if (valid) {
					if (buffer != null) {
						buffer.append(c);
					}
					c = s.charAt(++i);
				}
			} else if (Character.isLowSurrogate(c)) {
				valid = false;
			} else {
				valid = c == 9 || c == 10 || c == 13 || (c >= 0x20 && c <= 0xFFFD);
			}
			if (!valid) {
				if (buffer == null) {
					buffer = new StringBuffer(s.length());
					buffer.append(s, 0, i);
				}
			} else if (buffer != null) {
				buffer.append(c);
			}
		}
		return buffer == null ? s : buffer.toString();
	}

	/**
	 * Adds &lt;wbr&gt; tags after the characters that separate the parts of
	 * long values such as paths and URLs (/ \ . , _ - = ? ; :), so a browser
	 * may break the line there. The string should already be escaped for HTML.
	 * 
	 * @param s
	 * @return the string with the tags added, or null if s is null
	 */
	public static String addWordBreakTags(String s) {
		if (s==null)
			return s;
		StringBuffer buffer = new StringBuffer(s.length());
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			buffer.append(c);
			switch (c) {
			case '/':
			case '\\':
			case '.':
			case ',':
			case '_':
			case '-':
			case '=':
			case '?':
			case ';':
			case ':':
				buffer.append("<wbr>");
				break;
			default:
			}
		}
		return buffer.toString();
	}
	
	/** 
	 * Prepend backslashes to double and single quotes for javascript,
	 * drops carriage returns and replaces newlines with spaces.
	 * 
	 * @param s
	 * @return the escaped string
	 */
	public static String escapeForJavascript(String s) {
		int i;
		char c;
		if (s==null)
			return s;
		StringBuffer buffer = new StringBuffer(s.length());
		for (i=0; i<s.length(); i++) {
			c = s.charAt(i);
			switch (c) {
			case 13: //carriage return
				break;
			case 10:
				buffer.append(" "); //replace "\n" with " "  for javascript
				break;
			case '\'':
			case '"':
				buffer.append('\\');
			default:
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Checks the passed in string to see if it is in a 
	 * valid format that can be used for versions. A string
	 * should be of format n.n.n..., where each 'n' is
	 * an integer of zero or greater; the last segment may be a qualifier.
	 *  
	 *
	 * @param string to check
	 * @return true if the string is valid
	 */
	public static boolean isVersionFormat(String string) {
		
		//first, split the string into its segments
		Object o[] = getVersionArray(string);
		
		// should have a number in every segment -- if the last segment
		// isn't an int, then it is a qualifier
		int upTo = o.length-1;
		// if there is only one token, then it must be a number
		if (o.length <=1) {
			upTo = o.length;
		}
			
		for (int i=0; i<upTo; i++) {
			if (!(o[i] instanceof Integer) || ((Integer)o[i]).intValue()<0)
				return false;
		}
		return true;

	}
	
	/**
	 * Compares two version formated strings, in the same manner
	 * as the compareTo method in String. Each string is tokenized,
	 * and the numerical values are compared in ascending order. If
	 * one string runs out of tokens, then the remaining values in the
	 * other string are checked against zero. Any non-integer comparisons will
	 * be compared with a collator for the session locale, and
	 * an integer is deemed greater than a non-integer.
	 * 
	 * @param version1
	 * @param version2
	 * @return a negative integer if version1 is less than version2;
	 * zero if version1 = version 2; a positive integer if version1
	 * is greater than version 2
	 */
	public static int compareVersions(String version1, String version2) {
		
		//get the integer array values
		return compareVersions(getVersionArray(version1), getVersionArray(version2));
	}

	/**
	 * Compares two versions given as arrays from getVersionArray, in the
	 * manner of compareVersions(String, String). A null array stands for an
	 * open lower bound and is less than any version.
	 */
	public static int compareVersions(Object o1[], Object o2[]) {
		if (o1 == null || o2 == null) {
			return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
		}
		
		//find the smallest array, so we do not go out of bounds
		int upTo = o1.length;
		if (o1.length > o2.length) {
			upTo = o2.length;
		}
		
		Collator collator = Collator.getInstance(SessionHandler.getSessionHandler().getLocale());
		
		for (int i=0; i<upTo; i++) {
			switch (compare(o1[i], o2[i], collator)) {
			case 1:
				return 1;
			case -1:
				return -1;
			}			
		}
		
		//at this point, the smallest size array the same as the largest numbers at the beginning
		//now, need to determine if the larger array has any numerical better
		//than 0 or not
		if (upTo < o1.length) {
			//check all numbers in o1, if they are > 0, then o1 is > than o2
			for (int i=upTo; i<o1.length; i++) {
				switch (compare(o1[i], ZERO, collator)) {
				case 1:
					return 1;
				case -1:
					return -1;
				}
			}
			return 0;
			
		} else if (upTo < o2.length) {
			//check all numbers in o2, if they are > 0, then o2 is > than o1
			for (int i=upTo; i<o2.length; i++) {
				switch (compare(ZERO, o2[i], collator)) {
				case 1:
					return 1;
				case -1:
					return -1;
				}
			}
			return 0;
		}		

		return 0;
	}
	
	/**
	 * Simple comparison function that checks if either object
	 * is an Integer. If only one is an Integer, then the Integer is
	 * deemed greater: 1 is returned if it is the first argument, and
	 * -1 if it is the second argument. If both objects are Integers, they
	 * are compared with Integer.compareTo; otherwise the collator is used.
	 */
	private static int compare(Object obj1, Object obj2, Collator collator) {
		if (obj1 instanceof Integer) {
			if (obj2 instanceof Integer) {
				return ((Integer)obj1).compareTo((Integer)obj2);
			} else {
				//integer is greater than string
				return 1;
			}
		} else if (obj2 instanceof Integer) {
				return -1;
		} else {
			return collator.compare(obj1, obj2);
		}
	}
	
	/**
	 * Takes a version string and parses out the integers, along with any extension(qualifier)
	 * that may exist at the end, separated by a dot or a space. Builds an object array where
	 * if the given object is an integer, then index location
	 * will contain an Integer. Otherwise, it will simply
	 * store the string value at that location, eg in the version 1.2.4.456 v1, the
	 * values stored would correspond to 1, 2, 4, 456, "v1"
	 *  
	 * @param version - a string that was used to create a version
	 * @return an array that is as long as the version string. However,
	 * array elements are objects so they can hold an Integer or String.
	 */
	public static Object[] getVersionArray(String version) {
		String[] s = version.split("\\.");

		//now, handle the case that the extension is a string (not int)
		//check 1st if there is a space in the last element
		int idx = s[s.length-1].indexOf(' ');
		if (s.length > 1 && idx > 0) {
			//create a new string array that is one larger
			String[] a= new String[s.length+1];

			System.arraycopy(s,0,a,0,s.length-1);
			a[a.length-2] = s[s.length-1].substring(0, idx); //everything before the space
			a[a.length-1] = s[s.length-1].substring(idx+1); //everything after the space
			s = a;
		} 
		
		
		Object o[] = new Object[s.length];
		
		for (int i=0; i<s.length; i++) {
			try {
				o[i] = Integer.decode(s[i]);
				if (((Integer)o[i]).intValue()<0)
					o[i] = MINUS_ONE;
			} catch (NumberFormatException e) {
				//not a number, so keep it as a string qualifier
				o[i] = s[i];					
			}
		}
		
		return o;
		
	}
	
	/**
	 * Returns a string representing the version, based on the 
	 * input object array. Each object should be an Integer,
	 * except for the last element (optionally) which can be
	 * a string extension.
	 *  
	 * @param version
	 * @return a string representation of the version
	 */
	public static String getVersionString(Object[] version) {
		return getVersionString(version, new StringBuilder()).toString();
	}

	/**
	 * Appends the version represented by the input object array to the
	 * given builder, in the form of getVersionString(Object[]).
	 *  
	 * @param version
	 * @param vString the builder to append to
	 * @return the given builder
	 */
	public static StringBuilder getVersionString(Object[] version, StringBuilder vString) {
		for (int i=0; i<version.length; i++) {
			if (i>0) 
				vString.append('.');
			vString.append(version[i]);
		}					
		return vString;
	}

	
	/**
	 * Takes a version string, and increments the specified
	 * level in the string.
	 * 
	 * The level is zero-indexed, so
	 * to increment the version to the next major version, level
	 * zero would be incremented.
	 * 
	 * The string passed to this method should be
	 * in the version format. See isVersionFormat for details.
	 *  
	 * @param version -- the versionString
	 * @param level - the level of the version that needs
	 * to be incremented. If 0, then indicates the major level
	 * is to be incremented. If 1, then indicates the minor level gets incremented,
	 * etc. A level beyond the last one appends a new level of 1.
	 * 
	 * @return incrementedVersion as string, or the given version unchanged if
	 * it is not in the version format
	 */	
	public static String incrementVersionLevel(String version, int level) {
		
		String result = version;
		
		//check if the string is valid
		if (isVersionFormat(version)) {
						
			Object o[] = getVersionArray(version);
			if (level < o.length) {
				
				//it's within bounds of defined numbers, now what type was it defined as?
				if (o[level] instanceof Integer) {
					o[level] = new Integer(((Integer)o[level]).intValue()+1);
					//a major increment becomes x.0; other levels drop everything after the incremented one
					if (level != 0 || o.length > 1) {
						Object[] newObject = new Object[level==0 ? 2 : level+1]; //truncate after the incremented level
						System.arraycopy(o,0,newObject, 0, level+1);
						if (level == 0) {
							newObject[1] = "0";
						}
						o = newObject;
					}
				} else { 
					Object[] newObject = new Object[level+2];
					System.arraycopy(o,0,newObject, 0, level);  //make the arraycopy one shorter here
					newObject[level] = "1";                     //then thats the driver number
					newObject[level+1] = o[level];				//copy up the qualifier to the end
					o = newObject;
				}
			} else {
				
				//no such level: add a new right-most level
				if (o[o.length-1] instanceof Integer) {
					//add a new 1 to the end
					Object[] newObject = new Object[o.length+1];
					System.arraycopy(o, 0, newObject, 0, o.length);
					newObject[newObject.length-1]="1";
					o = newObject; 				
				} else {
					//then the last item is a qualifier, in which case insert, the 1 before the item to indicate it is a driver version
					//now last item after that 
					Object[] newObject = new Object[o.length+1];
					System.arraycopy(o, 0, newObject, 0, o.length-1);
					newObject[o.length-1] = "1";
					newObject[o.length] = o[o.length-1];
					o = newObject;
				}
			}
			
			//now, convert back to string
			result = getVersionString(o);			
		} // end if string is valid
				
		return result;
	}
	
	/**
	 * Provides the suggestion text to help the user choose
	 * a version string for their artifact.
	 * 
	 * When creating a new version from a valid version string, a suggestion
	 * of what to increment is made (as well as generic information
	 * about what the version string is).
	 * 
	 * Otherwise, the information about
	 * what the version string is made is provided without
	 * suggestion.
	 * 
	 * @param createNewVersionMode
	 * @param newVersion
	 * 
	 * @return The string to display 
	 */
	public static String getVersionHelp (boolean createNewVersionMode, String newVersion) {
		
			if (createNewVersionMode) {
				
				//does the version match?
				
				if (isVersionFormat(newVersion)) {
					
					
					//suggest incremented versions
					String addedLevel = incrementVersionLevel(newVersion,Integer.MAX_VALUE);
					String major = incrementVersionLevel(newVersion,0);
						
					return MessageFormat.format(CommonMessages.getString("help_version_format_update_suggest"),  //$NON-NLS-1$
								newVersion,addedLevel,major);
				}
				
				//the version is not in the version format, so no suggestion can be made
				return MessageFormat.format(CommonMessages.getString("help_version_format_update"),newVersion); //$NON-NLS-1$
				
			} else {

				//not creating a new version: display the generic help message
				return CommonMessages.getString("help_version_format"); //$NON-NLS-1$
				
			}			
			
	}
}
