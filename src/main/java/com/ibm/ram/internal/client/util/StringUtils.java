package com.ibm.ram.internal.client.util;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.common.util.RAMDateFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class StringUtils {

	public static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
	public static boolean equals(String s1, String s2) {
		return UtilitiesCommon.objectsEqual(s2, s1);
	}
	
	public static boolean isBlank(String s) {
		return UtilitiesCommon.isEmptyStringTrimmed(s);
	}
	
	/**
	 * Removes the chars "* | \ / : " < > ? [ ]" and replaces them
	 * by an underscore.
	 * @param s The String to convert.
	 * @return The converted String.
	 */
	public static String getCleanFileName(String s) {
		// Any input that isBlank reports returns EMPTY_STRING, not the input.
		if (StringUtils.isBlank(s)) {
			return EMPTY_STRING;
		}
		char[] chars = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '*' ||
				chars[i] == '|' ||
				chars[i] == '\\' ||
				chars[i] == '/' ||
				chars[i] == ':' || 
				chars[i] == '\"' ||
				chars[i] == '<' ||
				chars[i] == '>' ||
				chars[i] == '?' ||
				chars[i] == '[' ||
				chars[i] == ']') {
				chars[i] = '_';
				mod = true;
			}
		}
		// When nothing was replaced, the same instance is returned.
		return mod ? new String(chars) : s;
	}
	
	/**
	 * Replaces every char that is neither '-' nor a Java identifier part
	 * by an underscore.
	 * @param s The String to be cleaned.
	 * @return The cleaned String.
	 */
	public static String cleanFromUnsuitableFilechars(String s) {
		if (StringUtils.isBlank(s)) {
			return EMPTY_STRING;
		}
		char[] chars = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			// Letters, digits, '_' and '$' are identifier parts, so "a b.c" becomes "a_b_c".
			if (chars[i] != '-' && !Character.isJavaIdentifierPart(chars[i])) {
				chars[i] = '_';
				mod = true;
			}
		}
		return mod ? new String(chars) : s;
		
	}
	
	/**
	 * Removes the chars "\, /, :, ;, ?, ", <, > and |" and replaces them
	 * by an underscore.
	 * @param s The String to convert.
	 * @return The converted String.
	 */
	public static String getValidFileName(String s){
		if (StringUtils.isBlank(s)) {
			return EMPTY_STRING;
		}
		// Unlike getCleanFileName, this replaces ';' and keeps '*', '[' and ']'.
		String invalidChars = new String("\\/:;?\"<>|"); //$NON-NLS-1$
		char[]chars = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++){
			if (invalidChars.indexOf(chars[i])> -1){
				chars[i] = '_';
				mod = true;
			}
		} 

		return mod? new String(chars) : s;
	}

	/**
	 * Removes the newlines (\r and \n) from a string that consists
	 * of more than one line.
	 * @param s the string that is to be cleaned.
	 * @return the cleaned string.
	 */
	public static String cleanNewLines(String s) {
		String cleaned = null;
		if (s != null) {
			cleaned = s;
			// Runs of \r and \n act as one delimiter. With a single token the input is returned as
			// is: "abc\n" stays unchanged, while "a\r\nb" becomes "ab". Null returns null.
			StringTokenizer tokenizer = new StringTokenizer(s,"\r\n",false); //$NON-NLS-1$
			if (tokenizer.countTokens() > 1) {
				cleaned = EMPTY_STRING;
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					cleaned += token;
				}
				return cleaned;
			}
		}
		return cleaned;
	}
	
	public static String getStreamAsString(InputStream stream) throws IOException {
		StringWriter wtr = new StringWriter();
		// Decodes as UTF-8 whatever the platform default charset is.
		UtilitiesCommon.copyReader(new InputStreamReader(stream, Charset.forName("UTF-8")), wtr, null, false, true); //$NON-NLS-1$
		return wtr.toString();
	}
	
	
	/**
	 * strip trailing '/' from string and trim the result
	 * @param url the string to strip
	 * @return the stripped string, or null for null
	 */
	public static String stripSlashSuffix(String url){
		if (url == null){
			return null;
		} else
			if(url.endsWith("/")){ //$NON-NLS-1$
				url = url.substring(0, url.length()-1);
				return stripSlashSuffix(url);			
			} else {
				return url.trim();
			}
	}
	
	/**
	 * strips leading '/' from string
	 * @param url the string to strip
	 * @return the stripped string, or null for null
	 */
	public static String stripSlashPrefix(String url){
		String fixed = url;
		// Only one leading slash is removed: "//a" becomes "/a".
		if (url != null && url.startsWith("/")) { //$NON-NLS-1$
			fixed = url.substring(1);
		}
		return fixed;
	}
	
	public static String getDateDisplay(long date) {
		// Negative values are shown as the raw number instead of a formatted date.
		if (date < 0) {
			return Long.toString(date);
		} else {
			return RAMDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(new Date(date));
		}
	}
}
