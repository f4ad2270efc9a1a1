package com.ibm.ram.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * This class is a wrapper around the java.net.URLEncoder
 * class that prevents the conversion of spaces to the
 * plus (+) sign by using the space character (%20) instead.
 * Refer to the java.net.URLEncoder
 * class for additional information.
 *
 */
public class RAMURLEncoder
{
  private static final String  DEFAULT_ENCODING   = "UTF-8"; //$NON-NLS-1$

  /**
   * URL encodes the specified string using the given encoding scheme.  The
   * space character is encoded as (%20) rather than the plus sign (+)
   *
   * @param stringIn String object to encode
   * @param encoding encoding scheme to use in encoding string
   * @return URL encoded string object
   * @throws UnsupportedEncodingException if the specified encoding scheme is not supported
   */
  public static String encode( String stringIn, String encoding )
    throws UnsupportedEncodingException
  {
    String result = stringIn;
    // A null or empty input is returned as given without encoding.
    if((stringIn != null) && (stringIn.length() > 0)) {
      if( encoding == null ) encoding = DEFAULT_ENCODING;
      result = URLEncoder.encode(stringIn, encoding);
      // This works because URLEncoder emits a plus only for a space, while a literal plus is
      // already "%2B". For example, "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
      result = result.replace("+", "%20");      //$NON-NLS-1$ //$NON-NLS-2$
    }
    return result;
  }

  /** 
   * Encodes the specified string using UTF-8 encoding
   * @param stringIn string object to encode
   * @return encoded string object
   */
  public static String encode( String stringIn ) {
	  String result = stringIn;
	  try {
		  result = encode( stringIn, DEFAULT_ENCODING );
	  } catch (UnsupportedEncodingException e ) {
		  // Return the original String
	  }	  
	  return result;
  }
  
  /** 
   * Encodes the specified string using UTF-8 encoding ignoring the characters specified by the passed set.
   * @param stringIn string object to encode
   * @param ignoreChars the set of characters to ignore
   * @return encoded string object 
   */
  public static String encode( String stringIn, char... ignoreChars ) {
	  // The string is fully encoded first, and then the escape of each ignored character is turned
	  // back into the character. A null ignoreChars leaves the plain encoding.
	  String result = encode( stringIn );
	  if( ignoreChars != null ) {
		  for( char ignoreChar : ignoreChars ) {
			  // This char would have been encoded as %XX
			  String ignoreChar_escape = "%" + String.format("%1$02X", ignoreChar & 0xFF);	// 0xHH where HH is 8 bit number //$NON-NLS-1$ //$NON-NLS-2$
			  
			  // Replace the encoded char with the original char that we're ignoring
			  result = result.replace(ignoreChar_escape, Character.toString(ignoreChar));
		  }
	  }
	  return result;
  }
}
