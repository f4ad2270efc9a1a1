package com.ibm.ram.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * This class is a wrapper around java.net.URLDecoder to protect certain
 * characters from being translated. Refer to the java.net.URLEncoder
 * class for additional information.
 *
 */
public class RAMURLDecoder
{
  /**
   * Used whenever the caller passes a null encoding.
   */
  private static String DEFAULT_ENCODING = "UTF-8";  //$NON-NLS-1$

  /**
   * Performs URL decoding on the specified string based on the given encoding
   * scheme.
   *
   * @param stringIn String object to decode
   * @param encoding encoding scheme to use in decoding string
   * @return decoded String object, or the original null/empty string
   * @throws UnsupportedEncodingException
   */
  public static String decode( String stringIn, String encoding )
    throws UnsupportedEncodingException {
    String result = stringIn;
    if((stringIn != null) && (stringIn.length() > 0)) {
      // A literal plus is escaped to %2B first so URLDecoder keeps it as a plus instead of turning
      // it into a space. For example, "a+b%20c" decodes to "a+b c".
      stringIn = stringIn.replace( "+", "%2B" ); //$NON-NLS-1$ //$NON-NLS-2$
      if( encoding == null ) encoding = DEFAULT_ENCODING;
      // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException, which is
      // not caught here.
      result = URLDecoder.decode(stringIn, encoding);
    }
    
    return result;
  }

  /** 
   * Decodes the specified string using UTF-8 encoding
   * @param stringIn string object to decode
   * @return decoded string object or original string on decoding failure or null/empty string
   * for empty, non-encoded strings
   */
  public static String decode( String stringIn ) {
	  String result = stringIn;
	  try {
		  // Only UnsupportedEncodingException is swallowed. In that case the input comes back
		  // unchanged.
		  result = decode(stringIn, DEFAULT_ENCODING);
	  } catch (UnsupportedEncodingException e) {
		  // do nothing and just return stringIn
	  }
      
      return result;
    }
}
